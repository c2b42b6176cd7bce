/*
 * Models a task with an optional description, due date, customer, category and assignee, plus its
 * open or done state. Each state carries the icon, tint colour and text resource ids used to
 * display it. The three small classes at the end each hold an id with a display name.
 */
package ch.garrenia.zeiterfassung.data

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ch.garrenia.zeiterfassung.R

import java.util.Calendar

data class Task(
    val id: Long,
    val title: String,
    val description: String?,
    val dueDate: Calendar?,
    val state: TaskState,
    val customer: TaskCustomer?,
    val category: TaskCategory?,
    val assignee: TaskAssignee?,
)

/**
 * The icon, its tint and the text a task's state is shown with.
 */
enum class TaskState(
    @DrawableRes val drawableRes: Int,
    @ColorRes val tintColorRes: Int,
    @StringRes val textRes: Int,
) {
    OPEN(R.drawable.task_state_open, R.color.task_state_open, R.string.task_state_open),
    DONE(R.drawable.task_state_done, R.color.task_state_done, R.string.task_state_done),
}

data class TaskAssignee(val id: Long, val displayName: String)

data class TaskCategory(val id: Long, val name: String)

data class TaskCustomer(val id: Long, val name: String)
