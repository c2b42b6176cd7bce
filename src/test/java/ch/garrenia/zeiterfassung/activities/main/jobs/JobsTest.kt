/*
 * Robolectric tests of the jobs module against a shared stub server: the list of open positions,
 * the details, and the application form. Before each test the server is reset and anna is logged
 * in. start opens MainActivity either plainly or like a jobs notification for a given id. Several
 * extensions help the tests: waitFor and webViewData follow navigation and the web view,
 * pickDocument answers the document picker with a registered content URI, and fill writes into
 * every text field of the form. Sent applications are checked on the server's side through
 * jobApplications. The failure tests also check that the form stays open and nothing is stored.
 */
package ch.garrenia.zeiterfassung.activities.main.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.garrenia.zeiterfassung.CustomNotificationOpenedHandler.NotificationType
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivity
import ch.garrenia.zeiterfassung.loginAs
import ch.garrenia.zeiterfassung.waitUntil
import com.google.android.material.textfield.TextInputEditText
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.IntranetStubServer

@RunWith(RobolectricTestRunner::class)
class JobsTest {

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

    @Before
    fun login() {
        // The reset comes before the login, so each test starts from the stub data and holds a
        // fresh session.
        server.reset()
        loginAs("anna", "anna123")
    }

    private fun start(jobId: Long? = null): MainActivity {
        // Without jobId the intent carries no extras and the app opens its default screen. With a
        // jobId it looks like a jobs notification for that id.
        val intent = Intent().apply { if (jobId != null) putExtra("type", NotificationType.JOBS).putExtra("id", jobId) }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun MainActivity.waitFor(destination: Int) = waitUntil { navController.currentDestination?.id == destination }

    /**
     * Returns null until the details web view exists and has loaded data.
     */
    private fun MainActivity.webViewData() = findViewById<WebView?>(R.id.job_details_webview)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }

    private fun MainActivity.jobList() = findViewById<RecyclerView>(R.id.job_list_recycler_view)

    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * The button starts a picker for a result. The content URI is registered with the bytes %PDF
     * plus the name before the result is delivered, so the app can read the file while it handles
     * the OK result.
     */
    private fun MainActivity.pickDocument(button: Int, name: String) {
        click(button)
        val uri = Uri.parse("content://documents/$name")
        shadowOf(contentResolver).registerInputStream(uri, "%PDF $name".byteInputStream())
        val request = shadowOf(this).nextStartedActivityForResult.intent
        shadowOf(this).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun fill(view: View) {
        // Recurses through view groups and puts Anna into every TextInputEditText. Every form
        // field gets the same text, the email and birth date fields included.
        if (view is TextInputEditText) view.setText("Anna") else if (view is ViewGroup) (0 until view.childCount).forEach { fill(view.getChildAt(it)) }
    }

    @Test
    fun theDrawerOpensTheOpenPositionsAndATapOpensTheDetails() {
        val activity = start()
        activity.onNavigationItemSelected(activity.binding.mainNavView.menu.findItem(R.id.main_nav_graph_jobs))
        // Waits until position 1 is bound, which shows the list holds at least two jobs.
        waitUntil { activity.jobList()?.findViewHolderForAdapterPosition(1) != null }

        val row = activity.jobList().findViewHolderForAdapterPosition(0)!!.itemView
        val texts = listOf(R.id.job_list_element_category, R.id.job_list_element_date, R.id.job_list_element_title, R.id.job_list_element_content)
            .map { row.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Informatik", "20. November 2026", "Applikationsentwickler/in 80-100%",
            "Sie entwickeln unsere Apps und das Intranet weiter."), texts)

        // Row 1 is Lagerist/in, and its details must load into the web view.
        activity.jobList().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { activity.webViewData()?.contains("<h1>Lagerist/in 100%</h1>") == true }
    }

    @Test
    fun withoutOpenPositionsTheNoDataLayoutShows() {
        // Copies the stub data file into target/jobs-empty, and writes a jobs.json holding an
        // empty array into the data folder next to it. The stub.data property then points the
        // server's reset at this copy.
        val seed = File("target/jobs-empty/data.json").apply { parentFile.mkdirs(); writeText(File("stubs/data.json").readText()) }
        File("target/jobs-empty/data").mkdirs()
        File("target/jobs-empty/data/jobs.json").writeText("[]")
        System.setProperty("stub.data", seed.path)
        try {
            server.reset()
            loginAs("anna", "anna123")
            val activity = start()
            activity.onNavigationItemSelected(activity.binding.mainNavView.menu.findItem(R.id.main_nav_graph_jobs))
            waitUntil { activity.findViewById<View>(R.id.job_list_no_data_layout)?.visibility == View.VISIBLE }
            assertEquals(0, activity.jobList().adapter!!.itemCount)
        } finally {
            // The property is cleared in finally, so later resets in this class no longer see the
            // copy, even if the test fails.
            System.clearProperty("stub.data")
        }
    }

