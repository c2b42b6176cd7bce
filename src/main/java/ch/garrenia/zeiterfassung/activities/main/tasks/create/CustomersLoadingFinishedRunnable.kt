package ch.garrenia.zeiterfassung.activities.main.tasks.create

import android.view.View
import android.widget.Button

import ch.garrenia.zeiterfassung.R

class CustomersLoadingFinishedRunnable(
        private val view: View,
        private val fragment: TaskFormFragment,
) : Runnable {
    /**
     * Throws ClassCastException unless view is a Button; customers stay hidden when none loaded.
     */
    override fun run() {
        (view as Button).setText(R.string.task_form_customer_empty_text)
        fragment.setCustomersVisible(!fragment.customers.isEmpty())
    }
}
