/*
 * Binds the customer-list layout. The root doubles as the background container, an included
 * no-data layout gets its own nested binding, and the list, the search field and its input layout
 * are held as fields. inflate hands the inflated root to bind, which resolves each view in order
 * and throws naming the first missing id, so every field of a returned binding is set.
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

import ch.garrenia.zeiterfassung.KeyboardEditText;
import ch.garrenia.zeiterfassung.R;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCustomerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout customerListBackground;

  @NonNull
  public final LayoutNoDataAvailableBinding customerListNoDataLayout;

  @NonNull
  public final RecyclerView customerListRecyclerView;

  @NonNull
  public final KeyboardEditText customerListSearchTextInputEditText;

  @NonNull
  public final TextInputLayout customerListSearchTextInputLayout;

  private FragmentCustomerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customerListBackground,
      @NonNull LayoutNoDataAvailableBinding customerListNoDataLayout,
      @NonNull RecyclerView customerListRecyclerView,
      @NonNull KeyboardEditText customerListSearchTextInputEditText,
      @NonNull TextInputLayout customerListSearchTextInputLayout) {
    this.rootView = rootView;
    this.customerListBackground = customerListBackground;
    this.customerListNoDataLayout = customerListNoDataLayout;
    this.customerListRecyclerView = customerListRecyclerView;
    this.customerListSearchTextInputEditText = customerListSearchTextInputEditText;
    this.customerListSearchTextInputLayout = customerListSearchTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload without a container; the root is neither given parent layout params nor attached.
   */
  @NonNull
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs;
    // attaching happens in the next step and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The background field is the root itself rather than a child lookup, so it never triggers
      // the missing-id path; the cast requires the root to be a ConstraintLayout.
      ConstraintLayout customerListBackground = (ConstraintLayout) rootView;

      id = R.id.customer_list_no_data_layout;
      View customerListNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerListNoDataLayout == null) {
        break missingId;
      }
      // The included layout's view is wrapped in its own binding, so its children are reached
      // through customerListNoDataLayout rather than through fields of this class.
      LayoutNoDataAvailableBinding binding_customerListNoDataLayout = LayoutNoDataAvailableBinding.bind(customerListNoDataLayout);

      id = R.id.customer_list_recycler_view;
      RecyclerView customerListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customerListRecyclerView == null) {
        break missingId;
      }

      id = R.id.customer_list_search_text_input_edit_text;
      // KeyboardEditText is assigned directly because findChildViewById is generic; a view of
      // another type under this id would fail the implicit cast.
      KeyboardEditText customerListSearchTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (customerListSearchTextInputEditText == null) {
        break missingId;
      }

      id = R.id.customer_list_search_text_input_layout;
      TextInputLayout customerListSearchTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerListSearchTextInputLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as the background field,
      // so both refer to the same object.
      return new FragmentCustomerListBinding((ConstraintLayout) rootView, customerListBackground,
          binding_customerListNoDataLayout, customerListRecyclerView,
          customerListSearchTextInputEditText, customerListSearchTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
