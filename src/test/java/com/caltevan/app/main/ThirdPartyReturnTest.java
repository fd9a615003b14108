package com.caltevan.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.caltevan.base.BaseApplication;
import com.caltevan.qxn.ticket.wxapi.WXEntryActivity;
import com.zh.carbyticket.apshare.ShareEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.server.StandInServer;

/**
 * Third-party return screens: WeChat's pay answer is passed on to the pay screens as the
 * com.ticket.WEIXIN_PAY broadcast; Alipay's share answer shows its error and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyReturnTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void weChatPayAnswerIsBroadcastToThePayScreens() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // A non-zero code is used so that getIntExtra's default of 0 below cannot satisfy the
        // check by accident.
        resp.errCode = -2;
        entry.onResp(resp);

        Application app = RuntimeEnvironment.getApplication();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the last broadcast is examined, since the recorded list can also hold broadcasts
        // sent earlier.
        Intent pay = sent.get(sent.size() - 1);
        assertEquals("com.ticket.WEIXIN_PAY", pay.getAction());
        assertEquals(-2, pay.getIntExtra("code", 0));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void alipayShareErrorIsShownAndTheEntryCloses() {
        Intent answer = new Intent(BaseApplication.getInstance(), ShareEntryActivity.class);
        // The entry reads the error from these extras during setup and must show errStr as a toast
        // before closing.
        answer.putExtra("errCode", -2);
        answer.putExtra("errStr", "分享已取消");
        ShareEntryActivity entry = Robolectric.buildActivity(ShareEntryActivity.class, answer).setup().get();
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }
}
