/*
 * Inflates the fragment_questions_completed layout, or takes a root that is already inflated, and
 * resolves its five required child views by ID into final typed fields. Both inflate overloads end
 * in bind, and bind is the only caller of the private constructor, so any instance that exists has
 * every view present. A caller reaches the widgets through the public fields and hands getRoot()
 * to whatever hosts the layout.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

public final class FragmentQuestionsCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar questionsCompletedProgressBar;

  @NonNull
  public final TextView questionsCompletedProgressTextView;

  @NonNull
  public final Button questionsCompletedSubmitButton;

  @NonNull
  public final TextView questionsCompletedTextTextView;

  @NonNull
  public final TextView questionsCompletedTitleTextView;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private FragmentQuestionsCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar questionsCompletedProgressBar,
      @NonNull TextView questionsCompletedProgressTextView,
      @NonNull Button questionsCompletedSubmitButton,
      @NonNull TextView questionsCompletedTextTextView,
      @NonNull TextView questionsCompletedTitleTextView) {
    this.rootView = rootView;
    this.questionsCompletedProgressBar = questionsCompletedProgressBar;
    this.questionsCompletedProgressTextView = questionsCompletedProgressTextView;
    this.questionsCompletedSubmitButton = questionsCompletedSubmitButton;
    this.questionsCompletedTextTextView = questionsCompletedTextTextView;
    this.questionsCompletedTitleTextView = questionsCompletedTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionsCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionsCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent;
    // the parent is still passed so the root gets LayoutParams suited to it.
    View root = inflater.inflate(R.layout.fragment_questions_completed, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the children up in a fixed order and stops at the first absent one, so with several
   * missing only the earliest in that order is reported.
   */
  @NonNull
  public static FragmentQuestionsCompletedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.questions_completed_progress_bar;
      ProgressBar questionsCompletedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (questionsCompletedProgressBar == null) {
        break missingId;
      }

      id = R.id.questions_completed_progress_text_view;
      TextView questionsCompletedProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionsCompletedProgressTextView == null) {
        break missingId;
      }

      id = R.id.questions_completed_submit_button;
      Button questionsCompletedSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (questionsCompletedSubmitButton == null) {
        break missingId;
      }

      id = R.id.questions_completed_text_text_view;
      TextView questionsCompletedTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionsCompletedTextTextView == null) {
        break missingId;
      }

      id = R.id.questions_completed_title_text_view;
      TextView questionsCompletedTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionsCompletedTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentQuestionsCompletedBinding((ConstraintLayout) rootView,
          questionsCompletedProgressBar, questionsCompletedProgressTextView,
          questionsCompletedSubmitButton, questionsCompletedTextTextView,
          questionsCompletedTitleTextView);
    }
    // getResourceName renders the ID as package:type/entry text, so a missing progress bar yields
    // a message ending in id/questions_completed_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
