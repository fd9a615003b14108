/*
 * Shows a full-screen popup that either lists evaluated items or lets the user rate pending
 * entries with stars and labels and submit them. Callers load data with setEvaluateData or
 * setUnEvaluateData, choose the list with switchAdapter and open or close the popup with toggle.
 * The single bottom button changes role through its tag. Submitting reads every pending row, or
 * the values its entry saved when the row scrolled out, builds a CommentSubmitData and hands it to
 * the listener after closing. showSuccessResult and showFailResult swap the list for a result
 * panel and retag the button.
 */
package com.caltevan.base.widget.evaluate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.R;
import com.caltevan.base.data.global.CommentInfo;
import com.caltevan.base.data.global.CommentedInfo;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import submit.CommentSubmitData;
import submit.CommentSubmitItem;

public final class EvaluatePopup extends PopupWindow {
    /**
     * Only the submit, back and success branches call it, and each closes the popup first; with no
     * listener set, those clicks leave the popup open.
     */
    public OnSubmitListener submitListener;
    /**
     * Backs evaluateAdapter; setEvaluateData fills it from server data, and a submit click
     * rebuilds it from the pending rows before reading it back into the payload.
     */
    public final ArrayList<CommentedInfo.Item> evaluateItems = new ArrayList<>();
    /**
     * Backs unEvaluateAdapter; its entries also carry the star and label choices saved when a row
     * scrolls out.
     */
    public final ArrayList<CommentInfo.Entry> unEvaluateItems = new ArrayList<>();
    public final View popupView;
    public final Activity activity;

    //评价点卡
    public LinearLayout evaluateLayout;//评价布局
    public RecyclerView recyclerView;
    public EvaluateAdapter evaluateAdapter;
    public UnEvaluateAdapter unEvaluateAdapter;
    public TextView submitButton;//提交按钮
    public ShadowLayout submitLayout;//提交按钮布局
    public FrameLayout resultLayout;
    public final static int defaultValue = 0;

