/*
 * Stand-in for the Zopim / Zendesk Chat SDK (com.zopim.android:sdk), which no registry reachable
 * here serves. Written from this app's callers; only the members the app uses.
 * It keeps the account key and the visitor info, which the chat-screen stand-in shows.
 */
package com.zopim.android.sdk.api;

import com.zopim.android.sdk.model.VisitorInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZopimChat {

    private static String sAccountKey;
    private static VisitorInfo sVisitorInfo;

    private ZopimChat() {
    }

    public static synchronized void init(String accountKey) {
        // The key is only stored and nothing reads it back, whereas the Chat SDK uses it to
        // connect to the chat account.
        sAccountKey = accountKey;
    }

    public static synchronized void setVisitorInfo(VisitorInfo visitorInfo) {
        sVisitorInfo = visitorInfo;
    }

    /** The visitor info last set, or null. */
    public static synchronized VisitorInfo getVisitorInfo() {
        return sVisitorInfo;
    }

    /** A chat session's settings. */
    public static class SessionConfig {
        /**
         * The tags are stored and never read, so they never reach a chat.
         */
        private final List<String> mTags = new ArrayList<>();

        public SessionConfig tags(String... tags) {
            mTags.clear();
            if (tags != null) {
                mTags.addAll(Arrays.asList(tags));
            }
            return this;
        }
    }
}
