/*
 * Shows the current user's invoice titles fetched from the server and returns the one the user
 * picks to the calling screen. Tapping a row returns it with result code 1 and closes the screen.
 * The edit button opens InvoiceChangeTitle, a long press deletes the title on the server and
 * reloads the list, and the add row opens AddInvoiceTitle. A local GreenDao table keeps at most
 * one cached title per user token, and deletes and edits here keep that row in step. The caller's
 * current choice comes in as the "title" extra; it marks the checked row and decides which result
 * is set when the user backs out.
 */
package com.caltevan.ticket.ui.invoice;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.entity.invoice.InvoiceTitleList;
import com.caltevan.ticket.data.entity.invoice.InvoiceTitleResult;
import com.caltevan.ticket.data.enums.InvoiceOperationType;
import com.caltevan.ticket.data.gen.DaoMaster;
import com.caltevan.ticket.data.gen.InvoiceTitleResultDao;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.adapter.InvoiceTitleAdapter;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.DeletePopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceTitle extends BaseActivity {

    @BindView(R.id.invoice_title_add_click)
    LinearLayout                addClick;
    @BindView(R.id.invoice_title)
    Title                       title;
    @BindView(R.id.invoice_no_data)
    LinearLayout                noDataView;
    @BindView(R.id.invoice_title_recycler_list)
    RecyclerView                recyclerView;
    @BindView(R.id.layout_no_order_text)
    TextView noDataText;
    @BindView(R.id.layout_no_order_image)
    ImageView noDataImage;
    /**
     * Built again on every long press, so it only holds the most recent delete prompt.
     */
    private DeletePopup deletePopup;
    /**
     * The adapter and the loader share the same titleList, so changing that list and then calling
     * notifyDataSetChanged is what refreshes the rows.
     */
    private InvoiceTitleAdapter adapter;
    private List<InvoiceTitleResult>   titleList     = new ArrayList<>();
    private InvoiceTitleResultDao      titleDao;
    /**
     * The one cached row for this user token, or null if there is none; kept so deletes and edits
     * of that title also update the table.
     */
    private InvoiceTitleResult         cachedTitle;
    /**
     * The caller's current title, or null; rows with the same itNo are drawn checked, and it
     * decides what finishWithSelection returns.
     */
    private InvoiceTitleResult         selectedTitle;
    /**
     * Set only when the selected title was edited here, so that going back returns the edited copy
     * with result code 1.
     */
    private boolean                    titleChanged  = false;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invoice_title);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        initRecyclerView();
        showExpirePopup();
    }


    /**
     * Despite its name, this loads the title list from the server; it runs once at start and again
     * after each successful delete.
     */
    private void registerResultReceiver(){
        Map<String,String> params = new HashMap<>();
        params.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());
        NetTicket.getInvoiceTitleList(params, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleTitleList((InvoiceTitleList)result);
            }

            public void handleTitleList(InvoiceTitleList list){
                if(list.isSucceed()){
                    // For an empty or null list titleList is not cleared, so earlier rows remain
                    // in it while the list view is hidden.
                    if(list.getList()==null||list.getList().size()==0){
                        noDataView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }else{
                        noDataView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Cleared before refilling so a reload after a delete does not add
                        // duplicate rows.
                        titleList.clear();
                        for(InvoiceTitleResult result:list.getList()){
                            // Matches on itNo rather than object identity, because the selected
                            // title arrives as a separate parcelled copy; its itNo must be
                            // non-null.
                            if((selectedTitle!=null)&&selectedTitle.
                                    getItNo().equals(result.getItNo())){
                                result.setCheck(true);
                            }else{
                                result.setCheck(false);
                            }
                            titleList.add(result);
                        }
                        // The list is loaded in one request, so the adapter's load-more footer is
                        // turned off.
                        adapter.setEnableLoadMore(false);
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }

    private void showExpirePopup() {

        noDataImage.setImageResource(R.mipmap.invoice_pic_order);
        noDataText.setText(getResources().getString(R.string.no_invoice_title_data));

        addClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult acts only on the result code, so a new title returned with code
                // 1 is selected at once and closes this screen too.
                startActivityForResult(new Intent(InvoiceTitle.this,AddInvoiceTitle.class),1);
            }
        });
        titleDao = new DaoMaster(GreenDaoManager.getInstance(this).
                getWritableDatabase()).newSession().getInvoiceTitleResultDao();
        List<InvoiceTitleResult> topics = titleDao.queryBuilder()
                .where(InvoiceTitleResultDao.Properties.UserToken.eq(
                        MyApplication.getInstance().getUserInfo().getUserToken())).list();
        // Keep only the last cached title of this user
        if (null != topics) {
            // Trims the cache to one row: with three cached rows, indices 0 and 1 are deleted by
            // itNo and index 2 becomes cachedTitle; with none, cachedTitle stays null.
            if (topics.size() == 1) {
                cachedTitle = topics.get(0);
            } else if (topics.size() > 1) {
                for(int i=0;i<topics.size();i++){
                    if(i!=topics.size()-1){
                        titleDao.deleteByKey(topics.get(i).getItNo());
                    }else{
                        cachedTitle = topics.get(i);
                    }
                }
            }
        }
        // Read before the list request starts, so the callback can compare each row against it.
        selectedTitle = this.getIntent().getParcelableExtra("title");
        title.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });
        registerResultReceiver();
    }

    /**
     * The listener is attached as a touch listener rather than set on the adapter; it sends
     * edit-button clicks, row taps and long presses to the handlers below.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new InvoiceTitleAdapter(context,titleList);
        OnItemClickListener listener = new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()){
                    case R.id.item_invoice_title_edit:
                        Intent intent = new Intent(context,InvoiceChangeTitle.class);
                        // Passes the row object itself; the edited copy comes back with result
                        // code 2 and goes to updateTitle.
                        intent.putExtra("title",titleList.get(position));
                        startActivityForResult(intent,2);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a row returns it to the caller and finishes at once; the checked state
                // in the list is not updated first.
                selectTitle(titleList.get(position));
            }
            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);
                showDeleteDialog(position);
            }
        };
        recyclerView.addOnItemTouchListener(listener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The position is captured when the prompt is built and used again when the server replies.
     */
    private void showDeleteDialog(final int position){
        View view = LayoutInflater.from(this).inflate(R.layout.popup_delete,null);
        deletePopup = new DeletePopup(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        deletePopup.setContent(getResources().getString(R.string.delete_invoice_title));
        // The labels are crossed over: the "ensure" button shows the cancel text and does nothing,
        // while the "cancel" button shows the confirm text and does the delete.
        deletePopup.setEnsureButtonText(getResources().getString(R.string.cancel));
        deletePopup.setEnsureButtonTextColor(ContextCompat.getColor(context,R.color.text_gray));
        deletePopup.setCancelButtonText(getResources().getString(R.string.ensure));
        deletePopup.setCancelButtonTextColor(ContextCompat.getColor(context,R.color.title));
        deletePopup.setOnClickListener(new DeletePopup.onClickListener() {
            @Override
            public void onClickEnsure(View view) {
            }

            @Override
            public void onClickCancel(View view) {
                // If the row being deleted is the cached title, the local row is removed first, so
                // the next start does not restore a title the server no longer has.
                if(cachedTitle!=null&&titleList.get(position).getItNo().
                        equals(cachedTitle.getItNo())){
                    titleDao.deleteByKey(cachedTitle.getItNo());
                    cachedTitle = null;
                }
                deleteTitle(position);
            }
        });
        if (deletePopup.isShowing()) {
            deletePopup.dismiss();
        } else {
            deletePopup.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * Asks the server to delete by itNo through the shared change endpoint; on success it clears a
     * matching selection and reloads the whole list instead of removing the row in place.
     */
    private void deleteTitle(final int position){
        Map<String,String> params = new HashMap<>();
        params.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());
        params.put("operationType",InvoiceOperationType.DELETE.getType());
        params.put("itNo",titleList.get(position).getItNo());
        // A delete needs only the itNo, so the other change fields are sent empty.
        params.put("type","");
        params.put("name","");
        params.put("taxpayerNum","");
        NetTicket.changeInvoiceTitle(params, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleDeleteResult((InvoiceTitleResult)result);
            }

            public void handleDeleteResult(InvoiceTitleResult result){
                if(result.isSucceed()){
                    if(selectedTitle!=null&&titleList.get(position).getItNo().
                            equals(selectedTitle.getItNo())){
                        selectedTitle = null;
                    }
                    registerResultReceiver();
                }
            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if((data!=null)&&(resultCode==1)){
            selectTitle((InvoiceTitleResult)data.getParcelableExtra("title"));
        }else if((data!=null)&&(resultCode==2)){
            updateTitle((InvoiceTitleResult)data.getParcelableExtra("title"));
        }
    }


    /**
     * Replaces the edited title in the list and, if it is the cached one, in the local table,
     * using delete then insert with the same itNo.
     */
    private void updateTitle(InvoiceTitleResult changedTItle){
        int position = 0;
        if(cachedTitle!=null&&changedTItle.getItNo().
                equals(cachedTitle.getItNo())){
            titleDao.deleteByKey(cachedTitle.getItNo());
            titleDao.insertInTx(changedTItle);
            cachedTitle = changedTItle;
        }

        for(int i=0;i<titleList.size();i++){
            if(titleList.get(i).getItNo().equals(changedTItle.getItNo())){
                position = i;
                // The returned copy carries its own check flag, so the old row's flag is kept so
                // the row stays checked or unchecked as before.
                boolean check  = titleList.get(i).isCheck();
                titleList.set(i,changedTItle);
                titleList.get(i).setCheck(check);
                break;
            }
        }
        if((selectedTitle!=null)&&changedTItle.getItNo().
                equals(selectedTitle.getItNo())){
            // Points the selection at the new object, so going back returns the edited name and
            // tax number.
            selectedTitle = titleList.get(position);
            titleChanged = true;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Result code 1 with the "title" extra is what IssueInvoice reads as a new choice.
     */
    private void selectTitle(InvoiceTitleResult result){
        Intent intent = new Intent();
        intent.putExtra("title",result);
        setResult(1,intent);
        this.finish();
    }

    /**
     * Result code 2 tells the caller that no title is selected. A selection that was not edited
     * sets no result, so the caller keeps what it had.
     */
    private void finishWithSelection(){
        if(selectedTitle==null){
            setResult(2);
        }else if(titleChanged){
            Intent intent = new Intent();
            intent.putExtra("title",selectedTitle);
            setResult(1,intent);
        }
        this.finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            finishWithSelection();
        }
        // The back key still goes to the default handling after the result has been set.
        return super.onKeyUp(keyCode, event);
    }
}
