/*
 * Declares, through Retrofit annotations, the HTTP endpoints the app calls. Each method maps to
 * one request whose path, query string, headers and JSON body come from its annotations and
 * arguments, and Retrofit builds the implementation at runtime. Two calling styles sit side by
 * side. Suspend functions either return a parsed model and throw on an error status, or return a
 * Response that the caller must check itself. RxJava Observable or Single methods send nothing
 * until they are subscribed. Several endpoints are declared more than once, under different names,
 * body types or result types, and no state is kept between calls.
 */
package com.miretra.android.appdata.network

import com.miretra.android.appdata.dto.DorbeDorModel
import com.miretra.android.appdata.dto.WelcomeInfo3_0
import com.miretra.android.appdata.dto.activity.InvitedUsersResponse
import com.miretra.android.appdata.dto.activity.UpdateActivityRequest
import com.miretra.android.appdata.dto.discover_people.RemoveSuggestedUserDto
import com.miretra.android.appdata.dto.onboarding.ObChecklistUiData
import com.miretra.android.appdata.dto.request.AppRatingRequest
import com.miretra.android.appdata.dto.request.CloseFriendSuggestion
import com.miretra.android.appdata.dto.request.ClubEmojiClickRequest
import com.miretra.android.appdata.dto.request.DeleteAccountRequest
import com.miretra.android.appdata.dto.request.EmailAuthRequest
import com.miretra.android.appdata.dto.request.EmojiClickRequest
import com.miretra.android.appdata.dto.request.EmojiResetRequest
import com.miretra.android.appdata.dto.request.GenerateOtpRequest
import com.miretra.android.appdata.dto.request.HideJournalRequestModel
import com.miretra.android.appdata.dto.request.InfoCardActionRequest
import com.miretra.android.appdata.dto.request.NewSyncContactRequest
import com.miretra.android.appdata.dto.request.ReferralsJoined
import com.miretra.android.appdata.dto.request.RemindJournalRequest
import com.miretra.android.appdata.dto.request.RemindToFillPromptRequest
import com.miretra.android.appdata.dto.request.ResendOtpRequest
import com.miretra.android.appdata.dto.request.SendCardRequest
import com.miretra.android.appdata.dto.request.SignOutRequest
import com.miretra.android.appdata.dto.request.SignUpRequest
import com.miretra.android.appdata.dto.request.UpdateSaveCardStatus
import com.miretra.android.appdata.dto.request.VerifyOtpRequest
import com.miretra.android.appdata.dto.request.conversation.AddRemoveUserGroupRequest
import com.miretra.android.appdata.dto.request.conversation.ConversationEndShareQuoteRequest
import com.miretra.android.appdata.dto.request.conversation.ConversationFeedbackRequest
import com.miretra.android.appdata.dto.request.conversation.GroupFeedbackShareAction
import com.miretra.android.appdata.dto.request.conversation.HideConversationRequest
import com.miretra.android.appdata.dto.request.conversation.InterestedUpcomingPackRequest
import com.miretra.android.appdata.dto.request.conversation.LeaveOrDeleteGroupRequest
import com.miretra.android.appdata.dto.request.conversation.RemindUserToJoinGroup
import com.miretra.android.appdata.dto.request.group.CreateGroupRequest
import com.miretra.android.appdata.dto.request.group.DeleteGroupEmojiRequest
import com.miretra.android.appdata.dto.request.group.DeleteGroupFeedItemRequest
import com.miretra.android.appdata.dto.request.group.GroupAdminActionRequest
import com.miretra.android.appdata.dto.request.group.GroupEmojiClickRequest
import com.miretra.android.appdata.dto.request.group.GroupInviteLinkDetailRequest
import com.miretra.android.appdata.dto.request.group.GroupRemoveMemberRequest
import com.miretra.android.appdata.dto.request.group.ResetGroupLinkRequest
import com.miretra.android.appdata.dto.request.group.UpdateGroupRequest
import com.miretra.android.appdata.dto.requestDto.AddLongwalkUserDto
import com.miretra.android.appdata.dto.requestDto.BulkFriendRequestDto
import com.miretra.android.appdata.dto.requestDto.FriendRequestResponseDto
import com.miretra.android.appdata.dto.requestDto.UbuntuRequestDTO
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.appdata.dto.response.ActionOnUserActivityOnPublicSpark
import com.miretra.android.appdata.dto.response.AmbassadorToggleResponse
import com.miretra.android.appdata.dto.response.BaseResponseDataGeneral
import com.miretra.android.appdata.dto.response.ComplimentFriendListMainResponse
import com.miretra.android.appdata.dto.response.ContactResponse
import com.miretra.android.appdata.dto.response.DailyRecommendationsResponse
import com.miretra.android.appdata.dto.response.GenerateOtpResponse
import com.miretra.android.appdata.dto.response.GetConstantsResponse
import com.miretra.android.appdata.dto.response.GetEventsKeysResponse
import com.miretra.android.appdata.dto.response.GmailRegistrationResponse
import com.miretra.android.appdata.dto.response.PostDetailResponse
import com.miretra.android.appdata.dto.response.RecommendationFeedbackRequest
import com.miretra.android.appdata.dto.response.RelationShipModel
import com.miretra.android.appdata.dto.response.SampleAnswerModel
import com.miretra.android.appdata.dto.response.SampleJournalResponse
import com.miretra.android.appdata.dto.response.SharableWebLinkResponse
import com.miretra.android.appdata.dto.response.SignInResultModel
import com.miretra.android.appdata.dto.response.SignOutResponse
import com.miretra.android.appdata.dto.response.SyncContactResponse
import com.miretra.android.appdata.dto.response.UbuntuUserResponse
import com.miretra.android.appdata.dto.response.UbuntuUserResponseJournal
import com.miretra.android.appdata.dto.response.UserLastActivityUpdateDto
import com.miretra.android.appdata.dto.response.UserRegisterModel
import com.miretra.android.appdata.dto.response.activity.GetNewActivityModel
import com.miretra.android.appdata.dto.response.clubs.ClubInfoListResponse
import com.miretra.android.appdata.dto.response.clubs.ClubInvitationDetailsResponse
import com.miretra.android.appdata.dto.response.clubs.OtherUserPostsResponse
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.appdata.dto.response.clubs.joined.ClubJoinedResponse
import com.miretra.android.appdata.dto.response.clubs.joined.JalnoRaResponse
import com.miretra.android.appdata.dto.response.clubs.joined.JoinedClubDetailsResponse
import com.miretra.android.appdata.dto.response.clubs.notjoined.ClubDetailsResponse
import com.miretra.android.appdata.dto.response.clubs.report.ReportOptionsResponse
import com.miretra.android.appdata.dto.response.clubs.report.ReportReasonsResponse
import com.miretra.android.appdata.dto.response.clubs.report.ReportUserResponse
import com.miretra.android.appdata.dto.response.conversation.ConversationFeedResponse
import com.miretra.android.appdata.dto.response.conversation.ConversationUserList
import com.miretra.android.appdata.dto.response.conversation.GroupIntroResponse
import com.miretra.android.appdata.dto.response.daily.CustomShareListModel
import com.miretra.android.appdata.dto.response.daily.DailyFeedResponse
import com.miretra.android.appdata.dto.response.daily.DeleteDailyPromptResponse
import com.miretra.android.appdata.dto.response.daily.MomentsListModel
import com.miretra.android.appdata.dto.response.daily.SpotLightHIWResponse
import com.miretra.android.appdata.dto.response.daily.complimnet.ReceivedComplimentResponse
import com.miretra.android.appdata.dto.response.emoji.EmojiClickResponse
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse
import com.miretra.android.appdata.dto.response.group.DefaultAvatarResponse
import com.miretra.android.appdata.dto.response.group.FeedItemDetailModel
import com.miretra.android.appdata.dto.response.group.GroupFeedResponse
import com.miretra.android.appdata.dto.response.group.GroupInfoModel
import com.miretra.android.appdata.dto.response.group.GroupInfoResponse
import com.miretra.android.appdata.dto.response.group.GroupInviteLinkDetailResponse
import com.miretra.android.appdata.dto.response.group.GroupInviteLinkResponse
import com.miretra.android.appdata.dto.response.group.GroupListResponse
import com.miretra.android.appdata.dto.response.group.ImageAvatarListResponse
import com.miretra.android.appdata.dto.response.home.UserGuideModel
import com.miretra.android.appdata.dto.response.inviteFlow.ContactResponseNew
import com.miretra.android.appdata.dto.response.onboarding.AnswerThreeQuestionsResponse
import com.miretra.android.appdata.dto.response.onboarding.ObConstantResponse
import com.miretra.android.appdata.dto.response.previousWeek.WeeklyHeader
import com.miretra.android.appdata.dto.response.remind.ToBeRemindedFriends
import com.miretra.android.appdata.dto.response.remind.UserBriefModel
import com.miretra.android.appdata.dto.response.search.SearchUserResultDto
import com.miretra.android.appdata.dto.response.user.BucketsHeaderResponse
import com.miretra.android.appdata.dto.response.user.DeleteAccountResponse
import com.miretra.android.appdata.dto.response.user.PaginatedBucketFeedResponse
import com.miretra.android.appdata.dto.response.user.PaginatedFeedResponse
import com.miretra.android.appdata.dto.response.user.SummaryPopUpResponse
import com.miretra.android.appdata.dto.response.user.WeeklySummaryResponse
import com.miretra.android.appdata.dto.response.weeklyHeader.PreviousWeekResponse
import com.miretra.android.club.data.model.JoinedClubDayWiseFeedResponse
import com.miretra.android.data.model.ambassador.AmbassadorDetailContainerResponse
import com.miretra.android.data.model.conversations.ConversationDetailResponse
import com.miretra.android.data.model.conversations.JoinPopupModel
import com.miretra.android.data.model.home.FriendSuggestionModel
import com.miretra.android.data.model.permission.UserPermissionResponse
import com.miretra.android.data.model.user.getUserDetail.GetUserDetailResponse
import com.miretra.android.flow.clubs.model.CategoryClubModel
import com.miretra.android.flow.clubs.model.CategoryClubNewDto
import com.miretra.android.flow.clubs.model.ClubInfoHeader
import com.miretra.android.flow.clubs.model.ClubMembers
import com.miretra.android.flow.clubs.model.ClubObWelcomeData
import com.miretra.android.flow.clubs.model.ClubsModel
import com.miretra.android.flow.clubs.model.HideJalnoRaRequest
import com.miretra.android.flow.clubs.model.JoinLeftClubRequest
import com.miretra.android.flow.clubs.model.MyClubFeedResponse
import com.miretra.android.flow.clubs.ui.dialogs.report.ReportUserRequest
import com.miretra.android.flow.clubs.ui.dialogs.report.SendReportRequest
import com.miretra.android.flow.conversations.model.ConversationSummaryResponse
import com.miretra.android.flow.conversations.model.CreateConvoGroupDto
import com.miretra.android.flow.conversations.model.CreateGroupConvoDto
import com.miretra.android.flow.conversations.model.GroupCreationResponse
import com.miretra.android.flow.conversations.model.NewConvoCategoryDetailResponse
import com.miretra.android.flow.conversations.model.NewConvoLibraryPacksResponse
import com.miretra.android.flow.conversations.model.NewConvoLibraryResponse
import com.miretra.android.flow.conversations.model.PacksLibraryActiveResponse
import com.miretra.android.flow.conversations.model.PastConversationResponse
import com.miretra.android.flow.conversations.model.RemindList
import com.miretra.android.flow.group.model.CommonGroupFeedPostResponse
import com.miretra.android.flow.group.model.Compliment
import com.miretra.android.flow.group.model.ConvoResponse
import com.miretra.android.flow.group.model.GroupAnswerResponse
import com.miretra.android.flow.group.model.GroupPromptResponse
import com.miretra.android.flow.group.model.PostAnswerRequest
import com.miretra.android.flow.group.model.PostComplimentRequest
import com.miretra.android.flow.group.model.PostQuestionRequest
import com.miretra.android.flow.group.model.RandomQuestionResponse
import com.miretra.android.flow.group.model.SharedGroupsResponse
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.longwalksnetwork.model.BaseResponseNew
import com.miretra.android.longwalksnetwork.model.CheckDMFeatureEligibilityDto
import com.miretra.android.lwcore.model.ConversationHeaderResponse
import com.miretra.android.lwcore.model.FeedData
import com.miretra.android.lwcore.model.TorvoTorModel
import com.miretra.android.lwcore.model.PostGroupAnswerModel
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.model.ShareJalnoRaRequest
import com.miretra.android.lwcore.model.UpdateJalnoRaRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import io.reactivex.Observable
import com.miretra.android.appdata.dto.response.BadgeDetailResponse

