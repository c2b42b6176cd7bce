/*
 * Retrofit interface for the server's HTTP API; each method only builds a Call, which runs once
 * the caller executes or enqueues it. Paths are relative and resolve against the base URL the
 * Retrofit instance is built with, and {…} segments are filled from the @Path arguments. Some
 * methods are reached before login or send a token of their own; they default a @Tag to
 * AuthorizationType.NONE, which AuthorizationInterceptor reads to leave the request alone. Every
 * untagged call gets the stored bearer token. Methods returning Call<Unit> report success by their
 * status alone, and each method's annotations choose a form, multipart or JSON body.
 */
package ch.garrenia.zeiterfassung.repository.remote

import ch.garrenia.zeiterfassung.repository.remote.data.absence.RemoteAbsence
import ch.garrenia.zeiterfassung.repository.remote.data.documentExplorer.RemoteDocumentExplorerDirectory
import ch.garrenia.zeiterfassung.repository.remote.data.documents.RemoteDocumentCategory
import ch.garrenia.zeiterfassung.repository.remote.data.enrollments.RemoteQuestionnaire
import ch.garrenia.zeiterfassung.repository.remote.data.general.RemoteAppVersion
import ch.garrenia.zeiterfassung.repository.remote.data.general.RemoteClientConfig
import ch.garrenia.zeiterfassung.repository.remote.data.jobs.RemoteJob
import ch.garrenia.zeiterfassung.repository.remote.data.login.RemoteAuthToken
import ch.garrenia.zeiterfassung.repository.remote.data.login.RemoteUser
import ch.garrenia.zeiterfassung.repository.remote.data.news.RemoteNews
import ch.garrenia.zeiterfassung.repository.remote.data.news.RemoteNewsDetail
import ch.garrenia.zeiterfassung.repository.remote.data.phonebook.RemotePhonebookEntry
import ch.garrenia.zeiterfassung.repository.remote.data.quality.RemoteQualityChecklist
import ch.garrenia.zeiterfassung.repository.remote.data.quality.RemoteQualityCustomer
import ch.garrenia.zeiterfassung.repository.remote.data.quality.RemoteQualityReport
import ch.garrenia.zeiterfassung.repository.remote.data.quality.RemoteQualitySubmission
import ch.garrenia.zeiterfassung.repository.remote.data.tasks.RemoteTask
import ch.garrenia.zeiterfassung.repository.remote.data.tasks.RemoteTaskAssignee
import ch.garrenia.zeiterfassung.repository.remote.data.tasks.RemoteTaskCategory
import ch.garrenia.zeiterfassung.repository.remote.data.tasks.RemoteTaskCustomer
import ch.garrenia.zeiterfassung.repository.remote.data.timelogBasic.RemoteTimelogBasicCustomer
import ch.garrenia.zeiterfassung.repository.remote.data.timelogBasic.RemoteTimelogBasicEntries
import ch.garrenia.zeiterfassung.repository.remote.data.timelogBasic.RemoteTimelogBasicEntry
import ch.garrenia.zeiterfassung.repository.remote.data.timelogQR.RemoteTimelogInfo
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

interface RetrofitClient {
    /**
     * Tagged NONE, so the client config loads without a token, before any login.
     */
    @GET("api/client-config")
    fun loadClientConfig(
        @Tag authorizationType: RemoteManager.AuthorizationType = RemoteManager.AuthorizationType.NONE
    ): Call<RemoteClientConfig>

    /**
     * The server answers wrong credentials with 400 and a deactivated user with 401.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun login(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String = "password",
        @Tag authorizationType: RemoteManager.AuthorizationType = RemoteManager.AuthorizationType.NONE
    ): Call<RemoteAuthToken>

    /**
     * Uses the same token endpoint as login, but with the refresh grant; it is tagged NONE so the
     * interceptor adds no access token to the very call that renews it.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun refreshToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String = "refresh_token",
        @Tag authorizationType: RemoteManager.AuthorizationType = RemoteManager.AuthorizationType.NONE
    ): Call<RemoteAuthToken>

    /**
     * Untagged, so the interceptor adds the bearer token; the tests call it right after login.
     */
    @GET("api/user")
    fun loadUser(): Call<RemoteUser>

