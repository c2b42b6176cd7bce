// The push SDK that receives notifications and calls notificationOpened is outside the app; this
// class only turns the opened notification's data into the intent MainActivity handles.
package ch.garrenia.zeiterfassung

import android.content.Context
import android.content.Intent

import ch.garrenia.zeiterfassung.activities.main.MainActivity

class CustomNotificationOpenedHandler(private val context: Context) {

    /**
     * Put into the intent as the Serializable extra "type"; MainActivity.handleIntent compares it
     * by identity with these constants.
     */
    enum class NotificationType { NEWS, JOBS, ABSENCE, TASKS, SURVEY, ENROLLMENT }

    /**
     * Starts MainActivity with the extras "type" (NotificationType) and "id" (Long). type is the
     * constant's name in any case; an unknown type does nothing.
     */
    fun notificationOpened(type: String, id: Long) {
        val notificationType = NotificationType.values()
            .firstOrNull { it.name.equals(type, ignoreCase = true) } ?: return

        // SINGLE_TOP delivers the intent to a running MainActivity through onNewIntent.
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("type", notificationType)
        intent.putExtra("id", id)
        context.startActivity(intent)
    }
}
