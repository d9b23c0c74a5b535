// Stand-in for the Umeng one-key sign-in auth page (the SDK's own activity): a login button, the app's added views, back cancels.
package com.umeng.umverify;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.umeng.umverify.view.UMAuthRegisterViewConfig;

public class UMAuthPageActivity extends Activity {
    private UMVerifyHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = UMVerifyHelper.current();
        if (helper == null) {
            finish();
            return;
        }
        helper.authPage = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        for (UMAuthRegisterViewConfig config : helper.registerViews.values()) {
            if (config.view == null) continue;
            if (config.view.getParent() instanceof ViewGroup) ((ViewGroup) config.view.getParent()).removeView(config.view);
            if (config.customInterface != null) config.view.setOnClickListener(v -> config.customInterface.onClick(this));
            root.addView(config.view);
        }
        Button login = new Button(this);
        login.setText("本机号码一键登录");
        login.setOnClickListener(v -> confirm());
        root.addView(login);
        // Unlike the SDK's page, this one shows no masked number and applies none of
        // helper.uiConfig's settings.
        setContentView(root);
        if (helper.authListener != null) helper.authListener.onTokenSuccess("{\"code\":\"600001\",\"msg\":\"唤起授权页成功\"}");
    }

    /** The login button: hands the token. */
    private void confirm() {
        // Always reports the privacy box as checked, where the SDK's page reports the state of a
        // real checkbox.
        if (helper.uiClickListener != null) helper.uiClickListener.onClick("700002", this, "{\"isChecked\":true}");
        if (helper.authListener != null) {
            helper.authListener.onTokenSuccess("{\"code\":\"600000\",\"msg\":\"获取token成功\",\"token\":\"" + helper.token() + "\"}");
        }
    }

    @Override
    public void onBackPressed() {
        if (helper.uiClickListener != null) helper.uiClickListener.onClick("700000", this, null);
        if (helper.authListener != null) helper.authListener.onTokenFailed("{\"code\":\"700000\",\"msg\":\"用户取消登录\"}");
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (helper != null && helper.authPage == this) helper.authPage = null;
        super.onDestroy();
    }
}
