/*
 * Holds only data, set field by field, since there is no constructor. mRecordingDuration and the
 * timestamp keep the API's raw values; formatting is left to the screens that show them.
 */
package com.prireto.incognito.spoofingapi.models;

/**
 * A recorded call: the recording's sid and file, the call it belongs to and how long it lasted.
 */
public class RecordingModel extends BaseModel {
    // The recording's sid.
    public String mID;
    public String mCallSid;
    public String mRecordFileUrl;
    // The number that was called.
    public String mContact;
    // The user's own name for the recording; null when none was given.
    public String mLabel;
    // As the API sends it; DateUtility.ParseTimestampString formats it.
    public String mDateCreatedTimeStamp;
    // Seconds.
    public int mRecordingDuration;
}
