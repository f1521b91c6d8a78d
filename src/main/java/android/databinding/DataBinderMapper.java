/*
 * Maps the app's binding layouts to their generated binding classes in two steps. getLayoutId
 * turns the tag that a binding layout leaves on its root view into a layout id, and getDataBinder
 * turns that id into a binding by calling the matching class's static bind. The two switches must
 * list exactly the same layouts; a layout missing from one of them yields 0 or null even though
 * the other knows it. The class holds no state, so every method is a plain lookup, and
 * convertBrIdToString reads a one-entry name table for BR ids.
 */
package android.databinding;

import android.view.View;

import com.prireto.incognito.R;
import com.prireto.incognito.databinding.ActivityIntroSlideBinding;
import com.prireto.incognito.databinding.ActivityLegacyUpdatePinBinding;
import com.prireto.incognito.databinding.ActivityMainBinding;
import com.prireto.incognito.databinding.ActivitySplashScreenBinding;
import com.prireto.incognito.databinding.BaseToolbarBinding;
import com.prireto.incognito.databinding.CustomAlertCredentialsBinding;
import com.prireto.incognito.databinding.CustomAlertDatePickerBinding;
import com.prireto.incognito.databinding.CustomAlertDeleteBinding;
import com.prireto.incognito.databinding.CustomAlertPluginPopupBinding;
import com.prireto.incognito.databinding.CustomAlertReminderBinding;
import com.prireto.incognito.databinding.CustomButtonWithSubtitleBinding;
import com.prireto.incognito.databinding.CustomListPopupBinding;
import com.prireto.incognito.databinding.CustomNumberButtonLayoutBinding;
import com.prireto.incognito.databinding.FragmentAccessNumbersBinding;
import com.prireto.incognito.databinding.FragmentAccountBinding;
import com.prireto.incognito.databinding.FragmentAddCardBinding;
import com.prireto.incognito.databinding.FragmentAutoReplenishBinding;
import com.prireto.incognito.databinding.FragmentBackgroundNoiseBinding;
import com.prireto.incognito.databinding.FragmentCallAccessBinding;
import com.prireto.incognito.databinding.FragmentCallPanelBinding;
import com.prireto.incognito.databinding.FragmentCallScreenBinding;
import com.prireto.incognito.databinding.FragmentChangeEmailBinding;
import com.prireto.incognito.databinding.FragmentConfirmPaymentBinding;
import com.prireto.incognito.databinding.FragmentCustomAlertDialogBinding;
import com.prireto.incognito.databinding.FragmentIntroSlide3Binding;
import com.prireto.incognito.databinding.FragmentIntroSlide5Binding;
import com.prireto.incognito.databinding.FragmentLegacyAccountBinding;
import com.prireto.incognito.databinding.FragmentLegacyLoginBinding;
import com.prireto.incognito.databinding.FragmentLoginBinding;
import com.prireto.incognito.databinding.FragmentLoginMethodBinding;
import com.prireto.incognito.databinding.FragmentManageCcBinding;
import com.prireto.incognito.databinding.FragmentMembershipBinding;
import com.prireto.incognito.databinding.FragmentOnCallBinding;
import com.prireto.incognito.databinding.FragmentOnwificallBinding;
import com.prireto.incognito.databinding.FragmentPaymentBinding;
import com.prireto.incognito.databinding.FragmentPurchaseCompleteBinding;
import com.prireto.incognito.databinding.FragmentRecordaudioAccessBinding;
import com.prireto.incognito.databinding.FragmentRecordingsBinding;
import com.prireto.incognito.databinding.FragmentSettingsBinding;
import com.prireto.incognito.databinding.FragmentSpoofTextBinding;
import com.prireto.incognito.databinding.FragmentSupportBinding;
import com.prireto.incognito.databinding.FragmentTermsPrivacyBinding;
import com.prireto.incognito.databinding.FragmentUpdatePinBinding;
import com.prireto.incognito.databinding.SpinnerItemBinding;
import com.prireto.incognito.databinding.ViewholderLoginMethodBinding;
import com.prireto.incognito.databinding.ViewholderRecordingsBinding;
import com.prireto.incognito.databinding.ViewholderSoundsBinding;

