/*
 * A form that requests an invoice for the orders passed in the "orderIds" extra. When it opens it
 * asks the server for the amount and item name of those orders. It also fills in the title and
 * email from the single cached title row for this user, deleting any older rows. The title row
 * opens InvoiceTitle, whose result code sets or clears the choice. Submitting checks the email and
 * title and sends the request; on success the chosen title is cached again with the email used,
 * and the success screen opens.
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
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.entity.invoice.InvoiceDraw;
import com.caltevan.ticket.data.entity.invoice.InvoiceOrderShift;
import com.caltevan.ticket.data.entity.invoice.InvoiceTitleResult;
import com.caltevan.ticket.data.enums.InvoiceTitleType;
import com.caltevan.ticket.data.gen.DaoMaster;
import com.caltevan.ticket.data.gen.InvoiceTitleResultDao;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.widget.ChoiceText;
import com.caltevan.ticket.ui.widget.InputText;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IssueInvoice extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.invoice_issue_title)
    public Title title;
    @BindView(R.id.invoice_issue_push)
    public TextView pushClick;
    @BindView(R.id.invoice_issue_choice_title)
    public ChoiceText choiceTitle;
    @BindView(R.id.invoice_issue_num_layout)
    public LinearLayout numLayout;
    @BindView(R.id.invoice_issue_choice_num)
    public ChoiceText choiceNum;
    @BindView(R.id.invoice_issue_choice_email)
    public InputText choiceEmail;
    @BindView(R.id.invoice_issue_context)
    public ChoiceText choiceContext;
    @BindView(R.id.invoice_issue_price)
    public TextView priceView;

    /**
     * Sent unchanged as "orderNos" both in the amount request and in the submission.
     */
    private String orderIds = "";
    private String itemName = "";
    /**
     * Null until a cached title or a choice from InvoiceTitle sets it; submission is blocked while
     * it is null.
     */
    private InvoiceTitleResult selectedTitle;
    private InvoiceTitleResultDao titleDao;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.activity_issue_invoice);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        registerResultReceiver();
    }

    /**
     * Despite its name, this wires up the click listeners, reads the intent extras, restores the
     * cached title and email, and starts the amount request.
     */
    private void registerResultReceiver(){
        pushClick.setOnClickListener(this);
        choiceTitle.setOnClickListener(this);
        orderIds = this.getIntent().getStringExtra("orderIds");
        itemName = this.getIntent().getStringExtra("itemName");
        if(itemName!=null){
            // Only a first hint; the item name from the order request replaces it if that request
            // succeeds.
            choiceContext.setHintText(itemName);
        }
        titleDao = new DaoMaster(GreenDaoManager.getInstance(this).
                getWritableDatabase()).newSession().getInvoiceTitleResultDao();
        List<InvoiceTitleResult> topics = titleDao.queryBuilder()
                .where(InvoiceTitleResultDao.Properties.UserToken.eq(
                        MyApplication.getInstance().getUserInfo().getUserToken())).list();
        // Keep only the last cached title of this user
        if (null != topics) {
            // Keeps only the last of this user's cached rows: with two rows, index 0 is deleted
            // and index 1 becomes the selection.
            if (topics.size() == 1) {
                selectedTitle = topics.get(0);
            } else if (topics.size() > 1) {
                for(int i=0;i<topics.size();i++){
                    if(i!=topics.size()-1){
                        titleDao.deleteByKey(topics.get(i).getItNo());
                    }else{
                        selectedTitle = topics.get(i);
                    }
                }
            }
        }
        if(selectedTitle!=null){
            updateTitleDisplay(selectedTitle);
            // The cached row also stores the email used with that title, so the field is filled in
            // again.
            choiceEmail.setText(selectedTitle.getEmailCache());
        }
        initOrderShift();
        title.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftInput.hideSoftInput(context,choiceEmail.getTextView());
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.invoice_issue_choice_title:
                Intent intent = new Intent(IssueInvoice.this,InvoiceTitle.class);
                // Sends the current choice so the list can check the matching row; InvoiceTitle
                // returns code 1 with a title or code 2 for none.
                intent.putExtra("title",selectedTitle);
                startActivityForResult(intent,1);
            break;
            case R.id.invoice_issue_push:
               showExpirePopup();
            break;
            default:
            break;
        }
    }

    /**
     * Despite its name, this checks the form and submits it.
     */
    private void showExpirePopup() {
        // The checks run in order and stop at the first failure: with both the email and the title
        // missing only the general message shows, and with a valid email but no title the title
        // message shows.
        if(TextUtil.isEmptyString(choiceEmail.getText())&&(selectedTitle==null)){
            Toast.showShortToast(IssueInvoice.this,getResources().getString(R.string.please_fill_invoice_info));
        }else if(!TextUtil.isEmail(choiceEmail.getText())){
            Toast.showShortToast(IssueInvoice.this,getResources().getString(R.string.please_fill_real_email));
        }else if(selectedTitle==null){
            Toast.showShortToast(IssueInvoice.this,getResources().getString(R.string.please_fill_invoice_title));
        }else{
            Map<String,String> params = new HashMap<>();
            params.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());
            params.put("orderNos",orderIds);
            params.put("takerEmail",choiceEmail.getText());
            // By this point selectedTitle is always non-null, so the empty-string branch is never
            // used.
            params.put("itNo",selectedTitle!=null?selectedTitle.getItNo():"");
            NetTicket.drawInvoice(params, new SingleCallBack() {
                @Override
                public void onResult(Object result) {
                    handleDrawResult((InvoiceDraw)result);
                }

                public void handleDrawResult(InvoiceDraw result){
                    if(result.isSucceed()){
                        // Replaces the cached row by deleting and re-inserting it under the same
                        // itNo, now tagged with this user's token and the email just used, so the
                        // query in registerResultReceiver finds it next time.
                        titleDao.deleteByKey(selectedTitle.getItNo());
                        selectedTitle.setUserToken(MyApplication.getInstance().getUserInfo().getUserToken());
                        selectedTitle.setEmailCache(choiceEmail.getText());
                        titleDao.insertInTx(selectedTitle);
                        startActivity(new Intent(IssueInvoice.this,InvoiceSuccess.class));
                    }
                }
            });

        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 always comes with the "title" extra, so data is read without a null check. Any
        // other code, such as the default when InvoiceTitle sets none, leaves the current choice
        // as it is.
        if(resultCode==1){
            selectedTitle = data.getParcelableExtra("title");
            updateTitleDisplay(selectedTitle);
        }else if(resultCode==2){
            selectedTitle = null;
            choiceTitle.setHintText(getResources().getString(R.string.please_choice), R.color.train_grab_choice_default);
            numLayout.setVisibility(View.GONE);
        }
    }

    private void updateTitleDisplay(InvoiceTitleResult result){
        if(result!=null){
            // Only enterprise titles show the taxpayer number row; other types hide it.
            if(result.getTypeEnum()== InvoiceTitleType.ENTERPRISE){
                choiceNum.setHintText(result.getTaxpayerNum());
                choiceTitle.setHintText(result.getName());
                numLayout.setVisibility(View.VISIBLE);
            }else{
                choiceTitle.setHintText(result.getName());
                numLayout.setVisibility(View.GONE);
            }
        }else{
            choiceTitle.setHintText(getResources().getString(R.string.please_choice), R.color.text_gray);
            numLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Fetches the total amount and item name for the orders; on failure the price stays empty and
     * the hint from the intent remains.
     */
    public void initOrderShift(){
        Map<String,String> params = new HashMap<>();
        params.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());
        params.put("orderNos",orderIds);
        NetTicket.getOrderShift(params, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleOrderShift((InvoiceOrderShift)result);
            }

            public void handleOrderShift(InvoiceOrderShift shift){
                if(shift.isSucceed()){
                    priceView.setText(" ¥" + shift.getAmount());
                    choiceContext.setHintText(shift.getItemName());
                }
            }
        });

    }
}
