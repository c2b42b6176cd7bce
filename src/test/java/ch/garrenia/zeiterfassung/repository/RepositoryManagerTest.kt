/*
 * Checks the repository manager's token handling against the stub intranet server. After a login,
 * expired tokens on both sides must lead to a refresh that yields a new access token, and the user
 * still loads with it. After a server reset, which drops every access and refresh token, loading
 * the user must end in UserDeactivatedException.
 */
package ch.garrenia.zeiterfassung.repository

import ch.garrenia.zeiterfassung.IntranetApplication
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.IntranetStubServer

@RunWith(RobolectricTestRunner::class)
class RepositoryManagerTest {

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
    fun anExpiredTokenIsRefreshedAndATokenTheServerRefusesEndsInUserDeactivated() {
        // Uses the application's own repository manager, so it talks to the stub server on port
        // 8089.
        val repositoryManager = (RuntimeEnvironment.getApplication() as IntranetApplication).repositoryManager!!
        val token = runBlocking { repositoryManager.login("anna", "anna123") }!!

        // Sets the expiry of every server-side access token to 0, so the server refuses the
        // current access token while its refresh token stays valid.
        server.expireTokens()
        // The copy with expiresAt 0 makes the token expired on the client side as well; the server
        // hands out new random tokens, so the refreshed access token differs.
        val refreshed = runBlocking { repositoryManager.loadValidAuthToken(token.copy(expiresAt = 0), false) }!!
        assertNotEquals(token.accessToken, refreshed.accessToken)
        assertEquals("anna", runBlocking { repositoryManager.loadUser() }?.username)

        // Now the server knows neither the access nor the refresh token: a request with the token
        // gets 401 and a refresh gets invalid_grant.
        server.reset()
        assertThrows(UserDeactivatedException::class.java) { runBlocking { repositoryManager.loadUser() } }
    }
}
