/*
 * Inflates the fragment_task_overview layout and binds its add button, TabLayout and ViewPager2 to
 * final fields once all three are found under the root. The binding only holds references: nothing
 * here links the tabs to the pager or gives the pager an adapter, so the caller wires them after
 * bind returns.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ch.garrenia.zeiterfassung.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentTaskOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button taskOverviewAddButton;

  @NonNull
  public final TabLayout taskOverviewTabLayout;

  @NonNull
  public final ViewPager2 taskOverviewViewPager;

  private FragmentTaskOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button taskOverviewAddButton, @NonNull TabLayout taskOverviewTabLayout,
      @NonNull ViewPager2 taskOverviewViewPager) {
    this.rootView = rootView;
    this.taskOverviewAddButton = taskOverviewAddButton;
    this.taskOverviewTabLayout = taskOverviewTabLayout;
    this.taskOverviewViewPager = taskOverviewViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the result is the layout root; attachToParent set to true
    // then needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.fragment_task_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run button, tabs, pager; a layout missing both the tabs and the pager reports
   * task_overview_tab_layout, since the search stops at the first gap.
   */
  @NonNull
  public static FragmentTaskOverviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.task_overview_add_button;
      Button taskOverviewAddButton = ViewBindings.findChildViewById(rootView, id);
      if (taskOverviewAddButton == null) {
        break missingId;
      }

      id = R.id.task_overview_tab_layout;
      TabLayout taskOverviewTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskOverviewTabLayout == null) {
        break missingId;
      }

      id = R.id.task_overview_view_pager;
      ViewPager2 taskOverviewViewPager = ViewBindings.findChildViewById(rootView, id);
      if (taskOverviewViewPager == null) {
        break missingId;
      }

      // A ClassCastException here means the layout root is not a ConstraintLayout.
      return new FragmentTaskOverviewBinding((ConstraintLayout) rootView, taskOverviewAddButton,
          taskOverviewTabLayout, taskOverviewViewPager);
    }
    // id still holds the ID from the failed step, so the message names that view by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