/**
 * An instance comes from Retrofit.create. The Observable and Single methods need an RxJava 2 call
 * adapter factory on that Retrofit, and every model or Any result depends on the converter it
 * registers. A path with a leading slash resolves from the host root and drops any path the base
 * URL carries. A path without one is appended to the base URL's path.
 */
interface WebService {

    /**
     * The APICache flag is always sent, as the text "true" or "false". A null deviceId drops that
     * header entirely, because Retrofit skips null header values.
     */
    @GET("v1/no-auth/getConstants")
    suspend fun getConstants(
        @Header("APICache") apiCache: Boolean = false,
        @Header("deviceId") deviceId: String? = null
    ): GetConstantsResponse

    /**
     * When deviceId is null, the request goes out with no deviceId header at all rather than an
     * empty one.
     */
    @GET("v1/no-auth/getEventsKeys")
    suspend fun getEventKeys(@Header("deviceId") deviceId: String? = null): GetEventsKeysResponse

    /**
     * Posts to the same signUp endpoint as registerGmailUser. The two differ only in which model
     * the response JSON is parsed into.
     */
    @POST("v1/no-auth/signUp")
    suspend fun getUserRegister(@Body request: SignUpRequest): UserRegisterModel

    /**
     * This is the same request as getUserRegister, with the response read as
     * GmailRegistrationResponse instead of UserRegisterModel.
     */
    @POST("v1/no-auth/signUp")
    suspend fun registerGmailUser(@Body request: SignUpRequest): GmailRegistrationResponse

    /**
     * The path starts with a slash, unlike the v1/no-auth paths above. Retrofit therefore resolves
     * it from the host root and ignores any path segment in the base URL.
     */
    @POST("/api/v1/signin")
    suspend fun authEmail(
        @Body request: EmailAuthRequest,
        @Header("deviceId") deviceId: String? = null,
    ): SignInResultModel

    /**
     * Either header is left out when it is null. The GenerateOtpRequest body is serialized by the
     * registered converter.
     */
    @POST("/api/v1/signin/mobile")
    suspend fun generateOtp(
        @Body request: GenerateOtpRequest,
        @Header("deviceId") deviceId: String? = null,
        @Header("clevertapkey") clevertapkey: String? = null
    ): GenerateOtpResponse

    /**
     * Returns the same SignInResultModel as authEmail, so both sign-in routes end in one result
     * shape. Unlike generateOtp and resendOtp, it sends no deviceId header.
     */
    @PUT("/api/v1/user/signin/mobile/verify-otp")
    suspend fun verifyOtp(@Body request: VerifyOtpRequest): SignInResultModel

    /**
     * With a Unit result the response body is discarded, and success is only a normal return. An
     * error status still throws, as for any non-Response suspend method.
     */
    @PUT("/api/v1/user/signin/resend-otp")
    suspend fun resendOtp(@Body request: ResendOtpRequest, @Header("deviceId") deviceId: String? = null, @Header("clevertapkey") clevertapkey: String? = null): Unit

    /**
     * Identical in path, body and result to logoutUser. Either name sends the same request.
     */
    @POST("v1/no-auth/signOut")
    suspend fun onUserLogout(@Body request: SignOutRequest): SignOutResponse

    @POST("v1/no-auth/signOut")
    suspend fun logoutUser(@Body request: SignOutRequest): SignOutResponse

    /**
     * Each subscription sends the request again, since Retrofit's Observable is cold. A null
     * source omits the query parameter.
     */
    @GET("/api/v1/user/guide")
    fun getUserGuides(@Query("source") source: String? = null): Observable<UserGuideModel>

    //METADATA API

    @GET("/api/v1/clubs/metaData")
    suspend fun getClubMetaData(
        @Query("otherUserId") otherUserId: String
    ): ClubsModel

    //HEADERS API

    @GET("/api/v1/clubs/headers")
    suspend fun getClubHeaders(
        @Query("clubOverhaul") clubOverhaul: Int,
        @Query("clubRevamp") clubRevamp: Int
    ): ClubsModel

    /**
     * This path has no leading slash, unlike most club paths around it, so it is resolved under
     * the base URL's path.
     */
    @GET("api/v1/clubs/joinedClub")
    suspend fun getUserAssociatedClubs(
        @Query("userId") userId: String
    ): ClubInfoListResponse

    /**
     * clubOverhaul is a plain Int, so it is always present in the query.
     */
    @GET("/api/v1/clubs/discovery")
    suspend fun getDiscoveryClubs(
        @Query("clubOverhaul") clubOverhaul: Int
    ): ClubsModel

    /**
     * With encoded = true, Retrofit puts categoryIds into the query exactly as given, without
     * percent-encoding. The caller must pass a value that is already valid in a URL.
     */
    @GET("/api/v1/clubs/categoryDetails")
    suspend fun getCategoryClubs(
        @Query("categoryIds", encoded = true) categoryIds: String
    ): CategoryClubNewDto

