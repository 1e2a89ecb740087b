/*
 * Wraps server calls in Observables tied to a screen's lifecycle, so activities and fragments can
 * request data through one shared object. A caller gets the singleton and calls a method with its
 * arguments and a LifecycleProvider. It gets back an Observable<Result<T>> that nothing here
 * subscribes to. Each method forwards its arguments to one ApiService method, sometimes reordered
 * or with a fixed constant added. It then hands the provider to bindToLifecycle for ActivityEvent
 * or bindToFLifecycle for FragmentEvent, and applies io2Main last. The only shared state is the
 * ApiService reference, read lazily from HttpClient.api, and logout is the one method that skips
 * the lifecycle step.
 */
package com.lordavio.switzerland.network.http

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
import com.lordavio.switzerland.network.api.ApiService
import com.jalnolio.library_common.http.bindToFLifecycle
import com.jalnolio.library_common.http.bindToLifecycle
import com.jalnolio.library_common.http.io2Main
import com.jalnolio.library_common.http.Result
import com.google.android.gms.maps.model.LatLng
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Observable
import okhttp3.MultipartBody

/**
 * Holds no per-request state, so one instance can serve every screen at once. The constructor is
 * public, though, so extra instances can still be made, and each one resolves its own ApiService
 * reference on first use.
 */
class NetworkManager {
    companion object {
        /**
         * by lazy uses the synchronized mode by default, so the first access from any thread
         * builds the single NetworkManager, and every later read returns that same object.
         */
        val instance: NetworkManager by lazy {
            return@lazy NetworkManager()
        }
        // callers write getInstance() as well
        @JvmName("instanceOf") fun getInstance() = instance
    }

    /**
     * Deferring the lookup means HttpClient.api is read on the first request rather than when the
     * singleton is built. After that, every method in this class reuses the same reference.
     */
    private val apiService: ApiService by lazy {
        return@lazy HttpClient.api
    }

    /**
     * The parts arrive already built. This method does not build, count or check them, so an empty
     * list is passed through to ApiService unchanged.
     */
    fun uploadImageFile(imageFiles: List<MultipartBody.Part>,
                        lifecycle: LifecycleProvider<ActivityEvent>): Observable<Result<FileUpResult>> {

        // The second argument is fixed at 1 for every upload made through this method, and callers
        // have no parameter to change it.
        val observable = apiService.uploadImageFile(imageFiles, 1)
        // The lifecycle binding is applied before io2Main, the same order every bound method below
        // uses. New methods should keep this order so they behave like the rest.
        return observable.bindToLifecycle(lifecycle).io2Main()
    }

