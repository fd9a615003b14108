/*
 * Edits an existing invoice title passed in by the caller. registerResultReceiver reads the
 * InvoiceTitleResult from the "title" extra, fills the fields and shows the tax row only for
 * enterprise titles. The save button runs showExpirePopup, which validates the input the same way
 * as AddInvoiceFragment and sends a change request. On success doBack returns the server result
 * with result code 2 and finishes.
 */
package com.caltevan.ticket.ui.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.invoice.InvoiceTitleResult;
import com.caltevan.ticket.data.enums.InvoiceOperationType;
import com.caltevan.ticket.data.enums.InvoiceTitleType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.widget.InputText;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;

import java.util.HashMap;
import java.util.Map;

public class InvoiceChangeTitle extends BaseActivity {

	@BindView(R.id.invoice_change_title)
	Title title;
	@BindView(R.id.invoice_title_save)
	TextView clickSave;

	@BindView(R.id.invoice_title_text)
	InputText invoiceTitle;
	@BindView(R.id.invoice_title_duty_paragraph)
	InputText dutyParagraph;
	@BindView(R.id.duty_paragraph_layout)
	LinearLayout dutyParagraphLayout;

	/**
	 * The title being edited. It supplies the type and itNo for the request, and the form cannot
	 * change either of them.
	 */
	private InvoiceTitleResult titleResult;

	@Override
	protected void create(Bundle savedInstanceState){
		setContentView(R.layout.activity_change_invoice_title);
		ButterKnife.bind(this);
		initStatusBar(R.color.title);
		registerResultReceiver();
	}

	private void registerResultReceiver(){
		// The caller must pass a parcelable InvoiceTitleResult under "title", because the lines
		// below use it directly.
		titleResult = getIntent().getParcelableExtra("title");
		invoiceTitle.setText(titleResult.getName());
		InvoiceTitleType type = InvoiceTitleType.valuesOf(titleResult.getType());
		if(type == InvoiceTitleType.ENTERPRISE){
			dutyParagraphLayout.setVisibility(View.VISIBLE);
			// Fields are prefilled from the stored title, so saving without edits sends the same
			// name and tax number back.
			dutyParagraph.setText(titleResult.getTaxpayerNum());
			invoiceTitle.setLimit(-1);
			dutyParagraph.setLimit(20,1);
		}else{
			dutyParagraphLayout.setVisibility(View.GONE);
			invoiceTitle.setLimit(20);
		}
		clickSave.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				showExpirePopup();
			}
		});
	}

	private void showExpirePopup(){
		// The type comes from the stored title, not from user input, so the enterprise checks
		// apply exactly when the tax row was shown.
		if(InvoiceTitleType.valuesOf(titleResult.getType()) == InvoiceTitleType.ENTERPRISE){
			if(TextUtil.isEmptyString(invoiceTitle.getText()) && TextUtil.isEmptyString(dutyParagraph.getText())){
				Toast.showShortToast(context,getResources().getString(R.string.please_perfect_invoice_title));
				return ;
			}
			if(TextUtil.isEmptyString(invoiceTitle.getText())){
				Toast.showShortToast(context,getResources().getString(R.string.please_fill_invoice_title));
				return ;
			}
			if(TextUtil.isEmptyString(dutyParagraph.getText())){
				Toast.showShortToast(context,getResources().getString(R.string.please_fill_duty));
				return ;
			}
			// Only tax numbers of 15, 17, 18 or 20 characters pass the length test. For example, a
			// 19-character entry stops here before any request is sent.
			int length = dutyParagraph.getText().length();
			if((length != 15 && length != 17 && length != 18 && length != 20) || TextUtil.isEnglishOrNumber(dutyParagraph.getText())){
				Toast.showShortToast(context,getResources().getString(R.string.error_duty_paragraph));
				return;
			}
		}else{
			if(TextUtil.isEmptyString(invoiceTitle.getText())){
				Toast.showShortToast(context,getResources().getString(R.string.please_perfect_invoice_title));
				return;
			}
		}
		Map<String,String> params = new HashMap<>();
		params.put("userToken",MyApplication.getInstance().getUserInfo().getUserToken());
		params.put("operationType",InvoiceOperationType.CHANGE.getType());
		// itNo identifies which saved title to change, unlike the add flow, where it is sent
		// empty.
		params.put("itNo",titleResult.getItNo());
		params.put("type",titleResult.getType());
		params.put("name",invoiceTitle.getText());
		params.put("taxpayerNum",InvoiceTitleType.valuesOf(titleResult.getType()) == InvoiceTitleType.ENTERPRISE?dutyParagraph.getText():"");
		NetTicket.changeInvoiceTitle(params, new SingleCallBack(){
			@Override
			public void onResult(Object result){
				handleResult((InvoiceTitleResult)result);
			}

			public void handleResult(InvoiceTitleResult result){
				// doBack is called on this activity directly. A failed result leaves the screen
				// open with no message.
				if(result.isSucceed()){
					doBack(result);
				}
			}
		});
	}

	public void doBack(InvoiceTitleResult result){
		Intent intent = new Intent();
		intent.putExtra("title",result);
		setResult(2,intent);
		finish();
	}
}
