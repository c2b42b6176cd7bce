/*
 * Inflates the fragment_task_detail layout and binds its done button and recycler view to final
 * fields after confirming that both exist. Nothing here sets an adapter or layout manager on the
 * RecyclerView, so the caller must do that before the list can show items.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

public final class FragmentTaskDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button taskDetailDoneButton;

  @NonNull
  public final RecyclerView taskDetailRecyclerView;

  private FragmentTaskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button taskDetailDoneButton, @NonNull RecyclerView taskDetailRecyclerView) {
    this.rootView = rootView;
    this.taskDetailDoneButton = taskDetailDoneButton;
    this.taskDetailRecyclerView = taskDetailRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; the parent only supplies LayoutParams,
    // and attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The button is checked before the list and the first missing one decides the message; for
   * example, an absent list with a present button reports task_detail_recycler_view.
   */
  @NonNull
  public static FragmentTaskDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.task_detail_done_button;
      Button taskDetailDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailDoneButton == null) {
        break missingId;
      }

      id = R.id.task_detail_recycler_view;
      RecyclerView taskDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentTaskDetailBinding((ConstraintLayout) rootView, taskDetailDoneButton,
          taskDetailRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
