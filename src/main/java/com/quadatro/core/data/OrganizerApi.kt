/*
 * Declares the Retrofit endpoints of the organizer server, and in the companion the stored
 * settings that its client is built from. Retrofit turns each method into an HTTP request from its
 * annotations, and the return type decides how the request runs. A Call waits for execute or
 * enqueue. An RxJava Single or Observable starts on subscribe. The suspend methods run inside a
 * coroutine. The companion reads and writes the api host and the tokens in SharedPreferences
 * through the context held by AppContextHolder, and it composes the base url from them again on
 * every read.
 */
package com.quadatro.core.data

import android.content.Context
import com.google.gson.JsonObject
import com.quadatro.core.data.model.ContentDto
import com.quadatro.core.data.model.FullTaskDto
import com.quadatro.core.data.model.GeoPointCategoryDto
import com.quadatro.core.data.model.GeoPointDto
import com.quadatro.core.data.model.InternalInfoDto
import com.quadatro.core.data.model.LocationInfoDto
import com.quadatro.core.data.model.MenuDto
import com.quadatro.core.data.model.PhoneInputDto
import com.quadatro.core.data.model.RequestDto
import com.quadatro.core.data.model.RequestStepValueDto
import com.quadatro.core.data.model.ResponceOAuthToken
import com.quadatro.core.data.model.TaskDataDto
import com.quadatro.core.data.model.TaskDataPartDto
import com.quadatro.core.data.model.TaskDto
import com.quadatro.core.data.model.UserDto
import com.quadatro.core.data.model.VoterDto
import com.quadatro.core.data.model.WareDto
import appcontext.AppContextHolder
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at runtime; callers reach it as DataRepository.api, as
 * TaskDataPageSubscriber does.
 */
interface OrganizerApi {

    /**
     * Sends the same request as getCurrentUser; that method also declares a JSON Content-Type
     * header.
     */
    @GET("/api/organizer/user")
    fun getUser(): Call<UserDto>

    /**
     * PUT with a raw JsonObject body; the answer is decoded as an untyped JsonObject, not a
     * UserDto.
     */
    @PUT("/api/organizer/user")
    fun createUser(@Body user: JsonObject): Call<JsonObject>

    /**
     * The Response wrapper turns a non-2xx status into a value instead of an error of the Single,
     * so the subscriber has to check the code itself.
     */
    @POST("/api/organizer/user/invite")
    fun inviteUser(@Body phone: PhoneInputDto): io.reactivex.Single<Response<ResponseBody>>

    /**
     * Fetches one location by id when the Single is subscribed; getLocationFile uses the same path
     * without a query.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/organizer/location")
    fun getLocation(@retrofit2.http.Query("id") id: Long): io.reactivex.Single<LocationInfoDto>

    /**
     * Sends the same request as getVoters: the member path with no query, decoded as a list.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/organizer/member")
    fun getMembers(): Call<List<VoterDto>>

    /**
     * Uses the member path narrowed by id; getMemberByNumber sends a number parameter instead and
     * expects one VoterDto too.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/organizer/member")
    fun getMember(@retrofit2.http.Query("id") id: Long): io.reactivex.Single<VoterDto>

    @Headers("Content-Type: application/json")
    @GET("/api/organizer/member")
    fun getMemberByNumber(@retrofit2.http.Query("number") code: String): io.reactivex.Single<VoterDto>

    /**
     * POSTs to the same path as createMember, but adds the number query and takes a prebuilt
     * RequestBody; the status comes back as a Response, not as an error.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/organizer/member")
    fun sendMemberCode(@retrofit2.http.Query("number") code: String, @Body body: RequestBody): io.reactivex.Single<Response<ResponseBody>>

    /**
     * createMember POSTs and createVoter PUTs the same member path, both with a JsonObject body.
     */
    @POST("/api/organizer/member")
    fun createMember(@Body voter: JsonObject): Call<JsonObject>

