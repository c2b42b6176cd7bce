/*
 * Binds the three views of the absence-success layout (a confirm button, a description and a
 * title) to final fields under a ConstraintLayout root. Both inflate overloads end in bind.
 * Callers can also pass a root they already hold straight to bind. bind looks up each view by id
 * and either builds the binding or throws a NullPointerException naming the first id it could not
 * find, so a returned instance never holds a null view.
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

public final class FragmentAbsenceSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button absenceSuccessConfirmButton;

  @NonNull
  public final TextView absenceSuccessDescription;

  @NonNull
  public final TextView absenceSuccessTitle;

  private FragmentAbsenceSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button absenceSuccessConfirmButton, @NonNull TextView absenceSuccessDescription,
      @NonNull TextView absenceSuccessTitle) {
    this.rootView = rootView;
    this.absenceSuccessConfirmButton = absenceSuccessConfirmButton;
    this.absenceSuccessDescription = absenceSuccessDescription;
    this.absenceSuccessTitle = absenceSuccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentAbsenceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbsenceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive layout params from it
    // while leaving attaching to the next step; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_absence_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbsenceSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before testing, so a break leaves the id of the missing
    // view there; if only the description is absent, the message names the description's resource.
    missingId: {
      id = R.id.absence_success_confirm_button;
      Button absenceSuccessConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (absenceSuccessConfirmButton == null) {
        break missingId;
      }

      id = R.id.absence_success_description;
      TextView absenceSuccessDescription = ViewBindings.findChildViewById(rootView, id);
      if (absenceSuccessDescription == null) {
        break missingId;
      }

      id = R.id.absence_success_title;
      TextView absenceSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (absenceSuccessTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new FragmentAbsenceSuccessBinding((ConstraintLayout) rootView,
          absenceSuccessConfirmButton, absenceSuccessDescription, absenceSuccessTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
