/*
 * Gives typed, non-null access to the views of the fragment_enter_time layout: a root
 * ConstraintLayout holding one button, two icons, three EditText fields each paired by name with a
 * TextView, two more TextViews for the timespan, and eight Guideline anchors. Both inflate
 * overloads end in bind, which searches below the root for each of 19 IDs and throws at the first
 * one that is absent. The fields are final and are set once by the private constructor, so inflate
 * or bind are the only ways to get an instance, and a returned binding never holds a null view.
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

public final class FragmentEnterTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root itself, cast rather than searched for; it is the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout enterTimeBackground;

    @NonNull
    public final Button enterTimeButton;

    @NonNull
    public final ImageView enterTimeCalendarIcon;

    /**
     * The date, start time and end time fields each come as an EditText plus a TextView, and bind
     * requires both members of every pair.
     */
    @NonNull
    public final EditText enterTimeDateEditText;

    @NonNull
    public final TextView enterTimeDateTextView;

    @NonNull
    public final EditText enterTimeEndTimeEditText;

    @NonNull
    public final TextView enterTimeEndTimeTextView;

    /**
     * The eight Guideline fields are ConstraintLayout anchors that other views are positioned
     * against; they are looked up like any other child, so dropping one from the layout makes bind
     * throw even though it draws nothing.
     */
    @NonNull
    public final Guideline enterTimeGuidelineBottomRowEnd;

    @NonNull
    public final Guideline enterTimeGuidelineEditTextStart;

    @NonNull
    public final Guideline enterTimeGuidelineIconEnd;

    @NonNull
    public final Guideline enterTimeGuidelineMiddleRowEnd;

    @NonNull
    public final Guideline enterTimeGuidelineTextViewEnd;

    @NonNull
    public final Guideline enterTimeGuidelineTextViewStart;

    @NonNull
    public final Guideline enterTimeGuidelineTimespanRowEnd;

    @NonNull
    public final Guideline enterTimeGuidelineTopRowEnd;

    @NonNull
    public final EditText enterTimeStartTimeEditText;

    @NonNull
    public final TextView enterTimeStartTimeTextView;

    @NonNull
    public final ImageView enterTimeTimeIcon;

    @NonNull
    public final TextView enterTimeTimespanResultTextView;

    @NonNull
    public final TextView enterTimeTimespanTextView;

    /**
     * Parameters are positional and many share a type (five TextView, three EditText, eight
     * Guideline, two ImageView), so swapping two arguments of the same type in the call from bind
     * would still compile but would bind the wrong views.
     */
    private FragmentEnterTimeBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout enterTimeBackground,
                                     @NonNull Button enterTimeButton,
                                     @NonNull ImageView enterTimeCalendarIcon,
                                     @NonNull EditText enterTimeDateEditText,
                                     @NonNull TextView enterTimeDateTextView,
                                     @NonNull EditText enterTimeEndTimeEditText,
                                     @NonNull TextView enterTimeEndTimeTextView,
                                     @NonNull Guideline enterTimeGuidelineBottomRowEnd,
                                     @NonNull Guideline enterTimeGuidelineEditTextStart,
                                     @NonNull Guideline enterTimeGuidelineIconEnd,
                                     @NonNull Guideline enterTimeGuidelineMiddleRowEnd,
                                     @NonNull Guideline enterTimeGuidelineTextViewEnd,
                                     @NonNull Guideline enterTimeGuidelineTextViewStart,
                                     @NonNull Guideline enterTimeGuidelineTimespanRowEnd,
                                     @NonNull Guideline enterTimeGuidelineTopRowEnd,
                                     @NonNull EditText enterTimeStartTimeEditText,
                                     @NonNull TextView enterTimeStartTimeTextView,
                                     @NonNull ImageView enterTimeTimeIcon,
                                     @NonNull TextView enterTimeTimespanResultTextView,
                                     @NonNull TextView enterTimeTimespanTextView) {
        this.rootView = rootView;
        this.enterTimeBackground = enterTimeBackground;
        this.enterTimeButton = enterTimeButton;
        this.enterTimeCalendarIcon = enterTimeCalendarIcon;
        this.enterTimeDateEditText = enterTimeDateEditText;
        this.enterTimeDateTextView = enterTimeDateTextView;
        this.enterTimeEndTimeEditText = enterTimeEndTimeEditText;
        this.enterTimeEndTimeTextView = enterTimeEndTimeTextView;
        this.enterTimeGuidelineBottomRowEnd = enterTimeGuidelineBottomRowEnd;
        this.enterTimeGuidelineEditTextStart = enterTimeGuidelineEditTextStart;
        this.enterTimeGuidelineIconEnd = enterTimeGuidelineIconEnd;
        this.enterTimeGuidelineMiddleRowEnd = enterTimeGuidelineMiddleRowEnd;
        this.enterTimeGuidelineTextViewEnd = enterTimeGuidelineTextViewEnd;
        this.enterTimeGuidelineTextViewStart = enterTimeGuidelineTextViewStart;
        this.enterTimeGuidelineTimespanRowEnd = enterTimeGuidelineTimespanRowEnd;
        this.enterTimeGuidelineTopRowEnd = enterTimeGuidelineTopRowEnd;
        this.enterTimeStartTimeEditText = enterTimeStartTimeEditText;
        this.enterTimeStartTimeTextView = enterTimeStartTimeTextView;
        this.enterTimeTimeIcon = enterTimeTimeIcon;
        this.enterTimeTimespanResultTextView = enterTimeTimespanResultTextView;
        this.enterTimeTimespanTextView = enterTimeTimespanTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The view that inflate produced or bind received, also exposed as enterTimeBackground.
        return rootView;
    }

    @NonNull
    public static FragmentEnterTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a root with no layout params from a container and no
        // attaching; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because with true the inflater would return the
        // parent instead of the layout root, and bind would then cast and search the parent.
        View root = inflater.inflate(R.layout.fragment_enter_time, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterTimeBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so on any break it names the view that was not found.
        int id;
        missingId:
        {
            // Throws ClassCastException before any child lookup if the root is not a
            // ConstraintLayout.
            ConstraintLayout enterTimeBackground = (ConstraintLayout) rootView;

            // Lookups follow the alphabetical order of the field names, not the screen order, and
            // only the first missing ID is reported. Example: if both enter_time_date_edit_text
            // and enter_time_time_icon are absent, the break comes at the third lookup and the
            // message names the date field alone.
            id = R.id.enter_time_button;
            Button enterTimeButton = ViewBindings.findChildViewById(rootView, id);
            if (enterTimeButton == null) {
                break missingId;
            }

            id = R.id.enter_time_calendar_icon;
            ImageView enterTimeCalendarIcon = ViewBindings.findChildViewById(rootView, id);
            if (enterTimeCalendarIcon == null) {
                break missingId;
            }

            id = R.id.enter_time_date_edit_text;
            EditText enterTimeDateEditText = ViewBindings.findChildViewById(rootView, id);
            if (enterTimeDateEditText == null) {
                break missingId;
            }

            id = R.id.enter_time_date_text_view;
            TextView enterTimeDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (enterTimeDateTextView == null) {
                break missingId;
            }

            id = R.id.enter_time_end_time_edit_text;
            EditText enterTimeEndTimeEditText = ViewBindings.findChildViewById(rootView, id);
            if (enterTimeEndTimeEditText == null) {
                break missingId;
            }

            id = R.id.enter_time_end_time_text_view;
            TextView enterTimeEndTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (enterTimeEndTimeTextView == null) {
                break missingId;
            }

            // The guideline lookups start here; all eight are as mandatory as the visible views,
            // and a break at any of them skips every lookup after it.
            id = R.id.enter_time_guideline_bottom_row_end;
            Guideline enterTimeGuidelineBottomRowEnd = ViewBindings.findChildViewById(rootView, id);
            if (enterTimeGuidelineBottomRowEnd == null) {
                break missingId;
            }

            id = R.id.enter_time_guideline_edit_text_start;
            Guideline enterTimeGuidelineEditTextStart = ViewBindings.findChildViewById(rootView, id);
            if (enterTimeGuidelineEditTextStart == null) {
                break missingId;
            }

            id = R.id.enter_time_guideline_icon_end;
            Guideline enterTimeGuidelineIconEnd = ViewBindings.findChildViewById(rootView, id);
            if (enterTimeGuidelineIconEnd == null) {
                break missingId;
            }

            id = R.id.enter_time_guideline_middle_row_end;
            Guideline enterTimeGuidelineMiddleRowEnd = ViewBindings.findChildViewById(rootView, id);
            if (enterTimeGuidelineMiddleRowEnd == null) {
                break missingId;
            }

            id = R.id.enter_time_guideline_text_view_end;
            Guideline enterTimeGuidelineTextViewEnd = ViewBindings.findChildViewById(rootView, id);
            if (enterTimeGuidelineTextViewEnd == null) {
                break missingId;
            }

            id = R.id.enter_time_guideline_text_view_start;
            Guideline enterTimeGuidelineTextViewStart = ViewBindings.findChildViewById(rootView, id);
            if (enterTimeGuidelineTextViewStart == null) {
                break missingId;
            }

            id = R.id.enter_time_guideline_timespan_row_end;
            Guideline enterTimeGuidelineTimespanRowEnd = ViewBindings.findChildViewById(rootView, id);
            if (enterTimeGuidelineTimespanRowEnd == null) {
                break missingId;
            }

            id = R.id.enter_time_guideline_top_row_end;
            Guideline enterTimeGuidelineTopRowEnd = ViewBindings.findChildViewById(rootView, id);
            if (enterTimeGuidelineTopRowEnd == null) {
                break missingId;
            }

            // Start-time views come after the guidelines only because of the alphabetical order,
            // so a missing guideline is reported before a missing start-time field.
            id = R.id.enter_time_start_time_edit_text;
            EditText enterTimeStartTimeEditText = ViewBindings.findChildViewById(rootView, id);
            if (enterTimeStartTimeEditText == null) {
                break missingId;
            }

            id = R.id.enter_time_start_time_text_view;
            TextView enterTimeStartTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (enterTimeStartTimeTextView == null) {
                break missingId;
            }

            id = R.id.enter_time_time_icon;
            ImageView enterTimeTimeIcon = ViewBindings.findChildViewById(rootView, id);
            if (enterTimeTimeIcon == null) {
                break missingId;
            }

            id = R.id.enter_time_timespan_result_text_view;
            TextView enterTimeTimespanResultTextView = ViewBindings.findChildViewById(rootView, id);
            if (enterTimeTimespanResultTextView == null) {
                break missingId;
            }

            id = R.id.enter_time_timespan_text_view;
            TextView enterTimeTimespanTextView = ViewBindings.findChildViewById(rootView, id);
            if (enterTimeTimespanTextView == null) {
                break missingId;
            }

            // Reached only after all 19 lookups succeed; the argument order must match the
            // constructor's parameter order exactly.
            return new FragmentEnterTimeBinding((ConstraintLayout) rootView, enterTimeBackground, enterTimeButton, enterTimeCalendarIcon, enterTimeDateEditText, enterTimeDateTextView, enterTimeEndTimeEditText, enterTimeEndTimeTextView, enterTimeGuidelineBottomRowEnd, enterTimeGuidelineEditTextStart, enterTimeGuidelineIconEnd, enterTimeGuidelineMiddleRowEnd, enterTimeGuidelineTextViewEnd, enterTimeGuidelineTextViewStart, enterTimeGuidelineTimespanRowEnd, enterTimeGuidelineTopRowEnd, enterTimeStartTimeEditText, enterTimeStartTimeTextView, enterTimeTimeIcon, enterTimeTimespanResultTextView, enterTimeTimespanTextView);
        }
        // getResourceName gives a name of the form package:id/entry, for example ending in
        // id/enter_time_button, and throws Resources.NotFoundException itself if the ID has no
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, so code that wants to catch this
        // failure must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
