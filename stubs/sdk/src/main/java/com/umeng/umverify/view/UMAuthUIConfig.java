// Stand-in for Umeng one-key sign-in com.umeng.umverify.view.UMAuthUIConfig (looks of the auth page; the stand-in page keeps only the settings).
package com.umeng.umverify.view;

import java.util.HashMap;
import java.util.Map;

public class UMAuthUIConfig {
    /** setter name (without "set") -> its arguments */
    final Map<String, Object[]> settings;

    private UMAuthUIConfig(Builder b) {
        settings = new HashMap<>(b.settings);
    }

    public static class Builder {
        private final Map<String, Object[]> settings = new HashMap<>();

        /**
         * Only records each setter's arguments under its name, a later call replacing an earlier
         * one; the SDK's Builder offers many setters not imitated here.
         */
        private Builder put(String name, Object... args) {
            settings.put(name, args);
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return put("AppPrivacyOne", name, url);
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("AppPrivacyTwo", name, url);
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            return put("AppPrivacyColor", baseColor, protocolColor);
        }

        public Builder setSwitchAccHidden(boolean v) {
            return put("SwitchAccHidden", v);
        }

        public Builder setLogBtnToastHidden(boolean v) {
            return put("LogBtnToastHidden", v);
        }

        public Builder setStatusBarColor(int v) {
            return put("StatusBarColor", v);
        }

        public Builder setStatusBarUIFlag(int v) {
            return put("StatusBarUIFlag", v);
        }

        public Builder setNavHidden(boolean v) {
            return put("NavHidden", v);
        }

        public Builder setNavReturnHidden(boolean v) {
            return put("NavReturnHidden", v);
        }

        public Builder setLightColor(boolean v) {
            return put("LightColor", v);
        }

        public Builder setPageBackgroundPath(String v) {
            return put("PageBackgroundPath", v);
        }

        public Builder setLogoImgPath(String v) {
            return put("LogoImgPath", v);
        }

        public Builder setLogoOffsetY(int v) {
            return put("LogoOffsetY", v);
        }

        public Builder setNumberColor(int v) {
            return put("NumberColor", v);
        }

        public Builder setLogBtnBackgroundPath(String v) {
            return put("LogBtnBackgroundPath", v);
        }

        public Builder setLogBtnTextColor(int v) {
            return put("LogBtnTextColor", v);
        }

        public Builder setSwitchAccTextColor(int v) {
            return put("SwitchAccTextColor", v);
        }

        public Builder setAuthPageActIn(String in, String out) {
            return put("AuthPageActIn", in, out);
        }

        public Builder setAuthPageActOut(String in, String out) {
            return put("AuthPageActOut", in, out);
        }

        public Builder setVendorPrivacyPrefix(String v) {
            return put("VendorPrivacyPrefix", v);
        }

        public Builder setVendorPrivacySuffix(String v) {
            return put("VendorPrivacySuffix", v);
        }

        public Builder setWebNavTextSizeDp(int v) {
            return put("WebNavTextSizeDp", v);
        }

        public Builder setWebHiddeProgress(boolean v) {
            return put("WebHiddeProgress", v);
        }

        public Builder setWebViewStatusBarColor(int v) {
            return put("WebViewStatusBarColor", v);
        }

        public Builder setWebNavColor(int v) {
            return put("WebNavColor", v);
        }

        public Builder setWebNavTextColor(int v) {
            return put("WebNavTextColor", v);
        }

        public Builder setWebNavReturnImgPath(String v) {
            return put("WebNavReturnImgPath", v);
        }

        public Builder setWebSupportedJavascript(boolean v) {
            return put("WebSupportedJavascript", v);
        }

        public Builder setWebCacheMode(int v) {
            return put("WebCacheMode", v);
        }

        public Builder setScreenOrientation(int v) {
            return put("ScreenOrientation", v);
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(this);
        }
    }
}
