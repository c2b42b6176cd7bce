/*
 * Binds the job list layout: its ConstraintLayout root, a RecyclerView and an included layout for
 * the empty state, which is wrapped in its own LayoutNoDataAvailableBinding. bind runs the lookups
 * in order and throws, naming the first missing id; inflate creates the layout, attaches it to the
 * parent only when asked, and then calls bind.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

public final class FragmentJobListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout jobListBackground;

  /**
   * Holds a binding object for the included layout, not a plain view; reach the included views
   * through it.
   */
  @NonNull
  public final LayoutNoDataAvailableBinding jobListNoDataLayout;

  @NonNull
  public final RecyclerView jobListRecyclerView;

  private FragmentJobListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout jobListBackground,
      @NonNull LayoutNoDataAvailableBinding jobListNoDataLayout,
      @NonNull RecyclerView jobListRecyclerView) {
    this.rootView = rootView;
    this.jobListBackground = jobListBackground;
    this.jobListNoDataLayout = jobListNoDataLayout;
    this.jobListRecyclerView = jobListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_job_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // The background field is the root itself, so it needs no lookup, cannot be missing, and
      // leaves id unassigned until the next step.
      ConstraintLayout jobListBackground = (ConstraintLayout) rootView;

      id = R.id.job_list_no_data_layout;
      View jobListNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobListNoDataLayout == null) {
        break missingId;
      }
      // The included view is handed to LayoutNoDataAvailableBinding.bind, and only the resulting
      // object is stored; the raw view is not kept.
      LayoutNoDataAvailableBinding binding_jobListNoDataLayout = LayoutNoDataAvailableBinding.bind(jobListNoDataLayout);

      id = R.id.job_list_recycler_view;
      // As with the other lists, no adapter is set here; the caller must attach one before the
      // list shows any rows.
      RecyclerView jobListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jobListRecyclerView == null) {
        break missingId;
      }

      // rootView is passed twice, so getRoot and jobListBackground always refer to the same view.
      return new FragmentJobListBinding((ConstraintLayout) rootView, jobListBackground,
          binding_jobListNoDataLayout, jobListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
