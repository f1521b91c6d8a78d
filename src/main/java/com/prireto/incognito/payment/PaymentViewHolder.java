/*
 * Binds one CreditCardModel into a reused login-method row and routes its taps. The constructor
 * sets the icons and click handlers once, and SetModelData fills the text and star each time the
 * row is bound. onClick tells the delete button from the row itself by comparing the clicked view.
 * The owning adapter decides through ShowSelected whether the selected background is shown.
 */
package com.prireto.incognito.payment;

import android.view.View;

import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseRecyclerViewHolder;
import com.prireto.incognito.databinding.ViewholderLoginMethodBinding;
import com.prireto.incognito.spoofingapi.models.BaseModel;
import com.prireto.incognito.spoofingapi.models.CreditCardModel;

import java.util.Locale;

/**
 * Row for one saved card, on the login-method row layout: a star when it is the primary card, its
 * description with the expiry date, and a delete button that stays hidden until
 * ShowHideDeleteButton shows it. Taps on the row and on delete go to the click listener.
 */
public class PaymentViewHolder extends BaseRecyclerViewHolder<ViewholderLoginMethodBinding> implements View.OnClickListener {

    public interface PaymentViewHolderClickListener {
        void didClickRow(CreditCardModel inCard);
        void didClickDelete(CreditCardModel inCard);
    }

    private PaymentViewHolderClickListener mClickListener;
    /**
     * The card bound last. onClick passes this one, so a recycled row always reports its current
     * card.
     */
    private CreditCardModel mCreditCardModel;

    public PaymentViewHolder(ViewholderLoginMethodBinding binding, PaymentViewHolderClickListener inClickListener) {
        super(binding);
        mClickListener = inClickListener;

        // The image slot is reused for the primary star and the more button for delete. Both are
        // set once here rather than on each bind.
        mBinding.accountAccessNumbersImg.setImageResource(android.R.drawable.btn_star_big_on);
        mBinding.accountMore.setImageResource(android.R.drawable.ic_menu_delete);
        ShowHideDeleteButton(false);

        binding.getRoot().setOnClickListener(this);
        mBinding.accountMore.setOnClickListener(this);
    }

    @Override
    public void SetModelData(BaseModel... models) {
        // If several card models are passed, the last one wins; models of other types are ignored.
        for (BaseModel model : models) {
            if (model instanceof CreditCardModel) {
                mCreditCardModel = (CreditCardModel) model;

                // e.g. "**** 4242   08/2027"
                mBinding.accountAccessNumber.setText(String.format(Locale.US, "%s   %02d/%d",
                        mCreditCardModel.mDescription, mCreditCardModel.mExpirationMonth, mCreditCardModel.mExpirationYear));
                // Invisible rather than gone, so every description starts at the same place.
                mBinding.accountAccessNumbersImg.setVisibility(mCreditCardModel.mPrimaryCard ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    public void ShowHideDeleteButton(boolean inShow) {
        // GONE, so a hidden delete button takes no space at the row's end.
        mBinding.accountMore.setVisibility(inShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Marks the row as the chosen one, or clears the mark.
     */
    public void ShowSelected(boolean inSelected) {
        mBinding.getRoot().setBackgroundResource(inSelected ? R.drawable.row_selected : R.drawable.row_background);
    }

    @Override
    public void onClick(View view) {
        // Taps before a card is bound, or with no listener, are ignored.
        if (mClickListener == null || mCreditCardModel == null) {
            return;
        }

        // Identity check: only a tap on the delete icon deletes, and a tap anywhere else on the
        // row counts as a row tap.
        if (view == mBinding.accountMore) {
            mClickListener.didClickDelete(mCreditCardModel);
        } else {
            mClickListener.didClickRow(mCreditCardModel);
        }
    }
}
