/*
 * Binds one row of the job list: four TextViews for title, category, content and date inside a
 * ConstraintLayout that is both the row's root and its background. inflate loads the row layout
 * and hands it to bind. bind looks up the four TextViews in the order category, content, date,
 * title. It either builds the binding or throws, naming the first id not found.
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

public final class ElementJobListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout jobListElementBackground;

  @NonNull
  public final TextView jobListElementCategory;

  @NonNull
  public final TextView jobListElementContent;

  @NonNull
  public final TextView jobListElementDate;

  @NonNull
  public final TextView jobListElementTitle;

  private ElementJobListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout jobListElementBackground,
      @NonNull TextView jobListElementCategory, @NonNull TextView jobListElementContent,
      @NonNull TextView jobListElementDate, @NonNull TextView jobListElementTitle) {
    this.rootView = rootView;
    this.jobListElementBackground = jobListElementBackground;
    this.jobListElementCategory = jobListElementCategory;
    this.jobListElementContent = jobListElementContent;
    this.jobListElementDate = jobListElementDate;
    this.jobListElementTitle = jobListElementTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementJobListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row as the returned view, so bind gets the ConstraintLayout
    // rather than the parent.
    View root = inflater.inflate(R.layout.element_job_list, parent, false);
    // attachToParent true requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementJobListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The background is the root itself, cast rather than looked up, so jobListElementBackground
      // and getRoot return the same object. This cast runs before any lookup, so a root of another
      // type fails with ClassCastException before any id is checked.
      ConstraintLayout jobListElementBackground = (ConstraintLayout) rootView;

      id = R.id.job_list_element_category;
      TextView jobListElementCategory = ViewBindings.findChildViewById(rootView, id);
      if (jobListElementCategory == null) {
        break missingId;
      }

      id = R.id.job_list_element_content;
      TextView jobListElementContent = ViewBindings.findChildViewById(rootView, id);
      if (jobListElementContent == null) {
        break missingId;
      }

      id = R.id.job_list_element_date;
      TextView jobListElementDate = ViewBindings.findChildViewById(rootView, id);
      if (jobListElementDate == null) {
        break missingId;
      }

      id = R.id.job_list_element_title;
      TextView jobListElementTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobListElementTitle == null) {
        break missingId;
      }

      // This second cast cannot fail at this point, since the same view was already cast above.
      return new ElementJobListBinding((ConstraintLayout) rootView, jobListElementBackground,
          jobListElementCategory, jobListElementContent, jobListElementDate, jobListElementTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
