/*
 * Finds the two views of the job details layout, a button and a WebView, and keeps them with the
 * ConstraintLayout root in final fields. Inflating and binding work as in the other bindings:
 * inflate creates the layout, adds it to a parent only when asked, then bind looks up each id in
 * order and throws, naming the first id it cannot find.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

public final class FragmentJobDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button jobDetailsApplyButton;

  /**
   * bind only locates the WebView; loading content into it and changing its settings are left to
   * the caller.
   */
  @NonNull
  public final WebView jobDetailsWebview;

  private FragmentJobDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button jobDetailsApplyButton, @NonNull WebView jobDetailsWebview) {
    this.rootView = rootView;
    this.jobDetailsApplyButton = jobDetailsApplyButton;
    this.jobDetailsWebview = jobDetailsWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the layout's own root; the parent only supplies
    // layout parameters until addView below.
    View root = inflater.inflate(R.layout.fragment_job_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.job_details_apply_button;
      Button jobDetailsApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsApplyButton == null) {
        break missingId;
      }

      // Looked up after the button, so if both views are missing, only the button's id is named in
      // the exception.
      id = R.id.job_details_webview;
      WebView jobDetailsWebview = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsWebview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentJobDetailsBinding((ConstraintLayout) rootView, jobDetailsApplyButton,
          jobDetailsWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
