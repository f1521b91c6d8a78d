/*
 * Stand-in for the Zendesk Support SDK (com.zendesk:support / zendesk core), which no registry
 * reachable here serves. Written from this app's callers; only the members the app uses.
 * The help-center screen: a plain Activity whose view, built in code, says "Help center" and the
 * email of the identity set on Zendesk.INSTANCE.
 */
package zendesk.support.guide;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;

/**
 * Shows a single TextView rather than help-center content; the email line appears only for an
 * AnonymousIdentity whose email is non-null.
 */
public class HelpCenterActivity extends Activity {

    public static HelpCenterUiConfig.Builder builder() {
        return new HelpCenterUiConfig.Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder("Help center");
        Identity identity = Zendesk.INSTANCE.getIdentity();
        if (identity instanceof AnonymousIdentity && ((AnonymousIdentity) identity).getEmail() != null) {
            text.append('\n').append(((AnonymousIdentity) identity).getEmail());
        }
        TextView textView = new TextView(this);
        textView.setText(text);
        setContentView(textView);
    }
}
