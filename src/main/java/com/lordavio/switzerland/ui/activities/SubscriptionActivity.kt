/*
 * Shows either the plans a user can buy or the membership they already hold, driven by events from
 * SubscriptionViewModel. initData sets up the pager and first asks for an age when the user's type
 * is not yet positive, loading member info only after that choice is saved. The memberEvent
 * observer fills the plan pager for non-members or the current-plan card for members, and both
 * routes go through initSubscription to toggle perk views. The fields isMember, subInfo, infoSub,
 * fatherIds and orderID are written by that observer and read by the click handlers, so the
 * buttons do nothing until the first memberEvent arrives.
 */
package com.lordavio.switzerland.ui.activities

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivitySubscriptionBinding
import com.lordavio.switzerland.entities.EquityDTO
import com.lordavio.switzerland.entities.Info
import com.lordavio.switzerland.entities.SubInfo
import com.lordavio.switzerland.entities.SubsMemberReq
import com.lordavio.switzerland.ex.isVisible
import com.lordavio.switzerland.ex.stringOrNot
import com.lordavio.switzerland.ui.adapter.SubscriptionViewPagerAdapter
import com.lordavio.switzerland.ui.viewmodel.SubscriptionViewModel
import com.lordavio.switzerland.utils.DataManager
import com.lordavio.switzerland.utils.DialogAppUtils
import com.jalnolio.france.ex.startPay
import com.jalnolio.france.ex.toJson
import com.jalnolio.library_common.app.CommonApp
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.ex.setThrottleListener
import com.jalnolio.library_common.utils.DateUtil
import com.jalnolio.library_common.utils.dialog.DialogUtil
import org.jetbrains.anko.startActivity

