/*
 * Tests the survey and enrollment modules of MainActivity under Robolectric against a class-wide
 * stub server. Before each test the server is reset and a user logs in. Each test then opens a
 * module from the navigation menu or through a notification. A list is read as the bold titles of
 * the overview RecyclerView's attached rows. A question screen is described by its title, its
 * instruction and the names of the answer widgets left visible. Submissions are checked through
 * what the server recorded. Failures come from stopping the server and restarting it with a new
 * login.
 */
package ch.garrenia.zeiterfassung.activities.main.questionnaire

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import ch.garrenia.zeiterfassung.CustomNotificationOpenedHandler
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivity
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
import stubs.IntranetStubServer

@RunWith(RobolectricTestRunner::class)
class SurveysAndEnrollmentsTest {

    companion object {
        private lateinit var server: IntranetStubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = IntranetStubServer.start(8089)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private lateinit var activity: MainActivity

    @Before
    fun login() {
        // Resetting first means the login below runs against the reset server.
        server.reset()
        loginAs("anna", "anna123")
    }

    private fun open(module: Int) {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.onNavigationItemSelected(activity.binding.mainNavView.menu.findItem(module))
    }

    /**
     * Returns null while the list view does not exist, so a wait on it keeps failing until the
     * screen shows. Only rows currently attached as children are read, not the adapter's full
     * data.
     */
    private fun rows() = activity.findViewById<RecyclerView>(R.id.general_overview_list_recycler_view)?.children
        ?.map { it.findViewById<TextView>(R.id.general_overview_list_element_title_bold).text.toString() }?.toList()

    /** Picks the option once it shows. */
    private fun pick(option: Int) = activity.findViewById<RecyclerView>(R.id.question_recycler_view).run {
        // option is a zero-based child index, so at least option + 1 rows must be laid out before
        // the click.
        waitUntil { childCount > option }
        getChildAt(option).performClick()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    /** The question's title and instruction and which answer widget shows. */
    private fun question() = listOf(text(R.id.question_title_text_view), text(R.id.question_instruction)) +
        listOf(R.id.question_text_input_layout, R.id.question_rating_bar, R.id.question_recycler_view)
            .filter { activity.findViewById<View>(it).visibility == View.VISIBLE }.map { activity.resources.getResourceEntryName(it) }

    /**
     * A server started on the same port replaces the stopped one; the user logs in again against
     * it.
     */
    private fun restartServer() {
        server = IntranetStubServer.start(8089)
        loginAs("anna", "anna123")
    }

    @Test
    fun aSurveyIsAnsweredQuestionByQuestionAndLeavesTheListOnceSubmitted() {
        open(R.id.main_nav_graph_surveys)
        waitUntil { rows() == listOf("Zufriedenheit am Arbeitsplatz", "Personalessen 2026") }
        // Opens the first row of the two listed surveys.
        activity.findViewById<RecyclerView>(R.id.general_overview_list_recycler_view).getChildAt(0).performClick()
        waitUntil { text(R.id.questions_introduction_description)?.startsWith("Wie wohl") == true }
        click(R.id.questions_introduction_start_questions_button)

        // Progress counts answered questions out of the total, so it starts at 0 / 3 and reads 3 /
        // 3 on the completion screen.
        waitUntil { text(R.id.question_progress_text_view) == "0 / 3" }
        assertEquals(listOf("Was gefällt Ihnen an Ihrer Arbeit?", "Bitte geben Sie Ihre Antwort ein.", "question_text_input_layout"), question())
        assertEquals("Ein paar Stichworte genügen.", text(R.id.question_description_text_view))
        activity.findViewById<EditText>(R.id.question_text_input_edit_text).setText("Das Team")
        click(R.id.question_confirm_button)
        waitUntil { text(R.id.question_progress_text_view) == "1 / 3" }
        assertEquals("question_rating_bar", question().last())
        // Setting the rating directly stands in for a tap; the server later records it as the
        // string "4".
        activity.findViewById<RatingBar>(R.id.question_rating_bar).rating = 4f
        click(R.id.question_confirm_button)
        waitUntil { text(R.id.question_progress_text_view) == "2 / 3" }
        assertEquals(listOf("Wie kommen Sie zur Arbeit?", "Bitte wählen Sie eine Antwort.", "question_recycler_view"), question())
        // Picks the second option, which the server records as the answer to question 3.
        pick(1)
        click(R.id.question_confirm_button)

        waitUntil { text(R.id.questions_completed_progress_text_view) == "3 / 3" }
        click(R.id.questions_completed_submit_button)
        // Submitting returns to the survey list, which then holds only the unanswered survey.
        waitUntil { activity.navController.currentDestination?.id == R.id.main_survey_list_fragment && rows() == listOf("Personalessen 2026") }
        // Exactly one submission is recorded. Its answers are keyed by question id as strings, and
        // every value is a string, the rating included.
        assertEquals(mapOf("kind" to "surveys", "questionnaire_id" to 1L, "user_id" to 1L,
            "answers" to mapOf("1" to "Das Team", "2" to "4", "3" to "Velo")), server.questionnaireAnswers().single())
    }

    @Test
    fun surveyAndEnrollmentNotificationsOpenTheirIntroduction() {
        val app = RuntimeEnvironment.getApplication()
        for ((type, name) in listOf("survey" to "Personalessen 2026", "enrollment" to "Weiterbildung Tabellenkalkulation")) {
            // For each type, opening a notification with id 2 makes the handler start an activity.
            // That intent is fed into a new MainActivity, which must show the matching
            // introduction.
            CustomNotificationOpenedHandler(app).notificationOpened(type, 2)
            activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            waitUntil { text(R.id.questions_introduction_name) == name }
        }
    }

    @Test
    fun aFailedLoadAndAFailedSubmitOpenTheErrorScreenWhoseRefreshTriesAgain() {
        open(R.id.main_nav_graph_enrollments)
        waitUntil { rows()?.size == 2 }
        // The list loads while the server is up; opening an entry after stopping it must lead to
        // the error screen, whose refresh loads the introduction once the server is back.
        server.stop()
        activity.findViewById<RecyclerView>(R.id.general_overview_list_recycler_view).getChildAt(0).performClick()
        waitUntil { activity.navController.currentDestination?.id == R.id.main_enrollments_questions_error_fragment }
        restartServer()
        click(R.id.questions_error_refresh_button)
        waitUntil { text(R.id.questions_introduction_name) == "Erste-Hilfe-Kurs" }

        click(R.id.questions_introduction_start_questions_button)
        waitUntil { text(R.id.question_progress_text_view) == "0 / 1" }
        pick(1)
        click(R.id.question_confirm_button)
        waitUntil { text(R.id.questions_completed_progress_text_view) == "1 / 1" }
        // Stopping the server again makes the submit fail too. Refreshing after the restart must
        // send the answer and return to the list without the answered enrollment.
        server.stop()
        click(R.id.questions_completed_submit_button)
        waitUntil { activity.navController.currentDestination?.id == R.id.main_enrollments_questions_error_fragment }
        restartServer()
        click(R.id.questions_error_refresh_button)
        waitUntil { activity.navController.currentDestination?.id == R.id.main_enrollment_list_fragment && rows() == listOf("Weiterbildung Tabellenkalkulation") }
        // The restarted server records the one successful submit with the second option's answer.
        assertEquals(mapOf("1" to "Nachmittag"), server.questionnaireAnswers().single()["answers"])
    }

    @Test
    fun aRefusedSessionLogsOutFromTheSurveys() {
        // With the tokens refused, opening the surveys must end on the login screen.
        server.expireTokens()
        open(R.id.main_nav_graph_surveys)
        waitUntil { activity.navController.currentDestination?.id == R.id.main_login_login_fragment }
    }
}