    /**
     * Sends the same request as getCategoryClubs but parses the response into CategoryClubModel.
     */
    @GET("/api/v1/clubs/categoryDetails")
    suspend fun getCategoryClubsBottomSheet(
        @Query("categoryIds", encoded = true) categoryIds: String
    ): CategoryClubModel

    @GET("api/v1/clubs/welcomePopup")
    suspend fun getClubObWelcomeData(@Query("clubId") clubId: String): ClubObWelcomeData

    /**
     * clubId is required and always sent.
     */
    @GET("/api/v1/clubs/info")
    suspend fun clubInfo(
        @Query("clubId") clubId : String
    ): ClubInfoHeader

    /**
     * filter and clubRevamp are nullable but have no default, so every caller must pass them. A
     * null leaves that parameter out of the query.
     */
    @GET("/api/v1/clubs/details")
    suspend fun clubDetails(
        @Query("clubId") clubId : String,
        @Query("filter") filter : Int?,
        @Query("clubRevamp") clubRevamp : Int?,
    ): ClubDetailsResponse

    /**
     * cursor is non-null, so the parameter is always present in the query.
     */
    @GET("/api/v1/clubs/feeds")
    suspend fun getjoinedDetails(
        @Query("clubId") clubId : String,
        @Query("cursor") cursor : String
    ): JoinedClubDetailsResponse

    /**
     * cursor is always sent here too.
     */
    @GET("/api/v1/clubs/members")
    suspend fun clubMembers(
        @Query("clubId") clubId : String,
        @Query("cursor") cursor: String,
    ): ClubMembers

    /**
     * Because the result is Response<Any>, an error status does not throw. The caller must check
     * isSuccessful or code, and the body arrives only as an untyped Any.
     */
    @GET("api/v1/clubs/moments")
    suspend fun clubMoments(
        @Query("clubId") clubId: String,
    ) : Response<Any>

    /**
     * Both clubId and cursor are always sent.
     */
    @GET("api/v1/clubs/userPosts")
    suspend fun getMyClubFeed(
        @Query("clubId") clubId: String,
        @Query("cursor") cursor: String,
    ): MyClubFeedResponse

    /**
     * day fills the {day} path segment and is percent-encoded by default. The parameter is spelled
     * Cursor but is sent as the query name cursor. A null filter is left out.
     */
    @GET("api/v3/clubs/feeds/daily/{day}")
    suspend fun getJoinedClubDayWiseFeed(
        @Path("day") day: String,
        @Query("date") date: String,
        @Query("clubId") clubId: String,
        @Query("cursor") Cursor: String,
        @Query("filter") filter: Int?
    ): JoinedClubDayWiseFeedResponse

    /**
     * A plain return type, so an error status throws rather than returning.
     */
    @GET("api/v1/clubs/inviteDetails")
    suspend fun invitationClubDetails(
        @Query("clubId") clubId: String,
    ): ClubInvitationDetailsResponse

    /**
     * The raw Response<Any> leaves status handling and body interpretation to the caller.
     */
    @GET("api/v1/clubs/inviteLink")
    suspend fun getClubInviteLink(
        @Query("clubId") clubId: String,
    ): Response<Any>

    /**
     * The hide request travels as a JSON body on PATCH, and the raw Response is returned without
     * throwing on an error status.
     */
    @PATCH("api/v1/clubs/hidePost")
    suspend fun hideJalnoRa(@Body request: HideJalnoRaRequest): Response<Any>

    /**
     * The join goes as a POST body. Leaving uses DELETE with the club id in the path, as leftClub
     * below.
     */
    @POST("/api/v1/clubs/join")
    suspend fun joinClub(@Body request: JoinLeftClubRequest): ClubJoinedResponse

    /**
     * clubId is placed into the {clubId} segment and percent-encoded, so characters such as a
     * slash in it cannot change the path.
     */
    @DELETE("/api/v1/clubs/left/{clubId}")
    suspend fun leftClub(@Path("clubId") clubId: String): BaseResponse

    /**
     * An Observable, so the POST is sent once per subscription. The parsed SharableWebLinkResponse
     * is emitted before completion.
     */
    @POST("/api/v1/user/share/post")
    fun conversationEndShareQuote(@Body request: ConversationEndShareQuoteRequest): Observable<SharableWebLinkResponse>

    /**
     * Creating a post is a POST with a body. Editing is a PATCH to the same path (editJalnoRa),
     * and deleting is a DELETE with the id in the path (deleteJalnoRa).
     */
    @POST("api/v1/clubs/post")
    suspend fun shareJalnoRa(@Body request: ShareJalnoRaRequest): PostJournalResponse

    /**
     * Club reactions work as a trio. Details are read by feedId in the query, a reaction is added
     * with a POST body, and reset is a DELETE with feedId in the path.
     */
    @GET("api/v1/clubs/feed/reactions/details")
    suspend fun getClubEmojiDetail(
        @Query("feedId") feedId: String,
    ): EmojiListResponse

    /**
     * The ClubEmojiClickRequest body is serialized as JSON, and a plain BaseResponse is expected
     * back.
     */
    @POST("api/v1/clubs/feed/reactions")
    suspend fun makeClubEmojiClickRequest(
        @Body request: ClubEmojiClickRequest,
    ): BaseResponse

    /**
     * feedId goes into the {feedId} path segment, not the query, unlike getClubEmojiDetail.
     */
    @DELETE("api/v1/clubs/feed/reactions/{feedId}")
    suspend fun resetClubEmojiRequest(
        @Path("feedId") feedId: String,
    ): BaseResponse

    /**
     * Observable<Unit> emits once with the body discarded, then completes. Error statuses arrive
     * through onError.
     */
    @POST("/api/v1/dailyInfoCard/details")
    fun actionOnDailyChallenge(
        @Body request: InfoCardActionRequest
    ): Observable<Unit>

    /**
     * Relative path without a leading slash, so it sits under the base URL's path.
     */
    @POST("v1/auth/card/send")
    fun sendCard(@Body request: SendCardRequest): Observable<BaseResponse>

    /** The cards a user can send (list headers and template cards); path chosen here, none stood. */
    @GET("v1/auth/card/list")
    fun getSendCards(@Query("id") id: String): Observable<com.miretra.android.appdata.dto.response.mycards.SendCardNewResponse>

    /**
     * Saving and unsaving share one POST. The UpdateSaveCardStatus body carries which one is asked
     * for.
     */
    @POST("v1/auth/saveUnSaveCard")
    fun saveCardRequest(@Body request: UpdateSaveCardStatus): Observable<BaseResponse>

    /**
     * id is required and always present in the query.
     */
    @GET("/api/v1/journal/sample/blanks")
    fun getSampleAnswers(@Query("id") id: String): Observable<SampleAnswerModel>

    /**
     * Shares its path with createGroupConvo. Only the body type differs, and both expect
     * GroupCreationResponse.
     */
    @POST("/api/v1/conversation/group")
    fun createGroup(@Body request: CreateConvoGroupDto): Observable<GroupCreationResponse>

    /**
     * When the caller leaves id out, the Kotlin default "CVSS-1" is sent. Passing null explicitly
     * drops the parameter instead. activityId defaults to null and is then omitted.
     */
    @GET("/api/v1/conversation/subsection/detail")
    fun conversationDetailResponse(
        @Query("id") id: String? = "CVSS-1",
        @Query("activity_id") activityId: String? = null
    ): Observable<ConversationDetailResponse>

    /**
     * Parsed into the same SampleAnswerModel as getSampleAnswers, but from a conversation path.
     */
    @GET("/api/v1/conversation/sample/tab")
    fun getConversationSampleAnswers(@Query("id") id: String): Observable<SampleAnswerModel>

    /**
     * Parsed into the same SampleJournalResponse as getSamplePath.
     */
    @GET("/api/v1/conversation/sample")
    fun getConversationSamplePath(@Query("id") id: String): Observable<SampleJournalResponse>

    /**
     * Same POST path as createGroup, but with a CreateGroupConvoDto body.
     */
    @POST("/api/v1/conversation/group")
    fun createGroupConvo(@Body request: CreateGroupConvoDto): Observable<GroupCreationResponse>

    /**
     * All three query values are required and always sent.
     */
    @GET("api/v1/journal/sample")
    fun getSamplePath(
        @Query("user_id") userID: String,
        @Query("id") id: String,
        @Query("screen") screen: String
    ): Observable<SampleJournalResponse>

    @GET("/api/v2/conversation/gallery")
    fun getConversationGallery(): Observable<NewConvoLibraryResponse>

    /**
     * The GET has no path; the whole request URL comes from url. A relative value resolves against
     * the base URL, and an absolute one replaces it. A null itemId is omitted. The response must
     * be a JSON array, since the result is a List.
     */
    @GET
    fun getAllCategoryFeed(@Url url: String?, @Query("itemId") itemId: String?): Observable<List<NewConvoCategoryDetailResponse>>

