/*
 * Wraps the intranet REST client, a second client for file downloads, one SharedPreferences file
 * and a Room database behind suspend functions that turn server replies into the app's data
 * classes. The client config, auth token and user are kept as JSON strings, written by store and
 * read by load with one Moshi instance. Login has to run first, because it stores the client
 * config whose id and secret a later token refresh reuses. Both HTTP clients get
 * loadValidAccessToken as their token source. Quality reports stay in the database until they are
 * submitted, and timelog QR sends are queued through WorkManager and tracked in three tables.
 */
package ch.garrenia.zeiterfassung.repository

import android.content.Context
import androidx.room.Room
import androidx.room.withTransaction
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import ch.garrenia.zeiterfassung.BuildConfig
import ch.garrenia.zeiterfassung.R
import ch.garrenia.zeiterfassung.data.Absence
import ch.garrenia.zeiterfassung.data.AbsenceState
import ch.garrenia.zeiterfassung.data.AuthToken
import ch.garrenia.zeiterfassung.data.Author
import ch.garrenia.zeiterfassung.data.Document
import ch.garrenia.zeiterfassung.data.DocumentCategory
import ch.garrenia.zeiterfassung.data.DocumentExplorerItem
import ch.garrenia.zeiterfassung.data.FileContainer
import ch.garrenia.zeiterfassung.data.Job
import ch.garrenia.zeiterfassung.data.Modules
import ch.garrenia.zeiterfassung.data.News
import ch.garrenia.zeiterfassung.data.NewsDetail
import ch.garrenia.zeiterfassung.data.NewsDocument
import ch.garrenia.zeiterfassung.data.PhonebookEntry
import ch.garrenia.zeiterfassung.data.QualitySubmission
import ch.garrenia.zeiterfassung.data.QualityTask
import ch.garrenia.zeiterfassung.data.QualityTaskDetail
import ch.garrenia.zeiterfassung.data.QualityTaskState
import ch.garrenia.zeiterfassung.data.Task
import ch.garrenia.zeiterfassung.data.TaskAssignee
import ch.garrenia.zeiterfassung.data.TaskCategory
import ch.garrenia.zeiterfassung.data.TaskCustomer
import ch.garrenia.zeiterfassung.data.TaskState
import ch.garrenia.zeiterfassung.data.User
import ch.garrenia.zeiterfassung.exceptions.UserDeactivatedException
import ch.garrenia.zeiterfassung.extensions.toBoolean
import ch.garrenia.zeiterfassung.repository.local.AppDatabase
import ch.garrenia.zeiterfassung.repository.local.dbviews.quality.OverviewReport
import ch.garrenia.zeiterfassung.repository.local.entity.quality.Checklist
import ch.garrenia.zeiterfassung.repository.local.entity.quality.Customer
import ch.garrenia.zeiterfassung.repository.local.entity.quality.Report
import ch.garrenia.zeiterfassung.repository.local.entity.workerState.TimelogQRWorkerData
import ch.garrenia.zeiterfassung.repository.local.entity.workerState.WorkerInfo
import ch.garrenia.zeiterfassung.repository.local.entity.workerState.WorkerInfoTag
import ch.garrenia.zeiterfassung.repository.remote.DocumentsClient
import ch.garrenia.zeiterfassung.repository.remote.RemoteManager
import ch.garrenia.zeiterfassung.repository.remote.RetrofitClient
import ch.garrenia.zeiterfassung.repository.remote.data.absence.RemoteAbsence
import ch.garrenia.zeiterfassung.repository.remote.data.documents.RemoteDocument
import ch.garrenia.zeiterfassung.repository.remote.data.enrollments.RemoteQuestionnaire
import ch.garrenia.zeiterfassung.repository.remote.data.general.RemoteClientConfig
import ch.garrenia.zeiterfassung.repository.remote.data.jobs.RemoteJob
import ch.garrenia.zeiterfassung.repository.remote.data.login.RemoteAuthToken
import ch.garrenia.zeiterfassung.repository.remote.data.login.RemoteUser
import ch.garrenia.zeiterfassung.repository.remote.data.quality.RemoteQualityReport
import ch.garrenia.zeiterfassung.repository.remote.data.quality.RemoteQualityTask
import ch.garrenia.zeiterfassung.repository.remote.data.quality.RemoteQualityTaskDetail
import ch.garrenia.zeiterfassung.repository.remote.data.tasks.RemoteTask
import ch.garrenia.zeiterfassung.repository.remote.data.tasks.RemoteTaskAssignee
import ch.garrenia.zeiterfassung.repository.remote.data.timelogBasic.RemoteTimelogBasicCustomer
import ch.garrenia.zeiterfassung.repository.remote.data.timelogBasic.RemoteTimelogBasicEntries
import ch.garrenia.zeiterfassung.repository.remote.data.timelogQR.RemoteTimelogInfo
import ch.garrenia.zeiterfassung.repository.worker.TimelogQRWorker
import ch.garrenia.zeiterfassung.repository.worker.createMoshi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.util.Calendar
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The app's single access to the intranet server and to what is stored on the device. Remote
 * calls run synchronously on Dispatchers.IO, so the IOException, JsonDataException or
 * UserDeactivatedException of a call reaches its caller.
 */
