package ch.garrenia.zeiterfassung.activities.main

import android.os.Looper
import ch.garrenia.zeiterfassung.IntranetApplication
import ch.garrenia.zeiterfassung.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.IntranetStubServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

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
    fun startsLoggedOutOnLoginWithTheDrawerListingTheVisibleModules() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.application is IntranetApplication)
        assertEquals(R.id.main_login_login_fragment, activity.navController.currentDestination?.id)
        val menu = activity.binding.mainNavView.menu
        val visibleItems = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }
        assertEquals(listOf(R.id.main_nav_graph_login), visibleItems.map { it.itemId })
    }
}
