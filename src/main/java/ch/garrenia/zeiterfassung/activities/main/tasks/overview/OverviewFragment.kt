/*
 * Hosts a ViewPager2 with one TaskOverviewFragment per TaskOverviewTabs value. A TabLayoutMediator
 * names each tab by position from a string array. Task clicks, and a task id passed in the
 * arguments, lead to the task detail screen. The add button opens the task form.
 */
package ch.garrenia.zeiterfassung.activities.main.tasks.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter

import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivityFragment
import ch.garrenia.zeiterfassung.activities.main.tasks.overview.child.TaskOverviewFragment
import ch.garrenia.zeiterfassung.activities.main.tasks.overview.child.TaskOverviewTabs
import ch.garrenia.zeiterfassung.data.Task
import ch.garrenia.zeiterfassung.databinding.FragmentTaskOverviewBinding

import com.google.android.material.tabs.TabLayoutMediator

/**
 * The task lists, one tab of TaskOverviewTabs each, and the button to create a task.
 */
class OverviewFragment : MainActivityFragment() {

    private var binding: FragmentTaskOverviewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A notification passes a task id: its detail opens on top of the lists, once.
        val taskId = requireArguments().getLong("taskId", -1)
        // A null savedInstanceState means first creation, so recreating the fragment doesn't open
        // the detail again; -1 means no id was passed.
        if (savedInstanceState == null && taskId != -1L) showTaskDetail(taskId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTaskOverviewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tabs = TaskOverviewTabs.values()
        // Indexed by the same position as tabs, so the array needs at least one title per tab
        // value.
        val titles = resources.getStringArray(R.array.task_overview_tab_titles)
        binding?.run {
            taskOverviewViewPager.adapter =
                object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
                    override fun getItemCount() = tabs.size

                    override fun createFragment(position: Int) = TaskOverviewFragment(tabs[position])
                }
            TabLayoutMediator(taskOverviewTabLayout, taskOverviewViewPager) { tab, position ->
                tab.text = titles[position]
            }.attach()
            taskOverviewAddButton.setOnClickListener {
                findNavController().navigate(R.id.main_task_form_fragment)
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Public, so other code holding this fragment can open a task's detail by handing over the
     * task.
     */
    fun onTaskClicked(task: Task) {
        showTaskDetail(task.id)
    }

    private fun showTaskDetail(taskId: Long) {
        findNavController().navigate(R.id.main_task_detail_fragment, bundleOf("taskId" to taskId))
    }
}
