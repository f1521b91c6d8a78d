/*
 * Builds the settings menu and sends each row tap to its screen, external activity or chat.
 * onCreateView only inflates and logs the visit; onResume calls UpdateUI, which wires every row to
 * this fragment's onClick. UpdateUI also fills the access-number and credit values from shared
 * preferences and the stored account, sets a logout button on MainActivity's toolbar, hides some
 * rows when JSONUtility reports spoofing disabled, and syncs the always-dial switch. onClick
 * dispatches on the view id, mostly logging events and then navigating. Chat first checks overlay
 * permission; without it, the overlay settings screen opens with request code 100, and
 * onActivityResult retries chat once permission is granted.
 */
package com.prireto.incognito.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.leanplum.Leanplum;
import com.prireto.incognito.AccountManager;
import com.prireto.incognito.Constants;
import com.prireto.incognito.MainActivity;
import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseFragment;
import com.prireto.incognito.customviews.CustomRowLayout;
import com.prireto.incognito.databinding.FragmentSettingsBinding;
import com.prireto.incognito.spoofingapi.models.AccountModel;
import com.prireto.incognito.util.AlertDialogUtility;
import com.prireto.incognito.util.AppStaticDataUtility;
import com.prireto.incognito.util.FireBaseLogUtility;
import com.prireto.incognito.util.GeneralUtility;
import com.prireto.incognito.util.JSONUtility;
import com.prireto.incognito.util.NavigationUtility;
import com.prireto.incognito.util.PermissionsHelper;
import com.prireto.incognito.util.SharedPrefUtility;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;
import zendesk.support.UiConfig;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.guide.ViewArticleActivity;

