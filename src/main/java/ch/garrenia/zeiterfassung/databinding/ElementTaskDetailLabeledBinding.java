/*
 * Binds an element_task_detail_labeled row that pairs a label text view with a value text view.
 * inflate creates the row and calls bind. bind checks the label first, then the value, and returns
 * a binding holding both, or throws naming the first one missing.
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

public final class ElementTaskDetailLabeledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView taskDetailLabeledElementLabel;

  @NonNull
  public final TextView taskDetailLabeledElementValue;

  private ElementTaskDetailLabeledBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView taskDetailLabeledElementLabel,
      @NonNull TextView taskDetailLabeledElementValue) {
    this.rootView = rootView;
    this.taskDetailLabeledElementLabel = taskDetailLabeledElementLabel;
    this.taskDetailLabeledElementValue = taskDetailLabeledElementValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementTaskDetailLabeledBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementTaskDetailLabeledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row; attachToParent only controls the addView below, and a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.element_task_detail_labeled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementTaskDetailLabeledBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run label before value; a layout missing both reports
    // task_detail_labeled_element_label, since the block is left at the first failure.
    missingId: {
      id = R.id.task_detail_labeled_element_label;
      TextView taskDetailLabeledElementLabel = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailLabeledElementLabel == null) {
        break missingId;
      }

      id = R.id.task_detail_labeled_element_value;
      TextView taskDetailLabeledElementValue = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailLabeledElementValue == null) {
        break missingId;
      }

      // rootView is cast after both children are found, so a wrong root class is reported only
      // once the children are present.
      return new ElementTaskDetailLabeledBinding((ConstraintLayout) rootView,
          taskDetailLabeledElementLabel, taskDetailLabeledElementValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is built from the resource name of whichever id was stored last before
    // the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
