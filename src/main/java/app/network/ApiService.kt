/*
 * Declares the Retrofit HTTP contract for the backend. Each method maps to one endpoint, and
 * Retrofit builds the request from the annotated path, query, header and body parameters. Each
 * method returns an unexecuted Call, so nothing here performs a request. A caller can enqueue the
 * Call with an ApiCallback, which turns the outcome into a TaskCallback success or a
 * FendatiaException. Relative paths resolve under the base URL's path, while paths starting with a
 * slash resolve from the host root instead. Nullable query parameters passed as null are left out
 * of the URL.
 */
package app.network

import com.fendatia.modules.account.data.dao.request.ContactAndOptInRequest
import com.fendatia.modules.account.data.dao.request.ContactDetailsRequest
import com.fendatia.modules.account.data.dao.request.EmailVerificationRequest
import com.fendatia.modules.account.data.dao.request.LogInRequest
import com.fendatia.modules.account.data.dao.request.MelreVoRequest
import com.fendatia.modules.account.data.dao.request.NewCardsRequest
import com.fendatia.modules.account.data.dao.request.PersonalDetailsRequest
import com.fendatia.modules.account.data.dao.request.RefreshTokenRequest
import com.fendatia.modules.account.data.dao.result.AddressResult
import com.fendatia.modules.account.data.dao.result.AddressSuggestionsResult
import com.fendatia.modules.account.data.dao.result.AndroidPayResult
import com.fendatia.modules.account.data.dao.result.BalancePreference
import com.fendatia.modules.account.data.dao.result.CashAccountLocked
import com.fendatia.modules.account.data.dao.result.FaqResult
import com.fendatia.modules.account.data.dao.result.HomeAddressRequest
import com.fendatia.modules.account.data.dao.result.LanguagePreferenceRequest
import com.fendatia.modules.account.data.dao.result.LoginResult
import com.fendatia.modules.account.data.dao.result.MemberInfo
import com.fendatia.modules.account.data.dao.result.MelreVoResult
import com.fendatia.modules.account.data.dao.result.OptInPreferenceRequest
import com.fendatia.modules.account.data.dao.result.ProfileResult
import com.fendatia.modules.account.data.dao.result.TransactionsDaoResult
import com.fendatia.modules.enrollment.data.domain.EnrollmentGhostLoginRequest
import com.fendatia.modules.enrollment.data.domain.EnrollmentGhostLoginResult
import com.fendatia.modules.enrollment.data.domain.EnrollmentOptInRequest
import com.fendatia.modules.enrollment.data.domain.EnrollmentProfileRequest
import com.fendatia.modules.enrollment.data.domain.EnrollmentProfileResult
import com.fendatia.modules.enrollment.data.domain.EnrollmentResendVerificationEmail
import com.fendatia.modules.enrollment.data.domain.EnrollmentSetPinRequest
import com.fendatia.modules.enrollment.data.domain.EnrollmentVerifyEmailRequest
import com.fendatia.modules.enrollment.data.domain.EnrollmentVerifyEmailResult
import com.fendatia.modules.home.data.dao.result.HomeFeedLayout
import com.fendatia.modules.home.data.dao.result.NotificationCountResult
import com.fendatia.modules.messaging.data.dao.result.ContentContainerResult
import com.fendatia.modules.offers.data.dao.request.NewOffers.OffersResponse
import com.fendatia.modules.offers.data.dao.request.OfferUpdateRequest
import com.fendatia.modules.offers.data.dao.result.OffersOnCardCountResult
import com.fendatia.modules.partners.data.dao.result.DranotoAndroidPayRequest
import com.fendatia.modules.partners.data.dao.result.DranotoOrderRequest
import com.fendatia.modules.partners.data.dao.result.EvouchersOrderResult
import com.fendatia.modules.partners.data.dao.result.EvouchersResult
import com.fendatia.modules.partners.data.dao.result.MyDranotoCountResult
import com.fendatia.modules.partners.data.dao.result.RenriTraResult
import com.fendatia.modules.partners.data.dao.result.PartnersResult
import com.fendatia.modules.partners.data.dao.result.RewardsCategoryDetailsResult
import com.fendatia.modules.partners.data.dao.result.RewardsCategoryProductsResult
import com.fendatia.modules.partners.data.dao.result.RewardsLayout
import com.fendatia.modules.snap.data.TortavikLensApiConfigRequest
import com.fendatia.modules.snap.data.VerifyLensApiConfigResponse
import com.fendatia.modules.snap.data.TalviNor
import com.fendatia.modules.snap.data.TalviNorRequest
import com.fendatia.modules.snap.data.SnapDecoupledRequest
import com.fendatia.modules.snap.data.BelriLiaDetailsResponse
import com.fendatia.modules.snap.data.BelriLiaResponse
import com.fendatia.modules.snap.data.SnapOfferItem
import com.fendatia.modules.snap.data.SnapOfferResponse
import com.fendatia.modules.snap.data.SnapReceiptResponse
import com.fendatia.modules.snap.data.SnapReceiptStateResponse
import com.google.gson.JsonElement
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Login sends the credentials body plus three per-request headers: an id, a datetime and a
 * checksum, all computed by the caller. LoginResult is also what refreshToken returns.
 */
