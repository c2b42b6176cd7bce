/*
 * Collects typed references to the views of the fragment_leads_form layout, whose root is a
 * ScrollView: two Buttons, one CheckBox, one ImageView, three TextViews and eight text inputs.
 * Each text input is held as a TextInputEditText field plus a TextInputLayout field. The two
 * inflate overloads create the tree from the layout resource and pass it to bind. bind searches
 * for all twenty-three children by id in a fixed order, hands them to the private constructor, and
 * throws a NullPointerException naming the first id not found. The class only stores references;
 * it reads no input, registers no listeners and keeps no other state.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLeadsFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button leadsFormAddPhotoButton;

  /**
   * Every text input appears twice, as this edit-text field and the matching layout field after
   * it, each with its own id; bind looks them up separately and needs both.
   */
  @NonNull
  public final TextInputEditText leadsFormAddressStreetTextInputEditText;

  @NonNull
  public final TextInputLayout leadsFormAddressStreetTextInputLayout;

  @NonNull
  public final TextInputEditText leadsFormAddressTownTextInputEditText;

  @NonNull
  public final TextInputLayout leadsFormAddressTownTextInputLayout;

  @NonNull
  public final TextInputEditText leadsFormCompanyTextInputEditText;

  @NonNull
  public final TextInputLayout leadsFormCompanyTextInputLayout;

  @NonNull
  public final TextView leadsFormContactDetailsTitle;

  /**
   * Only a reference is kept; this class holds no copy of the checked state.
   */
  @NonNull
  public final CheckBox leadsFormContactHelpCheckBox;

  @NonNull
  public final TextView leadsFormContactHelpDescription;

  @NonNull
  public final TextInputEditText leadsFormFirstNameTextInputEditText;

  @NonNull
  public final TextInputLayout leadsFormFirstNameTextInputLayout;

  @NonNull
  public final TextInputEditText leadsFormGreetingTextInputEditText;

  @NonNull
  public final TextInputLayout leadsFormGreetingTextInputLayout;

  @NonNull
  public final TextInputEditText leadsFormLastNameTextInputEditText;

  @NonNull
  public final TextInputLayout leadsFormLastNameTextInputLayout;

  @NonNull
  public final TextInputEditText leadsFormMessageTextInputEditText;

  @NonNull
  public final TextInputLayout leadsFormMessageTextInputLayout;

  /**
   * Bound by id like the others; nothing in this class loads an image into it.
   */
  @NonNull
  public final ImageView leadsFormPhotoImageView;

  @NonNull
  public final TextView leadsFormPhotoTitle;

  @NonNull
  public final Button leadsFormSendButton;

  @NonNull
  public final TextInputEditText leadsFormTitleTextInputEditText;

  @NonNull
  public final TextInputLayout leadsFormTitleTextInputLayout;

  /**
   * Private and only called from bind after all twenty-three lookups returned non-null, so every
   * public field is set to a real view; the fields are final and cannot be reassigned later.
   */
  private FragmentLeadsFormBinding(@NonNull ScrollView rootView,
      @NonNull Button leadsFormAddPhotoButton,
      @NonNull TextInputEditText leadsFormAddressStreetTextInputEditText,
      @NonNull TextInputLayout leadsFormAddressStreetTextInputLayout,
      @NonNull TextInputEditText leadsFormAddressTownTextInputEditText,
      @NonNull TextInputLayout leadsFormAddressTownTextInputLayout,
      @NonNull TextInputEditText leadsFormCompanyTextInputEditText,
      @NonNull TextInputLayout leadsFormCompanyTextInputLayout,
      @NonNull TextView leadsFormContactDetailsTitle,
      @NonNull CheckBox leadsFormContactHelpCheckBox,
      @NonNull TextView leadsFormContactHelpDescription,
      @NonNull TextInputEditText leadsFormFirstNameTextInputEditText,
      @NonNull TextInputLayout leadsFormFirstNameTextInputLayout,
      @NonNull TextInputEditText leadsFormGreetingTextInputEditText,
      @NonNull TextInputLayout leadsFormGreetingTextInputLayout,
      @NonNull TextInputEditText leadsFormLastNameTextInputEditText,
      @NonNull TextInputLayout leadsFormLastNameTextInputLayout,
      @NonNull TextInputEditText leadsFormMessageTextInputEditText,
      @NonNull TextInputLayout leadsFormMessageTextInputLayout,
      @NonNull ImageView leadsFormPhotoImageView, @NonNull TextView leadsFormPhotoTitle,
      @NonNull Button leadsFormSendButton,
      @NonNull TextInputEditText leadsFormTitleTextInputEditText,
      @NonNull TextInputLayout leadsFormTitleTextInputLayout) {
    this.rootView = rootView;
    this.leadsFormAddPhotoButton = leadsFormAddPhotoButton;
    this.leadsFormAddressStreetTextInputEditText = leadsFormAddressStreetTextInputEditText;
    this.leadsFormAddressStreetTextInputLayout = leadsFormAddressStreetTextInputLayout;
    this.leadsFormAddressTownTextInputEditText = leadsFormAddressTownTextInputEditText;
    this.leadsFormAddressTownTextInputLayout = leadsFormAddressTownTextInputLayout;
    this.leadsFormCompanyTextInputEditText = leadsFormCompanyTextInputEditText;
    this.leadsFormCompanyTextInputLayout = leadsFormCompanyTextInputLayout;
    this.leadsFormContactDetailsTitle = leadsFormContactDetailsTitle;
    this.leadsFormContactHelpCheckBox = leadsFormContactHelpCheckBox;
    this.leadsFormContactHelpDescription = leadsFormContactHelpDescription;
    this.leadsFormFirstNameTextInputEditText = leadsFormFirstNameTextInputEditText;
    this.leadsFormFirstNameTextInputLayout = leadsFormFirstNameTextInputLayout;
    this.leadsFormGreetingTextInputEditText = leadsFormGreetingTextInputEditText;
    this.leadsFormGreetingTextInputLayout = leadsFormGreetingTextInputLayout;
    this.leadsFormLastNameTextInputEditText = leadsFormLastNameTextInputEditText;
    this.leadsFormLastNameTextInputLayout = leadsFormLastNameTextInputLayout;
    this.leadsFormMessageTextInputEditText = leadsFormMessageTextInputEditText;
    this.leadsFormMessageTextInputLayout = leadsFormMessageTextInputLayout;
    this.leadsFormPhotoImageView = leadsFormPhotoImageView;
    this.leadsFormPhotoTitle = leadsFormPhotoTitle;
    this.leadsFormSendButton = leadsFormSendButton;
    this.leadsFormTitleTextInputEditText = leadsFormTitleTextInputEditText;
    this.leadsFormTitleTextInputLayout = leadsFormTitleTextInputLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView object that bind received and cast.
    return rootView;
  }

  @NonNull
  public static FragmentLeadsFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when a parent is given, the root still gets that parent's
    // layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_leads_form, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws.
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLeadsFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block is the failure path: code below the block runs only on a
    // break, because a full pass ends in the return.
    missingId: {
      // Each step assigns id before searching, so id always names the lookup that just ran; on a
      // break it is the first absent view in the order listed here.
      id = R.id.leads_form_add_photo_button;
      Button leadsFormAddPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (leadsFormAddPhotoButton == null) {
        break missingId;
      }

      // The edit text and its layout are separate lookups. In a layout that has the street layout
      // but not its edit text, binding stops here with id at the edit-text id.
      id = R.id.leads_form_address_street_text_input_edit_text;
      TextInputEditText leadsFormAddressStreetTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (leadsFormAddressStreetTextInputEditText == null) {
        break missingId;
      }

      id = R.id.leads_form_address_street_text_input_layout;
      TextInputLayout leadsFormAddressStreetTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (leadsFormAddressStreetTextInputLayout == null) {
        break missingId;
      }

      id = R.id.leads_form_address_town_text_input_edit_text;
      TextInputEditText leadsFormAddressTownTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (leadsFormAddressTownTextInputEditText == null) {
        break missingId;
      }

      id = R.id.leads_form_address_town_text_input_layout;
      TextInputLayout leadsFormAddressTownTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (leadsFormAddressTownTextInputLayout == null) {
        break missingId;
      }

      id = R.id.leads_form_company_text_input_edit_text;
      TextInputEditText leadsFormCompanyTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (leadsFormCompanyTextInputEditText == null) {
        break missingId;
      }

      id = R.id.leads_form_company_text_input_layout;
      TextInputLayout leadsFormCompanyTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (leadsFormCompanyTextInputLayout == null) {
        break missingId;
      }

      id = R.id.leads_form_contact_details_title;
      TextView leadsFormContactDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (leadsFormContactDetailsTitle == null) {
        break missingId;
      }

      // The CheckBox is required just like the text fields; no view in this form is optional, so
      // any one missing id aborts the whole binding.
      id = R.id.leads_form_contact_help_check_box;
      CheckBox leadsFormContactHelpCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (leadsFormContactHelpCheckBox == null) {
        break missingId;
      }

      id = R.id.leads_form_contact_help_description;
      TextView leadsFormContactHelpDescription = ViewBindings.findChildViewById(rootView, id);
      if (leadsFormContactHelpDescription == null) {
        break missingId;
      }

      id = R.id.leads_form_first_name_text_input_edit_text;
      TextInputEditText leadsFormFirstNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (leadsFormFirstNameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.leads_form_first_name_text_input_layout;
      TextInputLayout leadsFormFirstNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (leadsFormFirstNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.leads_form_greeting_text_input_edit_text;
      TextInputEditText leadsFormGreetingTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (leadsFormGreetingTextInputEditText == null) {
        break missingId;
      }

      id = R.id.leads_form_greeting_text_input_layout;
      TextInputLayout leadsFormGreetingTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (leadsFormGreetingTextInputLayout == null) {
        break missingId;
      }

      id = R.id.leads_form_last_name_text_input_edit_text;
      TextInputEditText leadsFormLastNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (leadsFormLastNameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.leads_form_last_name_text_input_layout;
      TextInputLayout leadsFormLastNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (leadsFormLastNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.leads_form_message_text_input_edit_text;
      TextInputEditText leadsFormMessageTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (leadsFormMessageTextInputEditText == null) {
        break missingId;
      }

      id = R.id.leads_form_message_text_input_layout;
      TextInputLayout leadsFormMessageTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (leadsFormMessageTextInputLayout == null) {
        break missingId;
      }

      // If this ImageView is absent, the eighteen lookups before it have already succeeded and id
      // holds R.id.leads_form_photo_image_view, which ends up in the exception message.
      id = R.id.leads_form_photo_image_view;
      ImageView leadsFormPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (leadsFormPhotoImageView == null) {
        break missingId;
      }

      id = R.id.leads_form_photo_title;
      TextView leadsFormPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (leadsFormPhotoTitle == null) {
        break missingId;
      }

      id = R.id.leads_form_send_button;
      // Only the reference is resolved here; no click handling is attached by this class.
      Button leadsFormSendButton = ViewBindings.findChildViewById(rootView, id);
      if (leadsFormSendButton == null) {
        break missingId;
      }

      id = R.id.leads_form_title_text_input_edit_text;
      TextInputEditText leadsFormTitleTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (leadsFormTitleTextInputEditText == null) {
        break missingId;
      }

      // Last of the twenty-three lookups; passing it means every required view exists.
      id = R.id.leads_form_title_text_input_layout;
      TextInputLayout leadsFormTitleTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (leadsFormTitleTextInputLayout == null) {
        break missingId;
      }

      // Many arguments share a type, so the order must match the constructor's parameters exactly;
      // swapping two TextInputEditText arguments would compile and silently bind fields to the
      // wrong views. The cast throws ClassCastException if the root is not a ScrollView.
      return new FragmentLeadsFormBinding((ScrollView) rootView, leadsFormAddPhotoButton,
          leadsFormAddressStreetTextInputEditText, leadsFormAddressStreetTextInputLayout,
          leadsFormAddressTownTextInputEditText, leadsFormAddressTownTextInputLayout,
          leadsFormCompanyTextInputEditText, leadsFormCompanyTextInputLayout,
          leadsFormContactDetailsTitle, leadsFormContactHelpCheckBox,
          leadsFormContactHelpDescription, leadsFormFirstNameTextInputEditText,
          leadsFormFirstNameTextInputLayout, leadsFormGreetingTextInputEditText,
          leadsFormGreetingTextInputLayout, leadsFormLastNameTextInputEditText,
          leadsFormLastNameTextInputLayout, leadsFormMessageTextInputEditText,
          leadsFormMessageTextInputLayout, leadsFormPhotoImageView, leadsFormPhotoTitle,
          leadsFormSendButton, leadsFormTitleTextInputEditText, leadsFormTitleTextInputLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable id name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see the same exception type whichever of the
    // twenty-three views is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
