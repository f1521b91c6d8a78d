/*
 * Data for one plug-in row. mIsSelected and mIsPlaying carry the row's state. The image ids are
 * drawable resources, and the URL, loop and pitch fields hold playback data.
 */
package com.prireto.incognito.spoofingapi.models;

/**
 * A call plug-in: a background noise or a voice changer. The choice lists in AppStaticDataUtility
 * give each one its id, name and images; the config file adds the audio and voice settings.
 */
public class CallPluginModel extends BaseModel {
    // "none", "airport", "male", ...; ids containing "none" have no preview.
    public String mID;
    public String mName;
    public String mDescription;

    // Row image, row image when chosen, and the icon shown for the chosen plug-in.
    public int mImageIDNormal;
    public int mImageIDSelected;
    public int mImageIDActive;

    public boolean mIsSelected;
    public boolean mIsPlaying;

    public String mPreviewUrl;
    public String mAudioUrl;
    public String mLoop;

    // Voice changer settings.
    public double mPitch;
    /**
     * The pitch, rate and tempo fields are set by neither constructor and stay zero until
     * assigned.
     */
    public int mPitchOctave;
    public int mPitchSemiTones;
    public int mRate;
    public int mTempo;

    public CallPluginModel() {
    }

    public CallPluginModel(String inID, int inImageIDNormal, int inImageIDSelected, int inImageIDActive, String inName, boolean inIsSelected) {
        mID = inID;
        mImageIDNormal = inImageIDNormal;
        mImageIDSelected = inImageIDSelected;
        mImageIDActive = inImageIDActive;
        mName = inName;
        mIsSelected = inIsSelected;
    }

    /**
     * Sets the first six fields through the shorter constructor, then the playing flag and the two
     * URLs. mDescription and mLoop stay null.
     */
    public CallPluginModel(String inID, int inImageIDNormal, int inImageIDSelected, int inImageIDActive, String inName, boolean inIsSelected, boolean inIsPlaying, String inPreviewUrl, String inAudioUrl) {
        this(inID, inImageIDNormal, inImageIDSelected, inImageIDActive, inName, inIsSelected);
        mIsPlaying = inIsPlaying;
        mPreviewUrl = inPreviewUrl;
        mAudioUrl = inAudioUrl;
    }
}
