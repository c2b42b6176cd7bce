/*
 * Binds an element_quality_report_task_list_title row whose one required child is the title text
 * view. inflate builds the row and hands it to bind, which either finds that child and returns the
 * binding or throws with its resource name.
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

public final class ElementQualityReportTaskListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView qualityReportTaskListTitleElementTextView;

  private ElementQualityReportTaskListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView qualityReportTaskListTitleElementTextView) {
    this.rootView = rootView;
    this.qualityReportTaskListTitleElementTextView = qualityReportTaskListTitleElementTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementQualityReportTaskListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the row unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementQualityReportTaskListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the parent only shapes layout params, and the row joins it
    // through addView alone, which fails on a null parent.
    View root = inflater.inflate(R.layout.element_quality_report_task_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementQualityReportTaskListTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before the only lookup, so when the block is left by the break, the message always
    // names quality_report_task_list_title_element_text_view.
    missingId: {
      id = R.id.quality_report_task_list_title_element_text_view;
      TextView qualityReportTaskListTitleElementTextView = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportTaskListTitleElementTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after the child was found.
      return new ElementQualityReportTaskListTitleBinding((ConstraintLayout) rootView,
          qualityReportTaskListTitleElementTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
