/*
 * Inflates the fragment_questions_error layout and exposes its refresh button and text view as
 * final fields, checking that both exist before any binding is created. Either overload ends in
 * bind, which throws when a view is absent and never returns a partial binding.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

public final class FragmentQuestionsErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button questionsErrorRefreshButton;

  @NonNull
  public final TextView questionsErrorTextView;

  private FragmentQuestionsErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button questionsErrorRefreshButton, @NonNull TextView questionsErrorTextView) {
    this.rootView = rootView;
    this.questionsErrorRefreshButton = questionsErrorRefreshButton;
    this.questionsErrorTextView = questionsErrorTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only as the source of LayoutParams; attaching, if
    // asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_questions_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionsErrorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be named in the error.
    int id;
    // The refresh button is checked first, so if both views are missing the error names
    // questions_error_refresh_button.
    missingId: {
      id = R.id.questions_error_refresh_button;
      Button questionsErrorRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (questionsErrorRefreshButton == null) {
        break missingId;
      }

      id = R.id.questions_error_text_view;
      TextView questionsErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionsErrorTextView == null) {
        break missingId;
      }

      return new FragmentQuestionsErrorBinding((ConstraintLayout) rootView,
          questionsErrorRefreshButton, questionsErrorTextView);
    }
    // Runs only after a break, when id still holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
