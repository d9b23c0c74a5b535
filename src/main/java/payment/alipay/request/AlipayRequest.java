/*
 * A request whose kind selects which base-request steps are overridden: API target, version,
 * transport, body parameters, headers and response fields. Each step switches on kind and
 * otherwise falls back to the base behaviour. Kind 1 obtains SDK config, kinds 0, 2 and 5 target
 * cashier main, and kinds without a target case, such as 6, target cashier sdkPreheat. Kind 3
 * posts a log to a fixed endpoint, and kind 4 uploads a gzipped log with its own headers.
 */
package payment.alipay.request;

import android.content.Context;
import android.util.Base64;

import core.ContextHolder;

import com.bumptech.glide.d_2;
import com.xiaomi.push.m1_2;
import com.xiaomi.push.service.x0_2;
import com.xiaomi.push.v6_2;

import app.dispatch.ObjectHolder;
import app.media.BaseRequest;
import app.media.CommonUtils;

import crypto.RandomHolder;
import device.DeviceInfo;
import http.HttpClient;
import localpay.LocalWebPay;
import localpay.LocalWebPayConfig;
import log.MspLog;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.HashMap;

import session.LogContext;

import util.ByteCodec;
import util.PriceFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public final class AlipayRequest extends BaseRequest {
    /**
     * Fixed at construction, so one instance behaves as one kind for all of its calls.
     */
    public final int kind;

    public AlipayRequest(int i) {
        this.kind = i;
    }

    @Override // app.media.BaseRequest
    public final JSONObject getApiTarget() throws JSONException {
        // Kinds 3 and 4 have no API target. sendRequest sends them to fixed URLs instead.
        switch (this.kind) {
            case 0:
                return BaseRequest.createApi("cashier", "main");
            case 1:
                return BaseRequest.createApi("sdkConfig", "obtain");
            case 2:
                return BaseRequest.createApi("cashier", "main");
            case 3:
                return null;
            case 4:
                return null;
            case 5:
                return BaseRequest.createApi("cashier", "main");
            default:
                return BaseRequest.createApi("cashier", "sdkPreheat");
        }
    }

    @Override // app.media.BaseRequest
    public String getVersion() {
        // Only kind 1 pins its version. Every other kind uses the base value.
        switch (this.kind) {
            case 1:
                return "5.0.0";
            default:
                return super.getVersion();
        }
    }

    @Override // app.media.BaseRequest
    public m1_2 sendRequest(LogContext logContext, Context context, String str) throws IOException, JSONException {
        switch (this.kind) {
            case 3:
                // Kind 3 goes to the log endpoint with no log context. Kinds other than 3 and 4
                // use the base transport.
                return sendToUrl(null, context, str, "https://mcgw.alipay.com/sdklog.do", true);
            case 4:
                MspLog.debug("mspl", "mdap post");
                // Kind 4 gzips the UTF-8 body and declares Gzip content encoding and a RAW log
                // header.
                byte[] body = ByteCodec.gzip(str.getBytes(Charset.forName("UTF-8")));
                HashMap hashMap = new HashMap();
                hashMap.put("utdId", ContextHolder.getInstance().getUtdId());
                hashMap.put("logHeader", "RAW");
                hashMap.put("bizCode", "alipaysdk");
                hashMap.put("productId", "alipaysdk_android");
                hashMap.put("Content-Encoding", "Gzip");
                hashMap.put("productVersion", "15.8.38");
                v6_2 request = new v6_2("https://loggw-exsdk.alipay.com/loggw/logUpload.do", hashMap, body);
                // A null response throws a RuntimeException. A failure while decoding a non-null
                // response is logged and returns null, so callers see two different failure
                // outcomes.
                x0_2 response = HttpClient.execute(context, request);
                MspLog.debug("mspl", "mdap got " + response);
                if (response != null) {
                    // The payload is un-gzipped only when the response is reported compressed. It
                    // is then decoded as UTF-8 and replaces str as the returned text.
                    boolean compressed = BaseRequest.isCompressed(response);
                    try {
                        Object obj = response.b;
                        if (compressed) {
                            obj = ByteCodec.ungzip((byte[]) obj);
                        }
                        str = new String((byte[]) obj, Charset.forName("UTF-8"));
                    } catch (Exception e) {
                        MspLog.error(e);
                        return null;
                    }
                } else {
                    throw new RuntimeException("Response is null");
                }
                return new m1_2(6, "", str);
            default:
                return super.sendRequest(logContext, context, str);
        }
    }

    @Override // app.media.BaseRequest
    public String buildRequestBody(LogContext logContext) throws JSONException {
        switch (this.kind) {
            case 2:
                // Kind 2 starts from two empty maps. Kind 3 puts the /sdk/log API name and version
                // 1.0.0 in the first map and log_v 1.0 in the second.
                return addRequestParams(logContext, new HashMap(), new HashMap());
            case 3:
                HashMap hashMap = new HashMap();
                hashMap.put("api_name", "/sdk/log");
                hashMap.put("api_version", "1.0.0");
                HashMap hashMap2 = new HashMap();
                hashMap2.put("log_v", "1.0");
                return addRequestParams(logContext, hashMap, hashMap2);
            default:
                return super.buildRequestBody(logContext);
        }
    }

    @Override // app.media.BaseRequest
    public String addRequestParams(LogContext logContext, HashMap hashMap, HashMap hashMap2) throws JSONException {
        switch (this.kind) {
            case 1:
                // Kind 1 builds its extra field in hashMap3 and merges it after the try. A failure
                // before ap_req is stored leaves the second map without it, but the request still
                // continues.
                HashMap hashMap3 = new HashMap();
                try {
                    ObjectHolder holder = d_2.b();
                    JSONObject jSONObject = new JSONObject();
                    Context context = null;
                    Context context2 = logContext != null ? logContext.context : null;
                    // Falls back to the application context when the log context, or its context,
                    // is null.
                    if (context2 == null) {
                        context = ContextHolder.getInstance().context.getApplicationContext();
                    } else {
                        context = context2;
                    }
                    String fU = PriceFormatter.formatUser(logContext, context);
                    String oI = DeviceInfo.query(logContext, context);
                    String str = "";
                    if (holder != null) {
                        SecureRandom secureRandom = RandomHolder.random;
                        // Base64 flag 3 is NO_PADDING | NO_WRAP, giving one unpadded line. With no
                        // holder the field is an empty string.
                        str = Base64.encodeToString((byte[]) holder.target, 3);
                    }
                    jSONObject.put("ap_q", str);
                    jSONObject.put("ap_link_token", logContext != null ? logContext.linkToken : "");
                    // -200 remains as the uid when myUid throws.
                    int i = -200;
                    try {
                        i = android.os.Process.myUid();
                    } catch (Throwable th) {
                        MspLog.error(th);
                    }
                    jSONObject.put("u_pd", String.valueOf(i));
                    jSONObject.put("u_lk", String.valueOf(PriceFormatter.format(PriceFormatter.current())));
                    // With no log context, the link token is empty and the page info is "_".
                    jSONObject.put("u_pi", String.valueOf(logContext != null ? logContext.pageInfo : "_"));
                    jSONObject.put("u_fu", fU);
                    jSONObject.put("u_oi", oI);
                    hashMap3.put("ap_req", jSONObject.toString());
                    StringBuilder sb = new StringBuilder();
                    String apQ = "";
                    if (holder != null) {
                        SecureRandom secureRandom = RandomHolder.random;
                        apQ = Base64.encodeToString((byte[]) holder.target, 3);
                    }
                    sb.append(apQ);
                    sb.append("|");
                    sb.append(fU);
                    // The same encoded value, joined to fU with "|", is logged as a biz event.
                    CommonUtils.logEvent(logContext, "biz", "ap_q", sb.toString());
                } catch (Exception e) {
                    CommonUtils.logError(logContext, "biz", "APMEx1", e);
                }
                hashMap2.putAll(hashMap3);
                MspLog.debug("mspl", "cf " + hashMap2);
                // Both branches end in the base addRequestParams. Kind 1 first adds ap_req to the
                // second map.
                return super.addRequestParams(logContext, hashMap, hashMap2);
            default:
                return super.addRequestParams(logContext, hashMap, hashMap2);
        }
    }

    @Override // app.media.BaseRequest
    public HashMap getHeaders(boolean z, String str) {
        switch (this.kind) {
            case 2:
                // Kind 2 sends only des-mode CBC. Kind 3 also sends msp-gzip from the flag and an
                // octet-stream content type. Kind 4 sends an empty header map.
                HashMap hashMap = new HashMap();
                hashMap.put("des-mode", "CBC");
                return hashMap;
            case 3:
                HashMap hashMap2 = new HashMap();
                hashMap2.put("msp-gzip", String.valueOf(z));
                hashMap2.put("content-type", "application/octet-stream");
                hashMap2.put("des-mode", "CBC");
                return hashMap2;
            case 4:
                return new HashMap();
            default:
                return super.getHeaders(z, str);
        }
    }

    @Override // app.media.BaseRequest
    public String appendResponseFields(LogContext logContext, String str, JSONObject jSONObject) {
        switch (this.kind) {
            case 2:
                // Kind 2 parses the base result and adds the local H5 markers and the local config
                // version. Any throwable, including bad JSON, falls back to the unmodified base
                // string.
                String appendResponseFields = super.appendResponseFields(logContext, str, jSONObject);
                try {
                    LocalWebPayConfig config = LocalWebPay.config;
                    MspLog.debug("LocalWebPayManager", "getLocalConfigVersion=" + config.localConfigVersion);
                    String str2 = config.localConfigVersion;
                    CommonUtils.logEvent(logContext, "biz", "localConfigVersion", str2);
                    JSONObject jSONObject2 = new JSONObject(appendResponseFields);
                    jSONObject2.put("h5_local", "true");
                    jSONObject2.put("h5_local_version", str2);
                    jSONObject2.put("route_pay_from", "h5");
                    jSONObject2.put("init_from", "SDKLite");
                    jSONObject2.put("cc", "y");
                    appendResponseFields = jSONObject2.toString();
                    return appendResponseFields;
                } catch (Throwable th) {
                    CommonUtils.logError(logContext, "biz", "buildBody", th);
                    MspLog.error(th);
                    return appendResponseFields;
                }
            case 3:
            case 4:
                // Kinds 3 and 4 return the body unchanged and skip the base fields.
                return str;
            case 5:
            // Case 5 shares the default, so kind 5 and any kind without a case use the base
            // result. Kind 6 is listed after it.
            default:
                return super.appendResponseFields(logContext, str, jSONObject);
            case 6:
                String appendResponseFields2 = super.appendResponseFields(logContext, str, jSONObject);
                try {
                    JSONObject jSONObject3 = new JSONObject(appendResponseFields2);
                    // Kind 6 adds the caller's package name both as sourceBundleId and inside a
                    // nested env object. On any throwable it returns the base string.
                    jSONObject3.put("trdfrom", "0");
                    jSONObject3.put("sourceBundleId", logContext.context.getPackageName());
                    JSONObject jSONObject4 = new JSONObject();
                    jSONObject4.put("invokeFromAppName", logContext.context.getPackageName());
                    jSONObject3.put("env", jSONObject4);
                    return jSONObject3.toString();
                } catch (Throwable th2) {
                    CommonUtils.logError(logContext, "biz", "buildBody", th2);
                    MspLog.error(th2);
                    return appendResponseFields2;
                }
        }
    }
}
