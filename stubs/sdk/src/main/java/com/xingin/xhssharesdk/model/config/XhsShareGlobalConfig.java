// Stand-in for the Xiaohongshu share SDK com.xingin.xhssharesdk.model.config.XhsShareGlobalConfig (SDK-wide settings).
package com.xingin.xhssharesdk.model.config;

public class XhsShareGlobalConfig {
    private boolean enableLog;

    public XhsShareGlobalConfig setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }
}
