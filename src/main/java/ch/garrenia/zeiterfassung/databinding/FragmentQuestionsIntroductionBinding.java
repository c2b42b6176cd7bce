/*
 * Inflates the fragment_questions_introduction layout and binds its name and description text
 * views and its start button to final fields. A binding exists only after bind has found all three
 * children under the root, so callers can use the fields without null checks. getRoot returns the
 * same ConstraintLayout the views were found under.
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

public final class FragmentQuestionsIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView questionsIntroductionDescription;

  @NonNull
  public final TextView questionsIntroductionName;

  @NonNull
  public final Button questionsIntroductionStartQuestionsButton;

  /**
   * Stores the references as given; bind passes them in the order description, name, button, which
   * matches this parameter list.
   */
  private FragmentQuestionsIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questionsIntroductionDescription,
      @NonNull TextView questionsIntroductionName,
      @NonNull Button questionsIntroductionStartQuestionsButton) {
    this.rootView = rootView;
    this.questionsIntroductionDescription = questionsIntroductionDescription;
    this.questionsIntroductionName = questionsIntroductionName;
    this.questionsIntroductionStartQuestionsButton = questionsIntroductionStartQuestionsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionsIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no LayoutParams derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionsIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root instead of a parent depends on attachToRoot being false here;
    // attaching is handled separately below.
    View root = inflater.inflate(R.layout.fragment_questions_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup covers the views below rootView; a view with the right ID but the wrong type fails
   * the implicit cast with ClassCastException instead of reaching the null check.
   */
  @NonNull
  public static FragmentQuestionsIntroductionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.questions_introduction_description;
      TextView questionsIntroductionDescription = ViewBindings.findChildViewById(rootView, id);
      if (questionsIntroductionDescription == null) {
        break missingId;
      }

      id = R.id.questions_introduction_name;
      TextView questionsIntroductionName = ViewBindings.findChildViewById(rootView, id);
      if (questionsIntroductionName == null) {
        break missingId;
      }

      id = R.id.questions_introduction_start_questions_button;
      // The button is checked last, so the message names it only when both text views were
      // present.
      Button questionsIntroductionStartQuestionsButton = ViewBindings.findChildViewById(rootView, id);
      if (questionsIntroductionStartQuestionsButton == null) {
        break missingId;
      }

      return new FragmentQuestionsIntroductionBinding((ConstraintLayout) rootView,
          questionsIntroductionDescription, questionsIntroductionName,
          questionsIntroductionStartQuestionsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
