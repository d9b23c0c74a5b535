/*
 * A Handler whose handleMessage behaviour is picked by the mode each constructor fixes. Mode 4
 * parses a JSON result from the message bundle and logs part of it, and mode 8 redraws a WheelView
 * on code 1000. Every other mode falls through to Handler's default. The message field holds
 * whatever object the mode needs. Constructors given no Looper use Handler's no-argument
 * constructor and so bind to the calling thread's looper.
 */
package app.dialog;

import android.app.Activity;
import android.app.Service;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.contrarywind.view.WheelView;
import com.brarimex.lifescript.wxapi.WXEntryActivity;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageHandler extends Handler {
    public final int mode;
    /**
     * Its type depends on mode: a WeakReference to the activity for mode 4, a WheelView for mode
     * 8, the caller's object otherwise; the mode 2 constructor leaves it null.
     */
    public Object message;

    public MessageHandler(Object msg, Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        this.message = msg;
    }

    public MessageHandler(Service msg, int mode) {
        this.mode = mode;
        this.message = msg;
    }

    public MessageHandler(Looper looper) {
        super(looper);
        this.mode = 2;
    }

    public MessageHandler(WXEntryActivity msg, Looper looper) {
        super(looper);
        this.mode = 4;
        // Held weakly so a queued message does not keep the activity reachable; get() may return
        // null once it has been collected.
        this.message = new WeakReference(msg);
    }

    public MessageHandler(WheelView msg) {
        this.mode = 8;
        this.message = msg;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch(this.mode) {
            case 4:
                switch(msg.what) {
                    case 1:
                        Bundle data = msg.getData();

                        try {
                            // A missing key or malformed text throws JSONException, which is
                            // caught below, so nothing is logged at debug level unless all four
                            // keys are present.
                            JSONObject jsonObject = new JSONObject(data.getString("result"));
                            String openId = jsonObject.getString("openid");
                            String accessToken = jsonObject.getString("access_token");
                            String refreshToken = jsonObject.getString("refresh_token");
                            String scope = jsonObject.getString("scope");
                            Activity ctx = ((WeakReference<Activity>)this.message).get();
                            // tokens are read but kept out of the log
                            Log.d("WXEntryActivity", "handleMessage(), openId=" + openId +
                                    ", scope=" + scope
                            );
                        } catch (JSONException e) {
                            Log.e("WXEntryActivity", "handleMessage(), " + e.getMessage(), e);
                        }

                        break;
                    default:
                        break;
                }
                break;
            case 8:
                // Codes other than 1000 do nothing.
                switch (msg.what) {
                    case 1000:
                        ((WheelView) this.message).invalidate();
                        break;
                }
                break;
            default:
                super.handleMessage(msg);
                break;
        }

    }
}
