/*
 * Shows one folder of the document explorer. loadItems fetches the items for the directoryPath
 * argument once the view exists and keeps them in items. showItems then copies the ones matching
 * the search field into the adapter, and the search field reruns showItems on every change,
 * filtering the kept list without a new request. A tap on a folder navigates to another instance
 * of this fragment with the folder's path and name, while a tap on a file downloads and opens it
 * through DocumentFileHelper.
 */
package ch.garrenia.zeiterfassung.activities.main.documentExplorer.documentList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.data.DocumentExplorerItem
import ch.garrenia.zeiterfassung.databinding.FragmentDocumentExplorerListBinding
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException
import ch.garrenia.zeiterfassung.helper.DocumentFileHelper

import com.squareup.moshi.JsonDataException

import java.io.IOException

import kotlinx.coroutines.launch

/**
 * Shows the folder given by the arguments directoryPath and directoryTitle (both null: the top
 * folder); a sub-folder opens in a new instance of this fragment, so back returns to the parent.
 */
class DocumentExplorerListFragment : MainActivityFragment() {

    private var binding: FragmentDocumentExplorerListBinding? = null
    /**
     * The unfiltered result of the last load, or an empty list when the load failed.
     */
    private var items: List<DocumentExplorerItem> = listOf()
    /**
     * Created with the fragment, so it survives view recreation and is attached to each new
     * RecyclerView.
     */
    private val adapter = DocumentExplorerListAdapter { onItemClicked(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentDocumentExplorerListBinding.inflate(inflater, container, false)
        binding.documentExplorerListRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.documentExplorerListRecyclerView.adapter = adapter
        binding.documentExplorerListSearchTextInputEditText.doAfterTextChanged { showItems() }
        hideKeyboardViews.add(binding.documentExplorerListSearchTextInputEditText)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only set when the argument exists, so the top folder keeps the bar's existing title.
        arguments?.getString("directoryTitle")?.let { mainActivity?.setActionBarTitle(it) }
        viewLifecycleOwner.lifecycleScope.launch { loadItems() }
    }

    override fun onDestroyView() {
        hideKeyboardViews.clear()
        binding = null
        super.onDestroyView()
    }

    /**
     * A failed load shows the no-data layout, a 401 logs out.
     */
    private suspend fun loadItems() {
        mainActivity?.setLoadingScreenVisibility(true)
        // The elvis after finally turns a failed load, or a missing repository manager, into an
        // empty list, which showItems shows as the no-data layout.
        items = try {
            intranetApplication?.repositoryManager?.loadDocumentExplorerItems(arguments?.getString("directoryPath"))
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        } catch (e: UserDeactivatedException) {
            mainActivity?.logout()
            return
        } finally {
            mainActivity?.setLoadingScreenVisibility(false)
        } ?: listOf()
        showItems()
    }

    /**
     * The folders and files whose name holds the search text, in any case.
     */
    private fun showItems() {
        val binding = binding ?: return
        val search = binding.documentExplorerListSearchTextInputEditText.text.toString()
        // For example, the search "pl" matches "Plan.pdf" and "Samples", and an empty search
        // matches every name.
        adapter.items = items.filter { it.name.contains(search, ignoreCase = true) }
        binding.documentExplorerNoDataLayout.root.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun onItemClicked(item: DocumentExplorerItem) {
        when (item) {
            is DocumentExplorerItem.Directory -> findNavController().navigate(
                DocumentExplorerListFragmentDirections.actionDocumentExplorerOpenDirectory(item.path, item.name)
            )
            is DocumentExplorerItem.File -> viewLifecycleOwner.lifecycleScope.launch {
                // Launched in the view's scope, which ties the download's coroutine to the view's
                // lifetime.
                DocumentFileHelper.downloadAndOpen(this@DocumentExplorerListFragment, item.document.url,
                    item.document.fileName, item.document.mimeType)
            }
        }
    }
}
