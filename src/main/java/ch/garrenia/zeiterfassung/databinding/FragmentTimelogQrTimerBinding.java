/*
 * Wraps the QR timer screen's layout and gives typed access to its nine views, which are held in
 * final fields. Instances come only from bind, either directly or through inflate. bind looks up
 * each required id in a fixed order and stops at the first one that is missing. It then throws
 * with that view's resource name, so a returned binding never holds a null view. inflate builds
 * the view tree from R.layout.fragment_timelog_qr_timer, optionally attaches it to a parent, and
 * then hands the root to bind.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

/**
 * {@link ViewBinding} for {@code R.layout.fragment_timelog_qr_timer}
 */
public final class FragmentTimelogQrTimerBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept only so getRoot can return it. It is the same object that was
   * passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The text view with the id: timelog_qr_instruction_text_view.
   */
  @NonNull
  public final TextView timelogQrInstructionTextView;

  /**
   * The button with the id: timelog_qr_scan_qr_code_button.
   */
  @NonNull
  public final Button timelogQrScanQrCodeButton;

  /**
   * The text view with the id: timelog_qr_start_instructions_description_text_view.
   */
  @NonNull
  public final TextView timelogQrStartInstructionsDescriptionTextView;

  /**
   * The constraint layout with the id: timelog_qr_start_instructions_layout.
   */
  @NonNull
  public final ConstraintLayout timelogQrStartInstructionsLayout;

  /**
   * The text view with the id: timelog_qr_start_instructions_title_text_view.
   */
  @NonNull
  public final TextView timelogQrStartInstructionsTitleTextView;

  /**
   * The text view with the id: timelog_qr_state_text_view.
   */
  @NonNull
  public final TextView timelogQrStateTextView;

  /**
   * The chronometer with the id: timelog_qr_timer_chronometer.
   */
  @NonNull
  public final Chronometer timelogQrTimerChronometer;

  /**
   * The text view with the id: timelog_qr_timer_description_text_view.
   */
  @NonNull
  public final TextView timelogQrTimerDescriptionTextView;

  /**
   * The constraint layout with the id: timelog_qr_timer_layout.
   */
  @NonNull
  public final ConstraintLayout timelogQrTimerLayout;

  private FragmentTimelogQrTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView timelogQrInstructionTextView,
      @NonNull Button timelogQrScanQrCodeButton,
      @NonNull TextView timelogQrStartInstructionsDescriptionTextView,
      @NonNull ConstraintLayout timelogQrStartInstructionsLayout,
      @NonNull TextView timelogQrStartInstructionsTitleTextView,
      @NonNull TextView timelogQrStateTextView, @NonNull Chronometer timelogQrTimerChronometer,
      @NonNull TextView timelogQrTimerDescriptionTextView,
      @NonNull ConstraintLayout timelogQrTimerLayout) {
    this.rootView = rootView;
    this.timelogQrInstructionTextView = timelogQrInstructionTextView;
    this.timelogQrScanQrCodeButton = timelogQrScanQrCodeButton;
    this.timelogQrStartInstructionsDescriptionTextView = timelogQrStartInstructionsDescriptionTextView;
    this.timelogQrStartInstructionsLayout = timelogQrStartInstructionsLayout;
    this.timelogQrStartInstructionsTitleTextView = timelogQrStartInstructionsTitleTextView;
    this.timelogQrStateTextView = timelogQrStateTextView;
    this.timelogQrTimerChronometer = timelogQrTimerChronometer;
    this.timelogQrTimerDescriptionTextView = timelogQrTimerDescriptionTextView;
    this.timelogQrTimerLayout = timelogQrTimerLayout;
  }

  /**
   * Returns the exact view given to bind. After inflate, that is the layout's own root and not the
   * parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelogQrTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against any container.
    // Nothing is attached, and the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelogQrTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // attachToRoot stays false because inflate with true returns the parent instead of the layout
    // root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_timelog_qr_timer, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelogQrTimerBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried. After a break it therefore names the view that was not
    // found.
    int id;
    // Each break in this labeled block jumps straight to the throw below, skipping the
    // constructor. The checks run in the order written, so only the first missing view is
    // reported. For example, if both the scan button and the chronometer are absent, the break
    // comes right after the lookup at timelog_qr_scan_qr_code_button, and that id is reported.
    missingId: {
      id = R.id.timelog_qr_instruction_text_view;
      TextView timelogQrInstructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (timelogQrInstructionTextView == null) {
        break missingId;
      }

      id = R.id.timelog_qr_scan_qr_code_button;
      Button timelogQrScanQrCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (timelogQrScanQrCodeButton == null) {
        break missingId;
      }

      id = R.id.timelog_qr_start_instructions_description_text_view;
      TextView timelogQrStartInstructionsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (timelogQrStartInstructionsDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.timelog_qr_start_instructions_layout;
      ConstraintLayout timelogQrStartInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelogQrStartInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.timelog_qr_start_instructions_title_text_view;
      TextView timelogQrStartInstructionsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (timelogQrStartInstructionsTitleTextView == null) {
        break missingId;
      }

      id = R.id.timelog_qr_state_text_view;
      TextView timelogQrStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (timelogQrStateTextView == null) {
        break missingId;
      }

      id = R.id.timelog_qr_timer_chronometer;
      Chronometer timelogQrTimerChronometer = ViewBindings.findChildViewById(rootView, id);
      if (timelogQrTimerChronometer == null) {
        break missingId;
      }

      id = R.id.timelog_qr_timer_description_text_view;
      TextView timelogQrTimerDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (timelogQrTimerDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.timelog_qr_timer_layout;
      ConstraintLayout timelogQrTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelogQrTimerLayout == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new FragmentTimelogQrTimerBinding((ConstraintLayout) rootView,
          timelogQrInstructionTextView, timelogQrScanQrCodeButton,
          timelogQrStartInstructionsDescriptionTextView, timelogQrStartInstructionsLayout,
          timelogQrStartInstructionsTitleTextView, timelogQrStateTextView,
          timelogQrTimerChronometer, timelogQrTimerDescriptionTextView, timelogQrTimerLayout);
    }
    // getResourceName returns the full name in package:type/entry form, so the message names the
    // exact layout id that is missing. Resources.NotFoundException would replace the intended
    // error only if id were not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
