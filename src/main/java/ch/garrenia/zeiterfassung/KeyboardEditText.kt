/*
 * Extends the Material text field so that finishing input on the keyboard also closes it. The
 * three constructors only pass through to the parent, so the view can be built in code or inflated
 * from XML with or without a default style attribute.
 */
package ch.garrenia.zeiterfassung

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import com.google.android.material.textfield.TextInputEditText

/**
 * Search field that hides the keyboard when the IME action "done" or "search" is performed, after
 * any OnEditorActionListener has run.
 */
class KeyboardEditText : TextInputEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    override fun onEditorAction(actionCode: Int) {
        super.onEditorAction(actionCode)

        if (actionCode == EditorInfo.IME_ACTION_DONE || actionCode == EditorInfo.IME_ACTION_SEARCH) {
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // Flag 0 hides the keyboard whether it was opened explicitly or implicitly; a failed
            // cast above skips this.
            inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
        }
    }
}
