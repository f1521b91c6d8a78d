/*
 * Shows the account's saved credit cards in a RecyclerView and lets the user switch the rows into
 * a delete mode from the toolbar. The fragment is the toolbar listener and also the adapter's
 * delete and primary-card listener, and both adapter events lead back to GetCreditCards.
 * GetCreditCards clears the adapter, shows a progress bar and asks SpoofApiService for the cards.
 * JSONUtility fills the shared mCreditCards list, and the adapter is handed that list on the main
 * looper. The adapter must be attached before GetCreditCards runs, because GetCreditCards reads it
 * first.
 */
package com.prireto.incognito.settings;

import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseFragment;
import com.prireto.incognito.customviews.BaseToolbar;
import com.prireto.incognito.databinding.FragmentManageCcBinding;
import com.prireto.incognito.payment.PaymentRecyclerViewAdapter;
import com.prireto.incognito.payment.PaymentViewHolder;
import com.prireto.incognito.payment.PurchaseCompleteFragment;
import com.prireto.incognito.services.SpoofApiService;
import com.prireto.incognito.spoofingapi.models.CreditCardModel;
import com.prireto.incognito.util.FireBaseLogUtility;
import com.prireto.incognito.util.JSONUtility;
import com.prireto.incognito.util.NavigationUtility;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Implements the toolbar listener and both adapter listeners, so this one object receives back,
 * edit, delete and primary-card events.
 */
public class ManageCCFragment extends BaseFragment implements BaseToolbar.BaseToolbarClickListener, PaymentRecyclerViewAdapter.DidFinishDeletingListener, PaymentRecyclerViewAdapter.DidSetPrimaryCardListener {
    //Arguments data
    public final static String kFromAutoReplenish = "FromAutoReplenish";

    //Binding
    private FragmentManageCcBinding mBinding;

    //Credit card models
    private ArrayList<CreditCardModel> mCreditCards = new ArrayList<>();

