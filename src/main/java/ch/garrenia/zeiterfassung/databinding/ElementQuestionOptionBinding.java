/*
 * Binds an element_question_option row, exposing its root both as the root and as a background
 * layout, plus one text view. inflate creates the row and passes it to bind. bind casts the root,
 * then looks up the text view, and returns a binding or throws naming that id.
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

public final class ElementQuestionOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView; styling it styles the whole option row.
   */
  @NonNull
  public final ConstraintLayout questionOptionBackground;

  @NonNull
  public final TextView questionOptionTextView;

  private ElementQuestionOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout questionOptionBackground,
      @NonNull TextView questionOptionTextView) {
    this.rootView = rootView;
    this.questionOptionBackground = questionOptionBackground;
    this.questionOptionTextView = questionOptionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.element_question_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementQuestionOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast precedes the lookup, so a root of another class fails with ClassCastException
      // before a missing text view could be reported.
      ConstraintLayout questionOptionBackground = (ConstraintLayout) rootView;

      id = R.id.question_option_text_view;
      TextView questionOptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionOptionTextView == null) {
        break missingId;
      }

      // With the first cast already passed, this second cast of the same object cannot fail.
      return new ElementQuestionOptionBinding((ConstraintLayout) rootView,
          questionOptionBackground, questionOptionTextView);
    }
    // Only the text view lookup can break, so this always resolves question_option_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
