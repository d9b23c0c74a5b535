/*
 * Receives WeChat SDK callbacks: on creation and on each new intent it passes the intent to the
 * shared IWXAPI, which calls back onReq or onResp on this activity. onResp logs every response
 * field, and for pay responses reports cancel, failure or success through the user action log, a
 * long toast and AppSessionClearer.setPayResult. It then finishes the activity whatever the
 * response type or code, so the screen closes once a response is handled.
 */
package com.brarimex.lifescript.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.brarimex.data.network.log.UserActionLogger;
import com.brarimex.lifescript.R;
import com.brarimex.lifescript.app.WechatRegistrar;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import session.AppSessionClearer;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        // No title bar
        requestWindowFeature(1);
        super.onCreate(bundle);
        Log.v("WXPayEntryActivity", "onCreate()");
        // Takes the API object from the WechatRegistrar singleton; the null check below means no
        // intent is dispatched when it is absent.
        this.api = WechatRegistrar.Companion.getInstance(this).wxApi;
        Log.d("WXPayEntryActivity", "onCreate(), iwxapi " + this.api);
        IWXAPI iwxapi = this.api;
        if (iwxapi != null) {
            iwxapi.handleIntent(getIntent(), this);
        }
    }

    @Override // android.app.Activity
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.v("WXPayEntryActivity", "onNewIntent()");
        // setIntent comes first so that getIntent returns this new intent rather than the one that
        // started the activity.
        setIntent(intent);
        IWXAPI iwxapi = this.api;
        if (iwxapi != null) {
            iwxapi.handleIntent(getIntent(), this);
        }
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public final void onReq(BaseReq baseReq) {
        // Requests are only logged; nothing is dispatched and the activity is not finished here.
        Log.v("WXPayEntryActivity", "onReq(), openId=" + baseReq.openId + ", transaction=" + baseReq.transaction);
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public final void onResp(BaseResp baseResp) {
        // extData is read through the PayResp view of the response and logged as the order id.
        String str = ((PayResp) baseResp).extData;
        String str2 = baseResp.openId;
        String str3 = baseResp.errStr;
        String str4 = baseResp.transaction;
        int type = baseResp.getType();
        int i = baseResp.errCode;
        StringBuilder sb = new StringBuilder("onResp(), \nopenId:");
        sb.append(str2);
        sb.append(", \ntype:");
        sb.append(type);
        sb.append(", \nerrCode:");
        sb.append(i);
        sb.append(", \nerrStr:");
        sb.append(str3);
        sb.append(", \ntransaction:");
        sb.append(str4);
        sb.append(", \norder_id:");
        sb.append(str);
        Log.v("WXPayEntryActivity", sb.toString());
        // 5 is the WeChat pay response type
        if (type == 5) {
            int i2 = baseResp.errCode;
            // For pay responses, errCode -2 means cancel, -1 failure and 0 success; any other code
            // shows no toast and leaves the pay result unset.
            if (i2 == -2) {
                UserActionLogger.INSTANCE.log("微信支付取消");
                int payUserCancel = R.string.pay_user_cancel;
                String message;
                try {
                    // If the string resource is not found, the resource id number itself is shown
                    // in place of a message.
                    message = Utils.getApp().getString(payUserCancel);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                    message = String.valueOf(payUserCancel);
                }
                ToastUtils.showLong(message);
                AppSessionClearer.setPayResult(false);
            } else if (i2 == -1) {
                UserActionLogger.INSTANCE.log("微信支付失败", baseResp.errStr);
                // The SDK error text is passed as a format argument, so it is inserted into the
                // pay_error message.
                ToastUtils.showLong(getString(R.string.pay_error, baseResp.errStr));
                AppSessionClearer.setPayResult(false);
            } else if (i2 == 0) {
                UserActionLogger.INSTANCE.log("微信支付成功");
                int paySuccess = R.string.pay_success;
                String message;
                try {
                    message = Utils.getApp().getString(paySuccess);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                    message = String.valueOf(paySuccess);
                }
                ToastUtils.showLong(message);
                AppSessionClearer.setPayResult(true);
            }
        }
        // Runs for every response type and code, closing this activity after handling.
        finish();
    }
}