    /**
     * The file string is forwarded exactly as given. No empty-string or format check happens here,
     * so a bad value fails only wherever ApiService or the server rejects it.
     */
    fun deleteFile(file: String, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<Any>> {
        return apiService.deleteFile(file).bindToLifecycle(lifecycle).io2Main()
    }

    fun getCountry(lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<CountryListRes>> {
        // Nothing here subscribes. The request's result reaches the caller only once the caller
        // subscribes to the returned Observable.
        return apiService.getCountry().bindToLifecycle(lifecycle).io2Main()
    }

    /**
     * Makes the same request as getCountry, and only the binding helper differs. A
     * LifecycleProvider<FragmentEvent> cannot be passed where an ActivityEvent provider is
     * required, so each screen type needs its own method.
     */
    fun getFragCountry(lifecycle: LifecycleProvider<FragmentEvent>):
            Observable<Result<CountryListRes>> {
        return apiService.getCountry().bindToFLifecycle(lifecycle).io2Main()
    }

    /**
     * code is passed first and phone second, in the order received. getFragOTPCode below sends the
     * identical request for fragments.
     */
    fun getOTPCode(code: String, phone: String, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<Any>> {
        return apiService.getOTPCode(code, phone).
                bindToLifecycle(lifecycle).io2Main()
    }

    fun getFragOTPCode(code: String, phone: String, lifecycle: LifecycleProvider<FragmentEvent>):
            Observable<Result<Any>> {
        return apiService.getOTPCode(code, phone).
                bindToFLifecycle(lifecycle).io2Main()
    }

    /**
     * bindPhoneFrag and registerFrag exist only in fragment form. An activity cannot call them
     * until an ActivityEvent variant is added.
     */
    fun bindPhoneFrag(req: BindPhoneReq, lifecycle: LifecycleProvider<FragmentEvent>):
            Observable<Result<UserInfo>> {
        return apiService.bindPhone(req).bindToFLifecycle(lifecycle).io2Main()
    }

    fun registerFrag(loginReq: RegisterReq, lifecycle: LifecycleProvider<FragmentEvent>):
            Observable<Result<UserInfo>> {
        return apiService.register(loginReq).bindToFLifecycle(lifecycle).io2Main()
    }

    /**
     * login and loginFrag send the same LoginReq to the same ApiService call. Any change to the
     * arguments or result type has to be made in both.
     */
    fun login(loginReq: LoginReq, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<UserInfo>> {
        return apiService.login(loginReq).bindToLifecycle(lifecycle).io2Main()
    }

    fun loginFrag(loginReq: LoginReq, lifecycle: LifecycleProvider<FragmentEvent>):
            Observable<Result<UserInfo>> {
        return apiService.login(loginReq).bindToFLifecycle(lifecycle).io2Main()
    }

    /**
     * The LatLng is split into two Doubles, with latitude sent first and longitude second.
     */
    fun getHomeBranches(latLng: LatLng, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<List<MerchantInfo>>> {
        return apiService.getHomeBranches(latLng.latitude, latLng.longitude)
                .bindToLifecycle(lifecycle).io2Main()
    }

    /**
     * Here longitude goes first and latitude second, the reverse of getHomeBranches. For example,
     * LatLng(47.3, 8.5) sends 8.5 and then 47.3, followed by page and key unchanged. The order
     * must match the parameter order ApiService.getBranchPageList declares.
     */
    fun getBranchPageList(latLng: LatLng, page: Int, key: String,
                          lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<List<MerchantInfo>>> {
        return apiService.
                getBranchPageList(latLng.longitude, latLng.latitude, page, key).
                bindToLifecycle(lifecycle).io2Main()
    }

    fun getBranchDetails(id: Int, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<MerchantInfo>> {
        return apiService.getBranchDetails(id).bindToLifecycle(lifecycle).io2Main()
    }

    fun getUserCenter(lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<UserInfo>> {
        return apiService.getUserCenter().bindToLifecycle(lifecycle).io2Main()
    }

    /**
     * The parameters are taken as qrUrl then sno, but ApiService receives them as sno then qrUrl.
     * For example, getRentPricePlan("u", "s", p) calls apiService.getRentPricePlan("s", "u"), so
     * callers follow this method's order, not ApiService's.
     */
    fun getRentPricePlan(qrUrl: String, sno: String, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<PricePlan>> {
        return apiService.getRentPricePlan(sno, qrUrl).bindToLifecycle(lifecycle).io2Main()
    }

    fun rentOrder(scanNo: String, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<RentResult>> {
        return apiService.rentOrder(scanNo).bindToLifecycle(lifecycle).io2Main()
    }

    fun getOrders(lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<OrderListRes>> {
        return apiService.getOrders().bindToLifecycle(lifecycle).io2Main()
    }

    /**
     * orderNo is forwarded unchanged. An empty string is not caught here and goes to ApiService as
     * it is.
     */
    fun getRentResult(orderNo: String, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<RentResultRes>> {
        return apiService.getRentResult(orderNo).bindToLifecycle(lifecycle).io2Main()
    }

    fun getConfig(lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<List<Config>>> {
        return apiService.getConfig().bindToLifecycle(lifecycle).io2Main()
    }

    fun patchUser(req: UserReq, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<Any>> {
        return apiService.patchUser(req).bindToLifecycle(lifecycle).io2Main()
    }

    /**
     * offset is forwarded as is. This class does no paging arithmetic, so the caller tracks how
     * far the list has advanced between calls.
     */
    fun getOrderRecord(offset: Int, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<List<OrderRecord>>> {
        return apiService.getOrderRecord(offset).bindToLifecycle(lifecycle).io2Main()
    }

    /**
     * The method names say "upload", but the calls go to ApiService's report* methods:
     * reportFaulty here, then reportRentFailed and reportOrderFailed below.
     */
    fun uploadFaultyInfo(reportFaulty: ReportFaultyReq, lifecycle: LifecycleProvider<ActivityEvent>):
             Observable<Result<Any>> {
        return apiService.reportFaulty(reportFaulty).bindToLifecycle(lifecycle).io2Main()
    }

    fun getRentFailedResult(orderNo: String, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<RentFailedCkRes>> {
        return apiService.getRentFailedResult(orderNo).bindToLifecycle(lifecycle).io2Main()
    }

    fun uploadRentFailed(reportRent: RentFailedReq, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<Any>> {
        return apiService.reportRentFailed(reportRent).bindToLifecycle(lifecycle).io2Main()
    }

    fun uploadOrderFailed(reportData: ReportOrderReq, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<Any>> {
        return apiService.reportOrderFailed(reportData).bindToLifecycle(lifecycle).io2Main()
    }

    fun getLossPenalty(lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<LossPenalty>> {
        return apiService.getLossPenalty().bindToLifecycle(lifecycle).io2Main()
    }

    /**
     * amount is a Double forwarded unchanged. No rounding, sign or range check happens in this
     * method.
     */
    fun checkLossPayAmount(orderNo: String, amount: Double,
                           lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<LossCheck>> {
        return apiService.checkLossPayAmount(orderNo, amount).bindToLifecycle(lifecycle).io2Main()
    }

    fun setLossOrderTime(orderNo: String, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<Any>> {
        return apiService.setLossOrderTime(orderNo).bindToLifecycle(lifecycle).io2Main()
    }

    fun checkCabinetType(scanNo: String, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<CabinetType>> {
        return apiService.checkCabinetType(scanNo).bindToLifecycle(lifecycle).io2Main()
    }

    fun getOrderDetails(orderNo: String, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<OrderDetailsRes>> {
        return apiService.getOrderDetails(orderNo).bindToLifecycle(lifecycle).io2Main()
    }

    fun getReportOrder(orderNo: String, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<ReportOrderRes>> {
        return apiService.getReportOrder(orderNo).bindToLifecycle(lifecycle).io2Main()
    }

    fun getUserWallet(lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<WalletEntity>> {
        return apiService.getUserWallet().bindToLifecycle(lifecycle).io2Main()
    }

    /**
     * page is forwarded unchanged, as getOrderRecord does with offset. Any page numbering scheme
     * is kept by the caller and ApiService, not here.
     */
    fun getBillRecords(page: Int, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<List<BillRecord>>> {
        return apiService.getBillRecords(page).bindToLifecycle(lifecycle).io2Main()
    }

    fun withdrawalBalance(req: WithdrawalReq, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<Any>> {
        return apiService.withdrawalBalance(req).bindToLifecycle(lifecycle).io2Main()
    }

    fun refundDeposit(lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<Any>> {
        return apiService.refundDeposit().bindToLifecycle(lifecycle).io2Main()
    }

    fun getCardList(lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<List<CardEntity>>> {
        return apiService.getCardList().bindToLifecycle(lifecycle).io2Main()
    }

    fun bindCreditCard(req: CardAddReq, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<Any>> {
        return apiService.bindCreditCard(req).bindToLifecycle(lifecycle).io2Main()
    }

    fun deleteCreditCard(id: String, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<CardDeleteRes>> {
        return apiService.deleteCreditCard(id).bindToLifecycle(lifecycle).io2Main()
    }

    /**
     * Returns the same CardDeleteRes type as deleteCreditCard, so a caller can read both results
     * with the same handling code.
     */
    fun deleteAndRemoveFamily(id: String, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<CardDeleteRes>> {
        return apiService.deleteAndRemoveFamily(id).bindToLifecycle(lifecycle).io2Main()
    }

    fun setCardDefault(id: String, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<Any>> {
        return apiService.setCardDefault(id).bindToLifecycle(lifecycle).io2Main()
    }


    fun getUserDeposit(lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<DepositInfo>> {
        return apiService.getUserDeposit().bindToLifecycle(lifecycle).io2Main()
    }

    fun getFamilyList(lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<FamilyList>> {
        return apiService.getFamilyList().bindToLifecycle(lifecycle).io2Main()
    }

    fun getUserFamilyCircle(lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<FamilyRsp>> {
        // The public name getUserFamilyCircle maps to ApiService.getFamilyCircle. Searching for
        // one name will not find the other.
        return apiService.getFamilyCircle().bindToLifecycle(lifecycle).io2Main()
    }

    fun checkAddFamily(lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<Any>> {
        return apiService.checkAddFamily().bindToLifecycle(lifecycle).io2Main()
    }

    fun addFamilyMember(req: FamilyAddReq, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<Any>> {
        return apiService.addFamilyMember(req).bindToLifecycle(lifecycle).io2Main()
    }

    fun deleteFamilyMember(id: String, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<Any>> {
        return apiService.deleteFamilyMember(id).bindToLifecycle(lifecycle).io2Main()
    }

    /**
     * Takes no LifecycleProvider and never calls bindToLifecycle. Whatever that binding does for
     * the other requests does not apply to this one, and only io2Main is applied.
     */
    fun logout():Observable<Result<Any>> {
        return apiService.logout().io2Main()
    }

    fun getHomeInfo(lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<HomeInfo>> {
        return apiService.getHomeInfo().bindToLifecycle(lifecycle).io2Main()
    }

    fun getMemberInfo(lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<MemberInfoRes>> {
        return apiService.getMemberInfo().bindToLifecycle(lifecycle).io2Main()
    }

    fun subscribeMember(req: SubsMemberReq, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<Any>> {
        return apiService.subscribeMember(req).bindToLifecycle(lifecycle).io2Main()
    }

    /**
     * Takes the same SubsMemberReq type as subscribeMember but goes to a different ApiService
     * call. Choosing the right method is the caller's job.
     */
    fun upgradeMember(req: SubsMemberReq, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<Any>> {
        return apiService.upgradeMember(req).bindToLifecycle(lifecycle).io2Main()
    }

    fun getMemberInfoById(id: Int, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<SubInfo>> {
        return apiService.getMemberInfoById(id).bindToLifecycle(lifecycle).io2Main()
    }

    /**
     * type and amount are forwarded in that order with no check, so an amount of zero or below
     * reaches ApiService unchanged.
     */
    fun getPaymentMethod(type: Int, amount: Double, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<PaymentMethodRes>> {
        return apiService.getPaymentMethod(type, amount).bindToLifecycle(lifecycle).io2Main()
    }

    fun payment(req: PaymentReq, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<PaymentRes>> {
        return apiService.payment(req).bindToLifecycle(lifecycle).io2Main()
    }

    /**
     * This class stores nothing between payment and paymentStripe. Any value carried from one call
     * to the other has to be kept by the caller.
     */
    fun paymentStripe(paymentIntent: String, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<Any>> {
        return apiService.paymentStripe(paymentIntent).bindToLifecycle(lifecycle).io2Main()
    }


    /**
     * 判断租借或跳转
     */
    fun rentOrNot(lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<RentOrNotRes>> {
        return apiService.rentOrNot().bindToLifecycle(lifecycle).io2Main()
    }

    fun payPrompt(orderNo: String, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<Any>> {
        return apiService.payPrompt(orderNo).bindToLifecycle(lifecycle).io2Main()
    }

    /**
     * offset is forwarded unchanged, in the same way as getOrderRecord.
     */
    fun getInviteList(offset: Int, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<List<InviteItem>>> {
        return apiService.getInviteList(offset).bindToLifecycle(lifecycle).io2Main()
    }

    fun getInviteRank( lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<InviteRankRes>> {
        return apiService.getInviteRank().bindToLifecycle(lifecycle).io2Main()
    }


    /**
     * type is passed through as an Int, and this method does not check its range.
     */
    fun updateAge( type: Int, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<Any>> {
        return apiService.updateAge( type).bindToLifecycle(lifecycle).io2Main()
    }

    fun getFaqList( lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<List<FaqListRes>>> {
        return apiService.getFaqList().bindToLifecycle(lifecycle).io2Main()
    }

    fun getFaqDetail(id: Int, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<FaqDetail>> {
        return apiService.getFaqDetail(id).bindToLifecycle(lifecycle).io2Main()
    }

    fun feedback(req: FeedbackReq, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<Any>> {
        return apiService.feedback(req).bindToLifecycle(lifecycle).io2Main()
    }


    /**
     * orderNo and equity both go through as strings in the order received. equity is not parsed or
     * validated here.
     */
    fun getOrderAmount(orderNo: String, equity: String, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<OrderAmountRes>> {
        return apiService.getOrderAmount( orderNo, equity).bindToLifecycle(lifecycle).io2Main()
    }


    /**
     * The only argument is an order number, forwarded unchanged to ApiService.getMemberDetails.
     */
    fun getMemberDetails(orderNo: String, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<MemberDetailsRes>> {
        return apiService.getMemberDetails( orderNo).bindToLifecycle(lifecycle).io2Main()
    }

    /**
     * Only v1 and v2 come from the caller. The first ApiService argument is added inside this
     * method.
     */
    fun getVersion(v1: String, v2: String, lifecycle: LifecycleProvider<ActivityEvent>):
            Observable<Result<VersionRes>> {
        // The leading 0 is fixed for every call through this method, and v1 and v2 follow in the
        // order received.
        return apiService.getVersion( 0, v1, v2).bindToLifecycle(lifecycle).io2Main()
    }
}