    public EvaluatePopup(Activity activity) {
        // Fills the screen in both directions; setClippingEnabled(false) below also lets the
        // window extend past the screen bounds.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = activity.getLayoutInflater();
        this.popupView = inflater.inflate(R.layout.popup_lib_evaluate_view,null);
        this.activity = activity;
        setContentView(popupView);
        setOutsideTouchable(true);
        evaluateLayout = popupView.findViewById(R.id.popup_evaluate_layout);
        AppUtil.isNavigationBarExist(activity,evaluateLayout);
        recyclerView = popupView.findViewById(R.id.popup_evaluate_recycler);
        TextView cancelButton = popupView.findViewById(R.id.popup_evaluate_cancel);
        submitButton = popupView.findViewById(R.id.popup_evaluate_submit);
        // The layout's initial button text is kept so the fail branch can restore it after a
        // result screen has replaced it.
        CharSequence submitText = submitButton.getText();
        submitLayout = popupView.findViewById(R.id.popup_evaluate_submit_layout);
        resultLayout = popupView.findViewById(R.id.popup_evaluate_result);
        FrameLayout rootLayout = popupView.findViewById(R.id.popup_evaluate_root);
        // The tag "submit" builds the payload, "back" closes and reports back, "success" closes
        // and calls onSubmit(null), and "fail" returns to the pending list. No tag or any other tag
        // does nothing.
        submitButton.setOnClickListener(v -> {
            if(v.getTag()!=null) {
                if("submit".equals(v.getTag().toString())){
                    CommentSubmitData data = new CommentSubmitData();
                    List<CommentSubmitItem> items = new ArrayList<>();
                    // 待评价的各行（tag 为评价项 id）：所选星级和标签作为提交的评价项
                    evaluateItems.clear();
                    // One item is built per pending entry, in list order; an entry with no
                    // attached row and no questions still yields star 0 and no labels.
                    for(CommentInfo.Entry entry:unEvaluateItems){
                        // findViewWithTag only searches views currently inside the RecyclerView,
                        // so a row that has scrolled out returns null and the values saved on the
                        // entry are used instead.
                        EvaluateView row = recyclerView.findViewWithTag(entry.getId()+"");
                        StringBuilder tags = new StringBuilder();
                        int star = 0;
                        if(row!=null){
                            star = row.getStar();
                            for(TabBean tab:row.getTab()){
                                // Tags are joined with commas, so chosen A and B give "A,B".
                                tags.append(tags.length()>0?",":"").append(tab.getName());
                            }
                        }else if(entry.getQuestions()!=null){
                            // 已滑出列表的行：星级和标签在行离开时记在了评价项上
                            for(CommentInfo.Question question:entry.getQuestions()){
                                if("STAR".equals(question.getType())){
                                    // If several questions are STAR, the last one's customStar
                                    // wins; labels are collected from every question's chosen
                                    // options.
                                    star = question.customStar;
                                }
                                for(CommentInfo.Option option:question.getOptions()){
                                    if(option.isChoice()){
                                        tags.append(tags.length()>0?",":"").append(option.getName());
                                    }
                                }
                            }
                        }
                        CommentedInfo.Item evaluated = new CommentedInfo.Item();
                        evaluated.setCode(entry.getId()+"");
                        // Star and labels are stored as strings, in the same question shape the
                        // evaluated-items adapter displays, and are parsed back just below.
                        evaluated.getQuestions().add(new CommentedInfo.Question("STAR",star+"",null));
                        evaluated.getQuestions().add(new CommentedInfo.Question("LABEL",tags.toString(),null));
                        evaluateItems.add(evaluated);
                    }
                    for(int i=0;i<evaluateItems.size();i++){
                        CommentSubmitItem item = new CommentSubmitItem();
                        int star = 0;
                        ArrayList<String> labels = new ArrayList<>();
                        for (int j=0;j<evaluateItems.get(i).getQuestions().size();j++) {
                            boolean isStar = "STAR".equals(evaluateItems.get(i).getQuestions().get(j).getType());
                            if(isStar){
                                // The first STAR question gives the star; its value was written
                                // from an int above, so parseInt always gets a number.
                                star = Integer.parseInt(evaluateItems.get(i).getQuestions().get(j).getValue());
                                break;
                            }
                        }
                        for(int j=0;j<evaluateItems.get(i).getQuestions().size();j++){
                            boolean isLabel = "LABEL".equals(evaluateItems.get(i).getQuestions().get(j).getType());
                            if(isLabel){
                                String tagValue = evaluateItems.get(i).getQuestions().get(j).getValue();
                                if(!TextUtil.isEmptyString(tagValue)){
                                    // Comma-joined labels become separate entries, e.g. "A,B"
                                    // gives [A, B]; an empty value adds nothing.
                                    if(tagValue.contains(",")){
                                        String[] tagStr = tagValue.split(",");
                                        for(int k=0;k<tagStr.length;k++){
                                            labels.add(tagStr[k]);
                                        }
                                    }else{
                                        labels.add(tagValue);
                                    }
                                }
                            }
                        }
                        // The code is entry.getId() as text, which must fit in an int here.
                        item.setId(Integer.parseInt(evaluateItems.get(i).getCode()));
                        item.setStar(star);
                        item.setLabels(labels);
                        items.add(item);
                    }
                    data.setItems(items);
                    if(submitListener!=null){
                        toggle();
                        submitListener.onSubmit(data);
                    }
                } else if("back".equals(v.getTag().toString())){
                    if(submitListener!=null){
                        toggle();
                        submitListener.onBack();
                    }
                }else if("success".equals(v.getTag().toString())){
                    //返回首页
                    if(submitListener!=null){
                        toggle();
                        // A null payload tells the listener that the success screen's button was
                        // used rather than a new submission.
                        submitListener.onSubmit(null);
                    }
                }else if("fail".equals(v.getTag().toString())){
                    //写评价
                    resultLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    submitButton.setText(submitText);
                    submitButton.setTag("submit");
                }
            }
        });
        cancelButton.setOnClickListener(v -> toggle());
        // A tap on the root outside the content closes the popup.
        rootLayout.setOnClickListener(v -> toggle());
        // consumes clicks on the content so they don't reach the root layout
        evaluateLayout.setOnClickListener(v -> {
        });
        evaluateAdapter = new EvaluateAdapter(evaluateItems);
        unEvaluateAdapter = new UnEvaluateAdapter(unEvaluateItems);
        setClippingEnabled(false);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setEvaluateData(CommentedInfo data){
        List<CommentedInfo.Item> items = data.getItems();
        evaluateItems.clear();
        evaluateItems.addAll(items);
        evaluateAdapter.notifyDataSetChanged();
    }

    public void switchAdapter(boolean flag){
        // Each switch sets a new layout manager, which starts at the first row. true shows the
        // evaluated items with fixed stars; false shows the editable pending entries.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        if(flag){
            recyclerView.setAdapter(evaluateAdapter);
        }else{
            recyclerView.setAdapter(unEvaluateAdapter);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setUnEvaluateData(CommentInfo data){
        List<CommentInfo.Entry> items = data.getEntries();
        unEvaluateItems.clear();
        unEvaluateItems.addAll(items);
        unEvaluateAdapter.notifyDataSetChanged();
        // Pending data needs the submit button, so its layout is made visible here.
        submitLayout.setVisibility(View.VISIBLE);
    }
    /**
     * Hides the list, shows the result panel and tags the button success, so its next click closes
     * the popup and calls onSubmit(null).
     */
    public void showSuccessResult(){
        recyclerView.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        submitLayout.setVisibility(View.VISIBLE);
        ImageView image = getContentView().findViewById(R.id.popup_evaluate_result_img);
        TextView title = getContentView().findViewById(R.id.popup_evaluate_result_title);
        TextView tip = getContentView().findViewById(R.id.popup_evaluate_result_tip);
        image.setImageResource(R.mipmap.lib_result_success);
        title.setText(R.string.result_success_title);
        tip.setText(R.string.result_success_tip);
        submitButton.setText(R.string.result_review_comment);
        submitButton.setTag("success");
    }
    /**
     * Same swap as showSuccessResult with the fail texts; the fail tag sends the next click back
     * to the pending list instead of closing.
     */
    public void showFailResult(){
        recyclerView.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        submitLayout.setVisibility(View.VISIBLE);
        ImageView image = getContentView().findViewById(R.id.popup_evaluate_result_img);
        TextView title = getContentView().findViewById(R.id.popup_evaluate_result_title);
        TextView tip = getContentView().findViewById(R.id.popup_evaluate_result_tip);
        image.setImageResource(R.mipmap.lib_result_fail);
        title.setText(R.string.result_fail_title);
        tip.setText(R.string.result_fail_tip);
        submitButton.setText(R.string.result_back_to_comment);
        submitButton.setTag("fail");
    }

    /**
     * Opens at the top of the screen with no offset, as defaultValue is 0, or closes the popup
     * when it is already shown.
     */
    public void toggle(){
        if(isShowing()){
            dismiss();
        }else{
            showAtLocation(popupView, Gravity.TOP,0,defaultValue);
        }
    }

    /**
     * onSubmit receives the built payload after a submit, or null after the success screen; onBack
     * is called for a button tagged back.
     */
    public interface OnSubmitListener{
        void onSubmit(CommentSubmitData data);
        void onBack();
        void onShow();
    }
}
