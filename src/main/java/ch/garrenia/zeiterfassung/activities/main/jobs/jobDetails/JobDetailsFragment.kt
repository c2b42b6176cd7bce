/*
 * Loads one job by the jobId argument once the view exists and passes its content to the web view
 * through loadDataLocal. The apply button forwards this screen's arguments unchanged to the
 * application form. Loading runs in the view lifecycle's scope, so it is cancelled together with
 * the view. Network and JSON parsing failures both end in a toast, while a deactivated user is
 * logged out.
 */
package ch.garrenia.zeiterfassung.activities.main.jobs.jobDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.databinding.FragmentJobDetailsBinding
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException
import ch.garrenia.zeiterfassung.extensions.loadDataLocal

import com.squareup.moshi.JsonDataException

import java.io.IOException

import kotlinx.coroutines.launch

import timber.log.Timber

class JobDetailsFragment : MainActivityFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the loader reads it with ?. because the
     * view can be gone when the result arrives.
     */
    private var binding: FragmentJobDetailsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentJobDetailsBinding.inflate(inflater, container, false)
        // The form gets this screen's arguments: the job's id.
        binding.jobDetailsApplyButton.setOnClickListener {
            findNavController().navigate(R.id.action_applyForJob, arguments)
        }
        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadJob()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Runs again each time the view is created, for example on return from the application form.
     */
    private fun loadJob() = viewLifecycleOwner.lifecycleScope.launch {
        mainActivity?.setLoadingScreenVisibility(true)
        val job = try {
            // Null when no repository manager is reachable, which shows the same toast as a failed
            // request.
            intranetApplication?.repositoryManager?.loadJob(requireArguments().getLong("jobId"))
        } catch (e: IOException) {
            Timber.w(e, "couldn't load job")
            null
        } catch (e: JsonDataException) {
            Timber.w(e, "couldn't load job")
            null
        } catch (e: UserDeactivatedException) {
            Timber.i(e, "user deactivated")
            mainActivity?.logout()
            // Returns before the result handling, so neither the toast nor the content is shown.
            return@launch
        }
        mainActivity?.setLoadingScreenVisibility(false)

        if (job == null) {
            Toast.makeText(context, R.string.job_details_error_failed_to_load, Toast.LENGTH_LONG).show()
        } else {
            binding?.jobDetailsWebview?.loadDataLocal(job.content)
        }
    }
}
