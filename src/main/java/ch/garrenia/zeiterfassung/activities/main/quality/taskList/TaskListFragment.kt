/*
 * Reads the report from the shared QualityReportViewModel in onCreateView, so the previous screen
 * must set it first, or reading the lateinit property throws. The list starts with one title row,
 * followed by the report's tasks. A tap stores the task in selectedReportTask and opens the
 * details screen. Delete removes the report locally and pops back, while submit goes through
 * callServer and pops back only when the result is neither null nor false.
 */
package ch.garrenia.zeiterfassung.activities.main.quality.taskList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.quality.QualityListAdapter
import ch.garrenia.zeiterfassung.activities.main.quality.QualityReportFragment
import ch.garrenia.zeiterfassung.data.QualityTask
import ch.garrenia.zeiterfassung.databinding.FragmentQualityReportTaskListBinding
import kotlinx.coroutines.launch

/**
 * The tasks of the view model's report, each with its state; a tap rates the task. Delete removes
 * the report from the device, submit sends it to the server; both return to the overview.
 */
class TaskListFragment : QualityReportFragment() {

    private var binding: FragmentQualityReportTaskListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentQualityReportTaskListBinding.inflate(inflater, container, false)
        binding = b
        val report = qualityReportViewModel.report

        // Example: a report with three tasks gives four rows, with the title string at position 0
        // and the tasks at positions 1 to 3.
        b.qualityReportTaskListRecyclerView.adapter =
            QualityListAdapter(listOf(getString(R.string.quality_report_task_list_title)) + report.tasks) {
                qualityReportViewModel.selectedReportTask.value = it as QualityTask
                findNavController().navigate(R.id.main_quality_report_task_details_fragment)
            }
        // Emptiness is judged on the tasks alone, because the title row is always present.
        b.qualityReportTaskListNoDataLayout.root.visibility = if (report.tasks.isEmpty()) View.VISIBLE else View.GONE

        b.qualityReportTaskListDeleteButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // The result of the delete is not checked, so the screen pops back even when there
                // is no repository manager.
                intranetApplication?.repositoryManager?.deleteQualityReport(report)
                findNavController().popBackStack()
            }
        }
        b.qualityReportTaskListSubmitButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                callServer(R.string.quality_report_error_failed_to_submit) { it.submitQualityReport(report) }
                    ?: return@launch
                findNavController().popBackStack()
            }
        }
        return b.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