    @PUT("/api/organizer/member")
    fun createVoter(@Body voter: JsonObject): Call<JsonObject>

    /**
     * Because this suspend function returns Response, any HTTP status comes back without throwing;
     * only transport failures throw.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/organizer/transaction")
    suspend fun uploadTransaction(@Query("id") id: String, @retrofit2.http.Body body: RequestBody): Response<ResponseBody>

    /**
     * This suspend call returns the body type directly, so a non-2xx answer throws an
     * HttpException; a null id or uid is left out of the query.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/organizer/transaction")
    suspend fun getTransaction(@Query("id") id: String?, @Query("uid") uid: String?): WareDto

    /**
     * Without an id, the task path is decoded as a list; getTask adds the id and expects a
     * FullTaskDto.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/organizer/task")
    fun getTasks(): Call<List<TaskDto>>

    @Headers("Content-Type: application/json")
    @GET("/api/organizer/task")
    fun getTask(@retrofit2.http.Query("id") id: Int): Call<FullTaskDto>

    /**
     * Status and comment travel in the query string with no body; Retrofit percent-encodes them.
     */
    @Headers("Content-Type: application/json")
    @PUT("/api/organizer/task")
    fun updateTask(
        @retrofit2.http.Query("id") taskId: Int,
        @retrofit2.http.Query("status") status: String,
        @retrofit2.http.Query("comment") comment: String,
    ): Call<JsonObject>

    /**
     * The Response wrapper lets the caller read the status and headers along with the file bytes.
     */
    @GET("/api/organizer/task/file")
    fun getTaskFile(
        @retrofit2.http.Query("taskId") taskId: Long,
        @retrofit2.http.Query("fileId") fileId: String,
    ): io.reactivex.Single<Response<ResponseBody>>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base url's own path
     * rather than the host root.
     */
    @GET("api/organizer/content")
    fun getContents(): Call<List<ContentDto>>

    /**
     * Downloads the file of one content entry, wrapped in a Response like getTaskFile.
     */
    @GET("/api/organizer/content/file")
    fun getContentFile(
        @retrofit2.http.Query("contentId")
        contentId: Long,
    ): io.reactivex.Single<Response<ResponseBody>>

    /**
     * encoded = true passes locationIds through unchanged, so a comma-joined list such as 12,15
     * reaches the server as given; the caller must encode any other reserved characters itself.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/organizer/task/data")
    fun getTaskDataByLocations(
        @retrofit2.http.Query("taskId")
        taskId: Long,
        @Query(value = "locationId", encoded = true)
        locationIds: String,
    ): io.reactivex.Single<List<TaskDataDto>>

    /**
     * Same path with a single numeric locationId, which Retrofit encodes normally.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/organizer/task/data")
    fun getTaskDataByLocation(
        @retrofit2.http.Query("taskId")
        taskId: Long,
        @retrofit2.http.Query("locationId")
        locationId: Long,
    ): io.reactivex.Single<List<TaskDataDto>>

    /**
     * Fetches one page of rows: start is the offset and count the page size. For example, page 3
     * of 50 rows gives start 150 and count 50.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/organizer/task/data")
    fun getTaskDataPartByLocation(
        @retrofit2.http.Query("taskId")
        taskId: Long,
        @retrofit2.http.Query("locationId")
        locationId: Long,
        @retrofit2.http.Query("start")
        start: Long,
        @retrofit2.http.Query("count")
        count: Long,
    ): io.reactivex.Single<TaskDataPartDto>

    /**
     * The workplace form of the paged read; TaskDataPageSubscriber calls it with a page size of
     * 50.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/organizer/task/data")
    fun getTaskDataPartByWorkplace(
        @retrofit2.http.Query("taskId")
        taskId: Long,
        @retrofit2.http.Query("workplaceId")
        workplaceId: Long,
        @retrofit2.http.Query("start")
        start: Long,
        @retrofit2.http.Query("count")
        count: Long,
    ): io.reactivex.Single<TaskDataPartDto>

    /**
     * Retrofit drops a query parameter whose value is null. Passing only locationId or only
     * workplaceId therefore reproduces the two methods above, and passing both sends both.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/organizer/task/data")
    fun getTaskDataPart(
        @Query("taskId")
        taskId: Long,
        @Query("locationId")
        locationId: Long?,
        @Query("workplaceId")
        workplaceId: Long?,
        @Query("start")
        start: Long,
        @Query("count")
        count: Long,
    ): io.reactivex.Single<TaskDataPartDto>


    /**
     * A null geoPointCategoryId is omitted, which leaves only taskId in the query.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/organizer/task/data")
    fun getTaskData(
        @retrofit2.http.Query("taskId") taskId: Long,
        @retrofit2.http.Query("geoPointCategoryId") geoPointCategoryId: Long?,
    ): io.reactivex.Single<List<TaskDataDto>>

    /** The task's rows of the given locations (their ids joined with commas), as the full sync loads them. */
    @Headers("Content-Type: application/json")
    @GET("/api/organizer/task/data")
    fun getTaskData(
        @retrofit2.http.Query("taskId") taskId: Long,
        @retrofit2.http.Query("locationId") locationIds: String,
    ): io.reactivex.Observable<List<TaskDataDto>>