    /**
     * Works like getAllCategoryFeed: the URL comes from the caller and the response is a JSON
     * array, here of pack entries.
     */
    @GET
    fun getAllCollectionFeed(@Url url: String?, @Query("itemId") itemId: String?): Observable<List<NewConvoLibraryPacksResponse>>

    /**
     * The URL comes from the caller again, but url is non-null here and the response is a single
     * object rather than a list.
     */
    @GET
    fun getPackSmallItems(@Url url: String): Observable<NewConvoLibraryPacksResponse>

    /**
     * Hiding is a PATCH with a JSON body, and the response body is discarded.
     */
    @PATCH("api/v1/journal/activity/hide")
    fun userActionOnPublicJournal(@Body request: HideJournalRequestModel): Observable<Unit>

    /**
     * Same customList endpoint and parameters as getCustomShareList and fetchCustomSharingList.
     * Each parses the reply into a different model, or none for fetchCustomSharingList.
     */
    @GET("/api/v1/journal/customList")
    fun getSharedGroupList(
        @Query("answer_id") answerId: String,
        @Query("type") type: String
    ): Observable<SharedGroupsResponse>

    /**
     * Same request as getSharedGroupList, read as CustomShareListModel.
     */
    @GET("/api/v1/journal/customList")
    fun getCustomShareList(
        @Query("answer_id") answerId: String,
        @Query("type") type: String
    ): Observable<CustomShareListModel>

    /**
     * Posts to the same saveRelationships path as addLongWalkUser. It returns the raw Response, so
     * an error status does not throw.
     */
    @POST("v1/auth/saveRelationships")
    suspend fun actOnRelationShips(@Body request: FriendRequestResponseDto) : Response<Any>

    /**
     * Same path as actOnRelationShips, with an AddLongwalkUserDto body and a parsed Observable
     * result.
     */
    @POST("v1/auth/saveRelationships")
    fun addLongWalkUser(@Body request: AddLongwalkUserDto): Observable<ActionOnRelationshipModel>

    @POST("v1/auth/inviteNonLongwalkUser")
    fun inviteNonLongWalkUser(@Body request: com.miretra.android.appdata.dto.requestDto.InviteNonLongwalkUserDto): Observable<ActionOnRelationshipModel>

    /**
     * Same getContacts path as getMireTraContacts and fetchMireTraContacts. This one takes only
     * user_id and is read as ContactResult.
     */
    @GET("v1/auth/getContacts")
    fun getUserContacts(@Query("user_id") userId: String): Observable<com.miretra.android.appdata.dto.response.ContactResult>

    /**
     * A Single emits exactly one parsed value or one error, never a stream.
     */
    @GET("v1/auth/checkNumber")
    fun checkPhoneNumberExist(@Query("user_id") userId: String, @Query("phone") phone: String): io.reactivex.Single<com.miretra.android.appdata.dto.response.CheckNumberExist>

    /**
     * The Map body is serialized as a JSON object, with each key holding an array of contact
     * details.
     */
    @POST("v1/auth/syncContacts")
    fun getSyncContactList(@Body contacts: Map<String, List<com.miretra.android.appdata.dto.requestDto.SyncContactDetailDto>>): Observable<com.miretra.android.appdata.dto.response.SyncContactModel>

    @POST("v1/auth/remindPath")
    fun remindPathToFriend(@Query("login_id") loginId: String, @Query("path_id") pathId: String): Observable<com.miretra.android.appdata.dto.response.BaseResponse>

    /**
     * Closing a suggestion is a POST with a body, parsed into the same ActionOnRelationshipModel
     * as other relationship calls.
     */
    @POST("v1/auth/friend/suggestions/close")
    fun closeFriendSuggestion(@Body request: CloseFriendSuggestion) : Observable<ActionOnRelationshipModel>

    @GET("v1/auth/user/friendsuggestions")
    fun getFriendSuggestion(@Query("user_id") userId: String): Observable<FriendSuggestionModel>

    /**
     * action is required and always sent alongside user_id.
     */
    @GET("v1/auth/getRelationships")
    suspend fun getRelationships(@Query("user_id") userId: String, @Query("action") action: String) : RelationShipModel

    /**
     * A DELETE whose answer_id travels in the query string.
     */
    @DELETE("/api/v1/conversation/delete")
    fun deleteConversation(@Query("answer_id") answerId: String) : Observable<Unit>

    /**
     * Same endpoint as getUserContacts, called as a suspend function returning ContactResponse.
     */
    @GET("v1/auth/getContacts")
    suspend fun getMireTraContacts(@Query("user_id") userId: String) : ContactResponse

    /**
     * Same syncContacts path as getSyncContactList and syncLocalContacts. This one takes a
     * NewSyncContactRequest and emits a SyncContactResponse.
     */
    @POST("v1/auth/syncContacts")
    fun syncContacts(@Body request: NewSyncContactRequest): Observable<SyncContactResponse>

    /**
     * Sends the same body as syncContacts but discards the reply. An error status still throws.
     */
    @POST("v1/auth/syncContacts")
    suspend fun syncLocalContacts(@Body request: NewSyncContactRequest): Unit

    /**
     * Both the user and the keyword are required query values.
     */
    @GET("v3/auth/searchUsers")
    suspend fun searchUsers(
        @Query("user_id") userId: String,
        @Query("keyword") keyword: String
    ): SearchUserResultDto

    /**
     * The raw Response<Any> leaves paging fields and error handling to the caller.
     */
    @GET("api/v3/user/followers")
    suspend fun followerList(
        @Query("cursor") cursor: String
    ): Response<Any>

    @GET("api/v3/user/followings")
    suspend fun followingsList(
        @Query("cursor") cursor: String
    ): Response<Any>

    /**
     * Reads the same followings path as followingsList, adding otherUserId. cursor has a non-null
     * default, so that parameter is always present.
     */
    @GET("api/v3/user/followings")
    suspend fun commonFollowerList(
        @Query("otherUserId") otherUserId: String,
        @Query("cursor") cursor: String = "",
    ): Response<Any>

    /**
     * An overload of userDetails that is chosen by passing two arguments. It goes to
     * api/v3/user/userDetail, while the three-argument form goes to v1/auth/user.
     */
    @GET("api/v3/user/userDetail")
    suspend fun userDetails(
        @Query("user_id") userId: String,
        @Query("other") other: String,
    ): Response<Any>

    /**
     * profileDrawer is sent as "true" or "false". profileInviteCardValidity has no default, so
     * callers must pass it, and a null value is omitted.
     */
    @GET("api/v3/user/userDetail")
    suspend fun getUserDetail(
        @Query("user_id") userId: String,
        @Query("activity_id") activityId: String,
        @Query("profile_emoji_drawer_visible") profileDrawer: Boolean,
        @Query("profile_invite_card_validity") profileInviteCardValidity: Int?,
    ): GetUserDetailResponse

    /**
     * A three-argument overload that is selected when activityId is passed. It hits a different
     * path from the two-argument userDetails.
     */
    @GET("v1/auth/user")
    suspend fun userDetails(
        @Query("user_id") userId: String,
        @Query("other") other: String,
        @Query("activity_id") activityId: String
    ): Response<Any>

    /**
     * Same request as the three-argument userDetails, but parsed into a wrapped UserBriefModel and
     * delivered as an Observable.
     */
    @GET("v1/auth/user")
    fun getBriefUserInfo(
        @Query("user_id") userId: String,
        @Query("other") other: String,
        @Query("activity_id") activityId: String
    ): Observable<BaseResponseDataGeneral<UserBriefModel>>

    /**
     * Here the APICache header is a String that defaults to "false", unlike the Boolean used
     * elsewhere. A null next or null profileInviteCardValidity is left out.
     */
    @GET("v1/auth/user/answers")
    fun getMyPaths(
        @Query("user_id") userId: String,
        @Query("type") type: String,
        @Query("other") other: String,
        @Query("profile_invite_card_validity") profileInviteCardValidity: Int?,
        @Query("next") next: String?,
        @Header("APICache") apiCache: String = "false"
    ): Observable<PaginatedFeedResponse>

    @GET("v1/auth/getActivity")
    suspend fun getNewUpdate(@Query("user_id") userId: String): GetNewActivityModel

    /**
     * Calling userPosts("u1") sends userId=u1, profile_top_posts_visibility=false,
     * profile_top_posts_count=0 and isRecommendationProfileDrawer=0. Those defaults are non-null,
     * so they are always sent. cursor, isContentExpose and topDailyFeedIds default to null and are
     * dropped. topDailyFeedIds is one string sent under a bracketed name.
     */
    @GET("api/v3/user/posts")
    suspend fun userPosts(
        @Query("userId") userId: String,
        @Query("cursor") cursor: String? = null,
        @Query("profile_top_posts_visibility") profileTopPostsVisibility: Boolean? = false,
        @Query("profile_top_posts_count") profileTopPostsCount: Int? = 0,
        @Query("isContentExpose") isContentExpose: Int? = null,
        @Query("topDailyFeedIds[]") topDailyFeedIds: String? = null,
        @Query("isRecommendationProfileDrawer") isRecommendationProfileDrawer: Int = 0
    ): Response<Any>

