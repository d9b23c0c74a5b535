// Stand-in for Umeng U-Push com.umeng.message.UmengNotifyClickActivity (vendor-channel click page: hands the message to onMessage).
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(parse(getIntent()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        onMessage(parse(intent));
    }

    /** The message from the intent's "body" extra, or null when there is none. */
    public void onMessage(UMessage msg) {
    }

    private static UMessage parse(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra("body");
        if (body == null) return null;
        try {
            return new UMessage(new JSONObject(body));
        } catch (Exception e) {
            return null;
        }
    }
}
