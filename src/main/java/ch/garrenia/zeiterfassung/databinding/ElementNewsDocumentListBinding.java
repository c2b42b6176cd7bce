/*
 * Wraps one inflated element_news_document_list row and exposes its description, file name and
 * file size text views as fields, so callers need no lookups of their own. Both inflate overloads
 * end in bind, and bind is the only place an instance is built. bind resolves the three children
 * in a fixed order and either returns a complete binding or throws. An instance holds only these
 * views and never replaces them.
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

public final class ElementNewsDocumentListBinding implements ViewBinding {
  /**
   * Root of the row; getRoot returns this same object, and bind fills it by casting the View it
   * was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newsDocumentListElementDescription;

  @NonNull
  public final TextView newsDocumentListElementFileName;

  @NonNull
  public final TextView newsDocumentListElementFileSize;

  private ElementNewsDocumentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newsDocumentListElementDescription,
      @NonNull TextView newsDocumentListElementFileName,
      @NonNull TextView newsDocumentListElementFileSize) {
    this.rootView = rootView;
    this.newsDocumentListElementDescription = newsDocumentListElementDescription;
    this.newsDocumentListElementFileName = newsDocumentListElementFileName;
    this.newsDocumentListElementFileSize = newsDocumentListElementFileSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row gets no parent-derived layout params and is not attached;
   * the caller must add it to a container.
   */
  @NonNull
  public static ElementNewsDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementNewsDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only supplies layout params here,
    // and attaching is left to addView below, so a true flag with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.element_news_document_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementNewsDocumentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first absent
    // child; for example, if only the file name view is missing, id holds
    // news_document_list_element_file_name.
    missingId: {
      id = R.id.news_document_list_element_description;
      TextView newsDocumentListElementDescription = ViewBindings.findChildViewById(rootView, id);
      if (newsDocumentListElementDescription == null) {
        break missingId;
      }

      id = R.id.news_document_list_element_file_name;
      TextView newsDocumentListElementFileName = ViewBindings.findChildViewById(rootView, id);
      if (newsDocumentListElementFileName == null) {
        break missingId;
      }

      id = R.id.news_document_list_element_file_size;
      TextView newsDocumentListElementFileSize = ViewBindings.findChildViewById(rootView, id);
      if (newsDocumentListElementFileSize == null) {
        break missingId;
      }

      return new ElementNewsDocumentListBinding((ConstraintLayout) rootView,
          newsDocumentListElementDescription, newsDocumentListElementFileName,
          newsDocumentListElementFileSize);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; the
    // failure is a NullPointerException rather than a resource error, so callers catching by type
    // must expect that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
