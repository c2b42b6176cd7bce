/*
 * Shows a fixed list of OverviewEntry items in a RecyclerView, one row per entry with its date,
 * customer and duration text. The list comes in through the constructor and is only read by index,
 * both when a row is bound and in getEntry, so a row position maps straight to the entry shown
 * there.
 */
package ch.garrenia.zeiterfassung.activities.main.timelogBasic.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ch.garrenia.zeiterfassung.R

class OverviewListAdapter(
    private val entryList: List<OverviewEntry>
) : RecyclerView.Adapter<OverviewListAdapter.ViewHolder>() {

    /**
     * The three text views are looked up once, when a row is inflated, and reused each time that
     * row is bound again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateTextView: TextView = view.findViewById(R.id.entry_list_date_text_view)
        val customerNameTextView: TextView = view.findViewById(R.id.entry_list_customer_name_text_view)
        val timeTextView: TextView = view.findViewById(R.id.entry_list_time_text_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false for attachToRoot leaves the new row detached, because RecyclerView adds
        // rows to the parent itself.
        val view =  LayoutInflater.from(parent.context)
            .inflate(R.layout.element_entry_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entry = entryList[position]
        holder.dateTextView.text = entry.dateString
        holder.customerNameTextView.text = entry.customerString
        holder.timeTextView.text = entry.durationString
    }

    /**
     * An empty list gives a count of 0, so no rows are created.
     */
    override fun getItemCount(): Int {
        return entryList.size
    }

    /**
     * A position outside 0 to size-1 makes List.get throw IndexOutOfBoundsException.
     */
    fun getEntry(position: Int): OverviewEntry {
        return entryList[position]
    }
}
