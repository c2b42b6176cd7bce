package ch.garrenia.zeiterfassung.repository

import android.content.Context
import androidx.room.Room
import androidx.room.withTransaction
import ch.garrenia.zeiterfassung.BuildConfig
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.data.AuthToken
import ch.garrenia.zeiterfassung.data.Modules
import ch.garrenia.zeiterfassung.data.QualitySubmission
import ch.garrenia.zeiterfassung.data.QualityTask
import ch.garrenia.zeiterfassung.data.QualityTaskDetail
import ch.garrenia.zeiterfassung.data.QualityTaskState
import ch.garrenia.zeiterfassung.data.User
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException
import ch.garrenia.zeiterfassung.extensions.toBoolean
import ch.garrenia.zeiterfassung.repository.local.AppDatabase
import ch.garrenia.zeiterfassung.repository.local.dbviews.quality.OverviewReport
import ch.garrenia.zeiterfassung.repository.local.entity.quality.Checklist
import ch.garrenia.zeiterfassung.repository.local.entity.quality.Customer
import ch.garrenia.zeiterfassung.repository.local.entity.quality.Report
import ch.garrenia.zeiterfassung.repository.remote.DocumentsClient
import ch.garrenia.zeiterfassung.repository.remote.RemoteManager
import ch.garrenia.zeiterfassung.repository.remote.RetrofitClient
import ch.garrenia.zeiterfassung.repository.remote.data.general.RemoteClientConfig
import ch.garrenia.zeiterfassung.repository.remote.data.login.RemoteAuthToken
import ch.garrenia.zeiterfassung.repository.remote.data.login.RemoteUser
import ch.garrenia.zeiterfassung.repository.remote.data.quality.RemoteQualityReport
import ch.garrenia.zeiterfassung.repository.remote.data.quality.RemoteQualityTask
import ch.garrenia.zeiterfassung.repository.remote.data.quality.RemoteQualityTaskDetail
import ch.garrenia.zeiterfassung.repository.worker.createMoshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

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

    private val documentsClient: DocumentsClient = RemoteManager.createDocumentsClient(
        context.getString(R.string.base_url),
        BuildConfig.DEBUG
    ) { loadValidAccessToken() }

    private val database = Room.databaseBuilder(context, AppDatabase::class.java, "intranet").build()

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
    /**
     * The reports on the device; emits again on every change.
     */
    fun loadQualityReportsLocal(): Flow<List<OverviewReport>> = database.reportDao().getOverviewReportsObservable()

    suspend fun loadQualityReportLocal(id: Long): Report = database.reportDao().getReportById(id).first()

    /**
     * Replaces the customers on the device by the server's.
     */
    suspend fun loadQualityCustomers(): List<Customer>? = withContext(Dispatchers.IO) {
        val customers = dataClient.loadQualityCustomers().execute().body()?.map { Customer(it.id, it.name) }
            ?: return@withContext null
        val customerDao = database.customerDao()
        database.withTransaction {
            customerDao.deleteCustomers(customerDao.getAllCustomers())
            customerDao.insertCustomers(customers)
        }
        customers
    }

    /**
     * Replaces the customer's checklists on the device by the server's; their tasks are not rated
     * yet.
     */
    suspend fun loadQualityChecklists(customerId: Long): List<Checklist>? = withContext(Dispatchers.IO) {
        val checklists = dataClient.loadQualityChecklists(customerId).execute().body()?.map {
            Checklist(it.id, customerId, it.name, it.tasks.map { task ->
                QualityTask(task.name, QualityTaskState.OPEN, "", null, task.details.map { detail ->
                    QualityTaskDetail(detail.name, QualityTaskState.OPEN, "", null)
                })
            })
        } ?: return@withContext null
        val checklistDao = database.checklistDao()
        database.withTransaction {
            checklistDao.deleteChecklists(checklistDao.getChecklistsByCustomerId(customerId))
            checklistDao.insertChecklists(checklists)
        }
        checklists
    }

    /**
     * A new report on the device with the checklist's tasks.
     */
    suspend fun createQualityReport(checklist: Checklist): Report {
        val reportDao = database.reportDao()
        return reportDao.getReportByRowId(
            reportDao.insertReport(Report(0, checklist.id, checklist.tasks, Calendar.getInstance()))
        )
    }

    suspend fun saveQualityReport(report: Report) {
        database.reportDao().updateReport(report)
    }

    suspend fun deleteQualityReport(report: Report) {
        database.reportDao().deleteReport(report)
    }

    /**
     * Sends the report and, once the server has it, deletes it on the device. False when the server
     * refuses it.
     */
    suspend fun submitQualityReport(report: Report): Boolean = withContext(Dispatchers.IO) {
        val tasks = report.tasks.map { task ->
            RemoteQualityTask(task.name, task.rating.name, task.comment, task.updatedAt?.toIsoString(), task.details.map {
                RemoteQualityTaskDetail(it.name, it.rating.name, it.comment, it.updatedAt?.toIsoString())
            })
        }
        val submitted = dataClient.submitQualityReport(RemoteQualityReport(report.checklistId, tasks)).execute().isSuccessful
        if (submitted) deleteQualityReport(report)
        submitted
    }

    suspend fun loadQualitySubmissions(): List<QualitySubmission>? = withContext(Dispatchers.IO) {
        dataClient.loadQualitySubmissions().execute().body()?.map {
            QualitySubmission(it.id, it.customer_name, it.task_name, it.submitted_at?.toCalendar())
        }
    }

    /**
     * Writes the submitted report's PDF to file; false when the server has none.
     */
    suspend fun loadQualitySubmissionPDF(submissionId: Long, file: File): Boolean = withContext(Dispatchers.IO) {
        val body = documentsClient.loadQualitySubmissionPDF(submissionId).execute().body() ?: return@withContext false
        body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        true
    }

    private fun isoDateFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    private fun Calendar.toIsoString(): String = isoDateFormat().format(time)

    private fun String.toCalendar(): Calendar? =
        isoDateFormat().parse(this)?.let { date -> Calendar.getInstance().apply { time = date } }

    // timelog basic
    // timelog QR
    // jobs
    // surveys and enrollments
    // absence
    // damage report
    // leads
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
