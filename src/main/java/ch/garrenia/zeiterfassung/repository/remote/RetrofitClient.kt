package ch.garrenia.zeiterfassung.repository.remote

import ch.garrenia.zeiterfassung.repository.remote.data.general.RemoteAppVersion
import ch.garrenia.zeiterfassung.repository.remote.data.general.RemoteClientConfig
import ch.garrenia.zeiterfassung.repository.remote.data.login.RemoteAuthToken
import ch.garrenia.zeiterfassung.repository.remote.data.login.RemoteUser
import ch.garrenia.zeiterfassung.repository.remote.data.tasks.RemoteTask
import ch.garrenia.zeiterfassung.repository.remote.data.tasks.RemoteTaskAssignee
import ch.garrenia.zeiterfassung.repository.remote.data.tasks.RemoteTaskCategory
import ch.garrenia.zeiterfassung.repository.remote.data.tasks.RemoteTaskCustomer
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Tag

interface RetrofitClient {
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

    @FormUrlEncoded
    @POST("oauth/token")
    fun refreshToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String = "refresh_token",
        @Tag authorizationType: RemoteManager.AuthorizationType = RemoteManager.AuthorizationType.NONE
    ): Call<RemoteAuthToken>

    @GET("api/user")
    fun loadUser(): Call<RemoteUser>

    @GET("api/app/version")
    fun loadAppVersion(
        @Tag authorizationType: RemoteManager.AuthorizationType = RemoteManager.AuthorizationType.NONE
    ): Call<RemoteAppVersion>

    // news
    // documents
    // document explorer
    // phonebook
    // quality report
    // timelog basic
    // timelog QR
    // jobs
    // surveys and enrollments
    // absence
    // damage report
    // leads
    // tasks
    @GET("api/tasks/{list}")
    fun loadTasks(@Path("list") list: String): Call<List<RemoteTask>>

    @GET("api/tasks/{id}")
    fun loadTask(@Path("id") taskId: Long): Call<RemoteTask>

    @POST("api/tasks/{id}/done")
    fun markTaskDone(@Path("id") taskId: Long): Call<Unit>

    @GET("api/tasks/assignees")
    fun loadTaskAssignees(): Call<List<RemoteTaskAssignee>>

    @GET("api/tasks/categories")
    fun loadTaskCategories(): Call<List<RemoteTaskCategory>>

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