    @Test
    fun anApplicationWithDocumentsIsSentFromTheDetailsANotificationOpened() {
        // Opens job 1 from a notification and waits until its description is in the web view.
        val activity = start(jobId = 1)
        waitUntil { activity.webViewData()?.contains("Applikationsentwickler") == true }
        activity.click(R.id.job_details_apply_button)
        activity.waitFor(R.id.main_jobs_application_form_fragment)

        fill(activity.findViewById(R.id.main_nav_host))
        // Two CVs are picked, so the CV list shows old-cv.pdf and cv.pdf. Deleting row 0 leaves
        // only cv.pdf, which is why cvs[0] below is cv.pdf with the bytes %PDF cv.pdf.
        activity.pickDocument(R.id.job_application_form_add_cv_button, "old-cv.pdf")
        activity.pickDocument(R.id.job_application_form_add_cv_button, "cv.pdf")
        activity.pickDocument(R.id.job_application_form_add_other_documents_button, "diploma.pdf")
        waitUntil { activity.findViewById<RecyclerView>(R.id.job_application_form_cv_list).childCount == 2 }
        activity.findViewById<RecyclerView>(R.id.job_application_form_cv_list).getChildAt(0)
            .findViewById<View>(R.id.job_application_form_document_element_delete_button).performClick()
        activity.click(R.id.job_application_form_send_application_button)

        // After a successful send, the app returns to the job details and shows the sent toast.
        activity.waitFor(R.id.main_jobs_job_details_fragment)
        assertEquals("Die Bewerbung wurde gesendet.", ShadowToast.getTextOfLatestToast())
        // single() fails unless exactly one application reached the server.
        val application = server.jobApplications().single()
        // The form fields come first in this order, then the files as indexed entries, then job_id
        // and user_id.
        assertEquals(listOf("first_name", "family_name", "birth_date", "street", "postal_code", "city", "phone_number",
            "email_address", "cvs[0]", "other_documents[0]", "job_id", "user_id"), application.keys.toList())
        // fill wrote Anna into every field, so the email field holds Anna too.
        assertEquals("Anna", application["email_address"])
        assertEquals(listOf("cv.pdf", "%PDF cv.pdf"), (application["cvs[0]"] as Map<*, *>).let { listOf(it["filename"], String(it["bytes"] as ByteArray)) })
        assertEquals("diploma.pdf", (application["other_documents[0]"] as Map<*, *>)["filename"])
        assertEquals(1L, application["job_id"])
    }

    @Test
    fun missingFieldsOrAFailedSendShowAMessageAndKeepTheForm() {
        // Job 99 doesn't exist, so the details fail to load, yet the apply button still opens the
        // form.
        val activity = start(jobId = 99)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Die Stelle konnte nicht geladen werden." }
        activity.click(R.id.job_details_apply_button)
        activity.waitFor(R.id.main_jobs_application_form_fragment)

        fill(activity.findViewById(R.id.main_nav_host))
        // With the fields filled but no CV, the form refuses at once, so the toast is read without
        // any waitUntil.
        activity.click(R.id.job_application_form_send_application_button)
        assertEquals("Bitte alle Felder ausfüllen und einen Lebenslauf anfügen.", ShadowToast.getTextOfLatestToast())

        // With a CV attached for the unknown job 99, the send is expected to fail. The form stays
        // open, its button is enabled again, and the server stores nothing.
        activity.pickDocument(R.id.job_application_form_add_cv_button, "cv.pdf")
        activity.click(R.id.job_application_form_send_application_button)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Die Bewerbung konnte nicht gesendet werden." }
        assertEquals(R.id.main_jobs_application_form_fragment, activity.navController.currentDestination?.id)
        assertEquals(true, activity.findViewById<View>(R.id.job_application_form_send_application_button).isEnabled)
        assertEquals(0, server.jobApplications().size)
    }

    @Test
    fun aRefusedTokenLogsOut() {
        // Resets the server after @Before logged in. The test expects that session to be refused
        // and the app to land on login.
        server.reset()
        start().waitFor(R.id.main_login_login_fragment)
    }
}