class RepositoryManager(private val context: Context) {

    /**
     * These are the keys of the JSON strings in the one preferences file; renaming a key leaves
     * its stored value unreachable, so an installed app would look logged out or lose its modules.
     */
    companion object {
        private const val preferencesName = "repository"
        private const val clientConfigKey = "client_config"
        private const val authTokenKey = "auth_token"
        private const val userKey = "user"
    }

    private val preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
    /**
     * The same instance also turns the timelog QR info into JSON for the work's input data.
     */
    private val moshi = createMoshi()

    /**
     * The lambda reads the stored token whenever the client calls it, so it sees later logins and
     * refreshes instead of a value captured at construction.
     */
    private val dataClient: RetrofitClient = RemoteManager.createDataClient(
        context.getString(R.string.base_url),
        BuildConfig.DEBUG
    ) { loadValidAccessToken() }

    /**
     * A separate client for binary downloads, the document files and submission PDFs, with the
     * same token source as dataClient.
     */
    private val documentsClient: DocumentsClient = RemoteManager.createDocumentsClient(
        context.getString(R.string.base_url),
        BuildConfig.DEBUG
    ) { loadValidAccessToken() }

    /**
     * Built with no migration or fallback, so Room throws when it opens a stored database whose
     * version differs from AppDatabase's.
     */
    private val database = Room.databaseBuilder(context, AppDatabase::class.java, "intranet").build()

    /**
     * Both the token and the user must be present: login stores only the token, so the app counts
     * as logged in only after loadUser has also succeeded.
     */
    fun checkIsLoggedInLocal(): Boolean = loadAuthTokenLocal() != null && loadUserLocal() != null

    /**
     * Null while no client config is stored; the resource defaults apply then.
     */
    fun loadModulesLocal(): Modules? {
        // Example: a stored modules string "news, jobs ,tasks" splits and trims to {news, jobs,
        // tasks}, so those three flags are true and the rest false. Names match case-sensitively,
        // and a config without a modules value also gives null.
        val names = loadClientConfigLocal()?.modules?.split(",")?.map { it.trim() }?.toSet() ?: return null
        // A name the server sends that is not listed here sets no flag.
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
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // checkIsLoggedInLocal returns false straight after.
        preferences.edit().remove(authTokenKey).remove(userKey).apply()
    }

