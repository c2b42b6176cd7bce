package ch.garrenia.zeiterfassung.repository

import android.content.Context
import ch.garrenia.zeiterfassung.BuildConfig
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.data.AuthToken
import ch.garrenia.zeiterfassung.data.Job
import ch.garrenia.zeiterfassung.data.Modules
import ch.garrenia.zeiterfassung.data.User
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException
import ch.garrenia.zeiterfassung.extensions.toBoolean
import ch.garrenia.zeiterfassung.repository.remote.RemoteManager
import ch.garrenia.zeiterfassung.repository.remote.RetrofitClient
import ch.garrenia.zeiterfassung.repository.remote.data.general.RemoteClientConfig
import ch.garrenia.zeiterfassung.repository.remote.data.jobs.RemoteJob
import ch.garrenia.zeiterfassung.repository.remote.data.login.RemoteAuthToken
import ch.garrenia.zeiterfassung.repository.remote.data.login.RemoteUser
import ch.garrenia.zeiterfassung.repository.remote.data.timelogBasic.RemoteTimelogBasicCustomer
import ch.garrenia.zeiterfassung.repository.remote.data.timelogBasic.RemoteTimelogBasicEntries
import ch.garrenia.zeiterfassung.repository.worker.createMoshi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

/**
 * The app's single access to the intranet server and to what is stored on the device. Remote
 * calls run synchronously on Dispatchers.IO, so the IOException, JsonDataException or
 * UserDeactivatedException of a call reaches its caller.
 */
class RepositoryManager(context: Context) {

    companion object {
        private const val preferencesName = "repository"
        private const val clientConfigKey = "client_config"
        private const val authTokenKey = "auth_token"
        private const val userKey = "user"
    }

    private val preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
    private val moshi = createMoshi()

    private val dataClient: RetrofitClient = RemoteManager.createDataClient(
        context.getString(R.string.base_url),
        BuildConfig.DEBUG
    ) { loadValidAccessToken() }

    fun checkIsLoggedInLocal(): Boolean = loadAuthTokenLocal() != null && loadUserLocal() != null

    /**
     * Null while no client config is stored; the resource defaults apply then.
     */
    fun loadModulesLocal(): Modules? {
        val names = loadClientConfigLocal()?.modules?.split(",")?.map { it.trim() }?.toSet() ?: return null
        return Modules(
            news = "news" in names,
            quality = "quality" in names,
            timelogBasic = "timelogBasic" in names,
            timelogQR = "timelogQR" in names,
            timelogWV = "timelogWV" in names,
            documents = "documents" in names,
            documentExplorer = "documentExplorer" in names,
            phonebook = "phonebook" in names,
            jobs = "jobs" in names,
            surveys = "surveys" in names,
            enrollments = "enrollments" in names,
            surveysWV = "surveysWV" in names,
            absence = "absence" in names,
            damageReport = "damageReport" in names,
            leads = "leads" in names,
            tasks = "tasks" in names,
        )
    }

    fun loadUserLocal(): User? = load(userKey, User::class.java)

    /**
     * Forgets the token and the user; the client config and so the modules stay.
     */
    fun logout() {
        preferences.edit().remove(authTokenKey).remove(userKey).apply()
    }

    /**
     * Loads and stores the client config, then logs in with its client. Wrong credentials and a
     * deactivated user both give null.
     */
    suspend fun login(username: String, password: String): AuthToken? = withContext(Dispatchers.IO) {
        val clientConfig = dataClient.loadClientConfig().execute().body() ?: return@withContext null
        store(clientConfigKey, clientConfig)
        val response = try {
            dataClient.login(clientConfig.client_id, clientConfig.client_secret, username, password).execute()
        } catch (e: UserDeactivatedException) {
            return@withContext null
        }
        response.body()?.toAuthToken()?.also { store(authTokenKey, it) }
    }

    suspend fun loadUser(): User? = withContext(Dispatchers.IO) {
        val remoteUser = dataClient.loadUser().execute().body() ?: return@withContext null
        remoteUser.toUser().also { store(userKey, it) }
    }

