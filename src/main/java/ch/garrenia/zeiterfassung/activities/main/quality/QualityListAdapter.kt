/*
 * Turns a mixed list into RecyclerView rows: String elements become title rows and every other
 * element a task-style row with a name and, for a QualityTask, a state icon. getItemViewType sorts
 * each position into one of two view types, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder binds that layout again on the holder's view. The element type at a position
 * must therefore keep matching the view type its holder was created for. The adapter keeps the
 * list it was given, so a caller that changes that list later must notify the adapter, as
 * CustomerListFragment does.
 */
package ch.garrenia.zeiterfassung.activities.main.quality

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.garrenia.zeiterfassung.data.QualityTask
import ch.garrenia.zeiterfassung.data.QualityTaskState
import ch.garrenia.zeiterfassung.databinding.ElementQualityReportTaskListTaskBinding
import ch.garrenia.zeiterfassung.databinding.ElementQualityReportTaskListTitleBinding
import ch.garrenia.zeiterfassung.repository.local.entity.quality.Checklist
import ch.garrenia.zeiterfassung.repository.local.entity.quality.Customer

/**
 * Rows of the customer, checklist and task lists: a String is a title row; a Customer, Checklist or
 * QualityTask a row with its name (a task's also with its state), which calls onClick when tapped.
 */
class QualityListAdapter(private val elements: List<Any>, private val onClick: (Any) -> Unit) :
    RecyclerView.Adapter<QualityListAdapter.ViewHolder>() {

    /**
     * Holds only the root view; the bindings are looked up again from itemView on every bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * 1 marks a title row and 0 any other element; onCreateViewHolder tests for exactly these two
     * values.
     */
    override fun getItemViewType(position: Int) = if (elements[position] is String) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            if (viewType == 1) ElementQualityReportTaskListTitleBinding.inflate(inflater, parent, false).root
            else ElementQualityReportTaskListTaskBinding.inflate(inflater, parent, false).root
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val element = elements[position]
        if (element is String) {
            ElementQualityReportTaskListTitleBinding.bind(holder.itemView).qualityReportTaskListTitleElementTextView.text = element
            // Title rows get no click listener, so a tap on them does nothing.
            return
        }
        val row = ElementQualityReportTaskListTaskBinding.bind(holder.itemView)
        // Elements other than String, Customer and Checklist are cast to QualityTask, so any other
        // type throws ClassCastException here.
        row.qualityReportTaskListTaskElementTaskName.text = when (element) {
            is Customer -> element.customerName
            is Checklist -> element.checklistName
            else -> (element as QualityTask).name
        }
        // For a customer or checklist the rating is null, and resource 0 leaves the row without an
        // image, so a recycled row does not keep a task's icon.
        row.qualityReportTaskListTaskElementEndIcon.setImageResource(
            when ((element as? QualityTask)?.rating) {
                QualityTaskState.OK -> android.R.drawable.presence_online
                QualityTaskState.NOTOK -> android.R.drawable.presence_busy
                QualityTaskState.UNDECIDEABLE -> android.R.drawable.presence_away
                QualityTaskState.OPEN -> android.R.drawable.presence_invisible
                null -> 0
            }
        )
        // The listener is replaced on each bind, so a recycled row reports the element bound now
        // and not an earlier one.
        holder.itemView.setOnClickListener { onClick(element) }
    }

    override fun getItemCount() = elements.size
}
