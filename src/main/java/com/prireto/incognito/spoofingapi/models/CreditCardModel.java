/*
 * Card data plus SetCardType, which normalises the API's card type text before matching it against
 * the known brands.
 */
package com.prireto.incognito.spoofingapi.models;

/**
 * A saved payment card. Only the last four digits come back from the API; mCardNumber and mCvv
 * hold what is typed in when a card is added.
 */
public class CreditCardModel extends BaseModel {

    public enum CardType {
        kVisa,
        kMasterCard,
        kAmex,
        kDiscover,
        kUnknown
    }

    public String mSid;
    // Shown on the card's row, e.g. "**** 4242".
    public String mDescription;
    public String mCardNumber;
    public String mLastFour;
    public String mCvv;
    public int mExpirationMonth;
    public int mExpirationYear;
    public boolean mPrimaryCard;
    /**
     * Starts as kUnknown, so a card that is never given a type still has one.
     */
    public CardType mCardType = CardType.kUnknown;

    /**
     * Maps the API's card_type text, whatever its case, e.g. "Visa", "MasterCard",
     * "american_express". Anything else is kUnknown.
     */
    public void SetCardType(String inCardType) {
        // Example: "American Express" lowers to "american express", loses the space and matches
        // "americanexpress". null becomes empty text and falls through to kUnknown.
        String type = inCardType == null ? "" : inCardType.toLowerCase().replace("_", "").replace(" ", "");

        // Checked in order with contains, so the first brand word found wins.
        if (type.contains("visa")) {
            mCardType = CardType.kVisa;
        } else if (type.contains("master")) {
            mCardType = CardType.kMasterCard;
        } else if (type.contains("amex") || type.contains("americanexpress")) {
            mCardType = CardType.kAmex;
        } else if (type.contains("discover")) {
            mCardType = CardType.kDiscover;
        } else {
            mCardType = CardType.kUnknown;
        }
    }
}