    /**
     * A plain Call for all of the task's rows, with no location filter.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/organizer/task/data")
    fun getTaskDataList(
        @Query("taskId") taskId: Long,
    ): Call<List<TaskDataDto>>

    /**
     * The converter serializes the list as a JSON array; the answer is decoded as a list of
     * untyped objects.
     */
    @Headers("Content-Type: application/json")
    @PUT("/api/organizer/task/data")
    fun putTaskData(@retrofit2.http.Query("taskId") taskId: Long, @Body data: List<JsonObject?>?): Call<List<JsonObject>>

    /**
     * A null locationId is omitted, which makes this request identical to putTaskData.
     */
    @Headers("Content-Type: application/json")
    @PUT("/api/organizer/task/data")
    fun putTaskDataByLocation(
        @retrofit2.http.Query("taskId") taskId: Long,
        @retrofit2.http.Query("locationId") locationId: Long?,
        @Body data: List<JsonObject?>?,
    ): Call<List<JsonObject>>

    /**
     * Reads one file of a row's column; a null columnId or fileId is left out of the query.
     */
    @GET("/api/organizer/task/data/file")
    fun getTaskDataFile(
        @retrofit2.http.Query("rowId")
        rowId: Long, @retrofit2.http.Query("columnId")
        columnId: String?, @retrofit2.http.Query("fileId")
        fileId: String?,
    ): Call<ResponseBody>

    /**
     * rowId and columnId go both into the query and into form parts. The caller builds all three
     * parts, including the file part with its name and media type.
     */
    @POST("/api/organizer/task/data/file")
    @Multipart
    @Headers("Accept: application/json")
    fun uploadTaskDataFile(
        @retrofit2.http.Query("rowId")
        rowId: Long,
        @retrofit2.http.Query("columnId")
        columnId: String?,
        @Part
        rowIdPart: MultipartBody.Part,
        @Part
        columnIdPart: MultipartBody.Part,
        @Part
        filePart: MultipartBody.Part,
    ): Call<JsonObject>

    /**
     * Removes the file addressed by the same three keys that getTaskDataFile reads.
     */
    @DELETE("/api/organizer/task/data/file")
    fun deleteTaskDataFile(
        @retrofit2.http.Query("rowId")
        rowId: Long,
        @retrofit2.http.Query("columnId")
        columnId: String?,
        @retrofit2.http.Query("fileId")
        fileId: String?,
    ): Call<ResponseBody>

