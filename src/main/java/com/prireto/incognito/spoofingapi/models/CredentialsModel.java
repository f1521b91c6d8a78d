/*
 * mProviderTypeString keeps the raw provider text and mProviderType its mapped value; the two are
 * separate fields and are filled separately. GetImageResId works from the type passed to it, not
 * from this object's fields.
 */
package com.prireto.incognito.spoofingapi.models;

import com.prireto.incognito.R;

import java.util.HashMap;
import java.util.Map;

/**
 * One way of signing in to the account (a phone with its PIN, Facebook, a legacy PIN). The API
 * names the kind in provider_type; mProviderMap turns that name into a ProviderType.
 */
public class CredentialsModel extends BaseModel {

    public enum ProviderType {
        kPhone,
        kFacebook,
        kLegacyPin
    }

    /**
     * The API's provider_type values. A value missing here gives a null ProviderType.
     */
    public static final Map<String, ProviderType> mProviderMap = new HashMap<>();

    static {
        // The keys are exact lower-case texts: a value in any other case misses and maps to null.
        mProviderMap.put("phone", ProviderType.kPhone);
        mProviderMap.put("facebook", ProviderType.kFacebook);
        mProviderMap.put("legacy_pin", ProviderType.kLegacyPin);
    }

    // The credential's sid, used to update or delete it.
    public String mID;
    // Phone number, Facebook user id or legacy account number.
    public String mIdentifier;
    public String mProviderTypeString;
    public ProviderType mProviderType;

    /**
     * Row icon for a provider type; a null type (a provider_type missing from mProviderMap) gets
     * the phone icon.
     */
    public int GetImageResId(ProviderType inProviderType) {
        // kPhone and null both end on the phone icon, one here and one through default.
        if (inProviderType == null) {
            return R.drawable.account_access_numbers;
        }

        switch (inProviderType) {
            case kFacebook:
                return R.drawable.account_facebook;
            case kLegacyPin:
                return R.drawable.account_lock;
            default:
                return R.drawable.account_access_numbers;
        }
    }
}
