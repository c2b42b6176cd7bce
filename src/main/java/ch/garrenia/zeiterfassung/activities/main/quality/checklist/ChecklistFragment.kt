/*
 * Loads the checklists for the customer id from the arguments through callServer and lists them
 * with QualityListAdapter, showing the no-data layout when none came back. A tap creates a local
 * report from the chosen checklist, stores it in the shared QualityReportViewModel and opens the
 * task list. The assignment must come before navigate, because the task list reads that report in
 * onCreateView. The binding is checked after the suspending load, because the view may be gone by
 * then.
 */
package ch.garrenia.zeiterfassung.activities.main.quality.checklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.quality.QualityListAdapter
import ch.garrenia.zeiterfassung.activities.main.quality.QualityReportFragment
import ch.garrenia.zeiterfassung.databinding.FragmentQualityReportChecklistBinding
import ch.garrenia.zeiterfassung.repository.local.entity.quality.Checklist
import kotlinx.coroutines.launch

/**
 * The checklists of the customer given as argument customerId; a tap creates a report from the
 * checklist and opens its tasks.
 */
class ChecklistFragment : QualityReportFragment() {

    private var binding: FragmentQualityReportChecklistBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentQualityReportChecklistBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives -1 when the argument is absent, and that value is passed on to
        // loadQualityChecklists unchanged.
        val customerId = requireArguments().getLong("customerId", -1)
        // Without a repository manager no load starts and the list stays empty.
        val repositoryManager = intranetApplication?.repositoryManager ?: return

        viewLifecycleOwner.lifecycleScope.launch {
            val checklists = callServer(R.string.quality_report_error_failed_to_load_checklists) {
                it.loadQualityChecklists(customerId)
            } ?: emptyList()
            val b = binding ?: return@launch
            b.qualityReportChecklistRecyclerView.adapter = QualityListAdapter(checklists) { checklist ->
                viewLifecycleOwner.lifecycleScope.launch {
                    qualityReportViewModel.report = repositoryManager.createQualityReport(checklist as Checklist)
                    findNavController().navigate(R.id.action_quality_report_open_report)
                }
            }
            b.qualityReportChecklistNoDataLayout.root.visibility = if (checklists.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        // Code that runs after a suspension reads binding and stops once this has made it null.
        binding = null
        super.onDestroyView()
    }
}
