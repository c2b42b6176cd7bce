/*
 * Gives typed access to the fragment_quality_report_overview_closed layout: a RecyclerView plus an
 * included no-data layout, both under a ConstraintLayout root. Both inflate overloads pass the
 * inflated root to bind. bind looks up the included view, wraps it in a
 * LayoutNoDataAvailableBinding, then looks up the RecyclerView, and returns an instance only when
 * both lookups succeed. Any missing child aborts with an exception naming its resource id.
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

public final class FragmentQualityReportOverviewClosedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included layout as its own binding, so the views inside it are reached through this
   * field rather than through fields of this class.
   */
  @NonNull
  public final LayoutNoDataAvailableBinding qualityReportOverviewClosedNoDataLayout;

  @NonNull
  public final RecyclerView qualityReportOverviewClosedRecyclerView;

  private FragmentQualityReportOverviewClosedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoDataAvailableBinding qualityReportOverviewClosedNoDataLayout,
      @NonNull RecyclerView qualityReportOverviewClosedRecyclerView) {
    this.rootView = rootView;
    this.qualityReportOverviewClosedNoDataLayout = qualityReportOverviewClosedNoDataLayout;
    this.qualityReportOverviewClosedRecyclerView = qualityReportOverviewClosedRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQualityReportOverviewClosedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualityReportOverviewClosedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the root is added by hand below when attachToParent
    // is true, so a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.fragment_quality_report_overview_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualityReportOverviewClosedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.quality_report_overview_closed_no_data_layout;
      View qualityReportOverviewClosedNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportOverviewClosedNoDataLayout == null) {
        break missingId;
      }
      // The included view is bound before the RecyclerView is searched, so if the list is absent
      // the nested binding just made is discarded along with the thrown exception.
      LayoutNoDataAvailableBinding binding_qualityReportOverviewClosedNoDataLayout = LayoutNoDataAvailableBinding.bind(qualityReportOverviewClosedNoDataLayout);

      id = R.id.quality_report_overview_closed_recycler_view;
      RecyclerView qualityReportOverviewClosedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportOverviewClosedRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups have passed.
      return new FragmentQualityReportOverviewClosedBinding((ConstraintLayout) rootView,
          binding_qualityReportOverviewClosedNoDataLayout, qualityReportOverviewClosedRecyclerView);
    }
    // getResourceName gives the full name, e.g.
    // "ch.garrenia.zeiterfassung:id/quality_report_overview_closed_recycler_view" when the list is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
