/*
 * Binds an element_quality_report_task_list_task row made of an end icon image view and a task
 * name text view. inflate creates the row and calls bind, which looks up the icon first, then the
 * name. It returns a binding with both views or throws naming the first id that was absent.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

public final class ElementQualityReportTaskListTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView; if the layout puts a view of another class under this id, bind fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView qualityReportTaskListTaskElementEndIcon;

  @NonNull
  public final TextView qualityReportTaskListTaskElementTaskName;

  private ElementQualityReportTaskListTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView qualityReportTaskListTaskElementEndIcon,
      @NonNull TextView qualityReportTaskListTaskElementTaskName) {
    this.rootView = rootView;
    this.qualityReportTaskListTaskElementEndIcon = qualityReportTaskListTaskElementEndIcon;
    this.qualityReportTaskListTaskElementTaskName = qualityReportTaskListTaskElementTaskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementQualityReportTaskListTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row has no parent layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementQualityReportTaskListTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below is the only attaching step, and it requires
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.element_quality_report_task_list_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementQualityReportTaskListTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The icon is checked first, so a row missing both views reports
    // quality_report_task_list_task_element_end_icon.
    missingId: {
      id = R.id.quality_report_task_list_task_element_end_icon;
      ImageView qualityReportTaskListTaskElementEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportTaskListTaskElementEndIcon == null) {
        break missingId;
      }

      id = R.id.quality_report_task_list_task_element_task_name;
      TextView qualityReportTaskListTaskElementTaskName = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportTaskListTaskElementTaskName == null) {
        break missingId;
      }

      // The root cast comes last, so it runs only after both children are confirmed present.
      return new ElementQualityReportTaskListTaskBinding((ConstraintLayout) rootView,
          qualityReportTaskListTaskElementEndIcon, qualityReportTaskListTaskElementTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