/**
 * The layout table that a data-binding build generates for DataBindingUtil: it maps each binding
 * layout of the app to its binding class (by layout id, and by the root tag
 * "layout/NAME_0"). None of the layouts is a merge layout, and none declares variables.
 */
public class DataBinderMapper {

    /**
     * The app's minSdkVersion. ViewDataBinding keeps a view's binding in a tag keyed by id from 14 on.
     */
    public static final int TARGET_MIN_SDK = 21;

    /**
     * There are no fields, so every instance answers the same way and the constructor has nothing
     * to set up.
     */
    public DataBinderMapper() {
    }

    /**
     * Binds a layout that has a single root view. The caller passes that inflated root and its
     * layout id, and the matching binding class's bind finds the child views and ties the new
     * binding to this view. The component argument is passed on unchanged, since no layout needs
     * one. For example, a root inflated from R.layout.fragment_login with id
     * R.layout.fragment_login returns FragmentLoginBinding.bind(view, bindingComponent).
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Java requires case labels to be compile-time constants, so this switch only compiles
        // while the R.layout fields are final, as they are in an application module. Every id
        // listed here needs a matching tag case in getLayoutId.
        switch (layoutId) {
            case R.layout.activity_intro_slide:
                return ActivityIntroSlideBinding.bind(view, bindingComponent);
            case R.layout.activity_legacy_update_pin:
                return ActivityLegacyUpdatePinBinding.bind(view, bindingComponent);
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_splash_screen:
                return ActivitySplashScreenBinding.bind(view, bindingComponent);
            case R.layout.base_toolbar:
                return BaseToolbarBinding.bind(view, bindingComponent);
            case R.layout.custom_alert_credentials:
                return CustomAlertCredentialsBinding.bind(view, bindingComponent);
            case R.layout.custom_alert_date_picker:
                return CustomAlertDatePickerBinding.bind(view, bindingComponent);
            case R.layout.custom_alert_delete:
                return CustomAlertDeleteBinding.bind(view, bindingComponent);
            case R.layout.custom_alert_plugin_popup:
                return CustomAlertPluginPopupBinding.bind(view, bindingComponent);
            case R.layout.custom_alert_reminder:
                return CustomAlertReminderBinding.bind(view, bindingComponent);
            case R.layout.custom_button_with_subtitle:
                return CustomButtonWithSubtitleBinding.bind(view, bindingComponent);
            case R.layout.custom_list_popup:
                return CustomListPopupBinding.bind(view, bindingComponent);
            case R.layout.custom_number_button_layout:
                return CustomNumberButtonLayoutBinding.bind(view, bindingComponent);
            case R.layout.fragment_access_numbers:
                return FragmentAccessNumbersBinding.bind(view, bindingComponent);
            case R.layout.fragment_account:
                return FragmentAccountBinding.bind(view, bindingComponent);
            case R.layout.fragment_add_card:
                return FragmentAddCardBinding.bind(view, bindingComponent);
            case R.layout.fragment_auto_replenish:
                return FragmentAutoReplenishBinding.bind(view, bindingComponent);
            case R.layout.fragment_background_noise:
                return FragmentBackgroundNoiseBinding.bind(view, bindingComponent);
            case R.layout.fragment_call_access:
                return FragmentCallAccessBinding.bind(view, bindingComponent);
            case R.layout.fragment_call_panel:
                return FragmentCallPanelBinding.bind(view, bindingComponent);
            case R.layout.fragment_call_screen:
                return FragmentCallScreenBinding.bind(view, bindingComponent);
            case R.layout.fragment_change_email:
                return FragmentChangeEmailBinding.bind(view, bindingComponent);
            case R.layout.fragment_confirm_payment:
                return FragmentConfirmPaymentBinding.bind(view, bindingComponent);
            case R.layout.fragment_custom_alert_dialog:
                return FragmentCustomAlertDialogBinding.bind(view, bindingComponent);
            // The two intro slide layouts are named differently, one without an underscore before
            // its number and one with. The binding class names drop the underscores either way,
            // but the id here and the tag in getLayoutId must use each resource's exact name.
            case R.layout.fragment_intro_slide3:
                return FragmentIntroSlide3Binding.bind(view, bindingComponent);
            case R.layout.fragment_intro_slide_5:
                return FragmentIntroSlide5Binding.bind(view, bindingComponent);
            case R.layout.fragment_legacy_account:
                return FragmentLegacyAccountBinding.bind(view, bindingComponent);
            case R.layout.fragment_legacy_login:
                return FragmentLegacyLoginBinding.bind(view, bindingComponent);
            case R.layout.fragment_login:
                return FragmentLoginBinding.bind(view, bindingComponent);
            case R.layout.fragment_login_method:
                return FragmentLoginMethodBinding.bind(view, bindingComponent);
            case R.layout.fragment_manage_cc:
                return FragmentManageCcBinding.bind(view, bindingComponent);
            case R.layout.fragment_membership:
                return FragmentMembershipBinding.bind(view, bindingComponent);
            case R.layout.fragment_on_call:
                return FragmentOnCallBinding.bind(view, bindingComponent);
            case R.layout.fragment_onwificall:
                return FragmentOnwificallBinding.bind(view, bindingComponent);
            case R.layout.fragment_payment:
                return FragmentPaymentBinding.bind(view, bindingComponent);
            case R.layout.fragment_purchase_complete:
                return FragmentPurchaseCompleteBinding.bind(view, bindingComponent);
            case R.layout.fragment_recordaudio_access:
                return FragmentRecordaudioAccessBinding.bind(view, bindingComponent);
            case R.layout.fragment_recordings:
                return FragmentRecordingsBinding.bind(view, bindingComponent);
            case R.layout.fragment_settings:
                return FragmentSettingsBinding.bind(view, bindingComponent);
            case R.layout.fragment_spoof_text:
                return FragmentSpoofTextBinding.bind(view, bindingComponent);
            case R.layout.fragment_support:
                return FragmentSupportBinding.bind(view, bindingComponent);
            case R.layout.fragment_terms_privacy:
                return FragmentTermsPrivacyBinding.bind(view, bindingComponent);
            case R.layout.fragment_update_pin:
                return FragmentUpdatePinBinding.bind(view, bindingComponent);
            case R.layout.spinner_item:
                return SpinnerItemBinding.bind(view, bindingComponent);
            case R.layout.viewholder_login_method:
                return ViewholderLoginMethodBinding.bind(view, bindingComponent);
            case R.layout.viewholder_recordings:
                return ViewholderRecordingsBinding.bind(view, bindingComponent);
            case R.layout.viewholder_sounds:
                return ViewholderSoundsBinding.bind(view, bindingComponent);
        }
        // An id that matches no case gives null rather than an exception. That covers 0 and any
        // layout that is not a binding layout, so the caller must check the result.
        return null;
    }

    /**
     * Only merge layouts bind several root views; the app has none.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The layout id is ignored and the result is always null, so a set of several root views
        // never gets a binding.
        return null;
    }

    /**
     * The layout id for a root tag, or 0 when the tag belongs to no binding layout.
     */
    public int getLayoutId(String tag) {
        // A view with no tag was not inflated from a binding layout. This check must come first,
        // because a switch on a null String throws NullPointerException.
        if (tag == null) {
            return 0;
        }
        // Tags are compared by String.equals, so they must match exactly, including case and the
        // "_0" ending. "layout/fragment_login_0" gives R.layout.fragment_login, while
        // "layout/fragment_login" or "layout/Fragment_login_0" falls through to the 0 below.
        switch (tag) {
            case "layout/activity_intro_slide_0":
                return R.layout.activity_intro_slide;
            case "layout/activity_legacy_update_pin_0":
                return R.layout.activity_legacy_update_pin;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_splash_screen_0":
                return R.layout.activity_splash_screen;
            case "layout/base_toolbar_0":
                return R.layout.base_toolbar;
            case "layout/custom_alert_credentials_0":
                return R.layout.custom_alert_credentials;
            case "layout/custom_alert_date_picker_0":
                return R.layout.custom_alert_date_picker;
            case "layout/custom_alert_delete_0":
                return R.layout.custom_alert_delete;
            case "layout/custom_alert_plugin_popup_0":
                return R.layout.custom_alert_plugin_popup;
            case "layout/custom_alert_reminder_0":
                return R.layout.custom_alert_reminder;
            case "layout/custom_button_with_subtitle_0":
                return R.layout.custom_button_with_subtitle;
            case "layout/custom_list_popup_0":
                return R.layout.custom_list_popup;
            case "layout/custom_number_button_layout_0":
                return R.layout.custom_number_button_layout;
            case "layout/fragment_access_numbers_0":
                return R.layout.fragment_access_numbers;
            case "layout/fragment_account_0":
                return R.layout.fragment_account;
            case "layout/fragment_add_card_0":
                return R.layout.fragment_add_card;
            case "layout/fragment_auto_replenish_0":
                return R.layout.fragment_auto_replenish;
            case "layout/fragment_background_noise_0":
                return R.layout.fragment_background_noise;
            case "layout/fragment_call_access_0":
                return R.layout.fragment_call_access;
            case "layout/fragment_call_panel_0":
                return R.layout.fragment_call_panel;
            case "layout/fragment_call_screen_0":
                return R.layout.fragment_call_screen;
            case "layout/fragment_change_email_0":
                return R.layout.fragment_change_email;
            case "layout/fragment_confirm_payment_0":
                return R.layout.fragment_confirm_payment;
            case "layout/fragment_custom_alert_dialog_0":
                return R.layout.fragment_custom_alert_dialog;
            case "layout/fragment_intro_slide3_0":
                return R.layout.fragment_intro_slide3;
            case "layout/fragment_intro_slide_5_0":
                return R.layout.fragment_intro_slide_5;
            case "layout/fragment_legacy_account_0":
                return R.layout.fragment_legacy_account;
            case "layout/fragment_legacy_login_0":
                return R.layout.fragment_legacy_login;
            // Exact matching keeps fragment_login apart from fragment_login_method, whose tag
            // starts with the same text.
            case "layout/fragment_login_0":
                return R.layout.fragment_login;
            case "layout/fragment_login_method_0":
                return R.layout.fragment_login_method;
            case "layout/fragment_manage_cc_0":
                return R.layout.fragment_manage_cc;
            case "layout/fragment_membership_0":
                return R.layout.fragment_membership;
            case "layout/fragment_on_call_0":
                return R.layout.fragment_on_call;
            case "layout/fragment_onwificall_0":
                return R.layout.fragment_onwificall;
            case "layout/fragment_payment_0":
                return R.layout.fragment_payment;
            case "layout/fragment_purchase_complete_0":
                return R.layout.fragment_purchase_complete;
            case "layout/fragment_recordaudio_access_0":
                return R.layout.fragment_recordaudio_access;
            case "layout/fragment_recordings_0":
                return R.layout.fragment_recordings;
            case "layout/fragment_settings_0":
                return R.layout.fragment_settings;
            case "layout/fragment_spoof_text_0":
                return R.layout.fragment_spoof_text;
            case "layout/fragment_support_0":
                return R.layout.fragment_support;
            case "layout/fragment_terms_privacy_0":
                return R.layout.fragment_terms_privacy;
            case "layout/fragment_update_pin_0":
                return R.layout.fragment_update_pin;
            case "layout/spinner_item_0":
                return R.layout.spinner_item;
            case "layout/viewholder_login_method_0":
                return R.layout.viewholder_login_method;
            case "layout/viewholder_recordings_0":
                return R.layout.viewholder_recordings;
            case "layout/viewholder_sounds_0":
                return R.layout.viewholder_sounds;
        }
        // Android never assigns 0 as a resource id, so a caller can tell "no binding layout" apart
        // from every real id.
        return 0;
    }

    /**
     * The name of a BR id. No layout declares variables, so BR holds only _all (0).
     */
    public String convertBrIdToString(int id) {
        // The bounds check turns an id outside the table into null instead of an
        // ArrayIndexOutOfBoundsException. With one entry, only 0 gives "_all", while 1 or -1 give
        // null.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * The nested class is loaded on the first call to convertBrIdToString, and only then is the
     * array built, so a mapper that never converts BR ids never creates it.
     */
    private static class InnerBrLookup {
        /**
         * Each name sits at the index equal to its BR id. A new layout variable would need its
         * name added at the index its BR field gets, or this lookup would return the wrong name.
         */
        static String[] sKeys = new String[] {"_all"};
    }
}
