/*
 * Holds data only: with no constructor, every field keeps its Java default until it is assigned.
 */
package com.prireto.incognito.spoofingapi.models;

/**
 * An auto-replenisher: when active, the account is topped up with mAmount of the mCategory
 * package.
 */
public class AutoReplenishModel extends BaseModel {
    public String mSid;
    public String mAccountSid;
    public boolean mIsActive;
    public String mCategory;
    public double mAmount;
}
