/*
 * Deferred callback that reports a failed send to the fragment without any exception.
 */
package ch.garrenia.zeiterfassung.activities.main.tasks.create

class SendFailedAction(private val fragment: TaskFormFragment) {
    suspend operator fun invoke() {
        fragment.sendFailed()
    }
}
