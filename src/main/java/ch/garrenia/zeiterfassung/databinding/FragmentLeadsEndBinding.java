/*
 * Gives code typed access to the root ConstraintLayout of the fragment_leads_end layout and to its
 * one Button and three TextViews, so callers avoid repeated id lookups. Both inflate overloads
 * build the view tree and hand it to bind. bind looks each child up by id, stops with a
 * NullPointerException naming the first id it cannot find, and otherwise returns a new instance.
 * All references are final, so an instance stays tied to the single tree it was bound to.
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

public final class FragmentLeadsEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button leadsEndConfirmButton;

  @NonNull
  public final TextView leadsEndDescription;

  @NonNull
  public final TextView leadsEndHint;

  @NonNull
  public final TextView leadsEndTitle;

  private FragmentLeadsEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button leadsEndConfirmButton, @NonNull TextView leadsEndDescription,
      @NonNull TextView leadsEndHint, @NonNull TextView leadsEndTitle) {
    this.rootView = rootView;
    this.leadsEndConfirmButton = leadsEndConfirmButton;
    this.leadsEndDescription = leadsEndDescription;
    this.leadsEndHint = leadsEndHint;
    this.leadsEndTitle = leadsEndTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadsEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without a container's layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadsEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand below; that call needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_leads_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadsEndBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first absent view in this
    // order. For example, with the button found but leads_end_description absent, the exception
    // message ends in id/leads_end_description.
    missingId: {
      id = R.id.leads_end_confirm_button;
      Button leadsEndConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (leadsEndConfirmButton == null) {
        break missingId;
      }

      id = R.id.leads_end_description;
      TextView leadsEndDescription = ViewBindings.findChildViewById(rootView, id);
      if (leadsEndDescription == null) {
        break missingId;
      }

      id = R.id.leads_end_hint;
      TextView leadsEndHint = ViewBindings.findChildViewById(rootView, id);
      if (leadsEndHint == null) {
        break missingId;
      }

      id = R.id.leads_end_title;
      TextView leadsEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (leadsEndTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentLeadsEndBinding((ConstraintLayout) rootView, leadsEndConfirmButton,
          leadsEndDescription, leadsEndHint, leadsEndTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