    //Toolbar delete
    private boolean mShowDelete;
    /**
     * False unless the arguments carry kFromAutoReplenish set to true, since getBoolean defaults
     * to false and the field is only written when arguments exist.
     */
    private boolean mFromAutoReplenish;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //Initialize the binding
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_cc, container, false);

        //Create a new PaymentRecyclerViewAdapter and set the didFinishDeleting and didSetPrimary listeners
        PaymentRecyclerViewAdapter adapter = new PaymentRecyclerViewAdapter(getContext(), 0, false);
        // Registering the fragment here lets a delete or primary-card change from a row trigger a
        // fresh fetch.
        adapter.setDidFinishDeletingListener(this);
        adapter.setPrimaryCardListener(this);
        mBinding.manageCreditCardRecyclerView.setAdapter(adapter);

        // Must come after setAdapter, because GetCreditCards calls GetAdapter().ClearModels()
        // straight away.
        GetCreditCards();

        //Handle toolbar clicks by extending the BaseToolbarClickListener and set the this fragment as its listener
        mBinding.toolbar.SetOnNavClickListener(ManageCCFragment.this);

        //Init flags and arguments
        mShowDelete = false;
        Bundle args = getArguments();
        if (args != null) {
            mFromAutoReplenish = args.getBoolean(kFromAutoReplenish);
        }

        FireBaseLogUtility.LogEvent(FireBaseLogUtility.LogEventGroups.kSettingsScreen, FireBaseLogUtility.LoggedEvents.kViewedManageCCScreen, true);
        return mBinding.getRoot();
    }

    @Override
    public void didClickBack() {
        NavigationUtility.NavigateBack();
    }

    @Override
    public void didClickRightButton() {
        // Flips edit mode, so the first tap shows the delete buttons and the next tap hides them.
        mShowDelete = !mShowDelete;
        // Walks the RecyclerView's attached rows only, because getChildAt only returns views that
        // are laid out; with more cards than fit on screen the others have no row.
        for (int i = 0; i < mBinding.manageCreditCardRecyclerView.getChildCount(); i++) {
            View childView = mBinding.manageCreditCardRecyclerView.getChildAt(i);
            // The cast assumes every attached row holder is a PaymentViewHolder.
            PaymentViewHolder holder = (PaymentViewHolder) mBinding.manageCreditCardRecyclerView.getChildViewHolder(childView);
            (holder).ShowHideDeleteButton(mShowDelete);
        }

        // The button label names the action the next tap will take: Done while deleting, Edit
        // otherwise.
        if (mShowDelete) {
            mBinding.toolbar.SetRightButtonText(getString(R.string.done));
        } else {
            mBinding.toolbar.SetRightButtonText(getString(R.string.edit));
        }
    }

    /**
     * Hides the delete button on every attached row and sets the toolbar label back to Edit.
     */
    public void resetToNonEdit() {
        for (int i = 0; i < mBinding.manageCreditCardRecyclerView.getChildCount(); i++) {
            View childView = mBinding.manageCreditCardRecyclerView.getChildAt(i);
            PaymentViewHolder holder = (PaymentViewHolder) mBinding.manageCreditCardRecyclerView.getChildViewHolder(childView);
            (holder).ShowHideDeleteButton(false);
        }
        mBinding.toolbar.SetRightButtonText(getString(R.string.edit));
    }

    @Override
    public void didFinishDelete() {
        Log.d(PurchaseCompleteFragment.TAG, "didFinishDelete: ");

        FireBaseLogUtility.LogEvent(FireBaseLogUtility.LogEventGroups.kSettingsScreen, FireBaseLogUtility.LoggedEvents.kDeletedCreditCard, true);
        // Leaves delete mode before refetching, so the rebuilt rows appear without delete buttons.
        resetToNonEdit();
        GetCreditCards();
    }

    @Override
    public void didSetPrimaryCard() {
        Log.d(PurchaseCompleteFragment.TAG, "didFinishDelete: ");
        FireBaseLogUtility.LogEvent(FireBaseLogUtility.LogEventGroups.kSettingsScreen, FireBaseLogUtility.LoggedEvents.kSetPrimaryCard, true);
        // Refetches so the list shows which card is now primary.
        GetCreditCards();
    }

    //Produce a fake card
    private void produceFakeCard() {
        CreditCardModel card = new CreditCardModel();
        card.mCardType = CreditCardModel.CardType.kAmex;
        card.mDescription = "0099";
        card.mCardNumber = "4242114233334735";
        card.mExpirationMonth = 8;
        card.mExpirationYear = 2017;
        card.mLastFour = "4735";
        card.mCvv = "123";
        card.mSid = "";
        mCreditCards.add(card);
    }

    /**
     * Loads the account's credit cards from the service and displays them
     */
    private void GetCreditCards() {
        //Clear the list and show the progress bar whilst the cc data loads
        mBinding.manageCreditCardRecyclerView.GetAdapter().ClearModels();
        // Tints the indeterminate spinner with colorPrimary using MULTIPLY before it is shown.
        mBinding.progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.progressBar.animate();

        // Final so the error callback can call ParseError on the instance that made the request.
        final SpoofApiService service = new SpoofApiService(getContext());
        service.GetCreditCards(new SpoofApiService.OnVolleyResponseCallback() {
            @Override
            public void OnResponse(JSONObject response) {
                //Convert the response to a list of credit cards
                JSONUtility.CreditCardsResponse(response, mCreditCards);

                //Update the view
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Hands the adapter the refilled shared list and hides the progress bar
                        // once rows are set.
                        mBinding.manageCreditCardRecyclerView.GetAdapter().SetModels(mCreditCards);

                        mBinding.progressBar.setVisibility(View.GONE);
                    }
                });
            }

            // On error the list stays cleared, the progress bar is hidden and the API's error is
            // shown.
            @Override
            public void OnError(final VolleyError inError) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Hides the progress bar before the error is reported, so the spinner does
                        // not stay up behind the message.
                        mBinding.progressBar.setVisibility(View.GONE);
                        service.ParseError(inError);
                    }
                });
            }
        });
    }
}
