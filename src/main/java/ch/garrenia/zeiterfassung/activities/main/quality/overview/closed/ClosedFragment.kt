package ch.garrenia.zeiterfassung.activities.main.quality.overview.closed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import ch.garrenia.zeiterfassung.BuildConfig
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.quality.QualityReportFragment
import ch.garrenia.zeiterfassung.data.QualitySubmission
import ch.garrenia.zeiterfassung.databinding.FragmentQualityReportOverviewClosedBinding
import kotlinx.coroutines.launch
import java.io.File

/**
 * The submitted reports, from the server; a tap opens the report's PDF in a viewer app.
 */
class ClosedFragment : QualityReportFragment() {

    private var binding: FragmentQualityReportOverviewClosedBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentQualityReportOverviewClosedBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            val submissions = callServer(R.string.quality_report_error_failed_to_load_submissions) {
                it.loadQualitySubmissions()
            } ?: emptyList()
            val b = binding ?: return@launch
            b.qualityReportOverviewClosedRecyclerView.adapter = ClosedAdapter(submissions) { position ->
                submissions.getOrNull(position)?.let { openPdf(it) }
            }
            b.qualityReportOverviewClosedNoDataLayout.root.visibility = if (submissions.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Downloads the PDF into the cache and hands it to a viewer app through the FileProvider.
     */
    private fun openPdf(submission: QualitySubmission) {
        val file = File(requireContext().cacheDir, "quality_report_${submission.id}.pdf")
        viewLifecycleOwner.lifecycleScope.launch {
            callServer(R.string.quality_report_error_failed_to_load_pdf) {
                it.loadQualitySubmissionPDF(submission.id, file)
            } ?: return@launch
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(requireContext(), BuildConfig.APPLICATION_ID, file), "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), R.string.quality_report_error_no_pdf_viewer, Toast.LENGTH_LONG).show()
            }
        }
    }
}
