/*
 * Robolectric tests of VIPActivity's pay flow, run with the app installed three days ago and so
 * past the trial. Each test builds a fresh activity. Where WeChat should look installed, it puts a
 * recording proxy in Myapp.wxapi, then clicks the pay view and reads the result from the latest
 * toast, the sent requests and VIPFileUtil. The checks follow the order the activity applies them:
 * WeChat, then the agreement box, then the order.
 */
package com.velvolix.autodraw.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.velvolix.autodraw.Myapp;
import com.velvolix.autodraw.R;
import com.velvolix.billing.PayService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VIPActivityTest {
    private final List<Object> sent = new ArrayList<>();
    private VIPActivity activity;

    @Before
    public void setUp() {
        // Outside the two-day trial.
        shadowOf(Myapp.context.getPackageManager())
                .getInternalMutablePackageInfo(Myapp.context.getPackageName())
                .firstInstallTime = System.currentTimeMillis() - 3 * VIPFileUtil.TIME_DITANCE;
        VIPFileUtil.clear();
        activity = Robolectric.buildActivity(VIPActivity.class).setup().get();
    }

    // WeChat as the test plays it: installed, and recording what it is sent.
    private void installWeChat() {
        // Every boolean method answers true and every other method null, so a method with any
        // other primitive result, such as int, would fail when null is unboxed.
        Myapp.wxapi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        // Only the request object is kept; the first test casts it to PayReq to
                        // read its appId.
                        sent.add(args[0]);
                    }
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
    }

    private String pay() {
        activity.findViewById(R.id.pay_root).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void payNeedsWeChatAndTheAgreementAndTheOrderStaysUnpaid() {
        assertEquals(activity.getString(R.string.install_wechat), pay());
        installWeChat();
        assertEquals(activity.getString(R.string.vip_pro_agree), pay());
        assertTrue(sent.isEmpty());

        ((CheckBox) activity.findViewById(R.id.vip_protoco)).setChecked(true);
        pay();
        assertEquals(1, sent.size());
        assertEquals(PayConfig.APP_ID, ((PayReq) sent.get(0)).appId);
        assertEquals(1, VIPActivity.openTime);
        // Still no VIP here: the install is three days old and PayService answers unpaid unless
        // setPaid(true) was called.
        assertFalse(VIPFileUtil.get().isVip());
    }

    @Test
    public void aPaidOrderOpensThePlansTimeThroughVIPFileUtil() {
        installWeChat();
        ((CheckBox) activity.findViewById(R.id.vip_protoco)).setChecked(true);
        ((GridView) activity.findViewById(R.id.vip_type_grid)).performItemClick(null, 1, 1);
        // The paid flag is static in PayService, so the finally block resets it even if pay
        // throws, and later tests see unpaid orders again.
        PayService.setPaid(true);
        try {
            pay();
        } finally {
            PayService.setPaid(false);
        }
        // lastTime counts the whole TIME_DITANCE units left, as VIPFileUtilTest shows, so a paid
        // plan at grid position 1 grants VipAdapter.OPEN_DAY of them.
        assertEquals(VipAdapter.OPEN_DAY, VIPFileUtil.get().lastTime());
    }

    @Test
    public void choosingAPlanUpdatesTheCost() {
        TextView cost = activity.findViewById(R.id.vip_cost);
        assertEquals("11.9", cost.getText().toString());
        ((GridView) activity.findViewById(R.id.vip_type_grid)).performItemClick(null, 1, 1);
        assertEquals("6.9", cost.getText().toString());
    }
}