    /**
     * Tagged NONE: the version can be read without a login.
     */
    @GET("api/app/version")
    fun loadAppVersion(
        @Tag authorizationType: RemoteManager.AuthorizationType = RemoteManager.AuthorizationType.NONE
    ): Call<RemoteAppVersion>

    // news
    @GET("api/news")
    fun loadNews(): Call<List<RemoteNews>>

    /**
     * The path id comes from a RemoteNews of loadNews; the detail adds the text and the documents
     * the list item lacks.
     */
    @GET("api/news/{id}")
    fun loadNewsDetail(@Path("id") newsId: Long): Call<RemoteNewsDetail>

    // documents
    @GET("api/documents")
    fun loadDocumentCategories(): Call<List<RemoteDocumentCategory>>

    // document explorer
    /**
     * A null path gives the top folder.
     */
    @GET("api/document-explorer")
    fun loadDocumentExplorerDirectory(@Query("path") path: String?): Call<RemoteDocumentExplorerDirectory>

    // phonebook
    @GET("api/phonebook")
    fun loadPhonebookEntries(): Call<List<RemotePhonebookEntry>>

    // quality report
    @GET("api/reports/customers")
    fun loadQualityCustomers(): Call<List<RemoteQualityCustomer>>

    /**
     * customerId is a RemoteQualityCustomer id from loadQualityCustomers, placed in the path.
     */
    @GET("api/reports/customers/{customer_id}/checklists")
    fun loadQualityChecklists(@Path("customer_id") customerId: Long): Call<List<RemoteQualityChecklist>>

    /**
     * The user's submitted reports.
     */
    @GET("api/reports")
    fun loadQualitySubmissions(): Call<List<RemoteQualitySubmission>>

    /**
     * Sent as a JSON body: the checklist id with the report's tasks; the answer body is ignored.
     */
    @POST("api/reports")
    fun submitQualityReport(@Body report: RemoteQualityReport): Call<Unit>
    // timelog basic
    @GET("api/timelog-basic/entries")
    fun loadTimelogBasicEntries(): Call<RemoteTimelogBasicEntries>

    /**
     * Each id is what saveTimelogBasicEntry takes as customer_id.
     */
    @GET("api/timelog-basic/customers")
    fun loadTimelogBasicCustomers(): Call<List<RemoteTimelogBasicCustomer>>

    /**
     * The three values go as plain form fields; the answer is parsed as one
     * RemoteTimelogBasicEntry.
     */
    @FormUrlEncoded
    @POST("api/timelog-basic/entries")
    fun saveTimelogBasicEntry(
        @Field("customer_id") customerId: Long,
        @Field("date") date: String,
        @Field("duration") duration: Int
    ): Call<RemoteTimelogBasicEntry>

    // timelog QR
    /**
     * Sent by TimelogQRWorker with the token it was given, not the one stored.
     */
    @POST("api/timelog-qr/logs")
    fun sendTimelogQRInfo(
        @Body info: RemoteTimelogInfo,
        @Header("Authorization") authorization: String,
        @Tag authorizationType: RemoteManager.AuthorizationType = RemoteManager.AuthorizationType.NONE
    ): Call<Unit>

    // timelog WV and surveys WV
    /**
     * The module's page as HTML.
     */
    @GET("api/web-view/{module}")
    fun loadWebViewPage(@Path("module") module: String): Call<String>

    // jobs
    @GET("api/jobs")
    fun loadJobs(): Call<List<RemoteJob>>

    /**
     * jobId comes from a RemoteJob of loadJobs.
     */
    @GET("api/jobs/{id}")
    fun loadJob(@Path("id") jobId: Long): Call<RemoteJob>

