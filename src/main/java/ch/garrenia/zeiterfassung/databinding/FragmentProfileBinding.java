/*
 * Wraps the fragment_profile layout in an object exposing a nested app info binding, the logout
 * button, and the username text and its label. inflate builds the tree and delegates to bind. bind
 * searches for the four ids in order, binds the app info child through AppInfoBinding.bind, and
 * throws naming the first id it cannot find. The root is cast to ConstraintLayout only when the
 * instance is built.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested AppInfoBinding, so the app info views are reached through it rather than through this
   * class.
   */
  @NonNull
  public final AppInfoBinding profileAppInfoLayout;

  @NonNull
  public final Button profileLogoutButton;

  @NonNull
  public final TextView profileUsername;

  @NonNull
  public final TextView profileUsernameLabel;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppInfoBinding profileAppInfoLayout, @NonNull Button profileLogoutButton,
      @NonNull TextView profileUsername, @NonNull TextView profileUsernameLabel) {
    this.rootView = rootView;
    this.profileAppInfoLayout = profileAppInfoLayout;
    this.profileLogoutButton = profileLogoutButton;
    this.profileUsername = profileUsername;
    this.profileUsernameLabel = profileUsernameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // With attachToParent true, parent must be non-null, because the root is inflated detached and
    // then added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profile_app_info_layout;
      View profileAppInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileAppInfoLayout == null) {
        break missingId;
      }
      // AppInfoBinding.bind runs before the button and text lookups, so anything it throws
      // propagates before those ids are checked.
      AppInfoBinding binding_profileAppInfoLayout = AppInfoBinding.bind(profileAppInfoLayout);

      id = R.id.profile_logout_button;
      Button profileLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (profileLogoutButton == null) {
        break missingId;
      }

      id = R.id.profile_username;
      TextView profileUsername = ViewBindings.findChildViewById(rootView, id);
      if (profileUsername == null) {
        break missingId;
      }

      // The label is the last lookup. If only profile_username_label is missing, every earlier
      // lookup succeeds and the message names that label's resource.
      id = R.id.profile_username_label;
      TextView profileUsernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileUsernameLabel == null) {
        break missingId;
      }

      return new FragmentProfileBinding((ConstraintLayout) rootView, binding_profileAppInfoLayout,
          profileLogoutButton, profileUsername, profileUsernameLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
