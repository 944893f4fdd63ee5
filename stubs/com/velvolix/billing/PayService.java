package com.velvolix.billing;

/**
 * Stand-in for the payment (billing) service, which is not rebuilt. The real service makes a
 * WeChat pay order for a price and later tells whether that order was paid. This one makes an
 * order locally and always answers unpaid; only a test's own call to setPaid answers otherwise.
 */
public class PayService {

    private static boolean paid = false;
    private static int orderCount = 0;

    /** The fields WeChat pay needs to open its payment page for an order. */
    public static class Order {
        public String orderId;
        public String price;
        public String priceId;
        public String appId;
        public String partnerId;
        public String prepayId;
        public String nonceStr;
        public String timeStamp;
        public String packageValue;
        public String sign;
    }

    /** Makes an order of price (in cents) for the app appId; priceId names a plan, or null. */
    public static synchronized Order createOrder(String appId, String price, String priceId) {
        orderCount++;
        Order order = new Order();
        order.orderId = "order_" + System.currentTimeMillis() + "_" + orderCount;
        order.price = price;
        order.priceId = priceId;
        order.appId = appId;
        order.partnerId = "stand-in";
        order.prepayId = "prepay_" + order.orderId;
        order.nonceStr = Integer.toHexString(order.orderId.hashCode());
        order.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        order.packageValue = "Sign=WXPay";
        order.sign = "stand-in";
        return order;
    }

    /** Whether the order was paid: always false unless a test set it. */
    public static boolean isPaid(String orderId) {
        return paid;
    }

    /** For tests only. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }
}
