/*
 * Binds the searchable dialog layout, exposing a recycler view, a TextInputLayout, and the
 * project's KeyboardEditText. inflate creates the tree from R.layout.searchable_dialog and passes
 * it to bind. bind resolves the recycler view first, then the edit text, then its layout, and
 * throws naming the first id it cannot find. A returned binding always has all three views.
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

/**
 * {@link ViewBinding} for {@code R.layout.searchable_dialog}
 */
public final class SearchableDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The recycler view with the id: searchable_dialog_recycler_view.
   */
  @NonNull
  public final RecyclerView searchableDialogRecyclerView;

  /**
   * The keyboard edit text with the id: searchable_dialog_search_text_input_edit_text.
   */
  @NonNull
  public final KeyboardEditText searchableDialogSearchTextInputEditText;

  /**
   * The text input layout with the id: searchable_dialog_search_text_input_layout.
   */
  @NonNull
  public final TextInputLayout searchableDialogSearchTextInputLayout;

  private SearchableDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView searchableDialogRecyclerView,
      @NonNull KeyboardEditText searchableDialogSearchTextInputEditText,
      @NonNull TextInputLayout searchableDialogSearchTextInputLayout) {
    this.rootView = rootView;
    this.searchableDialogRecyclerView = searchableDialogRecyclerView;
    this.searchableDialogSearchTextInputEditText = searchableDialogSearchTextInputEditText;
    this.searchableDialogSearchTextInputLayout = searchableDialogSearchTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the dialog layout itself. That root is what
    // bind and getRoot work with.
    View root = inflater.inflate(R.layout.searchable_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchableDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchable_dialog_recycler_view;
      // Checked first, so the recycler view's id is the one reported when several views are
      // absent.
      RecyclerView searchableDialogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchableDialogRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchable_dialog_search_text_input_edit_text;
      // Assignment to KeyboardEditText inserts a cast. A view with this id of another class throws
      // ClassCastException instead of the missing-id exception.
      KeyboardEditText searchableDialogSearchTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchableDialogSearchTextInputEditText == null) {
        break missingId;
      }

      id = R.id.searchable_dialog_search_text_input_layout;
      // Found by its own id below rootView, independent of where the edit text sits, so each of
      // the two lookups can fail separately.
      TextInputLayout searchableDialogSearchTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchableDialogSearchTextInputLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. The root itself must be a ConstraintLayout
      // for this cast to pass.
      return new SearchableDialogBinding((ConstraintLayout) rootView,
          searchableDialogRecyclerView, searchableDialogSearchTextInputEditText,
          searchableDialogSearchTextInputLayout);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
