package ch.garrenia.zeiterfassung.repository.remote

import ch.garrenia.zeiterfassung.repository.remote.data.general.RemoteAppVersion
import ch.garrenia.zeiterfassung.repository.remote.data.general.RemoteClientConfig
import ch.garrenia.zeiterfassung.repository.remote.data.login.RemoteAuthToken
import ch.garrenia.zeiterfassung.repository.remote.data.login.RemoteUser
import ch.garrenia.zeiterfassung.repository.remote.data.quality.RemoteQualityChecklist
import ch.garrenia.zeiterfassung.repository.remote.data.quality.RemoteQualityCustomer
import ch.garrenia.zeiterfassung.repository.remote.data.quality.RemoteQualityReport
import ch.garrenia.zeiterfassung.repository.remote.data.quality.RemoteQualitySubmission
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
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
    @GET("api/reports/customers")
    fun loadQualityCustomers(): Call<List<RemoteQualityCustomer>>

    @GET("api/reports/customers/{customer_id}/checklists")
    fun loadQualityChecklists(@Path("customer_id") customerId: Long): Call<List<RemoteQualityChecklist>>

    /**
     * The user's submitted reports.
     */
    @GET("api/reports")
    fun loadQualitySubmissions(): Call<List<RemoteQualitySubmission>>

    @POST("api/reports")
    fun submitQualityReport(@Body report: RemoteQualityReport): Call<Unit>
    // timelog basic
    // timelog QR
    // jobs
    // surveys and enrollments
    // absence
    // damage report
    // leads
    // tasks
}
