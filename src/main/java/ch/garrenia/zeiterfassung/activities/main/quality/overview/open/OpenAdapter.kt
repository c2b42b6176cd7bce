/*
 * Shows a list of OverviewReport entries in a RecyclerView, one row each with customer name,
 * checklist name and last-update date, using the same row layout as ClosedAdapter.
 * onCreateViewHolder inflates that layout, onBindViewHolder fills the three text fields from the
 * entry at the given position, and a row tap hands the holder's current adapter position to the
 * OpenClickListener.
 */
package ch.garrenia.zeiterfassung.activities.main.quality.overview.open

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.repository.local.dbviews.quality.OverviewReport

import java.text.SimpleDateFormat
import java.util.Calendar

class OpenAdapter(
    private val qualityReportsList: List<OverviewReport>,
    private val clickListener: OpenClickListener
) :
    RecyclerView.Adapter<OpenAdapter.ViewHolder>() {
    /**
     * Day and month are zero-padded to two digits, followed by a four-digit year, separated by
     * dots; null gives an empty string, leaving the date field blank.
     */
    private fun dateToString(date: Calendar?): String {
        return date?.let { SimpleDateFormat("dd.MM.yyyy").format(it.time) } ?: ""
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val customer: TextView = view.findViewById(R.id.quality_report_overview_list_element_customer_text)
        val task: TextView = view.findViewById(R.id.quality_report_overview_list_element_task_text)
        val date: TextView = view.findViewById(R.id.quality_report_overview_list_element_date_text)

        init {
            view.setOnClickListener {
                // Reading adapterPosition at click time keeps the index right for recycled
                // holders.
                clickListener.onQualityReportClicked(this.adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.element_quality_report_overview_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val qualityReport = qualityReportsList[position]
        holder.customer.text = qualityReport.customerName
        holder.task.text = qualityReport.checklistName
        // The row shows updatedAt, where the closed list shows the submission time.
        holder.date.text = dateToString(qualityReport.updatedAt)
    }

    override fun getItemCount() = qualityReportsList.size
}
