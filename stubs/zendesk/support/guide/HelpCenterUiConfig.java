/*
 * Stand-in for the Zendesk Support SDK (com.zendesk:support / zendesk core), which no registry
 * reachable here serves. Written from this app's callers; only the members the app uses.
 */
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import zendesk.support.UiConfig;

/** The help center's configuration; its Builder is what HelpCenterActivity.builder() returns. */
public class HelpCenterUiConfig implements UiConfig {

    /**
     * These flags are stored but nothing reads them, so unlike the real SDK they change nothing on
     * screen.
     */
    private final boolean mShowConversationsMenuButton;
    private final boolean mContactUsButtonVisible;
    private final boolean mCategoriesCollapsed;

    private HelpCenterUiConfig(Builder builder) {
        mShowConversationsMenuButton = builder.mShowConversationsMenuButton;
        mContactUsButtonVisible = builder.mContactUsButtonVisible;
        mCategoriesCollapsed = builder.mCategoriesCollapsed;
    }

    public static class Builder {
        private boolean mShowConversationsMenuButton = true;
        private boolean mContactUsButtonVisible = true;
        private boolean mCategoriesCollapsed = false;

        Builder() {
        }

        public Builder withShowConversationsMenuButton(boolean show) {
            mShowConversationsMenuButton = show;
            return this;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            mContactUsButtonVisible = visible;
            return this;
        }

        public Builder withCategoriesCollapsed(boolean collapsed) {
            mCategoriesCollapsed = collapsed;
            return this;
        }

        public UiConfig config() {
            return new HelpCenterUiConfig(this);
        }

        /** Opens the help-center screen (HelpCenterActivity). */
        public void show(Context context, UiConfig... configs) {
            // The configs argument is ignored: every call opens the same plain screen.
            Intent intent = new Intent(context, HelpCenterActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
