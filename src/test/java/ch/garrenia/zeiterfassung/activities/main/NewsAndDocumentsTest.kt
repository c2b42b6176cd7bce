/*
 * Robolectric tests of the news list, the news detail with its attached documents, and the
 * document categories, all running against a shared stub server. The server is reset and file
 * provider paths are forgotten before each test. Screens are reached in two ways: through the
 * drawer after loginAs, or through an intent carrying the same extras a news notification does.
 * The rows helper waits until a list has bound at least one row. Documents are checked by the
 * viewer intent the app starts, the file it leaves in cacheDir, or the toast it shows when no
 * viewer exists. The last tests cover an unknown news id and a refused token.
 */
package ch.garrenia.zeiterfassung.activities.main

import android.content.Intent
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.garrenia.zeiterfassung.CustomNotificationOpenedHandler.NotificationType
import ch.garrenia.zeiterfassung.IntranetApplication
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.forgetFileProviderPaths
import ch.garrenia.zeiterfassung.loginAs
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.IntranetStubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NewsAndDocumentsTest {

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

    @Before
    fun resetServer() = server.reset()

    @Before
    fun forgetPaths() = forgetFileProviderPaths()

    /**
     * Logs in, then starts MainActivity with the extras a news notification carries: the NEWS type
     * and the news id as a Long.
     */
    private fun openNotification(newsId: Long): MainActivity {
        loginAs("anna", "anna123")
        val intent = Intent().putExtra("type", NotificationType.NEWS).putExtra("id", newsId)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * Waits until the list has at least one attached row and only then looks it up again, so the
     * view it returns is not null.
     */
    private fun rows(activity: MainActivity, id: Int): RecyclerView {
        waitUntil { (activity.findViewById<RecyclerView>(id)?.childCount ?: 0) > 0 }
        return activity.findViewById(id)
    }

    @Test
    fun theDrawerShowsTheNewsNewestFirstAndATapOpensTheDetail() {
        loginAs("anna", "anna123")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.onNavigationItemSelected(activity.binding.mainNavView.menu.findItem(R.id.main_nav_graph_news))
        val list = rows(activity, R.id.news_list_recycler_view)

        // Reads the first two rows, newest first: the December item comes before Neue Kantine.
        val texts = (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.news_list_element_title).text }
        assertEquals(listOf("Weihnachtsfeier", "Neue Kantine"), texts)
        assertEquals("01. Dezember 2026", list.getChildAt(0).findViewById<TextView>(R.id.news_list_element_date).text)
        // Neue Kantine has id 1, and that id reaches the detail destination as the newsId
        // argument.
        list.getChildAt(1).performClick()
        waitUntil { activity.navController.currentDestination?.id == R.id.main_news_news_detail_fragment }
        assertEquals(1L, activity.navController.currentBackStackEntry?.arguments?.getLong("newsId"))
    }

    @Test
    fun aNotificationOpensTheDetailWhoseDocumentsOpenInAViewerOrGiveAMessage() {
        // Opens news 1 through a notification. Its HTML goes into the web view and its documents
        // into a list.
        val activity = openNotification(1)
        val documents = rows(activity, R.id.news_detail_document_list_recycler_view)

        assertTrue(shadowOf(activity.findViewById<android.webkit.WebView>(R.id.news_detail_web_view))
            .lastLoadDataWithBaseURL.data.contains("<h1>Neue Kantine</h1>"))
        val row = documents.getChildAt(0)
        // The first document's size is shown as 36 B.
        assertEquals("36 B", row.findViewById<TextView>(R.id.news_document_list_element_file_size).text)
        row.performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "application/pdf", viewer.action to viewer.type)
        assertTrue(File(activity.cacheDir, "menuplan.pdf").readText().startsWith("%PDF-1.4"))

        // From this point Robolectric refuses to start an activity that nothing resolves. The
        // second document's viewer launch therefore fails, and the app must answer with the
        // no-viewer toast.
        shadowOf(activity.application).checkActivities(true)
        documents.getChildAt(1).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.document_file_error_no_viewer) }
    }

    @Test
    fun theDrawerShowsTheDocumentCategoriesAndATapOnAFileOpensIt() {
        loginAs("anna", "anna123")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.onNavigationItemSelected(activity.binding.mainNavView.menu.findItem(R.id.main_nav_graph_documents))
        val listId = R.id.document_list_expandable_list_view
        // The category list counts as loaded once its adapter reports two groups.
        waitUntil { activity.findViewById<ExpandableListView>(listId)?.expandableListAdapter?.groupCount == 2 }
        val list = activity.findViewById<ExpandableListView>(listId)

        // Builds the view for group 1, child 0 straight from the adapter, so no group has to be
        // expanded. The row's click then opens the file.
        val file = list.expandableListAdapter.getChildView(1, 0, true, null, list)
        assertEquals("ferienantrag.txt", file.findViewById<TextView>(R.id.document_list_element_file_name).text)
        file.performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("text/plain", shadowOf(activity).nextStartedActivity.type)
        // The text file's exact content must be in cacheDir when the viewer is started.
        assertEquals("Ferienantrag\nName:\nVon:\nBis:\n", File(activity.cacheDir, "ferienantrag.txt").readText())
    }

    @Test
    fun anUnknownNewsGivesAMessage() {
        // No news has id 99, so loading fails and the German error toast appears.
        openNotification(99)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Die Neuigkeit konnte nicht geladen werden." }
    }

    @Test
    fun aRefusedTokenLogsOut() {
        loginAs("anna", "anna123")
        // From now on the server refuses tokens, including the one loginAs obtained. The
        // activity's first request must then send it to login and clear the local logged-in state.
        server.expireTokens()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        waitUntil { activity.navController.currentDestination?.id == R.id.main_login_login_fragment }
        assertFalse((activity.application as IntranetApplication).repositoryManager!!.checkIsLoggedInLocal())
    }
}
