/*
 * Binds the damage-report start layout: a create button, a description and a title under a
 * ConstraintLayout root. Callers either inflate, which passes the new root to bind, or call bind
 * on a root they already have. bind checks the button, description and title ids in that order and
 * throws as soon as one is missing, naming it.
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

public final class FragmentDamageReportStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button damageReportStartCreateButton;

  @NonNull
  public final TextView damageReportStartDescription;

  @NonNull
  public final TextView damageReportStartTitle;

  private FragmentDamageReportStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button damageReportStartCreateButton,
      @NonNull TextView damageReportStartDescription, @NonNull TextView damageReportStartTitle) {
    this.rootView = rootView;
    this.damageReportStartCreateButton = damageReportStartCreateButton;
    this.damageReportStartDescription = damageReportStartDescription;
    this.damageReportStartTitle = damageReportStartTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDamageReportStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and stays unattached; the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDamageReportStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back for bind; if attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_damage_report_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDamageReportStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.damage_report_start_create_button;
      // findChildViewById is generic, so the result is assigned as a Button directly, and a view
      // of another type under this id fails with ClassCastException.
      Button damageReportStartCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (damageReportStartCreateButton == null) {
        break missingId;
      }

      id = R.id.damage_report_start_description;
      TextView damageReportStartDescription = ViewBindings.findChildViewById(rootView, id);
      if (damageReportStartDescription == null) {
        break missingId;
      }

      id = R.id.damage_report_start_title;
      TextView damageReportStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (damageReportStartTitle == null) {
        break missingId;
      }

      // Only reached once all three lookups found a view, so no field of the returned binding is
      // null.
      return new FragmentDamageReportStartBinding((ConstraintLayout) rootView,
          damageReportStartCreateButton, damageReportStartDescription, damageReportStartTitle);
    }
    // Only reached via a break; id holds the last id tried, and getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
