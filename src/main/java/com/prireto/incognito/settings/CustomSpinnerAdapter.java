/*
 * Supplies spinner rows for a list of payment packages, inflating a spinner_item for each position
 * and filling it with the package's credit count and cost through the credit_purchase_string
 * format resource.
 */
package com.prireto.incognito.settings;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prireto.incognito.R;
import com.prireto.incognito.databinding.SpinnerItemBinding;
import com.prireto.incognito.models.PaymentPackage;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private ArrayList<PaymentPackage> mPaymentPackages;
    /**
     * Holds only the most recently inflated row, because each getView call overwrites it.
     */
    private SpinnerItemBinding mBinding;

    public CustomSpinnerAdapter(Context con, ArrayList<PaymentPackage> paymentPackages) {
        mLayoutInflater = LayoutInflater.from(con);
        mPaymentPackages = paymentPackages;
        mContext = con;
    }

    @Override
    public int getCount() {
        // Reports the list size directly, so the list must be set before the spinner asks for its
        // count.
        return mPaymentPackages.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list; a position beyond the list still reaches get and
        // throws.
        if (mPaymentPackages != null && mPaymentPackages.size() > 0) {
            return mPaymentPackages.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so item ids cannot tell packages apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a fresh row instead of reusing one.
        mBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.spinner_item, parent, false);

        PaymentPackage pack = mPaymentPackages.get(position);
        // credit_purchase_string takes the credit count as a string, then the cost as a number
        // shown with two decimals. For example, 50 credits is formatted as "50".
        String packageStringHtml = String.format(mContext.getString(R.string.credit_purchase_string),
                Integer.toString(pack.getMPurchaseCredits()),
                pack.getMCreditsCost());
        // The formatted string is set as plain text on the row's single TextView.
        mBinding.creditAmountTextView.setText(packageStringHtml);

        return mBinding.getRoot();
    }
}