    /**
     * Returns a MutableList, so subscribers can edit the received points in place.
     */
    @GET("/api/organizer/geo")
    @Headers("Content-Type: application/json")
    fun getGeoPoints(@retrofit2.http.Query("locationId") locationId: Long): io.reactivex.Single<MutableList<GeoPointDto>>
    /**
     * PUT on the geo path; updateGeoPoint POSTs the same path with the same arguments.
     */
    @PUT("/api/organizer/geo")
    @Headers("Content-Type: application/json")
    fun replaceGeoPoint(@retrofit2.http.Query("locationId") locationId: Long, @Body geoPoint: JsonObject): Call<JsonObject>

    @Headers("Content-Type: application/json")
    @POST("/api/organizer/geo")
    fun updateGeoPoint(@retrofit2.http.Query("locationId") locationId: Long, @Body geoPoint: JsonObject): Call<JsonObject>

    /**
     * Sends the same request as getSocialStatusesInfo.
     */
    @GET("/api/organizer/social-status/version")
    fun getSocialStatusVersion(): Call<JsonObject>

    @GET("/api/organizer/social-status")
    @Streaming
    fun getSocialStatusFile(): Call<ResponseBody>

    /**
     * Sends the same request as getGeocategoriesInfo.
     */
    @GET("/api/organizer/geo/category/version")
    fun getGeoCategoryVersion(): Call<JsonObject>

    /**
     * Sends the same request as downloadGeocategories.
     */
    @GET("/api/organizer/geo/category")
    @Streaming
    fun getGeoCategoryFile(): Call<ResponseBody>

    /**
     * downToIds is sent unencoded, and a null value drops the parameter, so the request then
     * carries no filter.
     */
    @GET("/api/organizer/geo/category/tree")
    fun getGeoCategoryTree(
        @Query(value = "downToIds", encoded = true)
        downToIds: String?,
    ): Call<List<GeoPointCategoryDto>>

    /**
     * Multipart upload of a picture for one geo point; the point id travels both in the query and
     * as a part, and a null title is omitted.
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST("/api/organizer/geo/picture")
    fun uploadGeoPicture(
        @retrofit2.http.Query("geoPointId")
        geoPointId: Long,
        @retrofit2.http.Query("title")
        title: String?,
        @Part
        geoPointIdPart: MultipartBody.Part,
        @Part
        uploadPart: MultipartBody.Part,
    ): Call<JsonObject>

    /**
     * Deletes a geo picture by its string id; getGeoPicture reads one by the same id.
     */
    @DELETE("/api/organizer/geo/picture")
    fun deleteGeoPicture(
        @retrofit2.http.Query("id") id: String,
    ): Call<JsonObject>

    /**
     * Multipart upload for one voter, with voterId in both the query and a part.
     */
    @Headers("Accept: application/json")
    @POST("/api/organizer/member/contact")
    @Multipart
    fun uploadMemberContact(
        @retrofit2.http.Query("voterId") voterId: Long,
        @Part voterIdPart: MultipartBody.Part,
        @Part
        uploadPart: MultipartBody.Part,
    ): Call<JsonObject>

    /**
     * Sends the same request as downloadTerritories; getLocation uses this path with an id query.
     */
    @Streaming
    @GET("/api/organizer/location")
    fun getLocationFile(): Call<ResponseBody>

    /**
     * Sends the same request as getTerritoriesInfo.
     */
    @GET("/api/organizer/location/version")
    fun getLocationVersion(): Call<JsonObject>

    /**
     * PUT with a nullable JsonObject body, mirroring createUser on the location path.
     */
    @PUT("/api/organizer/location")
    fun createLocation(@Body user: JsonObject?): Call<JsonObject>

    /**
     * Sends the same request as getMenus.
     */
    @GET("/api/organizer/permission")
    fun getPermissions(): Call<List<MenuDto>>

    /**
     * Streaming workplace file; the same request as downloadOrganizations.
     */
    @Streaming
    @GET("/api/organizer/workplace")
    fun getWorkplaceFile(): Call<ResponseBody>

