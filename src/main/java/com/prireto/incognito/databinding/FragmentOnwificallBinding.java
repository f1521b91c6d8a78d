/*
 * Binds the fragment_onwificall layout. It exposes the calling and duration text views, a keypad
 * grid of twelve CustomNumberButton keys, mute, keypad and speaker option groups with their image
 * buttons and description text, and the end-call and hide-keypad buttons. The static inflate and
 * bind methods all reach the constructor, which gets a 29-slot array from mapBindings through the
 * id-to-slot table and casts each slot into a field. No variables are bound, so invalidateAll,
 * requestRebind and executeBindings only set and clear a synchronized dirty flag.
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
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prireto.incognito.R;
import com.prireto.incognito.customviews.CustomNumberButton;

public class FragmentOnwificallBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView callingText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final Button endCallButton;
    @NonNull
    public final Button hideKeypadButton;
    @NonNull
    public final LinearLayout keypad;
    @NonNull
    public final GridLayout keypadLayout;
    @NonNull
    public final ImageButton keypadbutton;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout mute;
    @NonNull
    public final ImageButton mutebutton;
    @NonNull
    public final LinearLayout optionButtons;
    @NonNull
    public final TextView optionKeypadDesc;
    @NonNull
    public final TextView optionMuteDesc;
    @NonNull
    public final TextView optionSpeakerDesc;
    @NonNull
    public final CustomNumberButton phoneButton0;
    @NonNull
    public final CustomNumberButton phoneButton1;
    @NonNull
    public final CustomNumberButton phoneButton2;
    @NonNull
    public final CustomNumberButton phoneButton3;
    @NonNull
    public final CustomNumberButton phoneButton4;
    @NonNull
    public final CustomNumberButton phoneButton5;
    @NonNull
    public final CustomNumberButton phoneButton6;
    @NonNull
    public final CustomNumberButton phoneButton7;
    @NonNull
    public final CustomNumberButton phoneButton8;
    @NonNull
    public final CustomNumberButton phoneButton9;
    @NonNull
    public final CustomNumberButton phoneButtonPlus;
    @NonNull
    public final CustomNumberButton phoneButtonPound;
    @NonNull
    public final LinearLayout speaker;
    @NonNull
    public final ImageButton speakerbutton;
    /**
     * Pending-rebind flag, read and written only under this object's lock.
     */
    private long mDirtyFlags;

    public FragmentOnwificallBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set; invalidateAll below narrows it to 1, and executeBindings
        // clears it to 0.
        this.mDirtyFlags = -1L;
        // The 28 table entries plus the root in slot 0 give 29 slots; a mapped slot of 29 or more
        // would fall outside the array.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.callingText = (TextView) bindings[2];
        this.durationText = (TextView) bindings[3];
        this.endCallButton = (Button) bindings[27];
        this.hideKeypadButton = (Button) bindings[28];
        // Field order and slot order differ: keypad reads slot 21 because the static table puts
        // R.id.keypad at 21.
        this.keypad = (LinearLayout) bindings[21];
        this.keypadLayout = (GridLayout) bindings[4];
        this.keypadbutton = (ImageButton) bindings[22];
        this.linearLayout = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the plain tag on the root view in slot 0, so this view can no longer pass the tag
        // check in bind.
        this.mboundView0.setTag(null);
        this.mute = (LinearLayout) bindings[18];
        this.mutebutton = (ImageButton) bindings[19];
        this.optionButtons = (LinearLayout) bindings[17];
        this.optionKeypadDesc = (TextView) bindings[23];
        this.optionMuteDesc = (TextView) bindings[20];
        this.optionSpeakerDesc = (TextView) bindings[26];
        // phoneButton0 comes from slot 15. phoneButton1 to phoneButton9 fill slots 5 to 13 and
        // phoneButtonPlus fills slot 14, following the order of the static table.
        this.phoneButton0 = (CustomNumberButton) bindings[15];
        this.phoneButton1 = (CustomNumberButton) bindings[5];
        this.phoneButton2 = (CustomNumberButton) bindings[6];
        this.phoneButton3 = (CustomNumberButton) bindings[7];
        this.phoneButton4 = (CustomNumberButton) bindings[8];
        this.phoneButton5 = (CustomNumberButton) bindings[9];
        this.phoneButton6 = (CustomNumberButton) bindings[10];
        this.phoneButton7 = (CustomNumberButton) bindings[11];
        this.phoneButton8 = (CustomNumberButton) bindings[12];
        this.phoneButton9 = (CustomNumberButton) bindings[13];
        this.phoneButtonPlus = (CustomNumberButton) bindings[14];
        this.phoneButtonPound = (CustomNumberButton) bindings[16];
        this.speaker = (LinearLayout) bindings[24];
        this.speakerbutton = (ImageButton) bindings[25];
        this.setRootTag(root);
        // Schedules the first binding pass; until it runs, hasPendingBindings returns true.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, because there are no variable fields to
        // set.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing to zero under the lock makes hasPendingBindings report false until the next
            // invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentOnwificallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnwificallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Hands inflation and binding to DataBindingUtil with the given component, which may be
        // null.
        return DataBindingUtil.<FragmentOnwificallBinding>inflate(inflater, R.layout.fragment_onwificall, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOnwificallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnwificallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container, then
        // checks the tag through bind.
        return bind(inflater.inflate(R.layout.fragment_onwificall, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOnwificallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnwificallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a view inflated from fragment_on_call fails here because it carries the
        // fragment_on_call tag, and the exception message shows that tag.
        if (!"layout/fragment_onwificall_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentOnwificallBinding(bindingComponent, view);
        }
    }

    static {
        // Runs once at class load, before any constructor reads the table.
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.callingText, 2);
        sViewsWithIds.put(R.id.durationText, 3);
        sViewsWithIds.put(R.id.keypadLayout, 4);
        sViewsWithIds.put(R.id.phoneButton1, 5);
        sViewsWithIds.put(R.id.phoneButton2, 6);
        sViewsWithIds.put(R.id.phoneButton3, 7);
        sViewsWithIds.put(R.id.phoneButton4, 8);
        sViewsWithIds.put(R.id.phoneButton5, 9);
        sViewsWithIds.put(R.id.phoneButton6, 10);
        sViewsWithIds.put(R.id.phoneButton7, 11);
        sViewsWithIds.put(R.id.phoneButton8, 12);
        sViewsWithIds.put(R.id.phoneButton9, 13);
        sViewsWithIds.put(R.id.phoneButtonPlus, 14);
        sViewsWithIds.put(R.id.phoneButton0, 15);
        sViewsWithIds.put(R.id.phoneButtonPound, 16);
        sViewsWithIds.put(R.id.optionButtons, 17);
        sViewsWithIds.put(R.id.mute, 18);
        sViewsWithIds.put(R.id.mutebutton, 19);
        sViewsWithIds.put(R.id.option_mute_desc, 20);
        sViewsWithIds.put(R.id.keypad, 21);
        sViewsWithIds.put(R.id.keypadbutton, 22);
        sViewsWithIds.put(R.id.option_keypad_desc, 23);
        sViewsWithIds.put(R.id.speaker, 24);
        sViewsWithIds.put(R.id.speakerbutton, 25);
        sViewsWithIds.put(R.id.option_speaker_desc, 26);
        sViewsWithIds.put(R.id.endCallButton, 27);
        sViewsWithIds.put(R.id.hideKeypadButton, 28);
    }
}
