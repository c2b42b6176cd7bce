/*
 * Gives typed, non-null access to the views of the fragment_enter_timespan layout: a root
 * ConstraintLayout with one button, two icons, a date EditText and a duration EditText each paired
 * by name with a TextView, and six Guideline anchors. It follows the same path as the time-entry
 * binding with fewer views: inflate always ends in bind, and bind checks 13 IDs below the root in
 * a fixed order, stops at the first one that is absent and only then calls the private
 * constructor. Unlike the time-entry layout, there are no start or end fields and no middle-row or
 * timespan-row guidelines.
 */
package ch.garrenia.zeiterfassung.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.garrenia.zeiterfassung.R;

public final class FragmentEnterTimespanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind takes it from the cast root, not from an ID lookup.
     */
    @NonNull
    public final ConstraintLayout enterTimespanBackground;

    @NonNull
    public final Button enterTimespanButton;

    @NonNull
    public final ImageView enterTimespanCalendarIcon;

    @NonNull
    public final EditText enterTimespanDateEditText;

    @NonNull
    public final TextView enterTimespanDateTextView;

    /**
     * The duration pair stands where the time-entry binding has its start and end pairs; bind
     * requires both the EditText and its TextView.
     */
    @NonNull
    public final EditText enterTimespanDurationEditText;

    @NonNull
    public final TextView enterTimespanDurationTextView;

    /**
     * The six Guideline fields only position other views, yet each has a required ID, so removing
     * one from the layout makes bind fail.
     */
    @NonNull
    public final Guideline enterTimespanGuidelineBottomRowEnd;

    @NonNull
    public final Guideline enterTimespanGuidelineEditTextStart;

    @NonNull
    public final Guideline enterTimespanGuidelineIconEnd;

    @NonNull
    public final Guideline enterTimespanGuidelineTextViewEnd;

    @NonNull
    public final Guideline enterTimespanGuidelineTextViewStart;

    @NonNull
    public final Guideline enterTimespanGuidelineTopRowEnd;

    @NonNull
    public final ImageView enterTimespanTimeIcon;

    /**
     * Several parameters share a type (three TextView, two EditText, six Guideline, two
     * ImageView), so only the position of each argument in the call from bind decides which field
     * it lands in.
     */
    private FragmentEnterTimespanBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout enterTimespanBackground,
                                         @NonNull Button enterTimespanButton,
                                         @NonNull ImageView enterTimespanCalendarIcon,
                                         @NonNull EditText enterTimespanDateEditText,
                                         @NonNull TextView enterTimespanDateTextView,
                                         @NonNull EditText enterTimespanDurationEditText,
                                         @NonNull TextView enterTimespanDurationTextView,
                                         @NonNull Guideline enterTimespanGuidelineBottomRowEnd,
                                         @NonNull Guideline enterTimespanGuidelineEditTextStart,
                                         @NonNull Guideline enterTimespanGuidelineIconEnd,
                                         @NonNull Guideline enterTimespanGuidelineTextViewEnd,
                                         @NonNull Guideline enterTimespanGuidelineTextViewStart,
                                         @NonNull Guideline enterTimespanGuidelineTopRowEnd,
                                         @NonNull ImageView enterTimespanTimeIcon) {
        this.rootView = rootView;
        this.enterTimespanBackground = enterTimespanBackground;
        this.enterTimespanButton = enterTimespanButton;
        this.enterTimespanCalendarIcon = enterTimespanCalendarIcon;
        this.enterTimespanDateEditText = enterTimespanDateEditText;
        this.enterTimespanDateTextView = enterTimespanDateTextView;
        this.enterTimespanDurationEditText = enterTimespanDurationEditText;
        this.enterTimespanDurationTextView = enterTimespanDurationTextView;
        this.enterTimespanGuidelineBottomRowEnd = enterTimespanGuidelineBottomRowEnd;
        this.enterTimespanGuidelineEditTextStart = enterTimespanGuidelineEditTextStart;
        this.enterTimespanGuidelineIconEnd = enterTimespanGuidelineIconEnd;
        this.enterTimespanGuidelineTextViewEnd = enterTimespanGuidelineTextViewEnd;
        this.enterTimespanGuidelineTextViewStart = enterTimespanGuidelineTextViewStart;
        this.enterTimespanGuidelineTopRowEnd = enterTimespanGuidelineTopRowEnd;
        this.enterTimespanTimeIcon = enterTimespanTimeIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnterTimespanBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root carries no container layout params and stays detached until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterTimespanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the returned view is the layout root; the parent
        // only contributes layout params here.
        View root = inflater.inflate(R.layout.fragment_enter_timespan, parent, false);
        if (attachToParent) {
            // The attaching happens here instead; a null parent with attachToParent true throws
            // NullPointerException on this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterTimespanBinding bind(@NonNull View rootView) {
        // Holds the most recently searched ID, so after a break it names the view that was
        // missing.
        int id;
        missingId:
        {
            // A root that is not a ConstraintLayout fails here with ClassCastException, before any
            // child is searched.
            ConstraintLayout enterTimespanBackground = (ConstraintLayout) rootView;

            // Lookups run in the alphabetical order of the field names. Example: if the button is
            // present but the calendar icon and the duration EditText are both missing, the break
            // comes at the second lookup and only the calendar icon ID is reported.
            id = R.id.enter_timespan_button;
            Button enterTimespanButton = ViewBindings.findChildViewById(rootView, id);
            if (enterTimespanButton == null) {
                break missingId;
            }

            id = R.id.enter_timespan_calendar_icon;
            ImageView enterTimespanCalendarIcon = ViewBindings.findChildViewById(rootView, id);
            if (enterTimespanCalendarIcon == null) {
                break missingId;
            }

            id = R.id.enter_timespan_date_edit_text;
            EditText enterTimespanDateEditText = ViewBindings.findChildViewById(rootView, id);
            if (enterTimespanDateEditText == null) {
                break missingId;
            }

            id = R.id.enter_timespan_date_text_view;
            TextView enterTimespanDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (enterTimespanDateTextView == null) {
                break missingId;
            }

            id = R.id.enter_timespan_duration_edit_text;
            EditText enterTimespanDurationEditText = ViewBindings.findChildViewById(rootView, id);
            if (enterTimespanDurationEditText == null) {
                break missingId;
            }

            id = R.id.enter_timespan_duration_text_view;
            TextView enterTimespanDurationTextView = ViewBindings.findChildViewById(rootView, id);
            if (enterTimespanDurationTextView == null) {
                break missingId;
            }

            // The six guideline checks sit between the duration views and the time icon because of
            // that ordering, so a missing guideline is reported before a missing time icon.
            id = R.id.enter_timespan_guideline_bottom_row_end;
            Guideline enterTimespanGuidelineBottomRowEnd = ViewBindings.findChildViewById(rootView, id);
            if (enterTimespanGuidelineBottomRowEnd == null) {
                break missingId;
            }

            id = R.id.enter_timespan_guideline_edit_text_start;
            Guideline enterTimespanGuidelineEditTextStart = ViewBindings.findChildViewById(rootView, id);
            if (enterTimespanGuidelineEditTextStart == null) {
                break missingId;
            }

            id = R.id.enter_timespan_guideline_icon_end;
            Guideline enterTimespanGuidelineIconEnd = ViewBindings.findChildViewById(rootView, id);
            if (enterTimespanGuidelineIconEnd == null) {
                break missingId;
            }

            id = R.id.enter_timespan_guideline_text_view_end;
            Guideline enterTimespanGuidelineTextViewEnd = ViewBindings.findChildViewById(rootView, id);
            if (enterTimespanGuidelineTextViewEnd == null) {
                break missingId;
            }

            id = R.id.enter_timespan_guideline_text_view_start;
            Guideline enterTimespanGuidelineTextViewStart = ViewBindings.findChildViewById(rootView, id);
            if (enterTimespanGuidelineTextViewStart == null) {
                break missingId;
            }

            id = R.id.enter_timespan_guideline_top_row_end;
            Guideline enterTimespanGuidelineTopRowEnd = ViewBindings.findChildViewById(rootView, id);
            if (enterTimespanGuidelineTopRowEnd == null) {
                break missingId;
            }

            id = R.id.enter_timespan_time_icon;
            ImageView enterTimespanTimeIcon = ViewBindings.findChildViewById(rootView, id);
            if (enterTimespanTimeIcon == null) {
                break missingId;
            }

            // Reached only after all 13 lookups returned non-null views.
            return new FragmentEnterTimespanBinding((ConstraintLayout) rootView, enterTimespanBackground, enterTimespanButton, enterTimespanCalendarIcon, enterTimespanDateEditText, enterTimespanDateTextView, enterTimespanDurationEditText, enterTimespanDurationTextView, enterTimespanGuidelineBottomRowEnd, enterTimespanGuidelineEditTextStart, enterTimespanGuidelineIconEnd, enterTimespanGuidelineTextViewEnd, enterTimespanGuidelineTextViewStart, enterTimespanGuidelineTopRowEnd, enterTimespanTimeIcon);
        }
        // The resolved name has the form package:id/entry, and getResourceName throws
        // Resources.NotFoundException itself for an ID without a name.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as NullPointerException rather than an inflation exception, so
        // callers must catch that type to handle a layout missing one of these views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
