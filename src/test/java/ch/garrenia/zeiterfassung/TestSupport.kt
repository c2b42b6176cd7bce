package ch.garrenia.zeiterfassung

import android.os.Looper
import androidx.core.content.FileProvider
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until the condition holds: remote calls run on real IO threads.
 */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in time")
        Thread.sleep(50)
    }
}

/**
 * Logs in at the stand-in server as the login screen does, before an activity is started.
 */
fun loginAs(username: String, password: String) {
    val repositoryManager = (RuntimeEnvironment.getApplication() as IntranetApplication).repositoryManager!!
    runBlocking {
        checkNotNull(repositoryManager.login(username, password))
        checkNotNull(repositoryManager.loadUser())
    }
}

/**
 * FileProvider keeps the first test's folders (Robolectric makes new ones each test) in a static
 * map: tests that share files call this before each test.
 */
fun forgetFileProviderPaths() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