    /**
     * screenType is required and always sent.
     */
    @GET("/api/v3/location/filters")
    suspend fun fetchLocationFilters(
        @Query("screenType") screenType: String,
    ): Response<Any>

    /**
     * Two overloads with this name reach the same endpoint. Kotlin picks between them by the
     * body's type, BulkFriendRequestDto or FriendRequestResponseDto.
     */
    @POST("api/v3/user/saveRelationships")
    fun actionOnRelationShips(@Body request: BulkFriendRequestDto): Observable<ActionOnRelationshipModel>

    /**
     * This overload is selected when a FriendRequestResponseDto is passed.
     */
    @POST("api/v3/user/saveRelationships")
    fun actionOnRelationShips(@Body request: FriendRequestResponseDto): Observable<ActionOnRelationshipModel>

    /**
     * Same path and body type as the second actionOnRelationShips, but suspend and raw, so an
     * error status does not throw.
     */
    @POST("api/v3/user/saveRelationships")
    suspend fun changeRelationWithOtherUser(@Body request: FriendRequestResponseDto): Response<Any>

    /**
     * The result is parsed from the PATCH response, unlike the hide call, which discards it.
     */
    @PATCH("api/v1/journal/activity/ubuntu")
    fun userActionOnAnswers(@Body request: UbuntuRequestDTO): Observable<ActionOnUserActivityOnPublicSpark>

    /**
     * returnToken is sent as "true" or "false" in the query of a GET.
     */
    @GET("/api/v3/cometChat/createCometUser")
    suspend fun checkDMFeatureEligibility(
        @Query("returnToken") returnToken: Boolean
    ): CheckDMFeatureEligibilityDto

    /**
     * TorvoTorModel is also the body of postGroupPrompt, which posts to a group path instead.
     */
    @POST("api/v1/journal")
    fun postJournal(@Body request: TorvoTorModel): Observable<PostJournalResponse>

    /**
     * Editing is a PATCH to the same path that shareJalnoRa POSTs to.
     */
    @PATCH("api/v1/clubs/post")
    suspend fun editJalnoRa(@Body request: UpdateJalnoRaRequest): PostJournalResponse

    /**
     * answerId fills the {answerId} path segment, and the reply is parsed as JalnoRaResponse.
     */
    @DELETE("/api/v1/clubs/post/{answerId}")
    suspend fun deleteJalnoRa(@Path("answerId") answerId: String): JalnoRaResponse

    /**
     * Takes a PostGroupAnswerModel and is parsed into the same PostJournalResponse as postJournal.
     */
    @POST("/api/v1/conversation/answer")
    fun postAnswerGroup(@Body request: PostGroupAnswerModel): Observable<PostJournalResponse>

    /**
     * A PATCH whose result body is discarded.
     */
    @PATCH("/api/v1/conversation/hide")
    fun hideConversation(@Body request: HideConversationRequest): Observable<Unit>

    /**
     * Shares the LeaveOrDeleteGroupRequest body type with groupActionDismiss, but targets the bare
     * group path.
     */
    @PATCH("/api/v1/conversation/group")
    fun leaveConversation(@Body request: LeaveOrDeleteGroupRequest): Observable<Unit>

    /**
     * Adding and removing users share one PATCH, and the body says which.
     */
    @PATCH("/api/v1/conversation/group/update")
    fun addOrRemoveConUser(@Body request: AddRemoveUserGroupRequest): Observable<Unit>

    /**
     * Both group info and intro are keyed by the same id query name.
     */
    @GET("api/v1/conversation/group/info")
    fun getGroupInfo(@Query("id") id: String): Observable<ConversationUserList>

    @GET("api/v1/conversation/group/intro")
    fun getGroupIntro(@Query("id") id: String): Observable<GroupIntroResponse>

    /**
     * Takes no parameters at all.
     */
    @GET("/api/v1/conversation/group/invite")
    fun getJoinConversationData(): Observable<JoinPopupModel>

    /**
     * Both contentId and groupId are required and always sent.
     */
    @GET("/api/v1/conversation/group/remindlist")
    fun getRemindList(@Query("content_id") contentId : String,
                      @Query("group_id") groupId: String) : Observable<RemindList>

    /**
     * Reminding someone to fill a prompt and reminding someone to join a group are separate PATCH
     * paths with different body types.
     */
    @PATCH("/api/v1/conversation/remind")
    fun remindUserToFillConversation(@Body request: RemindToFillPromptRequest) : Observable<Unit>

    @PATCH("/api/v1/conversation/group/remind")
    fun remindUserToJoinGroup(@Body request: RemindUserToJoinGroup) : Observable<Unit>

    /**
     * Uses the same body type as leaveConversation but posts to the dismiss path.
     */
    @PATCH("/api/v1/conversation/group/dismiss")
    fun groupActionDismiss(@Body request: LeaveOrDeleteGroupRequest) : Observable<Unit>

    /**
     * The POST discards its reply.
     */
    @POST("/api/v1/conversation/subsection/upcoming")
    fun interestedInUpcomingPack(@Body request: InterestedUpcomingPackRequest) : Observable<Unit>

    /**
     * Both userId and cursor are always present in the query.
     */
    @GET("api/v3/user/getReactionList")
    suspend fun getAllEmojiReactions(
        @Query("userId") userId: String,
        @Query("cursor") cursor: String
    ): Response<Any>

    /**
     * isContentExpose is a String here, while other endpoints send it as a nullable Int.
     */
    @GET("/api/v3/feeds/campaignBannerDetails")
    suspend fun getCampaignBannerDetails(
        @Query("date") date: String,
        @Query("isContentExpose") isContentExpose: String
    ): Response<Any>

    //Complement mapping
    @GET("api/v1/compliments/friendList")
    fun getComplimentList(@Query("date") date: String?): Observable<ComplimentFriendListMainResponse>

    /**
     * Uses the same "CVSS-1" default as conversationDetailResponse, sent when the caller omits
     * subsectionId. groupId is omitted when null.
     */
    @GET("/api/v1/conversation/user/groups")
    fun getPastConversation(@Query("subsection_id") subsectionId: String? = "CVSS-1",
    @Query("groupId") groupId: String? = null) : Observable<PastConversationResponse>

    /**
     * sectionId fills the path segment. groupId has no default, so callers must pass it even when
     * it is null. The other three default to null and are then left out.
     */
    @GET("api/v1/conversation/feeds/{sectionId}")
    fun getConversationFeed(
        @Path("sectionId") sectionId: String,
        @Query("group_id") groupId: String?,
        @Query("preview") isPreviewConvo : Int? = null,
        @Query("offline") offline: Int? = null,
        @Query("sub_section_id") subSectionId : String? = null
    ) : Observable<ConversationFeedResponse>

    /**
     * groupId must be passed explicitly, while the rest default to null. Every null value is
     * dropped from the query.
     */
    @GET("/api/v1/conversation/feeds/header")
    fun getConversationHeader(@Query("group_id") groupId: String?,
                              @Query("activity_id") activityId: String? = null,
                              @Query("sub_section_id") subSectionId: String? = null,
                              @Query("preview") preview: Int? = null,
                              @Query("offline") offline: Int? = null) : Observable<ConversationHeaderResponse>

    /**
     * Same request and result as getConversation. Either name can be used.
     */
    @GET("/api/v1/conversation/content/detail")
    fun getConversationJournal(@Query("id") id: String) : Observable<FeedData>

    @GET("/api/v1/conversation/content/detail")
    fun getConversation(@Query("id") id: String) : Observable<FeedData>

    /**
     * The first page is fetched without next. getConversationSummaryWithNext adds the non-null
     * next value for later pages.
     */
    @GET("/api/v1/conversation/summary")
    fun getConversationSummary(@Query("id") id: String) : Observable<ConversationSummaryResponse>

    @GET("/api/v1/conversation/summary")
    fun getConversationSummaryWithNext(@Query("id") id: String, @Query("next") next: String) : Observable<ConversationSummaryResponse>

    /**
     * A POST to conversation/feedback. groupFeedbackShareAction uses PATCH on the same path with a
     * different body.
     */
    @POST("/api/v1/conversation/feedback")
    fun conversationFeedback(@Body request: ConversationFeedbackRequest): Observable<Unit>

    /**
     * viewAll is an Int and is always sent.
     */
    @GET("/api/v1/conversation/gallery/header")
    fun getConversationGalleryHeader(@Query("viewAll") viewAll: Int) : Observable<PacksLibraryActiveResponse>

    /**
     * Same getAnswerDetail request as getPostDetail, but raw. An error status returns instead of
     * throwing, and the body is untyped.
     */
    @GET("v1/auth/getAnswerDetail")
    suspend fun getJournalPostDetails(
        @Query("user_id") userID: String,
        @Query("answer_id") postID: String,
        @Query("activity_id") activityId: String,
        @Query("forGroups") forGroups: Boolean?,
        @Query("isContentExpose") isContentExpose : Int? = null
    ): Response<Any>

