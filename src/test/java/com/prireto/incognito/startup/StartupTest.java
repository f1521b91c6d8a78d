/*
 * Robolectric tests of launch and the intro slides against a local ApiServer. The splash picks
 * IntroSlideActivity without a stored token and MainActivity with one, forwarding the launch's
 * data or its "uri" extra. It also fills AppStaticDataUtility.sConfigJSON from the server and
 * stores the account's first phone. The intro's slide count and dots follow the remote-config
 * lockdown flag. Static state on AppStaticDataUtility, MainActivity and FirebaseRemoteConfig
 * outlives each test, so SetUp and TearDown reset it.
 */
package com.prireto.incognito.startup;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.prireto.incognito.AppDriver;
import com.prireto.incognito.Constants;
import com.prireto.incognito.MainActivity;
import com.prireto.incognito.R;
import com.prireto.incognito.util.AppStaticDataUtility;
import com.prireto.incognito.util.SharedPrefUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Launch (SplashScreenActivity) and the intro slides (IntroSlideActivity) against the stand-in
 * API server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /**
     * Passed as intent data, unlike the "uri" extra.
     */
    private static final Uri sDeepLink = Uri.parse("incognito://coupon/SAVE10");

    private ApiServer mServer;
    private SharedPrefUtility mPrefs;

    @Before
    public void SetUp() {
        mServer = AppDriver.StartServer();
        mPrefs = new SharedPrefUtility(AppDriver.App());
        // Cleared first, so the later non-null wait can pass only through a fresh download.
        AppStaticDataUtility.sConfigJSON = null;
    }

    @After
    public void TearDown() {
        mServer.Stop();
        // Puts back the defaults that lockdown and override tests replace, so later tests get the
        // resource values.
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config);
        AppStaticDataUtility.sConfigJSON = null;
        AppStaticDataUtility.sAccountIdentifier = null;
        MainActivity.sActivity = null;
    }

    @Test
    public void LaunchWithoutTokenOpensIntroAndDownloadsConfig() throws Exception {
        Intent launch = new Intent().putExtra("uri", "incognito://coupon/SAVE10");
        Robolectric.buildActivity(SplashScreenActivity.class, launch).setup();

        // getNextStartedActivity consumes the intent, unlike peek.
        Intent next = shadowOf(AppDriver.App()).getNextStartedActivity();
        assertEquals(IntroSlideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("incognito://coupon/SAVE10", next.getStringExtra("uri"));
        // The launch had no data, so only the extra is forwarded.
        assertNull(next.getData());

        // The config JSON arrives from the server's config file with this app's request.
        assertTrue(AppDriver.WaitFor(() -> AppStaticDataUtility.sConfigJSON != null));
        // The config echoes the request's version "1.0".
        assertEquals("1.0", AppStaticDataUtility.sConfigJSON.getJSONObject("request").getString("version"));
        assertTrue(AppStaticDataUtility.sConfigJSON.getJSONObject("settings").has("recording_warn_url"));

        // Without a token the credentials request fails, and no phone is stored.
        AppDriver.Settle();
        assertNull(mPrefs.GetString(Constants.PREF_PHONE));
    }

    @Test
    public void LaunchWithTokenOpensMainAndStoresFirstPhone() {
        String token = AppDriver.SignIn(mServer, "+15555550100", "1234", "user@example.com");
        // The account now holds a second phone. The expected stored phone is the first one, not
        // the one added later.
        mServer.AddCredential(token, "phone", "+15555550111", "5678");

        Robolectric.buildActivity(SplashScreenActivity.class, new Intent(Intent.ACTION_VIEW, sDeepLink)).setup();

        // Peeked so that FollowNextActivity can build MainActivity below.
        Intent next = shadowOf(AppDriver.App()).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(sDeepLink, next.getData());
        assertNull(next.getStringExtra("uri"));
        // The phone is stored only after the credentials answer arrives, so it is awaited.
        assertTrue(AppDriver.WaitFor(() -> mPrefs.GetString(Constants.PREF_PHONE) != null));
        assertEquals("+15555550100", mPrefs.GetString(Constants.PREF_PHONE));

        // MainActivity takes the stored phone as the account's identifier.
        AppDriver.FollowNextActivity();
        assertEquals("+15555550100", AppStaticDataUtility.sAccountIdentifier);

        // A phone already stored is kept: the credentials are not asked for again.
        mPrefs.SetString(Constants.PREF_PHONE, "+15555550199");
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        AppDriver.Settle();
        assertEquals("+15555550199", mPrefs.GetString(Constants.PREF_PHONE));
    }

    @Test
    public void IntroShowsFiveSlidesWithDotsFollowingThePage() {
        IntroSlideActivity intro = Robolectric.buildActivity(IntroSlideActivity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.viewPager);

        // Five slides without lockdown.
        assertEquals(5, pager.getAdapter().getCount());
        // At start only dot 0 is drawn as selected.
        assertEquals(Collections.singletonList(0), SelectedDots(intro));
        pager.setCurrentItem(3);
        AppDriver.WaitFor(() -> true);
        assertEquals(Collections.singletonList(3), SelectedDots(intro));
        // Page 3 is slide 4, since the pages count from 0.
        assertTrue(ShownSlides(intro).contains(IntroSlide4Fragment.class));
        // The intro never leaves on its own.
        assertNull(shadowOf(AppDriver.App()).getNextStartedActivity());
    }

    @Test
    public void IntroUnderLockdownShowsTwoSlidesAndTwoDots() {
        // android_lockdown naming this app's version (1.0) locks spoofing down.
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.singletonMap("android_lockdown", (Object) "1.0"));
        IntroSlideActivity intro = Robolectric.buildActivity(IntroSlideActivity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.viewPager);

        assertEquals(2, pager.getAdapter().getCount());
        // Under lockdown the pager's first fragment is slide 3.
        assertEquals(IntroSlide3Fragment.class, ShownSlides(intro).get(0));
        assertEquals(View.GONE, intro.findViewById(R.id.dot_2).getVisibility());
        // Dots 2 and 4 are hidden, leaving two dots for the two slides.
        assertEquals(View.GONE, intro.findViewById(R.id.dot_4).getVisibility());
        pager.setCurrentItem(1);
        AppDriver.WaitFor(() -> true);
        assertEquals(Collections.singletonList(1), SelectedDots(intro));
    }

    @Test
    public void IntroWithTokenGoesOnToMain() {
        AppDriver.SignIn(mServer, "+15555550100", "1234", "user@example.com");
        Intent launch = new Intent(Intent.ACTION_VIEW, sDeepLink).putExtra("uri", "incognito://coupon/SAVE10");
        IntroSlideActivity intro = Robolectric.buildActivity(IntroSlideActivity.class, launch).setup().get();

        // With a token, the intro forwards both the data and the extra to MainActivity.
        Intent next = shadowOf(AppDriver.App()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(sDeepLink, next.getData());
        assertEquals("incognito://coupon/SAVE10", next.getStringExtra("uri"));
        // The slides are not set up.
        assertNull(((ViewPager) intro.findViewById(R.id.viewPager)).getAdapter());
    }

    /** The indexes of the shown dots drawn as selected. */
    private List<Integer> SelectedDots(IntroSlideActivity inIntro) {
        // The ids are listed in dot order, so i is the dot's index.
        int[] ids = {R.id.dot_0, R.id.dot_1, R.id.dot_2, R.id.dot_3, R.id.dot_4};
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            ImageView dot = inIntro.findViewById(ids[i]);
            // A dot counts only if it is visible and its drawable was made from dot_selected. The
            // null check skips dots with no drawable.
            if (dot.getVisibility() == View.VISIBLE && dot.getDrawable() != null
                    && shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.dot_selected) {
                selected.add(i);
            }
        }
        return selected;
    }

    /** The classes of the slide fragments the pager has made, in order. */
    private List<Class<?>> ShownSlides(IntroSlideActivity inIntro) {
        List<Class<?>> slides = new ArrayList<>();
        // The fragments are listed in the order the fragment manager returns them.
        for (Fragment fragment : inIntro.getSupportFragmentManager().getFragments()) {
            slides.add(fragment.getClass());
        }
        return slides;
    }
}