    /**
     * Loads and stores the client config, then logs in with its client. Wrong credentials and a
     * deactivated user both give null.
     */
    suspend fun login(username: String, password: String): AuthToken? = withContext(Dispatchers.IO) {
        // A config reply without a body ends the login before any credentials are sent. The config
        // is stored even when the login then fails, so the modules are known after any attempt
        // that reached the server.
        val clientConfig = dataClient.loadClientConfig().execute().body() ?: return@withContext null
        store(clientConfigKey, clientConfig)
        // Only UserDeactivatedException is caught here; an IOException from either request reaches
        // the caller.
        val response = try {
            dataClient.login(clientConfig.client_id, clientConfig.client_secret, username, password).execute()
        } catch (e: UserDeactivatedException) {
            return@withContext null
        }
        // A refused login gives a response with no body, so no token is built and none is stored.
        response.body()?.toAuthToken()?.also { store(authTokenKey, it) }
    }

    suspend fun loadUser(): User? = withContext(Dispatchers.IO) {
        // The user is stored only on success, which completes what checkIsLoggedInLocal needs.
        val remoteUser = dataClient.loadUser().execute().body() ?: return@withContext null
        remoteUser.toUser().also { store(userKey, it) }
    }

    /**
     * Refreshes the token at the server when it has expired, or always with forceRefresh. Null when
     * the server refuses the refresh.
     */
    suspend fun loadValidAuthToken(authToken: AuthToken, forceRefresh: Boolean): AuthToken? =
        withContext(Dispatchers.IO) {
            // Example: a token whose expiresAt lies 1000 ms ahead is returned unchanged with no
            // request; once the clock passes expiresAt, or with forceRefresh, a refresh is sent.
            if (!forceRefresh && authToken.expiresAt > System.currentTimeMillis()) {
                return@withContext authToken
            }
            // Without a stored client config no refresh can be sent, so the result is null.
            val clientConfig = loadClientConfigLocal() ?: return@withContext null
            // The new token replaces the stored one; after a refused refresh the old token stays
            // stored.
            dataClient.refreshToken(clientConfig.client_id, clientConfig.client_secret, authToken.refreshToken)
                .execute().body()?.toAuthToken()?.also { store(authTokenKey, it) }
        }

    suspend fun loadAppVersionCode(): Int? = withContext(Dispatchers.IO) {
        dataClient.loadAppVersion().execute().body()?.version_code
    }

    // news
    suspend fun loadNews(): List<News>? = withContext(Dispatchers.IO) {
        // Each call builds its own formatter, because SimpleDateFormat keeps state while it parses
        // and is not thread-safe across IO threads.
        val dateFormat = isoDateFormat()
        dataClient.loadNews().execute().body()?.map {
            // A date that does not match the pattern makes parse throw ParseException, which fails
            // the whole list.
            News(it.id, dateFormat.parse(it.date), Author(it.author.name), it.title, it.lead_text, it.thumbnail_url)
        }
    }

    suspend fun loadNewsDetail(newsId: Long): NewsDetail? = withContext(Dispatchers.IO) {
        dataClient.loadNewsDetail(newsId).execute().body()?.let { news ->
            NewsDetail(news.text, news.documents.map {
                NewsDocument(it.file_name, it.file_size, it.description, it.url, it.mime_type)
            })
        }
    }

    // documents
    suspend fun loadDocumentCategories(): List<DocumentCategory>? = withContext(Dispatchers.IO) {
        dataClient.loadDocumentCategories().execute().body()?.map { category ->
            DocumentCategory(category.name, category.files.map { it.toDocument() })
        }
    }

    /**
     * Writes the file at url into target; null when the server gives no file.
     */
    suspend fun loadDocumentFile(url: String, mimeType: String, target: File): File? = withContext(Dispatchers.IO) {
        // A missing body covers any non-2xx reply; the target file is then neither created nor
        // changed.
        val body = documentsClient.loadDocumentFile(url, mimeType).execute().body() ?: return@withContext null
        // The file is copied as a stream, so it is never held in memory whole. The use blocks
        // close both streams even when the copy throws, and an existing target is overwritten.
        body.byteStream().use { input -> target.outputStream().use { input.copyTo(it) } }
        target
    }

