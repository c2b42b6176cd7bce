/*
 * Inflates the fragment_task_form layout and resolves seventeen required children into final
 * fields: buttons, labels, text inputs, an image view and a ConstraintLayout Group. bind walks the
 * IDs in a fixed order, keeps the current ID in a local variable, and at the first missing view
 * leaves the labeled block to throw with that view's resource name. Only a complete set reaches
 * the private constructor, so every field of a live binding is non-null.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentTaskFormBinding implements ViewBinding {
  /**
   * Root of the inflated form; getRoot returns it, and bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button taskFormAddPhotoButton;

  @NonNull
  public final Button taskFormAssignee;

  @NonNull
  public final TextView taskFormAssigneeTitle;

  @NonNull
  public final Button taskFormCategory;

  @NonNull
  public final TextView taskFormCategoryTitle;

  @NonNull
  public final Button taskFormCustomer;

  /**
   * A Group is a helper that refers to other views by ID rather than containing them; this field
   * holds only the helper, not the views it references.
   */
  @NonNull
  public final Group taskFormCustomerGroup;

  @NonNull
  public final TextView taskFormCustomerTitle;

  /**
   * TextInputEditText is the editable field and TextInputLayout the material widget that shows
   * hint and error state; both kinds are bound as separate fields.
   */
  @NonNull
  public final TextInputEditText taskFormDescriptionTextInputEditText;

  @NonNull
  public final TextInputLayout taskFormDescriptionTextInputLayout;

  @NonNull
  public final TextView taskFormDueDate;

  @NonNull
  public final TextView taskFormDueDateTitle;

  @NonNull
  public final TextView taskFormDueTime;

  @NonNull
  public final ImageView taskFormPhotoImageView;

  @NonNull
  public final Button taskFormSendButton;

  @NonNull
  public final TextInputEditText taskFormTitleTextInputEditText;

  @NonNull
  public final TextInputLayout taskFormTitleTextInputLayout;

  /**
   * Seventeen view parameters follow the root; their order must match the argument list in bind,
   * because several share a type.
   */
  private FragmentTaskFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button taskFormAddPhotoButton, @NonNull Button taskFormAssignee,
      @NonNull TextView taskFormAssigneeTitle, @NonNull Button taskFormCategory,
      @NonNull TextView taskFormCategoryTitle, @NonNull Button taskFormCustomer,
      @NonNull Group taskFormCustomerGroup, @NonNull TextView taskFormCustomerTitle,
      @NonNull TextInputEditText taskFormDescriptionTextInputEditText,
      @NonNull TextInputLayout taskFormDescriptionTextInputLayout, @NonNull TextView taskFormDueDate,
      @NonNull TextView taskFormDueDateTitle, @NonNull TextView taskFormDueTime,
      @NonNull ImageView taskFormPhotoImageView, @NonNull Button taskFormSendButton,
      @NonNull TextInputEditText taskFormTitleTextInputEditText,
      @NonNull TextInputLayout taskFormTitleTextInputLayout) {
    this.rootView = rootView;
    this.taskFormAddPhotoButton = taskFormAddPhotoButton;
    this.taskFormAssignee = taskFormAssignee;
    this.taskFormAssigneeTitle = taskFormAssigneeTitle;
    this.taskFormCategory = taskFormCategory;
    this.taskFormCategoryTitle = taskFormCategoryTitle;
    this.taskFormCustomer = taskFormCustomer;
    this.taskFormCustomerGroup = taskFormCustomerGroup;
    this.taskFormCustomerTitle = taskFormCustomerTitle;
    this.taskFormDescriptionTextInputEditText = taskFormDescriptionTextInputEditText;
    this.taskFormDescriptionTextInputLayout = taskFormDescriptionTextInputLayout;
    this.taskFormDueDate = taskFormDueDate;
    this.taskFormDueDateTitle = taskFormDueDateTitle;
    this.taskFormDueTime = taskFormDueTime;
    this.taskFormPhotoImageView = taskFormPhotoImageView;
    this.taskFormSendButton = taskFormSendButton;
    this.taskFormTitleTextInputEditText = taskFormTitleTextInputEditText;
    this.taskFormTitleTextInputLayout = taskFormTitleTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskFormBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding from this overload is not attached to any container, and its root has no
    // LayoutParams from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the form's own root; the parent still shapes the
    // LayoutParams, and attaching below needs the parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_task_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before its lookup so that, when a break fires, id names exactly the view
   * that failed.
   */
  @NonNull
  public static FragmentTaskFormBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.task_form_add_photo_button;
      Button taskFormAddPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (taskFormAddPhotoButton == null) {
        break missingId;
      }

      id = R.id.task_form_assignee;
      Button taskFormAssignee = ViewBindings.findChildViewById(rootView, id);
      if (taskFormAssignee == null) {
        break missingId;
      }

      id = R.id.task_form_assignee_title;
      TextView taskFormAssigneeTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskFormAssigneeTitle == null) {
        break missingId;
      }

      id = R.id.task_form_category;
      Button taskFormCategory = ViewBindings.findChildViewById(rootView, id);
      if (taskFormCategory == null) {
        break missingId;
      }

      id = R.id.task_form_category_title;
      TextView taskFormCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskFormCategoryTitle == null) {
        break missingId;
      }

      id = R.id.task_form_customer;
      Button taskFormCustomer = ViewBindings.findChildViewById(rootView, id);
      if (taskFormCustomer == null) {
        break missingId;
      }

      // The Group is looked up like any other view, so a layout without it fails here even though
      // the Group draws nothing itself.
      id = R.id.task_form_customer_group;
      Group taskFormCustomerGroup = ViewBindings.findChildViewById(rootView, id);
      if (taskFormCustomerGroup == null) {
        break missingId;
      }

      id = R.id.task_form_customer_title;
      TextView taskFormCustomerTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskFormCustomerTitle == null) {
        break missingId;
      }

      // The description edit text is checked before the description layout, so if both are missing
      // the message names task_form_description_text_input_edit_text.
      id = R.id.task_form_description_text_input_edit_text;
      TextInputEditText taskFormDescriptionTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (taskFormDescriptionTextInputEditText == null) {
        break missingId;
      }

      id = R.id.task_form_description_text_input_layout;
      TextInputLayout taskFormDescriptionTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskFormDescriptionTextInputLayout == null) {
        break missingId;
      }

      id = R.id.task_form_due_date;
      TextView taskFormDueDate = ViewBindings.findChildViewById(rootView, id);
      if (taskFormDueDate == null) {
        break missingId;
      }

      id = R.id.task_form_due_date_title;
      TextView taskFormDueDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskFormDueDateTitle == null) {
        break missingId;
      }

      id = R.id.task_form_due_time;
      TextView taskFormDueTime = ViewBindings.findChildViewById(rootView, id);
      if (taskFormDueTime == null) {
        break missingId;
      }

      id = R.id.task_form_photo_image_view;
      ImageView taskFormPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (taskFormPhotoImageView == null) {
        break missingId;
      }

      id = R.id.task_form_send_button;
      Button taskFormSendButton = ViewBindings.findChildViewById(rootView, id);
      if (taskFormSendButton == null) {
        break missingId;
      }

      id = R.id.task_form_title_text_input_edit_text;
      TextInputEditText taskFormTitleTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (taskFormTitleTextInputEditText == null) {
        break missingId;
      }

      // Last check; reaching the constructor means all seventeen lookups returned non-null.
      id = R.id.task_form_title_text_input_layout;
      TextInputLayout taskFormTitleTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskFormTitleTextInputLayout == null) {
        break missingId;
      }

      // Arguments are positional, and six are TextView and five are Button, so swapping two of the
      // same type would still compile and bind the wrong widget to a field.
      return new FragmentTaskFormBinding((ConstraintLayout) rootView, taskFormAddPhotoButton,
          taskFormAssignee, taskFormAssigneeTitle, taskFormCategory, taskFormCategoryTitle,
          taskFormCustomer, taskFormCustomerGroup, taskFormCustomerTitle,
          taskFormDescriptionTextInputEditText, taskFormDescriptionTextInputLayout, taskFormDueDate,
          taskFormDueDateTitle, taskFormDueTime, taskFormPhotoImageView, taskFormSendButton,
          taskFormTitleTextInputEditText, taskFormTitleTextInputLayout);
    }
    // Converts the failing ID to its package:type/entry name, for example one ending in
    // id/task_form_send_button when only the send button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
