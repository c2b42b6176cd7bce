/*
 * Shows the documents attached to a news item as RecyclerView rows, each giving a file name, a
 * formatted size and an optional description. getItemCount and onBindViewHolder both read the same
 * documents list. A tap on a row sends that row's adapter position to onClicked, so the caller
 * turns the index back into a document from its own copy of the list.
 */
package ch.garrenia.zeiterfassung.activities.main.news.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.data.NewsDocument
import ch.garrenia.zeiterfassung.helper.FilesizeHelper

/**
 * onClicked receives an index into documents, not the document itself.
 */
class NewsDocumentListAdapter(private val documents: List<NewsDocument>,
                              private val onClicked: (Int) -> Unit) : RecyclerView.Adapter<NewsDocumentListAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The row views are looked up once when the holder is created and then reused for every
         * later bind of that holder.
         */
        val fileName: TextView = itemView.findViewById(R.id.news_document_list_element_file_name)
        val fileSize: TextView = itemView.findViewById(R.id.news_document_list_element_file_size)
        val description: TextView = itemView.findViewById(R.id.news_document_list_element_description)

        init {
            itemView.setOnClickListener {
                // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no longer
                // bound; that click is dropped.
                if (adapterPosition != RecyclerView.NO_POSITION) onClicked(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsDocumentListAdapter.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.element_news_document_list, parent, false)

        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: NewsDocumentListAdapter.ViewHolder, position: Int) {
        val item = documents[position]
        holder.fileName.text = item.fileName
        holder.fileSize.text = FilesizeHelper.createDecimalFileSize(item.fileSize)
        // A null description is shown as empty text and hides the view. Both must be set because
        // holders are recycled, and a reused row would otherwise keep the previous row's text or
        // visibility.
        holder.description.text = item.description ?: ""
        // Only null hides the view. An empty string "" still leaves it VISIBLE, as a blank line.
        holder.description.visibility = if (item.description == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return documents.size
    }

}
