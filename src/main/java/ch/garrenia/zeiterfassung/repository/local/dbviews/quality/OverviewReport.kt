package ch.garrenia.zeiterfassung.repository.local.dbviews.quality

import androidx.room.DatabaseView
import java.util.Calendar

/**
 * A report of the open list. The names are null when the server no longer has its checklist.
 */
@DatabaseView(
    "SELECT Report.id, Customer.customerName, Checklist.checklistName, Report.updatedAt FROM Report " +
    "LEFT JOIN Checklist ON Report.checklistId = Checklist.id " +
    "LEFT JOIN Customer ON Checklist.customerId = Customer.id"
)
class OverviewReport(
    val id: Long,
    val customerName: String?,
    val checklistName: String?,
    val updatedAt: Calendar?,
)
