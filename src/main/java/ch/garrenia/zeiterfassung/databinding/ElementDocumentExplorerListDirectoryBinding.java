/*
 * Binds the directory row of the document explorer list. It inflates the row layout, checks that
 * the name TextView is present and keeps that view next to the ConstraintLayout root. Both inflate
 * overloads end in bind, and bind can also take a view inflated elsewhere. getRoot hands back the
 * row so it can be added to a list.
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

public final class ElementDocumentExplorerListDirectoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView documentExplorerListElementDirectoryName;

  private ElementDocumentExplorerListDirectoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView documentExplorerListElementDirectoryName) {
    this.rootView = rootView;
    this.documentExplorerListElementDirectoryName = documentExplorerListElementDirectoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementDocumentExplorerListDirectoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementDocumentExplorerListDirectoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row itself, so bind sees the right root,
    // while the parent still supplies layout params. Attaching follows as a separate step.
    View root = inflater.inflate(R.layout.element_document_explorer_list_directory, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementDocumentExplorerListDirectoryBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.document_explorer_list_element_directory_name;
      TextView documentExplorerListElementDirectoryName = ViewBindings.findChildViewById(rootView, id);
      if (documentExplorerListElementDirectoryName == null) {
        break missingId;
      }

      return new ElementDocumentExplorerListDirectoryBinding((ConstraintLayout) rootView,
          documentExplorerListElementDirectoryName);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the missing
    // view's layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
