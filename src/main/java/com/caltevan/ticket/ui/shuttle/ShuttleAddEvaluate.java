/*
 * Lets a shuttle passenger view a finished order and rate it with stars, level-specific tags and
 * optional text, or see the rating already saved. On create, loadBookingDetail fetches the order,
 * and bindOrderDetail fills the header. If no comment exists yet, bindOrderDetail calls
 * getShuttleLabels to build labelsByLevel; otherwise it shows the stored comment read-only. Star
 * taps pick a tag set from labelsByLevel, and tag taps keep selectedMarks in sync. The submit
 * button switches to the read-only view and posts the comment through showExpirePopup, which
 * restores the form on failure or reloads the record on success. The call button checks phone
 * permission, then opens the dialer for the driver or shows a customer-service popup.
 */
package com.caltevan.ticket.ui.shuttle;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.shuttle.BookingOrderDetail;
import com.caltevan.ticket.data.entity.shuttle.ShuttleCommentRecord;
import com.caltevan.ticket.data.entity.shuttle.ShuttleLabels;
import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.service.networks.NetShuttle;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.widget.EvaluateShuttleEdit;
import com.caltevan.ticket.ui.widget.EvaluateShuttleView;
import com.caltevan.ticket.ui.widget.IconText;
import com.caltevan.ticket.ui.widget.mark.Mark;
import com.caltevan.ticket.ui.widget.mark.MarkView;
import com.caltevan.ticket.ui.widget.popup.DeletePopup;
import com.caltevan.ticket.util.PicassoUtil;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.caltevan.ticket.util.grant.PermissionsManager;
import com.caltevan.ticket.util.grant.PermissionsResultAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShuttleAddEvaluate extends BaseActivity {
    /**
     * Order number read from the launch intent; it is sent as productNum to fetch the order and as
     * orderIds when posting or reloading the comment.
     */
    private String productNum;
    @BindView(R.id.shuttle_order_detail_head)
    ImageView contactHead;
    @BindView(R.id.shuttle_order_detail_name)
    TextView contactContent;
    @BindView(R.id.shuttle_evaluate_add_start_address)
    IconText startAddress;
    @BindView(R.id.shuttle_evaluate_add_end_address)
    IconText endAddress;
    @BindView(R.id.shuttle_evaluate_add_price)
    TextView priceText;
    @BindView(R.id.shuttle_evaluate_add_edit)
    EvaluateShuttleEdit editInput;
    @BindView(R.id.scroll_shuttle_evaluate_add)
    ScrollView scrollView;
    @BindView(R.id.shuttle_evaluate_edit_view)
    EvaluateShuttleView evaluateView;
    @BindView(R.id.shuttle_order_detail_call)
    ImageView detailCall;
    @BindView(R.id.click_shuttle_evaluate_add)
    TextView clickEvaluate;
    private DeletePopup popup;
    /**
     * Tags offered for the current star level; showMarksForLevel clears and refills this same list
     * instance and hands it to editInput.
     */
    private List<Mark> marks = new ArrayList<>();
    /**
     * Tag items the user has checked, in click order; their titles are joined into the labels
     * field on submit.
     */
    private List<Mark> selectedMarks = new ArrayList<>();
    private String driverPhone;
    private String callTime;
    /**
     * True only when the order allows calling the driver; otherwise the call button leads to the
     * service popup.
     */
    private boolean callable = false;
    /**
     * Last tapped star as the zero-based index reported by editInput; it starts at 0.
     */
    private int starLevel;
    /**
     * Maps a one-based level string such as "3" to the tag titles offered for it; getShuttleLabels
     * fills it.
     */
    private Map<String, List<String>> labelsByLevel = new HashMap<>();


    @Override
    protected void create(Bundle bundle) {
        setContentView(R.layout.shuttle_evaluate_add);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        // The launching intent must carry a bundle extra named "bundle" that holds productNum, or
        // this line throws.
        productNum = getIntent().getBundleExtra("bundle").getString("productNum");
        detailCall.setOnClickListener(this);
        findViewById(R.id.click_shuttle_evaluate_add).setOnClickListener(this);
        editInput.setListener(new EvaluateShuttleEdit.OnEvaluateClickListener() {
            @Override
            public void onStarClick(int level) {
                // Tags are rebuilt only when the star changes, or while starLevel is still 0, so
                // the first tap on the first star also loads its tags. Tapping the same other star
                // again keeps the current tag selection. Example: tapping the third star gives
                // level 2 and looks up key "3".
                if (starLevel!=level||starLevel==0){
                    selectedMarks.clear();
                    showMarksForLevel((level+1)+"");
                    //根据点赞的数量展示相应的标签
                    starLevel=level;
                }
                // Stars are redrawn on every tap, even when the tag list is kept.
                editInput.setStars(level);
                if (level>=0){
                    clickEvaluate.setVisibility(View.VISIBLE);
                }else {
                    clickEvaluate.setVisibility(View.GONE);
                }
            }

            @Override
            public void onMarkClick(MarkView mark, Mark item, int star) {
                // Styles the tag from its checked state and mirrors that state in selectedMarks;
                // the contains checks keep duplicates out and make removing an absent tag a no-op.
                if (item.isChecked()) {
                    item.setBackgroundResId(R.drawable.shape_tag_checked);
                    item.setTextColor(Color.WHITE);
                    if (!selectedMarks.contains(item)) {
                        selectedMarks.add(item);
                    }
                } else {
                    item.setBackgroundResId(R.drawable.shape_tag_normal);
                    item.setTextColor(ContextCompat.getColor(ShuttleAddEvaluate.this,R.color.text_gray));
                    if (selectedMarks.contains(item)) {
                        selectedMarks.remove(item);
                    }
                }

            }
        });
        // The order request is asynchronous, so the labels and the form appear only after it
        // returns.
        loadBookingDetail();
        scrollView.scrollTo(0, 0);

    }

    /**
     * Treats star as a one-based level key. A missing key, including one tapped before
     * getShuttleLabels has answered, yields an empty tag list. A new Mark is built for each title,
     * so any earlier checked state is dropped.
     */
    private void showMarksForLevel(String star) {
        if (labelsByLevel.get(star)==null){
            marks.clear();
            editInput.setMarks(marks,true);
        }else {
            marks.clear();
            for (int i = 0; i <labelsByLevel.get(star).size(); i++) {
                Mark mark=new Mark();
                mark.setTitle(labelsByLevel.get(star).get(i));
                marks.add(mark);
            }
            editInput.setMarks(marks,true);
        }
    }

    @Override
    public void onClick(View v) {
        // BaseActivity handles its own clicks first, then the ids below are matched.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.click_shuttle_evaluate_add:
                //点击评价后展示评价内容并提交
                registerResultReceiver();
                break;
            case R.id.shuttle_order_detail_call:
                callPermission();
                break;
            default:
                break;
        }
    }

    /**
     * Switches to the read-only view and previews the stars, the text and the tags whose isChecked
     * is set, then posts the comment through showExpirePopup. The preview therefore appears before
     * the server answers.
     */
    private void registerResultReceiver() {
        editInput.setVisibility(View.GONE);
        findViewById(R.id.click_shuttle_evaluate_add).setVisibility(View.GONE);
        evaluateView.setVisibility(View.VISIBLE);
        List<Mark> list = new ArrayList<>();
        for (Mark mark : marks) {
            if (mark.isChecked()) {
                list.add(mark);
            }
        }
        evaluateView.setMarks(list);
        evaluateView.setContentText(editInput.getInputText());
        evaluateView.setStars(starLevel);
        showExpirePopup();
    }


    /**
     * Posts the comment as {commentInfo: [{orderIds, server, level, labels, content}]}. level
     * comes from editInput.getStar(), and labels joins the selectedMarks titles with "|": A, B and
     * C become "A|B|C", and no selection gives an empty string.
     */
    private void showExpirePopup() {
        Map<String, Object> param = new HashMap<>();
        List<Object> list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("orderIds", productNum);
        map.put("server", "SHUTTLE_PASSENGER");
        map.put("level", editInput.getStar() + "");
        String markText = "";
        for (int i = 0; i < selectedMarks.size(); i++) {
            markText += selectedMarks.get(i).getTitle();
            // The separator goes only between titles, never after the last one.
            if (i != selectedMarks.size() - 1) {
                markText += "|";
            }
        }
        map.put("labels", markText);
        map.put("content", editInput.getInputText());
        list.add(map);
        param.put("commentInfo", list);
        // The reply is cast to ShuttleLabels, so this callback expects that type from this call.
        NetShuttle.shuttleExecComment(true, param, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleLabels((ShuttleLabels) result);
            }

            public void handleLabels(ShuttleLabels result) {
                if (result.isShuttleSucceed()) {
                    Toast.showShortToast(ShuttleAddEvaluate.this, "评价成功！");
                    // Reloads the saved record so the view shows the comment as the server stored
                    // it.
                    loadCommentRecord();
                } else {
                    // isShuttleSucceed has shown the server's message. The form comes back so the
                    // comment can be sent again.
                    editInput.setVisibility(View.VISIBLE);
                    clickEvaluate.setVisibility(View.VISIBLE);
                    evaluateView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fetches the order by productNum; only a successful reply reaches bindOrderDetail.
     */
    private void loadBookingDetail() {
        Map<String, String> param = new HashMap<>();
        param.put("productNum", productNum);
        param.put("server", "SHUTTLE_PASSENGER");
        NetShuttle.getBookingOrderDetail(true, param, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleDetail((BookingOrderDetail) result);
            }

            public void handleDetail(BookingOrderDetail result) {
                if (result.isShuttleSucceed()) {
                    bindOrderDetail(result);
                }
            }
        });
    }

    /**
     * Reads back the comment for this order and renders the first record read-only.
     */
    private void loadCommentRecord() {
        Map<String, String> param = new HashMap<>();
        param.put("orderIds", productNum);
        param.put("server", "SHUTTLE_PASSENGER");
        NetShuttle.getCommentRecord(true, param, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleRecord((ShuttleCommentRecord) result);
            }

            public void handleRecord(ShuttleCommentRecord result) {
                if (result.isShuttleSucceed()) {
                    editInput.setVisibility(View.GONE);
                    evaluateView.setVisibility(View.VISIBLE);
                    clickEvaluate.setVisibility(View.GONE);
                    // With no records, the views are switched but left unfilled.
                    if (result.getData()!=null&&result.getData().size()>0){
                        ShuttleCommentRecord.Data info = result.getData().get(0);
                        // Server levels are one-based and star indexes zero-based, so level "4"
                        // becomes star index 3.
                        evaluateView.setStars(Integer.parseInt(info.getLevel()) - 1);
                        if (!TextUtil.isEmptyString(info.getContent())) {
                            evaluateView.setContentText(info.getContent());
                        } else {
                            evaluateView.setContentTextVisible(View.GONE);
                        }
                        if (!TextUtil.isEmptyString(info.getLabels())) {
                            // split takes a regex, so the bar is escaped; "A|B" yields the two
                            // tags A and B.
                            String[] arr = info.getLabels().split("\\|");
                            List<Mark> list = new ArrayList<>();
                            for (String markText : arr) {
                                Mark mark = new Mark();
                                mark.setTitle(markText);
                                list.add(mark);
                            }
                            evaluateView.setMarks(list);
                        } else {
                            evaluateView.setMarkVisiable(View.GONE);
                        }
                    }
                }
            }
        });
    }


    /**
     * Loads the tag catalogue for orders not yet rated, shows the form and fills labelsByLevel.
     */
    public void getShuttleLabels() {
        Map<String, String> param = new HashMap<>();
        param.put("server", "SHUTTLE_PASSENGER");
        NetShuttle.getShuttleLabels(true, param, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleLabels((ShuttleLabels) result);
            }

            public void handleLabels(ShuttleLabels result) {
                if (result.isShuttleSucceed()) {
                    editInput.setVisibility(View.VISIBLE);
                    if (result.getLabelInfo() != null) {
                        // isMsg decides whether the free-text input is offered.
                        if (result.getIsMsg().equals(BooleanType.TRUE.getValue())) {
                            editInput.setInputVisible(View.VISIBLE);
                        } else {
                            editInput.setInputVisible(View.GONE);
                        }
                        //关于服务的评论
                        List<ShuttleLabels.LabelsDtos> labelsDtos = result.getLabelInfo().getLabelsDtos();
                        for (int i=0;i<labelsDtos.size();i++){
                            ShuttleLabels.LabelsDtos dto=labelsDtos.get(i);
                            List<String> levels = new ArrayList<>();
                            // Entries with level "0" are skipped.
                            if (!dto.getLevel().equals("0")){
                                // Titles arrive as one bar-separated string; every key this entry
                                // maps to shares the fixed-size list that Arrays.asList returns.
                                List<String> dtoLabels=Arrays.asList(dto.getLabels().split("\\|"));
                                // A level such as "4|5" gives the same tag list to keys "4" and
                                // "5". A single level such as "3" leaves levels empty and falls to
                                // the else branch. Later entries for the same key replace earlier
                                // ones.
                                if (dto.getLevel().contains("|")){
                                   levels=Arrays.asList(dto.getLevel().split("\\|"));
                                }
                                if (levels.size()>0){
                                    for (int j=0;j<levels.size();j++){
                                        labelsByLevel.put(""+levels.get(j),dtoLabels);
                                    }
                                }else {
                                    labelsByLevel.put(""+dto.getLevel(),dtoLabels);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Fills the header from the order and picks the mode: an order without a comment loads the tag
     * catalogue, and any other order shows its stored comment read-only.
     */
    private void bindOrderDetail(BookingOrderDetail result) {
        BookingOrderDetail.OrderInfo orderDetail = result.getOrderInfo();
        BookingOrderDetail.ShuttleAddr shuttleAddr = orderDetail.getShuttleAddr();
        startAddress.setText(shuttleAddr.getStartPlace());
        endAddress.setText(shuttleAddr.getEndPlace());
        // Driver name and plate go on the first line, car name below.
        contactContent.setText(orderDetail.getDriverName() + "    " + orderDetail.getCarNo() + "\n" + orderDetail.getCarName());
        if (orderDetail.getIsCallPhone().isType()) {
            // driverPhone is set only when calling is allowed, and dialDriver reads it only in
            // that case.
            driverPhone = orderDetail.getDriverPhone();
            callable = true;
            detailCall.setImageResource(R.drawable.selector_shuttle_call);
        } else {
            callable = false;
            detailCall.setImageResource(R.drawable.selector_shuttle_no_call);
        }
        // Kept for the text of the service popup.
        callTime=orderDetail.getCallPhoneTime();
        priceText.setText(orderDetail.getPayAmount());
        PicassoUtil.PicassoGlideRound(context, orderDetail.getUserImageUrl(), R.mipmap.head_default, contactHead);
        // A commentState equal to the FALSE value means the order has no comment yet.
        if (result.getCommentState().equals(BooleanType.FALSE.getValue())) {
            getShuttleLabels();
        } else {
            editInput.setVisibility(View.GONE);
            evaluateView.setVisibility(View.VISIBLE);
            clickEvaluate.setVisibility(View.GONE);
            List<BookingOrderDetail.CommentInfo> list = result.getCommentInfo();
            if (list != null && list.size() > 0) {
                BookingOrderDetail.CommentInfo info = list.get(0);
                // Same one-based to zero-based star conversion as in loadCommentRecord.
                evaluateView.setStars(Integer.parseInt(info.getLevel()) - 1);
                if (!TextUtil.isEmptyString(info.getContent())) {
                    evaluateView.setContentText(info.getContent());
                } else {
                    evaluateView.setContentTextVisible(View.GONE);
                }
                if (!TextUtil.isEmptyString(info.getLabels())) {
                    String[] arr = info.getLabels().split("\\|");
                    List<Mark> markList = new ArrayList<>();
                    for (String markText : arr) {
                        Mark mark = new Mark();
                        mark.setTitle(markText);
                        markList.add(mark);
                    }
                    evaluateView.setMarks(markList);
                } else {
                    evaluateView.setMarkVisiable(View.GONE);
                }
            }
        }
    }

    /**
     * From Android 6.0, CALL_PHONE is checked at runtime. If it is missing, it is requested:
     * dialDriver runs only when it is granted, and a denial shows a toast. Older versions dial
     * straight away.
     */
    protected void callPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.CALL_PHONE)) {
                PermissionsManager.getInstance()
                        .requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
                            @Override
                            public void onGranted(String permission) {
                                dialDriver();
                            }

                            @Override
                            public void onDenied(String permission) {
                                Toast.showShortToast(ShuttleAddEvaluate.this, "请先将设置--应用权限中的电话权限开启");
                            }
                        });
            } else {
                dialDriver();
            }
        } else {
            dialDriver();
        }
    }

    private void dialDriver() {
        if (callable) {
            // ACTION_DIAL opens the dialer with the number filled in; the user still places the
            // call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverPhone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            showServicePopup();
        }
    }

    /**
     * The popup is built once, so its text keeps the callTime seen at first use. Each call
     * inflates a new view, but only the first becomes the popup content; later ones serve only as
     * the anchor for showAtLocation. Each call toggles the popup between shown and dismissed.
     */
    private void showServicePopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_delete, null);
        if (popup == null) {
            popup = new DeletePopup(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popup.setContent("为了保障您和乘客的隐私，行程结束"+callTime+"小时后若需联系对方请告知客服转达。");
            popup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
                @Override
                public void onClickEnsure(View v) {
                    // Confirming opens the dialer on the fixed number in this literal.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
            popup.setEnsureButtonText(getResources().getString(R.string.ask_customer_service));
        }
        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            popup.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        }
    }
}
