/*
 * Wraps the fragment_phonebook_entries layout. The root doubles as phonebookEntriesBackground, and
 * bind finds the no-data child, the entries RecyclerView, the search field and its TextInputLayout
 * by id. inflate creates the tree and passes the root to bind. bind checks the four ids in a fixed
 * order, wraps the no-data child in LayoutNoDataAvailableBinding, and throws for the first missing
 * id. The search field and its layout are each searched for from the root, not one through the
 * other.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.KeyboardEditText;
import ch.garrenia.zeiterfassung.R;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPhonebookEntriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under a second name; it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout phonebookEntriesBackground;

  /**
   * Nested binding built from the no-data child, so its inner views are reached through this
   * field.
   */
  @NonNull
  public final LayoutNoDataAvailableBinding phonebookEntriesNoDataLayout;

  @NonNull
  public final RecyclerView phonebookEntriesRecyclerView;

  /**
   * Typed as KeyboardEditText, so the view under that id must be of that class, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final KeyboardEditText phonebookEntriesSearchTextInputEditText;

  @NonNull
  public final TextInputLayout phonebookEntriesSearchTextInputLayout;

  private FragmentPhonebookEntriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout phonebookEntriesBackground,
      @NonNull LayoutNoDataAvailableBinding phonebookEntriesNoDataLayout,
      @NonNull RecyclerView phonebookEntriesRecyclerView,
      @NonNull KeyboardEditText phonebookEntriesSearchTextInputEditText,
      @NonNull TextInputLayout phonebookEntriesSearchTextInputLayout) {
    this.rootView = rootView;
    this.phonebookEntriesBackground = phonebookEntriesBackground;
    this.phonebookEntriesNoDataLayout = phonebookEntriesNoDataLayout;
    this.phonebookEntriesRecyclerView = phonebookEntriesRecyclerView;
    this.phonebookEntriesSearchTextInputEditText = phonebookEntriesSearchTextInputEditText;
    this.phonebookEntriesSearchTextInputLayout = phonebookEntriesSearchTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhonebookEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonebookEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phonebook_entries, parent, false);
    // Requires a non-null parent when attachToParent is true, because the root is inflated
    // detached and then added here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhonebookEntriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast happens before any id lookup, so a root of another type fails here with
      // ClassCastException ahead of every missing-view check.
      ConstraintLayout phonebookEntriesBackground = (ConstraintLayout) rootView;

      id = R.id.phonebook_entries_no_data_layout;
      View phonebookEntriesNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (phonebookEntriesNoDataLayout == null) {
        break missingId;
      }
      // The nested bind runs before the list and search lookups, so anything it throws stops bind
      // before those ids are checked.
      LayoutNoDataAvailableBinding binding_phonebookEntriesNoDataLayout = LayoutNoDataAvailableBinding.bind(phonebookEntriesNoDataLayout);

      id = R.id.phonebook_entries_recycler_view;
      RecyclerView phonebookEntriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (phonebookEntriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.phonebook_entries_search_text_input_edit_text;
      KeyboardEditText phonebookEntriesSearchTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (phonebookEntriesSearchTextInputEditText == null) {
        break missingId;
      }

      id = R.id.phonebook_entries_search_text_input_layout;
      // The TextInputLayout is found independently of the edit text. Both must exist under the
      // root, whatever their nesting in the layout.
      TextInputLayout phonebookEntriesSearchTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phonebookEntriesSearchTextInputLayout == null) {
        break missingId;
      }

      return new FragmentPhonebookEntriesBinding((ConstraintLayout) rootView,
          phonebookEntriesBackground, binding_phonebookEntriesNoDataLayout,
          phonebookEntriesRecyclerView, phonebookEntriesSearchTextInputEditText,
          phonebookEntriesSearchTextInputLayout);
    }
    // id is the last constant assigned before the break. For example, with the list present but
    // the search field absent, the message carries the resource name of
    // phonebook_entries_search_text_input_edit_text, and the TextInputLayout is never searched
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
