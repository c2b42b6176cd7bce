/*
 * Binds the file row of the document explorer list, which shows a file's name, size and
 * description in three TextViews under a ConstraintLayout root. inflate loads the row layout and
 * passes the result to bind. bind looks up the three views in turn and either builds the binding
 * with all of them or throws, naming the first one that is absent. The fields are final, so a
 * binding keeps pointing at the views it was built with.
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

public final class ElementDocumentExplorerListFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView documentExplorerListElementFileDescription;

  @NonNull
  public final TextView documentExplorerListElementFileName;

  @NonNull
  public final TextView documentExplorerListElementFileSize;

  private ElementDocumentExplorerListFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView documentExplorerListElementFileDescription,
      @NonNull TextView documentExplorerListElementFileName,
      @NonNull TextView documentExplorerListElementFileSize) {
    this.rootView = rootView;
    this.documentExplorerListElementFileDescription = documentExplorerListElementFileDescription;
    this.documentExplorerListElementFileName = documentExplorerListElementFileName;
    this.documentExplorerListElementFileSize = documentExplorerListElementFileSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementDocumentExplorerListFileBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the row's root layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementDocumentExplorerListFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the row rather than the parent.
    // Attaching, if asked for, comes next.
    View root = inflater.inflate(R.layout.element_document_explorer_list_file, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementDocumentExplorerListFileBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in the order description, name, size, and the first one missing sets id and ends
    // the block. Example: with name and size both absent, the exception reports the name id only.
    missingId: {
      id = R.id.document_explorer_list_element_file_description;
      TextView documentExplorerListElementFileDescription = ViewBindings.findChildViewById(rootView, id);
      if (documentExplorerListElementFileDescription == null) {
        break missingId;
      }

      id = R.id.document_explorer_list_element_file_name;
      TextView documentExplorerListElementFileName = ViewBindings.findChildViewById(rootView, id);
      if (documentExplorerListElementFileName == null) {
        break missingId;
      }

      id = R.id.document_explorer_list_element_file_size;
      TextView documentExplorerListElementFileSize = ViewBindings.findChildViewById(rootView, id);
      if (documentExplorerListElementFileSize == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every lookup passed.
      return new ElementDocumentExplorerListFileBinding((ConstraintLayout) rootView,
          documentExplorerListElementFileDescription, documentExplorerListElementFileName,
          documentExplorerListElementFileSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
