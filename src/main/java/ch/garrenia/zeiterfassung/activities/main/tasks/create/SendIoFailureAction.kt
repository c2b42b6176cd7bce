/*
 * Deferred callback that hands an IOException from sending to the fragment's sendFailed overload.
 */
package ch.garrenia.zeiterfassung.activities.main.tasks.create

import java.io.IOException

class SendIoFailureAction(
        private val fragment: TaskFormFragment,
        private val e: IOException
) {
    suspend operator fun invoke() {
        fragment.sendFailed(e)
    }
}
