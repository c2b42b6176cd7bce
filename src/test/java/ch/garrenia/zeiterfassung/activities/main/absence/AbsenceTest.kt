/*
 * Robolectric tests of the absence module: the overview list, the confirmation screen,
 * notifications that open an absence, and what happens on load failures and refused sessions. Each
 * test gets its own stub server and a logged-in user from the @Before method. start opens the
 * module either from the drawer or from an intent that notification produces. The rows helper
 * reduces each overview row to its kind, first day and state, and confirmation reads the
 * confirmation screen's title and description. Assertions compare those values, or check toasts by
 * their string resource.
 */
package ch.garrenia.zeiterfassung.activities.main.absence

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import ch.garrenia.zeiterfassung.CustomNotificationOpenedHandler
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivity
import ch.garrenia.zeiterfassung.loginAs
import ch.garrenia.zeiterfassung.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.IntranetStubServer

@RunWith(RobolectricTestRunner::class)
class AbsenceTest {

    private lateinit var server: IntranetStubServer
    private lateinit var activity: MainActivity
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = IntranetStubServer.start(8089)
        loginAs("anna", "anna123")
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Without an intent, the absence module is opened from the drawer. With an intent, only the
     * intent decides which screen shows.
     */
    private fun start(intent: Intent? = null) {
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        if (intent == null) activity.onNavigationItemSelected(activity.binding.mainNavView.menu.findItem(R.id.main_nav_graph_absence))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Starts a new MainActivity from the intent that the notification handler starts for the given
     * absence id.
     */
    private fun notification(id: Long) {
        CustomNotificationOpenedHandler(app).notificationOpened("absence", id)
        start(shadowOf(app).nextStartedActivity)
    }

    private val destination get() = activity.navController.currentDestination?.id

    private fun rowViews(): List<View> =
        activity.findViewById<RecyclerView?>(R.id.general_overview_list_recycler_view)?.children?.toList() ?: emptyList()

    /** The rows as (kind, first day, state) triples. */
    private fun rows() = rowViews().map {
        // The state comes from the icon's contentDescription, such as Bewilligt, not from a text
        // view.
        Triple(text(it, R.id.general_overview_list_element_title_normal), text(it, R.id.general_overview_list_entry_element_date_text1),
            it.findViewById<ImageView>(R.id.general_overview_list_element_state).contentDescription)
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun confirmation() = text(activity.window.decorView, R.id.absence_success_title) to
        text(activity.window.decorView, R.id.absence_success_description)

    /**
     * showedToast is true if any toast so far had this text, not only the latest one.
     */
    private fun toast(id: Int) = ShadowToast.showedToast(app.getString(id))

    @Test
    fun theOverviewListsTheUsersAbsencesAndATapShowsTheConfirmation() {
        start()
        // Rows are ordered by first day: 9/14, then 10/2, then 12/21.
        waitUntil { rows().size == 3 }
        assertEquals(listOf(Triple("Weiterbildung", "9/14/26", "Bewilligt"), Triple("Kompensation", "10/2/26", "Abgelehnt"),
            Triple("Ferien", "12/21/26", "Beantragt")), rows())

        // Row 1 is the one-day Kompensation, so its range starts and ends on 10/2/26.
        rowViews()[1].performClick()
        waitUntil { confirmation() == ("Kompensation" to "10/2/26 bis 10/2/26: Abgelehnt") }
        // Confirming returns to the overview, which must list all three rows again.
        activity.findViewById<View>(R.id.absence_success_confirm_button).performClick()
        waitUntil { destination == R.id.main_absence_overview_fragment && rows().size == 3 }
    }

    @Test
    fun anAbsenceNotificationOpensItsConfirmationOverTheOverview() {
        // Absence 1 is the Ferien request running from 12/21/26 to 12/31/26.
        notification(1)
        waitUntil { confirmation() == ("Ferien" to "12/21/26 bis 12/31/26: Beantragt") }
        activity.findViewById<View>(R.id.absence_success_confirm_button).performClick()
        waitUntil { destination == R.id.main_absence_overview_fragment && rows().size == 3 }
    }

    @Test
    fun anotherUsersAbsenceAndAnUnreachableServerShowTheirMessage() {
        // Absence 4 belongs to another user. Loading it fails, the toast shows, and both
        // confirmation texts stay empty.
        notification(4)
        waitUntil { toast(R.string.absence_success_error_failed_to_load) }
        assertEquals("" to "", confirmation())

        // With the server down, the overview load fails as well and the no-data layout becomes
        // visible.
        server.stop()
        start()
        waitUntil { toast(R.string.absence_overview_error_failed_to_load) }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.general_overview_list_no_data_layout).visibility)
    }

    @Test
    fun aRefusedSessionLogsOutFromTheOverview() {
        // With expired tokens, the overview's first request must send the app back to login.
        server.expireTokens()
        start()
        waitUntil { destination == R.id.main_login_login_fragment }
    }
}