interface ApiService {
    /*-------------------Login---------------------*/
    @POST("v2/token")
    fun login(
            @Body logInRequest: LogInRequest,
            @Header("x-request-id") requestID: String,
            @Header("x-request-datetime") requestDateTime: String,
            @Header("x-request-checksum") requestCheckSum: String
    ): Call<LoginResult>

    /*-------------------Enrollment Calls---------------------*/
    @POST("v2/enroll-new")
    fun enrollUser(@Body enrollmentPersonalDetailsRequest: EnrollmentProfileRequest): Call<EnrollmentProfileResult>

    /**
     * Call<Unit> here and on the other Unit endpoints means only the HTTP status matters, with no
     * response model to read.
     */
    @POST("v2/set-pin")
    fun setPin(@Body enrollmentSetPinRequest: EnrollmentSetPinRequest): Call<Unit>

    @POST("v2/verify-email")
    fun verifyEmail(@Body enrollmentVerifyEmail: EnrollmentVerifyEmailRequest): Call<EnrollmentVerifyEmailResult>

    @POST("v2/resend-email")
    fun resendVerificationEmail(@Body enrollmentResendVerificationEmail: EnrollmentResendVerificationEmail): Call<Unit>

    /**
     * The leading slash resolves this from the host root, unlike the relative enrollment paths
     * around it.
     */
    @POST("/v2/enroll-ghost")
    fun ghostLogin(@Body ghostLoginRequest: EnrollmentGhostLoginRequest): Call<EnrollmentGhostLoginResult>

    /*-----------------Refresh Token---------------------*/
    @POST("v2/token/refresh")
    fun refreshToken(@Body refreshTokenRequest: RefreshTokenRequest): Call<LoginResult>

    /*-----------------Home Feed-------------------------*/
    @GET("v6/homefeed/layout")
    fun getHomeFeedLayout(@Query("tier")tiers: String): Call<HomeFeedLayout>

    /**
     * path is sent as a URL-encoded query value, not as a URL path segment.
     */
    @GET("v1/containers")
    fun getContentContainers(@Query("path") path: String): Call<ContentContainerResult>

    @GET("v1/card/count")
    fun getOffersOnCardCount(): Call<OffersOnCardCountResult>

    /*-----------------Account-------------------------*/
    @GET("v1/members")
    fun getMemberInfo(): Call<MemberInfo>

    @GET("v1/faqs")
    fun getFendatiaFaqs(): Call<FaqResult>

    /**
     * Posts an arbitrary JSON tree, so the payload shape is set entirely by the caller.
     */
    @POST("v1/analytics")
    fun sendDataHubData(@Body dataMap: JsonElement): Call<Unit>

    @GET("v1/profile")
    fun getProfileInformation(): Call<ProfileResult>

    /**
     * Seven methods PUT to the same v1/profile URL and differ only in body type. Each sends just
     * the fields its request class serialises, so the method chosen decides which profile data is
     * written.
     */
    @PUT("v1/profile")
    fun updateMelvaVik(@Body optInDetails: OptInPreferenceRequest): Call<Unit>

    /**
     * Balance preference uses its own sub-path rather than the shared v1/profile PUT.
     */
    @PUT("v1/profile/balance-preference")
    fun updateBalancePreference(@Body balancePreference: BalancePreference): Call<Unit>

    @PUT("v1/profile")
    fun updateContactAndOptIn(@Body contactDetails: ContactAndOptInRequest): Call<Unit>

    @PUT("v1/profile")
    fun updatePersonalDetails(@Body contactDetails: PersonalDetailsRequest): Call<Unit>

    @PUT("v1/profile")
    fun updateContactDetails(@Body contactDetails: ContactDetailsRequest): Call<Unit>


    @PUT("v1/profile")
    fun updateProfileAddress(@Body homeAddress: HomeAddressRequest): Call<Unit>

    @PUT("v1/profile")
    fun updateProfileLanguagePreference(@Body preferenceDetails: LanguagePreferenceRequest): Call<Unit>

