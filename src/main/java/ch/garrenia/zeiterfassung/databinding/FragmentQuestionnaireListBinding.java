/*
 * Binds the fragment_questionnaire_list layout, whose only bound child is an included layout
 * exposed as a GeneralOverviewBinding beneath a ConstraintLayout root. Both inflate overloads end
 * in bind, which finds the included view, binds it and wraps the result. If that view is absent,
 * bind throws an exception naming the id.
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

public final class FragmentQuestionnaireListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Views of the included layout are reached through this nested binding; this class holds no
   * other child fields.
   */
  @NonNull
  public final GeneralOverviewBinding questionnaireListListLayout;

  private FragmentQuestionnaireListBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralOverviewBinding questionnaireListListLayout) {
    this.rootView = rootView;
    this.questionnaireListListLayout = questionnaireListListLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionnaireListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionnaireListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below instead of by the inflater, so a null parent combined
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_questionnaire_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionnaireListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.questionnaire_list_list_layout;
      View questionnaireListListLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireListListLayout == null) {
        break missingId;
      }
      // The nested binding is built before the outer one, and the outer constructor receives that
      // binding, not the raw view.
      GeneralOverviewBinding binding_questionnaireListListLayout = GeneralOverviewBinding.bind(questionnaireListListLayout);

      return new FragmentQuestionnaireListBinding((ConstraintLayout) rootView,
          binding_questionnaireListListLayout);
    }
    // A missing include gives a message ending in id/questionnaire_list_list_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
