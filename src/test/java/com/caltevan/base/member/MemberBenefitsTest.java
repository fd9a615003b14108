package com.caltevan.base.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.databinding.ActivityLibMemberRightDetailBinding;
import com.caltevan.base.http.factory.GsonFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StandInServer;

/**
 * Member card benefits (issue 5): the card popup shows the card and its benefits; a benefit's page shows its
 * introduction.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberBenefitsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // the app's Retrofit keeps the first base URL it is built with: the stand-in must be up before any screen
        StandInServer.start();
    }


    private static final String CARD = "{\"cardName\":\"出行月卡\",\"sellPrice\":\"9.9\",\"activeDay\":\"30\",\"rightNumber\":\"2\","
            + "\"upMoney\":\"50\",\"benefits\":[{\"benefitItems\":[{\"benefitNo\":\"B1\",\"name\":\"购票立减\",\"intro\":\"每单立减2元\","
            + "\"h5IntroduceInfo\":{\"privilegeIntroduceContent\":\"<p>开卡后购票每单立减2元</p>\",\"useExplainContent\":\"<p>每月限4次</p>\"}}]}]}";

    @Test
    public void cardPopupAndBenefitPageShowTheCard() {
        MemberCardResultG card = GsonFactory.getSingletonGson().fromJson(CARD, MemberCardResultG.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MemberCardPopup popup = new MemberCardPopup(host);
        popup.updateCardInfo(card, 0);
        popup.toggleVisibility();
        assertTrue(popup.isShowing());
        assertEquals("出行月卡", popup.headInfoView.cardName.getText().toString());
        assertEquals(1, popup.benefits.size());

        MemberCardResultG.BenefitsItem benefit = card.getBenefits().get(0).getBenefitItems().get(0);
        Intent intent = new Intent(BaseApplication.getInstance(), MemberRightDetail.class);
        intent.putExtra("info", benefit);
        MemberRightDetail page = Robolectric.buildActivity(MemberRightDetail.class, intent).setup().get();
        ActivityLibMemberRightDetailBinding binding = (ActivityLibMemberRightDetailBinding) page.mDataBinding;
        assertEquals("购票立减", binding.memberRightTitle.getTitle());
        assertEquals("开卡后购票每单立减2元", binding.memberRightText1.getText().toString().trim());
    }
}
