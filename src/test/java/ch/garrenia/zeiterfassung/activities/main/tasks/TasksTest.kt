package ch.garrenia.zeiterfassung.activities.main.tasks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ch.garrenia.zeiterfassung.CustomNotificationOpenedHandler
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivity
import ch.garrenia.zeiterfassung.loginAs
import ch.garrenia.zeiterfassung.searchableDialog.SearchableSingleChoiceDialog
import ch.garrenia.zeiterfassung.waitUntil
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.IntranetStubServer
import java.io.ByteArrayInputStream

@RunWith(RobolectricTestRunner::class)
class TasksTest {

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

    private fun start(intent: Intent? = null) {
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        if (intent == null) activity.onNavigationItemSelected(activity.binding.mainNavView.menu.findItem(R.id.main_nav_graph_tasks))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val destination get() = activity.navController.currentDestination?.id

    private fun fragment(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.first()

    private fun rowViews(tab: Int): List<View> = fragment().childFragmentManager.findFragmentByTag("f$tab")?.view
        ?.findViewById<RecyclerView>(R.id.general_overview_list_recycler_view)?.children?.toList() ?: emptyList()

    /** The rows of the tab's list as (title, state) pairs. */
    private fun rows(tab: Int) = rowViews(tab).map {
        it.findViewById<TextView>(R.id.general_overview_list_element_title_normal).text.toString() to
            it.findViewById<ImageView>(R.id.general_overview_list_element_state).contentDescription
    }

    private fun detailValues(): List<String> =
        fragment().view?.findViewById<RecyclerView>(R.id.task_detail_recycler_view)?.children
            ?.map { it.findViewById<TextView>(R.id.task_detail_labeled_element_value).text.toString() }
            ?.toList() ?: emptyList()

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    private fun pick(buttonId: Int, search: String) {
        click(buttonId)
        waitUntil { fragment().childFragmentManager.fragments.lastOrNull() is SearchableSingleChoiceDialog }
        val dialog = fragment().childFragmentManager.fragments.last().requireView()
        dialog.findViewById<EditText>(R.id.searchable_dialog_search_text_input_edit_text).setText(search)
        val list = dialog.findViewById<RecyclerView>(R.id.searchable_dialog_recycler_view)
        waitUntil { list.childCount == 1 }
        list.getChildAt(0).performClick()
    }

    private fun tab(tab: Int) = activity.findViewById<TabLayout>(R.id.task_overview_tab_layout).getTabAt(tab)!!.select()

    private fun toast(id: Int) = ShadowToast.showedToast(app.getString(id))

    @Test
    fun listsShowOpenAndMineTasksAndATaskMarkedDoneInItsDetailChangesState() {
        start()
        activity.onNavigationItemSelected(activity.binding.mainNavView.menu.findItem(R.id.main_nav_graph_tasks))
        waitUntil { rows(0) == listOf("Heizung prüfen" to "Offen", "Fenster reinigen" to "Offen") }

        rowViews(0)[0].performClick()
        waitUntil { detailValues().take(2) == listOf("Heizung prüfen", "Thermostat im Büro") }
        click(R.id.task_detail_done_button)

        waitUntil { destination == R.id.main_task_overview_fragment && rows(0) == listOf("Fenster reinigen" to "Offen") }
        tab(1)
        waitUntil { rows(1) == listOf("Putzmittel bestellen" to "Erledigt", "Heizung prüfen" to "Erledigt") }
    }

    @Test
    fun aTaskNotificationOpensItsDetail() {
        CustomNotificationOpenedHandler(app).notificationOpened("tasks", 1)
        start(shadowOf(app).nextStartedActivity)
        waitUntil { detailValues().take(2) == listOf("Fenster reinigen", "Alle Fenster im Erdgeschoss") }
        assertEquals(R.id.main_task_detail_fragment, destination)
    }

    @Test
    fun aNewTaskIsSentWithItsPhotoAndListedUnderMine() {
        start()
        click(R.id.task_overview_add_button)
        waitUntil { destination == R.id.main_task_form_fragment }
        pick(R.id.task_form_assignee, "carla")
        pick(R.id.task_form_category, "rep")
        pick(R.id.task_form_customer, "sonne")
        activity.findViewById<EditText>(R.id.task_form_title_text_input_edit_text).setText("Lampe ersetzen")

        click(R.id.task_form_add_photo_button)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        val uri = Uri.parse("content://photos/lamp.jpg")
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        shadowOf(activity).receiveResult(
            shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri)
        )
        click(R.id.task_form_send_button)

        waitUntil { destination == R.id.main_task_overview_fragment }
        tab(1)
        waitUntil { rows(1).any { it.first == "Lampe ersetzen" } }
        val sent = server.storedTasks().last()
        assertEquals(listOf(3L, 2L, 2L), listOf(sent["assignee_id"], sent["category_id"], sent["customer_id"]))
        assertArrayEquals(byteArrayOf(1, 2, 3), (sent["photo"] as Map<*, *>)["bytes"] as ByteArray)
    }

    @Test
    fun invalidInputAFailedSendAndFailedLoadsShowTheirMessageAndLeaveTheFormUsable() {
        start()
        click(R.id.task_overview_add_button)
        waitUntil { destination == R.id.main_task_form_fragment }
        click(R.id.task_form_send_button)
        waitUntil { toast(R.string.task_form_error_invalid_inputs) }

        pick(R.id.task_form_assignee, "anna")
        pick(R.id.task_form_category, "rein")
        activity.findViewById<EditText>(R.id.task_form_title_text_input_edit_text).setText("Boden")
        server.stop()
        click(R.id.task_form_send_button)
        waitUntil { toast(R.string.task_form_error_failed_to_send) }
        assertTrue(activity.findViewById<View>(R.id.task_form_send_button).isEnabled)

        activity.onBackPressed()
        waitUntil { toast(R.string.task_overview_list_fragment_error_failed_to_load) }
        click(R.id.task_overview_add_button)
        waitUntil { toast(R.string.task_form_error_failed_to_load_customers) }
        ShadowToast.reset()
        click(R.id.task_form_send_button)
        waitUntil { toast(R.string.task_form_error_invalid_inputs) }
    }

    @Test
    fun aRefusedSessionLogsOutFromTheTaskLists() {
        server.expireTokens()
        start()
        waitUntil { destination == R.id.main_login_login_fragment }
    }
}
