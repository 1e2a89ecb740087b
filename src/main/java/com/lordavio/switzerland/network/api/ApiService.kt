/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation: it fills each {placeholder} from the matching @Path argument, appends @Query
 * arguments to the URL and serializes @Body objects with the converter configured on the Retrofit
 * instance. Every method returns an RxJava Observable of a Result wrapper around the response
 * type, so a request is only sent once a caller subscribes. The interface holds no state and does
 * not enforce any order between calls.
 */
package com.lordavio.switzerland.network.api

import com.lordavio.switzerland.entities.BillRecord
import com.lordavio.switzerland.entities.BindPhoneReq
import com.lordavio.switzerland.entities.CabinetType
import com.lordavio.switzerland.entities.CardAddReq
import com.lordavio.switzerland.entities.CardDeleteRes
import com.lordavio.switzerland.entities.CardEntity
import com.lordavio.switzerland.entities.Config
import com.lordavio.switzerland.entities.CountryListRes
import com.lordavio.switzerland.entities.DepositInfo
import com.lordavio.switzerland.entities.FamilyAddReq
import com.lordavio.switzerland.entities.FamilyList
import com.lordavio.switzerland.entities.FamilyRsp
import com.lordavio.switzerland.entities.FaqDetail
import com.lordavio.switzerland.entities.FaqListRes
import com.lordavio.switzerland.entities.FeedbackReq
import com.lordavio.switzerland.entities.FileUpResult
import com.lordavio.switzerland.entities.HomeInfo
import com.lordavio.switzerland.entities.InviteItem
import com.lordavio.switzerland.entities.InviteRankRes
import com.lordavio.switzerland.entities.LoginReq
import com.lordavio.switzerland.entities.LossCheck
import com.lordavio.switzerland.entities.LossPenalty
import com.lordavio.switzerland.entities.MemberDetailsRes
import com.lordavio.switzerland.entities.MemberInfoRes
import com.lordavio.switzerland.entities.MerchantInfo
import com.lordavio.switzerland.entities.OrderAmountRes
import com.lordavio.switzerland.entities.OrderDetailsRes
import com.lordavio.switzerland.entities.OrderListRes
import com.lordavio.switzerland.entities.OrderRecord
import com.lordavio.switzerland.entities.PaymentMethodRes
import com.lordavio.switzerland.entities.PaymentReq
import com.lordavio.switzerland.entities.PaymentRes
import com.lordavio.switzerland.entities.PricePlan
import com.lordavio.switzerland.entities.RegisterReq
import com.lordavio.switzerland.entities.RentFailedCkRes
import com.lordavio.switzerland.entities.RentFailedReq
import com.lordavio.switzerland.entities.RentOrNotRes
import com.lordavio.switzerland.entities.RentResult
import com.lordavio.switzerland.entities.RentResultRes
import com.lordavio.switzerland.entities.ReportFaultyReq
import com.lordavio.switzerland.entities.ReportOrderReq
import com.lordavio.switzerland.entities.ReportOrderRes
import com.lordavio.switzerland.entities.SubInfo
import com.lordavio.switzerland.entities.SubsMemberReq
import com.lordavio.switzerland.entities.UserInfo
import com.lordavio.switzerland.entities.UserReq
import com.lordavio.switzerland.entities.VersionRes
import com.lordavio.switzerland.entities.WalletEntity
import com.lordavio.switzerland.entities.WithdrawalReq
import com.jalnolio.library_common.http.Result
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    @GET("api/common/countries")
    fun getCountry(): Observable<Result<CountryListRes>>

    /**
     * The three path arguments become consecutive URL segments in this order, so getVersion(1,
     * "a", "b") requests api/common/version/1/a/b.
     */
    @GET("api/common/version/{state}/{v1}/{v2}")
    fun getVersion(
        @Path("state") state: Int,
        @Path("v1") v1: String,
        @Path("v2") v2: String,
    ): Observable<Result<VersionRes>>

    @GET("api/common/configs")
    fun getConfig(): Observable<Result<List<Config>>>

    /**
     * Longitude comes before latitude here, while getHomeBranches takes lat first. Both are
     * Double, so swapped arguments still compile. All four parameters are non-null, so every query
     * key is always sent.
     */
    @GET("api/app/branches/list")
    fun getBranchPageList(
        @Query("lng") lng: Double,
        @Query("lat") lat: Double,
        @Query("pageNum") pageNum: Int,
        @Query("queryKey") queryKey: String,
    ): Observable<Result<List<MerchantInfo>>>

    @GET("api/app/branches/{id}")
    fun getBranchDetails(
        @Path("id") id: Int
    ): Observable<Result<MerchantInfo>>

    /**
     * A Double path value is turned into text with its string form, so an amount of 5.0 appears in
     * the URL as "5.0", not "5".
     */
    @GET("api/app/orders/lost-check-amount/{orderNo}/{amount}")
    fun checkLossPayAmount(
        @Path("orderNo") orderNo: String,
        @Path("amount") amount: Double
    ): Observable<Result<LossCheck>>

    @GET("api/app/orders/cabinet/{scanNo}")
    fun checkCabinetType(
        @Path("scanNo") scanNo: String
    ): Observable<Result<CabinetType>>

    /**
     * Result<Any> leaves the payload unmapped, so callers can only rely on the wrapper itself. The
     * same holds for every other Result<Any> endpoint below.
     */
    @PUT("api/app/orders/lost/{orderNo}")
    fun setLossOrderTime(
        @Path("orderNo") orderNo: String
    ): Observable<Result<Any>>

    @GET("api/app/orders/penalty-amount")
    fun getLossPenalty(): Observable<Result<LossPenalty>>

    /**
     * Takes latitude first, the reverse of getBranchPageList's parameter order.
     */
    @GET("api/app/branches/home")
    fun getHomeBranches(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double
    ): Observable<Result<List<MerchantInfo>>>

    @PUT("api/app/orders/pay-prompt/{orderNo}")
    fun payPrompt(@Path("orderNo") orderNo: String): Observable<Result<Any>>

    @PUT("api/app/users")
    fun patchUser(@Body userReq: UserReq): Observable<Result<Any>>

    /**
     * The literal segment "ing" sits under the same api/app/orders/ prefix that getOrderDetails
     * fills with an order number.
     */
    @GET("api/app/orders/ing")
    fun getOrders(): Observable<Result<OrderListRes>>

    /**
     * Two path segments select this route, while getOrderDetails uses one. So getOrderAmount("A1",
     * "x") requests api/app/orders/A1/x.
     */
    @GET("api/app/orders/{orderNo}/{equity}")
    fun getOrderAmount(@Path("orderNo") orderNo: String, @Path("equity")equity: String): Observable<Result<OrderAmountRes>>

    @GET("api/app/orders/{orderNo}")
    fun getOrderDetails(@Path("orderNo") orderNo: String): Observable<Result<OrderDetailsRes>>

    @GET("api/app/member/detail/{orderNo}")
    fun getMemberDetails(@Path("orderNo") orderNo: String): Observable<Result<MemberDetailsRes>>

    @GET("api/app/users/is-rent")
    fun rentOrNot(): Observable<Result<RentOrNotRes>>

    @GET("api/common/faq")
    fun getFaqList(): Observable<Result<List<FaqListRes>>>

    @GET("api/common/faq-answer/{id}")
    fun getFaqDetail(@Path("id") id: Int): Observable<Result<FaqDetail>>

    @POST("api/app/users/center-feedback")
    fun feedback(@Body req: FeedbackReq): Observable<Result<Any>>

    @GET("api/app/member/info")
    fun getMemberInfo(): Observable<Result<MemberInfoRes>>

    @GET("api/app/member/{id}")
    fun getMemberInfoById(@Path("id") id: Int): Observable<Result<SubInfo>>

    /**
     * Paging is passed as a path segment here and in getOrderRecord, but as a query parameter in
     * getBranchPageList.
     */
    @GET("api/app/wallet/transaction-Record/{pageNum}")
    fun getBillRecords(@Path("pageNum") pageNum: Int): Observable<Result<List<BillRecord>>>

    @GET("api/app/orders/list/{pageNum}")
    fun getOrderRecord(@Path("pageNum") pageNum: Int): Observable<Result<List<OrderRecord>>>

    @GET("api/app/users/home")
    fun getHomeInfo(): Observable<Result<HomeInfo>>

    /**
     * Takes an offset rather than a page number, and it is placed in the URL path.
     */
    @GET("api/app/users/invites/{offset}")
    fun getInviteList(@Path("offset") offset: Int): Observable<Result<List<InviteItem>>>

    @GET("api/app/users/invite")
    fun getInviteRank(): Observable<Result<InviteRankRes>>

    @GET("api/app/wallet/deposit")
    fun getUserDeposit(): Observable<Result<DepositInfo>>

    @GET("api/app/wallet")
    fun getUserWallet(): Observable<Result<WalletEntity>>

    @GET("api/app/wallet/cards")
    fun getCardList(): Observable<Result<List<CardEntity>>>

    @POST("api/app/wallet/bankcard")
    fun bindCreditCard(@Body req: CardAddReq): Observable<Result<Any>>

    /**
     * The file identifier goes in the query string, where Retrofit URL-encodes it, instead of
     * going in the path.
     */
    @DELETE("api/common/files")
    fun deleteFile(@Query("file") file: String): Observable<Result<Any>>

    @Multipart
    @POST("api/common/files/upload")
    fun uploadImageFile(
        @Part imageFiles: List<MultipartBody.Part>,
        @Query("type") type: Int
    ): Observable<Result<FileUpResult>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, not relative to any
     * path in the base URL. The same applies to rentOrder.
     */
    @PUT("/api/app/users/age/{type}")
    fun updateAge(@Path("type") type: Int): Observable<Result<Any>>

    @GET("api/app/users/center")
    fun getUserCenter(): Observable<Result<UserInfo>>

    /**
     * Both card-deletion endpoints take the card id as a String path segment and return a
     * CardDeleteRes. They differ only in route.
     */
    @DELETE("api/app/wallet/bankcard/{id}")
    fun deleteCreditCard(@Path("id") id: String): Observable<Result<CardDeleteRes>>

    @DELETE("api/app/wallet/bankcard-last/{id}")
    fun deleteAndRemoveFamily(@Path("id") id: String): Observable<Result<CardDeleteRes>>

    @PUT("api/app/wallet/bankcard-default/{id}")
    fun setCardDefault(@Path("id") id: String): Observable<Result<Any>>

    /**
     * Both the code and the phone number are sent as URL-encoded query parameters on a GET
     * request.
     */
    @GET("api/app/login/verification-code")
    fun getOTPCode(@Query("code") code: String, @Query("phone") phone: String): Observable<Result<Any>>

    /**
     * Binding a phone returns the same UserInfo type as login and register.
     */
    @PUT("api/app/users/bind-phone")
    fun bindPhone(@Body req: BindPhoneReq) : Observable<Result<UserInfo>>

    /**
     * The credentials travel in the JSON-style request body produced by the converter, not in the
     * URL.
     */
    @POST("api/app/login")
    fun login(@Body loginReq: LoginReq) : Observable<Result<UserInfo>>

    @POST("api/app/login/register")
    fun register(@Body loginReq: RegisterReq) : Observable<Result<UserInfo>>

    @DELETE("api/app/login/logout")
    fun logout(): Observable<Result<Any>>

    /**
     * Like checkLossPayAmount, the Double amount is written into the path in its string form.
     */
    @GET("api/app/users/paymentMethod/{type}/{amount}")
    fun getPaymentMethod(
        @Path("type") type: Int,
        @Path("amount") amount: Double,
    ): Observable<Result<PaymentMethodRes>>

    @GET("api/app/orders/question/{orderNo}")
    fun getRentFailedResult(@Path("orderNo") orderNo: String): Observable<Result<RentFailedCkRes>>

    /**
     * Starts a rental from a scanned code. getRentResult takes an order number, not the scan
     * number.
     */
    @GET("/api/app/orders/rent/{scanNo}")
    fun rentOrder(@Path("scanNo") scanNo: String): Observable<Result<RentResult>>

    @GET("api/app/orders/rent-result/{orderNo}")
    fun getRentResult(@Path("orderNo") orderNo: String): Observable<Result<RentResultRes>>

    /**
     * The three problem reports post different request types to sibling routes under
     * api/app/orders/question/.
     */
    @POST("api/app/orders/question/damage")
    fun reportFaulty(@Body faultyReq: ReportFaultyReq): Observable<Result<Any>>

    @POST("api/app/orders/question/return-fail")
    fun reportOrderFailed(@Body orderReq: ReportOrderReq): Observable<Result<Any>>

    @POST("api/app/orders/question/rent-fail")
    fun reportRentFailed(@Body rentReq: RentFailedReq): Observable<Result<Any>>

    @GET("api/app/orders/report/{orderNo}")
    fun getReportOrder(@Path("orderNo") orderNo: String): Observable<Result<ReportOrderRes>>

    /**
     * qrUrl is a whole URL passed as a query value, so characters such as '/', '?' and '&' in it
     * are percent-encoded.
     */
    @GET("api/app/orders/billing")
    fun getRentPricePlan(
        @Query("sno") sno: String,
        @Query("qrUrl") qrUrl: String,
    ): Observable<Result<PricePlan>>


    /**
     * Returns a PaymentRes, unlike most write endpoints here, which return Result<Any>.
     */
    @POST("api/app/users/payment")
    fun payment(@Body req: PaymentReq): Observable<Result<PaymentRes>>

    /**
     * A PUT with no body, so the server decides which deposit to refund from the request context
     * alone.
     */
    @PUT("api/app/wallet/refund-deposit")
    fun refundDeposit(): Observable<Result<Any>>

    /**
     * The payment intent identifier is placed in the path, so it is used as a single URL segment.
     */
    @GET("api/app/users/payment-result-stripe/{paymentIntent}")
    fun paymentStripe(@Path("paymentIntent") paymentIntent: String): Observable<Result<Any>>

    @GET("api/app/family-circles/isAdd")
    fun checkAddFamily(): Observable<Result<Any>>

    @GET("api/app/family-circles/detail")
    fun getFamilyCircle(): Observable<Result<FamilyRsp>>

    @GET("api/app/family-circles")
    fun getFamilyList(): Observable<Result<FamilyList>>

    /**
     * Adding a member posts a FamilyAddReq, while deleting one needs only the member id in the
     * path.
     */
    @POST("api/app/family-circles")
    fun addFamilyMember(@Body req: FamilyAddReq): Observable<Result<Any>>

    @DELETE("api/app/family-circles/{id}")
    fun deleteFamilyMember(@Path("id") id: String): Observable<Result<Any>>

    /**
     * subscribeMember and upgradeMember send the same SubsMemberReq body and differ only in route.
     */
    @POST("api/app/member")
    fun subscribeMember(@Body req: SubsMemberReq): Observable<Result<Any>>

    /**
     * The withdrawal details travel only in the request body, and the response payload is not
     * mapped.
     */
    @POST("api/app/wallet/withdrawal")
    fun withdrawalBalance(@Body req: WithdrawalReq): Observable<Result<Any>>

    @POST("api/app/member/upgrade")
    fun upgradeMember(@Body req: SubsMemberReq): Observable<Result<Any>>

}