    /**
     * The documents are file parts named cvs[0], other_documents[0]...
     */
    @Multipart
    @POST("api/jobs/{id}/applications")
    fun sendJobApplication(
        @Path("id") jobId: Long,
        @PartMap fields: Map<String, String>,
        @Part documents: List<MultipartBody.Part>
    ): Call<Unit>

    // surveys and enrollments
    /**
     * kind is surveys or enrollments; the list holds the ones the user has not answered yet.
     */
    @GET("api/{kind}")
    fun loadQuestionnaires(@Path("kind") kind: String): Call<List<RemoteQuestionnaire>>

    /**
     * kind takes the same values as in loadQuestionnaires, and id is one of that list's ids.
     */
    @GET("api/{kind}/{id}")
    fun loadQuestionnaire(@Path("kind") kind: String, @Path("id") id: Long): Call<RemoteQuestionnaire>

    /**
     * One field a question: its id and the answer.
     */
    @FormUrlEncoded
    @POST("api/{kind}/{id}/answers")
    fun sendQuestionnaireAnswers(
        @Path("kind") kind: String,
        @Path("id") id: Long,
        @FieldMap answers: Map<String, String>
    ): Call<Unit>

    // absence
    @GET("api/absences")
    fun loadAbsences(): Call<List<RemoteAbsence>>

    /**
     * absenceId comes from a RemoteAbsence of loadAbsences.
     */
    @GET("api/absences/{id}")
    fun loadAbsence(@Path("id") absenceId: Long): Call<RemoteAbsence>

    // damage report
    @GET("api/damage-reports/locations")
    fun loadDamageReportLocations(): Call<List<String>>

    /**
     * The photo, if any, is the file part named photo.
     */
    @Multipart
    @POST("api/damage-reports")
    fun sendDamageReport(@PartMap fields: Map<String, String>, @Part photo: MultipartBody.Part?): Call<Unit>

    // leads
    /**
     * The photo, if any, is the file part named photo.
     */
    @Multipart
    @POST("api/leads")
    fun sendLead(@PartMap fields: Map<String, String>, @Part photo: MultipartBody.Part?): Call<Unit>

    // tasks
    @GET("api/tasks/{list}")
    fun loadTasks(@Path("list") list: String): Call<List<RemoteTask>>

    /**
     * This shares the api/tasks/{…} shape with loadTasks and the three lookups below. Passing
     * assignees, categories or customers to loadTasks would reach those endpoints instead, and a
     * numeric list name would load a single task.
     */
    @GET("api/tasks/{id}")
    fun loadTask(@Path("id") taskId: Long): Call<RemoteTask>

    /**
     * Sends no body; the task id in the path alone marks the task done.
     */
    @POST("api/tasks/{id}/done")
    fun markTaskDone(@Path("id") taskId: Long): Call<Unit>

    /**
     * The choices for sendNewTask's assignee_id.
     */
    @GET("api/tasks/assignees")
    fun loadTaskAssignees(): Call<List<RemoteTaskAssignee>>

    /**
     * The choices for sendNewTask's category_id.
     */
    @GET("api/tasks/categories")
    fun loadTaskCategories(): Call<List<RemoteTaskCategory>>

    /**
     * The choices for sendNewTask's customer_id, which may stay null.
     */
    @GET("api/tasks/customers")
    fun loadTaskCustomers(): Call<List<RemoteTaskCustomer>>

    /**
     * customer_id and photo are left out when null.
     */
    @Multipart
    @POST("api/tasks")
    fun sendNewTask(
        @Part("title") title: String,
        @Part("description") description: String,
        @Part("due_date") dueDate: String,
        @Part("category_id") categoryId: Long,
        @Part("customer_id") customerId: Long?,
        @Part("assignee_id") assigneeId: Long,
        @Part photo: MultipartBody.Part?
    ): Call<Unit>
}
