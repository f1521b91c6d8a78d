/*
 * Stand-in for the Zopim / Zendesk Chat SDK (com.zopim.android:sdk), which no registry reachable
 * here serves. Written from this app's callers; only the members the app uses.
 * The chat screen: a plain Activity whose view, built in code, says "Chat" and the visitor's name,
 * email and phone number as set through ZopimChat.setVisitorInfo.
 */
package com.zopim.android.sdk.prechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.model.VisitorInfo;

public class ZopimChatActivity extends Activity {

    /** Opens the chat screen. */
    public static void startActivity(Context context, ZopimChat.SessionConfig config) {
        // The config argument is not used, so its tags are dropped, unlike the SDK, which opens
        // the chat session with these settings.
        Intent intent = new Intent(context, ZopimChatActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder("Chat");
        VisitorInfo visitor = ZopimChat.getVisitorInfo();
        if (visitor != null) {
            appendLine(text, visitor.getName());
            appendLine(text, visitor.getEmail());
            appendLine(text, visitor.getPhoneNumber());
        }
        TextView textView = new TextView(this);
        textView.setText(text);
        setContentView(textView);
    }

    private static void appendLine(StringBuilder text, String value) {
        if (value != null && !value.isEmpty()) {
            text.append('\n').append(value);
        }
    }
}
