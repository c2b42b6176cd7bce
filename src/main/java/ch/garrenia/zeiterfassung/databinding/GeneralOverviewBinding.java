/*
 * Binds the general overview list layout, which combines a swipe-refresh container, a recycler
 * view, and the shared no-data layout. inflate builds the tree from R.layout.general_overview, and
 * bind checks general_overview_list_no_data_layout, then the recycler view, then the swipe-refresh
 * layout. The included layout is wrapped in LayoutNoDataAvailableBinding. The first id found
 * missing in that order is the one reported in the thrown exception.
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
 * {@link ViewBinding} for {@code R.layout.general_overview}
 */
public final class GeneralOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included layout with the id: general_overview_list_no_data_layout.
   */
  @NonNull
  public final LayoutNoDataAvailableBinding generalOverviewListNoDataLayout;

  /**
   * The recycler view with the id: general_overview_list_recycler_view.
   */
  @NonNull
  public final RecyclerView generalOverviewListRecyclerView;

  /**
   * The swipe refresh layout with the id: general_overview_list_swipe_refresh_layout.
   */
  @NonNull
  public final SwipeRefreshLayout generalOverviewListSwipeRefreshLayout;

  private GeneralOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoDataAvailableBinding generalOverviewListNoDataLayout,
      @NonNull RecyclerView generalOverviewListRecyclerView,
      @NonNull SwipeRefreshLayout generalOverviewListSwipeRefreshLayout) {
    this.rootView = rootView;
    this.generalOverviewListNoDataLayout = generalOverviewListNoDataLayout;
    this.generalOverviewListRecyclerView = generalOverviewListRecyclerView;
    this.generalOverviewListSwipeRefreshLayout = generalOverviewListSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root correct layout params while still
    // returning the layout root for bind.
    View root = inflater.inflate(R.layout.general_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.general_overview_list_no_data_layout;
      // Looked up as a plain View, since its concrete class comes from the included layout's root.
      // The nested bind below requires that root to be a ConstraintLayout.
      View generalOverviewListNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalOverviewListNoDataLayout == null) {
        break missingId;
      }
      // If the included layout lacks its text view, this call throws with
      // no_data_available_text_view, and the remaining lookups here never run.
      LayoutNoDataAvailableBinding binding_generalOverviewListNoDataLayout = LayoutNoDataAvailableBinding.bind(generalOverviewListNoDataLayout);

      id = R.id.general_overview_list_recycler_view;
      RecyclerView generalOverviewListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (generalOverviewListRecyclerView == null) {
        break missingId;
      }

      id = R.id.general_overview_list_swipe_refresh_layout;
      SwipeRefreshLayout generalOverviewListSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalOverviewListSwipeRefreshLayout == null) {
        break missingId;
      }

      // All three children were found by now. The cast still requires the layout root itself to be
      // a ConstraintLayout.
      return new GeneralOverviewBinding((ConstraintLayout) rootView,
          binding_generalOverviewListNoDataLayout, generalOverviewListRecyclerView,
          generalOverviewListSwipeRefreshLayout);
    }
    // Because id is reassigned before each lookup, this names whichever of the three ids broke out
    // of the block first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
