/*
 * Gives typed access to the ten child views of the fragment_question layout beneath a
 * ConstraintLayout root: a confirm Button, four TextViews, a ProgressBar, a RatingBar, a
 * RecyclerView, and a TextInputEditText with a TextInputLayout. Both inflate overloads end in
 * bind, which may also be called directly on a view inflated elsewhere. bind searches for each
 * child in a fixed order and throws at the first one missing. Only when all ten are found does it
 * pass them to the private constructor, which stores them in final fields.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button questionConfirmButton;

  @NonNull
  public final TextView questionDescriptionTextView;

  @NonNull
  public final TextView questionInstruction;

  @NonNull
  public final ProgressBar questionProgressBar;

  @NonNull
  public final TextView questionProgressTextView;

  @NonNull
  public final RatingBar questionRatingBar;

  @NonNull
  public final RecyclerView questionRecyclerView;

  @NonNull
  public final TextInputEditText questionTextInputEditText;

  @NonNull
  public final TextInputLayout questionTextInputLayout;

  @NonNull
  public final TextView questionTitleTextView;

  /**
   * Four parameters are TextViews, so the argument order in bind is all that ties each one to the
   * right field; an exchanged pair compiles without error.
   */
  private FragmentQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button questionConfirmButton, @NonNull TextView questionDescriptionTextView,
      @NonNull TextView questionInstruction, @NonNull ProgressBar questionProgressBar,
      @NonNull TextView questionProgressTextView, @NonNull RatingBar questionRatingBar,
      @NonNull RecyclerView questionRecyclerView,
      @NonNull TextInputEditText questionTextInputEditText,
      @NonNull TextInputLayout questionTextInputLayout, @NonNull TextView questionTitleTextView) {
    this.rootView = rootView;
    this.questionConfirmButton = questionConfirmButton;
    this.questionDescriptionTextView = questionDescriptionTextView;
    this.questionInstruction = questionInstruction;
    this.questionProgressBar = questionProgressBar;
    this.questionProgressTextView = questionProgressTextView;
    this.questionRatingBar = questionRatingBar;
    this.questionRecyclerView = questionRecyclerView;
    this.questionTextInputEditText = questionTextInputEditText;
    this.questionTextInputLayout = questionTextInputLayout;
    this.questionTitleTextView = questionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot create layout params for the root, so the layout_
    // attributes on the root element are not applied until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only serves to build layout params; attaching is done by the addView call below,
    // so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup and a break leaves it unchanged, so the exception names
    // the first missing child. If the rating bar is absent, the five views searched before it were
    // found, and the four after it, from the RecyclerView to the title, are never searched.
    missingId: {
      id = R.id.question_confirm_button;
      Button questionConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (questionConfirmButton == null) {
        break missingId;
      }

      id = R.id.question_description_text_view;
      TextView questionDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.question_instruction;
      TextView questionInstruction = ViewBindings.findChildViewById(rootView, id);
      if (questionInstruction == null) {
        break missingId;
      }

      id = R.id.question_progress_bar;
      ProgressBar questionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (questionProgressBar == null) {
        break missingId;
      }

      id = R.id.question_progress_text_view;
      TextView questionProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionProgressTextView == null) {
        break missingId;
      }

      id = R.id.question_rating_bar;
      RatingBar questionRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (questionRatingBar == null) {
        break missingId;
      }

      id = R.id.question_recycler_view;
      RecyclerView questionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionRecyclerView == null) {
        break missingId;
      }

      // The edit text and its TextInputLayout are searched as two separate required ids; each must
      // be present on its own for bind to succeed.
      id = R.id.question_text_input_edit_text;
      TextInputEditText questionTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (questionTextInputEditText == null) {
        break missingId;
      }

      id = R.id.question_text_input_layout;
      TextInputLayout questionTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionTextInputLayout == null) {
        break missingId;
      }

      id = R.id.question_title_text_view;
      TextView questionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTitleTextView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root view that is not a ConstraintLayout throws
      // ClassCastException here after all ten lookups have succeeded.
      return new FragmentQuestionBinding((ConstraintLayout) rootView, questionConfirmButton,
          questionDescriptionTextView, questionInstruction, questionProgressBar,
          questionProgressTextView, questionRatingBar, questionRecyclerView,
          questionTextInputEditText, questionTextInputLayout, questionTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID:
    // ch.garrenia.zeiterfassung:id/question_rating_bar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
