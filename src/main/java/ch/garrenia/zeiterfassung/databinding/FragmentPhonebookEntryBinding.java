/*
 * Wraps the fragment_phonebook_entry layout in an object exposing a details RecyclerView and a
 * name TextView. inflate builds the tree and passes its root to bind. bind looks up both ids in
 * order and returns an instance only when both are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

public final class FragmentPhonebookEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView phonebookEntryDetailsRecyclerView;

  @NonNull
  public final TextView phonebookEntryNameTextView;

  private FragmentPhonebookEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView phonebookEntryDetailsRecyclerView,
      @NonNull TextView phonebookEntryNameTextView) {
    this.rootView = rootView;
    this.phonebookEntryDetailsRecyclerView = phonebookEntryDetailsRecyclerView;
    this.phonebookEntryNameTextView = phonebookEntryNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhonebookEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonebookEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phonebook_entry, parent, false);
    // attachToParent true needs a non-null parent, since the detached root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhonebookEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The details list is searched for first, so when both views are absent, the message names
      // phonebook_entry_details_recycler_view.
      id = R.id.phonebook_entry_details_recycler_view;
      RecyclerView phonebookEntryDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (phonebookEntryDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.phonebook_entry_name_text_view;
      TextView phonebookEntryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (phonebookEntryNameTextView == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout shows up as
      // ClassCastException only after both children were found.
      return new FragmentPhonebookEntryBinding((ConstraintLayout) rootView,
          phonebookEntryDetailsRecyclerView, phonebookEntryNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