    private fun RemoteDocument.toDocument() = Document(file_name, file_size, description, url, mime_type)

    // document explorer
    /**
     * The folder's sub-folders, then its files; a null path gives the top folder.
     */
    suspend fun loadDocumentExplorerItems(path: String?): List<DocumentExplorerItem>? = withContext(Dispatchers.IO) {
        // The folders come first because the lists are joined in that order; within each group the
        // server's order stays.
        dataClient.loadDocumentExplorerDirectory(path).execute().body()?.let { directory ->
            directory.directories.map { DocumentExplorerItem.Directory(it.name, it.path) } +
                directory.files.map { DocumentExplorerItem.File(it.toDocument()) }
        }
    }

    // phonebook
    suspend fun loadPhonebookEntries(): List<PhonebookEntry>? = withContext(Dispatchers.IO) {
        dataClient.loadPhonebookEntries().execute().body()?.map {
            PhonebookEntry(it.id, it.first_name, it.last_name, it.email, it.phone_number, it.mobile_phone_number,
                it.emergency_phone_number, it.workplace, it.profession, it.cost_center)
        }
    }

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
        // A missing body returns before the database is touched, so the old customers stay.
        val customers = dataClient.loadQualityCustomers().execute().body()?.map { Customer(it.id, it.name) }
            ?: return@withContext null
        val customerDao = database.customerDao()
        // The delete and the insert share one transaction, so readers never see an empty table
        // halfway through, and a failed insert keeps the old rows.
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
            // Every task and detail starts OPEN with an empty comment and no update time. The
            // checklist keeps customerId so that the per-customer delete below finds it on the
            // next load.
            Checklist(it.id, customerId, it.name, it.tasks.map { task ->
                QualityTask(task.name, QualityTaskState.OPEN, "", null, task.details.map { detail ->
                    QualityTaskDetail(detail.name, QualityTaskState.OPEN, "", null)
                })
            })
        } ?: return@withContext null
        val checklistDao = database.checklistDao()
        database.withTransaction {
            // Only this customer's checklists are replaced; those of other customers stay.
            checklistDao.deleteChecklists(checklistDao.getChecklistsByCustomerId(customerId))
            checklistDao.insertChecklists(checklists)
        }
        checklists
    }

    /**
     * A new report on the device with the checklist's tasks.
     */
    suspend fun createQualityReport(checklist: Checklist): Report {
        // The report is inserted with id 0 and read back by the row id that insertReport returns,
        // so the caller gets the report as it was stored.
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
        // Ratings go out as enum names, so QualityTaskState.OPEN becomes "OPEN". Update times go
        // out as ISO strings without a zone, and an item with no update time sends null.
        val tasks = report.tasks.map { task ->
            RemoteQualityTask(task.name, task.rating.name, task.comment, task.updatedAt?.toIsoString(), task.details.map {
                RemoteQualityTaskDetail(it.name, it.rating.name, it.comment, it.updatedAt?.toIsoString())
            })
        }
        // The local report is deleted only after a 2xx reply. A refused send keeps it for another
        // try, and an IOException reaches the caller before any delete.
        val submitted = dataClient.submitQualityReport(RemoteQualityReport(report.checklistId, tasks)).execute().isSuccessful
        if (submitted) deleteQualityReport(report)
        submitted
    }

    suspend fun loadQualitySubmissions(): List<QualitySubmission>? = withContext(Dispatchers.IO) {
        dataClient.loadQualitySubmissions().execute().body()?.map {
            // A missing submission time stays null; a malformed one throws ParseException.
            QualitySubmission(it.id, it.customer_name, it.task_name, it.submitted_at?.toCalendar())
        }
    }

    /**
     * Writes the submitted report's PDF to file; false when the server has none.
     */
    suspend fun loadQualitySubmissionPDF(submissionId: Long, file: File): Boolean = withContext(Dispatchers.IO) {
        // The same streaming copy as loadDocumentFile, but into a file the caller picks, with
        // success reported as a boolean.
        val body = documentsClient.loadQualitySubmissionPDF(submissionId).execute().body() ?: return@withContext false
        body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        true
    }

    /**
     * The pattern has no time zone, so text is read and written in the device's default zone;
     * Locale.US keeps the digits ASCII whatever the device language.
     */
    private fun isoDateFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    private fun Calendar.toIsoString(): String = isoDateFormat().format(time)

    /**
     * parse returns the Date or throws, and the let wraps it in a new Calendar in the default
     * zone.
     */
    private fun String.toCalendar(): Calendar? =
        isoDateFormat().parse(this)?.let { date -> Calendar.getInstance().apply { time = date } }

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
            val date = isoDateFormat().format(start)
            // Success here means the reply carried a body, not just a 2xx status.
            dataClient.saveTimelogBasicEntry(customerId, date, duration).execute().body() != null
        }

    // timelog QR
    /**
     * Enqueues TimelogQRWorker, which sends the info with the stored token, and records the work
     * with its tags and the info.
     */
    suspend fun enqueueTimelogQRInfo(info: RemoteTimelogInfo) = withContext(Dispatchers.IO) {
        // The info goes in as Moshi JSON, and the token as the whole stored AuthToken JSON string,
        // not only its access token; with no stored token that value is null.
        val request = OneTimeWorkRequestBuilder<TimelogQRWorker>()
            .setInputData(workDataOf(
                "timelogQR Info" to moshi.adapter(RemoteTimelogInfo::class.java).toJson(info),
                "auth_token" to preferences.getString(authTokenKey, null)
            ))
            .build()
        WorkManager.getInstance(context).enqueue(request)
        // The work's UUID is recorded first, so the tags and the info can point to the new row's
        // id.
        val workerInfoId = database.workerInfoDao().insertWorkerInfo(WorkerInfo(uuid = request.id))
        // WorkManager adds the worker's class name to request.tags, which is the tag
        // loadTimelogQRWorkerStates filters on later.
        database.workerInfoTagDao().insertWorkerInfoTags(request.tags.map { WorkerInfoTag(workerInfoId = workerInfoId, tag = it) })
        database.timelogQRWorkerDataDao().insertTimelogQRWorkerData(TimelogQRWorkerData(workerInfoId, info))
    }

    /**
     * The start of the running timer: the last info recorded, if it is a start.
     */
    suspend fun loadTimelogQRTimerStart(): RemoteTimelogInfo? =
        database.timelogQRWorkerDataDao().getAllTimelogQRWorkerData().lastOrNull()?.info?.takeIf { it.action == "start" }

    /**
     * Each recorded TimelogQRWorker's info with its work's state, null once WorkManager has
     * forgotten the work.
     */
    suspend fun loadTimelogQRWorkerStates(): List<Pair<RemoteTimelogInfo, WorkInfo.State?>> = withContext(Dispatchers.IO) {
        // Only work tagged with TimelogQRWorker's class name is read, with one WorkInfo lookup
        // that blocks on get for each recorded work.
        database.workerInfoDao().getAllWorkerInfosByTag(TimelogQRWorker::class.java.name).flatMap { workerInfo ->
            val state = WorkManager.getInstance(context).getWorkInfoById(workerInfo.uuid).get()?.state
            // Every stored info row of that work is paired with the same state.
            database.timelogQRWorkerDataDao().getTimelogQRWorkerDataById(workerInfo.id).map { it.info to state }
        }
    }

    /**
     * The worker's result: success once the server took the info, retry after a network failure,
     * null when the server refused it.
     */
    suspend fun sendTimelogQRInfo(info: RemoteTimelogInfo, accessToken: String): ListenableWorker.Result? =
        withContext(Dispatchers.IO) {
            // Only an IOException becomes retry; any other exception reaches the worker.
            try {
                // The Bearer prefix is added here, so callers pass the bare access token.
                if (dataClient.sendTimelogQRInfo(info, "Bearer $accessToken").execute().isSuccessful) {
                    ListenableWorker.Result.success()
                } else null
            } catch (e: IOException) {
                ListenableWorker.Result.retry()
            }
        }

    // timelog WV and surveys WV
    suspend fun loadWebViewPage(module: String): String? = withContext(Dispatchers.IO) {
        dataClient.loadWebViewPage(module).execute().body()
    }

    // jobs
    suspend fun loadJobs(): List<Job>? = withContext(Dispatchers.IO) {
        dataClient.loadJobs().execute().body()?.map { it.toJob() }
    }

    suspend fun loadJob(jobId: Long): Job? = withContext(Dispatchers.IO) {
        dataClient.loadJob(jobId).execute().body()?.toJob()
    }

    suspend fun sendJobApplication(jobId: Long, fields: Map<String, String>, documents: List<MultipartBody.Part>): Boolean =
        withContext(Dispatchers.IO) {
            // The fields and document parts go to the client as they are; success means a 2xx
            // status.
            dataClient.sendJobApplication(jobId, fields, documents).execute().isSuccessful
        }

    /**
     * The !! only handles parse's nullable return type; a date that cannot be read throws
     * ParseException first.
     */
    private fun RemoteJob.toJob() = Job(
        id = id,
        category = category,
        date = isoDateFormat().parse(date)!!,
        title = title,
        leadText = lead_text,
        content = content,
    )

    // surveys and enrollments
    suspend fun loadQuestionnaires(kind: String): List<RemoteQuestionnaire>? = withContext(Dispatchers.IO) {
        dataClient.loadQuestionnaires(kind).execute().body()
    }

    suspend fun loadQuestionnaire(kind: String, id: Long): RemoteQuestionnaire? = withContext(Dispatchers.IO) {
        dataClient.loadQuestionnaire(kind, id).execute().body()
    }

    suspend fun sendQuestionnaireAnswers(kind: String, id: Long, answers: Map<String, String>): Boolean =
        withContext(Dispatchers.IO) {
            dataClient.sendQuestionnaireAnswers(kind, id, answers).execute().isSuccessful
        }

    // absence
    suspend fun loadAbsences(): List<Absence>? = withContext(Dispatchers.IO) {
        dataClient.loadAbsences().execute().body()?.map { it.toAbsence() }
    }

    suspend fun loadAbsence(absenceId: Long): Absence? = withContext(Dispatchers.IO) {
        dataClient.loadAbsence(absenceId).execute().body()?.toAbsence()
    }

    /**
     * state is uppercased before valueOf, and Kotlin's uppercase() ignores the device locale, so a
     * lowercase server value matches its constant. A state with no matching constant throws
     * IllegalArgumentException.
     */
    private fun RemoteAbsence.toAbsence() = Absence(
        id, kind, isoDateFormat().parse(start_date)!!, isoDateFormat().parse(end_date)!!,
        AbsenceState.valueOf(state.uppercase())
    )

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
    suspend fun loadTasksRemote(urlPathElement: String): List<Task>? = withContext(Dispatchers.IO) {
        // urlPathElement goes straight into the client call and picks which task list the server
        // returns.
        dataClient.loadTasks(urlPathElement).execute().body()?.map { it.toTask() }
    }

    suspend fun loadTaskRemote(taskId: Long): Task? = withContext(Dispatchers.IO) {
        dataClient.loadTask(taskId).execute().body()?.toTask()
    }

    suspend fun markTaskDoneRemote(taskId: Long): Unit? = withContext(Dispatchers.IO) {
        // The Unit? result lets callers tell a reply with a body (Unit) from a refused one (null).
        dataClient.markTaskDone(taskId).execute().body()
    }

    suspend fun loadTaskAssigneesRemote(): List<TaskAssignee>? = withContext(Dispatchers.IO) {
        dataClient.loadTaskAssignees().execute().body()?.map { it.toTaskAssignee() }
    }

    suspend fun loadTaskCategoriesRemote(): List<TaskCategory>? = withContext(Dispatchers.IO) {
        dataClient.loadTaskCategories().execute().body()?.map { TaskCategory(it.id, it.name) }
    }

    suspend fun loadTaskCustomersRemote(): List<TaskCustomer>? = withContext(Dispatchers.IO) {
        dataClient.loadTaskCustomers().execute().body()?.map { TaskCustomer(it.id, it.name) }
    }

    /**
     * Sends the task with its photo, if any; null when the server refuses it.
     */
    suspend fun sendNewTask(
        title: String,
        description: String,
        dueDate: Calendar,
        category: TaskCategory,
        customer: TaskCustomer?,
        assignee: TaskAssignee,
        photo: FileContainer?
    ): Boolean? = withContext(Dispatchers.IO) {
        // The photo becomes the multipart field "photo" under the file's own name. A MIME string
        // that cannot be parsed gives a null media type, and the part is still sent.
        val photoPart = photo?.let {
            MultipartBody.Part.createFormData(
                "photo", it.file.name, it.file.asRequestBody(it.mimeType.toMediaTypeOrNull())
            )
        }
        // The due date is sent as a zone-less ISO string in the default zone. A reply with a body
        // maps to true and any other reply to null, so the result is never false.
        dataClient.sendNewTask(
            title, description, isoDateFormat().format(dueDate.time), category.id, customer?.id,
            assignee.id, photoPart
        ).execute().body()?.let { true }
    }

    /**
     * An empty token makes the server answer 401, which logs the user out.
     */
    private suspend fun loadValidAccessToken(): String {
        // With no stored token this returns without a request.
        val authToken = loadAuthTokenLocal() ?: return ""
        // With forceRefresh false, the token is refreshed only once it has expired; a refused
        // refresh also ends in the empty token.
        return loadValidAuthToken(authToken, false)?.accessToken ?: ""
    }

    private fun loadAuthTokenLocal(): AuthToken? = load(authTokenKey, AuthToken::class.java)

    private fun loadClientConfigLocal(): RemoteClientConfig? =
        load(clientConfigKey, RemoteClientConfig::class.java)

    /**
     * A missing key gives null. Malformed JSON makes fromJson throw, and load does not catch it,
     * so the exception reaches the caller of the load method.
     */
    private fun <T> load(key: String, type: Class<T>): T? =
        preferences.getString(key, null)?.let { moshi.adapter(type).fromJson(it) }

    /**
     * The type is reified so T::class.java can pick the adapter. T is the static type at the call
     * site, so a value passed as a supertype is written by the supertype's adapter.
     */
    private inline fun <reified T> store(key: String, value: T) {
        preferences.edit().putString(key, moshi.adapter(T::class.java).toJson(value)).apply()
    }

    /**
     * A missing due date stays null, but a present one must parse. The state must match a
     * TaskState once uppercased, or valueOf throws.
     */
    private fun RemoteTask.toTask() = Task(
        id = id,
        title = title,
        description = description,
        dueDate = due_date?.let { date ->
            Calendar.getInstance().apply { time = isoDateFormat().parse(date)!! }
        },
        state = TaskState.valueOf(state.uppercase()),
        customer = customer?.let { TaskCustomer(it.id, it.name) },
        category = category?.let { TaskCategory(it.id, it.name) },
        assignee = assignee?.toTaskAssignee(),
    )

    private fun RemoteTaskAssignee.toTaskAssignee() = TaskAssignee(id, display_name)

    /**
     * expires_in is taken as seconds and counted from the moment the reply is mapped: expires_in
     * 3600 gives the current time plus 3,600,000 ms.
     */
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
