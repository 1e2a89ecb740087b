/*
 * Maps Android layout resource ids to the binding classes that bind them, and maps tags and
 * numeric variable ids back to names. A static table turns each layout resource id into an
 * internal number from 1 to 63. getDataBinder switches on that number, checks the root view's tag
 * against the one exact string expected for that layout, and builds the matching binding over the
 * view. getLayoutId goes the other way, from a tag string to a layout resource id, through a
 * second static table, and convertBrIdToString reads a third table of variable names.
 * collectDependencies returns four further mappers, each built fresh per call.
 */
package com.lordavio.switzerland;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordavio.switzerland.databinding.ActivityBranchDetailBindingImpl;
import com.lordavio.switzerland.databinding.ActivityBranchListBindingImpl;
import com.lordavio.switzerland.databinding.ActivityCardAddBindingImpl;
import com.lordavio.switzerland.databinding.ActivityCardListBindingImpl;
import com.lordavio.switzerland.databinding.ActivityCardPayBindingImpl;
import com.lordavio.switzerland.databinding.ActivityCountryBindingImpl;
import com.lordavio.switzerland.databinding.ActivityDepositBindingImpl;
import com.lordavio.switzerland.databinding.ActivityDepositResultBindingImpl;
import com.lordavio.switzerland.databinding.ActivityDepositTermBindingImpl;
import com.lordavio.switzerland.databinding.ActivityFamilyAddBindingImpl;
import com.lordavio.switzerland.databinding.ActivityFamilyListBindingImpl;
import com.lordavio.switzerland.databinding.ActivityFamilyStateBindingImpl;
import com.lordavio.switzerland.databinding.ActivityFaqDetailsBindingImpl;
import com.lordavio.switzerland.databinding.ActivityFeedbackBindingImpl;
import com.lordavio.switzerland.databinding.ActivityHelpCenterBindingImpl;
import com.lordavio.switzerland.databinding.ActivityInviteBindingImpl;
import com.lordavio.switzerland.databinding.ActivityInviteRecordBindingImpl;
import com.lordavio.switzerland.databinding.ActivityLoginBindingImpl;
import com.lordavio.switzerland.databinding.ActivityLoginOtpBindingImpl;
import com.lordavio.switzerland.databinding.ActivityMainBindingImpl;
import com.lordavio.switzerland.databinding.ActivityOrderDetailsBindingImpl;
import com.lordavio.switzerland.databinding.ActivityPayResultBindingImpl;
import com.lordavio.switzerland.databinding.ActivityProfileBindingImpl;
import com.lordavio.switzerland.databinding.ActivityQrInputBindingImpl;
import com.lordavio.switzerland.databinding.ActivityQrScanBindingImpl;
import com.lordavio.switzerland.databinding.ActivityRentFailedFindBindingImpl;
import com.lordavio.switzerland.databinding.ActivityRentFailedReportBindingImpl;
import com.lordavio.switzerland.databinding.ActivityRentFailedSearchBindingImpl;
import com.lordavio.switzerland.databinding.ActivityRentPlanBindingImpl;
import com.lordavio.switzerland.databinding.ActivityRentProgressBindingImpl;
import com.lordavio.switzerland.databinding.ActivityRentRecordBindingImpl;
import com.lordavio.switzerland.databinding.ActivityRentingBindingImpl;
import com.lordavio.switzerland.databinding.ActivityReportFaultyBindingImpl;
import com.lordavio.switzerland.databinding.ActivityReportFormBindingImpl;
import com.lordavio.switzerland.databinding.ActivityReportLossBindingImpl;
import com.lordavio.switzerland.databinding.ActivityReportOrderSelectBindingImpl;
import com.lordavio.switzerland.databinding.ActivityReportOrderSlotBindingImpl;
import com.lordavio.switzerland.databinding.ActivityReportResultBindingImpl;
import com.lordavio.switzerland.databinding.ActivitySettingBindingImpl;
import com.lordavio.switzerland.databinding.ActivitySignInBindingImpl;
import com.lordavio.switzerland.databinding.ActivitySplashBindingImpl;
import com.lordavio.switzerland.databinding.ActivitySubscriptionBindingImpl;
import com.lordavio.switzerland.databinding.ActivityUnpaidDetailBindingImpl;
import com.lordavio.switzerland.databinding.ActivityWalletBindingImpl;
import com.lordavio.switzerland.databinding.ActivityWalletRecordBindingImpl;
import com.lordavio.switzerland.databinding.ActivityWithdrawalBindingImpl;
import com.lordavio.switzerland.databinding.ActivityWithdrawalStateBindingImpl;
import com.lordavio.switzerland.databinding.FragmentBindPhoneBindingImpl;
import com.lordavio.switzerland.databinding.FragmentCountryBindingImpl;
import com.lordavio.switzerland.databinding.FragmentLoginBindingImpl;
import com.lordavio.switzerland.databinding.FragmentOtpBindingImpl;
import com.lordavio.switzerland.databinding.LayoutItemBranchBindingImpl;
import com.lordavio.switzerland.databinding.LayoutItemFaqMainBindingImpl;
import com.lordavio.switzerland.databinding.LayoutItemFaqSubBindingImpl;
import com.lordavio.switzerland.databinding.LayoutItemGridSubscriptonBindingImpl;
import com.lordavio.switzerland.databinding.LayoutItemInviteBindingImpl;
import com.lordavio.switzerland.databinding.LayoutItemInviteRankBindingImpl;
import com.lordavio.switzerland.databinding.LayoutItemOrderBindingImpl;
import com.lordavio.switzerland.databinding.LayoutItemPayBindingImpl;
import com.lordavio.switzerland.databinding.LayoutItemRecordBindingImpl;
import com.lordavio.switzerland.databinding.LayoutItemSubscriptionBindingImpl;
import com.lordavio.switzerland.databinding.LayoutNavigationMenuBindingImpl;
import com.lordavio.switzerland.databinding.LayoutUpgradeItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Apart from three static tables that are filled once when each class loads, this class holds no
 * state. Instances have no fields, so every instance gives the same answers. The internal numbers,
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch cases, the tag literals and InnerLayoutIdLookup must stay
 * in step. A layout that has a table entry but no case makes getDataBinder return null. A case
 * whose literal differs from the real tag makes it throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, and
   * getDataBinder reads 0 as "not one of these layouts". The values only need to be distinct and
   * positive, and their order means nothing beyond matching the switch cases.
   */
  private static final int LAYOUT_ACTIVITYBRANCHDETAIL = 1;

  private static final int LAYOUT_ACTIVITYBRANCHLIST = 2;

  private static final int LAYOUT_ACTIVITYCARDADD = 3;

  private static final int LAYOUT_ACTIVITYCARDLIST = 4;

  private static final int LAYOUT_ACTIVITYCARDPAY = 5;

  private static final int LAYOUT_ACTIVITYCOUNTRY = 6;

  private static final int LAYOUT_ACTIVITYDEPOSIT = 7;

  private static final int LAYOUT_ACTIVITYDEPOSITRESULT = 8;

  private static final int LAYOUT_ACTIVITYDEPOSITTERM = 9;

  private static final int LAYOUT_ACTIVITYFAMILYADD = 10;

  private static final int LAYOUT_ACTIVITYFAMILYLIST = 11;

  private static final int LAYOUT_ACTIVITYFAMILYSTATE = 12;

  private static final int LAYOUT_ACTIVITYFAQDETAILS = 13;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 14;

  private static final int LAYOUT_ACTIVITYHELPCENTER = 15;

  private static final int LAYOUT_ACTIVITYINVITE = 16;

  private static final int LAYOUT_ACTIVITYINVITERECORD = 17;

  private static final int LAYOUT_ACTIVITYLOGIN = 18;

  private static final int LAYOUT_ACTIVITYLOGINOTP = 19;

  /**
   * LAYOUT_ACTIVITYMAIN, 20, is the number traced in the worked example on getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 20;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 21;

  private static final int LAYOUT_ACTIVITYPAYRESULT = 22;

  private static final int LAYOUT_ACTIVITYPROFILE = 23;

  private static final int LAYOUT_ACTIVITYQRINPUT = 24;

  private static final int LAYOUT_ACTIVITYQRSCAN = 25;

  /**
   * Numbers 26 to 28 are three separate layouts with separate tags; the shared name prefix gives
   * them no shared handling anywhere in this class.
   */
  private static final int LAYOUT_ACTIVITYRENTFAILEDFIND = 26;

  private static final int LAYOUT_ACTIVITYRENTFAILEDREPORT = 27;

  private static final int LAYOUT_ACTIVITYRENTFAILEDSEARCH = 28;

  private static final int LAYOUT_ACTIVITYRENTPLAN = 29;

  private static final int LAYOUT_ACTIVITYRENTPROGRESS = 30;

  private static final int LAYOUT_ACTIVITYRENTRECORD = 31;

  private static final int LAYOUT_ACTIVITYRENTING = 32;

  private static final int LAYOUT_ACTIVITYREPORTFAULTY = 33;

  private static final int LAYOUT_ACTIVITYREPORTFORM = 34;

  private static final int LAYOUT_ACTIVITYREPORTLOSS = 35;

  private static final int LAYOUT_ACTIVITYREPORTORDERSELECT = 36;

  private static final int LAYOUT_ACTIVITYREPORTORDERSLOT = 37;

  private static final int LAYOUT_ACTIVITYREPORTRESULT = 38;

  private static final int LAYOUT_ACTIVITYSETTING = 39;

  private static final int LAYOUT_ACTIVITYSIGNIN = 40;

  private static final int LAYOUT_ACTIVITYSPLASH = 41;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 42;

  private static final int LAYOUT_ACTIVITYUNPAIDDETAIL = 43;

  private static final int LAYOUT_ACTIVITYWALLET = 44;

  private static final int LAYOUT_ACTIVITYWALLETRECORD = 45;

  private static final int LAYOUT_ACTIVITYWITHDRAWAL = 46;

  private static final int LAYOUT_ACTIVITYWITHDRAWALSTATE = 47;

  /**
   * Fragment layouts, numbers 48 to 51, go through exactly the same table, tag check and
   * construction as the activity layouts; the kind of screen makes no difference here.
   */
  private static final int LAYOUT_FRAGMENTBINDPHONE = 48;

  private static final int LAYOUT_FRAGMENTCOUNTRY = 49;

  private static final int LAYOUT_FRAGMENTLOGIN = 50;

  private static final int LAYOUT_FRAGMENTOTP = 51;

  /**
   * Numbers 52 to 63 cover item and menu layouts, which are also bound one root view at a time
   * through the single-view getDataBinder.
   */
  private static final int LAYOUT_LAYOUTITEMBRANCH = 52;

  private static final int LAYOUT_LAYOUTITEMFAQMAIN = 53;

  private static final int LAYOUT_LAYOUTITEMFAQSUB = 54;

  private static final int LAYOUT_LAYOUTITEMGRIDSUBSCRIPTON = 55;

  private static final int LAYOUT_LAYOUTITEMINVITE = 56;

  private static final int LAYOUT_LAYOUTITEMINVITERANK = 57;

  private static final int LAYOUT_LAYOUTITEMORDER = 58;

  private static final int LAYOUT_LAYOUTITEMPAY = 59;

  private static final int LAYOUT_LAYOUTITEMRECORD = 60;

  private static final int LAYOUT_LAYOUTITEMSUBSCRIPTION = 61;

  private static final int LAYOUT_LAYOUTNAVIGATIONMENU = 62;

  private static final int LAYOUT_LAYOUTUPGRADEITEM = 63;

  /**
   * Keyed by layout resource id, valued by internal number. It is created with capacity 63 for the
   * 63 entries the static block adds, so it does not need to grow while being filled.
   * SparseIntArray finds keys by binary search over its sorted keys, and a missing key yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // This runs once when the class loads, before any method can read the table, and nothing
    // changes the table afterwards, so every caller sees the same fixed contents. Each resource id
    // is put once. A second put for the same id would replace the number stored earlier.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_branch_detail, LAYOUT_ACTIVITYBRANCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_branch_list, LAYOUT_ACTIVITYBRANCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_add, LAYOUT_ACTIVITYCARDADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_list, LAYOUT_ACTIVITYCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_pay, LAYOUT_ACTIVITYCARDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country, LAYOUT_ACTIVITYCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit, LAYOUT_ACTIVITYDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_result, LAYOUT_ACTIVITYDEPOSITRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_term, LAYOUT_ACTIVITYDEPOSITTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_add, LAYOUT_ACTIVITYFAMILYADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_list, LAYOUT_ACTIVITYFAMILYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_state, LAYOUT_ACTIVITYFAMILYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq_details, LAYOUT_ACTIVITYFAQDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_center, LAYOUT_ACTIVITYHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_record, LAYOUT_ACTIVITYINVITERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_otp, LAYOUT_ACTIVITYLOGINOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_input, LAYOUT_ACTIVITYQRINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_scan, LAYOUT_ACTIVITYQRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rent_failed_find, LAYOUT_ACTIVITYRENTFAILEDFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rent_failed_report, LAYOUT_ACTIVITYRENTFAILEDREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rent_failed_search, LAYOUT_ACTIVITYRENTFAILEDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rent_plan, LAYOUT_ACTIVITYRENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rent_progress, LAYOUT_ACTIVITYRENTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rent_record, LAYOUT_ACTIVITYRENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_renting, LAYOUT_ACTIVITYRENTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_faulty, LAYOUT_ACTIVITYREPORTFAULTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_form, LAYOUT_ACTIVITYREPORTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_loss, LAYOUT_ACTIVITYREPORTLOSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_order_select, LAYOUT_ACTIVITYREPORTORDERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_order_slot, LAYOUT_ACTIVITYREPORTORDERSLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_result, LAYOUT_ACTIVITYREPORTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unpaid_detail, LAYOUT_ACTIVITYUNPAIDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_record, LAYOUT_ACTIVITYWALLETRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal, LAYOUT_ACTIVITYWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_state, LAYOUT_ACTIVITYWITHDRAWALSTATE);
    // Fragment layout ids go into the same table as activity layout ids; the table does not tell
    // kinds of layout apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_phone, LAYOUT_FRAGMENTBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country, LAYOUT_FRAGMENTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp, LAYOUT_FRAGMENTOTP);
    // Item layout ids start here and run to the last entry, each paired with its own number from
    // 52 upward.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_branch, LAYOUT_LAYOUTITEMBRANCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_faq_main, LAYOUT_LAYOUTITEMFAQMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_faq_sub, LAYOUT_LAYOUTITEMFAQSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_grid_subscripton, LAYOUT_LAYOUTITEMGRIDSUBSCRIPTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_invite, LAYOUT_LAYOUTITEMINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_invite_rank, LAYOUT_LAYOUTITEMINVITERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_order, LAYOUT_LAYOUTITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_pay, LAYOUT_LAYOUTITEMPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_record, LAYOUT_LAYOUTITEMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_subscription, LAYOUT_LAYOUTITEMSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_navigation_menu, LAYOUT_LAYOUTNAVIGATIONMENU);
    // This is the last entry, so the table now holds 63 pairs, one for each constant above. A new
    // layout needs an entry here, a constant, a switch case and an InnerLayoutIdLookup key, all
    // using the same layout name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_upgrade_item, LAYOUT_LAYOUTUPGRADEITEM);
  }

  /**
   * Builds the binding for a single root view. Example: for R.layout.activity_main the table
   * yields 20, and the switch lands on LAYOUT_ACTIVITYMAIN. A root view tagged
   * "layout/activity_main_0" then gets a new ActivityMainBindingImpl, while the same view with any
   * other non-null tag throws IllegalArgumentException. A layout id that is absent from the table
   * yields 0, and the method returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The caller's resource id is translated first so that the switch can branch on small constant
    // cases instead of resource ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts in the table reach the tag check. For any other id the view is never read, so
    // an unknown layout id returns null even if view is null.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused for the null check, the string comparison and the error
      // message.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails with RuntimeException before the switch,
      // so this rule applies to all 63 layouts alike.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. It makes an exact string match on the tag, then constructs
      // the binding, and otherwise throws IllegalArgumentException naming the layout and the tag
      // received. No case falls through to the next, because each one either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBRANCHDETAIL: {
          // The literal sits on the left of equals, so a tag that is not a String simply fails the
          // comparison instead of causing a cast error. It then reaches the throw below.
          if ("layout/activity_branch_detail_0".equals(tag)) {
            // The component and view go to the binding constructor exactly as received. This
            // method keeps no reference to the new binding, and each call creates a new one.
            return new ActivityBranchDetailBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows what was found
          // even when the tag is not a String.
          throw new IllegalArgumentException("The tag for activity_branch_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRANCHLIST: {
          if ("layout/activity_branch_list_0".equals(tag)) {
            return new ActivityBranchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_branch_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDADD: {
          if ("layout/activity_card_add_0".equals(tag)) {
            return new ActivityCardAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDLIST: {
          if ("layout/activity_card_list_0".equals(tag)) {
            return new ActivityCardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDPAY: {
          if ("layout/activity_card_pay_0".equals(tag)) {
            return new ActivityCardPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRY: {
          if ("layout/activity_country_0".equals(tag)) {
            return new ActivityCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPOSIT: {
          if ("layout/activity_deposit_0".equals(tag)) {
            return new ActivityDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPOSITRESULT: {
          if ("layout/activity_deposit_result_0".equals(tag)) {
            return new ActivityDepositResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPOSITTERM: {
          if ("layout/activity_deposit_term_0".equals(tag)) {
            return new ActivityDepositTermBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit_term is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYADD: {
          if ("layout/activity_family_add_0".equals(tag)) {
            return new ActivityFamilyAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYLIST: {
          if ("layout/activity_family_list_0".equals(tag)) {
            return new ActivityFamilyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYSTATE: {
          if ("layout/activity_family_state_0".equals(tag)) {
            return new ActivityFamilyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAQDETAILS: {
          if ("layout/activity_faq_details_0".equals(tag)) {
            return new ActivityFaqDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faq_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPCENTER: {
          if ("layout/activity_help_center_0".equals(tag)) {
            return new ActivityHelpCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITERECORD: {
          if ("layout/activity_invite_record_0".equals(tag)) {
            return new ActivityInviteRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_record is invalid. Received: " + tag);
        }
        // The match covers the whole string, so "layout/activity_login_0" never satisfies the
        // activity_login_otp case below, or the reverse, despite the shared prefix. equals is also
        // case-sensitive.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINOTP: {
          if ("layout/activity_login_otp_0".equals(tag)) {
            return new ActivityLoginOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_otp is invalid. Received: " + tag);
        }
        // Worked case: the table gives 20 for R.layout.activity_main, and only the exact tag
        // "layout/activity_main_0" produces a binding.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_order_details_0".equals(tag)) {
            return new ActivityOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYRESULT: {
          if ("layout/activity_pay_result_0".equals(tag)) {
            return new ActivityPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRINPUT: {
          if ("layout/activity_qr_input_0".equals(tag)) {
            return new ActivityQrInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRSCAN: {
          if ("layout/activity_qr_scan_0".equals(tag)) {
            return new ActivityQrScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTFAILEDFIND: {
          if ("layout/activity_rent_failed_find_0".equals(tag)) {
            return new ActivityRentFailedFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rent_failed_find is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTFAILEDREPORT: {
          if ("layout/activity_rent_failed_report_0".equals(tag)) {
            return new ActivityRentFailedReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rent_failed_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTFAILEDSEARCH: {
          if ("layout/activity_rent_failed_search_0".equals(tag)) {
            return new ActivityRentFailedSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rent_failed_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTPLAN: {
          if ("layout/activity_rent_plan_0".equals(tag)) {
            return new ActivityRentPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rent_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTPROGRESS: {
          if ("layout/activity_rent_progress_0".equals(tag)) {
            return new ActivityRentProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rent_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTRECORD: {
          if ("layout/activity_rent_record_0".equals(tag)) {
            return new ActivityRentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rent_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTING: {
          if ("layout/activity_renting_0".equals(tag)) {
            return new ActivityRentingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_renting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTFAULTY: {
          if ("layout/activity_report_faulty_0".equals(tag)) {
            return new ActivityReportFaultyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_faulty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTFORM: {
          if ("layout/activity_report_form_0".equals(tag)) {
            return new ActivityReportFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTLOSS: {
          if ("layout/activity_report_loss_0".equals(tag)) {
            return new ActivityReportLossBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_loss is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTORDERSELECT: {
          if ("layout/activity_report_order_select_0".equals(tag)) {
            return new ActivityReportOrderSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_order_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTORDERSLOT: {
          if ("layout/activity_report_order_slot_0".equals(tag)) {
            return new ActivityReportOrderSlotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_order_slot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTRESULT: {
          if ("layout/activity_report_result_0".equals(tag)) {
            return new ActivityReportResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTION: {
          if ("layout/activity_subscription_0".equals(tag)) {
            return new ActivitySubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNPAIDDETAIL: {
          if ("layout/activity_unpaid_detail_0".equals(tag)) {
            return new ActivityUnpaidDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unpaid_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETRECORD: {
          if ("layout/activity_wallet_record_0".equals(tag)) {
            return new ActivityWalletRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWAL: {
          if ("layout/activity_withdrawal_0".equals(tag)) {
            return new ActivityWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWALSTATE: {
          if ("layout/activity_withdrawal_state_0".equals(tag)) {
            return new ActivityWithdrawalStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal_state is invalid. Received: " + tag);
        }
        // Fragment layouts use the same tag form, "layout/" plus the layout name plus "_0", as
        // activity layouts, so a fragment's root view is checked by the same rule.
        case  LAYOUT_FRAGMENTBINDPHONE: {
          if ("layout/fragment_bind_phone_0".equals(tag)) {
            return new FragmentBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTRY: {
          if ("layout/fragment_country_0".equals(tag)) {
            return new FragmentCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_country is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTP: {
          if ("layout/fragment_otp_0".equals(tag)) {
            return new FragmentOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
        }
        // Item layouts are checked the same way. Only the tag of the view passed in is examined,
        // not the tags of its children, so callers must pass the layout's root view.
        case  LAYOUT_LAYOUTITEMBRANCH: {
          if ("layout/layout_item_branch_0".equals(tag)) {
            return new LayoutItemBranchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_branch is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMFAQMAIN: {
          if ("layout/layout_item_faq_main_0".equals(tag)) {
            return new LayoutItemFaqMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_faq_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMFAQSUB: {
          if ("layout/layout_item_faq_sub_0".equals(tag)) {
            return new LayoutItemFaqSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_faq_sub is invalid. Received: " + tag);
        }
        // This case, its constant, its INTERNAL_LAYOUT_ID_LOOKUP entry, the tag literal and its
        // InnerLayoutIdLookup key all use one layout name. Changing any one of them alone makes
        // this layout either return null or throw.
        case  LAYOUT_LAYOUTITEMGRIDSUBSCRIPTON: {
          if ("layout/layout_item_grid_subscripton_0".equals(tag)) {
            return new LayoutItemGridSubscriptonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_grid_subscripton is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMINVITE: {
          if ("layout/layout_item_invite_0".equals(tag)) {
            return new LayoutItemInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMINVITERANK: {
          if ("layout/layout_item_invite_rank_0".equals(tag)) {
            return new LayoutItemInviteRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_invite_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMORDER: {
          if ("layout/layout_item_order_0".equals(tag)) {
            return new LayoutItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMPAY: {
          if ("layout/layout_item_pay_0".equals(tag)) {
            return new LayoutItemPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMRECORD: {
          if ("layout/layout_item_record_0".equals(tag)) {
            return new LayoutItemRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_record is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSUBSCRIPTION: {
          if ("layout/layout_item_subscription_0".equals(tag)) {
            return new LayoutItemSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNAVIGATIONMENU: {
          if ("layout/layout_navigation_menu_0".equals(tag)) {
            return new LayoutNavigationMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_navigation_menu is invalid. Received: " + tag);
        }
        // This is the last case. A layout with a number above 63 that is added to the table
        // without a case here would skip the switch and end at return null.
        case  LAYOUT_LAYOUTUPGRADEITEM: {
          if ("layout/layout_upgrade_item_0".equals(tag)) {
            return new LayoutUpgradeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_upgrade_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids missing from the table, or for a table number that has no case. A
    // null result means this mapper offers no binding for that layout.
    return null;
  }

  /**
   * Handles a layout given as an array of root views. It returns null for a null or empty array.
   * For a known layout it requires the first view to carry a tag and then still returns null,
   * because this overload has no per-layout cases. Unknown layouts return null without reading the
   * views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs before the lookup so that views[0] below is never read from a null or empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same translation as in the single-view overload. Here it only decides whether
    // the tag check applies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined, and later elements are never read. A null first element with a
      // known layout fails inside getTag with NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view path, a known layout whose first root has no tag ends in
        // RuntimeException, not in a null result.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets past the checks above ends here, so a caller of this overload receives
    // either null or an exception from this mapper.
    return null;
  }

  /**
   * Turns a root view's tag string back into its layout resource id. For example,
   * "layout/activity_login_0" gives R.layout.activity_login. A null tag, an unknown string, or a
   * tag that differs in case or suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // This returns the same 0 that a missing key gives below, without consulting the map.
    if (tag == null) {
      return 0;
    }
    // The nested class is initialised on its first use, here, so its 63-entry map is built only
    // once some caller asks for a tag's layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Only a found value is unboxed. 0 stands for "not found", and no real layout resource id is
    // 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric variable id into its name through InnerBrLookup. Ids 0 to 5 give the six
   * stored names; for example, 5 gives "viewModel". Any other id, negative or above 5, gives null,
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The result is returned as is, null included, so callers must handle null for ids outside 0
    // to 5.
    return tmpVal;
  }

  /**
   * Each call returns a new list holding four newly built mapper instances. Nothing is cached, so
   * repeated calls allocate again, and the caller owns the list it receives.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 4 matches the four adds below, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The order of the adds is the order of the returned list, so anything that walks the list
    // from the front reaches this mapper first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalnolio.library_common.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for the numeric variable ids that convertBrIdToString returns. The keys run
   * without gaps from 0 to 5, and nothing changes them after the static block runs.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 equals the number of entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // In data binding, id 0 is reserved for "_all", the id used when every property is reported
      // as changed. It does not name a single variable like the entries after it.
      sKeys.put(0, "_all");
      // The string is returned exactly as stored, so convertBrIdToString(1) yields this spelling
      // unchanged.
      sKeys.put(1, "chiidItem");
      sKeys.put(2, "item");
      sKeys.put(3, "listener");
      sKeys.put(4, "subViewModel");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * This is the reverse of the tag check in getDataBinder. It maps each tag string expected there
   * to its layout resource id, so that getLayoutId and getDataBinder agree on which tag belongs to
   * which layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 63 keys must be distinct. A repeated tag would keep only the last layout id put for it,
     * and the earlier layout would become unreachable by tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(63);

    static {
      // Each key is the same literal that the matching switch case compares against. Editing one
      // without the other breaks the round trip from tag to layout id and back to a binding.
      sKeys.put("layout/activity_branch_detail_0", R.layout.activity_branch_detail);
      sKeys.put("layout/activity_branch_list_0", R.layout.activity_branch_list);
      sKeys.put("layout/activity_card_add_0", R.layout.activity_card_add);
      sKeys.put("layout/activity_card_list_0", R.layout.activity_card_list);
      sKeys.put("layout/activity_card_pay_0", R.layout.activity_card_pay);
      sKeys.put("layout/activity_country_0", R.layout.activity_country);
      sKeys.put("layout/activity_deposit_0", R.layout.activity_deposit);
      sKeys.put("layout/activity_deposit_result_0", R.layout.activity_deposit_result);
      sKeys.put("layout/activity_deposit_term_0", R.layout.activity_deposit_term);
      sKeys.put("layout/activity_family_add_0", R.layout.activity_family_add);
      sKeys.put("layout/activity_family_list_0", R.layout.activity_family_list);
      sKeys.put("layout/activity_family_state_0", R.layout.activity_family_state);
      sKeys.put("layout/activity_faq_details_0", R.layout.activity_faq_details);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_help_center_0", R.layout.activity_help_center);
      sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
      sKeys.put("layout/activity_invite_record_0", R.layout.activity_invite_record);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_otp_0", R.layout.activity_login_otp);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/activity_pay_result_0", R.layout.activity_pay_result);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_qr_input_0", R.layout.activity_qr_input);
      sKeys.put("layout/activity_qr_scan_0", R.layout.activity_qr_scan);
      sKeys.put("layout/activity_rent_failed_find_0", R.layout.activity_rent_failed_find);
      sKeys.put("layout/activity_rent_failed_report_0", R.layout.activity_rent_failed_report);
      sKeys.put("layout/activity_rent_failed_search_0", R.layout.activity_rent_failed_search);
      sKeys.put("layout/activity_rent_plan_0", R.layout.activity_rent_plan);
      sKeys.put("layout/activity_rent_progress_0", R.layout.activity_rent_progress);
      sKeys.put("layout/activity_rent_record_0", R.layout.activity_rent_record);
      sKeys.put("layout/activity_renting_0", R.layout.activity_renting);
      sKeys.put("layout/activity_report_faulty_0", R.layout.activity_report_faulty);
      sKeys.put("layout/activity_report_form_0", R.layout.activity_report_form);
      sKeys.put("layout/activity_report_loss_0", R.layout.activity_report_loss);
      sKeys.put("layout/activity_report_order_select_0", R.layout.activity_report_order_select);
      sKeys.put("layout/activity_report_order_slot_0", R.layout.activity_report_order_slot);
      sKeys.put("layout/activity_report_result_0", R.layout.activity_report_result);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_sign_in_0", R.layout.activity_sign_in);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_subscription_0", R.layout.activity_subscription);
      sKeys.put("layout/activity_unpaid_detail_0", R.layout.activity_unpaid_detail);
      sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
      sKeys.put("layout/activity_wallet_record_0", R.layout.activity_wallet_record);
      sKeys.put("layout/activity_withdrawal_0", R.layout.activity_withdrawal);
      sKeys.put("layout/activity_withdrawal_state_0", R.layout.activity_withdrawal_state);
      sKeys.put("layout/fragment_bind_phone_0", R.layout.fragment_bind_phone);
      sKeys.put("layout/fragment_country_0", R.layout.fragment_country);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_otp_0", R.layout.fragment_otp);
      sKeys.put("layout/layout_item_branch_0", R.layout.layout_item_branch);
      sKeys.put("layout/layout_item_faq_main_0", R.layout.layout_item_faq_main);
      sKeys.put("layout/layout_item_faq_sub_0", R.layout.layout_item_faq_sub);
      sKeys.put("layout/layout_item_grid_subscripton_0", R.layout.layout_item_grid_subscripton);
      sKeys.put("layout/layout_item_invite_0", R.layout.layout_item_invite);
      sKeys.put("layout/layout_item_invite_rank_0", R.layout.layout_item_invite_rank);
      sKeys.put("layout/layout_item_order_0", R.layout.layout_item_order);
      sKeys.put("layout/layout_item_pay_0", R.layout.layout_item_pay);
      sKeys.put("layout/layout_item_record_0", R.layout.layout_item_record);
      sKeys.put("layout/layout_item_subscription_0", R.layout.layout_item_subscription);
      sKeys.put("layout/layout_navigation_menu_0", R.layout.layout_navigation_menu);
      // This is the last of 63 entries, one for each internal layout number from 1 to 63.
      sKeys.put("layout/layout_upgrade_item_0", R.layout.layout_upgrade_item);
    }
  }
}
