/*
 * Robolectric tests of the login screen against a shared stub server that is reset before each
 * test. typeAndLogin fills the two fields and taps the button, and each test then waits for
 * navigation or for the button to become enabled again. The first test checks that login lands in
 * the first visible drawer module, that the visible modules depend on the user, and that a logout
 * followed by a second login works on the same activity. The second test swaps in altered stub
 * data through the stub.data property. The third test checks that three failed attempts all leave
 * the user logged out.
 */
package ch.garrenia.zeiterfassung.activities.main.login

import ch.garrenia.zeiterfassung.IntranetApplication
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.activities.main.MainActivity
import ch.garrenia.zeiterfassung.waitUntil
import com.google.android.material.textfield.TextInputEditText
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.io.File
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.IntranetStubServer

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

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

    /**
     * Types into both fields and taps the button. It doesn't wait for the result.
     */
    private fun typeAndLogin(activity: MainActivity, username: String, password: String) {
        activity.findViewById<TextInputEditText>(R.id.login_username_text_input_edit_text).setText(username)
        activity.findViewById<TextInputEditText>(R.id.login_password_text_input_edit_text).setText(password)
        activity.findViewById<android.view.View>(R.id.login_button).performClick()
    }

    @Test
    fun loginGoesToTheFirstVisibleModuleNarrowedByTheUsersFlags() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = activity.binding.mainNavView.menu
        typeAndLogin(activity, "anna", "anna123")
        waitUntil { activity.navController.currentDestination?.id != R.id.main_login_login_fragment }
        val firstVisible = (0 until menu.size()).map { menu.getItem(it) }.first { it.isVisible }
        // The parent graph of the current destination must be the graph of the first visible
        // drawer item, so login lands in that module.
        assertEquals(firstVisible.itemId, activity.navController.currentDestination?.parent?.id)
        assertTrue(menu.findItem(R.id.main_nav_graph_timelog_basic).isVisible)
        assertTrue(menu.findItem(R.id.main_nav_graph_profile).isVisible)
        assertFalse(menu.findItem(R.id.main_nav_graph_login).isVisible)

        // Logging out returns to login. A second user then logs in on the same activity, and the
        // drawer hides the basic time log for that user.
        activity.logout()
        waitUntil { activity.navController.currentDestination?.id == R.id.main_login_login_fragment }
        typeAndLogin(activity, "carla", "carla123")
        waitUntil { activity.navController.currentDestination?.id != R.id.main_login_login_fragment }
        val repositoryManager = (activity.application as IntranetApplication).repositoryManager!!
        assertEquals("carla", repositoryManager.loadUserLocal()?.username)
        assertFalse(menu.findItem(R.id.main_nav_graph_timelog_basic).isVisible)
    }

    @Test
    fun loginGoesToTheProfileWhenTheUsersFlagsHideEveryModule() {
        val seed = File("target/login-seed/data.json")
        seed.parentFile.mkdirs()
        // Rewrites every modules value in the copied stub data to quality,timelogBasic. The regex
        // only matches the exact spacing used in that file.
        seed.writeText(File("stubs/data.json").readText().replace(Regex("\"modules\": \"[^\"]*\""), "\"modules\": \"quality,timelogBasic\""))
        System.setProperty("stub.data", seed.path)
        try {
            server.reset()
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            typeAndLogin(activity, "carla", "carla123")
            // No module is left visible for this user, so login must end on the profile.
            waitUntil { activity.navController.currentDestination?.id == R.id.main_profile_profile_fragment }
        } finally {
            System.clearProperty("stub.data")
        }
    }

    @Test
    fun wrongPasswordEmptyFieldsAndADeactivatedUserStayLoggedOut() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val repositoryManager = (activity.application as IntranetApplication).repositoryManager!!
        val button = activity.findViewById<android.view.View>(R.id.login_button)
        // Three attempts run in turn: a wrong password, empty fields, and a deactivated account.
        // Each one must leave the user logged out with the login entry visible.
        for ((username, password) in listOf("anna" to "wrong", "" to "", "bruno" to "bruno123")) {
            typeAndLogin(activity, username, password)
            // The button being enabled again marks the end of an attempt, before the state is
            // checked.
            waitUntil { button.isEnabled }

            assertFalse(repositoryManager.checkIsLoggedInLocal())
            assertEquals(R.id.main_login_login_fragment, activity.navController.currentDestination?.id)
            assertTrue(activity.binding.mainNavView.menu.findItem(R.id.main_nav_graph_login).isVisible)
        }
    }
}
