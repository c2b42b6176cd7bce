package ch.garrenia.zeiterfassung.repository.remote

import ch.garrenia.zeiterfassung.repository.remote.data.general.RemoteAppVersion
import ch.garrenia.zeiterfassung.repository.remote.data.general.RemoteClientConfig
import ch.garrenia.zeiterfassung.repository.remote.data.jobs.RemoteJob
import ch.garrenia.zeiterfassung.repository.remote.data.login.RemoteAuthToken
import ch.garrenia.zeiterfassung.repository.remote.data.login.RemoteUser
import ch.garrenia.zeiterfassung.repository.remote.data.timelogBasic.RemoteTimelogBasicCustomer
import ch.garrenia.zeiterfassung.repository.remote.data.timelogBasic.RemoteTimelogBasicEntries
import ch.garrenia.zeiterfassung.repository.remote.data.timelogBasic.RemoteTimelogBasicEntry
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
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
    @GET("api/timelog-basic/entries")
    fun loadTimelogBasicEntries(): Call<RemoteTimelogBasicEntries>

    @GET("api/timelog-basic/customers")
    fun loadTimelogBasicCustomers(): Call<List<RemoteTimelogBasicCustomer>>

    @FormUrlEncoded
    @POST("api/timelog-basic/entries")
    fun saveTimelogBasicEntry(
        @Field("customer_id") customerId: Long,
        @Field("date") date: String,
        @Field("duration") duration: Int
    ): Call<RemoteTimelogBasicEntry>

    // timelog QR
    // jobs
    @GET("api/jobs")
    fun loadJobs(): Call<List<RemoteJob>>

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
    // absence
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
}
