/*
 * Wraps the fragment_login layout, whose root is a ScrollView, in typed final fields. These cover
 * two ConstraintLayout sections, a logo ImageView, two Buttons, and a username and a password
 * input, each input held as an edit-text field plus a layout field. inflate creates the tree, and
 * bind finds the nine children by id in a fixed order. bind builds the binding only if all nine
 * are present and otherwise throws a NullPointerException that names the first absent id.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The ConstraintLayout fields are children found by id, distinct from the ScrollView root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout loginBackground;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView loginCompanyLogo;

  @NonNull
  public final Button loginForgotPasswordButton;

  /**
   * Only the view reference is held; any entered password stays in the view and is not copied into
   * this class.
   */
  @NonNull
  public final TextInputEditText loginPasswordTextInputEditText;

  @NonNull
  public final TextInputLayout loginPasswordTextInputLayout;

  @NonNull
  public final ConstraintLayout loginTopBackground;

  @NonNull
  public final TextInputEditText loginUsernameTextInputEditText;

  @NonNull
  public final TextInputLayout loginUsernameTextInputLayout;

  /**
   * Reached only from bind, after all nine lookups returned views, so no field is ever null.
   */
  private FragmentLoginBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout loginBackground, @NonNull Button loginButton,
      @NonNull ImageView loginCompanyLogo, @NonNull Button loginForgotPasswordButton,
      @NonNull TextInputEditText loginPasswordTextInputEditText,
      @NonNull TextInputLayout loginPasswordTextInputLayout,
      @NonNull ConstraintLayout loginTopBackground,
      @NonNull TextInputEditText loginUsernameTextInputEditText,
      @NonNull TextInputLayout loginUsernameTextInputLayout) {
    this.rootView = rootView;
    this.loginBackground = loginBackground;
    this.loginButton = loginButton;
    this.loginCompanyLogo = loginCompanyLogo;
    this.loginForgotPasswordButton = loginForgotPasswordButton;
    this.loginPasswordTextInputEditText = loginPasswordTextInputEditText;
    this.loginPasswordTextInputLayout = loginPasswordTextInputLayout;
    this.loginTopBackground = loginTopBackground;
    this.loginUsernameTextInputEditText = loginUsernameTextInputEditText;
    this.loginUsernameTextInputLayout = loginUsernameTextInputLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so layout params still come from parent; attaching, if asked
    // for, is the addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id first, so after a break id is the first absent view. For example, with
    // login_background and login_button present but login_company_logo absent, the third step
    // breaks and the message ends in id/login_company_logo.
    missingId: {
      id = R.id.login_background;
      ConstraintLayout loginBackground = ViewBindings.findChildViewById(rootView, id);
      if (loginBackground == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_company_logo;
      ImageView loginCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginCompanyLogo == null) {
        break missingId;
      }

      id = R.id.login_forgot_password_button;
      Button loginForgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.login_password_text_input_edit_text;
      TextInputEditText loginPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.login_password_text_input_layout;
      TextInputLayout loginPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordTextInputLayout == null) {
        break missingId;
      }

      // The second ConstraintLayout is looked up separately from login_background; both are
      // required.
      id = R.id.login_top_background;
      ConstraintLayout loginTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (loginTopBackground == null) {
        break missingId;
      }

      id = R.id.login_username_text_input_edit_text;
      TextInputEditText loginUsernameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.login_username_text_input_layout;
      TextInputLayout loginUsernameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameTextInputLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matters since several share a
      // type; the cast throws ClassCastException if the root is not a ScrollView.
      return new FragmentLoginBinding((ScrollView) rootView, loginBackground, loginButton,
          loginCompanyLogo, loginForgotPasswordButton, loginPasswordTextInputEditText,
          loginPasswordTextInputLayout, loginTopBackground, loginUsernameTextInputEditText,
          loginUsernameTextInputLayout);
    }
    // Converts the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
