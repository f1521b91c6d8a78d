/*
 * Gives typed access to the 30 identified views of the call-screen layout and the root
 * RelativeLayout, all found in one pass over the inflated view tree. The static inflate and bind
 * methods create instances. Some hand inflation to DataBindingUtil, and the others inflate the
 * layout themselves and then run bind's tag check before the constructor. The constructor has
 * mapBindings fill an array using the id-to-slot table from the static block, casts each slot into
 * its field, tags the root with this binding and marks one rebind as pending. The only mutable
 * state is mDirtyFlags, guarded by the instance lock: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it.
 */
package com.prireto.incognito.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prireto.incognito.R;
import com.prireto.incognito.customviews.CustomButtonWithSubtitle;
import com.prireto.incognito.customviews.CustomListPopup;
import com.wonderkiln.blurkit.BlurLayout;

public class FragmentCallScreenBinding extends ViewDataBinding {

    /**
     * Stays null because the layout is mapped without included sub-layouts; mapBindings receives
     * it as is.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its slot in the constructor's bindings array. Slot 0 is the
     * root, so the slots here run from 1 to 30.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CustomListPopup backgroundNoisePluginList;
    @NonNull
    public final BlurLayout backgroundNoises;
    @NonNull
    public final CustomButtonWithSubtitle callButton;
    @NonNull
    public final View callScreenButtonsDivider;
    @NonNull
    public final TextView numberToCall;
    @NonNull
    public final LinearLayout numberToCallButton;
    @NonNull
    public final ImageButton numberToCallDelete;
    @NonNull
    public final TextView numberToCallLabel;
    @NonNull
    public final TextView numberToCallName;
    @NonNull
    public final ImageButton numberToCallRolodex;
    @NonNull
    public final TextView numberToDisplay;
    @NonNull
    public final LinearLayout numberToDisplayButton;
    @NonNull
    public final ImageButton numberToDisplayDelete;
    @NonNull
    public final TextView numberToDisplayLabel;
    @NonNull
    public final TextView numberToDisplayName;
    @NonNull
    public final ImageButton numberToDisplayRolodex;
    @NonNull
    public final LinearLayout numberToXPanelElevate;
    @NonNull
    public final ImageButton optionBackgroundNoise;
    @NonNull
    public final TextView optionBackgroundNoiseDesc;
    @NonNull
    public final ImageButton optionRecordCall;
    @NonNull
    public final TextView optionRecordCallDesc;
    @NonNull
    public final ImageButton optionVoiceChanger;
    @NonNull
    public final TextView optionVoiceChangerDesc;
    @NonNull
    public final ImageButton optionVoicemail;
    @NonNull
    public final TextView optionVoicemailDesc;
    @NonNull
    public final ImageButton optionVoip;
    @NonNull
    public final TextView optionVoipDesc;
    @NonNull
    public final LinearLayout options;
    @NonNull
    public final CustomListPopup voiceChangerPluginList;
    @NonNull
    public final BlurLayout voiceChangers;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts as -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // The numbers put here must match the indexes the constructor reads; a mismatch would make
        // a cast fail or bind the wrong view. For example, number_to_call is stored at 5 and read
        // back from bindings[5] as a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.number_to_x_panel_elevate, 1);
        sViewsWithIds.put(R.id.number_to_call_button, 2);
        sViewsWithIds.put(R.id.number_to_call_label, 3);
        sViewsWithIds.put(R.id.number_to_call_name, 4);
        sViewsWithIds.put(R.id.number_to_call, 5);
        sViewsWithIds.put(R.id.number_to_call_rolodex, 6);
        sViewsWithIds.put(R.id.number_to_call_delete, 7);
        sViewsWithIds.put(R.id.callScreenButtonsDivider, 8);
        sViewsWithIds.put(R.id.number_to_display_button, 9);
        sViewsWithIds.put(R.id.number_to_display_label, 10);
        sViewsWithIds.put(R.id.number_to_display_name, 11);
        sViewsWithIds.put(R.id.number_to_display, 12);
        sViewsWithIds.put(R.id.number_to_display_rolodex, 13);
        sViewsWithIds.put(R.id.number_to_display_delete, 14);
        sViewsWithIds.put(R.id.options, 15);
        sViewsWithIds.put(R.id.option_voice_changer, 16);
        sViewsWithIds.put(R.id.option_voice_changer_desc, 17);
        sViewsWithIds.put(R.id.option_background_noise, 18);
        sViewsWithIds.put(R.id.option_background_noise_desc, 19);
        sViewsWithIds.put(R.id.option_record_call, 20);
        sViewsWithIds.put(R.id.option_record_call_desc, 21);
        sViewsWithIds.put(R.id.option_voicemail, 22);
        sViewsWithIds.put(R.id.option_voicemail_desc, 23);
        sViewsWithIds.put(R.id.option_voip, 24);
        sViewsWithIds.put(R.id.option_voip_desc, 25);
        sViewsWithIds.put(R.id.callButton, 26);
        sViewsWithIds.put(R.id.voiceChangers, 27);
        sViewsWithIds.put(R.id.voiceChangerPluginList, 28);
        sViewsWithIds.put(R.id.backgroundNoises, 29);
        sViewsWithIds.put(R.id.backgroundNoisePluginList, 30);
    }

    public FragmentCallScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 31 covers the root at slot 0 plus slots 1 to 30 from sViewsWithIds. Any slot
        // whose view mapBindings does not find stays null, and the casts below would then store
        // null in a field marked NonNull.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.backgroundNoisePluginList = (CustomListPopup) bindings[30];
        this.backgroundNoises = (BlurLayout) bindings[29];
        this.callButton = (CustomButtonWithSubtitle) bindings[26];
        this.callScreenButtonsDivider = (View) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's plain tag removes the layout marker string that bind checks, so a
        // later bind on this same view fails that check instead of creating a second binding.
        this.rootLayout.setTag(null);
        this.numberToCall = (TextView) bindings[5];
        this.numberToCallButton = (LinearLayout) bindings[2];
        this.numberToCallDelete = (ImageButton) bindings[7];
        this.numberToCallLabel = (TextView) bindings[3];
        this.numberToCallName = (TextView) bindings[4];
        this.numberToCallRolodex = (ImageButton) bindings[6];
        this.numberToDisplay = (TextView) bindings[12];
        this.numberToDisplayButton = (LinearLayout) bindings[9];
        this.numberToDisplayDelete = (ImageButton) bindings[14];
        this.numberToDisplayLabel = (TextView) bindings[10];
        this.numberToDisplayName = (TextView) bindings[11];
        this.numberToDisplayRolodex = (ImageButton) bindings[13];
        this.numberToXPanelElevate = (LinearLayout) bindings[1];
        this.optionBackgroundNoise = (ImageButton) bindings[18];
        this.optionBackgroundNoiseDesc = (TextView) bindings[19];
        this.optionRecordCall = (ImageButton) bindings[20];
        this.optionRecordCallDesc = (TextView) bindings[21];
        this.optionVoiceChanger = (ImageButton) bindings[16];
        this.optionVoiceChangerDesc = (TextView) bindings[17];
        this.optionVoicemail = (ImageButton) bindings[22];
        this.optionVoicemailDesc = (TextView) bindings[23];
        this.optionVoip = (ImageButton) bindings[24];
        this.optionVoipDesc = (TextView) bindings[25];
        this.options = (LinearLayout) bindings[15];
        this.voiceChangerPluginList = (CustomListPopup) bindings[28];
        this.voiceChangers = (BlurLayout) bindings[27];
        // Links the root view to this binding first, then schedules the first pass through
        // executeBindings.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // The lock keeps a write here from racing with the read-and-clear in executeBindings on
        // another thread.
        synchronized(this) {
                // Any nonzero value marks work as pending; 0x1 is the only bit this class ever
                // sets.
                mDirtyFlags = 0x1L;
        }
        // Through the ViewDataBinding base, this schedules a later executeBindings call rather
        // than running it now.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the writers use, so it sees the latest value: true after
        // invalidateAll, false once executeBindings has cleared the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored for any id. Every call, with any id or value including null,
        // reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a concurrent invalidateAll is either seen
        // now or left pending for the next pass. No view is written afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reporting false means no observed field change ever marks this binding dirty.
        return false;
    }

    @NonNull
    public static FragmentCallScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil, which the component parameters
        // elsewhere accept as null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCallScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,@Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_call_screen into root, attaching it only when
        // attachToRoot is true, and returns the binding for that layout.
        return DataBindingUtil.<FragmentCallScreenBinding>inflate(inflater, R.layout.fragment_call_screen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCallScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCallScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attach set to false, LayoutInflater builds no LayoutParams from
        // the root element's layout attributes. The result then passes bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_call_screen, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCallScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCallScreenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact layout marker is accepted. A view from another
        // layout, or one already bound (see the constructor's setTag(null)), throws, and the
        // message shows the tag it found, which may be null.
        if (!"layout/fragment_call_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCallScreenBinding(bindingComponent, view);
    }

}
