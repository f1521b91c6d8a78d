/*
 * onCreateView builds the binding, the API service and the adapter, then sends one request. The
 * Volley callback parses the answer into mAccessNumbers, gives that list to the adapter and warns
 * when it is empty. A row tap reaches didClickAccessNumber through the adapter, which stores the
 * number and goes back. The toolbar's back button only goes back.
 */
package com.prireto.incognito.settings;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.prireto.incognito.R;
import com.prireto.incognito.base_classes.BaseFragment;
import com.prireto.incognito.customviews.BaseToolbar;
import com.prireto.incognito.databinding.FragmentAccessNumbersBinding;
import com.prireto.incognito.services.SpoofApiService;
import com.prireto.incognito.spoofingapi.models.AccessNumberModel;
import com.prireto.incognito.util.AlertDialogUtility;
import com.prireto.incognito.util.JSONUtility;
import com.prireto.incognito.util.NavigationUtility;
import com.prireto.incognito.util.SharedPrefUtility;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Lists the API's access numbers, those of the user's country first. Choosing one stores it as
 * the access number, which Settings shows, and goes back to Settings.
 */
public class AccessNumbersFragment extends BaseFragment implements BaseToolbar.BaseToolbarClickListener, AccessNumberViewHolder.OnClickAccessNumberListener {

    private FragmentAccessNumbersBinding mBinding;
    private SpoofApiService mApiService;
    /**
     * Reused for every load: it is cleared before each request, filled by the parser, and the same
     * list object is handed to the adapter.
     */
    private ArrayList<AccessNumberModel> mAccessNumbers = new ArrayList<>();

    public AccessNumbersFragment() {
    }

    public static AccessNumbersFragment newInstance() {
        return new AccessNumbersFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_access_numbers, container, false);
        mApiService = new SpoofApiService(getContext());

        // This fragment is the row listener, so a tap in any row comes back to
        // didClickAccessNumber.
        mBinding.accessNumbersRecycleryView.setAdapter(new AccessNumbersAdapter(this));
        mBinding.toolbar.SetOnNavClickListener(this);

        // The request goes out before the view is returned; the callback uses mBinding, which is
        // already set by then.
        GetAccessNumbers();

        return mBinding.getRoot();
    }

    private void GetAccessNumbers() {
        mAccessNumbers.clear();
        mApiService.GetAccessNumbers(new SpoofApiService.OnVolleyResponseCallback() {
            @Override
            public void OnResponse(JSONObject inResponse) {
                JSONUtility.AccessNumbersResponse(inResponse, mAccessNumbers);
                mBinding.accessNumbersRecycleryView.GetAdapter().SetModels(mAccessNumbers);

                if (mAccessNumbers.isEmpty()) {
                    // The view's context: the screen may have been left before the API answered.
                    Context context = mBinding.getRoot().getContext();
                    AlertDialogUtility.ShowMessageAlert(context, context.getString(R.string.no_access_numbers), null);
                }
            }

            @Override
            public void OnError(VolleyError inError) {
                // On failure the adapter is not updated and no empty-list message is shown.
                mApiService.ParseError(inError);
            }
        });
    }

    @Override
    public void didClickAccessNumber(AccessNumberModel inAccessNumber) {
        // Only mNumber is stored; the country, city and state of the chosen entry are not kept.
        new SharedPrefUtility(getContext()).SetAccessNumber(inAccessNumber.mNumber);
        NavigationUtility.NavigateBack();
    }

    @Override
    public void didClickBack() {
        NavigationUtility.NavigateBack();
    }

    @Override
    public void didClickRightButton() {
    }
}
