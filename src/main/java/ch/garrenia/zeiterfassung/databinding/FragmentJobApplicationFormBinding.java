/*
 * Finds every view of the job application form layout once and keeps them in final fields, so
 * callers reach each input, list and button without searching the view tree again. Control enters
 * through one of the two inflate methods, which inflate the layout, optionally add it to a parent
 * and then hand the root to bind; bind can also be called directly on a view that is already
 * inflated. bind looks up 30 ids in a fixed order and throws at the first one it cannot find, so
 * an instance only exists when every field holds a view. The form pairs each text input layout
 * with its edit text, and has two document lists, each with an add button, plus a send button.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentJobApplicationFormBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the view it is given to
   * NestedScrollView, so binding a view of any other type fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * bind only locates the add, send and list views and sets no listeners or adapters on them, so
   * the caller must wire up all behaviour after binding.
   */
  @NonNull
  public final Button jobApplicationFormAddCvButton;

  @NonNull
  public final Button jobApplicationFormAddOtherDocumentsButton;

  @NonNull
  public final TextView jobApplicationFormAddressTitleTextView;

  /**
   * Text fields come as an edit text plus its TextInputLayout, each stored separately: read the
   * entered text from the edit text, and use the layout for whatever the layout itself handles.
   */
  @NonNull
  public final TextInputEditText jobApplicationFormBirthDateTextInputEditText;

  @NonNull
  public final TextInputLayout jobApplicationFormBirthDateTextInputLayout;

  @NonNull
  public final TextView jobApplicationFormBirthDateTitleTextView;

  @NonNull
  public final TextInputEditText jobApplicationFormCityTextInputEditText;

  @NonNull
  public final TextInputLayout jobApplicationFormCityTextInputLayout;

  @NonNull
  public final TextView jobApplicationFormContactDetailsTitleTextView;

  /**
   * The background views are bound like any other view, so they must exist in the layout even when
   * only their children are used.
   */
  @NonNull
  public final ConstraintLayout jobApplicationFormCvBackground;

  /**
   * No adapter or layout manager is set here; until the caller attaches them, this list has
   * nothing to display.
   */
  @NonNull
  public final RecyclerView jobApplicationFormCvList;

  @NonNull
  public final TextView jobApplicationFormCvTitle;

  @NonNull
  public final TextView jobApplicationFormDocumentsTitleTextView;

  @NonNull
  public final TextInputEditText jobApplicationFormEmailAddressTextInputEditText;

  @NonNull
  public final TextInputLayout jobApplicationFormEmailAddressTextInputLayout;

  @NonNull
  public final TextInputEditText jobApplicationFormFamilyNameTextInputEditText;

  @NonNull
  public final TextInputLayout jobApplicationFormFamilyNameTextInputLayout;

  @NonNull
  public final TextInputEditText jobApplicationFormFirstNameTextInputEditText;

  @NonNull
  public final TextInputLayout jobApplicationFormFirstNameTextInputLayout;

  @NonNull
  public final TextView jobApplicationFormNameTitleTextView;

  @NonNull
  public final ConstraintLayout jobApplicationFormOtherDocumentsBackground;

  @NonNull
  public final RecyclerView jobApplicationFormOtherDocumentsList;

  @NonNull
  public final TextView jobApplicationFormOtherDocumentsTitle;

  @NonNull
  public final TextInputEditText jobApplicationFormPhoneNumberTextInputEditText;

  @NonNull
  public final TextInputLayout jobApplicationFormPhoneNumberTextInputLayout;

  @NonNull
  public final TextInputEditText jobApplicationFormPostalCodeTextInputEditText;

  @NonNull
  public final TextInputLayout jobApplicationFormPostalCodeTextInputLayout;

  @NonNull
  public final Button jobApplicationFormSendApplicationButton;

  @NonNull
  public final TextInputEditText jobApplicationFormStreetTextInputEditText;

  @NonNull
  public final TextInputLayout jobApplicationFormStreetTextInputLayout;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has just
   * found, which keeps every field non-null.
   */
  private FragmentJobApplicationFormBinding(@NonNull NestedScrollView rootView,
      @NonNull Button jobApplicationFormAddCvButton,
      @NonNull Button jobApplicationFormAddOtherDocumentsButton,
      @NonNull TextView jobApplicationFormAddressTitleTextView,
      @NonNull TextInputEditText jobApplicationFormBirthDateTextInputEditText,
      @NonNull TextInputLayout jobApplicationFormBirthDateTextInputLayout,
      @NonNull TextView jobApplicationFormBirthDateTitleTextView,
      @NonNull TextInputEditText jobApplicationFormCityTextInputEditText,
      @NonNull TextInputLayout jobApplicationFormCityTextInputLayout,
      @NonNull TextView jobApplicationFormContactDetailsTitleTextView,
      @NonNull ConstraintLayout jobApplicationFormCvBackground,
      @NonNull RecyclerView jobApplicationFormCvList, @NonNull TextView jobApplicationFormCvTitle,
      @NonNull TextView jobApplicationFormDocumentsTitleTextView,
      @NonNull TextInputEditText jobApplicationFormEmailAddressTextInputEditText,
      @NonNull TextInputLayout jobApplicationFormEmailAddressTextInputLayout,
      @NonNull TextInputEditText jobApplicationFormFamilyNameTextInputEditText,
      @NonNull TextInputLayout jobApplicationFormFamilyNameTextInputLayout,
      @NonNull TextInputEditText jobApplicationFormFirstNameTextInputEditText,
      @NonNull TextInputLayout jobApplicationFormFirstNameTextInputLayout,
      @NonNull TextView jobApplicationFormNameTitleTextView,
      @NonNull ConstraintLayout jobApplicationFormOtherDocumentsBackground,
      @NonNull RecyclerView jobApplicationFormOtherDocumentsList,
      @NonNull TextView jobApplicationFormOtherDocumentsTitle,
      @NonNull TextInputEditText jobApplicationFormPhoneNumberTextInputEditText,
      @NonNull TextInputLayout jobApplicationFormPhoneNumberTextInputLayout,
      @NonNull TextInputEditText jobApplicationFormPostalCodeTextInputEditText,
      @NonNull TextInputLayout jobApplicationFormPostalCodeTextInputLayout,
      @NonNull Button jobApplicationFormSendApplicationButton,
      @NonNull TextInputEditText jobApplicationFormStreetTextInputEditText,
      @NonNull TextInputLayout jobApplicationFormStreetTextInputLayout) {
    // Plain assignments in the same order as the parameters; the constructor does no checks of its
    // own because bind has already done them.
    this.rootView = rootView;
    this.jobApplicationFormAddCvButton = jobApplicationFormAddCvButton;
    this.jobApplicationFormAddOtherDocumentsButton = jobApplicationFormAddOtherDocumentsButton;
    this.jobApplicationFormAddressTitleTextView = jobApplicationFormAddressTitleTextView;
    this.jobApplicationFormBirthDateTextInputEditText = jobApplicationFormBirthDateTextInputEditText;
    this.jobApplicationFormBirthDateTextInputLayout = jobApplicationFormBirthDateTextInputLayout;
    this.jobApplicationFormBirthDateTitleTextView = jobApplicationFormBirthDateTitleTextView;
    this.jobApplicationFormCityTextInputEditText = jobApplicationFormCityTextInputEditText;
    this.jobApplicationFormCityTextInputLayout = jobApplicationFormCityTextInputLayout;
    this.jobApplicationFormContactDetailsTitleTextView = jobApplicationFormContactDetailsTitleTextView;
    this.jobApplicationFormCvBackground = jobApplicationFormCvBackground;
    this.jobApplicationFormCvList = jobApplicationFormCvList;
    this.jobApplicationFormCvTitle = jobApplicationFormCvTitle;
    this.jobApplicationFormDocumentsTitleTextView = jobApplicationFormDocumentsTitleTextView;
    this.jobApplicationFormEmailAddressTextInputEditText = jobApplicationFormEmailAddressTextInputEditText;
    this.jobApplicationFormEmailAddressTextInputLayout = jobApplicationFormEmailAddressTextInputLayout;
    this.jobApplicationFormFamilyNameTextInputEditText = jobApplicationFormFamilyNameTextInputEditText;
    this.jobApplicationFormFamilyNameTextInputLayout = jobApplicationFormFamilyNameTextInputLayout;
    this.jobApplicationFormFirstNameTextInputEditText = jobApplicationFormFirstNameTextInputEditText;
    this.jobApplicationFormFirstNameTextInputLayout = jobApplicationFormFirstNameTextInputLayout;
    this.jobApplicationFormNameTitleTextView = jobApplicationFormNameTitleTextView;
    this.jobApplicationFormOtherDocumentsBackground = jobApplicationFormOtherDocumentsBackground;
    this.jobApplicationFormOtherDocumentsList = jobApplicationFormOtherDocumentsList;
    this.jobApplicationFormOtherDocumentsTitle = jobApplicationFormOtherDocumentsTitle;
    this.jobApplicationFormPhoneNumberTextInputEditText = jobApplicationFormPhoneNumberTextInputEditText;
    this.jobApplicationFormPhoneNumberTextInputLayout = jobApplicationFormPhoneNumberTextInputLayout;
    this.jobApplicationFormPostalCodeTextInputEditText = jobApplicationFormPostalCodeTextInputEditText;
    this.jobApplicationFormPostalCodeTextInputLayout = jobApplicationFormPostalCodeTextInputLayout;
    this.jobApplicationFormSendApplicationButton = jobApplicationFormSendApplicationButton;
    this.jobApplicationFormStreetTextInputEditText = jobApplicationFormStreetTextInputEditText;
    this.jobApplicationFormStreetTextInputLayout = jobApplicationFormStreetTextInputLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same view on every call; add this to the screen or return it from the fragment.
    return rootView;
  }

  @NonNull
  public static FragmentJobApplicationFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout parameters from a parent and is
    // left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobApplicationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so that the call
    // returns the layout's own root rather than the parent; a non-null parent still supplies the
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_job_application_form, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    // Binding happens after the optional attach, so when bind throws for a missing view, the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentJobApplicationFormBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    // Labelled block: every lookup that fails breaks out to the error code after it, and only a
    // full pass reaches the return inside.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed and
      // can be named in the exception.
      id = R.id.job_application_form_add_cv_button;
      // findChildViewById searches the views below rootView and its result is cast to the declared
      // type, so a view with this id but another class fails with a ClassCastException rather than
      // being reported as missing.
      Button jobApplicationFormAddCvButton = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormAddCvButton == null) {
        break missingId;
      }

      id = R.id.job_application_form_add_other_documents_button;
      Button jobApplicationFormAddOtherDocumentsButton = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormAddOtherDocumentsButton == null) {
        break missingId;
      }

      id = R.id.job_application_form_address_title_text_view;
      TextView jobApplicationFormAddressTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormAddressTitleTextView == null) {
        break missingId;
      }

      id = R.id.job_application_form_birth_date_text_input_edit_text;
      // The edit text is found by its own id wherever it sits below rootView, without passing
      // through its TextInputLayout; both ids must be present in the layout.
      TextInputEditText jobApplicationFormBirthDateTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormBirthDateTextInputEditText == null) {
        break missingId;
      }

      id = R.id.job_application_form_birth_date_text_input_layout;
      TextInputLayout jobApplicationFormBirthDateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormBirthDateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.job_application_form_birth_date_title_text_view;
      TextView jobApplicationFormBirthDateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormBirthDateTitleTextView == null) {
        break missingId;
      }

      id = R.id.job_application_form_city_text_input_edit_text;
      TextInputEditText jobApplicationFormCityTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormCityTextInputEditText == null) {
        break missingId;
      }

      id = R.id.job_application_form_city_text_input_layout;
      TextInputLayout jobApplicationFormCityTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormCityTextInputLayout == null) {
        break missingId;
      }

      id = R.id.job_application_form_contact_details_title_text_view;
      TextView jobApplicationFormContactDetailsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormContactDetailsTitleTextView == null) {
        break missingId;
      }

      id = R.id.job_application_form_cv_background;
      ConstraintLayout jobApplicationFormCvBackground = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormCvBackground == null) {
        break missingId;
      }

      id = R.id.job_application_form_cv_list;
      // Lookups follow the alphabetical order of the field names, and only the first failure is
      // reported: if both the city and street views were missing, the message names only the city
      // edit text.
      RecyclerView jobApplicationFormCvList = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormCvList == null) {
        break missingId;
      }

      id = R.id.job_application_form_cv_title;
      TextView jobApplicationFormCvTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormCvTitle == null) {
        break missingId;
      }

      id = R.id.job_application_form_documents_title_text_view;
      TextView jobApplicationFormDocumentsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormDocumentsTitleTextView == null) {
        break missingId;
      }

      id = R.id.job_application_form_email_address_text_input_edit_text;
      TextInputEditText jobApplicationFormEmailAddressTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormEmailAddressTextInputEditText == null) {
        break missingId;
      }

      id = R.id.job_application_form_email_address_text_input_layout;
      TextInputLayout jobApplicationFormEmailAddressTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormEmailAddressTextInputLayout == null) {
        break missingId;
      }

      id = R.id.job_application_form_family_name_text_input_edit_text;
      TextInputEditText jobApplicationFormFamilyNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormFamilyNameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.job_application_form_family_name_text_input_layout;
      TextInputLayout jobApplicationFormFamilyNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormFamilyNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.job_application_form_first_name_text_input_edit_text;
      TextInputEditText jobApplicationFormFirstNameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormFirstNameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.job_application_form_first_name_text_input_layout;
      TextInputLayout jobApplicationFormFirstNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormFirstNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.job_application_form_name_title_text_view;
      TextView jobApplicationFormNameTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormNameTitleTextView == null) {
        break missingId;
      }

      id = R.id.job_application_form_other_documents_background;
      ConstraintLayout jobApplicationFormOtherDocumentsBackground = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormOtherDocumentsBackground == null) {
        break missingId;
      }

      id = R.id.job_application_form_other_documents_list;
      RecyclerView jobApplicationFormOtherDocumentsList = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormOtherDocumentsList == null) {
        break missingId;
      }

      id = R.id.job_application_form_other_documents_title;
      TextView jobApplicationFormOtherDocumentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormOtherDocumentsTitle == null) {
        break missingId;
      }

      id = R.id.job_application_form_phone_number_text_input_edit_text;
      TextInputEditText jobApplicationFormPhoneNumberTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormPhoneNumberTextInputEditText == null) {
        break missingId;
      }

      id = R.id.job_application_form_phone_number_text_input_layout;
      TextInputLayout jobApplicationFormPhoneNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormPhoneNumberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.job_application_form_postal_code_text_input_edit_text;
      TextInputEditText jobApplicationFormPostalCodeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormPostalCodeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.job_application_form_postal_code_text_input_layout;
      TextInputLayout jobApplicationFormPostalCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormPostalCodeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.job_application_form_send_application_button;
      Button jobApplicationFormSendApplicationButton = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormSendApplicationButton == null) {
        break missingId;
      }

      id = R.id.job_application_form_street_text_input_edit_text;
      TextInputEditText jobApplicationFormStreetTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormStreetTextInputEditText == null) {
        break missingId;
      }

      // Last of the 30 lookups; getting past this check means every view was found and the
      // constructor can run.
      id = R.id.job_application_form_street_text_input_layout;
      TextInputLayout jobApplicationFormStreetTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobApplicationFormStreetTextInputLayout == null) {
        break missingId;
      }

      // rootView is cast here and not checked; the layout's top element must be a
      // NestedScrollView.
      return new FragmentJobApplicationFormBinding((NestedScrollView) rootView,
          jobApplicationFormAddCvButton, jobApplicationFormAddOtherDocumentsButton,
          jobApplicationFormAddressTitleTextView, jobApplicationFormBirthDateTextInputEditText,
          jobApplicationFormBirthDateTextInputLayout, jobApplicationFormBirthDateTitleTextView,
          jobApplicationFormCityTextInputEditText, jobApplicationFormCityTextInputLayout,
          jobApplicationFormContactDetailsTitleTextView, jobApplicationFormCvBackground,
          jobApplicationFormCvList, jobApplicationFormCvTitle, jobApplicationFormDocumentsTitleTextView,
          jobApplicationFormEmailAddressTextInputEditText, jobApplicationFormEmailAddressTextInputLayout,
          jobApplicationFormFamilyNameTextInputEditText, jobApplicationFormFamilyNameTextInputLayout,
          jobApplicationFormFirstNameTextInputEditText, jobApplicationFormFirstNameTextInputLayout,
          jobApplicationFormNameTitleTextView, jobApplicationFormOtherDocumentsBackground,
          jobApplicationFormOtherDocumentsList, jobApplicationFormOtherDocumentsTitle,
          jobApplicationFormPhoneNumberTextInputEditText, jobApplicationFormPhoneNumberTextInputLayout,
          jobApplicationFormPostalCodeTextInputEditText, jobApplicationFormPostalCodeTextInputLayout,
          jobApplicationFormSendApplicationButton, jobApplicationFormStreetTextInputEditText,
          jobApplicationFormStreetTextInputLayout);
    }
    // Reached only through a break, when id is the first id that was not found; getResourceName
    // turns that number into a readable name such as one ending in
    // id/job_application_form_city_text_input_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
