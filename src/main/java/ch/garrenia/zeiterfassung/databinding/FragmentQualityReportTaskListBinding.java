/*
 * Binds the fragment_quality_report_task_list layout under a ConstraintLayout root: a delete
 * Button, an included no-data layout held as a LayoutNoDataAvailableBinding, a RecyclerView and a
 * submit Button. Either inflate overload passes the inflated root to bind. bind searches the four
 * children in that order, binds the included layout as soon as it is found, and returns an
 * instance only when all four exist. Fields are final and set only by the private constructor.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

public final class FragmentQualityReportTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button qualityReportTaskListDeleteButton;

  /**
   * Nested binding for the included layout; views inside it are reached through this field.
   */
  @NonNull
  public final LayoutNoDataAvailableBinding qualityReportTaskListNoDataLayout;

  @NonNull
  public final RecyclerView qualityReportTaskListRecyclerView;

  @NonNull
  public final Button qualityReportTaskListSubmitButton;

  private FragmentQualityReportTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button qualityReportTaskListDeleteButton,
      @NonNull LayoutNoDataAvailableBinding qualityReportTaskListNoDataLayout,
      @NonNull RecyclerView qualityReportTaskListRecyclerView,
      @NonNull Button qualityReportTaskListSubmitButton) {
    this.rootView = rootView;
    this.qualityReportTaskListDeleteButton = qualityReportTaskListDeleteButton;
    this.qualityReportTaskListNoDataLayout = qualityReportTaskListNoDataLayout;
    this.qualityReportTaskListRecyclerView = qualityReportTaskListRecyclerView;
    this.qualityReportTaskListSubmitButton = qualityReportTaskListSubmitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQualityReportTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualityReportTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params during inflation; attaching happens below by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_quality_report_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualityReportTaskListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the first child not found. For example, if the delete button and
    // no-data layout exist but the list does not, id is quality_report_task_list_recycler_view and
    // the submit button is never searched.
    missingId: {
      id = R.id.quality_report_task_list_delete_button;
      Button qualityReportTaskListDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportTaskListDeleteButton == null) {
        break missingId;
      }

      id = R.id.quality_report_task_list_no_data_layout;
      View qualityReportTaskListNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportTaskListNoDataLayout == null) {
        break missingId;
      }
      LayoutNoDataAvailableBinding binding_qualityReportTaskListNoDataLayout = LayoutNoDataAvailableBinding.bind(qualityReportTaskListNoDataLayout);

      id = R.id.quality_report_task_list_recycler_view;
      RecyclerView qualityReportTaskListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportTaskListRecyclerView == null) {
        break missingId;
      }

      id = R.id.quality_report_task_list_submit_button;
      Button qualityReportTaskListSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportTaskListSubmitButton == null) {
        break missingId;
      }

      // The two Button arguments share a type, so swapping them would still compile but bind
      // delete to submit and the reverse; the root cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new FragmentQualityReportTaskListBinding((ConstraintLayout) rootView,
          qualityReportTaskListDeleteButton, binding_qualityReportTaskListNoDataLayout,
          qualityReportTaskListRecyclerView, qualityReportTaskListSubmitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
