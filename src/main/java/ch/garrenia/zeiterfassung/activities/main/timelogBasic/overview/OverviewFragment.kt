/*
 * Loads the user's entries and the order type each time the view is created. It stores the order
 * type in the graph-scoped view model, where the customer list reads it to pick the next screen.
 * Each entry's server timestamp becomes dd.MM.yyyy and its duration h:mm before
 * OverviewListAdapter shows it. The add button is enabled once a load has succeeded.
 */
package ch.garrenia.zeiterfassung.activities.main.timelogBasic.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.activities.main.timelogBasic.TimelogBasicViewModel
import ch.garrenia.zeiterfassung.activities.main.timelogBasic.formatDuration
import ch.garrenia.zeiterfassung.activities.main.timelogBasic.timelogFormat
import ch.garrenia.zeiterfassung.databinding.FragmentOverviewBinding
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException

import com.squareup.moshi.JsonDataException

import java.io.IOException

import kotlinx.coroutines.launch

/**
 * The user's time entries; the add button starts a new one, entered the way the order type says.
 */
class OverviewFragment : MainActivityFragment() {

    /**
     * Shared with the entry screens of the same graph, so the order type set here reaches them.
     */
    private val viewModel: TimelogBasicViewModel by navGraphViewModels(R.id.main_nav_graph_timelog_basic)
    private var binding: FragmentOverviewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentOverviewBinding.inflate(inflater, container, false)
        binding.overviewRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.overviewAddNewButton.setOnClickListener {
            findNavController().navigate(OverviewFragmentDirections.actionStartCreateTimeEntry())
        }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { loadEntries() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private suspend fun loadEntries() {
        mainActivity?.setLoadingScreenVisibility(true)
        val result = try {
            intranetApplication?.repositoryManager?.loadTimelogBasicEntries()
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        } catch (e: UserDeactivatedException) {
            mainActivity?.logout()
            return
        } finally {
            // Runs on every path, including the logout return, so the loading screen never stays
            // up.
            mainActivity?.setLoadingScreenVisibility(false)
        }
        // Stops once the view is gone, so nothing is written to a destroyed layout.
        val binding = binding ?: return
        if (result == null) {
            Toast.makeText(context, R.string.timelog_basic_error_failed_to_load, Toast.LENGTH_LONG).show()
            return
        }

        // Must be set before the add button is enabled below, since the customer list branches on
        // it.
        viewModel.orderType = result.order_type
        // Any value other than "time" is labeled as timespan.
        binding.overviewOrderTypeTextView.setText(
            if (result.order_type == "time") R.string.timelog_basic_order_type_time
            else R.string.timelog_basic_order_type_timespan
        )
        // Server timestamps have no zone and no fractions; the !! makes a date that doesn't fit
        // this pattern throw instead of being skipped.
        val serverFormat = timelogFormat("yyyy-MM-dd'T'HH:mm:ss")
        binding.overviewRecyclerView.adapter = OverviewListAdapter(result.entries.map {
            OverviewEntry(timelogFormat().format(serverFormat.parse(it.date)!!), it.customer_name, formatDuration(it.duration))
        })
        // The no-data layout shows only for an empty list; the adapter is still set.
        binding.overviewNoDataLayout.root.isVisible = result.entries.isEmpty()
        // The button becomes usable only after a successful load, once the order type is known.
        binding.overviewAddNewButton.isEnabled = true
    }
}