    /**
     * Sends the same request as getOrganizationsInfo.
     */
    @GET("/api/organizer/workplace/version")
    fun getWorkplaceVersion(): Call<JsonObject>

    /**
     * Sends the same request as downloadRequestCategories.
     */
    @Streaming
    @GET("/api/organizer/request/category")
    fun getRequestCategoryFile(): Call<ResponseBody>

    /**
     * Sends the same request as getRequestCategoriesInfo.
     */
    @GET("/api/organizer/request/category/version")
    fun getRequestCategoryVersion(): Call<JsonObject>

    /**
     * Fetches one executor request by id; getRequest does the same on the own-request path.
     */
    @GET("/api/organizer/request/executor")
    fun getRequestExecutor(
        @retrofit2.http.Query("id") id: Long
    ): Call<RequestDto>

    /**
     * The user's own requests; getRelatedRequests reads the executor list.
     */
    @GET("/api/organizer/request")
    fun getRequests(): Call<List<RequestDto>>

    /**
     * Sends the same request as getRelatedRequests.
     */
    @GET("/api/organizer/request/executor")
    fun getRequestExecutors(): Call<List<RequestDto>>

    /**
     * Creates a request from a raw JsonObject; updateRequest PATCHes the same path.
     */
    @POST("/api/organizer/request")
    fun createRequest(@Body body: JsonObject?): Call<JsonObject>

    @PATCH
    fun patchRequestStep(
        @Url url: String,
        @Body body: RequestStepValueDto
    ): Call<ResponseBody>

    /**
     * The address comes from the caller as well, so this GET is not tied to an organizer path.
     */
    @GET
    fun getInternalInfo(@Url url: String): io.reactivex.Single<InternalInfoDto>

    /**
     * PATCH with the whole request as a JsonObject.
     */
    @PATCH("/api/organizer/request")
    fun updateRequest(@Body body: JsonObject?): Call<JsonObject>

    /**
     * The id query takes one prebuilt string, sent as a single value.
     */
    @POST("/api/organizer/member/vote")
    fun voteMember(
        @retrofit2.http.Query("id") splitIdString: String
    ): Call<ResponseBody>

    /**
     * Mirrors voteMember on the unvote path, with the same single id string.
     */
    @POST("/api/organizer/member/unvote")
    fun unvoteMember(
        @retrofit2.http.Query("id") splitIdString: String
    ): Call<ResponseBody>

    /**
     * Form-encoded token request with the Authorization header given per call. The path has no
     * leading slash, so it resolves against the base url's path. This variant returns a Single.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun requestOAuthTokenAsync(
        @Header("Authorization") baseAuth: String,
        @Field("grant_type") grant_type: String,
        @Field("username") username: String,
        @Field("password") password: String,
    ): io.reactivex.Single<ResponceOAuthToken>

    /**
     * Same form and endpoint as requestOAuthTokenAsync, returned as a Call.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun requestOAuthToken(
        @Header("Authorization") baseAuth: String,
        @Field("grant_type") grant_type: String,
        @Field("username") username: String,
        @Field("password") password: String,
    ): Call<ResponceOAuthToken>

    /**
     * Same token endpoint; the parameter named username fills the refresh_token field.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun refreshOAuthToken(
        @Header("Authorization") baseAuth: String,
        @Field("grant_type") grant_type: String,
        @Field("refresh_token") username: String,
    ): Call<ResponceOAuthToken>

    /**
     * The Response wrapper hands back the picture bytes with status and headers.
     */
    @GET("/api/organizer/geo/picture")
    fun getGeoPicture(
        @Query("id") id: String,
    ): io.reactivex.Single<Response<ResponseBody>>

    /**
     * Sends the same request as getPermissions.
     */
    @GET("/api/organizer/permission")
    fun getMenus(): Call<List<MenuDto>>