    /**
     * Refreshes the token at the server when it has expired, or always with forceRefresh. Null when
     * the server refuses the refresh.
     */
    suspend fun loadValidAuthToken(authToken: AuthToken, forceRefresh: Boolean): AuthToken? =
        withContext(Dispatchers.IO) {
            if (!forceRefresh && authToken.expiresAt > System.currentTimeMillis()) {
                return@withContext authToken
            }
            val clientConfig = loadClientConfigLocal() ?: return@withContext null
            dataClient.refreshToken(clientConfig.client_id, clientConfig.client_secret, authToken.refreshToken)
                .execute().body()?.toAuthToken()?.also { store(authTokenKey, it) }
        }

    suspend fun loadAppVersionCode(): Int? = withContext(Dispatchers.IO) {
        dataClient.loadAppVersion().execute().body()?.version_code
    }

    // news
    // documents
    // document explorer
    // phonebook
    // quality report
    // timelog basic
    suspend fun loadTimelogBasicEntries(): RemoteTimelogBasicEntries? = withContext(Dispatchers.IO) {
        dataClient.loadTimelogBasicEntries().execute().body()
    }

    suspend fun loadTimelogBasicCustomers(): List<RemoteTimelogBasicCustomer>? = withContext(Dispatchers.IO) {
        dataClient.loadTimelogBasicCustomers().execute().body()
    }

    /**
     * False when the server refuses the entry.
     */
    suspend fun saveTimelogBasicEntry(customerId: Long, start: Date, duration: Int): Boolean =
        withContext(Dispatchers.IO) {
            val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(start)
            dataClient.saveTimelogBasicEntry(customerId, date, duration).execute().body() != null
        }

    // timelog QR
    // jobs
    suspend fun loadJobs(): List<Job>? = withContext(Dispatchers.IO) {
        dataClient.loadJobs().execute().body()?.map { it.toJob() }
    }

    suspend fun loadJob(jobId: Long): Job? = withContext(Dispatchers.IO) {
        dataClient.loadJob(jobId).execute().body()?.toJob()
    }

    suspend fun sendJobApplication(jobId: Long, fields: Map<String, String>, documents: List<MultipartBody.Part>): Boolean =
        withContext(Dispatchers.IO) {
            dataClient.sendJobApplication(jobId, fields, documents).execute().isSuccessful
        }

    private fun RemoteJob.toJob() = Job(
        id = id,
        category = category,
        date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(date)!!,
        title = title,
        leadText = lead_text,
        content = content,
    )

    // surveys and enrollments
    // absence
    // damage report
    suspend fun loadDamageReportLocations(): List<String>? = withContext(Dispatchers.IO) {
        dataClient.loadDamageReportLocations().execute().body()
    }

    suspend fun sendDamageReport(fields: Map<String, String>, photo: MultipartBody.Part?): Boolean =
        withContext(Dispatchers.IO) {
            dataClient.sendDamageReport(fields, photo).execute().isSuccessful
        }

    // leads
    suspend fun sendLead(fields: Map<String, String>, photo: MultipartBody.Part?): Boolean =
        withContext(Dispatchers.IO) {
            dataClient.sendLead(fields, photo).execute().isSuccessful
        }

    // tasks

    /**
     * An empty token makes the server answer 401, which logs the user out.
     */
    private suspend fun loadValidAccessToken(): String {
        val authToken = loadAuthTokenLocal() ?: return ""
        return loadValidAuthToken(authToken, false)?.accessToken ?: ""
    }

    private fun loadAuthTokenLocal(): AuthToken? = load(authTokenKey, AuthToken::class.java)

    private fun loadClientConfigLocal(): RemoteClientConfig? =
        load(clientConfigKey, RemoteClientConfig::class.java)

    private fun <T> load(key: String, type: Class<T>): T? =
        preferences.getString(key, null)?.let { moshi.adapter(type).fromJson(it) }

    private inline fun <reified T> store(key: String, value: T) {
        preferences.edit().putString(key, moshi.adapter(T::class.java).toJson(value)).apply()
    }

    private fun RemoteAuthToken.toAuthToken() = AuthToken(
        accessToken = access_token,
        refreshToken = refresh_token,
        expiresAt = System.currentTimeMillis() + expires_in * 1000,
    )

    private fun RemoteUser.toUser() = User(
        id = id,
        number = number,
        name = name,
        firstName = firstname,
        username = username,
        email = email,
        mobilePhoneNumber = mobile_phone_number,
        phoneNumber = phone_number,
        emergencyPhoneNumber = emergency_phone_number,
        role = role,
        qualiAppVisible = quali_app.toBoolean(),
        timeAppVisible = time_app.toBoolean(),
        active = active,
        loginDisabled = login_disabled,
    )
}
