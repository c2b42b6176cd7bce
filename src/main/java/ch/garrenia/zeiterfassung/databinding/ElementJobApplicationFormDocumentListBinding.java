/*
 * Binds a document row in the job application form list: a TextView with the document name and an
 * ImageButton for deleting it, under a ConstraintLayout root. inflate loads the row layout and
 * passes it to bind, which looks up the delete button first and the name second. bind then returns
 * a binding with both views or throws with the id of the first one absent.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

public final class ElementJobApplicationFormDocumentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton jobApplicationFormDocumentElementDeleteButton;

  @NonNull
  public final TextView jobApplicationFormDocumentElementName;

  private ElementJobApplicationFormDocumentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton jobApplicationFormDocumentElementDeleteButton,
      @NonNull TextView jobApplicationFormDocumentElementName) {
    this.rootView = rootView;
    this.jobApplicationFormDocumentElementDeleteButton = jobApplicationFormDocumentElementDeleteButton;
    this.jobApplicationFormDocumentElementName = jobApplicationFormDocumentElementName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementJobApplicationFormDocumentListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the row is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementJobApplicationFormDocumentListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row itself rather than the parent, and that row is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.element_job_application_form_document_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementJobApplicationFormDocumentListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.job_application_form_document_element_delete_button;
      // The lookup is typed by the local variable. A view with this id that is not an ImageButton
      // fails with ClassCastException rather than the missing-view error.
      ImageButton jobApplicationFormDocumentElementDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormDocumentElementDeleteButton == null) {
        break missingId;
      }

      id = R.id.job_application_form_document_element_name;
      TextView jobApplicationFormDocumentElementName = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormDocumentElementName == null) {
        break missingId;
      }

      // Both views are known to exist here, so the root cast is the last step that can fail.
      return new ElementJobApplicationFormDocumentListBinding((ConstraintLayout) rootView,
          jobApplicationFormDocumentElementDeleteButton, jobApplicationFormDocumentElementName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