    /**
     * Parsed as PostDetailResponse, so an error status throws. A null forGroups or isContentExpose
     * is left out.
     */
    @GET("v1/auth/getAnswerDetail")
    suspend fun getPostDetail(
        @Query("user_id") userID: String,
        @Query("answer_id") postID: String,
        @Query("activity_id") activityId: String,
        @Query("forGroups") forGroups: Boolean?,
        @Query("isContentExpose") isContentExpose : Int? = null
    ): PostDetailResponse

    /**
     * activityId is non-null here. getJalnoRaDetailData takes a nullable one that is omitted when
     * null.
     */
    @GET("api/v1/clubs/feed/details")
    suspend fun getJalnoRaDetais(
        @Query("feedId") postID: String,
        @Query("activity_id") activityId: String
    ): Response<Any>

    /**
     * This is the same request as getJalnoRaDetais. This one parses PostDetailResponse and throws
     * on an error status instead of returning the raw Response.
     */
    @GET("api/v1/clubs/feed/details")
    suspend fun getJalnoRaDetailData(
        @Query("feedId") postID: String,
        @Query("activity_id") activityId: String?
    ): PostDetailResponse

    /**
     * Adding a reaction and resetting one are both PATCH calls, to emoji and emoji/reset
     * respectively.
     */
    @PATCH("api/v1/answer/activity/emoji")
    suspend fun makeEmojiClickRequest(@Body request: EmojiClickRequest): EmojiClickResponse

    /**
     * The reset returns an EmojiListResponse, the same type getEmojiDetail reads.
     */
    @PATCH("api/v1/answer/activity/emoji/reset")
    suspend fun resetEmojiRequest(@Body request: EmojiResetRequest): EmojiListResponse

    /**
     * type and answerId are both required.
     */
    @GET("/api/v1/answer/activity/emoji/detail")
    suspend fun getEmojiDetail(
        @Query("type") type: String,
        @Query("answer_id") answerId: String
    ): EmojiListResponse

    /**
     * apiCache has a default but sits before required parameters. Callers that skip it must name
     * every later argument. obVisibility and weeklySummaryDailyTab are nullable without defaults
     * and are dropped when null.
     */
    @GET("api/v3/feeds/daily/{day}")
    suspend fun getDailyFeedResponseNew(
        @Path("day") day: String,
        @Query("date") date: String,
        @Query("cursor") cursor: String,
        @Query("disableValidation") disableValidation: String,
        @Header("APICache") apiCache: String = "false",
        @Query("isContentExpose") isContentExpose : Int? = null,
        @Query("obVisibility") obVisibility: Boolean?,
        @Query("ob_signed_up_post") obSignedUpPost: String,
        @Query("weeklySummaryDailyTab") weeklySummaryDailyTab: Boolean?,
        @Query("recommendationCardPosition") recommendationCardPosition: String,
        ): DailyFeedResponse

    /**
     * Both headers default to false and are then sent as "false". A null userID or sparkId drops
     * that query value.
     */
    @GET("v1/auth/previousPaths/getFeed")
    suspend fun getPreviousFeedResponse(@Query("user_id") userID: String?,
                                @Query("spark_id") sparkId: String?,
                                @Header("APICache") apiCache: Boolean = false,
                                @Header("ForceNetwork") forceNetwork: Boolean = false): DailyFeedResponse

    /**
     * date and activityId are both required strings.
     */
    @GET("/api/v1/compliments/received")
    fun getReceivedCompliment(
        @Query("date") date: String,
        @Query("activity_id") activityId: String
    ): Observable<ReceivedComplimentResponse>

    /**
     * Every parameter is nullable, and each null is left out of the query.
     */
    @GET("api/v1/user/profile/summary")
    suspend fun getWeeklySummary(@Query("date") date: String?,
                                 @Query("other") other: String?,
                                 @Query("sample") sample: Boolean?
    ) : WeeklySummaryResponse

    /**
     * weekId defaults to null and is omitted. The APICache header is always sent, "false" by
     * default.
     */
    @GET("/api/v1/weekly/header")
    suspend fun getWeeklyHeader(@Query("user_id") userID: String,
                                 @Query("weekId") weekID: String? = null,
                                @Header("APICache") apiCache : Boolean = false
    ) : WeeklyHeader

    /**
     * days is required and sent as "true" or "false". A null next is omitted.
     */
    @GET("/api/v1/journal/previous/header")
    suspend fun getPreviousWeeklyHeader(@Query("days") days: Boolean,
                                 @Query("next") next: String?
    ) : PreviousWeekResponse

    /**
     * Parses into the same WeeklySummaryResponse as getWeeklySummary, but from the journals feeds
     * path.
     */
    @GET("/api/v1/user/journals/feeds")
    suspend fun getAllWeekPost(@Query("date") date: String,
                               @Query("other") other: String
    ) : WeeklySummaryResponse

    @GET("/api/v3/user/ambassadorDetails")
    suspend fun ambassadorDetails(
        @Query("otherUserId") otherUserId: String
    ): AmbassadorDetailContainerResponse

    /**
     * Takes no parameters and returns the raw Response.
     */
    @GET("/api/v3/user/ambassadorPopupDetails")
    suspend fun userPopupDetails(): Response<Any>

    /**
     * A POST with no body and no parameters. On an error status, body() is null and the details
     * sit in errorBody() rather than being thrown.
     */
    @POST("/api/v3/user/makeUserAmbassador")
    suspend fun makeAmbassador(): Response<AmbassadorToggleResponse>

    /**
     * Mirrors makeAmbassador on the remove path, with the same result type.
     */
    @POST("/api/v3/user/removeUserAmbassador")
    suspend fun removeAmbassador(): Response<AmbassadorToggleResponse>

    /**
     * Same path as clubReportOptions. This one parses the options and throws on an error status.
     */
    @GET("api/v1/report/options")
    suspend fun reportOptions(): ReportOptionsResponse

    /**
     * Same request as reportOptions, returned raw.
     */
    @GET("api/v1/report/options")
    suspend fun clubReportOptions(): Response<Any>

    /**
     * Sending a report returns the raw Response, while reporting a user profile returns a parsed
     * model.
     */
    @POST("api/v1/report")
    suspend fun sendReport(@Body request: SendReportRequest): Response<Any>

    @GET("api/v1/report/userOptions")
    suspend fun reportReasons(): ReportReasonsResponse

    /**
     * The ReportUserRequest body is serialized as JSON, and the reply is parsed as
     * ReportUserResponse.
     */
    @POST("api/v1/report/user")
    suspend fun reportUserProfile(@Body request: ReportUserRequest): ReportUserResponse

    /**
     * day fills the path segment. other and next are both required and always sent.
     */
    @GET("/api/v1/user/buckets/feeds/{day}")
    fun getBucketFeed(
        @Path("day") day: String,
        @Query("other") other: String,
        @Query("next") next : String
    ): Observable<PaginatedBucketFeedResponse>

    @GET("/api/v1/user/buckets/header")
    fun getBucketHeader(): Observable<BucketsHeaderResponse>

    /**
     * Reads api/v1/user/posts, a different version from userPosts, with both query values
     * required.
     */
    @GET("api/v1/user/posts")
    suspend fun getClubPostsForOtherUser(
        @Query("userId") userId: String,
        @Query("cursor") cursor: String
    ): OtherUserPostsResponse

    //Group Feature
    @POST("/api/v1/group")
    fun createGroupV2(@Body request: CreateGroupRequest): Observable<GroupInfoModel>

    /**
     * The avatar list and the default avatar are separate GETs that take no parameters.
     */
    @GET("/api/v1/group/avatars")
    fun getGroupImageAvatarList(): Observable<ImageAvatarListResponse>

    @GET("/api/v1/group/defaultAvatar")
    fun getGroupImageDefaultAvatar(): Observable<DefaultAvatarResponse>

    /**
     * Fetching the link is a GET. Resetting it is a POST whose reply is the same
     * GroupInviteLinkResponse type.
     */
    @GET("/api/v1/group/invite/link")
    fun getGroupInviteLink(@Query("groupId") groupId: String): Observable<GroupInviteLinkResponse>

    @POST("/api/v1/group/invite/link/reset")
    fun resetGroupInviteLink(@Body request: ResetGroupLinkRequest): Observable<GroupInviteLinkResponse>

    /**
     * Link details are asked for with a POST body rather than query parameters.
     */
    @POST("/api/v1/group/invite/link/details")
    fun getGroupInviteLinkDetail(
        @Body request: GroupInviteLinkDetailRequest
    ): Observable<GroupInviteLinkDetailResponse>

    /**
     * Uses the same body type as getGroupInviteLinkDetail and discards the reply.
     */
    @POST(" /api/v1/group/invite/join")
    fun joinGroupViaInviteLink(
        @Body request: GroupInviteLinkDetailRequest
    ): Observable<Unit>

