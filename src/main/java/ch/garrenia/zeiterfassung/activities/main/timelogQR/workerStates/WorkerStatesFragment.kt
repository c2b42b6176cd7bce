/*
 * Loads the timelog worker states from the repository manager and lists them, showing the no-data
 * layout when the list is empty. Loading runs in the view lifecycle's coroutine scope, once when
 * the view is created and again on each swipe-to-refresh. The binding exists only between
 * onCreateView and onDestroyView, so loading checks it again after its suspending call.
 */
package ch.garrenia.zeiterfassung.activities.main.timelogQR.workerStates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.databinding.FragmentWorkerStatesBinding

import kotlinx.coroutines.launch

/**
 * The starts and stops sent by TimelogQRWorker, each with its work's current state.
 */
class WorkerStatesFragment : MainActivityFragment() {

    private var binding: FragmentWorkerStatesBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWorkerStatesBinding.inflate(inflater, container, false)
        binding.workerStatesRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.workerStatesSwipeRefreshLayout.setOnRefreshListener {
            viewLifecycleOwner.lifecycleScope.launch { loadWorkerStates() }
        }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { loadWorkerStates() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private suspend fun loadWorkerStates() {
        mainActivity?.setLoadingScreenVisibility(true)
        // A missing application or repository manager gives an empty list, which shows the no-data
        // layout.
        val states = intranetApplication?.repositoryManager?.loadTimelogQRWorkerStates().orEmpty()
        mainActivity?.setLoadingScreenVisibility(false)
        // The loading screen is hidden first, so it does not stay up when the view was destroyed
        // during the load and the result is dropped here.
        val binding = binding ?: return
        binding.workerStatesSwipeRefreshLayout.isRefreshing = false
        binding.workerStatesRecyclerView.adapter = WorkerStatesAdapter(states)
        binding.workerStatesNoDataLayout.root.isVisible = states.isEmpty()
    }
}
