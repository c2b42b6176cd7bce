/*
 * Wraps the fragment_overview layout in an object exposing its add button, no-data child, order
 * type label and RecyclerView. inflate builds the tree and delegates to bind. bind searches the
 * root's descendants for four ids in a fixed order and binds the no-data child through
 * LayoutNoDataAvailableBinding. Only then does it cast the root and build the instance. Any absent
 * id ends the search at once with a NullPointerException naming that id.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

public final class FragmentOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button overviewAddNewButton;

  /**
   * Holds a LayoutNoDataAvailableBinding built from the found view, not the view itself.
   */
  @NonNull
  public final LayoutNoDataAvailableBinding overviewNoDataLayout;

  @NonNull
  public final TextView overviewOrderTypeTextView;

  @NonNull
  public final RecyclerView overviewRecyclerView;

  private FragmentOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button overviewAddNewButton,
      @NonNull LayoutNoDataAvailableBinding overviewNoDataLayout,
      @NonNull TextView overviewOrderTypeTextView, @NonNull RecyclerView overviewRecyclerView) {
    this.rootView = rootView;
    this.overviewAddNewButton = overviewAddNewButton;
    this.overviewNoDataLayout = overviewNoDataLayout;
    this.overviewOrderTypeTextView = overviewOrderTypeTextView;
    this.overviewRecyclerView = overviewRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_overview, parent, false);
    // attachToParent true requires a non-null parent, because the root is added to it after a
    // detached inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, no-data child, order type label, list, and only the first
    // absent id is reported. So if both the label and the list are missing, the message names
    // overview_order_type_text_view.
    missingId: {
      id = R.id.overview_add_new_button;
      Button overviewAddNewButton = ViewBindings.findChildViewById(rootView, id);
      if (overviewAddNewButton == null) {
        break missingId;
      }

      id = R.id.overview_no_data_layout;
      View overviewNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (overviewNoDataLayout == null) {
        break missingId;
      }
      // The nested layout is bound before the remaining lookups, so anything that call throws
      // propagates before the label and the list are checked.
      LayoutNoDataAvailableBinding binding_overviewNoDataLayout = LayoutNoDataAvailableBinding.bind(overviewNoDataLayout);

      id = R.id.overview_order_type_text_view;
      TextView overviewOrderTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (overviewOrderTypeTextView == null) {
        break missingId;
      }

      id = R.id.overview_recycler_view;
      RecyclerView overviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (overviewRecyclerView == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all four views were found.
      return new FragmentOverviewBinding((ConstraintLayout) rootView, overviewAddNewButton,
          binding_overviewNoDataLayout, overviewOrderTypeTextView, overviewRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
