/*
 * compareTo chains three comparisons that accept null and ignore case, moving to the next key only
 * on a tie. Sorting these models therefore groups them by country, then state, then city; the
 * number and the country code are never compared.
 */
package com.prireto.incognito.spoofingapi.models;

/**
 * A local number that is dialled to reach the service. Lists of them sort by country, then
 * state, then city.
 */
public class AccessNumberModel extends BaseModel implements Comparable<AccessNumberModel> {
    // ISO country, e.g. "US".
    public String mCountry;
    public String mCity;
    public String mState;
    // The number to dial (the API's did).
    public String mNumber;
    // Dialling code, e.g. "1".
    public String mCountryCode;

    public AccessNumberModel(String inCountry, String inCity, String inState, String inNumber, String inCountryCode) {
        mCountry = inCountry;
        mCity = inCity;
        mState = inState;
        mNumber = inNumber;
        mCountryCode = inCountryCode;
    }

    @Override
    public int compareTo(AccessNumberModel inOther) {
        // Example: ("US", "Austin", "TX") against ("us", null, "TX"). The countries tie ignoring
        // case, the states tie, and "Austin" against null gives 1, so the entry with no city sorts
        // first.
        int result = Compare(mCountry, inOther.mCountry);
        if (result == 0) {
            result = Compare(mState, inOther.mState);
        }
        if (result == 0) {
            result = Compare(mCity, inOther.mCity);
        }
        return result;
    }

    // Case-insensitive, with null before any text.
    private static int Compare(String inFirst, String inSecond) {
        if (inFirst == null) {
            return inSecond == null ? 0 : -1;
        }
        if (inSecond == null) {
            return 1;
        }
        return inFirst.compareToIgnoreCase(inSecond);
    }
}