/**
 * One onClick handles every row, so each row is told apart by its view id.
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener {
    static final String TAG = "SettingsFragment";

    //The base binding for this fragment view
    private FragmentSettingsBinding mBinding;

    /**
     * Its emailAddress is the email given to the chat visitor info in onClickChat.
     */
    private AccountManager mAccountManager = new AccountManager();
    private String mDiscoverTrapCallText;

    public String getDiscoverTrapCallText() {
        return mDiscoverTrapCallText;
    }

    public SettingsFragment() {
    }

    /**
     * Takes no arguments; the screen reads everything it shows from shared preferences and stored
     * models.
     */
    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Refreshing in onResume means values changed on sub-screens, such as credits or the
        // access number, show when the user comes back.
        UpdateUI();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates and logs here; all listeners and values are applied later in UpdateUI.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);

        FireBaseLogUtility.LogEvent(FireBaseLogUtility.LogEventGroups.kSettingsScreen, FireBaseLogUtility.LoggedEvents.kViewedSettingsScreen, false);
        Leanplum.track("Settings_Screen");
        return mBinding.getRoot();
    }

    private void UpdateUI() {
        //Handle click events for all the layout
        mBinding.accountRow.setOnClickListener(this);
        mBinding.manageCreditCardRow.setOnClickListener(this);
        mBinding.autoreplenishRow.setOnClickListener(this);
        mBinding.accessNumbersRow.setOnClickListener(this);
        mBinding.supportRow.setOnClickListener(this);
        mBinding.rateSpoofCardRow.setOnClickListener(this);
        mBinding.unblockCallsRow.setOnClickListener(this);
        mBinding.availableCredits.setOnClickListener(this);
        mBinding.alwaysDialSwitch.setOnClickListener(this);
        mBinding.alwaysDialButton.setOnClickListener(this);
        mBinding.chatRow.setOnClickListener(this);
        mBinding.membershipRow.setOnClickListener(this);

        //Update the values for the possible rows
        SharedPrefUtility sharedPrefUtility = new SharedPrefUtility(getContext());
        // The access number comes from shared preferences and is shown as the access numbers row's
        // value.
        String accessNumber = sharedPrefUtility.GetAccessNumber();
        CustomRowLayout row = mBinding.availableCredits;
        mBinding.accessNumbersRow.SetAccountRowValue(accessNumber);

        //Update the credits row
        AccountModel account = GeneralUtility.GetAccountModel(getContext());
        if (account != null) {
            // Shows the stored credit count, for example 25 becomes "25"; with no stored account
            // the row shows "0".
            row.SetAccountRowValue(Integer.toString(account.mCredits));
        } else {
            row.SetAccountRowValue("0");
        }

        //Show the toolbar logout button and hide the nav icon
        MainActivity activity = ((MainActivity) getActivity());
        activity.SetTitle(getString(R.string.settings));
        activity.ShowNavIcon(false);
        activity.ToggleRightButton(true, getString(R.string.logout), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs out through the static MainActivity.sActivity reference, then records the
                // tap.
                MainActivity.sActivity.Logout();
                FireBaseLogUtility.LogEvent(FireBaseLogUtility.LogEventGroups.kSettingsScreen, FireBaseLogUtility.LoggedEvents.kTappedLogout, true);
            }
        });

        //Hide these rows unless the server indicated that spoofing is enabled
        if (!JSONUtility.GetSpoofingEnabled()) {
            mBinding.manageCreditCardRow.setVisibility(View.GONE);
            mBinding.autoreplenishRow.setVisibility(View.GONE);
            mBinding.supportRow.setVisibility(View.GONE);
            mBinding.chatRow.setVisibility(View.GONE);
            mBinding.membershipRow.setVisibility(View.GONE);
        }

        // Read under the same key that onChangedAlwaysDial writes, so the switch shows the last
        // saved choice.
        Boolean alwaysDial = sharedPrefUtility.GetBoolean("always_dial_access_code");
        mBinding.alwaysDialSwitch.setChecked(alwaysDial);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.accessNumbersRow:
                FireBaseLogUtility.LogEvent(FireBaseLogUtility.LogEventGroups.kSettingsScreen, FireBaseLogUtility.LoggedEvents.kViewedAccessNumbersScreen, false);
                FireBaseLogUtility.LogLeanPlumEvent("settings - access numbers");
                onClickAccessNumbers();
                break;
            case R.id.autoreplenishRow:
                FireBaseLogUtility.LogEvent(FireBaseLogUtility.LogEventGroups.kSettingsScreen, FireBaseLogUtility.LoggedEvents.kViewedAutoreplenishScreen, false);
                FireBaseLogUtility.LogLeanPlumEvent("settings - auto replenish");
                onClickAutoReplenish();
                break;
            case R.id.availableCredits:
                // Without spoofing enabled, tapping the credits row does nothing.
                if (JSONUtility.GetSpoofingEnabled()) {
                    NavigationUtility.NavigateTo(NavigationUtility.Destinations.kCreditsFragment, false, false, true);
                }
                break;
            case R.id.rateSpoofCardRow:
                FireBaseLogUtility.LogEvent(FireBaseLogUtility.LogEventGroups.kSettingsScreen, FireBaseLogUtility.LoggedEvents.kTappedToRateSpoofCard, true);
                onClickRate();
                break;
            case R.id.accountRow:
                onClickAccount();
                FireBaseLogUtility.LogEvent(FireBaseLogUtility.LogEventGroups.kSettingsScreen, FireBaseLogUtility.LoggedEvents.kViewAccountScreen, false);
                FireBaseLogUtility.LogLeanPlumEvent("settings - account");
                break;
            case R.id.membershipRow:
                onClickMembership();
                FireBaseLogUtility.LogLeanPlumEvent("settings - membership");
                break;
            case R.id.manageCreditCardRow:
                FireBaseLogUtility.LogEvent(FireBaseLogUtility.LogEventGroups.kSettingsScreen, FireBaseLogUtility.LoggedEvents.kViewedManageCCScreen, false);
                FireBaseLogUtility.LogLeanPlumEvent("settings - manage credit cards");
                onClickManageCC();
                break;
            case R.id.supportRow:
                FireBaseLogUtility.LogEvent(FireBaseLogUtility.LogEventGroups.kSettingsScreen, FireBaseLogUtility.LoggedEvents.kViewedSupportScreen, true);
                onClickSupport();
                break;
            case R.id.unblockCallsRow:
                onClickDiscoverTrapcall();
                break;
            case R.id.alwaysDialSwitch:
                // A switch toggles its checked state before click listeners run, so the handler
                // stores the new value.
                onChangedAlwaysDial();
                break;
            case R.id.alwaysDialButton:
                onClickAlwaysDialInfo();
                break;
            case R.id.chatRow:
                onClickChat();
                break;
            default:
                //No view was clicked
                break;
        }
    }

    public void onClickAlwaysDialInfo() {
        // The OK listener is empty, so the button only dismisses the dialog.
        AlertDialogUtility.ShowMessageAlert(getContext(), getString(R.string.always_dial_message), getString(R.string.always_dial_access_code), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //Do nothing
            }
        });
    }

    public void onChangedAlwaysDial() {
        new SharedPrefUtility(getContext()).SetBoolean("always_dial_access_code", mBinding.alwaysDialSwitch.isChecked());
    }

    public void onClickAccount() {
        NavigationUtility.NavigateTo(NavigationUtility.Destinations.kAccountFragment, true, true, true);
    }

    public void onClickMembership() {
        NavigationUtility.NavigateTo(NavigationUtility.Destinations.kMembershipFragment, true, true, true);
    }

    public void onClickAutoReplenish() {
        NavigationUtility.NavigateTo(NavigationUtility.Destinations.kAutoReplenishFragment, true, true, true);
    }

    public void onClickManageCC() {
        NavigationUtility.NavigateTo(NavigationUtility.Destinations.kManageCCFragment, true, true, true);
    }

    public void onClickAccessNumbers() {
        // Cleared before navigating, so a true value left by an earlier drawer navigation does not
        // carry into this one.
        NavigationUtility.sNavigatedFromDrawer = false;
        NavigationUtility.NavigateTo(NavigationUtility.Destinations.kAccessNumbersFragment, true, true, true);
    }

    public void onClickSupport() {
        // setup zendesk
        AccountModel account = GeneralUtility.GetAccountModel(getContext());
        // The help-center identity is set only when the stored account has an email; otherwise any
        // earlier identity is left in place.
        if (account != null && account.mEmailAddress != null) {
            Zendesk.INSTANCE.setIdentity(
                    new AnonymousIdentity.Builder()
                            .withEmailIdentifier(account.mEmailAddress)
                            .build());
        }

        // Help center config with the conversations menu and contact button hidden and categories
        // shown expanded.
        UiConfig hcConfig = HelpCenterActivity.builder()
                .withShowConversationsMenuButton(false)
                .withContactUsButtonVisible(false)
                .withCategoriesCollapsed(false)
                .config();
        // Article pages opened from the help center also hide the contact button.
        UiConfig articleConfig = ViewArticleActivity.builder()
                .withContactUsButtonVisible(false)
                .config();

        // Starts the help center with both configs; the article config applies once an article is
        // opened.
        HelpCenterActivity.builder()
                .show(getContext(), hcConfig, articleConfig);
    }

    public void onClickRate() {
        //Go to the spoof card play store link
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.prireto.incognito&hl=en")));
    }

    public void onClickDiscoverTrapcall() {
        //Go to the trapcall play store link
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.teltechcorp.trapcall&hl=en")));
    }

    public void onClickChat() {
        //Request for screen overlays if needed
        if (!PermissionsHelper.Companion.canDrawOverlays(getContext())) {
            startActivityForResult(
                    new Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:com.prireto.incognito")
                    ),
                    100
            );
        } else {
            // Requesting to start the support chat
            AccountModel account = GeneralUtility.GetAccountModel(getContext());

            // Falls back to the static account identifier when no phone number is available.
            String number = AppStaticDataUtility.sAccountIdentifier;

            //Use the account phone number when an account is stored and has one
            if (account != null && !GeneralUtility.TextIsNullOrEmpty(account.mPhoneNumber)) {
                number = account.mPhoneNumber;
            }

            // Static flag is raised before the chat starts, so the rest of the app can tell a
            // support chat was opened.
            AppStaticDataUtility.sOnSupportChat = true;

            //Request that zopim is created with the right visitor info
            ZopimChat.init(Constants.ZENDESK_APIKEY);

            // The name is always the account identifier and the email comes from mAccountManager,
            // not from the stored account model.
            ZopimChat.setVisitorInfo(new VisitorInfo.Builder()
                    .name(AppStaticDataUtility.sAccountIdentifier)
                    .email(mAccountManager.emailAddress)
                    .phoneNumber(number)
                    .build());

            // present chat
            ZopimChat.SessionConfig config = new ZopimChat.SessionConfig();
            // Tags the session so chats from this screen can be grouped on the support side.
            config.tags("spoofcard", "android");
            ZopimChatActivity.startActivity(getContext(), config);
        }
    }

    //Overlay Permission Results Override
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 100, the overlay request from onClickChat, is handled; resultCode is
        // ignored and the permission is checked again instead.
        if (requestCode == 100) {
            if (PermissionsHelper.Companion.canDrawOverlays(getContext())) {
                // If permission is still missing, nothing happens and the user is not asked again
                // until the next chat tap.
                onClickChat();
            }
        }
    }
}
