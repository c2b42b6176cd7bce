/*
 * Turns DocumentExplorerItem values into rows: getItemViewType picks the layout from the item's
 * kind, and onCreateViewHolder inflates the matching binding. onBindViewHolder then fills the row
 * by checking the binding's type. Replacing items redraws the whole list, and each click hands the
 * bound item to the callback given at construction.
 */
package ch.garrenia.zeiterfassung.activities.main.documentExplorer.documentList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import ch.garrenia.zeiterfassung.data.DocumentExplorerItem
import ch.garrenia.zeiterfassung.databinding.ElementDocumentExplorerListDirectoryBinding
import ch.garrenia.zeiterfassung.databinding.ElementDocumentExplorerListFileBinding

/**
 * Folder rows and file rows; the view type is 0 for a folder, 1 for a file.
 */
class DocumentExplorerListAdapter(private val onClicked: (DocumentExplorerItem) -> Unit) :
    RecyclerView.Adapter<DocumentExplorerListAdapter.ViewHolder>() {

    var items: List<DocumentExplorerItem> = listOf()
        set(value) {
            field = value
            // Redraws every row because no diff is computed. DocumentExplorerListFragment sets
            // this on each change of the search text.
            notifyDataSetChanged()
        }

    /**
     * Holds either row binding as a plain ViewBinding, which onBindViewHolder casts back.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Any item that is not a Directory counts as a file, type 1.
     */
    override fun getItemViewType(position: Int) = if (items[position] is DocumentExplorerItem.Directory) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            if (viewType == 0) ElementDocumentExplorerListDirectoryBinding.inflate(inflater, parent, false)
            else ElementDocumentExplorerListFileBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        if (binding is ElementDocumentExplorerListDirectoryBinding) {
            binding.documentExplorerListElementDirectoryName.text = item.name
        } else if (binding is ElementDocumentExplorerListFileBinding && item is DocumentExplorerItem.File) {
            binding.documentExplorerListElementFileName.text = item.name
            binding.documentExplorerListElementFileSize.text = item.document.getReadableFileSize()
            binding.documentExplorerListElementFileDescription.text = item.document.description
            // A null or empty description hides the line instead of leaving a blank gap.
            binding.documentExplorerListElementFileDescription.visibility =
                if (item.document.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // Set on every bind, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener { onClicked(item) }
    }

    override fun getItemCount() = items.size
}
