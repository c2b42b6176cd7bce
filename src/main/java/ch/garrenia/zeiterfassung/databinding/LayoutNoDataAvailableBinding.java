/*
 * Binds the small no-data layout, exposing its ConstraintLayout root and one TextView. Besides
 * standalone inflation, the overview and worker-states bindings call bind on the included view
 * found under their own ids. That makes this bind's check the one that fails when the included
 * layout lacks its text view.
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

/**
 * {@link ViewBinding} for {@code R.layout.layout_no_data_available}
 */
public final class LayoutNoDataAvailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The text view with the id: no_data_available_text_view.
   */
  @NonNull
  public final TextView noDataAvailableTextView;

  private LayoutNoDataAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noDataAvailableTextView) {
    this.rootView = rootView;
    this.noDataAvailableTextView = noDataAvailableTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_data_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataAvailableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_data_available_text_view;
      // The search runs below rootView, which is the include's root when called from another
      // binding. A view with this id elsewhere on the screen is therefore not matched.
      TextView noDataAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataAvailableTextView == null) {
        break missingId;
      }

      // The included root must be a ConstraintLayout, or this cast throws in the including
      // layout's bind as well.
      return new LayoutNoDataAvailableBinding((ConstraintLayout) rootView, noDataAvailableTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries this layout's id even when the failure started from an including layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