    /**
     * Sends the same request as getUser, with a JSON Content-Type header added.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/organizer/user")
    fun getCurrentUser(): Call<UserDto>

    /**
     * Sends the same request as getMembers.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/organizer/member")
    fun getVoters(): Call<List<VoterDto>>

    /**
     * The tree files and their versions, under the names the sync uses: territories are the
     * location tree, organisations the workplace tree.
     */
    @Streaming
    @GET("/api/organizer/location")
    fun downloadTerritories(): Call<ResponseBody>

    /**
     * Streaming workplace tree file; the same request as getWorkplaceFile.
     */
    @Streaming
    @GET("/api/organizer/workplace")
    fun downloadOrganizations(): Call<ResponseBody>

    /**
     * Streaming geo category file; the same request as getGeoCategoryFile.
     */
    @Streaming
    @GET("/api/organizer/geo/category")
    fun downloadGeocategories(): Call<ResponseBody>

    /**
     * Streaming request category file; the same request as getRequestCategoryFile.
     */
    @Streaming
    @GET("/api/organizer/request/category")
    fun downloadRequestCategories(): Call<ResponseBody>

    /**
     * Streaming social status file; the same request as getSocialStatusFile.
     */
    @Streaming
    @GET("/api/organizer/social-status")
    fun downloadSocialStatuses(): Call<ResponseBody>

    /**
     * Version of the location tree, read as an untyped JsonObject.
     */
    @GET("/api/organizer/location/version")
    fun getTerritoriesInfo(): Call<JsonObject>

    /**
     * Version of the workplace tree.
     */
    @GET("/api/organizer/workplace/version")
    fun getOrganizationsInfo(): Call<JsonObject>

    /**
     * Version of the geo category file.
     */
    @GET("/api/organizer/geo/category/version")
    fun getGeocategoriesInfo(): Call<JsonObject>

    /**
     * Version of the request category file.
     */
    @GET("/api/organizer/request/category/version")
    fun getRequestCategoriesInfo(): Call<JsonObject>

    /**
     * Version of the social status file.
     */
    @GET("/api/organizer/social-status/version")
    fun getSocialStatusesInfo(): Call<JsonObject>

    /**
     * Fetches one of the user's own requests by id.
     */
    @GET("/api/organizer/request")
    fun getRequest(
        @retrofit2.http.Query("id") id: Long
    ): Call<RequestDto>

    /**
     * Requests the user works on as executor, besides the own ones of getRequests.
     */
    @GET("/api/organizer/request/executor")
    fun getRelatedRequests(): Call<List<RequestDto>>

    /**
     * Multipart upload of a survey file for a task column; taskId and columnId go both into the
     * query and into parts.
     */
    @POST("/api/organizer/task/file")
    @Multipart
    @Headers("Accept: application/json")
    fun uploadTaskSurveyFile(
        @retrofit2.http.Query("taskId")
        taskId: Long,
        @retrofit2.http.Query("columnId")
        columnId: String?,
        @Part
        taskIdPart: MultipartBody.Part,
        @Part
        columnIdPart: MultipartBody.Part,
        @Part
        filePart: MultipartBody.Part,
    ): Call<JsonObject>

    /**
     * Removes the survey file addressed by task, column and file id.
     */
    @DELETE("/api/organizer/task/file")
    fun deleteTaskSurveyFile(
        @retrofit2.http.Query("taskId")
        taskId: Long,
        @retrofit2.http.Query("columnId")
        columnId: String?,
        @retrofit2.http.Query("fileId")
        fileId: String?,
    ): Call<ResponseBody>

    /**
     * Multipart upload for one phone call, with callId in both the query and a part.
     */
    @POST("/api/organizer/member/call")
    @Multipart
    @Headers("Accept: application/json")
    fun uploadPhoneCallFile(
        @retrofit2.http.Query("callId")
        callId: Long,
        @Part
        callIdPart: MultipartBody.Part,
        @Part
        filePart: MultipartBody.Part,
    ): Call<JsonObject>

