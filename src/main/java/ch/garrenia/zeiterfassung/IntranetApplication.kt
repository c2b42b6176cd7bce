package ch.garrenia.zeiterfassung

import android.app.Application
import ch.garrenia.zeiterfassung.repository.RepositoryManager
import timber.log.Timber

class IntranetApplication : Application() {

    /**
     * Created in onCreate, so it is null only before the application has started.
     */
    var repositoryManager: RepositoryManager? = null
        private set

    override fun onCreate() {
        super.onCreate()
        if (BuildConfig.DEBUG) {
            Timber.plant(Timber.DebugTree())
        }
        repositoryManager = RepositoryManager(this)
    }
}
