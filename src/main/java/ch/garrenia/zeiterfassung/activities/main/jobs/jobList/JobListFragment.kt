/*
 * Lists the jobs from the repository manager and, on a tap, opens that job's details with its id
 * as jobId. Started with a jobId argument, it opens that job's details in onCreate, before any
 * view exists. Each time the view is created, the jobs are loaded again in the view lifecycle's
 * scope and a fresh JobListAdapter is attached. A failed or empty load shows the no-data layout.
 */
package ch.garrenia.zeiterfassung.activities.main.jobs.jobList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.databinding.FragmentJobListBinding
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException

import com.squareup.moshi.JsonDataException

import java.io.IOException

import kotlinx.coroutines.launch

import timber.log.Timber

class JobListFragment : MainActivityFragment() {

    private var binding: FragmentJobListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A notification passes a job's id: its details open on top of the list, once.
        val jobId = requireArguments().getLong("jobId", -1)
        // savedInstanceState is null only on the first creation. After a configuration change or a
        // restore, the details are not pushed again. -1, the default when no id was passed, opens
        // nothing.
        if (savedInstanceState == null && jobId != -1L) showJobDetails(jobId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentJobListBinding.inflate(inflater, container, false)
        binding.jobListRecyclerView.layoutManager = LinearLayoutManager(context)
        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadJobs()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Runs on every view creation, including the return from a job's details, so the list is
     * reloaded each time.
     */
    private fun loadJobs() = viewLifecycleOwner.lifecycleScope.launch {
        mainActivity?.setLoadingScreenVisibility(true)
        val jobs = try {
            intranetApplication?.repositoryManager?.loadJobs()
        } catch (e: IOException) {
            Timber.w(e, "couldn't load jobs")
            null
        } catch (e: JsonDataException) {
            Timber.w(e, "couldn't load jobs")
            null
        } catch (e: UserDeactivatedException) {
            Timber.i(e, "user deactivated")
            mainActivity?.logout()
            return@launch
        }
        mainActivity?.setLoadingScreenVisibility(false)

        // A failure shows the toast but does not return, so the code below still sets an empty
        // adapter and shows the no-data layout.
        if (jobs == null) {
            Toast.makeText(context, R.string.job_list_error_failed_to_load, Toast.LENGTH_LONG).show()
        }
        binding?.run {
            // orEmpty turns a failed load (null) into an empty list, so an adapter is set in both
            // cases.
            jobListRecyclerView.adapter = JobListAdapter(jobs.orEmpty()) { showJobDetails(it.id) }
            // Null and empty both count as no data here.
            jobListNoDataLayout.root.visibility = if (jobs.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun showJobDetails(jobId: Long) {
        // Carries only the id, which JobDetailsFragment and the application form read with
        // getLong("jobId").
        findNavController().navigate(R.id.action_showJobDetails, bundleOf("jobId" to jobId))
    }
}
