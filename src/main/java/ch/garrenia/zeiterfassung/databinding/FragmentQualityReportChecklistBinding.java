/*
 * Wraps the fragment_quality_report_checklist layout in an object exposing the checklist
 * RecyclerView and a no-data child bound through LayoutNoDataAvailableBinding. inflate builds the
 * tree and hands the root to bind. bind looks up the no-data child first, then the list, and
 * throws naming the first missing id. Unlike the list layouts above that have a background field,
 * here the root is reachable only through getRoot.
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

public final class FragmentQualityReportChecklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding created from the found no-data view, not the raw view.
   */
  @NonNull
  public final LayoutNoDataAvailableBinding qualityReportChecklistNoDataLayout;

  @NonNull
  public final RecyclerView qualityReportChecklistRecyclerView;

  private FragmentQualityReportChecklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoDataAvailableBinding qualityReportChecklistNoDataLayout,
      @NonNull RecyclerView qualityReportChecklistRecyclerView) {
    this.rootView = rootView;
    this.qualityReportChecklistNoDataLayout = qualityReportChecklistNoDataLayout;
    this.qualityReportChecklistRecyclerView = qualityReportChecklistRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQualityReportChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualityReportChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quality_report_checklist, parent, false);
    // A non-null parent is needed when attachToParent is true, because the root is added to it
    // here after a detached inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualityReportChecklistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quality_report_checklist_no_data_layout;
      View qualityReportChecklistNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportChecklistNoDataLayout == null) {
        break missingId;
      }
      // The nested bind runs before the list is searched for, so anything it throws stops bind
      // before the list id is checked.
      LayoutNoDataAvailableBinding binding_qualityReportChecklistNoDataLayout = LayoutNoDataAvailableBinding.bind(qualityReportChecklistNoDataLayout);

      id = R.id.quality_report_checklist_recycler_view;
      RecyclerView qualityReportChecklistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportChecklistRecyclerView == null) {
        break missingId;
      }

      return new FragmentQualityReportChecklistBinding((ConstraintLayout) rootView,
          binding_qualityReportChecklistNoDataLayout, qualityReportChecklistRecyclerView);
    }
    // id holds the constant of the failed lookup. For example, with the no-data child present and
    // the list absent, the message ends in the resource name of
    // quality_report_checklist_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
