/*
 * Fetches the payment packages when its view is created and draws one row per package into the
 * creditsPackages layout. GetPackages clears mPackages, asks the API for the named set, and hands
 * the answer and the list to JSONUtility.PaymentAmountResponse. ShowPackages then rebuilds the
 * rows from that list. Each row reports a choice back through PaymentSelected, which carries the
 * package's sid, credits and cost to the confirm screen as arguments. The toolbar's back button
 * goes back and its right button does nothing.
 */
package com.prireto.incognito.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.prireto.incognito.MainActivity;
import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseFragment;
import com.prireto.incognito.customviews.BaseToolbar;
import com.prireto.incognito.models.PaymentPackage;
import com.prireto.incognito.services.SpoofApiService;
import com.prireto.incognito.util.JSONUtility;
import com.prireto.incognito.util.NavigationUtility;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Credits: the payment packages from the API, one PaymentSelectRow each. Choosing one opens
 * ConfirmPaymentFragment for it.
 */
public class CreditsFragment extends BaseFragment implements BaseToolbar.BaseToolbarClickListener, PaymentSelectRow.OnPaymentSelectListener {

    /**
     * Container the rows are drawn into. ShowPackages empties it before each redraw, so a second
     * answer replaces the rows rather than adding to them.
     */
    private LinearLayout mPackagesLayout;
    private SpoofApiService mApiService;
    /**
     * Shared between the request callback and ShowPackages, and cleared at the start of every
     * fetch.
     */
    private ArrayList<PaymentPackage> mPackages = new ArrayList<>();

    public CreditsFragment() {
    }

    public static CreditsFragment newInstance() {
        return new CreditsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_credits, container, false);
        // Created anew with each view. Its context is also where ParseError shows the alert for a
        // failed fetch.
        mApiService = new SpoofApiService(getContext());

        mPackagesLayout = view.findViewById(R.id.creditsPackages);
        ((BaseToolbar) view.findViewById(R.id.toolbar)).SetOnNavClickListener(this);

        GetPackages();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Settings, which this screen may be laid over, shows the main toolbar when it resumes
        // first; only this screen's own toolbar is shown.
        ((MainActivity) getActivity()).ShowToolbar(false);
    }

    private void GetPackages() {
        // Cleared before the request is sent, so after an error the list stays empty while any
        // rows already drawn remain on screen.
        mPackages.clear();
        mApiService.GetPaymentPackages(JSONUtility.GetPaymentPackagesName(), new SpoofApiService.OnVolleyResponseCallback() {
            @Override
            public void OnResponse(JSONObject inResponse) {
                JSONUtility.PaymentAmountResponse(inResponse, mPackages);
                ShowPackages();
            }

            @Override
            public void OnError(VolleyError inError) {
                // ParseError shows the failure in an alert. No retry is made and ShowPackages is
                // not called.
                mApiService.ParseError(inError);
            }
        });
    }

    private void ShowPackages() {
        mPackagesLayout.removeAllViews();
        // The view's context: the screen may have been left before the API answered.
        LayoutInflater inflater = LayoutInflater.from(mPackagesLayout.getContext());
        for (PaymentPackage paymentPackage : mPackages) {
            PaymentSelectRow row = (PaymentSelectRow) inflater.inflate(R.layout.credits_package_row, mPackagesLayout, false);
            ((TextView) row.findViewById(R.id.creditAmountTextView)).setText(Integer.toString(paymentPackage.getMPurchaseCredits()));
            row.SetPrice(paymentPackage.getMCreditsCost());
            row.SetPaymentPackage(paymentPackage);
            row.SetSelectListener(this);
            mPackagesLayout.addView(row);
        }
    }

    @Override
    public void PaymentSelected(PaymentPackage payPackage) {
        Bundle args = new Bundle();
        args.putString(ConfirmPaymentFragment.kPackageSid, payPackage.getSID());
        args.putInt(ConfirmPaymentFragment.kCredits, payPackage.getMPurchaseCredits());
        // The cost is passed as a double under kAmount, the same value the row showed through
        // SetPrice.
        args.putDouble(ConfirmPaymentFragment.kAmount, payPackage.getMCreditsCost());
        NavigationUtility.NavigateTo(NavigationUtility.Destinations.kConfirmPaymentFragment, args, true, true, true);
    }

    @Override
    public void didClickBack() {
        NavigationUtility.NavigateBack();
    }

    @Override
    public void didClickRightButton() {
    }
}
