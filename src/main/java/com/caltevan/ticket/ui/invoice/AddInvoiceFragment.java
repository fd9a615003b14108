/*
 * Collects a new invoice title inside AddInvoiceTitle's pager and submits it to the server.
 * onCreateView reads the "type" argument, inflates and binds the layout, and then setupViews shows
 * or hides the tax number row by type and wires the save button to submitTitle. submitTitle checks
 * the inputs and builds an add request for NetTicket.changeInvoiceTitle. On success it hands the
 * server's result to the host activity's doBack, which closes the screen.
 */
package com.caltevan.ticket.ui.invoice;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.widget.InputText;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;

import java.util.HashMap;
import java.util.Map;

public class AddInvoiceFragment extends Fragment {

	/**
	 * Host activity, or the application context when the fragment is not attached; used for toasts
	 * and for hiding the keyboard.
	 */
	private Context context;

	@BindView(R.id.invoice_title_save)
	TextView clickSave;
	@BindView(R.id.invoice_title_text)
	InputText invoiceTitle;
	@BindView(R.id.invoice_title_duty_paragraph)
	InputText dutyParagraph;
	@BindView(R.id.duty_paragraph_layout)
	LinearLayout dutyParagraphLayout;

	/**
	 * Type code read from the "type" argument; it is compared against InvoiceTitleType codes to
	 * choose between the enterprise and personal forms.
	 */
	private String invoiceType = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		context = getActivity();
		if(null == context){
			context = MyApplication.getInstance().getContext();
		}
		// The fragment must be created with a Bundle holding "type"; AddInvoiceTitle's adapter
		// always supplies one.
		invoiceType = getArguments().getString("type");
		View view = inflater.inflate(R.layout.fragment_add_invoice_title, container, false);
		// Binding must come before setupViews, because setupViews reads the bound fields.
		ButterKnife.bind(this, view);
		setupViews();
		return view;
	}

	/**
	 * Called by the host before it finishes so the keyboard does not stay open; it hides the
	 * keyboard for both input fields.
	 */
	public void hintSoft(){
		SoftInput.hideSoftInput(context,dutyParagraph.getTextView());
		SoftInput.hideSoftInput(context,invoiceTitle.getTextView());
	}

	private void setupViews(){
		// Enterprise titles need a tax number, so its row is shown. Other types hide the row, and
		// the two branches pass different limits to InputText.
		if(invoiceType.equals(InvoiceTitleType.ENTERPRISE.getType())){
			dutyParagraphLayout.setVisibility(View.VISIBLE);
			invoiceTitle.setLimit(-1);
			dutyParagraph.setLimit(20,1);
		}else{
			dutyParagraphLayout.setVisibility(View.GONE);
			invoiceTitle.setLimit(20);
		}
		clickSave.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				submitTitle();
			}
		});
	}

	private void submitTitle(){
		if(InvoiceTitleType.valuesOf(invoiceType) == InvoiceTitleType.ENTERPRISE){
			// Checks run in order and stop at the first failure, so an enterprise form with both
			// fields empty gets one combined message rather than two separate ones.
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
			// Only tax numbers of 15, 17, 18 or 20 characters pass the length test. For example,
			// 18 characters passes while 16 is rejected here before any request is sent.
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
		// itNo is empty because a new title has no server number yet. taxpayerNum is sent empty
		// for non-enterprise types, even if the hidden field holds text.
		Map<String,String> params = new HashMap<>();
		params.put("userToken",MyApplication.getInstance().getUserInfo().getUserToken());
		params.put("operationType",InvoiceOperationType.ADD.getType());
		params.put("itNo","");
		params.put("type",invoiceType);
		params.put("name",invoiceTitle.getText());
		params.put("taxpayerNum",InvoiceTitleType.valuesOf(invoiceType) == InvoiceTitleType.ENTERPRISE?dutyParagraph.getText():"");
		NetTicket.changeInvoiceTitle(params, new SingleCallBack(){
			@Override
			public void onResult(Object result){
				handleResult((InvoiceTitleResult)result);
			}

			public void handleResult(InvoiceTitleResult result){
				// The reply can arrive after the fragment has left its activity, so a null
				// activity skips the callback. The cast requires the host to be AddInvoiceTitle. A
				// failed result does nothing here.
				if(result.isSucceed() && getActivity() != null){
					((AddInvoiceTitle)getActivity()).doBack(result);
				}
			}
		});

	}
}
