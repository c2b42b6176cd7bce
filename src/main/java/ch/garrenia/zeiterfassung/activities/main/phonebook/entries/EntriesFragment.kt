/*
 * Loads all phonebook entries once per view and keeps them in entries. It shows the subset whose
 * name contains the search text. Typing reruns showEntries on the stored list without a new
 * request. A tap stores the entry in PhonebookViewModel, shared across the phonebook navigation
 * graph, and then navigates, so the entry screen reads it from there.
 */
package ch.garrenia.zeiterfassung.activities.main.phonebook.entries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.activities.main.phonebook.PhonebookViewModel
import ch.garrenia.zeiterfassung.data.PhonebookEntry
import ch.garrenia.zeiterfassung.databinding.FragmentPhonebookEntriesBinding
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException

import com.squareup.moshi.JsonDataException

import java.io.IOException

import kotlinx.coroutines.launch

class EntriesFragment : MainActivityFragment() {

    /**
     * Scoped to the phonebook graph, so the entry screen gets this same instance.
     */
    private val phonebookViewModel: PhonebookViewModel
            by navGraphViewModels(R.id.main_nav_graph_phonebook)
    private var binding: FragmentPhonebookEntriesBinding? = null
    /**
     * The full sorted list from the last load; the adapter only holds filtered results of it.
     */
    private var entries: List<PhonebookEntry> = listOf()
    /**
     * Created with the fragment, so a rebuilt view reattaches it with its last filtered entries
     * until the reload replaces them.
     */
    private val adapter = EntriesAdapter { onEntryClicked(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentPhonebookEntriesBinding.inflate(inflater, container, false)
        binding.phonebookEntriesRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.phonebookEntriesRecyclerView.adapter = adapter
        // Filters the stored list on each change; before the load finishes, that list may still be
        // empty.
        binding.phonebookEntriesSearchTextInputEditText.doAfterTextChanged { showEntries() }
        hideKeyboardViews.add(binding.phonebookEntriesSearchTextInputEditText)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { loadEntries() }
    }

    override fun onDestroyView() {
        hideKeyboardViews.clear()
        binding = null
        super.onDestroyView()
    }

    /**
     * In PhonebookEntry's order; a failed load shows the no-data layout, a 401 logs out.
     */
    private suspend fun loadEntries() {
        mainActivity?.setLoadingScreenVisibility(true)
        // A failure or a missing repository manager yields null, which the elvis after finally
        // turns into an empty list. The no-data layout then appears.
        entries = try {
            intranetApplication?.repositoryManager?.loadPhonebookEntries()?.sorted()
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        } catch (e: UserDeactivatedException) {
            mainActivity?.logout()
            return
        } finally {
            // The finally block hides the loading screen on every path, including the logout
            // return.
            mainActivity?.setLoadingScreenVisibility(false)
        } ?: listOf()
        // Applies the current search text right away, so text typed during the load already
        // filters.
        showEntries()
    }

    /**
     * The entries whose name holds the search text, in any case.
     */
    private fun showEntries() {
        val binding = binding ?: return
        val search = binding.phonebookEntriesSearchTextInputEditText.text.toString()
        // Matching is case-insensitive: "ab" matches "Abc" and "xAB". An empty search keeps all
        // entries, since every string contains the empty string.
        adapter.entries = entries.filter { it.combinedName.contains(search, ignoreCase = true) }
        // Also shown when a search matches nothing, not only when the load failed.
        binding.phonebookEntriesNoDataLayout.root.visibility = if (adapter.entries.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun onEntryClicked(entry: PhonebookEntry) {
        // Must be set before navigating, because the entry screen reads the selection from the
        // shared view model.
        phonebookViewModel.selectedPhonebookEntry = entry
        findNavController().navigate(EntriesFragmentDirections.actionShowPhonebookEntry())
    }
}
