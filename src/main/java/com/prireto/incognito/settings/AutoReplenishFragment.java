/*
 * onCreateView disables the switch, shows progress and sends two requests at once. The packages
 * answer builds the spinner and only then asks for the auto-replenisher. Its answer reaches
 * ShowReplenisher, which sets the switch, re-enables it and hides progress. The cards request runs
 * on its own and only fills mPrimaryCard and the card row. onClick sends the switch's new state,
 * then feeds the answer back through ShowReplenisher, or restores mActiveReplenisher on error.
 */
package com.prireto.incognito.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseFragment;
import com.prireto.incognito.customviews.BaseToolbar;
import com.prireto.incognito.databinding.FragmentAutoReplenishBinding;
import com.prireto.incognito.models.PaymentPackage;
import com.prireto.incognito.services.SpoofApiService;
import com.prireto.incognito.spoofingapi.models.AutoReplenishModel;
import com.prireto.incognito.spoofingapi.models.CreditCardModel;
import com.prireto.incognito.util.JSONUtility;
import com.prireto.incognito.util.NavigationUtility;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Auto-replenish settings: the switch shows whether the account has an active auto-replenisher,
 * the spinner its package (from the payment packages) and the card row the primary card that
 * pays for it. Turning the switch on or off sets it on the API with the package chosen.
 */
public class AutoReplenishFragment extends BaseFragment implements BaseToolbar.BaseToolbarClickListener, View.OnClickListener {

    private FragmentAutoReplenishBinding mBinding;
    private SpoofApiService mApiService;
    /**
     * Filled once by the packages answer and handed to the spinner adapter. ShowReplenisher looks
     * up the replenisher's amount in it, so it has to be filled before that runs.
     */
    private ArrayList<PaymentPackage> mPackages = new ArrayList<>();
    /**
     * The last auto-replenisher the API reported, or null when none is active; the error path of
     * onClick restores the switch from it.
     */
    private AutoReplenishModel mActiveReplenisher;
    /**
     * Set only by the cards answer. It stays null if no card is flagged primary or that answer has
     * not come yet.
     */
    private CreditCardModel mPrimaryCard;

    public AutoReplenishFragment() {
    }

    public static AutoReplenishFragment newInstance() {
        return new AutoReplenishFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_auto_replenish, container, false);
        mApiService = new SpoofApiService(getContext());

        mBinding.toolbar.SetOnNavClickListener(this);
        // The click listener runs after the switch has toggled, so isChecked is the new state.
        mBinding.cpSwitch.setOnClickListener(this);
        // Enabled once the packages and the auto-replenisher are shown.
        mBinding.cpSwitch.setEnabled(false);
        mBinding.progressBar.setVisibility(View.VISIBLE);

        // Only this chain leads to ShowReplenisher, so the switch waits for the packages and the
        // replenisher but never for the card.
        GetPackages();
        GetPrimaryCard();

        return mBinding.getRoot();
    }

    /**
     * The packages fill the spinner, then the active auto-replenisher is read, as it selects one.
     */
    private void GetPackages() {
        // Cleared before parsing so that a second load does not append to the old packages.
        mPackages.clear();
        mApiService.GetPaymentPackages(JSONUtility.GetPaymentPackagesName(), new SpoofApiService.OnVolleyResponseCallback() {
            @Override
            public void OnResponse(JSONObject inResponse) {
                JSONUtility.PaymentAmountResponse(inResponse, mPackages);
                // The view's context: the screen may have been left before the API answered.
                mBinding.cpSpinner.setAdapter(new CustomSpinnerAdapter(mBinding.cpSpinner.getContext(), mPackages));
                // Asked only after the spinner has its adapter, so the setSelection in
                // ShowReplenisher has items to choose from.
                GetAutoReplenisher();
            }

            @Override
            public void OnError(VolleyError inError) {
                mApiService.ParseError(inError);
            }
        });
    }

    private void GetAutoReplenisher() {
        mApiService.GetAutoReplenisher(new SpoofApiService.OnVolleyResponseCallback() {
            @Override
            public void OnResponse(JSONObject inResponse) {
                ShowReplenisher(JSONUtility.GetActiveAutoReplenisher(inResponse));
            }

            @Override
            public void OnError(VolleyError inError) {
                mApiService.ParseError(inError);
            }
        });
    }

    private void GetPrimaryCard() {
        mApiService.GetCreditCards(new SpoofApiService.OnVolleyResponseCallback() {
            @Override
            public void OnResponse(JSONObject inResponse) {
                ArrayList<CreditCardModel> cards = new ArrayList<>();
                JSONUtility.CreditCardsResponse(inResponse, cards);
                // There is no break, so if several cards are flagged primary the last one in the
                // answer wins; if none is, the card row keeps its layout text.
                for (CreditCardModel card : cards) {
                    if (card.mPrimaryCard) {
                        mPrimaryCard = card;
                        mBinding.cpBillingCard.setText(card.mDescription);
                    }
                }
            }

            @Override
            public void OnError(VolleyError inError) {
                mApiService.ParseError(inError);
            }
        });
    }

    /**
     * The switch is on when there is an active auto-replenisher, and the spinner then shows the
     * package of its amount.
     */
    private void ShowReplenisher(AutoReplenishModel inReplenisher) {
        // Serves both fresh answers and restores after an error; either way the switch ends up
        // enabled and progress hidden.
        mActiveReplenisher = inReplenisher;
        mBinding.cpSwitch.setChecked(inReplenisher != null);
        mBinding.cpSwitch.setEnabled(true);
        mBinding.progressBar.setVisibility(View.GONE);

        // Example: an active replenisher with mAmount 20 selects the package whose credits cost is
        // 20. With no break, the last such package wins; with no match the spinner keeps its
        // current selection.
        if (inReplenisher != null) {
            for (int i = 0; i < mPackages.size(); i++) {
                if (mPackages.get(i).getMCreditsCost() == inReplenisher.mAmount) {
                    mBinding.cpSpinner.setSelection(i);
                }
            }
        }
    }

    /**
     * The switch was turned on or off: on sends the chosen package and the primary card. The API
     * answers with the account's auto-replenishers, which the screen then shows; after an error
     * the switch goes back to what it was.
     */
    @Override
    public void onClick(View view) {
        // Read after the toggle, so true means the user has just turned it on.
        boolean active = mBinding.cpSwitch.isChecked();
        PaymentPackage paymentPackage = (PaymentPackage) mBinding.cpSpinner.getSelectedItem();
        // Null when the cards answer has not named a primary card.
        String cardSid = mPrimaryCard != null ? mPrimaryCard.mSid : null;

        // Kept disabled until an answer arrives, so a second tap cannot send another request in
        // the meantime.
        mBinding.cpSwitch.setEnabled(false);
        mBinding.progressBar.setVisibility(View.VISIBLE);
        // Turning it off sends a null package and a null card; only turning it on carries them.
        mApiService.SetAutoReplenisher(active, active ? paymentPackage.getSID() : null, active ? cardSid : null, new SpoofApiService.OnVolleyResponseCallback() {
            @Override
            public void OnResponse(JSONObject inResponse) {
                ShowReplenisher(JSONUtility.GetActiveAutoReplenisher(inResponse));
            }

            @Override
            public void OnError(VolleyError inError) {
                mApiService.ParseError(inError);
                // Showing the last known replenisher again puts the switch back to its state
                // before the tap and enables it again.
                ShowReplenisher(mActiveReplenisher);
            }
        });
    }

    @Override
    public void didClickBack() {
        NavigationUtility.NavigateBack();
    }

    @Override
    public void didClickRightButton() {
    }
}
