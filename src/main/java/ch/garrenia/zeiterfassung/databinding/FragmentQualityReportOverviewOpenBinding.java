/*
 * Binds the views of the fragment_quality_report_overview_open layout, a RecyclerView and an
 * included no-data layout, under a ConstraintLayout root. Either inflate overload ends in bind.
 * bind searches for the included view first, binds it through LayoutNoDataAvailableBinding, then
 * searches for the RecyclerView. A binding is created only when both are present; otherwise an
 * exception names the missing id.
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

public final class FragmentQualityReportOverviewOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding of the included no-data layout; its inner views are accessed through it, not
   * through fields of this class.
   */
  @NonNull
  public final LayoutNoDataAvailableBinding qualityReportOverviewOpenNoDataLayout;

  @NonNull
  public final RecyclerView qualityReportOverviewOpenRecyclerView;

  private FragmentQualityReportOverviewOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoDataAvailableBinding qualityReportOverviewOpenNoDataLayout,
      @NonNull RecyclerView qualityReportOverviewOpenRecyclerView) {
    this.rootView = rootView;
    this.qualityReportOverviewOpenNoDataLayout = qualityReportOverviewOpenNoDataLayout;
    this.qualityReportOverviewOpenRecyclerView = qualityReportOverviewOpenRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQualityReportOverviewOpenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualityReportOverviewOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater here; when attachToParent is true the
    // root is added to it below, so it must then be non-null.
    View root = inflater.inflate(R.layout.fragment_quality_report_overview_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualityReportOverviewOpenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so after a break it names the view that was missing; if
    // the no-data layout is absent, the RecyclerView is not searched at all.
    missingId: {
      id = R.id.quality_report_overview_open_no_data_layout;
      View qualityReportOverviewOpenNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportOverviewOpenNoDataLayout == null) {
        break missingId;
      }
      LayoutNoDataAvailableBinding binding_qualityReportOverviewOpenNoDataLayout = LayoutNoDataAvailableBinding.bind(qualityReportOverviewOpenNoDataLayout);

      id = R.id.quality_report_overview_open_recycler_view;
      RecyclerView qualityReportOverviewOpenRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportOverviewOpenRecyclerView == null) {
        break missingId;
      }

      return new FragmentQualityReportOverviewOpenBinding((ConstraintLayout) rootView,
          binding_qualityReportOverviewOpenNoDataLayout, qualityReportOverviewOpenRecyclerView);
    }
    // For example, a layout lacking the list yields a message ending in
    // id/quality_report_overview_open_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
