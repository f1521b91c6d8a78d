/*
 * Holds an id, a drawable resource and the row text. The two getters expose the last two, for
 * example to data-bound row layouts.
 */
package com.prireto.incognito.spoofingapi.models;

/**
 * One login method row of the legacy account screen: an icon and the text shown beside it.
 */
public class LoginMethodModel extends BaseModel {
    public String mID;
    public int mImageResource;
    public String mLoginMethod;

    public LoginMethodModel(String inID, int inImageResource, String inLoginMethod) {
        mID = inID;
        mImageResource = inImageResource;
        mLoginMethod = inLoginMethod;
    }

    public int getImageResource() {
        return mImageResource;
    }

    public String getLoginMethod() {
        return mLoginMethod;
    }
}
