// Stands in for the app's backend: VIP plans, VIP orders (created unpaid, never paid over HTTP) and the wallet views.
package com.brarimex.stub;

import com.brarimex.stub.Http.ApiError;
import com.brarimex.stub.Http.Req;
import com.brarimex.stub.Http.Router;
import com.brarimex.stub.Store.Order;
import com.brarimex.stub.Store.User;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.brarimex.stub.Http.Auth.PUBLIC;
import static com.brarimex.stub.Http.Auth.USER;
import static com.brarimex.stub.Http.map;

final class PayRoutes {
    /** {id, name, code, price yuan, list price yuan, days, scene ("1" = the discount offer), recommended}. */
    private static final Object[][] PLANS = {{1, "月度会员", "VIP_MONTH", 18.0, 30.0, 30, "0", 0}, {2, "年度会员", "VIP_YEAR", 128.0, 360.0, 365, "0", 1},
            {3, "永久会员", "VIP_FOREVER", 298.0, 598.0, 36500, "0", 0}, {4, "折扣会员", "VIP_DISCOUNT", 198.0, 298.0, 36500, "1", 0}};
    private static final String UNSIGNED = "UNSIGNED-LOCAL-STAND-IN";
    private final Store s;

    PayRoutes(Store s) { this.s = s; }

    void register(Router r) {
        r.post("/app-api/pay/setmeal/list", PUBLIC, this::plans);
        r.post("/app-api/pay/vip/open", USER, this::open);
        r.post("/app-api/pay/vip/query", USER, this::query);
        r.get("/app-api/pay/wallet/get", USER, q -> {
            int spent = paid(q.me()).stream().mapToInt(o -> o.price).sum();
            return map("balance", 0, "totalExpense", spent, "totalRecharge", 0);
        });
        r.get("/app-api/pay/wallet-transaction/page", USER, q -> {
            Integer type = q.integer("type");
            return Http.page(paid(q.me()).stream().filter(o -> type == null || type == 2)
                    .map(o -> map("bizType", 2, "title", "开通" + o.planName, "price", -o.price, "createTime", s.ts(o.successTime))).toList(), q);
        });
        r.get("/app-api/pay/wallet-transaction/get-summary", USER,
                q -> map("totalExpense", paid(q.me()).stream().mapToInt(o -> o.price).sum(), "totalIncome", 0));
    }

    private List<Order> paid(User u) {
        return s.orders.values().stream().filter(o -> o.userId == u.id && o.status == 10)
                .sorted(Comparator.comparingLong((Order o) -> o.successTime).reversed()).toList();
    }

    private static Object[] plan(int id) {
        for (Object[] p : PLANS) if ((int) p[0] == id) return p;
        throw new ApiError(1007001000, "套餐不存在: " + id);
    }

    private Object plans(Req q) {
        String scene = q.or("0", "scene"), name = q.str("productName");
        User u = q.user;
        Map<String, Object> vip = u == null ? null : s.vipInfo(u);
        List<Object> out = new ArrayList<>();
        for (Object[] p : PLANS) {
            if (!("1".equals(scene) ? "1" : "0").equals(p[6]) || (name != null && !((String) p[1]).contains(name))) continue;
            double price = (double) p[3];
            int days = (int) p[5];
            String tips = vip != null && s.isVip(u) ? "你当前是" + vip.get("vipName") + "，购买后有效期顺延"
                    : days < 36500 ? "折合每天 " + String.format("%.2f", price / days) + " 元" : "一次购买，长期有效";
            out.add(map("id", p[0], "productName", p[1], "productCode", p[2], "productDesc", p[1] + "：" + (days >= 36500 ? "长期有效" : days + " 天"),
                    "productTips", tips, "price", price, "cosprice", p[4], "productNum", days, "giftProductNum", 0, "isEnable", 1, "isRecommend", p[7],
                    "createTime", s.ts(s.now())));
        }
        return out;
    }

    /** Creates a waiting order and the data a payment SDK would need; the order stays unpaid (status 0). */
    private Object open(Req q) {
        User u = q.me();
        Object[] p = plan(q.need("productSetmealId", "productId"));
        String channel = q.needStr("channelCode", "payChannel");
        if (!channel.equals("alipay_app") && !channel.equals("wx_app")) throw new ApiError(1007002000, "不支持的支付渠道: " + channel);
        if ((int) p[5] >= 36500 && s.vipUntil(u) - s.now() > 3650 * Store.DAY) throw new ApiError(1007003000, "你已是永久会员，无需重复购买");
        Order o = new Order();
        o.payOrderId = s.nextId();
        o.merchantOrderId = s.nextId();
        o.outTradeNo = "LS" + o.merchantOrderId;
        o.channelCode = channel;
        o.userId = u.id;
        o.planId = (int) p[0];
        o.planName = (String) p[1];
        o.price = (int) Math.round((double) p[3] * 100);
        o.days = (int) p[5];
        o.createTime = s.now();
        s.orders.put(o.payOrderId, o);
        String yuan = String.format("%.2f", o.price / 100.0);
        String content;
        if (channel.equals("wx_app")) {
            com.google.gson.JsonObject extras = q.obj("channelExtras");
            String appId = extras.has("appId") ? extras.get("appId").getAsString() : extras.has("openid") ? extras.get("openid").getAsString() : q.or("", "appId");
            // Both sign and partnerId are fixed placeholders here. WeChat Pay's app SDK expects a
            // real merchant id and a signature computed over these fields, so this data cannot
            // start a real WeChat payment.
            content = s.gson.toJson(map("appId", appId, "partnerId", "local-stand-in", "prepayId", "wx" + o.outTradeNo, "packageValue", "Sign=WXPay",
                    "nonceStr", Store.randomToken(8), "timeStamp", String.valueOf(o.createTime / 1000), "sign", UNSIGNED));
        } else {
            // The sign field holds a fixed placeholder instead of a signature. Alipay's app
            // payment SDK only accepts an order string signed with the merchant's key, so this
            // string cannot start a real Alipay payment.
            content = "app_id=local-stand-in&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + o.outTradeNo + "&total_amount=" + yuan
                    + "&subject=" + URLEncoder.encode(o.planName, StandardCharsets.UTF_8) + "&timestamp=" + URLEncoder.encode(s.ts(o.createTime), StandardCharsets.UTF_8)
                    + "&sign=" + UNSIGNED;
        }
        return map("payOrderId", o.payOrderId, "merchantOrderId", o.merchantOrderId, "outTradeNo", o.outTradeNo, "status", o.status,
                "displayMode", "app", "displayContent", content);
    }

    private Object query(Req q) {
        User u = q.me();
        String merchant = q.str("merchantOrderId"), no = q.str("no", "payOderNo", "payOrderNo", "outTradeNo");
        for (Order o : s.orders.values())
            if (o.userId == u.id && (String.valueOf(o.merchantOrderId).equals(merchant) || String.valueOf(o.payOrderId).equals(merchant)
                    || o.outTradeNo.equals(no) || String.valueOf(o.payOrderId).equals(no)))
                return map("status", o.status, "resultMsg", o.status == 10 ? "支付成功" : "等待支付（本地替代服务器不连接真实支付渠道）",
                        "successTime", o.status == 10 ? s.ts(o.successTime) : "");
        throw new ApiError(1007004000, "订单不存在");
    }
}
