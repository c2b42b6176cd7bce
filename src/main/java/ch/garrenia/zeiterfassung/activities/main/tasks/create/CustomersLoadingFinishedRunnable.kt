/*
 * Runs once customer loading finishes: it resets the customer button to
 * task_form_customer_empty_text, then shows the customer section only if fragment.customers holds
 * entries.
 */
package ch.garrenia.zeiterfassung.activities.main.tasks.create

import android.widget.Button

import ch.garrenia.zeiterfassung.R

class CustomersLoadingFinishedRunnable(
        private val button: Button,
        private val fragment: TaskFormFragment,
) : Runnable {
    /**
     * Customers stay hidden when none loaded.
     */
    override fun run() {
        button.setText(R.string.task_form_customer_empty_text)
        fragment.setCustomersVisible(!fragment.customers.isEmpty())
    }
}
