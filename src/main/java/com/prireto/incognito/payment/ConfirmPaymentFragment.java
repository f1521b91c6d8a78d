/*
 * The caller must set arguments holding kPackageSid, kCredits and kAmount, because newInstance
 * sets none and onCreateView reads them at once. onCreateView fills the package and balance texts,
 * then GetPrimaryCard requests the saved cards and keeps the one marked primary in mPrimaryCard. A
 * purchase tap sends the package sid with that card's sid. The response's account data replaces
 * the stored account before navigation. The card request and the purchase run independently, so a
 * purchase can be sent before the card list arrives.
 */
package com.prireto.incognito.payment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseFragment;
import com.prireto.incognito.customviews.BaseToolbar;
import com.prireto.incognito.databinding.FragmentConfirmPaymentBinding;
import com.prireto.incognito.services.SpoofApiService;
import com.prireto.incognito.spoofingapi.models.AccountModel;
import com.prireto.incognito.spoofingapi.models.CreditCardModel;
import com.prireto.incognito.util.GeneralUtility;
import com.prireto.incognito.util.JSONUtility;
import com.prireto.incognito.util.NavigationUtility;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Confirms the purchase of the package chosen on Credits (its sid, credits and amount in the
 * arguments) with the account's primary card. Purchase buys it through the API; on success the
 * returned account is stored and PurchaseCompleteFragment shows the new balance, on an error the
 * API's message is shown and the screen stays.
 */
public class ConfirmPaymentFragment extends BaseFragment implements BaseToolbar.BaseToolbarClickListener, View.OnClickListener {

    // Argument keys
    public static final String kPackageSid = "PackageSid";
    /**
     * kCredits is read as an int, kAmount as a double and kPackageSid as a String; a missing key
     * yields 0, 0.0 or null.
     */
    public static final String kCredits = "Credits";
    public static final String kAmount = "Amount";

    private FragmentConfirmPaymentBinding mBinding;
    private SpoofApiService mApiService;
    /**
     * Null until the card list arrives with a card marked primary.
     */
    private CreditCardModel mPrimaryCard;

    public ConfirmPaymentFragment() {
    }

    public static ConfirmPaymentFragment newInstance() {
        return new ConfirmPaymentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_payment, container, false);
        mApiService = new SpoofApiService(getContext());

        // e.g. "120 credits", "$9.99", "Available credits: 0"
        String credits = getArguments().getInt(kCredits) + " " + getString(R.string.credits);
        mBinding.cpCredits.setText(credits);
        mBinding.cpCreditCount.setText(credits);
        // Locale.US keeps a point as the decimal separator, so 9.5 shows as $9.50.
        mBinding.cpAmt.setText(String.format(Locale.US, "$%.2f", getArguments().getDouble(kAmount)));
        AccountModel account = GeneralUtility.GetAccountModel(getContext());
        // Without a stored account, the balance reads 0.
        mBinding.cpAvailableCredits.setText(getString(R.string.available_credits) + ": " + (account != null ? account.mCredits : 0));
        // Placeholder text, replaced only if a primary card is found.
        mBinding.cpDesc.setText(R.string.no_card_on_file);
        // Auto-replenish has a screen of its own.
        mBinding.autoReplenishLinearLayout.setVisibility(View.GONE);

        mBinding.toolbar.SetOnNavClickListener(this);
        mBinding.cpPurchase.setOnClickListener(this);

        GetPrimaryCard();

        return mBinding.getRoot();
    }

    private void GetPrimaryCard() {
        mApiService.GetCreditCards(new SpoofApiService.OnVolleyResponseCallback() {
            @Override
            public void OnResponse(JSONObject inResponse) {
                ArrayList<CreditCardModel> cards = new ArrayList<>();
                JSONUtility.CreditCardsResponse(inResponse, cards);
                // There is no break, so if several cards are marked primary, the last one wins.
                for (CreditCardModel card : cards) {
                    if (card.mPrimaryCard) {
                        mPrimaryCard = card;
                        mBinding.cpDesc.setText(card.mDescription);
                        // The month is padded to two digits, so month 3 becomes 03; the year is
                        // printed as stored.
                        mBinding.cpExpires.setText(String.format(Locale.US, "%02d/%d", card.mExpirationMonth, card.mExpirationYear));
                    }
                }
            }

            @Override
            public void OnError(VolleyError inError) {
                // On an error the placeholder stays and mPrimaryCard stays null.
                mApiService.ParseError(inError);
            }
        });
    }

    /**
     * Purchase: the button stays disabled until the API answers, so a tap cannot charge twice.
     */
    @Override
    public void onClick(View view) {
        mBinding.cpPurchase.setEnabled(false);
        mBinding.errorLayout.setVisibility(View.GONE);
        mBinding.progressBar.setVisibility(View.VISIBLE);

        // With no primary card known, null is sent as the card sid.
        String cardSid = mPrimaryCard != null ? mPrimaryCard.mSid : null;
        mApiService.Purchase(getArguments().getString(kPackageSid), cardSid, new SpoofApiService.OnVolleyResponseCallback() {
            @Override
            public void OnResponse(JSONObject inResponse) {
                // The answer holds the account with its new credits; stored with the view's context
                // as the screen may have been left since.
                JSONUtility.GetAccountDataResponse(mBinding.getRoot().getContext(), inResponse);
                NavigationUtility.NavigateTo(NavigationUtility.Destinations.kPurchaseCompleteFragment, true, true, false);
            }

            @Override
            public void OnError(VolleyError inError) {
                mBinding.progressBar.setVisibility(View.GONE);
                // The error layout, hidden again at each tap, appears, and the button is
                // re-enabled for a retry.
                mBinding.errorLayout.setVisibility(View.VISIBLE);
                mBinding.cpPurchase.setEnabled(true);
                mApiService.ParseError(inError);
            }
        });
    }

    @Override
    public void didClickBack() {
        // Back leaves without buying.
        NavigationUtility.NavigateBack();
    }

    @Override
    public void didClickRightButton() {
    }
}
