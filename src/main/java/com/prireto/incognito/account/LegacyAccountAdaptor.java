/*
 * Adapts a list of login-method models to rows of the login-method layout for an
 * ArrayAdapter-backed list. Each row reuses a holder stored as its tag, shows the model's icon and
 * prefixes numeric login methods with masking dots. It sizes the icon, text and more-button from
 * screen-height values computed once in the constructor. Tapping a row's more-button starts an
 * intent carrying the row's shown text, while the row itself is made not clickable.
 */
package com.prireto.incognito.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prireto.incognito.R;
import com.prireto.incognito.login.LoginMethodFragment;
import com.prireto.incognito.spoofingapi.models.LoginMethodModel;
import com.prireto.incognito.util.Util;

import java.util.List;
import java.util.regex.Pattern;

public class LegacyAccountAdaptor extends ArrayAdapter<LoginMethodModel> {

    private final Context context;
    private final List<LoginMethodModel> mListLoginMethodModel;
    private String dots;
    private Util util;
    float heightImg;
    float heightLoginMethod;
    float heightMore;
    static final String TAG = "LegacyAccountAdaptor";


    static class ViewHolder {
        protected ImageView accountImgIV;
        protected TextView accountLoginMethodTV;
        protected ImageView accountMoreIV;
        protected View rowV;
    }

    private final AccountFragment mAccountFragment;

    public LegacyAccountAdaptor(Context context, List<LoginMethodModel> loginMethodModels, AccountFragment accountFragment) {
        super(context, R.layout.viewholder_login_method, loginMethodModels);
        this.context = context;
        mListLoginMethodModel = loginMethodModels;
        mAccountFragment = accountFragment;

        dots = "••••";

        util = new Util(context);
        float dpi = util.getDensity();
        float heightPixels = util.getHeightPixels();
        // Sizes are fractions of the screen height. At 2000 px the icon is 82 px and the
        // more-button 60 px. With a density of 2 the text size is 2000 × 0.026 / 2 = 26, which
        // setTextSize reads as sp.
        heightImg = heightPixels * 0.041f;
        heightLoginMethod = ((heightPixels * 0.026f) / dpi);
        heightMore = heightPixels * 0.03f;

    }

    public View getView(final int position, View passedV, ViewGroup parent) {
        View rowV = passedV;

        // A new row is inflated only when there is no view to recycle. Its holder is kept as the
        // tag, so recycled rows skip the findViewById lookups.
        if (rowV == null){
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            rowV = inflater.inflate(R.layout.viewholder_login_method, null);
            final ViewHolder viewHolder = new LegacyAccountAdaptor.ViewHolder();
            viewHolder.accountImgIV = rowV.findViewById(R.id.account_access_numbers_img);
            viewHolder.accountLoginMethodTV = rowV.findViewById(R.id.account_access_number);
            viewHolder.accountMoreIV = rowV.findViewById(R.id.account_more);
            viewHolder.rowV = rowV;
            rowV.setTag(viewHolder);
        }

        final LoginMethodModel model = mListLoginMethodModel.get(position);

        final ViewHolder holder = (ViewHolder) rowV.getTag();
        holder.accountImgIV.setImageResource(model.getImageResource());

        // Numeric login methods are shown with masking dots in front
        String phoneNumberFirst = model.getLoginMethod().substring(0, 1);
        // Only the first character is tested, and taking it needs a non-empty login method, since
        // substring(0, 1) throws on an empty string. For example, 5550100 becomes ••••5550100.
        Pattern numPatt = Pattern.compile("[0-9]");
            if (numPatt.matcher(phoneNumberFirst).find())
                holder.accountLoginMethodTV.setText(dots + model.getLoginMethod());
            else
                holder.accountLoginMethodTV.setText(model.getLoginMethod());

        // The listener is set again on every bind, so a recycled row sends its current shown text,
        // dots included, as the phone_number extra.
        holder.accountMoreIV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent phoneNumberIntent = new Intent(context, LoginMethodFragment.class);

                Bundle phoneNumberData = new Bundle();
                phoneNumberData.putString("phone_number", holder.accountLoginMethodTV.getText().toString());

                phoneNumberIntent.putExtras(phoneNumberData);
                context.startActivity(phoneNumberIntent);
            }
        });

        // Only the more-button responds to taps.
        holder.rowV.setClickable(false);

        holder.accountImgIV.getLayoutParams().height = (int)heightImg;
        holder.accountLoginMethodTV.setTextSize(heightLoginMethod);
        holder.accountMoreIV.getLayoutParams().height = (int)heightMore;

        return rowV;
    }


    public void onClickLoginMethodAdd(View view) {
    }
}
