/*
 * Hosts every screen as a fragment in one content frame and exposes the running instance through a
 * static field. Fragments and utilities use that field to reach the fragment manager and to set up
 * the shared toolbar through SetTitle, ShowToolbar, ShowNavIcon and ToggleRightButton. The back
 * button is handed to NavigationUtility, and Logout clears the stored user and restarts at the
 * intro.
 */
package com.prireto.incognito;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.prireto.incognito.databinding.ActivityMainBinding;
import com.prireto.incognito.login.LoginFragment;
import com.prireto.incognito.settings.SettingsFragment;
import com.prireto.incognito.signup.SignUpFragment;
import com.prireto.incognito.startup.IntroSlideActivity;
import com.prireto.incognito.util.AppStaticDataUtility;
import com.prireto.incognito.util.NavigationUtility;
import com.prireto.incognito.util.SharedPrefUtility;

/**
 * Hosts the app's screens in its content frame, under a main toolbar that the screens without a
 * toolbar of their own set up. The intro's extras choose the first screen.
 */
public class MainActivity extends AppCompatActivity {

    // Extras sent by the intro
    public static final String kFromLogin = "fromLogin";
    public static final String kFromSignUp = "fromSignUp";
    public static final String kFromFacebook = "fromFacebook";

    /**
     * The running instance; null before the first one is created and after it is destroyed.
     */
    public static MainActivity sActivity;

    private ActivityMainBinding mBinding;

    /**
     * This works only while an instance is alive. Before the first onCreate or after onDestroy,
     * sActivity is null and this call throws NullPointerException.
     */
    public static FragmentManager GetFragmentManger() {
        return sActivity.getSupportFragmentManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static field is set first so that the fragments and utilities started further down
        // find this instance.
        sActivity = this;
        // The stored phone identifies the account to support chat.
        AppStaticDataUtility.sAccountIdentifier = new SharedPrefUtility(this).GetString(Constants.PREF_PHONE);

        // Inflates activity_main, makes it the content view and returns the binding. The binding's
        // fields are the views with ids, which the toolbar methods below use.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Nothing fills the navigation drawer, so it stays closed.
        mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // No screen shows the credits in the toolbar; Settings has a credits row of its own.
        mBinding.titleCredits.setVisibility(View.GONE);

        // After a re-creation the fragment manager restores the shown screens itself.
        if (savedInstanceState == null) {
            ShowFirstScreen();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A newer instance may already have put itself in sActivity. Clearing it without this
        // check would leave that living activity unreachable.
        if (sActivity == this) {
            sActivity = null;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default back behaviour, popping a fragment or
        // finishing, happens only if NavigationUtility does it.
        NavigationUtility.NavigateBack();
    }

    /**
     * Puts the first screen in the content frame, without a back stack entry.
     */
    private void ShowFirstScreen() {
        // The toolbar starts hidden; a first screen that wants it calls SetTitle.
        ShowToolbar(false);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, GetFirstScreen())
                .commit();
    }

    /**
     * Log-in for the intro's "Log in", sign-up for its "Sign up" and for a Facebook user the API
     * does not know yet; otherwise the main screen.
     */
    private Fragment GetFirstScreen() {
        // The extras are checked in order, so log-in wins over sign-up and sign-up wins over
        // Facebook if several are set. A missing key reads as false.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            if (extras.getBoolean(kFromLogin)) {
                return LoginFragment.newInstance();
            }
            if (extras.getBoolean(kFromSignUp)) {
                return SignUpFragment.newInstance(false);
            }
            if (extras.getBoolean(kFromFacebook)) {
                return SignUpFragment.newInstance(true);
            }
        }

        return SettingsFragment.newInstance();
    }

    /**
     * Shows the title in the main toolbar and shows the toolbar, which NavigationUtility hides
     * whenever the screen changes.
     */
    public void SetTitle(String inTitle) {
        mBinding.navTitle.setText(inTitle);
        ShowToolbar(true);
    }

    public void ShowToolbar(boolean inShow) {
        mBinding.mainToolbar.setVisibility(inShow ? View.VISIBLE : View.GONE);
    }

    public boolean IsToolbarShown() {
        // Both GONE and INVISIBLE count as not shown.
        return mBinding.mainToolbar.getVisibility() == View.VISIBLE;
    }

    public void ShowNavIcon(boolean inShow) {
        mBinding.navIcon.setVisibility(inShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the toolbar's right button with the text and click listener, or hides it.
     */
    public void ToggleRightButton(boolean inShow, String inText, View.OnClickListener inListener) {
        mBinding.titleRightbutton.setVisibility(inShow ? View.VISIBLE : View.GONE);
        // The text and listener are applied even when the button is hidden, so passing null clears
        // the old listener.
        mBinding.titleRightbutton.setText(inText);
        mBinding.titleRightbutton.setOnClickListener(inListener);
    }

    /**
     * Forgets the signed-in user and opens the intro as a new task, so back cannot return here.
     */
    public void Logout() {
        // User data is cleared before the intro starts, so the intro finds no signed-in user.
        new SharedPrefUtility(this).ClearUserData();

        Intent intent = new Intent(this, IntroSlideActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so back from the
        // intro leaves the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
