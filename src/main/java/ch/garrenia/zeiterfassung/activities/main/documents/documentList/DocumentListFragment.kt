/*
 * Shows the document categories in an expandable list. Once the view exists,
 * loadDocumentCategories fetches them in the view's scope and builds a new DocumentListAdapter
 * with this fragment as its DocumentClickListener. A tapped document is then downloaded and opened
 * through DocumentFileHelper, again in the view's scope.
 */
package ch.garrenia.zeiterfassung.activities.main.documents.documentList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.data.Document
import ch.garrenia.zeiterfassung.databinding.FragmentDocumentListBinding
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException
import ch.garrenia.zeiterfassung.helper.DocumentFileHelper

import com.squareup.moshi.JsonDataException

import java.io.IOException

import kotlinx.coroutines.launch

class DocumentListFragment : MainActivityFragment(), DocumentClickListener {

    /**
     * Present only while the view exists. The load checks it after suspending and drops the result
     * if the view is gone.
     */
    private var binding: FragmentDocumentListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentDocumentListBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { loadDocumentCategories() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Called by the adapter built in loadDocumentCategories, which receives this fragment as its
     * listener.
     */
    override fun onDocumentClicked(document: Document) {
        viewLifecycleOwner.lifecycleScope.launch {
            DocumentFileHelper.downloadAndOpen(this@DocumentListFragment, document.url, document.fileName, document.mimeType)
        }
    }

    /**
     * A failed load shows the no-data layout, a 401 logs out.
     */
    private suspend fun loadDocumentCategories() {
        mainActivity?.setLoadingScreenVisibility(true)
        val categories = try {
            intranetApplication?.repositoryManager?.loadDocumentCategories()
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        } catch (e: UserDeactivatedException) {
            mainActivity?.logout()
            return
        } finally {
            mainActivity?.setLoadingScreenVisibility(false)
        }
        val binding = binding ?: return
        // A null result from a failed load and an empty list both show the no-data layout.
        binding.documentListNoDataLayout.root.visibility = if (categories.isNullOrEmpty()) View.VISIBLE else View.GONE
        // orEmpty lets the adapter be built even after a failed load, so the list is set to empty.
        binding.documentListExpandableListView.setAdapter(DocumentListAdapter(categories.orEmpty(), this))
    }
}
