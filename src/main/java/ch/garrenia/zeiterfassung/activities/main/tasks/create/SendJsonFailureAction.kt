/*
 * Deferred callback that hands a Moshi JsonDataException from sending to the fragment's sendFailed
 * overload.
 */
package ch.garrenia.zeiterfassung.activities.main.tasks.create

import com.squareup.moshi.JsonDataException

class SendJsonFailureAction(
        private val fragment: TaskFormFragment,
        private val e: JsonDataException
) {
    suspend operator fun invoke() {
        fragment.sendFailed(e)
    }
}
