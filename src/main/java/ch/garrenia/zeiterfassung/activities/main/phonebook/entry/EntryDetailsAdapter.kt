/*
 * Shows a list of EntryDetailElement rows in a RecyclerView, each as a label and a text, and
 * reports taps by adapter position to one listener set from outside. The adapter reads the list it
 * was given on every bind, so its owner changes that list in place and then notifies the adapter.
 */
package ch.garrenia.zeiterfassung.activities.main.phonebook.entry

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ch.garrenia.zeiterfassung.R

class EntryDetailsAdapter(private val phonebookEntryDetails: List<EntryDetailElement>)
    : RecyclerView.Adapter<EntryDetailsAdapter.ViewHolder>() {

    // Shared by all view holders of this adapter
    private lateinit var clickListener: ClickListener

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val label: TextView = view.findViewById(R.id.phonebook_entry_detail_element_label)
        val text: TextView = view.findViewById(R.id.phonebook_entry_detail_element_text)

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // NO_POSITION is reported for a holder being removed or whose data changed before the
            // next layout, so such taps are dropped instead of being passed on with an invalid
            // index.
            if (adapterPosition != RecyclerView.NO_POSITION) clickListener.onItemClick(adapterPosition, view!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.element_phonebook_entry_detail, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val element = phonebookEntryDetails[position]
        with(holder) {
            // label is a string resource id, so setText(Int) looks up the string; text is shown as
            // given.
            label.setText(element.label)
            text.text = element.text
        }
    }

    override fun getItemCount() = phonebookEntryDetails.size

    fun setOnItemClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    interface ClickListener {
        fun onItemClick(position: Int, v: View)
    }
}
