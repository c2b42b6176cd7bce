/*
 * Binds the worker states screen, which holds a swipe-refresh container, a recycler view, and an
 * included no-data layout. inflate creates the tree from R.layout.fragment_worker_states and
 * passes the root to bind. bind resolves the ids in a fixed order and wraps the included layout in
 * its own LayoutNoDataAvailableBinding, so the caller reaches the no-data text through a nested
 * binding. Any missing id makes bind throw with that id's resource name.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

/**
 * {@link ViewBinding} for {@code R.layout.fragment_worker_states}
 */
public final class FragmentWorkerStatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included layout with the id: worker_states_no_data_layout.
   */
  @NonNull
  public final LayoutNoDataAvailableBinding workerStatesNoDataLayout;

  /**
   * The recycler view with the id: worker_states_recycler_view.
   */
  @NonNull
  public final RecyclerView workerStatesRecyclerView;

  /**
   * The swipe refresh layout with the id: worker_states_swipe_refresh_layout.
   */
  @NonNull
  public final SwipeRefreshLayout workerStatesSwipeRefreshLayout;

  private FragmentWorkerStatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoDataAvailableBinding workerStatesNoDataLayout,
      @NonNull RecyclerView workerStatesRecyclerView,
      @NonNull SwipeRefreshLayout workerStatesSwipeRefreshLayout) {
    this.rootView = rootView;
    this.workerStatesNoDataLayout = workerStatesNoDataLayout;
    this.workerStatesRecyclerView = workerStatesRecyclerView;
    this.workerStatesSwipeRefreshLayout = workerStatesSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkerStatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkerStatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_worker_states, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkerStatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.worker_states_no_data_layout;
      // Fetched as a plain View because it is the root of an included layout. The typed access
      // comes from the nested bind on the next step.
      View workerStatesNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (workerStatesNoDataLayout == null) {
        break missingId;
      }
      // The nested bind can throw on its own. It fails when the included root lacks
      // no_data_available_text_view or is not a ConstraintLayout, and in that case the reported id
      // is the inner one, not one of this layout's.
      LayoutNoDataAvailableBinding binding_workerStatesNoDataLayout = LayoutNoDataAvailableBinding.bind(workerStatesNoDataLayout);

      id = R.id.worker_states_recycler_view;
      // Looked up only after the included layout is fully bound. A failure inside the nested
      // binding therefore stops bind before this point.
      RecyclerView workerStatesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (workerStatesRecyclerView == null) {
        break missingId;
      }

      id = R.id.worker_states_swipe_refresh_layout;
      SwipeRefreshLayout workerStatesSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (workerStatesSwipeRefreshLayout == null) {
        break missingId;
      }

      // Stores the nested binding in place of the raw included view, which is not kept anywhere
      // else.
      return new FragmentWorkerStatesBinding((ConstraintLayout) rootView,
          binding_workerStatesNoDataLayout, workerStatesRecyclerView,
          workerStatesSwipeRefreshLayout);
    }
    // Covers only the three ids assigned in this method. Errors from the included layout are
    // thrown inside LayoutNoDataAvailableBinding.bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