class SubscriptionActivity :BaseActivity<ActivitySubscriptionBinding,SubscriptionViewModel>(){
    /**
     * Slides each page sideways by its position so the neighbouring cards overlap the centre one.
     * Example: pageWidth 1000 gives maxTranslateOffsetX = 1000 / 2 * 0.8 = 400, so with mItemSpace
     * at 0 the page at position 1 moves 400 px left.
     */
    private val mPageTransformer = object : ViewPager.PageTransformer{
        // 左边和右边卡片显示的大小
        private val mMinScale  = 0.2f
        // 两个卡片的间距(dp)
        private var mItemSpace = 0.0f

        override fun transformPage(page: View, position: Float) {
            val pageWidth = page.width
            // Pages that are not laid out yet have width 0 and are left untouched.
            if (pageWidth ==0){
                return
            }
            if (mItemSpace == 0.0f){
                mItemSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,0.0f,resources.displayMetrics)
            }
            binding.vpSubscription.paddingLeft
            // 最大偏移量,页面个数的偏移量
            val maxTranslateOffsetX = pageWidth / 2 * (1 - mMinScale)

            page.translationX = (mItemSpace - maxTranslateOffsetX) * position
        }
    }
    /**
     * The index chosen in the age dialog plus one is the type sent to updateAge, so the first
     * label means type 1. subAges supplies a second line only for the first entry.
     */
    private val ages = listOf(
            CommonApp.getAppContext().getString(R.string.Subscription_Plan_Child),
            CommonApp.getAppContext().getString(R.string.Subscription_Plan_Student),
            CommonApp.getAppContext().getString(R.string.Subscription_Plan_Adults))
    private val subAges = listOf(
            CommonApp.getAppContext().getString(R.string.Profile_Page_Child),
            "",
            "")
    var adapter: SubscriptionViewPagerAdapter? = null
    var emailDialog: Dialog? = null
    var dialog: Dialog? = null
    var ageDialog: Dialog? = null
    /**
     * isMember picks the renew button's branch; fatherIds and orderID come from the first
     * membership record and feed the upgrade request.
     */
    private var isMember = false
    private var orderID: String? = null
    var memberItems = mutableListOf<SubInfo>()
    var subInfo:SubInfo? = null
    private var infoSub:Info? = null
    private var fatherIds :Int? = null
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_subscription
    }

    override fun initVariableId(): Int? {
        return 5
    }

    override fun initData() {
        super.initData()
        binding.headbar.initWhiteTitle(this, "", true)
        adapter = SubscriptionViewPagerAdapter(this, memberItems)
        binding.vpSubscription.adapter = adapter
        binding.vpSubscription.setPageTransformer(false, mPageTransformer)
        binding.tvRenew.text = getString(R.string.Subscription_Plan_Subscribe)
        viewModel.getUserInfo()
        val userInfo = DataManager.getInstance().user
        userInfo?.apply {
            // A type of zero or below means no age has been chosen, and type - 1 is the
            // preselected index. The first lambda passed finishes the activity. If there is no
            // user, neither branch runs and member info is not requested here.
            if (type <= 0) {
                ageDialog = DialogUtil.getInstance().showSheetCenterDialog(this@SubscriptionActivity, getString(R.string.Profile_Page_Select_Age)
                    , ages, type - 1, true, true, false, subAges,{finish()}) {
                    if (it > -1) {
                        viewModel.updateAge(it + 1) {
                            // The dismiss listener is swapped for an empty one first, so that
                            // closing the dialog here does not run a listener set earlier.
                            ageDialog?.setOnDismissListener { }
                            ageDialog?.dismiss()

                            viewModel.getMemberInfo()
                        }
                    }
                }
            }else{
                viewModel.getMemberInfo()

            }
        }
        // The callback is empty. The upgrade flow reads viewModel.customId later and fetches the
        // payment method again with true when that value is null.
        viewModel.getPaymentMethod(false){

        }

        // Three-column grid for the family list, which is shown only in member mode.
        binding.rvList.layoutManager = GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false)

    }

    override fun initClickEvent() {
        super.initClickEvent()
        binding.tvRenew.setThrottleListener {
            // For members, the button loads the plan identified by fatherIds. The reply arrives
            // through subInfoEvent, which opens the upgrade dialog.
            if (isMember) {
                fatherIds?.let {
                    viewModel.getMemberInfoById(it)
                }

            } else {
                // For non-members, subInfo is the plan most recently passed to initSubscription.
                // Nothing happens if no plan has been selected yet.
                subInfo?.apply {
                    DialogAppUtils.getInstance().showSubsEmail(this@SubscriptionActivity,this){email->
                        val menber = SubsMemberReq(amount,"" ,cycle,email,id,priceId)
                        startPay(2,amount,null,this@SubscriptionActivity,false,false,null,menber.toJson())
                    }
                }
            }
        }
        binding.tvDetails.setThrottleListener {
            infoSub?.apply {
                // Details are looked up by the order number of the first membership record.
                viewModel.getMemberDetails(orderNo){
                DialogAppUtils.getInstance().showSubsDetails(this@SubscriptionActivity,it)
                }
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.memberEvent.observe(this) {
            isMember = it.isMember
            binding.ctlMember.isVisible(it.isMember && it.info != null)
            binding.llSubscription.isVisible(!it.isMember && it.list != null)
            // The button is shown when either plans or membership info exists. Below, members keep
            // it only when isUpgrade is set.
            binding.tvRenew.isVisible(it.list != null || it.info != null)
            binding.tvRenew.text =
                    getString(if (it.isMember) R.string.Subscription_Plan_Upgrade else R.string.Subscription_Plan_Subscribe)
            if (isMember){
                binding.headbar.initWhiteTitle(this,getString(R.string.Subscription_Plan_Title),true)
            }
            it.list?.let {
                memberItems.clear()
                memberItems.addAll(it)
                // The adapter is rebuilt so that it gets the selection callback, and the first
                // plan is shown before any tap.
                adapter = SubscriptionViewPagerAdapter(this, memberItems) {
                    initSubscription(it,it.equityDTO)
                }
                binding.vpSubscription.adapter = adapter
                binding.vpSubscription.setPageTransformer(false, mPageTransformer)
                memberItems.firstOrNull()?.let { first -> initSubscription(first,first.equityDTO) }
            }
            // Only the first record of a non-empty info list is used.
            it.info?.takeIf { !it.isEmpty() }?.run {
                val item = get(0)
                infoSub = item
                binding.tvRenew.isVisible(it.isUpgrade)

                fatherIds = item.fatherId
                orderID = item.orderNo
                binding.tvPlanType.text = (("${item.cycle} ${item.title}").stringOrNot())
                binding.tvPlanTime.text = "Exp:${DateUtil.getOrderDate(item.memberInvalid)}"
                initSubscription(null,item.equityDTO,true)
            }
        }
        viewModel.subInfoEvent.observe(this){
            // Upgrade chain: the chosen amount is copied onto the plan, then the email is
            // collected and orderNo and customerId are filled in before upgradeMember runs. Both
            // dialogs close only when the upgrade succeeds.
            dialog = DialogAppUtils.getInstance().showUpgrade(this,it){
                    memberReq ->
                it.amount = memberReq.amount
                emailDialog = DialogAppUtils.getInstance().showSubsEmail(this@SubscriptionActivity,it,false){
                    email->
                    memberReq.email = email
                    memberReq.orderNo = orderID
                    viewModel.customId?.let {
                        customId->
                        memberReq.customerId = customId
                        viewModel.upgradeMember(memberReq){
                            emailDialog?.dismiss()
                            dialog?.dismiss()

                        }
                    } ?: viewModel.getPaymentMethod(true){
                        customId->
                        memberReq.customerId = customId
                        viewModel.upgradeMember(memberReq){
                            emailDialog?.dismiss()
                            dialog?.dismiss()
                        }
                    }
                }
            }
        }
        // Asks the user to add a card and opens CardAddActivity if they accept.
        viewModel.nullCardNotifyEvent.observe(this){
            DialogUtil.getInstance().showConfirmDialog(this,"",getString(R.string.FamilyList_Alert_AddCard),{
                startActivity<CardAddActivity>()
            },null,getString(R.string.Public_Page_NotNow),true,getString(R.string.Public_Page_Add),true)
        }

    }

    /**
     * Writes the same perks into member-card views when isMember is true, otherwise into plan-rule
     * views. subInfo is replaced even by null, so the member path clears any selected plan. A null
     * equity leaves every view as it was. The family views are only ever shown here, never hidden.
     * freeDuration is divided by 60 before it goes into the perk text.
     */
    fun initSubscription(info: SubInfo?, equity: EquityDTO?,isMember:Boolean = false){
        subInfo = info
        equity?.let {
            binding.apply {


                (if (isMember) tvPerksOne else tvPerkRuleOne).isVisible(it.isRentFree)
                (if (isMember) tvOvalOne else llRuleOne).isVisible(it.isRentFree)
                (if (isMember) tvPerksOne else tvPerkRuleOne).text = String.format(getString(R.string.Subscription_Plan_Perks_One),(it.freeDuration/60).toString())

                (if (isMember) tvPerksTwo else tvPerkRuleTwo).isVisible(it.isFamily)
                (if (isMember) tvOvalTwo else llRuleTwo).isVisible(it.isFamily)


                if (isMember){
                    if (it.isFamily){
                        tvFamily.isVisible(true)
                        ivFamily.isVisible(true)
                        rvList.isVisible(true)
                    }

                }
                // Loads the family circle that fills rvList, and only for members whose plan
                // includes family.
                if (isMember &&it.isFamily){
                    viewModel.getUserFamilyCircle(true)
                }
            }
        }
    }


}
