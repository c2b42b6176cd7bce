package ch.garrenia.zeiterfassung.activities.main.quality.taskDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.quality.QualityReportFragment
import ch.garrenia.zeiterfassung.data.QualityTask
import ch.garrenia.zeiterfassung.data.QualityTaskState
import ch.garrenia.zeiterfassung.databinding.FragmentQualityReportTaskDetailsBinding
import java.util.Calendar

class TaskDetailsFragment : QualityReportFragment() {

    /**
     * Order is fixed by showList: one UnrateableElement, one TitleElement, then one DetailElement
     * per task detail in task order. The adapter holds this same list instance, so it is changed
     * in place and never reassigned.
     */
    private val detailsList = mutableListOf<Any>()
    private lateinit var adapter: TaskDetailsAdapter

    private lateinit var task: QualityTask

    // --- View binding (cleared in onDestroyView)
    private var binding: FragmentQualityReportTaskDetailsBinding? = null

    // --- Lifecycle Methods ---
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding field is set only after setup, and it is null again after onDestroyView.
        val fragmentBinding =
            FragmentQualityReportTaskDetailsBinding.inflate(inflater, container, false)

        setupRecyclerView(fragmentBinding.taskDetailsDetailsRecyclerView)
        setupButton(fragmentBinding.taskDetailsSaveButton)

        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        qualityReportViewModel.selectedReportTask.observe(viewLifecycleOwner) {
            if (it != null) {
                task = it
                mainActivity?.setActionBarTitle(task.name)
                showList(task)
            }
        }
    }

    /**
     * The save click disables the button, so returning to this fragment has to enable it again.
     */
    override fun onResume() {
        super.onResume()
        mainActivity?.setLoadingScreenVisibility(false)

        // When resuming, we enable this button again
        binding?.taskDetailsSaveButton?.isEnabled = true
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    // --- Setup UI Helper Methods ---
    private fun setupRecyclerView(recyclerView: RecyclerView) {
        adapter = TaskDetailsAdapter(detailsList) { isChecked ->

            // We need to update all other Elements when an item gets listened
            // This is only necessary for the special case where we have the unratable element
            // We are also updating the state (active) because everything gets either disabled
            // or re-enabled when the unratable element gets checked or unchecked

            // Update the other elements
            detailsList.withIndex().forEach { (index, element) ->
                if(element is DetailElement) {
                    // Only the unrateable element's check state reaches this callback. Checking it
                    // makes every detail inactive, and unchecking it makes them active again.
                    element.isActive = !isChecked
                    // The notify is posted so it runs after the current RecyclerView pass.
                    // RecyclerView rejects adapter notifications made during layout or scroll.
                    recyclerView.post {
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        recyclerView.adapter = adapter
    }

    private fun setupButton(saveButton: Button) {
        saveButton.setOnClickListener {

            // We need to check if the save button is already disabled because if there is a listener registered,
            // this may be triggered twice depending on how fast the user clicks on the button
            if (!saveButton.isEnabled) {
                return@setOnClickListener
            }

            saveButton.isEnabled = false

            // Update quality report item when done
            val unrateableElement = detailsList.filterIsInstance<UnrateableElement>().firstOrNull()
            val detailElements = detailsList.filterIsInstance<DetailElement>()

            // Check if unrateable element was checked
            if (unrateableElement != null && unrateableElement.rating) {

                // Set main rating to the unrateable state
                task.rating = QualityTaskState.UNDECIDEABLE
                task.comment = unrateableElement.comment

                // Position i among the DetailElements maps to task.details[i]. This only holds
                // while task.details keeps the size and order it had when showList built the list.
                for ((index, detail) in detailElements.withIndex()) {
                    task.details[index].rating = if (detail.rating) {
                        QualityTaskState.OK
                    } else {
                        QualityTaskState.NOTOK
                    }
                    task.details[index].comment = detail.comment
                    task.details[index].updatedAt = detail.updatedAt
                }
            } else {
                // Update detail elements and figure out if we have one insufficient task
                var fullySufficientTask = true
                // Same index mapping as above. If any detail is unchecked, the whole task becomes
                // NOTOK. For example, with 3 details and one unchecked, the task rating is NOTOK.
                for ((index, detail) in detailElements.withIndex()) {
                    task.details[index].rating = if (detail.rating) {
                        QualityTaskState.OK
                    } else {
                        fullySufficientTask = false
                        QualityTaskState.NOTOK
                    }

                    task.details[index].comment = detail.comment
                    task.details[index].updatedAt = detail.updatedAt
                }

                // Now update the main task
                // If any of them are false, we want this one to be false as well
                task.rating = if (fullySufficientTask) {
                    QualityTaskState.OK
                } else {
                    QualityTaskState.NOTOK
                }

                // The task comment always comes from the unrateable element, even when that
                // element is unchecked.
                task.comment = unrateableElement?.comment ?: ""
            }

            // The unrateable element's timestamp is kept only if the user touched it. Otherwise
            // the task is stamped with the current time.
            val updateTime = if (unrateableElement != null && unrateableElement.userInteracted) {
                unrateableElement.updatedAt
            } else {
                Calendar.getInstance()
            }

            task.updatedAt = updateTime

            // The task is updated before navigating so that the save destination sees the new
            // ratings.
            qualityReportViewModel.updateTaskAndResetObservable(task)

            // Navigate directly to the action save task
            findNavController().navigate(TaskDetailsFragmentDirections.actionSaveTask())
        }
    }

    // --- Various Util Methods ---

    private fun showList(task: QualityTask) {
        // The list is cleared rather than replaced, because the adapter keeps a reference to this
        // list.
        detailsList.clear()

        val isUnrateable = task.rating == QualityTaskState.UNDECIDEABLE

        // Add the header detail element. If this is checked, all other elements will be inactive.
        detailsList.add(
            UnrateableElement(
                getString(R.string.task_details_unratable_name),
                isUnrateable,
                task.comment,
                task.updatedAt
            )
        )

        // Then add the title element
        val titleElement = TitleElement(getString(R.string.task_details_details_title_text))
        detailsList.add(titleElement)

        // Add the details of the task
        val detailElements = task.details.map { detail ->
            DetailElement(
                detail.name,
                detail.rating != QualityTaskState.NOTOK,
                detail.comment,
                detail.updatedAt,
                !isUnrateable
            )
        }

        detailsList.addAll(detailElements)

        // If the view is already gone, the binding is null and the refresh is skipped.
        binding?.taskDetailsDetailsRecyclerView?.post {
            adapter.notifyDataSetChanged()
        }
        mainActivity?.setLoadingScreenVisibility(false)

        // No data layout: shown only when the task has no details
        binding?.taskDetailsNoDataLayout?.root?.let { noDataView ->
            noDataView.post {
                noDataView.visibility = if (task.details.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
