/*
 * Robolectric tests of the app's custom views inside a plain Activity, each inflated from an app
 * layout or built from an attribute set, then tapped or touched. Listeners append strings or the
 * reported objects to mEvents, and each test ends by comparing that whole list, so both which
 * callbacks fired and their order are checked. Show inflates a layout and sets it as content,
 * Touch sends one raw touch event, and AssertLook checks the three marks of a selected payment
 * row.
 */
package com.prireto.incognito.customviews;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.prireto.incognito.AppDriver;
import com.prireto.incognito.R;
import com.prireto.incognito.models.PaymentPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * BaseToolbar, CustomNumberButton, CustomButtonWithSubtitle, CustomFontButton and both
 * PaymentSelectRows, inflated from the app's layouts (or their attributes) and tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    /**
     * JUnit makes a new instance per test, so each test starts with its own activity and an empty
     * event list.
     */
    private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> mEvents = new ArrayList<>();

    @Test
    public void ToolbarShowsItsAttributesAndReportsBackAndRightClicks() {
        // Manage cards: title and an "Edit" right button, with the back arrow
        BaseToolbar toolbar = Show(R.layout.fragment_manage_cc).findViewById(R.id.toolbar);
        toolbar.SetOnNavClickListener(Recorder());
        assertEquals(Arrays.asList("Manage Cards", "Edit"), AppDriver.ShownTexts(toolbar));
        ViewGroup widget = toolbar.findViewById(R.id.toolbarWidget);
        // The back arrow is the ImageButton that is not the right icon button; clicking it should
        // record "back".
        for (int i = 0; i < widget.getChildCount(); i++) {
            // the support Toolbar's own navigation button
            if (widget.getChildAt(i) instanceof ImageButton && widget.getChildAt(i).getId() != R.id.rightImageButton) {
                widget.getChildAt(i).performClick();
            }
        }
        // The text right button should record "right".
        toolbar.findViewById(R.id.rightButton).performClick();

        // A left button replaces the back arrow; the right icon button reports the right click
        BaseToolbar custom = new BaseToolbar(mActivity, Robolectric.buildAttributeSet().addAttribute(R.attr.bt_leftButtonText, "Done")
                .addAttribute(R.attr.bt_useRightButtonIcon, "true").addAttribute(R.attr.bt_useTitleIcon, "true").build());
        // The chained setters return the view that becomes the content.
        mActivity.setContentView(custom.SetOnNavClickListener(Recorder()).SetTitle("Calls"));
        assertEquals(Arrays.asList("Done", "Calls"), AppDriver.ShownTexts(custom));
        // With bt_leftButtonText set, the support Toolbar carries no navigation icon.
        assertNull(((Toolbar) custom.findViewById(R.id.toolbarWidget)).getNavigationIcon());
        assertTrue(custom.findViewById(R.id.toolbarTitleIcon).isShown());
        custom.findViewById(R.id.rightImageButton).performClick();
        // One back from the first toolbar, then right from its text button, then right again from
        // the second toolbar's icon button.
        assertEquals(Arrays.asList("back", "right", "right"), mEvents);
    }

    @Test
    public void NumberKeysReportTheirDigitOnFingerDownAndTheRolodexKeyOpensContacts() {
        View panel = Show(R.layout.fragment_call_panel);
        CustomNumberButton two = panel.findViewById(R.id.phoneButton2);
        CustomNumberButton contacts = panel.findViewById(R.id.phoneButtonContact);
        CustomNumberButton.CustomNumberButtonClickListener listener = new CustomNumberButton.CustomNumberButtonClickListener() {
            public void didClickNumber(View inView, String inNumber) {
                mEvents.add("number " + inNumber);
            }

            public void didClickRolodexButton() {
                mEvents.add("rolodex");
            }
        };
        two.setNumberButtonClickListener(listener);
        contacts.setNumberButtonClickListener(listener);
        // The key shows its digit and the letters that go with it.
        assertEquals(Arrays.asList("2", "ABC"), AppDriver.ShownTexts(two));

        // Only the finger going down counts
        Touch(two, MotionEvent.ACTION_DOWN);
        Touch(two, MotionEvent.ACTION_UP);
        Touch(contacts, MotionEvent.ACTION_DOWN);
        // Three events are expected from these touches: the digit 2, a number event with an empty
        // string, and the rolodex call.
        assertEquals(Arrays.asList("number 2", "number ", "rolodex"), mEvents);
    }

    @Test
    public void SubtitleButtonIgnoresTapsUntilEnabled() {
        CustomButtonWithSubtitle call = Show(R.layout.fragment_call_screen).findViewById(R.id.callButton);
        call.SetClickButtonListener(() -> mEvents.add("call"));
        View frame = call.findViewById(R.id.buttonFrame);
        // A tap while disabled records nothing, and only the title is shown.
        frame.performClick();
        assertEquals(Arrays.asList("Call"), AppDriver.ShownTexts(call));

        // Enabled: green, with the subtitle under a smaller title
        call.setIsEnabled(true);
        // Once enabled, a tap records "call" and the subtitle string appears under the title.
        frame.performClick();
        assertEquals(Arrays.asList("Call", mActivity.getString(R.string.call_button_subtitle)), AppDriver.ShownTexts(call));
        assertEquals(R.drawable.rounded_button_green, shadowOf(frame.getBackground()).getCreatedFromResId());
        call.setIsEnabled(false);
        // Disabled again, this tap adds nothing, so the list holds a single "call".
        frame.performClick();
        assertEquals(Arrays.asList("call"), mEvents);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void FontButtonUsesTheFontFileItsLayoutNames() {
        Button signUp = LayoutInflater.from(mActivity).inflate(R.layout.activity_intro_slide, null).findViewById(R.id.button_sign_up);
        // Reference paint at the button's text size with the bold asset font named by
        // R.string.font_bold.
        Paint bold = new Paint();
        bold.setTextSize(signUp.getTextSize());
        bold.setTypeface(Typeface.createFromAsset(mActivity.getAssets(), mActivity.getString(R.string.font_bold)));
        Paint plain = new Paint(bold);
        plain.setTypeface(Typeface.DEFAULT);
        // The button's text measures within 0.01 of the bold font's width.
        assertEquals(bold.measureText("Sign up Wide"), signUp.getPaint().measureText("Sign up Wide"), 0.01f);
        // The two fonts differ by more than 0.5 on the same text, so the previous check could not
        // pass with the default typeface.
        assertTrue(Math.abs(plain.measureText("Sign up Wide") - bold.measureText("Sign up Wide")) > 0.5f);
    }

    @Test
    public void CreditRowsReportTheirTagOrPackageAndShowSelection() {
        // The attribute set gives 120 credits at $9.99 with tag credits_120.
        PaymentSelectRow row = new PaymentSelectRow(mActivity, Robolectric.buildAttributeSet().addAttribute(R.attr.psr_creditAmount, "120")
                .addAttribute(R.attr.psr_creditPrice, "$9.99").addAttribute(R.attr.psr_rowTag, "credits_120").build());
        row.SetSelectListener(inTag -> mEvents.add(inTag));
        mActivity.setContentView(row);
        assertEquals(Arrays.asList("120", "credits", "$9.99"), AppDriver.ShownTexts(row));
        // The row and its radio button both report the tag, hence the two "credits_120" entries.
        row.performClick();
        row.findViewById(R.id.paymentSelectRadioButton).performClick();
        row.ShowSelected(true);
        AssertLook(row, true);
        row.ShowSelected(false);
        AssertLook(row, false);
        row.SetPrice(4.5);
        // SetPrice(4.5) shows "$4.50": a dollar sign and two decimals.
        assertEquals("$4.50", ((TextView) row.findViewById(R.id.creditPriceTextView)).getText().toString());

        // The Credits screen's row reports its package, none before it has one
        com.prireto.incognito.payment.PaymentSelectRow packageRow = (com.prireto.incognito.payment.PaymentSelectRow) Show(R.layout.credits_package_row);
        packageRow.SetSelectListener(inPackage -> mEvents.add(inPackage));
        // Clicked before it has a package, the row reports null.
        packageRow.performClick();
        PaymentPackage sixty = new PaymentPackage("PA60", null, 60, 4.99, null, 0.0, null);
        packageRow.SetPaymentPackage(sixty);
        // Once the package is set, clicking the radio button reports that same object.
        packageRow.findViewById(R.id.paymentSelectRadioButton).performClick();
        packageRow.ShowSelected(true);
        AssertLook(packageRow, true);
        assertEquals(Arrays.asList("credits_120", "credits_120", null, sixty), mEvents);
    }

    private View Show(int inLayout) {
        View view = LayoutInflater.from(mActivity).inflate(inLayout, null);
        mActivity.setContentView(view);
        AppDriver.WaitFor(() -> true);
        return view;
    }

    private BaseToolbar.BaseToolbarClickListener Recorder() {
        return new BaseToolbar.BaseToolbarClickListener() {
            public void didClickBack() {
                mEvents.add("back");
            }

            public void didClickRightButton() {
                mEvents.add("right");
            }
        };
    }

    private static void Touch(View inView, int inAction) {
        long now = SystemClock.uptimeMillis();
        // One event whose down time equals its event time, aimed at the view's centre; an up sent
        // on its own follows no new down.
        inView.dispatchTouchEvent(MotionEvent.obtain(now, now, inAction, inView.getWidth() / 2f, inView.getHeight() / 2f, 0));
    }

    private void AssertLook(View inRow, boolean inSelected) {
        // Selection shows in three places: the radio button's check, the row background and the
        // price text colour.
        assertEquals(inSelected, ((RadioButton) inRow.findViewById(R.id.paymentSelectRadioButton)).isChecked());
        assertEquals(inSelected ? R.drawable.credit_button_select : R.drawable.credit_button,
                shadowOf(inRow.findViewById(R.id.paymentRowLayout).getBackground()).getCreatedFromResId());
        assertEquals(ContextCompat.getColor(mActivity, inSelected ? R.color.credits_selected_label : R.color.credits_normal_label),
                ((TextView) inRow.findViewById(R.id.creditPriceTextView)).getCurrentTextColor());
    }
}
