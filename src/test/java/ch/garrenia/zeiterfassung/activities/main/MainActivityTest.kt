/*
 * Robolectric tests of MainActivity's startup behaviour against a stub server. They cover the
 * logged-out drawer, a login deep link delivered twice, the update dialog, a notification intent,
 * and recreation. Most tests build the activity with Robolectric and then idle the main looper, so
 * posted navigation has run before they assert. The server is shared by the whole class and reset
 * before each test, and only some tests log in through loginAs first.
 */
package ch.garrenia.zeiterfassung.activities.main

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import ch.garrenia.zeiterfassung.CustomNotificationOpenedHandler
import ch.garrenia.zeiterfassung.IntranetApplication
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.loginAs
import ch.garrenia.zeiterfassung.waitUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.IntranetStubServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * The server is started once for the class; resetServer below restores its state before every
     * test.
     */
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
    fun resetServer() = server.reset()

    @Test
    fun startsLoggedOutOnLoginWithTheDrawerListingTheVisibleModules() {
        // No loginAs here, so the activity starts with nobody logged in.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling runs the work that setup posted to the main looper, such as navigation, before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.application is IntranetApplication)
        assertEquals(R.id.main_login_login_fragment, activity.navController.currentDestination?.id)
        val menu = activity.binding.mainNavView.menu
        // While logged out, only the login entry may be visible.
        val visibleItems = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }
        assertEquals(listOf(R.id.main_nav_graph_login), visibleItems.map { it.itemId })
    }

    @Test
    fun loginLinkOpensOneLoginScreenWhileLoggedOutAndNothingWhileLoggedIn() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zeiterfassung://login"))
        val controller = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        val loginScreen = controller.get().navController.currentBackStackEntry
        // Delivers the same link a second time to the running activity. The identity check below
        // shows that no second login entry was pushed and the first one is still on top.
        controller.newIntent(link)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.main_login_login_fragment, controller.get().navController.currentDestination?.id)
        assertTrue(loginScreen === controller.get().navController.currentBackStackEntry)

        // Once the user is logged in, a fresh activity opened by the same link must not end on the
        // login screen.
        loginAs("carla", "carla123")
        val loggedIn = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(R.id.main_login_login_fragment, loggedIn.navController.currentDestination?.id)
    }

    @Test
    fun anOlderVersionOffersTheStorePage() {
        // The stub now reports version code 2. The app is expected to show a dialog whose positive
        // button opens the store URL from resources.
        server.setAppVersionCode(2)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The click posts its work, so the looper is idled before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(activity.getString(R.string.app_store_url), started.dataString)
    }

    @Test
    fun anOpenedNotificationStartsMainActivityAndIsIgnoredForAHiddenModule() {
        val application = RuntimeEnvironment.getApplication()
        // The handler turns the type string and the id into an intent started on the application.
        // The type becomes a NotificationType enum extra and the id a Long extra, so 7 reads back
        // as 7L.
        CustomNotificationOpenedHandler(application).notificationOpened("tasks", 7)
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(CustomNotificationOpenedHandler.NotificationType.TASKS, intent.getSerializableExtra("type"))
        assertEquals(7L, intent.getLongExtra("id", -1))

        // Nobody is logged in here, so the notification's target is not followed and the activity
        // stays on the login screen.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.main_login_login_fragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun aRecreatedActivityKeepsItsScreen() {
        loginAs("carla", "carla123")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().onNavigationItemSelected(controller.get().binding.mainNavView.menu.findItem(R.id.main_nav_graph_profile))
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys and rebuilds the activity; the profile destination must still be
        // current afterwards.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.main_profile_profile_fragment, controller.get().navController.currentDestination?.id)
    }
}
