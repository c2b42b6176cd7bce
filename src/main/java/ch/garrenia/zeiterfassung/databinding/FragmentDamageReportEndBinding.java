/*
 * Binds the damage-report end layout's confirm button, description and title to final fields under
 * a ConstraintLayout root. bind resolves the three ids in a fixed order and either returns a
 * binding with all fields set or throws a NullPointerException naming the first id not found. Both
 * inflate overloads go through it.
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

public final class FragmentDamageReportEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button damageReportEndConfirmButton;

  @NonNull
  public final TextView damageReportEndDescription;

  @NonNull
  public final TextView damageReportEndTitle;

  private FragmentDamageReportEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button damageReportEndConfirmButton,
      @NonNull TextView damageReportEndDescription, @NonNull TextView damageReportEndTitle) {
    this.rootView = rootView;
    this.damageReportEndConfirmButton = damageReportEndConfirmButton;
    this.damageReportEndDescription = damageReportEndDescription;
    this.damageReportEndTitle = damageReportEndTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDamageReportEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDamageReportEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; with attachToParent true the root is
    // added by the next step, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_damage_report_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDamageReportEndBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still names the view that
      // failed; with the button absent, the message names the button's id.
      id = R.id.damage_report_end_confirm_button;
      Button damageReportEndConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (damageReportEndConfirmButton == null) {
        break missingId;
      }

      id = R.id.damage_report_end_description;
      TextView damageReportEndDescription = ViewBindings.findChildViewById(rootView, id);
      if (damageReportEndDescription == null) {
        break missingId;
      }

      id = R.id.damage_report_end_title;
      TextView damageReportEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (damageReportEndTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout root is
      // another view type.
      return new FragmentDamageReportEndBinding((ConstraintLayout) rootView,
          damageReportEndConfirmButton, damageReportEndDescription, damageReportEndTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
