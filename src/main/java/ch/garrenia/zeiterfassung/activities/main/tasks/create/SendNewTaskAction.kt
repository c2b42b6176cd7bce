/*
 * Sends a new task, built from the form values captured at construction, through the application's
 * repository manager. Nothing is sent until invoke runs.
 */
package ch.garrenia.zeiterfassung.activities.main.tasks.create

import android.text.Editable

import ch.garrenia.zeiterfassung.data.TaskAssignee
import ch.garrenia.zeiterfassung.data.TaskCategory
import ch.garrenia.zeiterfassung.data.TaskCustomer
import ch.garrenia.zeiterfassung.extensions.toString

import java.util.Calendar

class SendNewTaskAction(
        private val fragment: TaskFormFragment,
        private val title: Editable?,
        private val description: Editable?,
        private val dueDate: Calendar,
        private val category: TaskCategory,
        private val customer: TaskCustomer?,
        private val assignee: TaskAssignee,
) {
    suspend operator fun invoke(): Boolean? {
        // The safe-call chain returns null without sending whenever intranetApplication or
        // repositoryManager is null. Title and description are converted to strings only at this
        // point. currentPhotoContainer is also read now, not at construction, so it reflects the
        // fragment's state when invoke runs.
        return fragment.intranetApplication?.repositoryManager?.sendNewTask(
                title.toString(""), description.toString(""), dueDate, category, customer,
                assignee, fragment.currentPhotoContainer)
    }
}
