/*
 * Exercises the quality-report module of MainActivity under Robolectric against a stub server that
 * lives for the whole class and is reset after each test. Each test logs in and may first create
 * local reports from customer 1's checklists through the repository. It then opens the module and
 * walks its screens by finding shown views by their exact text. Navigation is checked through the
 * nav controller's current destination. Results are checked both on screen and in the reports the
 * repository holds on the device. The one test that stops the server starts a new one on the same
 * port, so later tests still find it.
 */
package ch.garrenia.zeiterfassung.activities.main.quality

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import ch.garrenia.zeiterfassung.IntranetApplication
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivity
import ch.garrenia.zeiterfassung.data.QualityTask
import ch.garrenia.zeiterfassung.data.QualityTaskState
import ch.garrenia.zeiterfassung.forgetFileProviderPaths
import ch.garrenia.zeiterfassung.loginAs
import ch.garrenia.zeiterfassung.waitUntil
import com.google.android.material.tabs.TabLayout
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.IntranetStubServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QualityReportTest {

    companion object {
        private lateinit var server: IntranetStubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = IntranetStubServer.start(8089)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    private lateinit var activity: MainActivity
    /**
     * Read on each access, so it always refers to the current test's application object.
     */
    private val repositoryManager get() = (RuntimeEnvironment.getApplication() as IntranetApplication).repositoryManager!!
    private val destination get() = activity.navController.currentDestination?.id
    /**
     * Blocks on the first value the local reports flow emits, giving a snapshot of the reports
     * stored on the device at that moment.
     */
    private fun localReports() = runBlocking { repositoryManager.loadQualityReportsLocal().first() }

    @After
    fun resetServer() = server.reset()

    /** Logs in, creates reports of customer 1's checklists on the device and opens the module. */
    private fun openModule(vararg checklistIds: Long) {
        forgetFileProviderPaths()
        loginAs("anna", "anna123")
        runBlocking {
            repositoryManager.loadQualityCustomers()
            val checklists = repositoryManager.loadQualityChecklists(1)!!
            // Each id must match one of customer 1's checklists, or first throws
            // NoSuchElementException. Passing no ids creates no reports, which the new-report
            // tests rely on.
            checklistIds.forEach { id -> repositoryManager.createQualityReport(checklists.first { it.id == id }) }
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.onNavigationItemSelected(activity.binding.mainNavView.menu.findItem(R.id.main_nav_graph_quality_report))
        waitUntil { destination == R.id.main_quality_report_overview_fragment }
    }

    /**
     * Depth-first search from the window's root for the first shown TextView whose text equals the
     * string exactly. A view that is not shown is skipped together with all its children, so text
     * on a hidden tab is not found. Returns null when nothing matches.
     */
    private fun find(text: String, view: View = activity.window.decorView): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(text, view.getChildAt(it)) }
        else -> null
    }

    /** waitUntil that also lets views be laid out */
    private fun settle(condition: () -> Boolean) = waitUntil {
        // Advancing the main looper by 20 ms on every check runs the work scheduled in that time.
        // Views that only appear after layout or adapter updates can then be found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        condition()
    }

    private fun row(text: String): ViewGroup {
        settle { find(text) != null }
        // The text's direct parent is taken as the row to click. find runs again because the first
        // call only served as the wait condition.
        return find(text)!!.parent as ViewGroup
    }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    private fun openTaskList(text: String) {
        row(text).performClick()
        waitUntil { destination == R.id.main_quality_report_task_list_fragment }
    }

    /**
     * Tab index 1 is the second tab, which the tests use for reports that were already sent.
     */
    private fun showClosedTab() =
        activity.findViewById<TabLayout>(R.id.quality_report_overview_tab_layout).getTabAt(1)!!.select()

    @Test
    fun overviewOpensAReportOnTheDeviceAndTheSubmittedReportsPdf() {
        openModule(11)

        openTaskList("Unterhaltsreinigung")
        // Waiting for a task row only proves the task list has loaded before going back.
        row("Eingang")
        activity.onBackPressed()
        waitUntil { destination == R.id.main_quality_report_overview_fragment }

        showClosedTab()
        row("Praxisreinigung").performClick()
        var intent: Intent? = null
        // nextStartedActivity is consumed when read, so the intent is kept inside the condition
        // instead of being read a second time afterwards.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        // The flag check is reduced to a boolean so the whole intent can be compared as one list.
        // The result must be an ACTION_VIEW of PDF type on a content URI with read permission
        // granted.
        assertEquals(
            listOf(Intent.ACTION_VIEW, "content://ch.garrenia.zeiterfassung/cache/quality_report_1.pdf", "application/pdf", true),
            intent!!.run { listOf(action, data.toString(), type, flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0) }
        )
        // Reads the file written to the cache directory and checks that its first page names the
        // customer together with the checklist.
        val pdf = PdfReader(File(activity.cacheDir, "quality_report_1.pdf").path)
        assertTrue(PdfTextExtractor(pdf).getTextFromPage(1).contains("Praxis Dr. Keller: Praxisreinigung"))
    }

    /** Through the button, the search, a customer and a checklist to the new report's task list. */
    private fun newReport() {
        click(R.id.quality_report_overview_fab)
        row("Praxis Dr. Keller")
        activity.findViewById<EditText>(R.id.quality_report_customer_list_search_text_input_edit_text).setText("huber")
        // Waits until the search has filtered out the other customer, so the click below acts on
        // the filtered list.
        settle { find("Praxis Dr. Keller") == null }
        row("Bäckerei Huber").performClick()
        openTaskList("Unterhaltsreinigung")
    }

    /**
     * Returns the resource id the task's end icon drawable was created from; the tests compare it
     * to show a task's state.
     */
    private fun stateIcon(task: String) = shadowOf(
        row(task).findViewById<ImageView>(R.id.quality_report_task_list_task_element_end_icon).drawable
    ).createdFromResId

    @Test
    fun newReportIsCreatedFromTheSearchedCustomersChecklist() {
        openModule()
        newReport()

        row("Aufgaben")
        // A task in a new report shows presence_invisible, and the report is stored locally under
        // the chosen checklist's name.
        assertEquals(android.R.drawable.presence_invisible, stateIcon("Verkaufsraum"))
        assertEquals(listOf("Unterhaltsreinigung"), localReports().map { it.checklistName })
    }

    @Test
    fun savedRatingIsStoredInTheReportAndShownInTheTaskList() {
        openModule()
        newReport()
        row("Eingang").performClick()
        waitUntil { destination == R.id.main_quality_report_task_details_fragment }

        val detail = row("Glastür gereinigt")
        // The switch of the second detail is toggled and a comment is typed into that same row;
        // the first detail is left as shown.
        detail.findViewById<SwitchCompat>(R.id.task_details_element_switch).performClick()
        detail.findViewById<EditText>(R.id.task_details_element_comment_edit_text).setText("Streifen")
        click(R.id.task_details_save_button)

        waitUntil { destination == R.id.main_quality_report_task_list_fragment }
        // One detail rated NOTOK makes the whole task show presence_busy in the list.
        assertEquals(android.R.drawable.presence_busy, stateIcon("Eingang"))
        lateinit var task: QualityTask
        // The stored report may change only after navigation, so report 1 is reloaded until its
        // first task is NOTOK. The last task loaded is kept for the checks below.
        waitUntil { runBlocking { repositoryManager.loadQualityReportLocal(1) }.tasks[0].also { task = it }.rating == QualityTaskState.NOTOK }
        assertEquals(listOf(QualityTaskState.OK, QualityTaskState.NOTOK), task.details.map { it.rating })
        assertEquals("Streifen", task.details[1].comment)
        // shown but untouched: no time of rating
        assertNull(task.details[0].updatedAt)
    }

    @Test
    fun deleteRemovesTheReportAndSubmitMovesItToTheClosedList() {
        // Creates two local reports: one to delete, one to submit.
        openModule(11, 12)

        openTaskList("Fensterreinigung")
        click(R.id.quality_report_task_list_delete_button)
        waitUntil { destination == R.id.main_quality_report_overview_fragment }
        // Deletion is also checked in storage, where one report must remain.
        waitUntil { localReports().size == 1 }

        openTaskList("Unterhaltsreinigung")
        click(R.id.quality_report_task_list_submit_button)
        waitUntil { destination == R.id.main_quality_report_overview_fragment }
        // After a successful submit the report is gone from the device but is listed under the
        // closed tab.
        assertEquals(0, localReports().size)
        showClosedTab()
        row("Unterhaltsreinigung")
    }

    @Test
    fun failedSubmitKeepsTheReportAndShowsAMessage() {
        openModule(11)
        openTaskList("Unterhaltsreinigung")

        // Stopping the shared server makes the submit fail. The finally block starts a new server
        // even if the wait times out, so the following tests and stopServer still have one.
        server.stop()
        try {
            click(R.id.quality_report_task_list_submit_button)
            waitUntil { ShadowToast.getTextOfLatestToast() == "Der Bericht konnte nicht gesendet werden." }
        } finally {
            server = IntranetStubServer.start(8089)
        }
        // A failed submit stays on the task list and keeps the report on the device.
        assertEquals(R.id.main_quality_report_task_list_fragment, destination)
        assertEquals(1, localReports().size)
    }
}
