/*
 * Tests the basic time-log module of MainActivity under Robolectric against a class-wide stub
 * server that is reset before each test. Each test logs in, opens the overview and waits for its
 * add button to become enabled. It then starts an entry by searching for one customer and moves
 * through the entry screen and the check screen back to the overview. The order type set on the
 * server decides whether the entry screen asks for a duration or for start and end times. Refused
 * input and failed saves must show a toast and leave the screen unchanged.
 */
package ch.garrenia.zeiterfassung.activities.main.timelogBasic

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivity
import ch.garrenia.zeiterfassung.activities.main.timelogBasic.overview.OverviewEntry
import ch.garrenia.zeiterfassung.activities.main.timelogBasic.overview.OverviewListAdapter
import ch.garrenia.zeiterfassung.loginAs
import ch.garrenia.zeiterfassung.waitUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.IntranetStubServer

@RunWith(RobolectricTestRunner::class)
class TimelogBasicTest {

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

    @Before
    fun resetServer() = server.reset()

    private fun openOverview() {
        loginAs("anna", "anna123")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.onNavigationItemSelected(activity.binding.mainNavView.menu.findItem(R.id.main_nav_graph_timelog_basic))
        // An enabled add button is taken as the sign that the overview has finished loading.
        waitUntil { activity.findViewById<View>(R.id.overview_add_new_button)?.isEnabled == true }
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    private fun waitFor(destination: Int) = waitUntil { activity.navController.currentDestination?.id == destination }

    private fun entries() = activity.findViewById<RecyclerView>(R.id.overview_recycler_view).adapter as OverviewListAdapter

    /** Add button, then the one customer the search leaves. */
    private fun startEntry(search: String) {
        click(R.id.overview_add_new_button)
        val customers = { activity.findViewById<RecyclerView>(R.id.customer_list_recycler_view) }
        // The customer list first holds three entries. The search must leave exactly one, which is
        // checked right after typing.
        waitUntil { customers()?.adapter?.itemCount == 3 }
        type(R.id.customer_list_search_text_input_edit_text, search)
        assertEquals(1, customers().adapter!!.itemCount)
        // The view holder exists only after layout, so the click waits for it.
        waitUntil { customers().findViewHolderForAdapterPosition(0) != null }
        customers().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    /** Clicking shows the message and stays. */
    private fun assertRefused(button: Int, message: Int) {
        // The screen is recorded before the click so the check can show it stayed. The toast is
        // reset afterwards so a later check cannot match this one.
        val destination = activity.navController.currentDestination?.id
        click(button)
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(message) }
        assertEquals(destination, activity.navController.currentDestination?.id)
        ShadowToast.reset()
    }

    @Test
    fun overviewListsTheUsersEntriesAndTheOrderType() {
        openOverview()
        assertEquals(activity.getString(R.string.timelog_basic_order_type_timespan), text(R.id.overview_order_type_text_view))
        assertEquals(1, entries().itemCount)
        // Each entry is compared as date, customer name and duration written as hours:minutes
        // followed by " h".
        assertEquals(OverviewEntry("01.12.2026", "Garage Frei", "1:30 h"), entries().getEntry(0))
    }

    @Test
    fun newTimespanEntryIsCheckedSavedAndListed() {
        openOverview()
        startEntry("hotel")
        waitFor(R.id.main_timelog_basic_enter_timespan_fragment)
        type(R.id.enter_timespan_date_edit_text, "02.12.2026")
        // A duration of 0 is refused. 45 is then accepted and shown on the check screen as 0:45 h.
        type(R.id.enter_timespan_duration_edit_text, "0")
        assertRefused(R.id.enter_timespan_button, R.string.timelog_basic_error_invalid_timespan)
        type(R.id.enter_timespan_duration_edit_text, "45")
        click(R.id.enter_timespan_button)
        waitUntil { activity.findViewById<TextView>(R.id.check_entry_customer_name)?.text.toString() == "Hotel Alpenblick" }
        assertEquals("02.12.2026", text(R.id.check_entry_date_value))
        assertEquals("0:45 h", text(R.id.check_entry_time_value))

        click(R.id.check_entry_button)
        waitFor(R.id.main_timelog_basic_overview_fragment)
        // Saving brings the overview to two entries, with the new one first.
        waitUntil { activity.findViewById<RecyclerView>(R.id.overview_recycler_view)?.adapter?.itemCount == 2 }
        assertEquals(OverviewEntry("02.12.2026", "Hotel Alpenblick", "0:45 h"), entries().getEntry(0))
    }

    @Test
    fun timeOrderTypeTakesStartAndEndAndRefusesAnEndBeforeTheStart() {
        server.setTimelogBasicOrderType("time")
        openOverview()
        assertEquals(activity.getString(R.string.timelog_basic_order_type_time), text(R.id.overview_order_type_text_view))
        startEntry("garage")
        waitFor(R.id.main_timelog_basic_enter_time_fragment)
        type(R.id.enter_time_date_edit_text, "03.12.2026")
        type(R.id.enter_time_start_time_edit_text, "10:00")
        // An end of 09:00 before the 10:00 start is refused. With 11:30 the span is 1:30 h, and
        // the check screen shows start, end and span together.
        type(R.id.enter_time_end_time_edit_text, "09:00")
        assertRefused(R.id.enter_time_button, R.string.timelog_basic_error_invalid_time)
        type(R.id.enter_time_end_time_edit_text, "11:30")
        assertEquals("1:30 h", text(R.id.enter_time_timespan_result_text_view))
        click(R.id.enter_time_button)
        waitUntil { activity.findViewById<TextView>(R.id.check_entry_time_value)?.text.toString() == "10:00 - 11:30 (1:30 h)" }
        assertEquals("Garage Frei", text(R.id.check_entry_customer_name))
    }

    @Test
    fun failedSaveShowsAMessageAndA401LogsOut() {
        openOverview()
        startEntry("huber")
        waitFor(R.id.main_timelog_basic_enter_timespan_fragment)
        type(R.id.enter_timespan_duration_edit_text, "60")
        click(R.id.enter_timespan_button)
        waitFor(R.id.main_timelog_basic_check_entry_fragment)

        // With the server stopped, the save shows the failure toast and stays on the check screen.
        // The finally block starts a new server so the class's other tests and stopServer still
        // have one.
        server.stop()
        try {
            assertRefused(R.id.check_entry_button, R.string.timelog_basic_error_failed_to_save)
        } finally {
            // a new server knows no token: the next save is answered with 401
            server = IntranetStubServer.start(8089)
        }
        // The retried save goes to the new server and must end on the login screen.
        click(R.id.check_entry_button)
        waitFor(R.id.main_login_login_fragment)
    }
}
