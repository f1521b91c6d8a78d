/*
 * Stand-in for the Zendesk Support SDK (com.zendesk:support / zendesk core), which no registry
 * reachable here serves. Written from this app's callers; only the members the app uses.
 * Only its configuration builder is used (articles are not opened by the help-center stand-in),
 * so this is not an Activity and needs no manifest entry.
 */
package zendesk.support.guide;

/**
 * Private constructor and builder() only; nothing here displays an article.
 */
public final class ViewArticleActivity {

    private ViewArticleActivity() {
    }

    public static ViewArticleUiConfig.Builder builder() {
        return new ViewArticleUiConfig.Builder();
    }
}
