/*
 * Binds an element_phonebook_entries row, whose one required child is the name text view. inflate
 * builds the view, and bind checks for that child and either returns the binding or throws.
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

public final class ElementPhonebookEntriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView phonebookEntriesElementName;

  private ElementPhonebookEntriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView phonebookEntriesElementName) {
    this.rootView = rootView;
    this.phonebookEntriesElementName = phonebookEntriesElementName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementPhonebookEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementPhonebookEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the row that parent's layout params without adding it;
    // the row is only attached when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.element_phonebook_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementPhonebookEntriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the only break leaves id equal to phonebook_entries_element_name, so
    // that is the one name the exception can report.
    missingId: {
      id = R.id.phonebook_entries_element_name;
      TextView phonebookEntriesElementName = ViewBindings.findChildViewById(rootView, id);
      if (phonebookEntriesElementName == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after the child was found, so a missing child
      // shows up first as NullPointerException and a wrong root type as ClassCastException.
      return new ElementPhonebookEntriesBinding((ConstraintLayout) rootView,
          phonebookEntriesElementName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
