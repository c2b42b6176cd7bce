/*
 * Binds one row of the entry list, which carries TextViews for the customer name, the date and the
 * time under a ConstraintLayout root. inflate loads the row layout and feeds it to bind. bind
 * resolves the three views in the order customer name, date, time. It either returns a binding
 * holding all of them or throws with the id of the first one missing.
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

public final class ElementEntryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView entryListCustomerNameTextView;

  @NonNull
  public final TextView entryListDateTextView;

  @NonNull
  public final TextView entryListTimeTextView;

  private ElementEntryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView entryListCustomerNameTextView, @NonNull TextView entryListDateTextView,
      @NonNull TextView entryListTimeTextView) {
    this.rootView = rootView;
    this.entryListCustomerNameTextView = entryListCustomerNameTextView;
    this.entryListDateTextView = entryListDateTextView;
    this.entryListTimeTextView = entryListTimeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementEntryListBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated unattached and without a parent, so callers add getRoot to their
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementEntryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. attachToRoot false keeps the returned view as
    // the row that bind expects.
    View root = inflater.inflate(R.layout.element_entry_list, parent, false);
    // attachToParent true requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementEntryListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.entry_list_customer_name_text_view;
      TextView entryListCustomerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (entryListCustomerNameTextView == null) {
        break missingId;
      }

      id = R.id.entry_list_date_text_view;
      TextView entryListDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (entryListDateTextView == null) {
        break missingId;
      }

      id = R.id.entry_list_time_text_view;
      TextView entryListTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (entryListTimeTextView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all three lookups succeeded, so a wrong
      // root type surfaces as ClassCastException, not as the missing-view error.
      return new ElementEntryListBinding((ConstraintLayout) rootView, entryListCustomerNameTextView,
          entryListDateTextView, entryListTimeTextView);
    }
    // If the id has no resource name, getResourceName throws Resources.NotFoundException instead
    // of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
