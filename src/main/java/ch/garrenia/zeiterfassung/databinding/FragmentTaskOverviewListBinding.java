/*
 * Inflates the fragment_task_overview_list layout, whose only bound child is an included layout,
 * and exposes that child as a nested GeneralOverviewBinding rather than as a plain view. bind
 * checks that the include's root exists, then hands it to GeneralOverviewBinding.bind to resolve
 * the views inside.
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

import ch.garrenia.zeiterfassung.R;

public final class FragmentTaskOverviewListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a binding, so callers reach the included widgets through this field's own fields.
   */
  @NonNull
  public final GeneralOverviewBinding taskOverviewListLayout;

  private FragmentTaskOverviewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralOverviewBinding taskOverviewListLayout) {
    this.rootView = rootView;
    this.taskOverviewListLayout = taskOverviewListLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskOverviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskOverviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached; the parent only shapes LayoutParams, and attaching needs it
    // to be non-null.
    View root = inflater.inflate(R.layout.fragment_task_overview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskOverviewListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.task_overview_list_layout;
      // Found as a plain View because only its ID is checked here; its children are resolved by
      // the nested bind in the next step.
      View taskOverviewListLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskOverviewListLayout == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind is not caught, so it reaches the caller directly
      // instead of producing the message below.
      GeneralOverviewBinding binding_taskOverviewListLayout = GeneralOverviewBinding.bind(taskOverviewListLayout);

      return new FragmentTaskOverviewListBinding((ConstraintLayout) rootView,
          binding_taskOverviewListLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
