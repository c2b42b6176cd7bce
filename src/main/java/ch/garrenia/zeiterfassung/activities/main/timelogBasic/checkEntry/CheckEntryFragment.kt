/*
 * Shows the new entry that the earlier screens assembled in the graph-scoped
 * TimelogBasicViewModel, through the binding's entry variable. The button saves the customer id,
 * start and duration through the repository manager. Success pops back to the overview, which
 * stays on the stack. A failure shows a toast, and a deactivated user is logged out.
 */
package ch.garrenia.zeiterfassung.activities.main.timelogBasic.checkEntry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.activities.main.timelogBasic.TimelogBasicViewModel
import ch.garrenia.zeiterfassung.activities.main.timelogBasic.timelogFormat
import ch.garrenia.zeiterfassung.databinding.FragmentCheckEntryBinding
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException

import com.squareup.moshi.JsonDataException

import java.io.IOException

import kotlinx.coroutines.launch

/**
 * Shows the new entry; its button saves it at the server and returns to the overview.
 */
class CheckEntryFragment : MainActivityFragment() {

    /**
     * Display strings for the layout; the date is the start formatted as dd.MM.yyyy.
     */
    class EntryData(val customerName: String?, val dateString: String?, val timeString: String?)

    /**
     * The same instance as the other screens of the timelog basic graph, kept while that graph is
     * on the back stack.
     */
    private val viewModel: TimelogBasicViewModel by navGraphViewModels(R.id.main_nav_graph_timelog_basic)
    private var binding: FragmentCheckEntryBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCheckEntryBinding.inflate(inflater, container, false)
        binding.setEntry(EntryData(
            viewModel.customer?.name,
            viewModel.start?.let { timelogFormat().format(it) },
            viewModel.timeString
        ))
        binding.checkEntryButton.setOnClickListener { viewLifecycleOwner.lifecycleScope.launch { save() } }
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private suspend fun save() {
        // Without a customer or start the button does nothing, with no message.
        val customer = viewModel.customer ?: return
        val start = viewModel.start ?: return
        mainActivity?.setLoadingScreenVisibility(true)
        val saved = try {
            // The comparison with true turns a missing repository manager (null) into a failed
            // save.
            intranetApplication?.repositoryManager?.saveTimelogBasicEntry(customer.id, start, viewModel.duration) == true
        } catch (e: IOException) {
            false
        } catch (e: JsonDataException) {
            false
        } catch (e: UserDeactivatedException) {
            mainActivity?.logout()
            return
        } finally {
            mainActivity?.setLoadingScreenVisibility(false)
        }
        if (saved) {
            // inclusive false keeps the overview and removes the entry screens above it, so the
            // overview reloads its list.
            findNavController().popBackStack(R.id.main_timelog_basic_overview_fragment, false)
        } else {
            Toast.makeText(context, R.string.timelog_basic_error_failed_to_save, Toast.LENGTH_LONG).show()
        }
    }
}
