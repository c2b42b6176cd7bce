/*
 * Binds the fragment_leads_start layout, keeping the root ConstraintLayout plus one Button and
 * three TextViews as final fields that callers read directly. inflate builds the tree from the
 * layout resource, optionally attaches it, and passes it to bind. bind finds the four children by
 * id in a fixed order and constructs the binding only once all four are found. Otherwise it throws
 * a NullPointerException carrying the resource name of the first one missing.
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

public final class FragmentLeadsStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button leadsStartCreateButton;

  @NonNull
  public final TextView leadsStartDescription;

  @NonNull
  public final TextView leadsStartHint;

  @NonNull
  public final TextView leadsStartTitle;

  private FragmentLeadsStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button leadsStartCreateButton, @NonNull TextView leadsStartDescription,
      @NonNull TextView leadsStartHint, @NonNull TextView leadsStartTitle) {
    this.rootView = rootView;
    this.leadsStartCreateButton = leadsStartCreateButton;
    this.leadsStartDescription = leadsStartDescription;
    this.leadsStartHint = leadsStartHint;
    this.leadsStartTitle = leadsStartTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadsStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadsStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the root pick up that container's layout params, while attachToRoot
    // stays false so the addView below is the only place it is attached; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_leads_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadsStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If leads_start_title alone is absent, the first three lookups succeed, id is left at
    // R.id.leads_start_title, and the break skips the return.
    missingId: {
      id = R.id.leads_start_create_button;
      Button leadsStartCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (leadsStartCreateButton == null) {
        break missingId;
      }

      id = R.id.leads_start_description;
      TextView leadsStartDescription = ViewBindings.findChildViewById(rootView, id);
      if (leadsStartDescription == null) {
        break missingId;
      }

      id = R.id.leads_start_hint;
      TextView leadsStartHint = ViewBindings.findChildViewById(rootView, id);
      if (leadsStartHint == null) {
        break missingId;
      }

      id = R.id.leads_start_title;
      TextView leadsStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (leadsStartTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a ConstraintLayout.
      return new FragmentLeadsStartBinding((ConstraintLayout) rootView, leadsStartCreateButton,
          leadsStartDescription, leadsStartHint, leadsStartTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