    /**
     * Multipart audio upload for one item; extension goes both into the query and into a part, and
     * a null value drops it from the query.
     */
    @POST("/api/organizer/task/data/audio")
    @Multipart
    @Headers("Accept: application/json")
    fun uploadPollAudioFile(
        @retrofit2.http.Query("itemId")
        itemId: Long,
        @retrofit2.http.Query("extension")
        extension: String?,
        @Part
        itemIdPart: MultipartBody.Part,
        @Part
        extensionPart: MultipartBody.Part,
        @Part
        filePart: MultipartBody.Part,
    ): Call<JsonObject>

    /**
     * A companion named ApiPrefs, so Java sees its members as OrganizerApi.ApiPrefs; prefs returns
     * this same object.
     */
    companion object ApiPrefs {
        // Built once when the companion initialises, from three decoded strings.
        val keys: List<String> = listOf(
                strings.StringDecoder.decode(-161815868140495L),
                strings.StringDecoder.decode(-161936127224783L),
                strings.StringDecoder.decode(-162043501407183L))

        // The getter would otherwise compile to getBaseUrl and clash with the function of that
        // name, so it gets its own JVM name. The url is concatenated again on every read from
        // decoded pieces, three stored preference values, the host and the access token. A null
        // host or token is appended as the text null.
        @get:JvmName("baseUrlValue")
        val baseUrl: String
            get() = strings.StringDecoder.decode(-160935399844815L) +
                    (AppContextHolder.context.getSharedPreferences(strings.StringDecoder.decode(-160982644485071L), Context.MODE_PRIVATE).getString(strings.StringDecoder.decode(-161055658929103L), strings.StringDecoder.decode(-161094313634767L)) ?: strings.StringDecoder.decode(-161098608602063L)) +
                    strings.StringDecoder.decode(-161102903569359L) +
                    getApiHost() +
                    strings.StringDecoder.decode(-161171623046095L) +
                    getAccessToken() +
                    strings.StringDecoder.decode(-161244637490127L) +
                    (AppContextHolder.context.getSharedPreferences(strings.StringDecoder.decode(-161296177097679L), Context.MODE_PRIVATE).getString(strings.StringDecoder.decode(-161339126770639L), strings.StringDecoder.decode(-161377781476303L)) ?: strings.StringDecoder.decode(-161382076443599L)) +
                    strings.StringDecoder.decode(-161386371410895L) +
                    (AppContextHolder.context.getSharedPreferences(strings.StringDecoder.decode(-161437911018447L), Context.MODE_PRIVATE).getString(strings.StringDecoder.decode(-161480860691407L), strings.StringDecoder.decode(-161519515397071L)) ?: strings.StringDecoder.decode(-161523810364367L))

        // Returns null both when nothing is stored and when the stored value equals one decoded
        // marker.
        fun getApiHost(): String? {
            val host = AppContextHolder.context
                    .getSharedPreferences(strings.StringDecoder.decode(-160222435273679L), Context.MODE_PRIVATE)
                    .getString(strings.StringDecoder.decode(-160265384946639L), null)

            // Any other stored value is returned as it is.
            return if (host == strings.StringDecoder.decode(-160321219521487L)) null else host
        }

        // When nothing is stored, the decoded default is used. The elvis keeps the result non-null
        // for the when below.
        fun getFormattedHost(): String {
            val host = AppContextHolder.context
                    .getSharedPreferences(strings.StringDecoder.decode(-159664089525199L), Context.MODE_PRIVATE)
                    .getString(strings.StringDecoder.decode(-159737103969231L), strings.StringDecoder.decode(-159775758674895L)) ?: strings.StringDecoder.decode(-159780053642191L)

            // Two known host values map to fixed decoded results. Any other value is wrapped in a
            // decoded prefix and suffix, and a blank host drops its own suffix.
            return when (host) {
                strings.StringDecoder.decode(-159784348609487L) -> strings.StringDecoder.decode(-159805823445967L)
                strings.StringDecoder.decode(-159930377497551L) -> strings.StringDecoder.decode(-159951852334031L)
                else -> strings.StringDecoder.decode(-160089291287503L) +
                        (if (host.isNotBlank()) host + strings.StringDecoder.decode(-160145125862351L)
                        else strings.StringDecoder.decode(-160153715796943L)) +
                        strings.StringDecoder.decode(-160158010764239L)
            }
        }

        // A null host is stored as a decoded replacement, never as a missing key. commit writes
        // synchronously, and its boolean result is ignored.
        fun setApiHost(host: String?) {
            AppContextHolder.context
                    .getSharedPreferences(strings.StringDecoder.decode(-160325514488783L), Context.MODE_PRIVATE)
                    .edit()
                    .putString(strings.StringDecoder.decode(-160368464161743L),
                            host ?: strings.StringDecoder.decode(-160424298736591L))
                    .commit()
        }

        // Mirrors getApiHost: a missing token, or one equal to the decoded marker, comes back as
        // null.
        fun getAccessToken(): String? {
            val token = AppContextHolder.context
                    .getSharedPreferences(strings.StringDecoder.decode(-160428593703887L), Context.MODE_PRIVATE)
                    .getString(strings.StringDecoder.decode(-160471543376847L), null)

            return if (token == strings.StringDecoder.decode(-160531672918991L)) null
            else token
        }

        // As in setApiHost, a null token becomes a decoded replacement and is committed
        // synchronously.
        fun setAccessToken(token: String?) {
            AppContextHolder.context
                    .getSharedPreferences(strings.StringDecoder.decode(-160535967886287L), Context.MODE_PRIVATE)
                    .edit()
                    .putString(strings.StringDecoder.decode(-160578917559247L), token ?: strings.StringDecoder.decode(-160639047101391L))
                    .commit()
        }

        /**
         * System property that, when set, names the organizer server in place of the url built from
         * the stored host (tests point it at a server on this machine: that url is built from hidden
         * strings, which give no url here).
         */
        const val BASE_URL_PROPERTY = "organizer.base.url"

        // The callers' other spellings of the base url (the Retrofit that the core component builds).
        fun getBaseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: baseUrl

        // Unlike getBaseUrl, this ignores the system property and always returns the url built
        // from preferences.
        fun baseUrl(): String = baseUrl

        /** This companion, under the name some callers read it by (OrganizerApi.prefs). */
        val prefs: ApiPrefs get() = this

        // The getter and setter are renamed on the JVM because getApiHost and setApiHost already
        // exist as functions; both forward to them.
        var apiHost: String?
            @JvmName("apiHostValue") get() = getApiHost()
            // Writing null stores the decoded replacement through setApiHost.
            @JvmName("apiHostSet") set(value) = setApiHost(value)

        // Forwards to getAccessToken and setAccessToken, renamed for the same clash.
        var accessToken: String?
            @JvmName("accessTokenValue") get() = getAccessToken()
            // Writing null stores the decoded replacement through setAccessToken.
            @JvmName("accessTokenSet") set(value) = setAccessToken(value)

        /**
         * The OAuth refresh token from the login answer, kept beside the access token in the same
         * preferences (synchronous commit, as setAccessToken).
         */
        fun setRefreshToken(token: String?) {
            // Passing null to putString removes the key, so a null token clears the stored refresh
            // token.
            AppContextHolder.context
                    .getSharedPreferences(strings.StringDecoder.decode(-160535967886287L), Context.MODE_PRIVATE)
                    .edit()
                    .putString(REFRESH_TOKEN_KEY, token)
                    .commit()
        }

        // A plain literal key, unlike the decoded keys of the other preferences.
        private const val REFRESH_TOKEN_KEY = "refresh_token"
    }
}
