/*
 * Binds the app_info layout, with its app name and version text views, to typed fields. inflate
 * and bind work as in the other bindings: bind checks the name view before the version view and
 * throws a NullPointerException with the resource name of the first one missing.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

/**
 * {@link ViewBinding} for {@code R.layout.app_info}, the app's name and version.
 */
public final class AppInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The text view with the id: app_info_app_name.
   */
  @NonNull
  public final TextView appInfoAppName;

  /**
   * The text view with the id: app_info_version.
   */
  @NonNull
  public final TextView appInfoVersion;

  private AppInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appInfoAppName,
      @NonNull TextView appInfoVersion) {
    this.rootView = rootView;
    this.appInfoAppName = appInfoAppName;
    this.appInfoVersion = appInfoVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind works on the layout's own root; the parent is only used, and
    // must then be non-null, when attachToParent is true.
    View root = inflater.inflate(R.layout.app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_info_app_name;
      TextView appInfoAppName = ViewBindings.findChildViewById(rootView, id);
      if (appInfoAppName == null) {
        break missingId;
      }

      id = R.id.app_info_version;
      TextView appInfoVersion = ViewBindings.findChildViewById(rootView, id);
      if (appInfoVersion == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast throws a ClassCastException unless the
      // layout root is a ConstraintLayout.
      return new AppInfoBinding((ConstraintLayout) rootView, appInfoAppName, appInfoVersion);
    }
    // id still holds the id that failed, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
