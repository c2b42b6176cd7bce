/*
 * Drives MainActivity under Robolectric against a stub server started once for the class, checking
 * the profile screen end to end. After logging in, it hands the profile item of the navigation
 * menu to the activity and reads the user name and the app version from the screen. It then clicks
 * logout and checks three things: the device-side login state is cleared, the login screen shows,
 * and the navigation menu shows the login item in place of the profile item.
 */
package ch.garrenia.zeiterfassung.activities.main.profile

import android.widget.TextView
import ch.garrenia.zeiterfassung.BuildConfig
import ch.garrenia.zeiterfassung.IntranetApplication
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivity
import ch.garrenia.zeiterfassung.loginAs
import ch.garrenia.zeiterfassung.waitUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.IntranetStubServer

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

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

    @Test
    fun profileShowsTheUserAndTheAppAndLogsOut() {
        loginAs("carla", "carla123")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The menu item is passed straight to the activity's selection handler rather than tapped
        // in the drawer view.
        activity.onNavigationItemSelected(activity.binding.mainNavView.menu.findItem(R.id.main_nav_graph_profile))
        waitUntil { activity.navController.currentDestination?.id == R.id.main_profile_profile_fragment }

        assertEquals("carla", activity.findViewById<TextView>(R.id.profile_username).text.toString())
        assertEquals(BuildConfig.VERSION_NAME, activity.findViewById<TextView>(R.id.app_info_version).text.toString())
        activity.findViewById<android.view.View>(R.id.profile_logout_button).performClick()
        waitUntil { activity.navController.currentDestination?.id == R.id.main_login_login_fragment }

        // The check reads the login state stored on the device as well as the screen, so a logout
        // that only navigated would fail here.
        assertFalse((activity.application as IntranetApplication).repositoryManager!!.checkIsLoggedInLocal())
        val menu = activity.binding.mainNavView.menu
        assertTrue(menu.findItem(R.id.main_nav_graph_login).isVisible)
        assertFalse(menu.findItem(R.id.main_nav_graph_profile).isVisible)
    }
}
