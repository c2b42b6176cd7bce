/*
 * Binds the damage-report form held in a ScrollView root. It covers the title, description and
 * location inputs with their surrounding input layouts, a photo title, hint and image preview, and
 * buttons to add a photo and to send. bind resolves all eleven child ids in a fixed order and
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * id it could not find; both inflate overloads end in bind. Each edit text and its TextInputLayout
 * are separate lookups, so the layout must give both their ids.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDamageReportFormBinding implements ViewBinding {
  /**
   * The root is a ScrollView rather than a ConstraintLayout, so getRoot returns it with that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button damageReportFormAddPhotoButton;

  @NonNull
  public final TextInputEditText damageReportFormDescriptionTextInputEditText;

  @NonNull
  public final TextInputLayout damageReportFormDescriptionTextInputLayout;

  /**
   * Typed as AutoCompleteTextView, so the view under this id must be one or a subclass, otherwise
   * the lookup's implicit cast fails.
   */
  @NonNull
  public final AutoCompleteTextView damageReportFormLocationAutocompleteEditText;

  @NonNull
  public final TextInputLayout damageReportFormLocationTextInputLayout;

  @NonNull
  public final TextView damageReportFormPhotoHint;

  @NonNull
  public final ImageView damageReportFormPhotoImageView;

  @NonNull
  public final TextView damageReportFormPhotoTitle;

  @NonNull
  public final Button damageReportFormSendButton;

  @NonNull
  public final TextInputEditText damageReportFormTitleTextInputEditText;

  @NonNull
  public final TextInputLayout damageReportFormTitleTextInputLayout;

  private FragmentDamageReportFormBinding(@NonNull ScrollView rootView,
      @NonNull Button damageReportFormAddPhotoButton,
      @NonNull TextInputEditText damageReportFormDescriptionTextInputEditText,
      @NonNull TextInputLayout damageReportFormDescriptionTextInputLayout,
      @NonNull AutoCompleteTextView damageReportFormLocationAutocompleteEditText,
      @NonNull TextInputLayout damageReportFormLocationTextInputLayout,
      @NonNull TextView damageReportFormPhotoHint, @NonNull ImageView damageReportFormPhotoImageView,
      @NonNull TextView damageReportFormPhotoTitle, @NonNull Button damageReportFormSendButton,
      @NonNull TextInputEditText damageReportFormTitleTextInputEditText,
      @NonNull TextInputLayout damageReportFormTitleTextInputLayout) {
    this.rootView = rootView;
    this.damageReportFormAddPhotoButton = damageReportFormAddPhotoButton;
    this.damageReportFormDescriptionTextInputEditText = damageReportFormDescriptionTextInputEditText;
    this.damageReportFormDescriptionTextInputLayout = damageReportFormDescriptionTextInputLayout;
    this.damageReportFormLocationAutocompleteEditText = damageReportFormLocationAutocompleteEditText;
    this.damageReportFormLocationTextInputLayout = damageReportFormLocationTextInputLayout;
    this.damageReportFormPhotoHint = damageReportFormPhotoHint;
    this.damageReportFormPhotoImageView = damageReportFormPhotoImageView;
    this.damageReportFormPhotoTitle = damageReportFormPhotoTitle;
    this.damageReportFormSendButton = damageReportFormSendButton;
    this.damageReportFormTitleTextInputEditText = damageReportFormTitleTextInputEditText;
    this.damageReportFormTitleTextInputLayout = damageReportFormTitleTextInputLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload for callers without a container: no parent layout params and no attaching.
   */
  @NonNull
  public static FragmentDamageReportFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDamageReportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only used for layout params here; attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_damage_report_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDamageReportFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical field order and id is set before each one, so with both the
      // photo button and the send button missing, the message names only the photo button's id.
      id = R.id.damage_report_form_add_photo_button;
      Button damageReportFormAddPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (damageReportFormAddPhotoButton == null) {
        break missingId;
      }

      id = R.id.damage_report_form_description_text_input_edit_text;
      // findChildViewById is generic, so its result is assigned straight to TextInputEditText; a
      // view of another class under this id fails with ClassCastException here.
      TextInputEditText damageReportFormDescriptionTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (damageReportFormDescriptionTextInputEditText == null) {
        break missingId;
      }

      id = R.id.damage_report_form_description_text_input_layout;
      TextInputLayout damageReportFormDescriptionTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (damageReportFormDescriptionTextInputLayout == null) {
        break missingId;
      }

      id = R.id.damage_report_form_location_autocomplete_edit_text;
      AutoCompleteTextView damageReportFormLocationAutocompleteEditText = ViewBindings.findChildViewById(rootView, id);
      if (damageReportFormLocationAutocompleteEditText == null) {
        break missingId;
      }

      id = R.id.damage_report_form_location_text_input_layout;
      TextInputLayout damageReportFormLocationTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (damageReportFormLocationTextInputLayout == null) {
        break missingId;
      }

      id = R.id.damage_report_form_photo_hint;
      TextView damageReportFormPhotoHint = ViewBindings.findChildViewById(rootView, id);
      if (damageReportFormPhotoHint == null) {
        break missingId;
      }

      // The preview image view is required just like the text fields; a layout lacking it fails at
      // this step.
      id = R.id.damage_report_form_photo_image_view;
      ImageView damageReportFormPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (damageReportFormPhotoImageView == null) {
        break missingId;
      }

      id = R.id.damage_report_form_photo_title;
      TextView damageReportFormPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (damageReportFormPhotoTitle == null) {
        break missingId;
      }

      id = R.id.damage_report_form_send_button;
      Button damageReportFormSendButton = ViewBindings.findChildViewById(rootView, id);
      if (damageReportFormSendButton == null) {
        break missingId;
      }

      id = R.id.damage_report_form_title_text_input_edit_text;
      TextInputEditText damageReportFormTitleTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (damageReportFormTitleTextInputEditText == null) {
        break missingId;
      }

      // Last lookup; getting past it means all eleven views were found.
      id = R.id.damage_report_form_title_text_input_layout;
      TextInputLayout damageReportFormTitleTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (damageReportFormTitleTextInputLayout == null) {
        break missingId;
      }

      // The cast to ScrollView fails with ClassCastException if the layout root is of another
      // type. The argument order must follow the private constructor's parameter order, since
      // several neighbours share a type and a swap would still compile.
      return new FragmentDamageReportFormBinding((ScrollView) rootView,
          damageReportFormAddPhotoButton, damageReportFormDescriptionTextInputEditText,
          damageReportFormDescriptionTextInputLayout, damageReportFormLocationAutocompleteEditText,
          damageReportFormLocationTextInputLayout, damageReportFormPhotoHint,
          damageReportFormPhotoImageView, damageReportFormPhotoTitle, damageReportFormSendButton,
          damageReportFormTitleTextInputEditText, damageReportFormTitleTextInputLayout);
    }
    // Reached only by a break; getResourceName turns the last id tried into its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
