/*
 * Robolectric UI tests of MainActivity's damage report and leads forms, run against a stub server
 * on port 8089. Each test logs in afresh, opens a form from the drawer, fills it, attaches a photo
 * through the chooser dialog and checks what the server recorded. One server serves the whole
 * class and is reset before each test. The failure test stops it and starts a replacement, which
 * the class teardown then stops.
 */
package ch.garrenia.zeiterfassung.activities.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.forgetFileProviderPaths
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.IntranetStubServer

@RunWith(RobolectricTestRunner::class)
class DamageReportAndLeadsTest {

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
    fun login() {
        server.reset()
        // Robolectric gives each test new folders; without this call, FileProvider would still map
        // the first test's ones.
        forgetFileProviderPaths()
        loginAs("anna", "anna123")
        // Granted up front, so the camera option asks nothing and only the posted answer remains
        // (see addPhoto).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    /** From the drawer through the start screen to the form. */
    private fun openForm(module: Int, createButton: Int, form: Int) {
        // setup() drives the activity through create, start, resume and visible.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.onNavigationItemSelected(activity.binding.mainNavView.menu.findItem(module))
        // The start screen appears only after navigation, so the test waits for its button before
        // clicking.
        waitUntil { activity.findViewById<View>(createButton) != null }
        click(createButton)
        waitFor(form)
    }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    private fun type(vararg texts: Pair<Int, String>) = texts.forEach { activity.findViewById<EditText>(it.first).setText(it.second) }

    /**
     * Polls the NavController's current destination until it is the given one.
     */
    private fun waitFor(destination: Int) = waitUntil { activity.navController.currentDestination?.id == destination }

    /**
     * Waits until the most recent toast has exactly this text.
     */
    private fun toast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    /** Option 0 takes a photo with the camera, into the file it is given; 1 picks one. The photo holds the content. */
    private fun addPhoto(button: Int, option: Int, content: String) {
        click(button)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, option, 0)
        // The granted permission's answer is posted.
        shadowOf(Looper.getMainLooper()).idle()
        // The camera or picker intent the app started for a result; for the camera, it names the
        // file to write.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        // The picked URI ends in card.jpg, the filename the leads test expects on the server.
        val uri = if (option == 0) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!! else Uri.parse("content://pictures/card.jpg")
        // Reading that URI now yields the content string's bytes, which the tests compare on the
        // server side.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { content.byteInputStream() }
        // Delivers RESULT_OK with the URI as data, as the camera or picker would.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun aDamageReportWithACameraPhotoIsSentAndTheEndScreenReturnsToTheStart() {
        openForm(R.id.main_nav_graph_damage_report, R.id.damage_report_start_create_button, R.id.main_damage_report_form_fragment)
        val location = activity.findViewById<AutoCompleteTextView>(R.id.damage_report_form_location_autocomplete_edit_text)
        // The locations arrive from the server asynchronously; four are expected, and the second
        // is checked below.
        waitUntil { location.adapter?.count == 4 }
        assertEquals("Lager Winterthur", location.adapter.getItem(1))

        type(R.id.damage_report_form_title_text_input_edit_text to "Tür klemmt", R.id.damage_report_form_location_autocomplete_edit_text to "Lager Winterthur",
            R.id.damage_report_form_description_text_input_edit_text to "Das Rolltor schliesst nicht mehr.")
        addPhoto(R.id.damage_report_form_add_photo_button, 0, "camera jpeg")
        // The photo preview appears once the result has been handled.
        waitUntil { activity.findViewById<View>(R.id.damage_report_form_photo_image_view).visibility == View.VISIBLE }
        click(R.id.damage_report_form_send_button)

        waitFor(R.id.main_damage_report_end_fragment)
        val report = server.damageReports().single()
        // The parts in the order the server received them: the form fields, the photo, then the
        // user_id the app adds itself.
        assertEquals(listOf("title", "location", "description", "photo", "user_id"), report.keys.toList())
        assertEquals("Lager Winterthur", report["location"])
        // The stub keeps a file part as a map; its bytes must be the text addPhoto served.
        assertEquals("camera jpeg", String((report["photo"] as Map<*, *>)["bytes"] as ByteArray))
        click(R.id.damage_report_end_confirm_button)
        waitFor(R.id.main_damage_report_start_fragment)
    }

    @Test
    fun aLeadNeedsItsRequiredFieldsAndIsSentWithAPickedPhoto() {
        openForm(R.id.main_nav_graph_leads, R.id.leads_start_create_button, R.id.main_leads_form_fragment)
        type(R.id.leads_form_company_text_input_edit_text to "Muster AG", R.id.leads_form_first_name_text_input_edit_text to "Hans",
            R.id.leads_form_last_name_text_input_edit_text to "Muster")
        // The message is still missing, so validation refuses the send with a toast.
        click(R.id.leads_form_send_button)
        toast("Bitte Firma, Vorname, Nachname und Nachricht angeben.")

        type(R.id.leads_form_message_text_input_edit_text to "Sucht eine Reinigungsfirma.")
        click(R.id.leads_form_contact_help_check_box)
        addPhoto(R.id.leads_form_add_photo_button, 1, "card jpeg")
        click(R.id.leads_form_send_button)

        waitFor(R.id.main_leads_end_fragment)
        val lead = server.leads().single()
        // Untyped fields arrive as empty strings, the ticked box as "true", and user_id as a Long.
        assertEquals(listOf("Muster AG", "", "Hans", "Muster", "", "", "", "Sucht eine Reinigungsfirma.", "true", 1L),
            listOf("company", "greeting", "first_name", "last_name", "title", "street", "town", "message", "contact_help", "user_id").map { lead[it] })
        assertEquals(listOf("card.jpg", "card jpeg"), (lead["photo"] as Map<*, *>).let { listOf(it["filename"], String(it["bytes"] as ByteArray)) })
        click(R.id.leads_end_confirm_button)
        waitFor(R.id.main_leads_start_fragment)
    }

    @Test
    fun missingFieldsOrAFailedSendKeepTheFormAndARefusedTokenLogsOut() {
        openForm(R.id.main_nav_graph_damage_report, R.id.damage_report_start_create_button, R.id.main_damage_report_form_fragment)
        // Waiting for the locations adapter keeps the locations load from running into the sends
        // below.
        waitUntil { activity.findViewById<AutoCompleteTextView>(R.id.damage_report_form_location_autocomplete_edit_text).adapter != null }
        type(R.id.damage_report_form_title_text_input_edit_text to "Lampe defekt", R.id.damage_report_form_description_text_input_edit_text to "Flackert.")
        // No location yet, so the form refuses and shows the toast.
        click(R.id.damage_report_form_send_button)
        toast("Bitte Titel, Ort und Beschreibung angeben.")

        type(R.id.damage_report_form_location_autocomplete_edit_text to "Filiale Bern")
        // With the server down the send fails; the form must stay open and its button be usable
        // again.
        server.stop()
        click(R.id.damage_report_form_send_button)
        toast("Die Schadensmeldung konnte nicht gesendet werden.")
        assertEquals(R.id.main_damage_report_form_fragment, activity.navController.currentDestination?.id)
        assertEquals(true, activity.findViewById<View>(R.id.damage_report_form_send_button).isEnabled)

        // A new server knows no token: it answers 401.
        server = IntranetStubServer.start(8089)
        // The same filled form, now sent to the replacement server.
        click(R.id.damage_report_form_send_button)
        // A 401 takes the app back to the login screen.
        waitFor(R.id.main_login_login_fragment)
        // The refused report is not recorded.
        assertEquals(0, server.damageReports().size)
    }
}
