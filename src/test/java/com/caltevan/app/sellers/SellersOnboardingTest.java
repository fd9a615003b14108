package com.caltevan.app.sellers;

import static com.caltevan.base.account.AccountSecurityTest.tap;
import static com.caltevan.base.account.AccountSecurityTest.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.app.main.presenter.MainCityPresenter;
import com.caltevan.base.BaseApplication;
import com.caltevan.lib.bean.LocationBean;
import com.zh.carbyticket.databinding.ActivitySellersBusinessBinding;
import com.zh.carbyticket.databinding.ActivitySellersExamineBinding;
import com.zh.carbyticket.databinding.ActivitySellersLoginBinding;
import com.zh.carbyticket.databinding.ActivitySellersQualificationBinding;
import com.zh.carbyticket.databinding.ActivityTicketMainCityBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stub.server.StandInServer;
import stub.server.app.Merchants;

/**
 * Merchant onboarding: SMS login to the business form, the business form to the qualification form,
 * the qualification with two uploaded pictures and the city from LocationActivity submitted for audit, and the
 * audit screen of a refused merchant sending it back to the form — each against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SellersOnboardingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** Logs a merchant phone in with the code the stand-in sent; answers the screen it goes on to. */
    private static Intent login(String phone) throws InterruptedException {
        SellersLoginActivity login = Robolectric.buildActivity(SellersLoginActivity.class).setup().get();
        ActivitySellersLoginBinding binding = login.mDataBinding;
        binding.sellersMerchantInputPhone.setText(phone);
        binding.sellersMerchantGetCode.performClick();
        waitFor(() -> Merchants.sentCode(phone) != null);
        binding.sellersMerchantInputCode.setText(Merchants.sentCode(phone));
        binding.sellersMerchantCheck.refreshCheck();
        waitFor(binding.sellersMerchantLogin::isClickable);
        binding.sellersMerchantLogin.performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(login.isFinishing());
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void newMerchantLogsInWithTheSentCodeToTheBusinessForm() throws Exception {
        Intent next = login("13600000501");
        assertEquals(SellersBusinessActivity.class.getName(), next.getComponent().getClassName());
        String license = next.getStringExtra("license");
        assertEquals("NONE", Merchants.merchant(license).get("auditState").getAsString());
    }

    @Test
    public void businessFormChecksTheEmailAndGoesOnWithItsFields() {
        Intent intent = new Intent(BaseApplication.getInstance(), SellersBusinessActivity.class);
        intent.putExtra("license", "ML-business");
        SellersBusinessActivity form = Robolectric.buildActivity(SellersBusinessActivity.class, intent).setup().get();
        ActivitySellersBusinessBinding binding = (ActivitySellersBusinessBinding) form.mDataBinding;
        binding.sellersBusinessManagerName.setText("王经理");
        // "wang@" has no domain, so the first click must show the email toast and start nothing.
        // The fixed address then passes through, along with the license, as extras.
        binding.sellersBusinessManagerEmail.setText("wang@");
        binding.sellersBusinessChargeName.setText("李负责");
        binding.sellersBusinessChargePhone.setText("13600000502");
        binding.sellersBusinessNext.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确邮箱", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(form).peekNextStartedActivity());

        binding.sellersBusinessManagerEmail.setText("wang@shop.example");
        binding.sellersBusinessNext.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(SellersQualificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wang@shop.example", next.getStringExtra("managerEmail"));
        assertEquals("ML-business", next.getStringExtra("license"));

        // Answering the qualification launch with result 3 must close the business form; this is
        // the code the qualification form sets after a successful submit.
        shadowOf(form).receiveResult(next, 3, null);
        assertTrue(form.isFinishing());
    }

    private static void pickPicture(SellersQualificationActivity form, View picture, String name) throws Exception {
        picture.performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File file = new File(form.getCacheDir(), name);
        // Writes a small file that begins with the PNG signature bytes. Its file URI is then
        // returned as the pick result, which triggers the upload.
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void qualificationWithPicturesAndCityIsSubmittedForAudit() throws Exception {
        Intent toBusiness = login("13600000503");
        String license = toBusiness.getStringExtra("license");
        Intent intent = new Intent(BaseApplication.getInstance(), SellersQualificationActivity.class);
        intent.putExtra("managerName", "王经理");
        intent.putExtra("managerEmail", "wang@shop.example");
        intent.putExtra("chargeName", "李负责");
        intent.putExtra("chargePhone", "13600000503");
        intent.putExtra("license", license);
        SellersQualificationActivity form = Robolectric.buildActivity(SellersQualificationActivity.class, intent).setup().get();
        ActivitySellersQualificationBinding binding = form.mDataBinding;

        pickPicture(form, binding.sellersQualificationLicense, "license.png");
        waitFor(() -> !form.licenseUrl.isEmpty());
        pickPicture(form, binding.sellersQualificationBusinessLogo, "logo.png");
        waitFor(() -> !form.logoUrl.isEmpty());
        assertFalse(form.licenseUrl.equals(form.logoUrl));

        // the city comes from LocationActivity (the city list), as the form asks for it
        binding.sellersQualificationBusinessCity.performClick();
        Intent toCity = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(LocationActivity.class.getName(), toCity.getComponent().getClassName());
        LocationActivity cities = Robolectric.buildActivity(LocationActivity.class, toCity).setup().visible().get();
        MainCityPresenter presenter = (MainCityPresenter) cities.mPresenter;
        waitFor(() -> !presenter.cityList.isEmpty());
        RecyclerView list = ((ActivityTicketMainCityBinding) cities.mDataBinding).mainCityRecycler;
        // Waits for row 1, which holds the first city of the presenter's list, as the assertion on
        // cityList.get(0) confirms.
        waitFor(() -> list.getLayoutManager().findViewByPosition(1) != null);
        tap(list, 1);
        assertTrue(cities.isFinishing());
        Intent picked = shadowOf(cities).getResultIntent();
        LocationBean city = picked.getParcelableExtra("locationBean");
        assertEquals(presenter.cityList.get(0).getName(), city.getCity());
        // The chosen city is returned to the form with result code 2 and must show up as the
        // form's city name.
        shadowOf(form).receiveResult(toCity, 2, picked);
        assertEquals(city.getCity(), binding.sellersQualificationCityName.getText().toString());

        binding.sellersQualificationTaxpayer.setText("91520100MA6DXXXX1");
        binding.sellersQualificationBusinessTel.setText("085188880000");
        binding.sellersQualificationBusinessName.setText("示例出行服务有限公司");
        binding.sellersQualificationName.setText("KEY-001");
        binding.sellersQualificationCreditCode.setText("91520100MA6DXXXX1");
        binding.sellersQualificationLegal.setText("张法人");
        binding.sellersQualificationLegalIdCard.setText("520102199001011234");
        binding.sellersQualificationBankName.setText("示例银行");
        binding.sellersQualificationBankAccount.setText("6222000011112222");
        binding.sellersQualificationBankAddress.setText("贵阳");
        binding.sellersQualificationAddress.setText("贵阳市云岩区示例路1号");
        binding.sellersQualificationBusinessNickname.setText("示例出行");
        // Drains the intents queued by the picture pickers and the city screen, so that peek after
        // submit sees only the intent submit starts.
        while (shadowOf(form).getNextStartedActivity() != null) {
            // the picker and city screens started above
        }
        binding.sellersQualificationSubmit.performClick();
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);

        Intent examine = shadowOf(form).getNextStartedActivity();
        assertEquals(SellersExamineActivity.class.getName(), examine.getComponent().getClassName());
        assertEquals("AUDITING", examine.getStringExtra("auditState"));
        assertEquals(3, shadowOf(form).getResultCode());
        assertEquals(city.getCity(), Merchants.merchant(license).get("city").getAsString());
        assertEquals(form.logoUrl, Merchants.merchant(license).get("logo").getAsString());
    }

    @Test
    public void refusedAuditShowsTheReasonAndReopensTheForm() {
        Intent intent = new Intent(BaseApplication.getInstance(), SellersExamineActivity.class);
        intent.putExtra("license", "ML-refused");
        intent.putExtra("auditState", "REFUSE");
        intent.putExtra("auditReason", "营业执照不清晰");
        intent.putExtra("auditTime", "2026-12-01 10:00:00");
        SellersExamineActivity examine = Robolectric.buildActivity(SellersExamineActivity.class, intent).setup().get();
        ActivitySellersExamineBinding binding = (ActivitySellersExamineBinding) examine.mDataBinding;
        // A REFUSE state must show the failure text and panel and hide the in-progress panel.
        assertEquals("审核不通过", binding.sellersExamineState.getText().toString());
        assertEquals(View.VISIBLE, binding.sellersExamineFail.getVisibility());
        assertEquals(View.GONE, binding.sellersExamineIng.getVisibility());

        binding.sellersExamineBack.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The back button must reopen the business form for the same license and close the audit
        // screen.
        Intent again = shadowOf(examine).getNextStartedActivity();
        assertNotNull(again);
        assertEquals(SellersBusinessActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("ML-refused", again.getStringExtra("license"));
        assertTrue(examine.isFinishing());
    }
}
