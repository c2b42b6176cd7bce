package ch.garrenia.zeiterfassung.activities.main

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import ch.garrenia.zeiterfassung.IntranetApplication

/**
 * Base of the fragments shown in MainActivity's navigation host.
 */
open class MainActivityFragment : Fragment {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Null while the fragment is not attached, or when the host is another activity.
     */
    val mainActivity: MainActivity?
        get() = activity as? MainActivity

    /**
     * Null while the fragment is not attached, or when the application is of another type.
     */
    val intranetApplication: IntranetApplication?
        get() = activity?.application as? IntranetApplication

    /**
     * Text fields that keep the keyboard open: a touch on any other view of this fragment hides the
     * keyboard while one of these has the focus. Subclasses fill it when their view is created and
     * clear it in onDestroyView.
     */
    val hideKeyboardViews: MutableList<View> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is read at touch time, so views added after this call are honoured too.
        setHideKeyboardListener(view)
    }

    override fun onDestroyView() {
        // A fragment may hide the action bar (the login screen does); it is shown again when that
        // fragment's view goes away.
        mainActivity?.setActionBarVisibility(true)
        super.onDestroyView()
    }

    /**
     * Views added to the hierarchy later (e.g. list rows) get no listener. Text fields are skipped:
     * touching one keeps the keyboard, and some (exposed dropdown menus) own their touch listener.
     */
    private fun setHideKeyboardListener(view: View) {
        if (view is EditText) return

        view.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN && v !in hideKeyboardViews) {
                hideKeyboard()
            }
            // Never consumes the touch, so clicks and scrolling still work.
            false
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setHideKeyboardListener(view.getChildAt(i))
            }
        }
    }

    private fun hideKeyboard() {
        val focusedView = hideKeyboardViews.firstOrNull { it.hasFocus() } ?: return
        val inputMethodManager =
            focusedView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(focusedView.windowToken, 0)
        focusedView.clearFocus()
    }
}
