/*
 * Formats dates for display. FormatDate returns "Today" for the current calendar day and
 * MM/dd/yyyy otherwise, FormatTime gives 12-hour time with AM/PM, and FormatDateAndTime joins the
 * two with a space. FormatDuration turns seconds into m:ss. ParseTimestampString parses text with
 * the pattern supplied by JSONUtility and returns the combined display string.
 */
package com.prireto.incognito.util;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtility {

    public static String FormatDate(Date inDate)
    {
        // A new formatter is created on every call because SimpleDateFormat is not thread-safe to
        // share.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

        if(GetIsToday(inDate))
        {
            return "Today";
        }

        return sdf.format(inDate);
    }

    public static String FormatTime(Date inDate)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        return sdf.format(inDate);
    }

    public static String FormatDateAndTime(Date inDate)
    {
        return FormatDate(inDate) + " " + FormatTime(inDate);
    }

    public static Boolean GetIsToday(Date inDate)
    {
        Calendar today = Calendar.getInstance();
        Calendar dateParcel = Calendar.getInstance();
        dateParcel.setTime(inDate);

        // Compares both day-of-year and year in the default time zone. The same day-of-year in a
        // different year is not counted as today.
        return today.get(Calendar.DAY_OF_YEAR) == dateParcel.get(Calendar.DAY_OF_YEAR) && today.get(Calendar.YEAR) == dateParcel.get(Calendar.YEAR);
    }

    public static Date CalendarToDate(Calendar inCalendar){return inCalendar.getTime(); }

    public static Calendar DateToCalendar(Date inDate)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(inDate);
        return cal;
    }

    public static String FormatDuration(float inDuration)
    {
        // Fractions are truncated. For 125.7 seconds, mins is 2 and secs is 5, which gives "2:05".
        int mins = (int)(inDuration/60);
        int secs = (int) (inDuration % 60);
        return mins + ":" + String.format  ("%02d", secs);
    }

    /**
     * Returns null for null or empty input, and also when parsing fails. Parse errors are printed,
     * not rethrown.
     */
    public static String ParseTimestampString(String inTimestamp)
    {
        Date date = null;
        if(!GeneralUtility.TextIsNullOrEmpty(inTimestamp)) {
            DateFormat format = new SimpleDateFormat(JSONUtility.GetRecordingTimeStampValue());
            try {
                Log.d("DATE", inTimestamp);
                date = format.parse(inTimestamp);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                return FormatDateAndTime(cal.getTime());

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