    @GET("/api/v1/group/list")
    fun getGroupListV2(): Observable<GroupListResponse>

    /**
     * id is required and always sent.
     */
    @GET("/api/v1/group")
    fun getGroupInfoV2(@Query("id") id: String): Observable<GroupInfoResponse>

    /**
     * A PATCH whose only data is group_id in the query string.
     */
    @PATCH("/api/v1/group/delete")
    fun deleteGroupV2(@Query("group_id") groupId: String): Observable<Unit>

    /**
     * Updating is a PATCH with an UpdateGroupRequest body, and the reply is discarded.
     */
    @PATCH("/api/v1/group")
    fun updateGroupV2(@Body request: UpdateGroupRequest): Observable<Unit>

    /**
     * Removing members is a PATCH with a GroupRemoveMemberRequest body, and the reply is
     * discarded.
     */
    @PATCH("/api/v1/group/removeMembers")
    fun removeExitGroupV2(@Body request: GroupRemoveMemberRequest): Observable<Unit>

    /**
     * Admin changes are a PATCH with a GroupAdminActionRequest body, and the reply is discarded.
     */
    @PATCH(" /api/v1/group/admin")
    fun removeMakeAdminGroupV2(@Body request: GroupAdminActionRequest): Observable<Unit>

    /**
     * Shares the reaction path with groupEmojiClickRequest. This one sends an EmojiClickRequest
     * body instead of a GroupEmojiClickRequest.
     */
    @POST("/api/v1/group/feed/reaction")
    fun groupPromptAnswerEmojiClickRequest(
        @Body request: EmojiClickRequest
    ): Observable<CommonGroupFeedPostResponse>

    /**
     * Same path and result type as groupPromptAnswerEmojiClickRequest, with a different body type.
     */
    @POST("/api/v1/group/feed/reaction")
    fun groupEmojiClickRequest(
        @Body request: GroupEmojiClickRequest
    ): Observable<CommonGroupFeedPostResponse>

    @HTTP(hasBody = true, method = "DELETE", path = "/api/v1/group/feed/reaction")
    fun deleteGroupEmojiReaction(
        @Body request: DeleteGroupEmojiRequest
    ): Observable<Unit>

    /**
     * entityId and type are both required.
     */
    @GET("/api/v1/group/feed/reaction/details")
    fun getGroupEmojiByListForFeedItem(
        @Query("entityId") entityId: String,
        @Query("type") type: String
    ): Observable<EmojiListResponse>

    /**
     * activityId defaults to null and is then omitted.
     */
    @GET("/api/v1/group/feed/details")
    fun getFeedItemDetailById(
        @Query("feedId") feedId: String,
        @Query("activityId") activityId: String? = null
    ): Observable<FeedItemDetailModel>

    /**
     * PATCH on the same conversation/feedback path that conversationFeedback POSTs to.
     */
    @PATCH("/api/v1/conversation/feedback")
    fun groupFeedbackShareAction(
        @Body request: GroupFeedbackShareAction
    ): Observable<Unit>

    /**
     * A null cursor, activityId or customGroupId is left out of the query.
     */
    @GET("/api/v1/group/feeds")
    fun getGroupFeed(
        @Query("group_id") groupId: String,
        @Query("cursor") cursor: String?,
        @Query("activityId") activityId: String?,
        @Query("customGroupId") customGroupId: String?
    ): Observable<GroupFeedResponse>

    @HTTP(hasBody = true, method = "DELETE", path = "/api/v1/group/question")
    fun deleteQuestion(@Body request: DeleteGroupFeedItemRequest): Observable<CommonGroupFeedPostResponse>

    /**
     * Same shape as deleteQuestion, on the compliment path.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/api/v1/group/compliment")
    fun deleteCompliment(@Body request: DeleteGroupFeedItemRequest): Observable<CommonGroupFeedPostResponse>

    /**
     * Same shape as deleteQuestion, on the answer path.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/api/v1/group/answer")
    fun deleteAnswer(@Body request: DeleteGroupFeedItemRequest): Observable<CommonGroupFeedPostResponse>

    /**
     * Also a DELETE with a body, but its reply is discarded.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/api/v1/group/prompts/answer")
    fun deleteGroupPrompt(@Body request: DeleteGroupFeedItemRequest): Observable<Unit>

    /**
     * With the default null date, no date parameter is sent.
     */
    @GET("/api/v1/journal/template")
    suspend fun getDayJournal(
        @Query("date") date: String? = null
    ): FeedData

    @GET("/api/v3/feeds/lastFeeds")
    suspend fun getThreeQuestionsList(): AnswerThreeQuestionsResponse

    /**
     * Same customList request as getSharedGroupList, but suspend and raw.
     */
    @GET("/api/v1/journal/customList")
    suspend fun fetchCustomSharingList(
        @Query("answer_id") answerId: String,
        @Query("type") type: String
    ): Response<Any>

    /**
     * view is required and sent as "true" or "false".
     */
    @GET("/api/v3/user/recommendation/topRecommendations")
    suspend fun getDailyRecommendations(
        @Query("view") view: Boolean
    ): DailyRecommendationsResponse

    /**
     * Returns the raw Response, so a failed status does not throw.
     */
    @POST("/api/v3/user/recommendation/feedback")
    suspend fun recommendationFeedbackApi(
        @Body request: RecommendationFeedbackRequest
    ): Response<Any>

    /**
     * Takes no parameters.
     */
    @GET("/api/v1/moments")
    suspend fun getMomentsList(): MomentsListModel

    @GET("/api/v1/group/conversation/all-packs")
    fun getConvo(): Observable<ConvoResponse>

    @GET("/api/v1/group/random-question")
    fun getRandomQuestion(): Observable<RandomQuestionResponse>

    /**
     * Each group post action (question, compliment, answer) is a POST whose reply is a
     * CommonGroupFeedPostResponse.
     */
    @POST("/api/v1/group/question")
    fun postQuestion(@Body request: PostQuestionRequest): Observable<CommonGroupFeedPostResponse>

    /**
     * The response must be a top-level JSON array, since the result is a List.
     */
    @GET("/api/v1/group/random-compliment")
    fun getRandomCompliment(@Query("groupId") groupId: String): Observable<List<Compliment>>

    @POST("/api/v1/group/compliment")
    fun postCompliment(@Body request: PostComplimentRequest): Observable<CommonGroupFeedPostResponse>

    /**
     * page is an Int that is always sent. The list comes wrapped in BaseResponseNew.
     */
    @GET("/api/v1/group/answer")
    fun getAnswer(
        @Query("feedId") feedId: String,
        @Query("page") page: Int
    ): Observable<BaseResponseNew<List<GroupAnswerResponse>>>

    @POST("/api/v1/group/answer")
    fun postAnswer(@Body request: PostAnswerRequest): Observable<CommonGroupFeedPostResponse>

    /**
     * Joining and declining go through a GET, with type choosing the action.
     */
    @GET("/api/v1/conversation/group/join")
    fun groupActionJoinOrDecline(
        @Query("id") id: String,
        @Query("type") type: String
    ): Observable<Unit>

    @GET("/api/v1/group/prompts/templates")
    fun getGroupPrompts(): Observable<GroupPromptResponse>

    /**
     * Uses the same TorvoTorModel body as postJournal, posted to the group prompts path.
     */
    @POST("/api/v1/group/prompts/answer")
    fun postGroupPrompt(@Body request: TorvoTorModel): Observable<CommonGroupFeedPostResponse>

    /**
     * session is an Int that is always sent.
     */
    @GET("/api/v1/getSpotlightAndHIW")
    suspend fun getSpotlightAndHIW(
        @Query("session") session: Int
    ): SpotLightHIWResponse

    /**
     * Same getContacts path as getUserContacts. skip and limit are both always sent, and the reply
     * is read as ContactResponseNew.
     */
    @GET("v1/auth/getContacts")
    suspend fun fetchMireTraContacts(@Query("user_id") userId: String, @Query(value = "skip") skip: Int, @Query(value = "limit") limit: Int): ContactResponseNew

    /**
     * otherUserId defaults to null and is then omitted. cursor is non-null and always present.
     */
    @GET("api/v3/user/followSuggestions")
    suspend fun dorbeDor(@Query("userId") userId: String, @Query(value = "cursor") cursor: String, @Query(value = "otherUserId") otherUserId: String? = null): Response<Any>

    @GET("v1/auth/getNlwInvitedUsers")
    suspend fun getInvitedNlwUsers(): Response<Any>

    /**
     * A null cursor, which is the default, leaves the parameter out.
     */
    @GET("api/v3/user/getInvitedUsers")
    suspend fun getInvitedUsers(@Query("cursor") cursor: String? = null): InvitedUsersResponse

    @GET("api/v3/user/getInvitedUsers/banner")
    suspend fun getInvitedBanner(): Response<Any>