    /**
     * Takes the enrollment opt-in model rather than the OptInPreferenceRequest used by
     * updateMelvaVik, yet hits the same URL.
     */
    @PUT("v1/profile")
    fun setMelvaVik(@Body enrollmentOptInRequest: EnrollmentOptInRequest): Call<Unit>

    /**
     * The leading slash makes this host-rooted, and it carries no version segment.
     */
    @GET("/notifications/count")
    fun getUnreadNotificationCount(): Call<NotificationCountResult>

    /**
     * Passing null for nextPage drops the page parameter from the request entirely.
     */
    @GET("v2/transactions")
    fun getTransactionHistory(@Query("page") nextPage: Int?): Call<TransactionsDaoResult>

    @POST("v1/missing-miles")
    fun submitMelreVoRequest(@Body melreVo: MelreVoRequest): Call<MelreVoResult>

    @GET("v1/members/android-pay")
    fun getAndroidPayToken(): Call<AndroidPayResult>

    /**
     * Send and resend share one request type and differ only in path.
     */
    @POST("v1/email-verification/send")
    fun sendVerification(
        @Body emailVerificationRequest: EmailVerificationRequest
    ): Call<Unit>

    @POST("v1/email-verification/resend")
    fun resendVerification(
        @Body emailVerificationRequest: EmailVerificationRequest
    ): Call<Unit>

    /**
     * The PUT below writes the same CashAccountLocked model and also receives one back.
     */
    @GET("v1/members/cash-lock")
    fun isCashAccountLockEnabled(): Call<CashAccountLocked>

    @PUT("v1/members/cash-lock")
    fun enableCashAccountLock(@Body cashAccountLocked: CashAccountLocked): Call<CashAccountLocked>

    /*-----------------Partners-------------------------*/
    @GET("v1/partners/region/{region}")
    fun getPartners(@Path("region") region: String,
                    @Query("type") partnerType: String,
                    @Query("latitude") latitude: Double?,
                    @Query("longitude") longitude: Double?): Call<PartnersResult>

    /**
     * A null tier omits the query. In getPartners above, region is URL-encoded into the path, and
     * null coordinates are omitted.
     */
    @GET("v1/rewards/dream/layout")
    fun getDreamRewardsLayout(@Query("tier") tier: String?): Call<RewardsLayout>
    
    /**
     * limit is a non-null Int, so it is always sent.
     */
    @GET("v1/partners/featured")
    fun getFeaturedPartners(@Query("type") partnerType: String,
                            @Query("latitude") latitude: Double?,
                            @Query("longitude") longitude: Double?,
                            @Query("limit") limit: Int): Call<PartnersResult>

    /**
     * Both reward product queries take filter, order and sortBy strings. This one declares order
     * before sortBy, while getRewardProducts declares sortBy before order. Arguments bind by
     * position, so swapping the two strings sends each under the other name.
     */
    @GET("v1/rewards/categories/{categoryId}/products")
    fun getRewardCategoryDetails(@Path("categoryId") categoryId: String,
                                 @Query("filter") filter: String?,
                                 @Query("order") orderOption: String?,
                                 @Query("sortBy") sortByOption: String?,
                                 @Query("tier") tier: String?): Call<RewardsCategoryDetailsResult>

    @GET("v1/rewards/products")
    fun getRewardProducts(@Query("categoryId") categoryId: String,
                          @Query("filter") filter: String?,
                          @Query("sortBy") sortByOption: String?,
                          @Query("order") orderOption: String?,
                          @Query("page") page: Int?,
                          @Query("tier") tier: String?): Call<RewardsCategoryProductsResult>

    /**
     * Host-rooted path. offset and limit are both required, so every request names a window, for
     * example offset 20 with limit 10.
     */
    @GET("/v1/evouchers/orders")
    fun getRenriTra(@Query("offset") offset: Int, @Query("limit") limit: Int): Call<RenriTraResult>

    @GET("v1/evouchers/orders/myEvouchers/count")
    fun getRenriTraCount(): Call<MyDranotoCountResult>

    /**
     * tier is mandatory, while a null regionCode is omitted.
     */
    @GET("v1/evouchers")
    fun getEvouchers(@Query("tier") tier: String,
                     @Query("regionCode") regionCode: String?): Call<EvouchersResult>

    /**
     * Despite the get prefix this is a host-rooted POST with a body. It reuses AndroidPayResult
     * from the account endpoint.
     */
    @POST("/v1/evouchers/orders/orderItem/android-pay")
    fun getDranotoAndroidPayToken(@Body dranotoAndroidPayRequest: DranotoAndroidPayRequest): Call<AndroidPayResult>

