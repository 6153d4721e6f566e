/*
 * Drives dealConsumption through billing while GameInterface answers at once with whatever
 * setPayResult last stored, then checks the toast, any analytics buy event and the type and
 * success pair passed to the shadowed returnConsumption. Results are expected only after the main
 * looper is idled, so buy() idles it every time.
 */
package com.Dalretec.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCrossFire.class)
public class PurchaseTest {

    private CrossFire activity;

    @Before
    public void launch() {
        ShadowCrossFire.reset();
        activity = Robolectric.buildActivity(CrossFire.class).setup().get();
    }

    @After
    public void backToUnpaid() {
        // The pay answer lives in static fields of GameInterface, so it is put back to unpaid (2,
        // null) for whichever test runs next.
        GameInterface.setPayResult(2, null);
    }

    private void buy(int type) {
        activity.dealConsumption(type);
        // Idling runs whatever dealConsumption posted to the main looper; without it no toast or
        // consumption is recorded yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean analyticsLogged(String prefix) {
        return ShadowLog.getLogsForTag("UMGameAgent").stream().anyMatch(item -> item.msg.startsWith(prefix));
    }

    @Test
    public void unpaidPurchaseFailsOnTheMainLooper() {
        // No idle here: the checks below prove that nothing is reported before the looper runs.
        activity.dealConsumption(2);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowCrossFire.consumptions.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("购买道具：[006] 失败！", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("2 false"), ShadowCrossFire.consumptions);
        // Once a deal is reported, the pending deal type is expected back at 0.
        assertEquals(0, CrossFire.m_iDealType);
    }

    @Test
    public void paidPurchaseSucceedsWithItsEvent() {
        GameInterface.setPayResult(1, "0");
        buy(3);
        assertEquals("购买道具：[007] 成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(analyticsLogged("onEvent buyLiBao_M4A1"));
        assertEquals(List.of("3 true"), ShadowCrossFire.consumptions);
    }

    @Test
    public void timeoutAndCancelFail() {
        // Code 1 with "10" must be reported as a timeout rather than a success, and code 3 as a
        // cancel; neither may log any buy event.
        GameInterface.setPayResult(1, "10");
        buy(5);
        assertEquals("短信计费超时", ShadowToast.getTextOfLatestToast());

        GameInterface.setPayResult(3, null);
        buy(6);
        assertEquals("购买道具：[001] 取消！", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("5 false", "6 false"), ShadowCrossFire.consumptions);
        assertFalse(analyticsLogged("onEvent buy"));
    }
}
