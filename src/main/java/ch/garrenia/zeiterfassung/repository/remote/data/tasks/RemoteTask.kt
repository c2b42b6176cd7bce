/*
 * Tasks as the tasks endpoints return them; customer, category and assignee are nested objects,
 * and each may be null.
 */
package ch.garrenia.zeiterfassung.repository.remote.data.tasks

/**
 * due_date is an ISO date-time, state "open" or "done".
 */
class RemoteTask(
    val id: Long,
    val title: String,
    val description: String?,
    val due_date: String?,
    val state: String,
    val customer: RemoteTaskCustomer?,
    val category: RemoteTaskCategory?,
    val assignee: RemoteTaskAssignee?,
)

/**
 * Also the element type of loadTaskAssignees, shown by display_name.
 */
class RemoteTaskAssignee(val id: Long, val display_name: String)

class RemoteTaskCategory(val id: Long, val name: String)

class RemoteTaskCustomer(val id: Long, val name: String)
