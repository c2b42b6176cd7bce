/*
 * Holds typed references to the three child views of the fragment_quality_report_overview layout,
 * a floating action button, a TabLayout and a ViewPager2, beneath a ConstraintLayout root. Both
 * inflate overloads end in bind, which can also be called on a view inflated elsewhere. bind looks
 * each child up by id and builds an instance only when all three are found; otherwise it throws.
 * The fields are final and set once by the private constructor, so a binding keeps the views found
 * at bind time.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ch.garrenia.zeiterfassung.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class FragmentQualityReportOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton qualityReportOverviewFab;

  @NonNull
  public final TabLayout qualityReportOverviewTabLayout;

  @NonNull
  public final ViewPager2 qualityReportOverviewViewPager;

  private FragmentQualityReportOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton qualityReportOverviewFab,
      @NonNull TabLayout qualityReportOverviewTabLayout,
      @NonNull ViewPager2 qualityReportOverviewViewPager) {
    this.rootView = rootView;
    this.qualityReportOverviewFab = qualityReportOverviewFab;
    this.qualityReportOverviewTabLayout = qualityReportOverviewTabLayout;
    this.qualityReportOverviewViewPager = qualityReportOverviewViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQualityReportOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualityReportOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching stays
    // false here and is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_quality_report_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualityReportOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so on a break id holds the first missing view's id
    // and the views after it are never searched; if the fab is found but the tab layout is not,
    // the message ends in id/quality_report_overview_tab_layout.
    missingId: {
      id = R.id.quality_report_overview_fab;
      FloatingActionButton qualityReportOverviewFab = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportOverviewFab == null) {
        break missingId;
      }

      id = R.id.quality_report_overview_tab_layout;
      TabLayout qualityReportOverviewTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportOverviewTabLayout == null) {
        break missingId;
      }

      id = R.id.quality_report_overview_view_pager;
      ViewPager2 qualityReportOverviewViewPager = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportOverviewViewPager == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a ConstraintLayout fails here with
      // ClassCastException, even when every child was found.
      return new FragmentQualityReportOverviewBinding((ConstraintLayout) rootView,
          qualityReportOverviewFab, qualityReportOverviewTabLayout, qualityReportOverviewViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
