/*
 * Wraps the fragment_quality_report_customer_list layout. The root doubles as
 * qualityReportCustomerListBackground, and bind finds the no-data child, the customer
 * RecyclerView, the search field and the search TextInputLayout by id. inflate creates the tree
 * and passes its root to bind, which checks the four ids in a fixed order. bind wraps the no-data
 * child in LayoutNoDataAvailableBinding and throws a NullPointerException naming the first id it
 * cannot find. The search field and its layout are each searched for from the root, not one
 * through the other.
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

public final class FragmentQualityReportCustomerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView under a second name; no id lookup produces it.
   */
  @NonNull
  public final ConstraintLayout qualityReportCustomerListBackground;

  /**
   * Nested binding created from the no-data child, so its inner views are reached through this
   * field.
   */
  @NonNull
  public final LayoutNoDataAvailableBinding qualityReportCustomerListNoDataLayout;

  @NonNull
  public final RecyclerView qualityReportCustomerListRecyclerView;

  /**
   * Declared as KeyboardEditText, so the view with this id must be that class, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final KeyboardEditText qualityReportCustomerListSearchTextInputEditText;

  @NonNull
  public final TextInputLayout qualityReportCustomerListSearchTextInputLayout;

  private FragmentQualityReportCustomerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout qualityReportCustomerListBackground,
      @NonNull LayoutNoDataAvailableBinding qualityReportCustomerListNoDataLayout,
      @NonNull RecyclerView qualityReportCustomerListRecyclerView,
      @NonNull KeyboardEditText qualityReportCustomerListSearchTextInputEditText,
      @NonNull TextInputLayout qualityReportCustomerListSearchTextInputLayout) {
    this.rootView = rootView;
    this.qualityReportCustomerListBackground = qualityReportCustomerListBackground;
    this.qualityReportCustomerListNoDataLayout = qualityReportCustomerListNoDataLayout;
    this.qualityReportCustomerListRecyclerView = qualityReportCustomerListRecyclerView;
    this.qualityReportCustomerListSearchTextInputEditText = qualityReportCustomerListSearchTextInputEditText;
    this.qualityReportCustomerListSearchTextInputLayout = qualityReportCustomerListSearchTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQualityReportCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualityReportCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quality_report_customer_list, parent, false);
    // attachToParent true needs a non-null parent: the tree is inflated detached and the root is
    // added to parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualityReportCustomerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check runs.
      ConstraintLayout qualityReportCustomerListBackground = (ConstraintLayout) rootView;

      id = R.id.quality_report_customer_list_no_data_layout;
      View qualityReportCustomerListNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportCustomerListNoDataLayout == null) {
        break missingId;
      }
      // The nested bind runs before the list and search lookups, so anything it throws propagates
      // before those ids are checked.
      LayoutNoDataAvailableBinding binding_qualityReportCustomerListNoDataLayout = LayoutNoDataAvailableBinding.bind(qualityReportCustomerListNoDataLayout);

      id = R.id.quality_report_customer_list_recycler_view;
      RecyclerView qualityReportCustomerListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportCustomerListRecyclerView == null) {
        break missingId;
      }

      id = R.id.quality_report_customer_list_search_text_input_edit_text;
      KeyboardEditText qualityReportCustomerListSearchTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportCustomerListSearchTextInputEditText == null) {
        break missingId;
      }

      id = R.id.quality_report_customer_list_search_text_input_layout;
      // The TextInputLayout is looked up last. If it alone is missing, the three earlier views are
      // found and the message names quality_report_customer_list_search_text_input_layout.
      TextInputLayout qualityReportCustomerListSearchTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportCustomerListSearchTextInputLayout == null) {
        break missingId;
      }

      // The instance is built only after every lookup has returned a view, so each public field
      // refers to an existing view in this tree.
      return new FragmentQualityReportCustomerListBinding((ConstraintLayout) rootView,
          qualityReportCustomerListBackground, binding_qualityReportCustomerListNoDataLayout,
          qualityReportCustomerListRecyclerView, qualityReportCustomerListSearchTextInputEditText,
          qualityReportCustomerListSearchTextInputLayout);
    }
    // getResourceName turns the int id left by the failed lookup into its resource name, and
    // concat appends that name to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
