/*
 * Shows one tab's list of tasks inside a parent overview screen. The tab is kept in the fragment
 * arguments, so it survives recreation. loadElements fetches that tab's tasks off the main thread,
 * turns each into a list row with customer, due date and state icon, and hands the rows to the
 * base class. I/O and JSON errors show an error message, a deactivated user is logged out, and
 * clicks go to the parent OverviewFragment. The binding exists only between onCreateView and
 * onDestroyView.
 */
package ch.garrenia.zeiterfassung.activities.main.tasks.overview.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf

import ch.garrenia.zeiterfassung.MainGeneralOverviewFragment
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.tasks.overview.OverviewFragment
import ch.garrenia.zeiterfassung.data.GeneralOverviewListElement
import ch.garrenia.zeiterfassung.data.Task
import ch.garrenia.zeiterfassung.databinding.FragmentTaskOverviewListBinding
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException

import com.squareup.moshi.JsonDataException

import java.io.IOException
import java.text.DateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class TaskOverviewFragment : MainGeneralOverviewFragment<Task> {

    /**
     * Used when the system restores the page; the tab comes back from the arguments.
     */
    constructor() : super()

    constructor(tab: TaskOverviewTabs) : super() {
        this.tab = tab
    }

    constructor(tab: TaskOverviewTabs, @LayoutRes contentLayoutId: Int) : super(
        contentLayoutId
    ) {
        this.tab = tab
    }

    private var binding: FragmentTaskOverviewListBinding? = null

    /**
     * Read from the arguments on every access, so reading it before any constructor set it throws
     * via requireArguments; setting it replaces the whole arguments bundle.
     */
    private var tab: TaskOverviewTabs
        get() = requireArguments().getSerializable("tab") as TaskOverviewTabs
        set(value) {
            arguments = bundleOf("tab" to value)
        }

    /**
     * Short style in the default locale, fixed when the format is first used.
     */
    private val dateFormat: DateFormat by lazy {
        DateFormat.getDateInstance(
            DateFormat.SHORT,
            Locale.getDefault()
        )
    }

    private val timeFormat: DateFormat by lazy {
        DateFormat.getTimeInstance(
            DateFormat.SHORT,
            Locale.getDefault()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTaskOverviewListBinding.inflate(inflater, container, false)
        // Hands the nested list layout to the base class before the root view is returned.
        setGeneralOverviewBinding(binding!!.taskOverviewListLayout)

        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is not kept alive by this fragment.
        binding = null

        super.onDestroyView()
    }

    override suspend fun loadElements() {
        // Null when the application or repository manager is unavailable, which is handled below.
        val tasks = try {
            withContext(Dispatchers.IO) {
                intranetApplication
                    ?.repositoryManager
                    ?.loadTasksRemote(tab.urlPathElement)
            }
        } catch (e: IOException) {
            failedToLoadList(e)
            return
        } catch (e: JsonDataException) {
            failedToLoadList(e)
            return
        } catch (e: UserDeactivatedException) {
            // Skips building the log entry when no Timber tree is planted.
            if (Timber.treeCount() > 0) {
                Timber.i(e, "user deactivated")
            }

            mainActivity?.logout()
            return
        }

        if (tasks == null) {
            failedToLoadList()
            return
        }

        val taskListing = ArrayList<GeneralOverviewListElement<Task>>(tasks.size)

        for (task in tasks) {
            val customer = task.customer?.name
            // A task without a due date shows the current date and time.
            val dueDate = task.dueDate ?: Calendar.getInstance()

            val stateIcon = ResourcesCompat.getDrawable(resources, task.state.drawableRes, null)
            stateIcon?.setTint(ResourcesCompat.getColor(resources, task.state.tintColorRes, null))

            taskListing += GeneralOverviewListElement(
                data = task,
                titleBold = customer ?: "",
                titleNormal = task.title,
                // hide the customer line when there is no customer name
                titleBoldVisibility = if (customer.isNullOrEmpty()) View.GONE else View.VISIBLE,
                dateString1 = dateFormat.format(dueDate.time),
                dateString2 = timeFormat.format(dueDate.time),
                stateDrawable = stateIcon,
                stateContentDescription = getString(task.state.textRes)
            )
        }

        succeededToLoadList(taskListing)
    }

    override fun onElementClicked(element: Task) {
        if (Timber.treeCount() > 0) {
            Timber.d("onTaskClicked: id: ${element.id}")
        }

        overviewFragment?.onTaskClicked(element)
    }

    /**
     * Null when the parent is not an OverviewFragment, in which case clicks are dropped.
     */
    private val overviewFragment: OverviewFragment?
        get() = parentFragment as? OverviewFragment

    private suspend fun failedToLoadList(exception: Exception? = null) {
        if (Timber.treeCount() > 0) {
            Timber.e(exception, "couldn't load tasks")
        }

        // Switches to the main dispatcher before calling the base overload with the error string
        // resource.
        withContext(Dispatchers.Main) {
            failedToLoadList(R.string.task_overview_list_fragment_error_failed_to_load)
        }
    }
}
