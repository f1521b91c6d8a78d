/*
 * Holds static helpers used across the app: a country-to-dialling-code table with a reverse
 * lookup, a small flag-image table, phone-number formatting through libphonenumber for the
 * device's country, keyboard show and hide, two email checks, a network check and loading the
 * stored account. All state is static and is filled once when the class loads, by the two static
 * blocks in order, before any method can run. GetCountryKey and GetFlagDrawable chain together: a
 * dialling code becomes a country key, and the upper-case form of that key picks a flag, with
 * "unknown" falling through to the UNKNOWN entry. formatAsYouType reuses one shared formatter
 * across all calls, so it resets that formatter each time.
 */
package com.prireto.incognito.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.prireto.incognito.R;
import com.prireto.incognito.spoofingapi.models.AccountModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GeneralUtility {

    /* - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
        Data
    - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
    private static final String TAG = "GeneralUtility";

    // used for formatting the user's phone numbers as the user is typing them in
    private static AsYouTypeFormatter mAsYouTypeFormatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(Locale.getDefault().getCountry());

    // kept in the order below, so a code shared by several countries gives the first (+1 gives US)
    private static Map<String, String> mCountryNameHashMap = new LinkedHashMap<>();
    /**
     * Maps upper-case country keys to flag drawable ids. Only a handful of countries have an
     * entry, plus the UNKNOWN fallback, and nothing iterates this map, so order does not matter
     * here.
     */
    private static Map<String, Integer> mCountryFlagHashMap = new HashMap<>();

    /* - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
        Static Init
    - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
    static {
        // Keys are two-letter country codes and values are dialling codes with a leading plus. A
        // key written twice keeps its first position in the LinkedHashMap and only takes the later
        // value, so the repeated GE, AZ, MD and SO lines, and territory lines such as AU, GP and
        // AS, neither reorder the table nor add rows. Several keys share one code (CA and PR with
        // US, RU with KZ, VA with IT), and only the earliest of each group can come back from
        // GetCountryKey.
        mCountryNameHashMap.put("US", "+1");
        mCountryNameHashMap.put("AF", "+93");
        mCountryNameHashMap.put("AL", "+355");
        mCountryNameHashMap.put("DZ", "+213");
        mCountryNameHashMap.put("AS", "+1684");
        mCountryNameHashMap.put("AD", "+376");
        mCountryNameHashMap.put("AO", "+244");
        mCountryNameHashMap.put("AI", "+1264");
        mCountryNameHashMap.put("AG", "+1268");
        mCountryNameHashMap.put("AR", "+54");
        mCountryNameHashMap.put("AM", "+374");
        mCountryNameHashMap.put("AU", "+61");
        mCountryNameHashMap.put("AW", "+297");
        mCountryNameHashMap.put("AT", "+43");
        mCountryNameHashMap.put("AZ", "+994");
        mCountryNameHashMap.put("BS", "+1242");
        mCountryNameHashMap.put("BH", "+973");
        mCountryNameHashMap.put("BD", "+880");
        mCountryNameHashMap.put("BB", "+1246");
        mCountryNameHashMap.put("BY", "+375");
        mCountryNameHashMap.put("BE", "+32");
        mCountryNameHashMap.put("BZ", "+501");
        mCountryNameHashMap.put("BJ", "+229");
        mCountryNameHashMap.put("BM", "+1441");
        mCountryNameHashMap.put("BT", "+975");
        mCountryNameHashMap.put("BO", "+591");
        mCountryNameHashMap.put("BA", "+387");
        mCountryNameHashMap.put("BW", "+267");
        mCountryNameHashMap.put("BR", "+55");
        mCountryNameHashMap.put("BN", "+673");
        mCountryNameHashMap.put("BG", "+359");
        mCountryNameHashMap.put("BF", "+226");
        mCountryNameHashMap.put("BI", "+257");
        mCountryNameHashMap.put("KH", "+855");
        mCountryNameHashMap.put("CM", "+237");
        mCountryNameHashMap.put("CA", "+1");
        mCountryNameHashMap.put("CV", "+238");
        mCountryNameHashMap.put("CF", "+236");
        mCountryNameHashMap.put("TD", "+235");
        mCountryNameHashMap.put("CL", "+56");
        mCountryNameHashMap.put("CN", "+86");
        mCountryNameHashMap.put("CO", "+57");
        mCountryNameHashMap.put("KM", "+269");
        mCountryNameHashMap.put("CD", "+243");
        mCountryNameHashMap.put("CG", "+242");
        mCountryNameHashMap.put("CR", "+506");
        mCountryNameHashMap.put("CI", "+225");
        mCountryNameHashMap.put("HR", "+385");
        mCountryNameHashMap.put("CU", "+53");
        mCountryNameHashMap.put("CY", "+357");
        mCountryNameHashMap.put("CZ", "+420");
        mCountryNameHashMap.put("DK", "+45");
        mCountryNameHashMap.put("DJ", "+253");
        mCountryNameHashMap.put("DM", "+1767");
        mCountryNameHashMap.put("DO", "+1829");
        mCountryNameHashMap.put("EC", "+593");
        mCountryNameHashMap.put("EG", "+20");
        mCountryNameHashMap.put("SV", "+503");
        mCountryNameHashMap.put("GQ", "+240");
        mCountryNameHashMap.put("ER", "+291");
        mCountryNameHashMap.put("EE", "+372");
        mCountryNameHashMap.put("ET", "+251");
        mCountryNameHashMap.put("FJ", "+679");
        mCountryNameHashMap.put("FI", "+358");
        mCountryNameHashMap.put("FR", "+33");
        mCountryNameHashMap.put("GA", "+241");
        mCountryNameHashMap.put("GM", "+220");
        mCountryNameHashMap.put("GE", "+995");
        mCountryNameHashMap.put("DE", "+49");
        mCountryNameHashMap.put("GH", "+233");
        mCountryNameHashMap.put("GR", "+30");
        mCountryNameHashMap.put("GD", "+1473");
        mCountryNameHashMap.put("GT", "+502");
        mCountryNameHashMap.put("GN", "+224");
        mCountryNameHashMap.put("GW", "+245");
        mCountryNameHashMap.put("GY", "+592");
        mCountryNameHashMap.put("HT", "+509");
        mCountryNameHashMap.put("HN", "+504");
        mCountryNameHashMap.put("HU", "+36");
        mCountryNameHashMap.put("IS", "+354");
        mCountryNameHashMap.put("IN", "+91");
        mCountryNameHashMap.put("ID", "+62");
        mCountryNameHashMap.put("IR", "+98");
        mCountryNameHashMap.put("IQ", "+964");
        mCountryNameHashMap.put("IE", "+353");
        mCountryNameHashMap.put("IL", "+972");
        mCountryNameHashMap.put("IT", "+39");
        mCountryNameHashMap.put("JM", "+1876");
        mCountryNameHashMap.put("JP", "+81");
        mCountryNameHashMap.put("JO", "+962");
        mCountryNameHashMap.put("KZ", "+7");
        mCountryNameHashMap.put("KE", "+254");
        mCountryNameHashMap.put("KI", "+686");
        mCountryNameHashMap.put("KP", "+850");
        mCountryNameHashMap.put("KR", "+82");
        mCountryNameHashMap.put("KW", "+965");
        mCountryNameHashMap.put("KG", "+996");
        mCountryNameHashMap.put("LA", "+856");
        mCountryNameHashMap.put("LV", "+371");
        mCountryNameHashMap.put("LB", "+961");
        mCountryNameHashMap.put("LS", "+266");
        mCountryNameHashMap.put("LR", "+231");
        mCountryNameHashMap.put("LY", "+218");
        mCountryNameHashMap.put("LI", "+423");
        mCountryNameHashMap.put("LT", "+370");
        mCountryNameHashMap.put("LU", "+352");
        mCountryNameHashMap.put("MK", "+389");
        mCountryNameHashMap.put("MG", "+261");
        mCountryNameHashMap.put("MW", "+265");
        mCountryNameHashMap.put("MY", "+60");
        mCountryNameHashMap.put("MV", "+960");
        mCountryNameHashMap.put("ML", "+223");
        mCountryNameHashMap.put("MT", "+356");
        mCountryNameHashMap.put("MH", "+692");
        mCountryNameHashMap.put("MR", "+222");
        mCountryNameHashMap.put("MU", "+230");
        mCountryNameHashMap.put("MX", "+52");
        mCountryNameHashMap.put("FM", "+691");
        mCountryNameHashMap.put("MD", "+373");
        mCountryNameHashMap.put("MC", "+377");
        mCountryNameHashMap.put("MN", "+976");
        mCountryNameHashMap.put("ME", "+382");
        mCountryNameHashMap.put("MA", "+212");
        mCountryNameHashMap.put("MZ", "+258");
        mCountryNameHashMap.put("MM", "+95");
        mCountryNameHashMap.put("NA", "+264");
        mCountryNameHashMap.put("NR", "+674");
        mCountryNameHashMap.put("NP", "+977");
        mCountryNameHashMap.put("NL", "+31");
        mCountryNameHashMap.put("NZ", "+64");
        mCountryNameHashMap.put("NI", "+505");
        mCountryNameHashMap.put("NE", "+227");
        mCountryNameHashMap.put("NG", "+234");
        mCountryNameHashMap.put("NO", "+47");
        mCountryNameHashMap.put("OM", "+968");
        mCountryNameHashMap.put("PK", "+92");
        mCountryNameHashMap.put("PW", "+680");
        mCountryNameHashMap.put("PA", "+507");
        mCountryNameHashMap.put("PG", "+675");
        mCountryNameHashMap.put("PY", "+595");
        mCountryNameHashMap.put("PE", "+51");
        mCountryNameHashMap.put("PH", "+63");
        mCountryNameHashMap.put("PL", "+48");
        mCountryNameHashMap.put("PT", "+351");
        mCountryNameHashMap.put("QA", "+974");
        mCountryNameHashMap.put("RO", "+40");
        // RU shares +7 with KZ, which was inserted earlier, so GetCountryKey("+7") returns "KZ",
        // never "RU".
        mCountryNameHashMap.put("RU", "+7");
        mCountryNameHashMap.put("RW", "+250");
        mCountryNameHashMap.put("KN", "+1869");
        mCountryNameHashMap.put("LC", "+1758");
        mCountryNameHashMap.put("VC", "+1784");
        mCountryNameHashMap.put("WS", "+685");
        mCountryNameHashMap.put("SM", "+378");
        mCountryNameHashMap.put("ST", "+239");
        mCountryNameHashMap.put("SA", "+966");
        mCountryNameHashMap.put("SN", "+221");
        mCountryNameHashMap.put("RS", "+381");
        mCountryNameHashMap.put("SC", "+248");
        mCountryNameHashMap.put("SL", "+232");
        mCountryNameHashMap.put("SG", "+65");
        mCountryNameHashMap.put("SK", "+421");
        mCountryNameHashMap.put("SI", "+386");
        mCountryNameHashMap.put("SB", "+677");
        mCountryNameHashMap.put("SO", "+252");
        mCountryNameHashMap.put("ZA", "+27");
        mCountryNameHashMap.put("ES", "+34");
        mCountryNameHashMap.put("LK", "+94");
        mCountryNameHashMap.put("SD", "+249");
        mCountryNameHashMap.put("SR", "+597");
        mCountryNameHashMap.put("SZ", "+268");
        mCountryNameHashMap.put("SE", "+46");
        mCountryNameHashMap.put("CH", "+41");
        mCountryNameHashMap.put("SY", "+963");
        mCountryNameHashMap.put("TJ", "+992");
        mCountryNameHashMap.put("TZ", "+255");
        mCountryNameHashMap.put("TH", "+66");
        mCountryNameHashMap.put("TL", "+670");
        mCountryNameHashMap.put("TG", "+228");
        mCountryNameHashMap.put("TO", "+676");
        mCountryNameHashMap.put("TT", "+1868");
        mCountryNameHashMap.put("TN", "+216");
        mCountryNameHashMap.put("TR", "+90");
        mCountryNameHashMap.put("TM", "+993");
        mCountryNameHashMap.put("TV", "+688");
        mCountryNameHashMap.put("UG", "+256");
        mCountryNameHashMap.put("UA", "+380");
        mCountryNameHashMap.put("AE", "+971");
        mCountryNameHashMap.put("GB", "+44");
        mCountryNameHashMap.put("UY", "+598");
        mCountryNameHashMap.put("UZ", "+998");
        mCountryNameHashMap.put("VU", "+678");
        mCountryNameHashMap.put("VA", "+39");
        mCountryNameHashMap.put("VE", "+58");
        mCountryNameHashMap.put("VN", "+84");
        mCountryNameHashMap.put("YE", "+967");
        mCountryNameHashMap.put("ZM", "+260");
        mCountryNameHashMap.put("ZW", "+263");
        mCountryNameHashMap.put("GE", "+995");
        mCountryNameHashMap.put("TW", "+886");
        mCountryNameHashMap.put("AZ", "+994");
        mCountryNameHashMap.put("MD", "+373");
        mCountryNameHashMap.put("SO", "+252");
        mCountryNameHashMap.put("GE", "+995");

        //territory directory
        mCountryNameHashMap.put("AU", "+61"); //australia
        // CX and CC share +61 with AU, which keeps its early position from the first block, so a
        // +61 lookup returns "AU".
        mCountryNameHashMap.put("CX", "+61"); //australia
        mCountryNameHashMap.put("CC", "+61"); //australia
        mCountryNameHashMap.put("NF", "+672"); //australia
        mCountryNameHashMap.put("NC", "+687"); //caledonia
        mCountryNameHashMap.put("PF", "+689"); //french polynesia
        mCountryNameHashMap.put("YT", "+262"); //mayotte
        mCountryNameHashMap.put("GP", "+590"); //guadeloupe
        mCountryNameHashMap.put("GP", "+590"); //guadeloupe
        mCountryNameHashMap.put("PM", "+508"); //saint pierre
        mCountryNameHashMap.put("WF", "+681"); //wallis and futuna
        mCountryNameHashMap.put("PF", "+689"); //french polynesia
        mCountryNameHashMap.put("CK", "+682"); //cook islands
        mCountryNameHashMap.put("NU", "+683"); //niue
        mCountryNameHashMap.put("TK", "+690"); //tokelau
        mCountryNameHashMap.put("GG", "+44"); //guernsey - uk
        mCountryNameHashMap.put("IM", "+44"); //isle of man - uk
        mCountryNameHashMap.put("JE", "+44"); //jersey - uk
        mCountryNameHashMap.put("AI", "+1264"); //anguilla - uk
        mCountryNameHashMap.put("BM", "+1441"); //bermuda - uk
        mCountryNameHashMap.put("IO", "+246"); //british indian ocean territory - uk
        mCountryNameHashMap.put("VG", "+1284"); //british virgin islands - uk
        mCountryNameHashMap.put("KY", "+1345"); //cayman islands - uk
        mCountryNameHashMap.put("FK", "+500"); //falkland islands - uk
        mCountryNameHashMap.put("GI", "+350"); //gibraltar - uk
        mCountryNameHashMap.put("MS", "+1664"); //montserrat - uk
        mCountryNameHashMap.put("PN", "+870"); //pitcairn - uk
        mCountryNameHashMap.put("SH", "+290"); //st helena island - uk
        mCountryNameHashMap.put("TC", "+1649"); //turks and caicos islands - uk
        mCountryNameHashMap.put("MP", "+1670"); //northern mariana islands - us
        mCountryNameHashMap.put("PR", "+1"); //puerto rico - us
        mCountryNameHashMap.put("AS", "+1684"); //american samoa - us
        mCountryNameHashMap.put("GU", "+1671"); //guam - us
        mCountryNameHashMap.put("VI", "+1340"); //united states virgin islands - us
        mCountryNameHashMap.put("HK", "+852"); //hong kong - china
        mCountryNameHashMap.put("MO", "+853"); //macau - china
        mCountryNameHashMap.put("FO", "+298"); //faroe islands - dk
        mCountryNameHashMap.put("GL", "+299"); //greenland - dk
        mCountryNameHashMap.put("GF", "+594"); //french guiana - fr
        mCountryNameHashMap.put("GP", "+590"); //guadeloupe - fr
        mCountryNameHashMap.put("MQ", "+596"); //martinique - fr
        mCountryNameHashMap.put("RE", "+262"); //reunion - fr
        mCountryNameHashMap.put("AX", "+35818"); //aland islands - fi
        mCountryNameHashMap.put("AW", "+297"); //aruba - nl
        mCountryNameHashMap.put("AN", "+599"); //netherlands antilles - nl
        mCountryNameHashMap.put("SJ", "+47"); //svalbard and jan mayen
        mCountryNameHashMap.put("AC", "+247"); //ascension - sh
        mCountryNameHashMap.put("TA", "+290"); //tristan da cunha - sh
        mCountryNameHashMap.put("AQ", "+6721"); //antarctica
        mCountryNameHashMap.put("CS", "+381");
        mCountryNameHashMap.put("PS", "+970");
        mCountryNameHashMap.put("EH", "+212");
    }

    static {

        // Only these keys resolve to a real flag. Any other key, including valid ones from the
        // dialling table such as FR, makes GetFlagDrawable return 0.
        mCountryFlagHashMap.put("US", R.drawable.flag_us);
        mCountryFlagHashMap.put("GB", R.drawable.flag_gb);
        mCountryFlagHashMap.put("DO", R.drawable.flag_do);
        mCountryFlagHashMap.put("IL", R.drawable.flag_il);
        mCountryFlagHashMap.put("IE", R.drawable.flag_ie);
        mCountryFlagHashMap.put("IT", R.drawable.flag_it);
        mCountryFlagHashMap.put("BR", R.drawable.flag_br);
        mCountryFlagHashMap.put("AU", R.drawable.flag_au);
        mCountryFlagHashMap.put("CA", R.drawable.flag_ca);
        mCountryFlagHashMap.put("MX", R.drawable.flag_mx);
        mCountryFlagHashMap.put("CH", R.drawable.flag_ch);


        // Reached by the lower-case "unknown" that GetCountryKey returns on no match, once
        // GetFlagDrawable upper-cases it.
        mCountryFlagHashMap.put("UNKNOWN", R.drawable.unknown_flag);

    }

    /* - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
        METHODS
    - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

    /* - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
        Countries
    - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

    /*----------------------------
    GetFlagDrawable
    ----------------------------*/
    public static int GetFlagDrawable(String key) {

        // country key, upper case
        key = key.toUpperCase();

        // The lookup runs after upper-casing, so "us" and "US" both give flag_us. A key absent
        // from the table gives 0, which callers must treat as no flag. A null key throws on
        // toUpperCase.
        if (mCountryFlagHashMap.get(key) != null)
            return mCountryFlagHashMap.get(key);
        return 0;
    }

    /*----------------------------
    GetCountryKey
    ----------------------------*/
    public static String GetCountryKey(String key) {

        // Iterate the HashMap
        for (Map.Entry<String, String> pairs : mCountryNameHashMap.entrySet()) {
            // Walks the entries in insertion order and returns the first country whose code
            // matches the whole string exactly. So "+1" gives "US", "+1264" gives "AI" and not
            // "US", and a code without the plus, such as "1", matches nothing and yields
            // lower-case "unknown". A null key throws from contentEquals.
            if (pairs.getValue().contentEquals(key)) {
                // returned matched key
                return pairs.getKey();
            }
        }

        // no match, return default
        return "unknown";
    }

    /* - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
       Text
    - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

    public static Boolean TextIsNullOrEmpty(String param) {

        // check param is not null or not empty
        if (param == null || param.isEmpty() == true) {
            // Null, the empty string and a string that is exactly one space all count as empty.
            // Two or more spaces, or a space next to other text, count as non-empty.
            return true;
        } else {
            // if not check is not a space
            if (param.contentEquals(" ") == true) {
                return true;
            }
        }

        // default return
        return false;
    }

    /**
     * Despite the 21 in its name, the check is against API 23 (Android 6.0), so devices on API 21
     * and 22 get false.
     */
    public static Boolean OSIsNewerThan21() {
        /* - - - - - - - - - - - - - - - - - - - - - - - - - - -
           use this for android 6.0 marshmallow version checking
        - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /* - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
        PHONE NUMBER FORMATTING
    - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

    public static String formatE164(String numberStr) {
        // Parses with the device locale's country as the default region. A number without a
        // leading plus is read as a national number of that country, while one that starts with +
        // carries its own code. The output is E.164: a plus, the country code and the digits, with
        // no spaces or punctuation.
        try {
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber number = phoneNumberUtil.parse(numberStr, Locale.getDefault().getCountry());
            numberStr = phoneNumberUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException e) {
            // On a parse failure the input comes back unchanged, so callers can receive
            // unformatted or unparseable text and must not assume E.164 form.
            Log.e(TAG, "formatE164: " + e.getMessage(), e);
        }

        return numberStr;
    }

    public static String formatLocal(String number) {
        try {
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
            // Uses the same default-region parse as formatE164, but NATIONAL format drops the
            // country code and applies that country's usual grouping, so the result reads as a
            // domestic number.
            Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(number, Locale.getDefault().getCountry());
            number = phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        } catch (NumberParseException e) {
            // A failure only logs and returns the input as it was passed.
            Log.e(TAG, "formatE164: " + e.getMessage(), e);
        }

        return number;
    }

    public static String formatAsYouType(String number) {
        String formattedNumber = "";
        // Null, empty or single-space input is returned as it is, so a null input gives null
        // rather than an empty string.
        if (!TextIsNullOrEmpty(number)) {
            // The formatter is one static instance shared by every caller, so it is cleared before
            // each run. Without this, digits from the previous number would stay in its state and
            // merge into this one.
            mAsYouTypeFormatter.clear();
            for (int i = 0; i < number.length(); i++) {
                // The whole string is replayed from its first character, and only the output after
                // the last character is kept, because each inputDigit call returns the formatting
                // of everything entered so far. The formatter's region was fixed at class load
                // from the locale country at that moment.
                formattedNumber = mAsYouTypeFormatter.inputDigit(number.charAt(i));
            }
        } else {
            formattedNumber = number;
        }

        return formattedNumber;
    }

    /*============================
    HideSoftKeyboard
    ============================*/
    public static void HideSoftKeyboard(Activity activity) {

        // view
        View view = activity.getCurrentFocus();

        // check screen is displayed
        if (view != null) {

            // requires activity
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token comes from the focused view, so when nothing has focus the keyboard
            // is left as it is.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }
    }

    /*============================
    ShowSoftKeyboard
    ============================*/
    public static void ShowSoftKeyboard(Activity activity) {


        // focus
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

    }

    /* - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
        VALIDATION
    - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

    /*============================
    isEmailValid
    ============================*/
    public static boolean isEmailValid(String email) {
        boolean isValid = false;

        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        CharSequence inputStr = email;

        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }


    /*============================
    EMAIL
    ============================*/
    // email validation
    public static boolean isValidEmail(String email) {
        boolean isValid = false;

        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            isValid = true;
        }
        return isValid;
    }

    /*============================
    CheckNetworkState
    ============================*/
    public static boolean CheckNetworkState(Context applicationContext) {

        boolean connected;

        // Reports connected only when an active network exists and reports both available and
        // connected. With no active network, getActiveNetworkInfo gives null and the result is
        // false.
        try {
            // connection manager - service
            ConnectivityManager connManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);

            // network information
            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

            // check connected
            connected = networkInfo != null && networkInfo.isAvailable()
                    && networkInfo.isConnected();

        } catch (Exception ex) {

            // Any exception while querying the connectivity service is reported as not connected
            // and logged, rather than passed up to the caller.
            connected = false;

            Log.e(TAG, "CheckNetworkState: ", ex);
        }

        // return connected
        return connected;
    }

    public static AccountModel GetAccountModel(Context context) {
        // Reads the account JSON saved through SharedPrefUtility, building a new helper on each
        // call.
        String accountStr = new SharedPrefUtility(context).GetAccountData();
        Gson gson = new Gson();
        // Gson fills an AccountModel from the stored JSON. If the stored string is null or empty,
        // Gson returns null, so callers must handle a null account.
        return gson.fromJson(accountStr, AccountModel.class);
    }
}
