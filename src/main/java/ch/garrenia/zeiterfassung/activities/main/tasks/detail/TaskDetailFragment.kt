/*
 * Loads one task from the server by id and lists it as label and value rows. The done button
 * appears only for open tasks, and marking done returns to the previous screen on success. Both
 * server calls go through remote, which shows the loading screen, turns failures into a toast and
 * a null result, and logs out a deactivated user.
 */
package ch.garrenia.zeiterfassung.activities.main.tasks.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.data.Task
import ch.garrenia.zeiterfassung.data.TaskState
import ch.garrenia.zeiterfassung.databinding.ElementTaskDetailLabeledBinding
import ch.garrenia.zeiterfassung.databinding.FragmentTaskDetailBinding
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException
import ch.garrenia.zeiterfassung.repository.RepositoryManager

import com.squareup.moshi.JsonDataException

import java.io.IOException
import java.text.DateFormat

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The task of the argument taskId as labeled rows; the done button marks an open task done and
 * goes back.
 */
class TaskDetailFragment : MainActivityFragment() {

    private var binding: FragmentTaskDetailBinding? = null

    /**
     * Read from the arguments on every access; it is -1 when the argument is missing.
     */
    private val taskId: Long
        get() = requireArguments().getLong("taskId", -1)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTaskDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays hidden until a loaded task turns out to be open, so it stays hidden after a failed
        // load.
        binding?.taskDetailDoneButton?.isVisible = false
        binding?.taskDetailDoneButton?.setOnClickListener { markDone() }
        loadTask()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun loadTask() = viewLifecycleOwner.lifecycleScope.launch {
        val task = remote(R.string.task_detail_error_failed_to_load) {
            it.loadTaskRemote(taskId)
        } ?: return@launch
        binding?.run {
            taskDetailDoneButton.isVisible = task.state == TaskState.OPEN
            // A new adapter with a fixed row list is set for every successful load.
            taskDetailRecyclerView.adapter = RowAdapter(rows(task))
        }
    }

    private fun markDone() = viewLifecycleOwner.lifecycleScope.launch {
        // Disabled while the request runs so a second tap can't send it again; a failure enables
        // it again below.
        binding?.taskDetailDoneButton?.isEnabled = false
        val done = remote(R.string.task_detail_error_failed_to_mark_done) {
            it.markTaskDoneRemote(taskId)
        }
        // Any non-null result counts as done.
        if (done != null) findNavController().popBackStack()
        else binding?.taskDetailDoneButton?.isEnabled = true
    }

    /**
     * Runs the call with the loading screen shown; a failure shows its message and gives null,
     * a deactivated user is logged out.
     */
    private suspend fun <R> remote(
        @StringRes messageRes: Int,
        call: suspend (RepositoryManager) -> R?
    ): R? {
        mainActivity?.setLoadingScreenVisibility(true)
        val result = try {
            // Gives null, treated as a failure with a toast, when there is no application or
            // repository manager.
            intranetApplication?.repositoryManager?.let { call(it) }
        } catch (e: IOException) {
            Timber.e(e)
            null
        } catch (e: JsonDataException) {
            Timber.e(e)
            null
        } catch (e: UserDeactivatedException) {
            Timber.i(e, "user deactivated")
            mainActivity?.logout()
            // Returning here skips the failure toast, since the user is being logged out.
            return null
        }
        mainActivity?.setLoadingScreenVisibility(false)
        // A call that returns null without throwing also gets the toast.
        if (result == null) {
            Toast.makeText(context, messageRes, Toast.LENGTH_LONG).show()
        }
        return result
    }

    private fun rows(task: Task): List<Pair<Int, String?>> {
        // Date.time is in milliseconds and is formatted as short date plus short time in the
        // device locale; a missing due date stays null and shows as an empty value.
        val dueDate = task.dueDate?.time?.let {
            DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(it)
        }
        // The list order is the row order on screen; each label is a string resource id paired
        // with the value or null.
        return listOf(
            R.string.task_form_title_hint to task.title,
            R.string.task_form_description_hint to task.description,
            R.string.task_form_due_date_title to dueDate,
            R.string.task_detail_state_label to getString(task.state.textRes),
            R.string.task_form_assignee_title to task.assignee?.displayName,
            R.string.task_form_category_title to task.category?.name,
            R.string.task_form_customer_title to task.customer?.name,
        )
    }

    /**
     * Binds each pair to one labeled element: first as the label text resource, second as the
     * value.
     */
    private class RowAdapter(private val rows: List<Pair<Int, String?>>) :
        RecyclerView.Adapter<RowAdapter.ViewHolder>() {

        class ViewHolder(val binding: ElementTaskDetailLabeledBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            ElementTaskDetailLabeledBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.taskDetailLabeledElementLabel.setText(rows[position].first)
            /**
             * A null value shows an empty text, so the label still appears.
             */
            holder.binding.taskDetailLabeledElementValue.text = rows[position].second ?: ""
        }

        override fun getItemCount() = rows.size
    }
}
