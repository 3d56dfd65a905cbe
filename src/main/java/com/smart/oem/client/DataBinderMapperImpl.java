/*
 * Maps this module's layout resources to their binding classes for the androidx data binding
 * library. A layout resource ID is first turned into a dense internal number from 1 to 84 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then picks one of two switch methods from that number,
 * and each case checks the root view's tag string before constructing the matching binding with
 * the given component and view. The reverse lookups, from tag string to layout ID and from BR
 * field number to name, are served by the static maps in LayoutTagMap and BrIdNames.
 * collectDependencies returns four further mappers so layouts and fields from other modules and
 * libraries can be resolved as well. Every table is filled in a static initializer, before any
 * method that reads it can run.
 */
package com.smart.oem.client;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import databinding.AccountAddLayoutBindingImpl;
import databinding.AccountItemLayoutBindingImpl;
import databinding.AccountManageLayoutBindingImpl;
import databinding.AboutusBindingImpl;
import databinding.AccountCancelBindingImpl;
import databinding.ActivateCodeHistoryBindingImpl;
import databinding.ActiveCodeBindingImpl;
import app.databinding.AgreementBindingImpl;
import databinding.AliimHelpBindingImpl;
import databinding.AuthorCodeenterBindingImpl;
import databinding.AuthorPhoneBindingImpl;
import app.databinding.AuthoriDetailBindingImpl;
import databinding.AuthoriDetailActivityBindingImpl;
import databinding.AuthorimanageBindingImpl;
import databinding.BuyDeviceBindingImpl;
import databinding.ChangeCloudPhoneBindingImpl;
import databinding.ChooseActivationCodeDeviceBindingImpl;
import databinding.ChooseTransferDevicesBindingImpl;
import databinding.ControlGroupBindingImpl;
import databinding.DeviceCloneChooseDeviceBindingImpl;
import app.databinding.CloneHistoryBindingImpl;
import databinding.DeviceCloneMainBindingImpl;
import databinding.DeviceCloneTemplateBindingImpl;
import databinding.DeviceSearchBindingImpl;
import databinding.DeviceTransferBindingImpl;
import app.databinding.DeviceTransferHistoryBindingImpl;
import databinding.ForgetBindingImpl;
import databinding.GameSearchBindingImpl;
import databinding.GameSupportBindingImpl;
import databinding.GroupManagementBindingImpl;
import databinding.GroupSettingBindingImpl;
import databinding.GuideBindingImpl;
import databinding.LoadUrlBindingImpl;
import app.databinding.LoginBindingImpl;
import databinding.LogindeviceManagerBindingImpl;
import databinding.MainBindingImpl;
import databinding.ManagerDeviceBindingImpl;
import databinding.MessageDetailBindingImpl;
import databinding.MessageMainBindingImpl;
import databinding.ModifyPhoneBindingImpl;
import databinding.ModifyPwdBindingImpl;
import databinding.MyCouponBindingImpl;
import databinding.PaymentBindingImpl;
import databinding.PersonalBindingImpl;
import databinding.RealNameCertificationBindingImpl;
import databinding.RecordlistBindingImpl;
import app.databinding.OrderConfirmBindingImpl;
import databinding.RenewSingleDeviceBindingImpl;
import databinding.SdkPlusBindingImpl;
import databinding.SetNewDeviceBindingImpl;
import databinding.SetNewDeviceHistoryBindingImpl;
import databinding.StartBindingImpl;
import databinding.SystemSettingBindingImpl;
import databinding.TestBindingImpl;
import databinding.UpgradeChooseDeviceBindingImpl;
import databinding.UpgradeDeviceBindingImpl;
import databinding.Adapter16ItemBindingImpl;
import databinding.Adapter4itemBindingImpl;
import databinding.Adapter9itemBindingImpl;
import app.databinding.DeviceItemBindingImpl;
import databinding.AdapterItemDemoBindingImpl;
import databinding.ChooseDeviceTypePopwindowBindingImpl;
import databinding.DialogActivateCodeRenewBindingImpl;
import databinding.DialogActivationCodeResultBindingImpl;
import databinding.DialogChooseCouponBindingImpl;
import databinding.DialogChooseDevicesBindingImpl;
import databinding.DialogDeviceTransferNoticeBindingImpl;
import databinding.DialogDeviceTransferSuccessBindingImpl;
import databinding.DialogProtocolAgreementBindingImpl;
import databinding.DialogSetNewDeviceDetailBindingImpl;
import databinding.DialogTemplateCreateTwiceConfirmBindingImpl;
import databinding.DialogWechatCustomBindingImpl;
import app.databinding.IndexFragmentBindingImpl;
import databinding.FragmentCloudDemoBindingImpl;
import databinding.FragmentMineBindingImpl;
import databinding.IndexPopwindowBindingImpl;
import databinding.LayoutDeviceManagerIconBindingImpl;
import databinding.LayoutPhone16ItemBindingImpl;
import databinding.LayoutPhone4itemBindingImpl;
import databinding.LayoutPhone9itemBindingImpl;
import app.databinding.LayoutTitleBindingImpl;
import databinding.LayoutTitleNoStatusBarBindingImpl;
import databinding.LayoutTitleNoStatusBarWithProgressBindingImpl;
import databinding.PopupWindowIndexBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A subclass of the library's DataBinderMapper; each override answers one kind of query. A layout
 * or tag that is not listed here yields null or 0, not an exception. The exceptions come only from
 * a known layout whose view has a missing or mismatched tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats 0 as "not one of these layouts", so a layout numbered 0 could never be
   * bound.
   */
  private static final int LAYOUT_ACCOUNTADDLAYOUT = 1;

  private static final int LAYOUT_ACCOUNTITEMLAYOUT = 2;

  private static final int LAYOUT_ACCOUNTMANAGELAYOUT = 3;

  private static final int LAYOUT_ACTIVITYABOUTUS = 4;

  private static final int LAYOUT_ACTIVITYACCOUNTCANCEL = 5;

  private static final int LAYOUT_ACTIVITYACTIVATECODEHISTORY = 6;

  private static final int LAYOUT_ACTIVITYACTIVECODE = 7;

  private static final int LAYOUT_ACTIVITYAGREEMENT = 8;

  private static final int LAYOUT_ACTIVITYALIIMHELP = 9;

  private static final int LAYOUT_ACTIVITYAUTHORCODEENTER = 10;

  private static final int LAYOUT_ACTIVITYAUTHORPHONE = 11;

  /**
   * Number 12 is constructed as AuthoriDetailBindingImpl in the first switch, while number 13
   * becomes AuthoriDetailActivityBindingImpl. The switch case decides the class, not the constant
   * name.
   */
  private static final int LAYOUT_ACTIVITYAUTHORICODE = 12;

  private static final int LAYOUT_ACTIVITYAUTHORIDETAIL = 13;

  private static final int LAYOUT_ACTIVITYAUTHORIMANAGE = 14;

  private static final int LAYOUT_ACTIVITYBUYDEVICE = 15;

  private static final int LAYOUT_ACTIVITYCHANGECLOUDPHONE = 16;

  private static final int LAYOUT_ACTIVITYCHOOSEACTIVATIONCODEDEVICE = 17;

  private static final int LAYOUT_ACTIVITYCHOOSETRANSFERDEVICES = 18;

  private static final int LAYOUT_ACTIVITYCONTROLGROUP = 19;

  private static final int LAYOUT_ACTIVITYDEVICECLONECHOOSEDEVICE = 20;

  private static final int LAYOUT_ACTIVITYDEVICECLONEHISTORY = 21;

  private static final int LAYOUT_ACTIVITYDEVICECLONEMAIN = 22;

  private static final int LAYOUT_ACTIVITYDEVICECLONETEMPLATE = 23;

  private static final int LAYOUT_ACTIVITYDEVICESEARCH = 24;

  private static final int LAYOUT_ACTIVITYDEVICETRANSFER = 25;

  /**
   * Spelled as the resource name activity_device_transger_history. The constant, the lookup key,
   * the tag string and the tag-map entry all use that spelling, so renaming the resource means
   * changing all four together.
   */
  private static final int LAYOUT_ACTIVITYDEVICETRANSGERHISTORY = 26;

  private static final int LAYOUT_ACTIVITYFORGET = 27;

  private static final int LAYOUT_ACTIVITYGAMESEARCH = 28;

  private static final int LAYOUT_ACTIVITYGAMESUPPORT = 29;

  private static final int LAYOUT_ACTIVITYGROUPMANAGEMENT = 30;

  private static final int LAYOUT_ACTIVITYGROUPSETTING = 31;

  private static final int LAYOUT_ACTIVITYGUIDE = 32;

  private static final int LAYOUT_ACTIVITYLOADURL = 33;

  private static final int LAYOUT_ACTIVITYLOGIN = 34;

  private static final int LAYOUT_ACTIVITYLOGINDEVICEMANAGER = 35;

  /**
   * activity_main is number 36, so getDataBinder computes (36 - 1) / 50 = 0 and sends it to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 36;

  private static final int LAYOUT_ACTIVITYMANAGERDEVICE = 37;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 38;

  private static final int LAYOUT_ACTIVITYMESSAGEMAIN = 39;

  private static final int LAYOUT_ACTIVITYMODIFYPHONE = 40;

  private static final int LAYOUT_ACTIVITYMODIFYPWD = 41;

  private static final int LAYOUT_ACTIVITYMYCOUPON = 42;

  private static final int LAYOUT_ACTIVITYPAYMENT = 43;

  private static final int LAYOUT_ACTIVITYPERSONAL = 44;

  private static final int LAYOUT_ACTIVITYREALNAMECERTIFICATION = 45;

  private static final int LAYOUT_ACTIVITYRECORDLIST = 46;

  private static final int LAYOUT_ACTIVITYRENEWDEVICE = 47;

  private static final int LAYOUT_ACTIVITYRENEWSINGLEDEVICE = 48;

  private static final int LAYOUT_ACTIVITYSDKPLUS = 49;

  /**
   * Number 50 is the last one the first switch handles, since (50 - 1) / 50 = 0. Inserting a new
   * layout before this point shifts every later number by one. Whatever lands on 51 then belongs
   * to internalGetViewDataBinding1, and its case has to move there.
   */
  private static final int LAYOUT_ACTIVITYSETNEWDEVICE = 50;

  /**
   * Number 51 opens the second group: (51 - 1) / 50 = 1. This constant and every later one up to
   * 84 must have its case in internalGetViewDataBinding1. A case placed in the other method would
   * never be reached, and that layout would bind to null.
   */
  private static final int LAYOUT_ACTIVITYSETNEWDEVICEHISTORY = 51;

  private static final int LAYOUT_ACTIVITYSTART = 52;

  private static final int LAYOUT_ACTIVITYSYSTEMSETTING = 53;

  private static final int LAYOUT_ACTIVITYTEST = 54;

  private static final int LAYOUT_ACTIVITYUPGRADECHOOSEDEVICE = 55;

  private static final int LAYOUT_ACTIVITYUPGRADEDEVICE = 56;

  private static final int LAYOUT_ADAPTERPHONE16ITEM = 57;

  private static final int LAYOUT_ADAPTERPHONE4ITEM = 58;

  private static final int LAYOUT_ADAPTERPHONE9ITEM = 59;

  /**
   * adapter_phone_item is number 60: (60 - 1) / 50 = 1, so its case lives in the second switch.
   */
  private static final int LAYOUT_ADAPTERPHONEITEM = 60;

  private static final int LAYOUT_ADAPTERPHONEITEMDEMO = 61;

  private static final int LAYOUT_CHOOSEDEVICETYPEPOPWINDOW = 62;

  private static final int LAYOUT_DIALOGACTIVATECODERENEW = 63;

  private static final int LAYOUT_DIALOGACTIVATIONCODERESULT = 64;

  private static final int LAYOUT_DIALOGCHOOSECOUPON = 65;

  private static final int LAYOUT_DIALOGCHOOSEDEVICES = 66;

  private static final int LAYOUT_DIALOGDEVICETRANSFERNOTICE = 67;

  private static final int LAYOUT_DIALOGDEVICETRANSFERSUCCESS = 68;

  private static final int LAYOUT_DIALOGPROTOCOLAGREEMENT = 69;

  private static final int LAYOUT_DIALOGSETNEWDEVICEDETAIL = 70;

  private static final int LAYOUT_DIALOGTEMPLATECREATETWICECONFIRM = 71;

  private static final int LAYOUT_DIALOGWECHATCUSTOM = 72;

  /**
   * fragment_cloud is number 73 and is bound by IndexFragmentBindingImpl, whose name does not
   * follow the layout name.
   */
  private static final int LAYOUT_FRAGMENTCLOUD = 73;

  private static final int LAYOUT_FRAGMENTCLOUDDEMO = 74;

  private static final int LAYOUT_FRAGMENTMINE = 75;

  private static final int LAYOUT_INDEXPOPWINDOW = 76;

  private static final int LAYOUT_LAYOUTDEVICEMANAGERICON = 77;

  private static final int LAYOUT_LAYOUTPHONE16ITEM = 78;

  private static final int LAYOUT_LAYOUTPHONE4ITEM = 79;

  private static final int LAYOUT_LAYOUTPHONE9ITEM = 80;

  private static final int LAYOUT_LAYOUTTITLE = 81;

  private static final int LAYOUT_LAYOUTTITLENOSTATUSBAR = 82;

  private static final int LAYOUT_LAYOUTTITLENOSTATUSBARWITHPROGRESS = 83;

  /**
   * Highest internal number, matching the 84 entries and the capacity given to both lookup maps.
   * Since (84 - 1) / 50 = 1, the two switch methods suffice. A number of 101 would give (101 - 1)
   * / 50 = 2, which has no case in getDataBinder.
   */
  private static final int LAYOUT_POPUPWINDOWINDEX = 84;

  /**
   * Turns an R.layout resource ID, which is large and sparse, into the 1..84 numbers declared
   * above that the switch methods use. A resource ID not put here reads back as 0. The capacity of
   * 84 matches the entries put below, so the array does not need to grow while the static block
   * runs.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(84);

  static {
    // Filled once when the class is initialized, so the table is complete before any getDataBinder
    // call reads it. Putting the same resource ID twice would keep only the number from the later
    // put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_add_layout, LAYOUT_ACCOUNTADDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_layout, LAYOUT_ACCOUNTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_manage_layout, LAYOUT_ACCOUNTMANAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aboutus, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cancel, LAYOUT_ACTIVITYACCOUNTCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activate_code_history, LAYOUT_ACTIVITYACTIVATECODEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_active_code, LAYOUT_ACTIVITYACTIVECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aliim_help, LAYOUT_ACTIVITYALIIMHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_author_codeenter, LAYOUT_ACTIVITYAUTHORCODEENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_author_phone, LAYOUT_ACTIVITYAUTHORPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authori_code, LAYOUT_ACTIVITYAUTHORICODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authori_detail, LAYOUT_ACTIVITYAUTHORIDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authorimanage, LAYOUT_ACTIVITYAUTHORIMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_device, LAYOUT_ACTIVITYBUYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_cloud_phone, LAYOUT_ACTIVITYCHANGECLOUDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_activation_code_device, LAYOUT_ACTIVITYCHOOSEACTIVATIONCODEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_transfer_devices, LAYOUT_ACTIVITYCHOOSETRANSFERDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_group, LAYOUT_ACTIVITYCONTROLGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_clone_choose_device, LAYOUT_ACTIVITYDEVICECLONECHOOSEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_clone_history, LAYOUT_ACTIVITYDEVICECLONEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_clone_main, LAYOUT_ACTIVITYDEVICECLONEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_clone_template, LAYOUT_ACTIVITYDEVICECLONETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_search, LAYOUT_ACTIVITYDEVICESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_transfer, LAYOUT_ACTIVITYDEVICETRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_transger_history, LAYOUT_ACTIVITYDEVICETRANSGERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget, LAYOUT_ACTIVITYFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_search, LAYOUT_ACTIVITYGAMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_support, LAYOUT_ACTIVITYGAMESUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_management, LAYOUT_ACTIVITYGROUPMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_setting, LAYOUT_ACTIVITYGROUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_load_url, LAYOUT_ACTIVITYLOADURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logindevice_manager, LAYOUT_ACTIVITYLOGINDEVICEMANAGER);
    // R.layout.activity_main becomes 36 here. The single-view getDataBinder then builds
    // MainBindingImpl for a view tagged layout/activity_main_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manager_device, LAYOUT_ACTIVITYMANAGERDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_main, LAYOUT_ACTIVITYMESSAGEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_phone, LAYOUT_ACTIVITYMODIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_pwd, LAYOUT_ACTIVITYMODIFYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_coupon, LAYOUT_ACTIVITYMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_certification, LAYOUT_ACTIVITYREALNAMECERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recordlist, LAYOUT_ACTIVITYRECORDLIST);
    // activity_renew_device is number 47, and its case constructs OrderConfirmBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_renew_device, LAYOUT_ACTIVITYRENEWDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_renew_single_device, LAYOUT_ACTIVITYRENEWSINGLEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sdk_plus, LAYOUT_ACTIVITYSDKPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_new_device, LAYOUT_ACTIVITYSETNEWDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_new_device_history, LAYOUT_ACTIVITYSETNEWDEVICEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_setting, LAYOUT_ACTIVITYSYSTEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade_choose_device, LAYOUT_ACTIVITYUPGRADECHOOSEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade_device, LAYOUT_ACTIVITYUPGRADEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_phone_16_item, LAYOUT_ADAPTERPHONE16ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_phone_4item, LAYOUT_ADAPTERPHONE4ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_phone_9item, LAYOUT_ADAPTERPHONE9ITEM);
    // adapter_phone_item and adapter_phone_item_demo get separate numbers, 60 and 61, each with
    // its own tag and binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_phone_item, LAYOUT_ADAPTERPHONEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_phone_item_demo, LAYOUT_ADAPTERPHONEITEMDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_device_type_popwindow, LAYOUT_CHOOSEDEVICETYPEPOPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_activate_code_renew, LAYOUT_DIALOGACTIVATECODERENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_activation_code_result, LAYOUT_DIALOGACTIVATIONCODERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_coupon, LAYOUT_DIALOGCHOOSECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_devices, LAYOUT_DIALOGCHOOSEDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_transfer_notice, LAYOUT_DIALOGDEVICETRANSFERNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_transfer_success, LAYOUT_DIALOGDEVICETRANSFERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_protocol_agreement, LAYOUT_DIALOGPROTOCOLAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_new_device_detail, LAYOUT_DIALOGSETNEWDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_template_create_twice_confirm, LAYOUT_DIALOGTEMPLATECREATETWICECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wechat_custom, LAYOUT_DIALOGWECHATCUSTOM);
    // fragment_cloud is number 73, so (73 - 1) / 50 = 1 routes it to the second switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud, LAYOUT_FRAGMENTCLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_demo, LAYOUT_FRAGMENTCLOUDDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.index_popwindow, LAYOUT_INDEXPOPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_manager_icon, LAYOUT_LAYOUTDEVICEMANAGERICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_phone_16_item, LAYOUT_LAYOUTPHONE16ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_phone_4item, LAYOUT_LAYOUTPHONE4ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_phone_9item, LAYOUT_LAYOUTPHONE9ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_no_status_bar, LAYOUT_LAYOUTTITLENOSTATUSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_no_status_bar_with_progress, LAYOUT_LAYOUTTITLENOSTATUSBARWITHPROGRESS);
    // Last entry: after this block the table holds 84 keys, one for each LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_window_index, LAYOUT_POPUPWINDOWINDEX);
  }

  /**
   * Handles internal numbers 1 through 50. Each case compares the view's tag with the one string
   * that layout's root carries, such as layout/activity_main_0 for activity_main. Only an exact
   * match constructs the binding class. Any other tag throws IllegalArgumentException naming the
   * layout and the tag received, for instance when a view inflated from one layout is passed with
   * another layout's ID.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Each case either returns a new binding or throws, so no case falls through to the next one.
    // Only a number this switch lacks reaches the final return.
    switch(internalId) {
      case  LAYOUT_ACCOUNTADDLAYOUT: {
        // The string literal is the receiver of equals, so a null tag gives false and leads to the
        // IllegalArgumentException rather than a NullPointerException. getDataBinder already
        // rejects a null tag before calling here.
        if ("layout/account_add_layout_0".equals(tag)) {
          // Each call constructs a new binding object; nothing in this method keeps or reuses one,
          // so two calls for the same view give two distinct objects.
          return new AccountAddLayoutBindingImpl(bindingComponent, view);
        }
        // The message appends the received tag, whose layout name shows which layout the view was
        // actually inflated from.
        throw new IllegalArgumentException("The tag for account_add_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTITEMLAYOUT: {
        if ("layout/account_item_layout_0".equals(tag)) {
          return new AccountItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for account_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTMANAGELAYOUT: {
        if ("layout/account_manage_layout_0".equals(tag)) {
          return new AccountManageLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for account_manage_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYABOUTUS: {
        if ("layout/activity_aboutus_0".equals(tag)) {
          // activity_aboutus is bound by AboutusBindingImpl. Here and in several cases below, the
          // class name does not follow the layout name, so this switch is where to look up which
          // class a layout uses.
          return new AboutusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_aboutus is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTCANCEL: {
        if ("layout/activity_account_cancel_0".equals(tag)) {
          return new AccountCancelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACTIVATECODEHISTORY: {
        if ("layout/activity_activate_code_history_0".equals(tag)) {
          return new ActivateCodeHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_activate_code_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACTIVECODE: {
        if ("layout/activity_active_code_0".equals(tag)) {
          return new ActiveCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_active_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAGREEMENT: {
        if ("layout/activity_agreement_0".equals(tag)) {
          // activity_agreement is bound by AgreementBindingImpl, imported from app.databinding
          // rather than databinding.
          return new AgreementBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALIIMHELP: {
        if ("layout/activity_aliim_help_0".equals(tag)) {
          return new AliimHelpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_aliim_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORCODEENTER: {
        if ("layout/activity_author_codeenter_0".equals(tag)) {
          return new AuthorCodeenterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_author_codeenter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORPHONE: {
        if ("layout/activity_author_phone_0".equals(tag)) {
          return new AuthorPhoneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_author_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORICODE: {
        if ("layout/activity_authori_code_0".equals(tag)) {
          // Number 12, with tag layout/activity_authori_code_0, constructs
          // AuthoriDetailBindingImpl from app.databinding. The next case, number 13, constructs
          // AuthoriDetailActivityBindingImpl.
          return new AuthoriDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_authori_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORIDETAIL: {
        if ("layout/activity_authori_detail_0".equals(tag)) {
          return new AuthoriDetailActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_authori_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORIMANAGE: {
        if ("layout/activity_authorimanage_0".equals(tag)) {
          return new AuthorimanageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_authorimanage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYDEVICE: {
        if ("layout/activity_buy_device_0".equals(tag)) {
          return new BuyDeviceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGECLOUDPHONE: {
        if ("layout/activity_change_cloud_phone_0".equals(tag)) {
          return new ChangeCloudPhoneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_cloud_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSEACTIVATIONCODEDEVICE: {
        if ("layout/activity_choose_activation_code_device_0".equals(tag)) {
          return new ChooseActivationCodeDeviceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_activation_code_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSETRANSFERDEVICES: {
        if ("layout/activity_choose_transfer_devices_0".equals(tag)) {
          return new ChooseTransferDevicesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_transfer_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLGROUP: {
        if ("layout/activity_control_group_0".equals(tag)) {
          return new ControlGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICECLONECHOOSEDEVICE: {
        if ("layout/activity_device_clone_choose_device_0".equals(tag)) {
          return new DeviceCloneChooseDeviceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_clone_choose_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICECLONEHISTORY: {
        if ("layout/activity_device_clone_history_0".equals(tag)) {
          // activity_device_clone_history is bound by CloneHistoryBindingImpl from
          // app.databinding.
          return new CloneHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_clone_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICECLONEMAIN: {
        if ("layout/activity_device_clone_main_0".equals(tag)) {
          return new DeviceCloneMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_clone_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICECLONETEMPLATE: {
        if ("layout/activity_device_clone_template_0".equals(tag)) {
          return new DeviceCloneTemplateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_clone_template is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICESEARCH: {
        if ("layout/activity_device_search_0".equals(tag)) {
          return new DeviceSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICETRANSFER: {
        if ("layout/activity_device_transfer_0".equals(tag)) {
          return new DeviceTransferBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICETRANSGERHISTORY: {
        // The tag keeps the transger spelling of the resource name, while the class is
        // DeviceTransferHistoryBindingImpl. The tag must match the resource name exactly, not the
        // class name.
        if ("layout/activity_device_transger_history_0".equals(tag)) {
          return new DeviceTransferHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_transger_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGET: {
        if ("layout/activity_forget_0".equals(tag)) {
          return new ForgetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMESEARCH: {
        if ("layout/activity_game_search_0".equals(tag)) {
          return new GameSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMESUPPORT: {
        if ("layout/activity_game_support_0".equals(tag)) {
          return new GameSupportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_support is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPMANAGEMENT: {
        if ("layout/activity_group_management_0".equals(tag)) {
          return new GroupManagementBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_management is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPSETTING: {
        if ("layout/activity_group_setting_0".equals(tag)) {
          return new GroupSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new GuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOADURL: {
        if ("layout/activity_load_url_0".equals(tag)) {
          return new LoadUrlBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_load_url is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          // LoginBindingImpl comes from app.databinding, one of the bindings this mapper takes
          // from that package.
          return new LoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINDEVICEMANAGER: {
        if ("layout/activity_logindevice_manager_0".equals(tag)) {
          return new LogindeviceManagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_logindevice_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGERDEVICE: {
        if ("layout/activity_manager_device_0".equals(tag)) {
          return new ManagerDeviceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_manager_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
        if ("layout/activity_message_detail_0".equals(tag)) {
          return new MessageDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEMAIN: {
        if ("layout/activity_message_main_0".equals(tag)) {
          return new MessageMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYPHONE: {
        if ("layout/activity_modify_phone_0".equals(tag)) {
          return new ModifyPhoneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYPWD: {
        if ("layout/activity_modify_pwd_0".equals(tag)) {
          return new ModifyPwdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOUPON: {
        if ("layout/activity_my_coupon_0".equals(tag)) {
          return new MyCouponBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENT: {
        if ("layout/activity_payment_0".equals(tag)) {
          return new PaymentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONAL: {
        if ("layout/activity_personal_0".equals(tag)) {
          return new PersonalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALNAMECERTIFICATION: {
        if ("layout/activity_real_name_certification_0".equals(tag)) {
          return new RealNameCertificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_name_certification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDLIST: {
        if ("layout/activity_recordlist_0".equals(tag)) {
          return new RecordlistBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_recordlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRENEWDEVICE: {
        if ("layout/activity_renew_device_0".equals(tag)) {
          // activity_renew_device is bound by OrderConfirmBindingImpl, so searching for a class
          // named after renew_device will not find the one used here.
          return new OrderConfirmBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_renew_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRENEWSINGLEDEVICE: {
        if ("layout/activity_renew_single_device_0".equals(tag)) {
          return new RenewSingleDeviceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_renew_single_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSDKPLUS: {
        if ("layout/activity_sdk_plus_0".equals(tag)) {
          return new SdkPlusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sdk_plus is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETNEWDEVICE: {
        if ("layout/activity_set_new_device_0".equals(tag)) {
          return new SetNewDeviceBindingImpl(bindingComponent, view);
        }
        // Number 50 is the last case in this method. From 51 onward, layouts are handled only by
        // internalGetViewDataBinding1.
        throw new IllegalArgumentException("The tag for activity_set_new_device is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above. getDataBinder passes only 1..50 here, and
    // every number in that range has a case.
    return null;
  }

  /**
   * Handles internal numbers 51 through 84 with the same exact-tag check as
   * internalGetViewDataBinding0. getDataBinder picks this method with (number - 1) / 50 = 1. A
   * case moved here from the first group would never be reached, because those numbers are routed
   * to the other method.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of this group: activity_set_new_device_history is number 51, and (51 - 1) / 50
      // = 1.
      case  LAYOUT_ACTIVITYSETNEWDEVICEHISTORY: {
        if ("layout/activity_set_new_device_history_0".equals(tag)) {
          return new SetNewDeviceHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_new_device_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTART: {
        if ("layout/activity_start_0".equals(tag)) {
          return new StartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMSETTING: {
        if ("layout/activity_system_setting_0".equals(tag)) {
          return new SystemSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new TestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPGRADECHOOSEDEVICE: {
        if ("layout/activity_upgrade_choose_device_0".equals(tag)) {
          return new UpgradeChooseDeviceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_upgrade_choose_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPGRADEDEVICE: {
        if ("layout/activity_upgrade_device_0".equals(tag)) {
          return new UpgradeDeviceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_upgrade_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPHONE16ITEM: {
        if ("layout/adapter_phone_16_item_0".equals(tag)) {
          // adapter_phone_16_item (number 57) and layout_phone_16_item (number 78) have separate
          // tags and classes. A view inflated from one is rejected when bound as the other.
          return new Adapter16ItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_phone_16_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPHONE4ITEM: {
        if ("layout/adapter_phone_4item_0".equals(tag)) {
          return new Adapter4itemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_phone_4item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPHONE9ITEM: {
        if ("layout/adapter_phone_9item_0".equals(tag)) {
          return new Adapter9itemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_phone_9item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPHONEITEM: {
        if ("layout/adapter_phone_item_0".equals(tag)) {
          // adapter_phone_item is bound by DeviceItemBindingImpl from app.databinding. A view
          // tagged layout/adapter_phone_item_demo_0 fails this check, because that tag belongs to
          // number 61.
          return new DeviceItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_phone_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPHONEITEMDEMO: {
        if ("layout/adapter_phone_item_demo_0".equals(tag)) {
          return new AdapterItemDemoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_phone_item_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOOSEDEVICETYPEPOPWINDOW: {
        if ("layout/choose_device_type_popwindow_0".equals(tag)) {
          return new ChooseDeviceTypePopwindowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for choose_device_type_popwindow is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACTIVATECODERENEW: {
        if ("layout/dialog_activate_code_renew_0".equals(tag)) {
          return new DialogActivateCodeRenewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_activate_code_renew is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACTIVATIONCODERESULT: {
        if ("layout/dialog_activation_code_result_0".equals(tag)) {
          return new DialogActivationCodeResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_activation_code_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSECOUPON: {
        if ("layout/dialog_choose_coupon_0".equals(tag)) {
          return new DialogChooseCouponBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSEDEVICES: {
        if ("layout/dialog_choose_devices_0".equals(tag)) {
          return new DialogChooseDevicesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEVICETRANSFERNOTICE: {
        if ("layout/dialog_device_transfer_notice_0".equals(tag)) {
          return new DialogDeviceTransferNoticeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_transfer_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEVICETRANSFERSUCCESS: {
        if ("layout/dialog_device_transfer_success_0".equals(tag)) {
          return new DialogDeviceTransferSuccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_transfer_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROTOCOLAGREEMENT: {
        if ("layout/dialog_protocol_agreement_0".equals(tag)) {
          return new DialogProtocolAgreementBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_protocol_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETNEWDEVICEDETAIL: {
        if ("layout/dialog_set_new_device_detail_0".equals(tag)) {
          return new DialogSetNewDeviceDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_new_device_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTEMPLATECREATETWICECONFIRM: {
        if ("layout/dialog_template_create_twice_confirm_0".equals(tag)) {
          return new DialogTemplateCreateTwiceConfirmBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_template_create_twice_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWECHATCUSTOM: {
        if ("layout/dialog_wechat_custom_0".equals(tag)) {
          return new DialogWechatCustomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wechat_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLOUD: {
        if ("layout/fragment_cloud_0".equals(tag)) {
          // fragment_cloud is bound by IndexFragmentBindingImpl from app.databinding.
          return new IndexFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLOUDDEMO: {
        if ("layout/fragment_cloud_demo_0".equals(tag)) {
          return new FragmentCloudDemoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_INDEXPOPWINDOW: {
        if ("layout/index_popwindow_0".equals(tag)) {
          return new IndexPopwindowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for index_popwindow is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEVICEMANAGERICON: {
        if ("layout/layout_device_manager_icon_0".equals(tag)) {
          return new LayoutDeviceManagerIconBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_device_manager_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPHONE16ITEM: {
        if ("layout/layout_phone_16_item_0".equals(tag)) {
          return new LayoutPhone16ItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_phone_16_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPHONE4ITEM: {
        if ("layout/layout_phone_4item_0".equals(tag)) {
          return new LayoutPhone4itemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_phone_4item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPHONE9ITEM: {
        if ("layout/layout_phone_9item_0".equals(tag)) {
          return new LayoutPhone9itemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_phone_9item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLE: {
        if ("layout/layout_title_0".equals(tag)) {
          // layout_title is bound by LayoutTitleBindingImpl from app.databinding, unlike the two
          // title variants below, which come from databinding.
          return new LayoutTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLENOSTATUSBAR: {
        if ("layout/layout_title_no_status_bar_0".equals(tag)) {
          return new LayoutTitleNoStatusBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_no_status_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLENOSTATUSBARWITHPROGRESS: {
        if ("layout/layout_title_no_status_bar_with_progress_0".equals(tag)) {
          return new LayoutTitleNoStatusBarWithProgressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_no_status_bar_with_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWINDOWINDEX: {
        if ("layout/popup_window_index_0".equals(tag)) {
          // Number 84, the last layout: (84 - 1) / 50 = 1 routes it here.
          return new PopupWindowIndexBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_window_index is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here. getDataBinder sends only 51..84 to this method,
    // and each of those has a case above.
    return null;
  }

  /**
   * Binds a single inflated root view. The resource ID is first turned into the internal number; 0
   * means the layout is not one of the 84 registered here, and the method returns null. For a
   * known layout, the view must carry a tag, and the internal number picks the switch method that
   * checks the tag's value. Example: R.layout.activity_login becomes 34, (34 - 1) / 50 = 0, and
   * internalGetViewDataBinding0 returns LoginBindingImpl for the tag layout/activity_login_0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unregistered resource ID, which is why the internal
    // numbers begin at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // All stored values lie between 1 and 84, so this test only separates registered layouts from
    // unregistered ones.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. The switch methods compare it as a string of the form
      // layout/<name>_0.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here, before either switch runs, with a plain RuntimeException
        // rather than the IllegalArgumentException used for a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method.
      switch((localizedLayoutId - 1) / 50) {
        // Covers numbers 1..50: number 1 gives 0 / 50 = 0, and number 50 gives 49 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        // Covers numbers 51..84: number 51 gives 50 / 50 = 1, and number 84 gives 83 / 50 = 1. A
        // number of 101 or more would match neither case and fall through to return null.
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP. The null result tells the caller
    // this mapper has no binding for the layout, so other mappers such as those from
    // collectDependencies can be asked.
    return null;
  }

  /**
   * Overload for a layout inflated as several root views. A null or empty array returns null at
   * once. For a registered layout, the first view must carry a tag, or a RuntimeException is
   * thrown. After that check the method returns null in every case; it constructs no binding from
   * an array of views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checking the length first keeps views[0] from throwing ArrayIndexOutOfBoundsException on an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 means the layout is not registered here,
    // and the tag is not read at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag string back to its layout resource ID through LayoutTagMap. A null tag and a
   * tag that is not a key both return 0 instead of a resource ID.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, but none is stored, so the lookup would also give 0. The early
    // return just skips that lookup.
    if (tag == null) {
      return 0;
    }
    // Example: layout/activity_login_0 yields R.layout.activity_login, while
    // layout/activity_login_1 is not a key and yields 0.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // Testing for null before unboxing matters: returning a null Integer as an int would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a BR field number in BrIdNames: 0 gives _all and 1 gives viewModel. Any other number
   * gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brIdToName.get(localId);
    return tmpVal;
  }

  /**
   * Returns the four further mappers to be consulted alongside this one: the androidx base
   * adapters mapper, the one under com.chad.library, and the mappers of the basemodule and sdk
   * plus UI packages. Each call builds a new list with new mapper objects, and the capacity of 4
   * matches the four adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.smart.oem.basemodule.DataBinderMapperImpl());
    result.add(new com.smart.oem.sdk.plus.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table from BR field numbers to their names, read by convertBrIdToString. Only two
   * numbers are registered.
   */
  public static class BrIdNames {
    /**
     * Capacity 2 matches the two entries put in the static block below.
     */
    public static final SparseArray<String> brIdToName = new SparseArray<String>(2);

    static {
      // Number 0 is _all, the data binding library's name for the entry that stands for every
      // bound property at once.
      brIdToName.put(0, "_all");
      // Number 1 is viewModel, the only other name this table registers.
      brIdToName.put(1, "viewModel");
    }

  }

  /**
   * Reverse table from each root tag string, in the form layout/<name>_0, to its R.layout resource
   * ID. Its keys are the same strings the switch methods compare against. Adding a layout
   * therefore means adding a constant, a lookup entry, a case in the matching switch group, and an
   * entry here.
   */
  public static class LayoutTagMap {
    /**
     * HashMap rounds the requested 84 up to a table of 128 slots. At the default load factor of
     * 0.75 that resizes past 96 entries, so the 84 tags below fit without a resize.
     */
    public static final HashMap<String,Integer> tagToLayoutId = new HashMap<String, Integer>(84);

    static {
      // Runs when LayoutTagMap is first used, which is the first getLayoutId call with a non-null
      // tag. As a nested class, it is initialized separately from the outer class's
      // INTERNAL_LAYOUT_ID_LOOKUP block.
      tagToLayoutId.put("layout/account_add_layout_0", R.layout.account_add_layout);
      tagToLayoutId.put("layout/account_item_layout_0", R.layout.account_item_layout);
      tagToLayoutId.put("layout/account_manage_layout_0", R.layout.account_manage_layout);
      tagToLayoutId.put("layout/activity_aboutus_0", R.layout.activity_aboutus);
      tagToLayoutId.put("layout/activity_account_cancel_0", R.layout.activity_account_cancel);
      tagToLayoutId.put("layout/activity_activate_code_history_0", R.layout.activity_activate_code_history);
      tagToLayoutId.put("layout/activity_active_code_0", R.layout.activity_active_code);
      tagToLayoutId.put("layout/activity_agreement_0", R.layout.activity_agreement);
      tagToLayoutId.put("layout/activity_aliim_help_0", R.layout.activity_aliim_help);
      tagToLayoutId.put("layout/activity_author_codeenter_0", R.layout.activity_author_codeenter);
      tagToLayoutId.put("layout/activity_author_phone_0", R.layout.activity_author_phone);
      tagToLayoutId.put("layout/activity_authori_code_0", R.layout.activity_authori_code);
      tagToLayoutId.put("layout/activity_authori_detail_0", R.layout.activity_authori_detail);
      tagToLayoutId.put("layout/activity_authorimanage_0", R.layout.activity_authorimanage);
      tagToLayoutId.put("layout/activity_buy_device_0", R.layout.activity_buy_device);
      tagToLayoutId.put("layout/activity_change_cloud_phone_0", R.layout.activity_change_cloud_phone);
      tagToLayoutId.put("layout/activity_choose_activation_code_device_0", R.layout.activity_choose_activation_code_device);
      tagToLayoutId.put("layout/activity_choose_transfer_devices_0", R.layout.activity_choose_transfer_devices);
      tagToLayoutId.put("layout/activity_control_group_0", R.layout.activity_control_group);
      tagToLayoutId.put("layout/activity_device_clone_choose_device_0", R.layout.activity_device_clone_choose_device);
      tagToLayoutId.put("layout/activity_device_clone_history_0", R.layout.activity_device_clone_history);
      tagToLayoutId.put("layout/activity_device_clone_main_0", R.layout.activity_device_clone_main);
      tagToLayoutId.put("layout/activity_device_clone_template_0", R.layout.activity_device_clone_template);
      tagToLayoutId.put("layout/activity_device_search_0", R.layout.activity_device_search);
      tagToLayoutId.put("layout/activity_device_transfer_0", R.layout.activity_device_transfer);
      tagToLayoutId.put("layout/activity_device_transger_history_0", R.layout.activity_device_transger_history);
      tagToLayoutId.put("layout/activity_forget_0", R.layout.activity_forget);
      tagToLayoutId.put("layout/activity_game_search_0", R.layout.activity_game_search);
      tagToLayoutId.put("layout/activity_game_support_0", R.layout.activity_game_support);
      tagToLayoutId.put("layout/activity_group_management_0", R.layout.activity_group_management);
      tagToLayoutId.put("layout/activity_group_setting_0", R.layout.activity_group_setting);
      tagToLayoutId.put("layout/activity_guide_0", R.layout.activity_guide);
      tagToLayoutId.put("layout/activity_load_url_0", R.layout.activity_load_url);
      tagToLayoutId.put("layout/activity_login_0", R.layout.activity_login);
      tagToLayoutId.put("layout/activity_logindevice_manager_0", R.layout.activity_logindevice_manager);
      tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
      tagToLayoutId.put("layout/activity_manager_device_0", R.layout.activity_manager_device);
      tagToLayoutId.put("layout/activity_message_detail_0", R.layout.activity_message_detail);
      tagToLayoutId.put("layout/activity_message_main_0", R.layout.activity_message_main);
      tagToLayoutId.put("layout/activity_modify_phone_0", R.layout.activity_modify_phone);
      tagToLayoutId.put("layout/activity_modify_pwd_0", R.layout.activity_modify_pwd);
      tagToLayoutId.put("layout/activity_my_coupon_0", R.layout.activity_my_coupon);
      tagToLayoutId.put("layout/activity_payment_0", R.layout.activity_payment);
      tagToLayoutId.put("layout/activity_personal_0", R.layout.activity_personal);
      tagToLayoutId.put("layout/activity_real_name_certification_0", R.layout.activity_real_name_certification);
      tagToLayoutId.put("layout/activity_recordlist_0", R.layout.activity_recordlist);
      // The activity_renew_device tag maps back to its own resource, although the binding class
      // used for it is OrderConfirmBindingImpl. This map deals only in tags and resource IDs.
      tagToLayoutId.put("layout/activity_renew_device_0", R.layout.activity_renew_device);
      tagToLayoutId.put("layout/activity_renew_single_device_0", R.layout.activity_renew_single_device);
      tagToLayoutId.put("layout/activity_sdk_plus_0", R.layout.activity_sdk_plus);
      tagToLayoutId.put("layout/activity_set_new_device_0", R.layout.activity_set_new_device);
      tagToLayoutId.put("layout/activity_set_new_device_history_0", R.layout.activity_set_new_device_history);
      tagToLayoutId.put("layout/activity_start_0", R.layout.activity_start);
      tagToLayoutId.put("layout/activity_system_setting_0", R.layout.activity_system_setting);
      tagToLayoutId.put("layout/activity_test_0", R.layout.activity_test);
      tagToLayoutId.put("layout/activity_upgrade_choose_device_0", R.layout.activity_upgrade_choose_device);
      tagToLayoutId.put("layout/activity_upgrade_device_0", R.layout.activity_upgrade_device);
      tagToLayoutId.put("layout/adapter_phone_16_item_0", R.layout.adapter_phone_16_item);
      tagToLayoutId.put("layout/adapter_phone_4item_0", R.layout.adapter_phone_4item);
      tagToLayoutId.put("layout/adapter_phone_9item_0", R.layout.adapter_phone_9item);
      tagToLayoutId.put("layout/adapter_phone_item_0", R.layout.adapter_phone_item);
      tagToLayoutId.put("layout/adapter_phone_item_demo_0", R.layout.adapter_phone_item_demo);
      tagToLayoutId.put("layout/choose_device_type_popwindow_0", R.layout.choose_device_type_popwindow);
      tagToLayoutId.put("layout/dialog_activate_code_renew_0", R.layout.dialog_activate_code_renew);
      tagToLayoutId.put("layout/dialog_activation_code_result_0", R.layout.dialog_activation_code_result);
      tagToLayoutId.put("layout/dialog_choose_coupon_0", R.layout.dialog_choose_coupon);
      tagToLayoutId.put("layout/dialog_choose_devices_0", R.layout.dialog_choose_devices);
      tagToLayoutId.put("layout/dialog_device_transfer_notice_0", R.layout.dialog_device_transfer_notice);
      tagToLayoutId.put("layout/dialog_device_transfer_success_0", R.layout.dialog_device_transfer_success);
      tagToLayoutId.put("layout/dialog_protocol_agreement_0", R.layout.dialog_protocol_agreement);
      tagToLayoutId.put("layout/dialog_set_new_device_detail_0", R.layout.dialog_set_new_device_detail);
      tagToLayoutId.put("layout/dialog_template_create_twice_confirm_0", R.layout.dialog_template_create_twice_confirm);
      tagToLayoutId.put("layout/dialog_wechat_custom_0", R.layout.dialog_wechat_custom);
      tagToLayoutId.put("layout/fragment_cloud_0", R.layout.fragment_cloud);
      tagToLayoutId.put("layout/fragment_cloud_demo_0", R.layout.fragment_cloud_demo);
      tagToLayoutId.put("layout/fragment_mine_0", R.layout.fragment_mine);
      tagToLayoutId.put("layout/index_popwindow_0", R.layout.index_popwindow);
      tagToLayoutId.put("layout/layout_device_manager_icon_0", R.layout.layout_device_manager_icon);
      tagToLayoutId.put("layout/layout_phone_16_item_0", R.layout.layout_phone_16_item);
      tagToLayoutId.put("layout/layout_phone_4item_0", R.layout.layout_phone_4item);
      tagToLayoutId.put("layout/layout_phone_9item_0", R.layout.layout_phone_9item);
      tagToLayoutId.put("layout/layout_title_0", R.layout.layout_title);
      tagToLayoutId.put("layout/layout_title_no_status_bar_0", R.layout.layout_title_no_status_bar);
      tagToLayoutId.put("layout/layout_title_no_status_bar_with_progress_0", R.layout.layout_title_no_status_bar_with_progress);
      // Last of the 84 tags. Each tag here has a matching internal number in
      // INTERNAL_LAYOUT_ID_LOOKUP and a matching string check in one of the switch methods.
      tagToLayoutId.put("layout/popup_window_index_0", R.layout.popup_window_index);
    }
  }
}
