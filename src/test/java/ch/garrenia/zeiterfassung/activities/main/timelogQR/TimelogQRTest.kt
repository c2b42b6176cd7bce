/*
 * Runs MainActivity under Robolectric against an in-process IntranetStubServer that is started
 * once per class and reset before each test. Before each test, a fresh WorkManager is installed,
 * the user anna is logged in and the activity is built. Helpers open a module through the
 * navigation handler, answer the scan button with a simulated scanner result, and open the
 * worker-states list from the toolbar. The tests check that two scans start and stop the timer and
 * reach the server as logs, that cancelled or empty scans change nothing, that a refused token
 * shows as a failed worker, and that the web modules show the user's pages.
 */
package ch.garrenia.zeiterfassung.activities.main.timelogQR

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivity
import ch.garrenia.zeiterfassung.loginAs
import ch.garrenia.zeiterfassung.repository.worker.TimelogQRWorker
import ch.garrenia.zeiterfassung.waitUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import stubs.IntranetStubServer

@RunWith(RobolectricTestRunner::class)
class TimelogQRTest {

    companion object {
        private lateinit var server: IntranetStubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Uses the same fixed port as RepositoryManagerTest; stopServer frees it after this
            // class's last test.
            server = IntranetStubServer.start(8089)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    private lateinit var activity: MainActivity

    @Before
    fun login() {
        // reset reloads the seed data and drops every token and every stored log, so the log
        // counts below start from the seed, not from earlier tests.
        server.reset()
        // The app's manifest initialises WorkManager through androidx.startup, which Robolectric
        // doesn't run: each test gets its own instance.
        val configuration = Configuration.Builder().build()
        // setDelegate makes WorkManager.getInstance return this instance, which the works() query
        // in workerStatesShowASentLogAndARefusedToken relies on.
        WorkManagerImpl.setDelegate(WorkManagerImpl(getApplication(), configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        loginAs("anna", "anna123")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun open(module: Int) {
        // Goes through the same handler a drawer tap uses, passing the menu item whose id is the
        // module's graph id.
        activity.onNavigationItemSelected(activity.binding.mainNavView.menu.findItem(module))
        // The module id names a nested graph, so the module is shown once the current
        // destination's parent graph has that id.
        waitUntil { activity.navController.currentDestination?.parent?.id == module }
    }

    private fun view(id: Int): View? = activity.findViewById(id)

    private fun text(id: Int) = (view(id) as TextView).text.toString()

    /** The scan button, answered by the scanner with this result. */
    private fun scan(resultCode: Int, qrCode: String?) {
        view(R.id.timelog_qr_scan_qr_code_button)!!.performClick()
        // The click must have started an activity for result; its intent is checked, then answered
        // with the given code.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(activity.getString(R.string.timelog_qr_scan_action), request.action)
        // A null qrCode still delivers an OK result, only with a null SCAN_RESULT extra.
        shadowOf(activity).receiveResult(request, resultCode, Intent().putExtra("SCAN_RESULT", qrCode))
    }

    /**
     * Null until the worker-states screen has put its RecyclerView in the layout.
     */
    private fun rows() = activity.findViewById<RecyclerView>(R.id.worker_states_recycler_view)?.adapter

    private fun openWorkerStates() {
        // The menu item exists only once the QR module has added it to the toolbar menu, so
        // invoking it earlier would find nothing.
        waitUntil { activity.binding.mainToolbar.menu.findItem(R.id.timelog_qr_worker_states_menu_item) != null }
        activity.binding.mainToolbar.menu.performIdentifierAction(R.id.timelog_qr_worker_states_menu_item, 0)
        waitUntil { rows() != null }
    }

    @Test
    fun scansStartAndStopTheTimerAndTheWorkerSendsEach() {
        open(R.id.main_nav_graph_timelog_qr)
        waitUntil { view(R.id.timelog_qr_start_instructions_layout)?.isShown == true }
        scan(Activity.RESULT_OK, "HALLE-1")
        waitUntil { view(R.id.timelog_qr_timer_layout)?.isShown == true }
        assertEquals("QR-Code: HALLE-1", text(R.id.timelog_qr_timer_description_text_view))
        // The start log reaches the server through the worker, not the scan itself, so the test
        // waits for it.
        waitUntil { server.timelogQRLogs().size == 1 }
        // the timer runs on when the screen is opened again
        open(R.id.main_nav_graph_timelog_wv)
        open(R.id.main_nav_graph_timelog_qr)
        waitUntil { view(R.id.timelog_qr_timer_layout)?.isShown == true }

        // A second scan while the timer runs stops it, back to the start instructions.
        scan(Activity.RESULT_OK, "HALLE-1")
        waitUntil { view(R.id.timelog_qr_start_instructions_layout)?.isShown == true }
        waitUntil { server.timelogQRLogs().size == 2 }
        assertEquals(listOf("start", "stop"), server.timelogQRLogs().map { it["action"] })
        // The log's user_id is filled in by the server from the token's user; anna's id is 1 in
        // the seed, read back as a Long.
        assertEquals(1L, server.timelogQRLogs()[1]["user_id"])
    }

    @Test
    fun cancelledOrEmptyScansChangeNothingAndTheWorkerStatesShowNoData() {
        open(R.id.main_nav_graph_timelog_qr)
        scan(Activity.RESULT_CANCELED, "HALLE-1")
        scan(Activity.RESULT_OK, null)
        // Runs all pending main-looper work so that any reaction to the two scans would have
        // happened before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(view(R.id.timelog_qr_start_instructions_layout)!!.isShown)
        openWorkerStates()
        // Neither scan enqueued a worker, so the list is empty and the no-data text is shown
        // instead.
        assertEquals(0, rows()!!.itemCount)
        assertTrue(view(R.id.no_data_available_text_view)!!.isShown)
    }

    @Test
    fun workerStatesShowASentLogAndARefusedToken() {
        open(R.id.main_nav_graph_timelog_qr)
        scan(Activity.RESULT_OK, "HALLE-1")
        waitUntil { server.timelogQRLogs().size == 1 }
        server.reset() // the stored token is no longer known: the next send gets 401
        scan(Activity.RESULT_OK, "HALLE-2")
        // The workers are found by the tag that is their class name.
        val works = { WorkManager.getInstance(activity).getWorkInfosByTag(TimelogQRWorker::class.java.name).get() }
        // Both the sent start and the refused second log must finish before the failure output is
        // read.
        waitUntil { works().count { it.state.isFinished } == 2 }
        assertEquals("user deactivated", works().single { it.state == WorkInfo.State.FAILED }.outputData.getString("failure_type"))

        openWorkerStates()
        assertEquals(2, rows()!!.itemCount)
        // The second row view exists only after the RecyclerView has laid it out.
        waitUntil { activity.findViewById<RecyclerView>(R.id.worker_states_recycler_view).getChildAt(1) != null }
        val row = { i: Int -> activity.findViewById<RecyclerView>(R.id.worker_states_recycler_view).getChildAt(i).findViewById<TextView>(android.R.id.text2).text.toString() }
        assertEquals(listOf("Übermittelt", "Fehlgeschlagen"), listOf(row(0), row(1)))
    }

    @Test
    fun webModulesShowTheirPagesForTheUser() {
        open(R.id.main_nav_graph_timelog_wv)
        // Reads the HTML the module last passed to loadDataWithBaseURL, or null before any load.
        val page = { shadowOf(activity.findViewById<WebView>(R.id.web_view_module_web_view)).lastLoadDataWithBaseURL?.data }
        waitUntil { page() != null }
        assertTrue(page()!!.contains("<h1>Zeiterfassung</h1><p>Anna Meier</p>"))
        // anna has answered the first survey: only the second one is open for her
        server.questionnaireAnswers().add(mapOf("kind" to "surveys", "questionnaire_id" to 1L, "user_id" to 1L, "answers" to mapOf<String, String>()))
        open(R.id.main_nav_graph_surveys_wv)
        // Both modules load into the same WebView id, so the test waits until the surveys page
        // replaces the timelog page.
        waitUntil { page()?.contains("<h1>Umfragen</h1><p>Anna Meier</p>") == true }
        assertTrue(page()!!.contains("<li>Personalessen 2026</li>"))
        assertFalse(page()!!.contains("Zufriedenheit am Arbeitsplatz"))
    }
}
