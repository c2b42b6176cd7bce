/*
 * Binds an element_phonebook_entry_detail row made of a label text view and a value text view.
 * inflate creates the row and passes it to bind, which looks up the label first and then the text.
 * It returns a binding holding both views, or throws naming the first one it could not find.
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

public final class ElementPhonebookEntryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView phonebookEntryDetailElementLabel;

  @NonNull
  public final TextView phonebookEntryDetailElementText;

  private ElementPhonebookEntryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView phonebookEntryDetailElementLabel,
      @NonNull TextView phonebookEntryDetailElementText) {
    this.rootView = rootView;
    this.phonebookEntryDetailElementLabel = phonebookEntryDetailElementLabel;
    this.phonebookEntryDetailElementText = phonebookEntryDetailElementText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementPhonebookEntryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes lose their parent-based params; the
    // returned row is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementPhonebookEntryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, whatever attachToParent says, so the inflater never attaches
    // the row; attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.element_phonebook_entry_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementPhonebookEntryDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label is checked before the text, so a layout lacking both reports
    // phonebook_entry_detail_element_label; fixing that alone would then surface
    // phonebook_entry_detail_element_text on the next bind.
    missingId: {
      id = R.id.phonebook_entry_detail_element_label;
      TextView phonebookEntryDetailElementLabel = ViewBindings.findChildViewById(rootView, id);
      if (phonebookEntryDetailElementLabel == null) {
        break missingId;
      }

      id = R.id.phonebook_entry_detail_element_text;
      TextView phonebookEntryDetailElementText = ViewBindings.findChildViewById(rootView, id);
      if (phonebookEntryDetailElementText == null) {
        break missingId;
      }

      // The cast of rootView happens only after both lookups succeed, so the exception type tells
      // a missing child apart from a root of the wrong class.
      return new ElementPhonebookEntryDetailBinding((ConstraintLayout) rootView,
          phonebookEntryDetailElementLabel, phonebookEntryDetailElementText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the resource name of the id that failed, resolved through the root's
    // Resources at the moment of failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
