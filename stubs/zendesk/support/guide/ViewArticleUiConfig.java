/*
 * Stand-in for the Zendesk Support SDK (com.zendesk:support / zendesk core), which no registry
 * reachable here serves. Written from this app's callers; only the members the app uses.
 */
package zendesk.support.guide;

import zendesk.support.UiConfig;

/** An article screen's configuration; its Builder is what ViewArticleActivity.builder() returns. */
public class ViewArticleUiConfig implements UiConfig {

    /**
     * Stored only; no screen in these stubs reads it.
     */
    private final boolean mContactUsButtonVisible;

    private ViewArticleUiConfig(Builder builder) {
        mContactUsButtonVisible = builder.mContactUsButtonVisible;
    }

    public static class Builder {
        private boolean mContactUsButtonVisible = true;

        Builder() {
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            mContactUsButtonVisible = visible;
            return this;
        }

        public UiConfig config() {
            return new ViewArticleUiConfig(this);
        }
    }
}
