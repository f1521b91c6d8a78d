/*
 * A plain data holder filled in one call by the constructor. Every field is public and can be
 * changed; only the membership fields also have getters.
 */
package com.prireto.incognito.spoofingapi.models;

/**
 * The signed-in account as the API reports it. It is stored as JSON by
 * SharedPrefUtility.SetAccount and read back through GeneralUtility.GetAccountModel, so every
 * field here is what survives between screens.
 */
public class AccountModel extends BaseModel {
    public String mSid;
    public String mFirstName;
    public String mLastName;
    public String mEmailAddress;
    // Not part of the account answer; stays null unless a screen fills it in.
    public String mPhoneNumber;
    public boolean mIsVerified;
    public int mTotalCalls;
    /**
     * Boxed, so unlike the int and boolean fields it can hold null.
     */
    public Double mBalance;
    public boolean mIsPaid;
    public boolean mIsActive;
    public boolean mIsTrial;
    public int mCredits;
    // "unsubscribe", "resubscribe" or empty when the server sent no preference.
    public String mEmailSubscription;
    public String mPrivacyPolicyConsent;

    public boolean mIsMembership;
    public String mMembershipAmount;
    public String mMembershipCredits;
    public String mMembershipRenewal;
    public String mMembershipSID;

    /**
     * Sets every field except mPhoneNumber. The membership amount, credits and renewal stay as
     * text, so they are not checked as numbers here.
     */
    public AccountModel(String sid, String firstName, String lastName, String emailAddress,
                        boolean isVerified, int totalCalls, Double balance, boolean isPaid,
                        boolean isActive, boolean isTrial, int credits, String emailSubscription,
                        String privacyPolicyConsent, boolean isMembership, String membershipAmount,
                        String membershipCredits, String membershipRenewal, String membershipSID) {
        mSid = sid;
        mFirstName = firstName;
        mLastName = lastName;
        mEmailAddress = emailAddress;
        mIsVerified = isVerified;
        mTotalCalls = totalCalls;
        mBalance = balance;
        mIsPaid = isPaid;
        mIsActive = isActive;
        mIsTrial = isTrial;
        mCredits = credits;
        mEmailSubscription = emailSubscription;
        mPrivacyPolicyConsent = privacyPolicyConsent;
        mIsMembership = isMembership;
        mMembershipAmount = membershipAmount;
        mMembershipCredits = membershipCredits;
        mMembershipRenewal = membershipRenewal;
        mMembershipSID = membershipSID;
    }

    // The membership getters give Kotlin callers their property names
    // (isMembership, membershipCredits, ...).
    public boolean isMembership() {
        return mIsMembership;
    }

    public String getMembershipAmount() {
        return mMembershipAmount;
    }

    public String getMembershipCredits() {
        return mMembershipCredits;
    }

    public String getMembershipRenewal() {
        return mMembershipRenewal;
    }

    public String getMembershipSID() {
        return mMembershipSID;
    }
}