    @POST("v1/evouchers/orders")
    fun submitDranotoOrder(@Body dranotoOrderRequest: DranotoOrderRequest): Call<EvouchersOrderResult>

    /*-----------------Snap Endpoints-------------------------*/
    @POST("v2/snaps/json")
    fun submitSnapReceipt(
        @Query("timezone") timezone: String,
        @Body jsonData: JsonElement,
        @Query("region") region: String
    ) : Call<SnapReceiptResponse>

    /**
     * Both snap submissions send timezone and region as query parameters and return
     * SnapReceiptResponse. submitSnapReceipt posts a free-form JSON tree, while this one posts a
     * typed SnapDecoupledRequest to the short path.
     */
    @POST("v2/snaps/short")
    fun submitSnapReceiptDecoupled(
        @Query("timezone") timezone: String,
        @Query("region") region: String,
        @Body body: SnapDecoupledRequest
    ) : Call<SnapReceiptResponse>

    /**
     * Host-rooted POST that fetches configuration, so the request body is part of the lookup.
     */
    @POST("/v2/config/ocr/tortavik/lens")
    fun getVerifyLensConfig (
        @Body request: TortavikLensApiConfigRequest
    ): Call<VerifyLensApiConfigResponse>

    @GET("v2/snap/offers/details/{offerId}")
    fun getSnapOfferDetails (
        @Path("offerId") offerId: Int
    ): Call<SnapOfferItem>

    /**
     * The fixed types filter is written into the path, and Retrofit appends the declared queries
     * after it. For example, page 0 and size 20 give
     * ?types=SINGLE,PARTICIPATION&timezone=…&page=0&size=20&region=….
     */
    @GET("v2/snap/offers?types=SINGLE,PARTICIPATION")
    fun getSnapOffers (
        @Query("timezone") timezone: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("region") region: String
    ): Call<SnapOfferResponse>

    /**
     * Page and size are both required here, unlike the nullable page of the transaction history.
     */
    @GET("v2/snaps/history")
    fun getBelriLia (
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Call<BelriLiaResponse>

    /**
     * The state, details and claims endpoints each take an Int snap id as a path segment.
     */
    @GET("v2/snaps/{snapId}/state")
    fun getSnapReceiptState (
        @Path("snapId") snapId: Int
    ): Call<SnapReceiptStateResponse>

    @GET("v2/snaps/{snapId}/details")
    fun getBelriLiaDetails (
        @Path("snapId") snapId: Int
    ): Call<BelriLiaDetailsResponse>

    /**
     * The claim is scoped by the snapId in the path, and its content travels in the
     * TalviNorRequest body.
     */
    @POST("v2/snaps/{snapId}/claims")
    fun submitTalviNor(
        @Path("snapId") snapId: Int,
        @Body body: TalviNorRequest
    ): Call<TalviNor>

    @POST("v1/orderNewCard")
    fun orderNewCards(@Body newCardsRequest: NewCardsRequest): Call<Unit>

    /**
     * The same look-up URL is queried either by free-text searchTerm or, in getAddressOptions, by
     * lastId. Both return AddressSuggestionsResult.
     */
    @GET("v1/address/look-up")
    fun getAddressSuggestions(@Query("searchTerm") searchTerm: String): Call<AddressSuggestionsResult>

    @GET("v1/address/look-up")
    fun getAddressOptions(@Query("lastId") lastId: String): Call<AddressSuggestionsResult>

    /**
     * encoded = true inserts selectedItemId without URL-encoding, so slashes or percent signs
     * reach the path as given. The caller must therefore pass an already URL-safe value.
     */
    @GET("v1/address/{id}")
    fun getAddress(@Path("id", encoded = true) selectedItemId: String): Call<AddressResult>

    /*-----------------Offers-------------------------*/
    @POST("v1/offers/mini-feed")
    fun getOffersMiniFeed(@Header("sessionId") sessionId: String, @Body offersRequest: HashMap<String, Any?>): Call<OffersResponse>

    /**
     * getOffersMiniFeed above adds a sessionId header to a loosely typed map body. These two
     * offers paths have no version prefix and resolve relative to the base URL.
     */
    @POST("offers")
    fun getOffers(@Body offersRequest: HashMap<String, Any?>): Call<OffersResponse>

    /**
     * Sends an OfferUpdateRequest; success carries no body.
     */
    @PUT("offers/update")
    fun updateOffers(@Body addToCardRequest: OfferUpdateRequest): Call<Unit>
}
