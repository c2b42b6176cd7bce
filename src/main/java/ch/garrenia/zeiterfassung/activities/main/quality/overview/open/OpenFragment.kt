/*
 * Collects the flow of reports stored on the device for as long as the view lives. Each emission
 * replaces the list adapter and sets the no-data visibility. A tap looks up its position in the
 * emission that built that adapter and loads the full report by id. It then stores the report in
 * the shared QualityReportViewModel and opens the task list, which reads the report from there.
 */
package ch.garrenia.zeiterfassung.activities.main.quality.overview.open

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.quality.QualityReportFragment
import ch.garrenia.zeiterfassung.databinding.FragmentQualityReportOverviewOpenBinding
import kotlinx.coroutines.launch

/**
 * The reports on the device, kept up to date; a tap opens the report's tasks.
 */
class OpenFragment : QualityReportFragment() {

    private var binding: FragmentQualityReportOverviewOpenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentQualityReportOverviewOpenBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a repository manager nothing is collected and the list stays empty.
        val repositoryManager = intranetApplication?.repositoryManager ?: return

        viewLifecycleOwner.lifecycleScope.launch {
            repositoryManager.loadQualityReportsLocal().collect { reports ->
                val b = binding ?: return@collect
                // Each emission builds a new OpenAdapter instead of updating the old one, so a
                // click always resolves against the matching list.
                b.qualityReportOverviewOpenRecyclerView.adapter = OpenAdapter(reports) { position ->
                    val report = reports.getOrNull(position) ?: return@OpenAdapter
                    viewLifecycleOwner.lifecycleScope.launch {
                        // The report must be set before navigating, because TaskListFragment reads
                        // it in onCreateView.
                        qualityReportViewModel.report = repositoryManager.loadQualityReportLocal(report.id)
                        findNavController().navigate(R.id.action_quality_report_open_report)
                    }
                }
                b.qualityReportOverviewOpenNoDataLayout.root.visibility = if (reports.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
