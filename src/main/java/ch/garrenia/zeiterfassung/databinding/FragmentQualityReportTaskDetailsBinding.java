/*
 * Holds the views of the fragment_quality_report_task_details layout under a ConstraintLayout
 * root: a RecyclerView, an included no-data layout exposed as a LayoutNoDataAvailableBinding, and
 * a save Button. The inflate overloads build the view tree and hand it to bind. bind finds the
 * children in the order list, no-data layout, button, and stops at the first one missing. Only
 * when all three are found does the private constructor store them in final fields.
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

public final class FragmentQualityReportTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView taskDetailsDetailsRecyclerView;

  /**
   * The included layout is wrapped in its own binding, so its inner views are reached through this
   * field.
   */
  @NonNull
  public final LayoutNoDataAvailableBinding taskDetailsNoDataLayout;

  @NonNull
  public final Button taskDetailsSaveButton;

  private FragmentQualityReportTaskDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView taskDetailsDetailsRecyclerView,
      @NonNull LayoutNoDataAvailableBinding taskDetailsNoDataLayout,
      @NonNull Button taskDetailsSaveButton) {
    this.rootView = rootView;
    this.taskDetailsDetailsRecyclerView = taskDetailsDetailsRecyclerView;
    this.taskDetailsNoDataLayout = taskDetailsNoDataLayout;
    this.taskDetailsSaveButton = taskDetailsSaveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQualityReportTaskDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualityReportTaskDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params, while attaching is done separately by
    // addView; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_quality_report_task_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualityReportTaskDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each lookup, a break leaves id naming the first missing view; if
    // the RecyclerView is missing, neither the no-data layout nor the save button is searched.
    missingId: {
      id = R.id.task_details_details_recycler_view;
      RecyclerView taskDetailsDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailsDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.task_details_no_data_layout;
      View taskDetailsNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailsNoDataLayout == null) {
        break missingId;
      }
      LayoutNoDataAvailableBinding binding_taskDetailsNoDataLayout = LayoutNoDataAvailableBinding.bind(taskDetailsNoDataLayout);

      id = R.id.task_details_save_button;
      Button taskDetailsSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailsSaveButton == null) {
        break missingId;
      }

      // Constructor arguments are positional, so their order here must match the constructor's
      // parameters; the root cast throws ClassCastException when the root is not a
      // ConstraintLayout.
      return new FragmentQualityReportTaskDetailsBinding((ConstraintLayout) rootView,
          taskDetailsDetailsRecyclerView, binding_taskDetailsNoDataLayout, taskDetailsSaveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, e.g. "Missing required view with ID:
    // ch.garrenia.zeiterfassung:id/task_details_save_button".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
