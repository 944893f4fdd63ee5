/*
 * Turns an order from the payment service into a WeChat PayReq, sends it through the API object
 * that Myapp holds, and turns the chosen plan into days of VIP. sendUfdoder reads
 * VIPActivity.openTime, so that field must hold the plan before the call.
 */
package com.velvolix.autodraw.vip;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.velvolix.autodraw.Myapp;
import com.velvolix.billing.PayService;

public class PayConfig {
    /** The app id that Myapp registers with WeChat. */
    public static final String APP_ID = "YOUR_WX_APP_ID";

    /**
     * Asks the payment service for an order of price (in cents) and hands it to WeChat pay. VIP
     * time is opened through VIPFileUtil only when the service reports the order paid, for the
     * plan that VIPActivity.openTime names.
     */
    public static void sendUfdoder(String price, String priceId) {
        PayService.Order order = PayService.createOrder(APP_ID, price, priceId);
        PayReq req = new PayReq();
        // Each field of the request is copied unchanged from the order, so the ids, nonce,
        // timestamp and signature all come from the service.
        req.appId = order.appId;
        req.partnerId = order.partnerId;
        req.prepayId = order.prepayId;
        req.nonceStr = order.nonceStr;
        req.timeStamp = order.timeStamp;
        req.packageValue = order.packageValue;
        req.sign = order.sign;
        Myapp.wxapi.sendReq(req);
        if (PayService.isPaid(order.orderId)) {
            // The day count is scaled by VIPFileUtil.TIME_DITANCE before openVip receives it.
            VIPFileUtil.get().openVip(openDays(VIPActivity.openTime) * VIPFileUtil.TIME_DITANCE);
        }
    }

    /**
     * Days of VIP a plan gives: openTime is months, 0 the short plan of VipAdapter.OPEN_DAY days,
     * -1 for good.
     */
    static long openDays(int openTime) {
        if (openTime == -1) {
            return 36500;
        } else if (openTime == 0) {
            return VipAdapter.OPEN_DAY;
        }
        // Any other value is a number of 30-day months, multiplied as a long: 3 gives 90 days.
        return openTime * 30L;
    }
}