    /**
     * Takes no parameters and returns the raw Response.
     */
    @GET("api/v3/user/followRequested")
    suspend fun getFollowRequested(): Response<Any>

    /**
     * The three location parameters, the cursor (first page) and type drop out when null; user_id
     * is always sent. This is the same path as dorbeDor, which names the user parameter userId instead.
     */
    @GET("api/v3/user/followSuggestions")
    suspend fun getFollowSuggestions(@Query("user_id") userId: String,
                                     @Query(value = "cursor") cursor: String?,
                                     @Query(value = "cityName") cityName: String? = null,
                                     @Query(value = "countryShortName") countryShortName: String? = null,
                                     @Query(value = "countryFullName") countryFullName: String? = null,
                                     @Query(value = "type") type: String?): DorbeDorModel

    /**
     * next defaults to null and is omitted. date and feedId are required.
     */
    @GET("/api/v1/feed/ubuntuBy")
    fun getUbuntuUsersJournal(@Query("date") date: String,
                              @Query("feedId") feedId: String,
                              @Query(value = "next") next: String? = null
    ): Observable<UbuntuUserResponseJournal>

    /**
     * The leading slash before v1 makes this resolve from the host root. If the base URL path were
     * /x/, v1/auth/getContacts would become /x/v1/auth/getContacts, but this would become
     * /v1/auth/getUbuntuUsers.
     */
    @GET("/v1/auth/getUbuntuUsers")
    fun getUbuntuUsers(@Query("answer_id") answerId: String): Observable<UbuntuUserResponse>

    /**
     * Parsed into the same UbuntuUserResponseJournal as getUbuntuUsersJournal.
     */
    @GET("/api/v1/conversation/ubuntu/list")
    fun getUbuntuUsersConversation(
        @Query("answerId") answerId: String
    ): Observable<UbuntuUserResponseJournal>

    /**
     * Here the three location values, type and recommendationCardPosition are non-null and always
     * sent. The optional counters and flags default to null and are omitted.
     */
    @GET("api/v3/feeds/getCommunityPosts")
    suspend fun getExploreFeed(
        @Query("date") date: String,
        @Query("cursor") cursor: String,
        @Query("postsViewCount") postsViewCount: Long? = null,
        @Query("selfPost") selfPost: Int? = null,
        @Query("flow") flow: String? = null,
        @Query("isContentExpose") isContentExpose:  Int? = null,
        @Query("discoverCarousalPosition") discoverCarousalPosition : Int? = null,
        @Query("explore_ambassador_card_position") exploreAmbassadorCardPosition:  Int? = null,
        @Query("cityName") cityName: String,
        @Query(value = "countryShortName") countryShortName: String,
        @Query(value = "countryFullName") countryFullName: String,
        @Query(value = "type") type: String,
        @Query("recommendationCardPosition") recommendationCardPosition: String,
    ): DailyFeedResponse

    /**
     * A POST with no body and no parameters, whose reply is discarded.
     */
    @POST("api/v3/feeds/closeCampaignBanner")
    suspend fun closeCampaignBanner() : Unit

    /**
     * Deletion runs through a GET. This method and deleteAnswer send the same request and parse it
     * into different models.
     */
    @GET("v1/auth/deleteAnswer")
    suspend fun getDeleteAnswer(
        @Query("user_id") userID: String,
        @Query("answer_id") answerId: String
    ): DeleteDailyPromptResponse

    /**
     * Same request as getDeleteAnswer, read as BaseResponse.
     */
    @GET("v1/auth/deleteAnswer")
    suspend fun deleteAnswer(
        @Query("user_id") userID: String,
        @Query("answer_id") answerId: String
    ): BaseResponse

    /**
     * The body is typed Any, so whatever object is passed is serialized as-is by the converter.
     * updateUserProfile sends the same request.
     */
    @PATCH("api/v1/user/update")
    suspend fun updateUser(@Body request: Any): UpdateUserResponseNewModel

    @PATCH("api/v1/user/update")
    suspend fun updateUserProfile(@Body request: Any): UpdateUserResponseNewModel

    /**
     * A POST to scheduleDelete with a DeleteAccountRequest body.
     */
    @POST("api/v1/user/scheduleDelete")
    suspend fun deleteAccount(@Body request: DeleteAccountRequest): DeleteAccountResponse

    @GET("v3/auth/getContactList")
    suspend fun getContactList(): Response<Any>

    @POST("v1/auth/referrals/joined")
    suspend fun referralJoined(@Body request: ReferralsJoined): BaseResponse

    /**
     * The GET and remindJournalToFriend's POST reach the same remind resource. This path has a
     * leading slash and that one does not, so they match only when the base URL has no path. A
     * null date is omitted.
     */
    @GET("/api/v3/journal/daily/remind")
    fun getToBeRemindedUsers(
        @Query("date") date: String?
    ): Observable<ToBeRemindedFriends>

    /**
     * A POST with a RemindJournalRequest body, and the reply is discarded.
     */
    @POST("api/v3/journal/daily/remind")
    fun remindJournalToFriend(
        @Body request: RemindJournalRequest
    ): Observable<Unit>

    @GET("api/v3/migeratedAppInfo")
    suspend fun get3_0WelcomrInfo(): WelcomeInfo3_0

    @GET("/api/v1/user/summary/popup")
    suspend fun getSummaryPopUp(): SummaryPopUpResponse

    /**
     * The user-id header is non-null and sent on every call, next to the JSON body.
     */
    @POST("api/v3/user/userLastActivity")
    suspend fun userLastActivity(
        @Header("user-id") userId: String,
        @Body request: UserLastActivityUpdateDto
    ): Unit

    /**
     * Response<Unit> discards the body but keeps the status. The caller must check isSuccessful,
     * because no exception is thrown.
     */
    @POST("/api/v3/activity/updateSeen")
    suspend fun updateSeenStatus(@Body request: UpdateActivityRequest): Response<Unit>

    /**
     * label is required and always present in the query.
     */
    @GET("api/v1/badges/detail")
    fun getBadgeInfo(@Query("label") label: String): Observable<BadgeDetailResponse>

    @GET("api/v1/user/getUserCurrentBadge")
    suspend fun getUserStreakBadge(): Response<Any>

    @POST("api/v3/app/rating")
    suspend fun giveAppRating(@Body request: AppRatingRequest) : Response<Any>

    /**
     * Parses into the same ObChecklistUiData as getMeetNewFriendsChecklist, from a different path.
     * A null date is omitted.
     */
    @GET("/api/v3/onboarding/obChecklist")
    suspend fun getObCheckListDetails(@Query("date") date: String?): ObChecklistUiData

    @GET("/api/v3/onboarding/checklistMeetNewFriends")
    suspend fun getMeetNewFriendsChecklist(@Query("date") date: String?): ObChecklistUiData

    @GET("v1/auth/getPermissions")
    suspend fun getUserPermissions(@Query("user_id") userId: String): UserPermissionResponse

    @POST("/api/v3/onboarding/disableChecklist")
    suspend fun disableObCheckListFlow(): Unit

    /**
     * A typed Response, so body() is a FeedData on success and null on an error status.
     */
    @GET("api/v3/user/journalDetails")
    suspend fun getJournalDetailByDate(
        @Query("date") date: String): Response<FeedData>

    /**
     * Same listeners path as fetchListenersByType, but with no type filter.
     */
    @GET("api/v1/users/listeners")
    suspend fun fetchListenersAndListenings() : Response<Any>

    @GET("api/v1/users/listeners")
    suspend fun fetchListenersByType(@Query("type") type: String) : Response<Any>

    /**
     * A PUT with no body, whose reply is discarded.
     */
    @PUT("api/v3/onboarding/updateInviteObChecklist")
    suspend fun updateInviteViaProfileLink() : Unit

    /**
     * Calling getOnboardingConstant() resolves to this no-header overload, because Kotlin prefers
     * a candidate that needs no default arguments.
     */
    @GET("api/v3/onboarding/onboardingConstants")
    suspend fun getOnboardingConstant(): ObConstantResponse

    /**
     * Reached only when apiCache is passed explicitly, as in getOnboardingConstant(apiCache =
     * true). The plain no-argument call goes to the overload above.
     */
    @GET("api/v3/onboarding/onboardingConstants")
    suspend fun getOnboardingConstant(@Header("APICache") apiCache: Boolean = true): ObConstantResponse

    /**
     * A POST with a RemoveSuggestedUserDto body, whose reply is discarded.
     */
    @POST("api/v3/user/followSuggestions/cross")
    suspend fun removeSuggestedUser(@Body request: RemoveSuggestedUserDto) : Unit

    /**
     * Both id and type are nullable, and each null is left out of the query.
     */
    @GET("api/v2/conversation/pack/infoById")
    suspend fun conversationInfoById(
        @Query("id") id: String?,
        @Query("type") type: String?
    ): Response<Any>
}
