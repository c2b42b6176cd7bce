/*
 * Holds one document list of the application form; documents is the only store, read by index when
 * binding. The owning fragment adds pairs directly and calls notifyItemInserted itself. Removal
 * happens here, from a row's delete button, and is reported with notifyItemRemoved so later rows
 * move up by one.
 */
package ch.garrenia.zeiterfassung.activities.main.jobs.applicationForm

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.garrenia.zeiterfassung.databinding.ElementJobApplicationFormDocumentListBinding

/**
 * The picked documents as (name, uri); a row's delete button removes it from the list.
 */
class DocumentListAdapter(val documents: MutableList<Pair<String, Uri>> = mutableListOf()) :
    RecyclerView.Adapter<DocumentListAdapter.ViewHolder>() {

    /**
     * Inner so the click listener can reach documents and this adapter's notify methods.
     */
    inner class ViewHolder(val binding: ElementJobApplicationFormDocumentListBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.jobApplicationFormDocumentElementDeleteButton.setOnClickListener {
                val position = adapterPosition
                // NO_POSITION while the row is already being removed.
                if (position != RecyclerView.NO_POSITION) {
                    // adapterPosition is read at tap time, so after earlier removals the right
                    // pair goes: removing index 0 of three makes the former index 2 row report 1.
                    documents.removeAt(position)
                    notifyItemRemoved(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ElementJobApplicationFormDocumentListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.jobApplicationFormDocumentElementName.text = documents[position].first
    }

    override fun getItemCount(): Int = documents.size
}
