/*
 * A DialogFragment that lists elements in a RecyclerView and narrows them as the user types.
 * filter rebuilds shownElements from elements and the current query, and the inner adapter reads
 * only shownElements, so every change to either goes through filter. setElements may run before
 * the view exists; the query then counts as empty and all elements show. Elements and callbacks
 * live only in fields, so a recreated instance starts with none.
 */
package ch.garrenia.zeiterfassung.searchableDialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import ch.garrenia.zeiterfassung.databinding.SearchableDialogBinding

/**
 * A list of elements with a search field that filters them by their text. A tap on an element
 * hands it to the click callback and closes the dialog.
 */
class SearchableSingleChoiceDialog : DialogFragment() {

    /**
     * Set only between onCreateView and onDestroyView.
     */
    private var binding: SearchableDialogBinding? = null
    private var elements: List<SearchableDialogElement> = emptyList()
    private var shownElements: List<SearchableDialogElement> = emptyList()
    private var onDismissCallback: (() -> Unit)? = null
    private var onElementClickedCallback: ((SearchableDialogElement) -> Unit)? = null
    private val adapter = ElementAdapter()

    fun setElements(elements: List<SearchableDialogElement>) {
        this.elements = elements
        filter()
    }

    fun setOnDismissCallback(callback: (() -> Unit)?) {
        onDismissCallback = callback
    }

    fun setOnElementClickedCallback(callback: ((SearchableDialogElement) -> Unit)?) {
        onElementClickedCallback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val b = SearchableDialogBinding.inflate(inflater, container, false)
        binding = b
        b.searchableDialogRecyclerView.adapter = adapter
        // Each edit refilters from the full list, so deleting characters brings elements back.
        b.searchableDialogSearchTextInputEditText.doAfterTextChanged { filter() }
        return b.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also fires after a tap, since the click handler calls dismiss.
        onDismissCallback?.invoke()
    }

    private fun filter() {
        // With no view the query is empty, which every text contains. The query "bern" keeps
        // "Filiale Bern" because case is ignored.
        val query = binding?.searchableDialogSearchTextInputEditText?.text?.toString() ?: ""
        shownElements = elements.filter { it.text.contains(query, ignoreCase = true) }
        adapter.notifyDataSetChanged()
    }

    private inner class ElementAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_1, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // position indexes the filtered list, so a tap reports the element shown, not the one
            // at that index in elements.
            val element = shownElements[position]
            (holder.itemView as TextView).text = element.text
            holder.itemView.setOnClickListener {
                onElementClickedCallback?.invoke(element)
                // The element callback runs before dismiss, and so before the dismiss callback.
                dismiss()
            }
        }

        override fun getItemCount() = shownElements.size
    }
}
