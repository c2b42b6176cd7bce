/*
 * Binds the category heading row of the document list, which holds one TextView for the category
 * name under a ConstraintLayout root. Rows come either from inflate, which loads the layout and
 * hands it to bind, or from bind on an existing view.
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

public final class ElementDocumentListCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView documentListElementCategoryName;

  private ElementDocumentListCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView documentListElementCategoryName) {
    this.rootView = rootView;
    this.documentListElementCategoryName = documentListElementCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementDocumentListCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementDocumentListCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it while
    // still returning the row for bind.
    View root = inflater.inflate(R.layout.element_document_list_category, parent, false);
    // Attaching requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementDocumentListCategoryBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The lookup covers views under rootView. If the name TextView is absent, the break skips
      // the constructor and the code below reports the id.
      id = R.id.document_list_element_category_name;
      TextView documentListElementCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (documentListElementCategoryName == null) {
        break missingId;
      }

      return new ElementDocumentListCategoryBinding((ConstraintLayout) rootView,
          documentListElementCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
