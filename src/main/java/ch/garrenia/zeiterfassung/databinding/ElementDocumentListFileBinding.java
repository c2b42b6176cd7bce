/*
 * Binds a file row of the document list, holding three TextViews for description, name and size
 * under its ConstraintLayout root. inflate loads the layout and passes the row to bind, which
 * resolves the three ids in a fixed order. It stops at the first one not found and throws with
 * that id's resource name, so a binding exists only when all three views were found.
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

public final class ElementDocumentListFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView documentListElementFileDescription;

  @NonNull
  public final TextView documentListElementFileName;

  @NonNull
  public final TextView documentListElementFileSize;

  private ElementDocumentListFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView documentListElementFileDescription,
      @NonNull TextView documentListElementFileName,
      @NonNull TextView documentListElementFileSize) {
    this.rootView = rootView;
    this.documentListElementFileDescription = documentListElementFileDescription;
    this.documentListElementFileName = documentListElementFileName;
    this.documentListElementFileSize = documentListElementFileSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementDocumentListFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to build the root's layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementDocumentListFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row itself, which bind needs as its root.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.element_document_list_file, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementDocumentListFileBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id that was
    // missing, and later ids are never looked up.
    missingId: {
      id = R.id.document_list_element_file_description;
      TextView documentListElementFileDescription = ViewBindings.findChildViewById(rootView, id);
      if (documentListElementFileDescription == null) {
        break missingId;
      }

      id = R.id.document_list_element_file_name;
      TextView documentListElementFileName = ViewBindings.findChildViewById(rootView, id);
      if (documentListElementFileName == null) {
        break missingId;
      }

      id = R.id.document_list_element_file_size;
      TextView documentListElementFileSize = ViewBindings.findChildViewById(rootView, id);
      if (documentListElementFileSize == null) {
        break missingId;
      }

      return new ElementDocumentListFileBinding((ConstraintLayout) rootView,
          documentListElementFileDescription, documentListElementFileName,
          documentListElementFileSize);
    }
    // getResourceName turns the int id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
