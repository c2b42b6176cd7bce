/*
 * Shows phonebook entries by combined name and reports a tapped entry to onClicked. The owning
 * fragment assigns a new list to entries for each filter result. The setter then redraws every
 * row, since no item-level changes are computed.
 */
package ch.garrenia.zeiterfassung.activities.main.phonebook.entries

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.garrenia.zeiterfassung.data.PhonebookEntry
import ch.garrenia.zeiterfassung.databinding.ElementPhonebookEntriesBinding

class EntriesAdapter(private val onClicked: (PhonebookEntry) -> Unit) :
    RecyclerView.Adapter<EntriesAdapter.ViewHolder>() {

    var entries: List<PhonebookEntry> = listOf()
        set(value) {
            field = value
            // Redraws all rows on any assignment, even when the new list equals the old one.
            notifyDataSetChanged()
        }

    /**
     * Not inner: the click listener is set in onBindViewHolder, so the holder needs nothing from
     * the adapter.
     */
    class ViewHolder(val binding: ElementPhonebookEntriesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ElementPhonebookEntriesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entry = entries[position]
        holder.binding.phonebookEntriesElementName.text = entry.combinedName
        // Set on every bind, so a recycled row reports the entry it now shows.
        holder.itemView.setOnClickListener { onClicked(entry) }
    }

    override fun getItemCount() = entries.size
}
