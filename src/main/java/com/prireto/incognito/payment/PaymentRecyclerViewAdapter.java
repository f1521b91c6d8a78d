/*
 * Sits between the card list and the API. Each PaymentViewHolder reports taps to this adapter,
 * which turns a delete tap into a DeleteCreditCard call. A tap on a non-primary card becomes a
 * confirm dialog and then a MakeCreditCardPrimary call. Neither call changes this class's list;
 * the owner learns of success through DidFinishDeletingListener or DidSetPrimaryCardListener and
 * has to reload the cards to show the change. API failures go to ParseError, which shows an alert,
 * and neither listener is called for them.
 */
package com.prireto.incognito.payment;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseRecyclerViewAdapter;
import com.prireto.incognito.databinding.ViewholderLoginMethodBinding;
import com.prireto.incognito.services.SpoofApiService;
import com.prireto.incognito.spoofingapi.models.CreditCardModel;
import com.prireto.incognito.util.AlertDialogUtility;

import org.json.JSONObject;

/**
 * Lists the account's saved cards, one PaymentViewHolder row each. A row's delete button deletes
 * its card on the API; a tap on a card that is not the primary one offers to make it primary.
 * The listeners hear of each change once the API has made it.
 */
public class PaymentRecyclerViewAdapter extends BaseRecyclerViewAdapter<CreditCardModel, PaymentViewHolder> implements PaymentViewHolder.PaymentViewHolderClickListener {

    /**
     * Called after the API confirms a delete, not when the user taps.
     */
    public interface DidFinishDeletingListener {
        void didFinishDelete();
    }

    public interface DidSetPrimaryCardListener {
        void didSetPrimaryCard();
    }

    /**
     * Label of the dialog button that confirms the change.
     */
    private static final String sMakePrimaryText = "Make primary";

    private Context mContext;
    private SpoofApiService mApiService;
    /**
     * Compared with each bound position; a value that matches no position marks no row.
     */
    private int mSelectedIndex;
    private boolean mShowSelection;
    private DidFinishDeletingListener mDidFinishDeletingListener;
    private DidSetPrimaryCardListener mDidSetPrimaryCardListener;

    /**
     * inSelectedIndex is the row marked as chosen when inShowSelection is true; without it no row
     * is marked, as on the manage-cards screen. The context shows the dialogs.
     */
    public PaymentRecyclerViewAdapter(Context inContext, int inSelectedIndex, boolean inShowSelection) {
        super();
        mContext = inContext;
        mApiService = new SpoofApiService(inContext);
        mSelectedIndex = inSelectedIndex;
        mShowSelection = inShowSelection;
    }

    public void setDidFinishDeletingListener(DidFinishDeletingListener inListener) {
        mDidFinishDeletingListener = inListener;
    }

    public void setPrimaryCardListener(DidSetPrimaryCardListener inListener) {
        mDidSetPrimaryCardListener = inListener;
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder gets this adapter as its click listener, so all rows share one API client
        // and one pair of listeners.
        ViewholderLoginMethodBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.viewholder_login_method, parent, false);
        return new PaymentViewHolder(binding, this);
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Without selection, onBindViewHolder leaves the row's background untouched.
        if (mShowSelection) {
            holder.ShowSelected(position == mSelectedIndex);
        }
    }

    @Override
    public void didClickDelete(CreditCardModel inCard) {
        // The card's sid goes into the path. A tap sends the delete at once, with no confirmation
        // step in this class.
        mApiService.DeleteCreditCard(inCard.mSid, new SpoofApiService.OnVolleyResponseCallback() {
            @Override
            public void OnResponse(JSONObject inResponse) {
                // Both listeners are optional. When one is missing, the API makes the change but
                // nothing is told.
                if (mDidFinishDeletingListener != null) {
                    mDidFinishDeletingListener.didFinishDelete();
                }
            }

            @Override
            public void OnError(VolleyError inError) {
                mApiService.ParseError(inError);
            }
        });
    }

    @Override
    public void didClickRow(final CreditCardModel inCard) {
        // The primary card is already what payments use.
        if (inCard.mPrimaryCard) {
            return;
        }

        AlertDialogUtility.ShowMessageAlert(mContext, inCard.mDescription, null, sMakePrimaryText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Runs only from the dialog's confirming button; dismissing the dialog sends
                // nothing.
                MakePrimary(inCard);
            }
        }, null);
    }

    private void MakePrimary(CreditCardModel inCard) {
        mApiService.MakeCreditCardPrimary(inCard.mSid, new SpoofApiService.OnVolleyResponseCallback() {
            @Override
            public void OnResponse(JSONObject inResponse) {
                if (mDidSetPrimaryCardListener != null) {
                    mDidSetPrimaryCardListener.didSetPrimaryCard();
                }
            }

            @Override
            public void OnError(VolleyError inError) {
                mApiService.ParseError(inError);
            }
        });
    }
}
