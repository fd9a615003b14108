/*
 * Binds pending evaluation entries into editable EvaluateView rows, each tagged with its entry id
 * so the popup can find it on submit. Star and label choices start from values saved on the entry.
 * When a row leaves the window, its current stars and chosen tabs are written back to that entry,
 * so choices survive recycling. An entry without questions gets a bare star row that reports taps
 * to the adapter's listener.
 */
package com.caltevan.base.widget.evaluate;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.caltevan.base.R;
import com.caltevan.base.data.global.CommentInfo;
import com.caltevan.lib.bean.TabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UnEvaluateAdapter extends BaseQuickAdapter<CommentInfo.Entry,BaseViewHolder> {

    /**
     * Rating texts for stars 1 to 5, in order, passed by reference to every star row.
     */
    public final ArrayList<String> labels = new ArrayList<>();
    public EvaluateView.OnStartListener startListener;

    public UnEvaluateAdapter(List<CommentInfo.Entry> data) {
        super(R.layout.item_lib_evaluate,data);
        labels.clear();
        labels.add("非常差,无法忍受~");
        labels.add("较差,不愿同行~");
        labels.add("一般,有待提升~");
        labels.add("比较满意,期待更好~");
        labels.add("非常满意,完美~");
    }

    public void setOnStartListener(EvaluateView.OnStartListener listener){
        startListener = listener;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, CommentInfo.Entry entry) {
        EvaluateView view = holder.getView(R.id.item_evaluate_view);
        // This id tag is what onViewDetachedFromWindow matches against the entries and what the
        // popup's findViewWithTag looks up.
        view.setTag(entry.getId()+"");
        boolean hasStar = false;
        boolean hasLabel = false;
        List<CommentInfo.Question> questions = entry.getQuestions();
        if(questions!=null){
            for(int i=0;i<questions.size();i++){
                if("STAR".equals(questions.get(i).getType())){
                    view.setStarTitle(entry.getTitle());
                    view.setStarDetailDefault("你的评价可以让师傅做的更好~");
                    view.setStarDetail(labels);
                    //设置自定义星级（0 时也设置，清掉复用行上一项的星级）
                    view.setStar(questions.get(i).customStar);
                    hasStar = true;
                }else if("LABEL".equals(questions.get(i).getType())){
                    ArrayList<TabBean> lists = new ArrayList<>();
                    if(questions.get(i).getOptions().size()>0){
                        for(int j=0;j<questions.get(i).getOptions().size();j++){
                            // Each tab starts with the option's saved chosen flag, which
                            // initTabFix copies into the row's chosen list.
                            lists.add(new TabBean(questions.get(i).getOptions().get(j).getName(),
                                    questions.get(i).getOptions().get(j).isChoice()));
                        }
                    }
                    view.initTabFix(lists);
                    hasLabel = true;
                }
            }
            if(!hasStar){
                view.hideStar();
            }
            if(hasLabel){
                if(!hasStar){
                    view.showLabelLine(entry.getTitle());
                }
            }
        }else{
            // Hides title and detail; the listener is attached only in this branch, and only when
            // one was set.
            view.hideTips();
            if(startListener!=null){
                view.setOnStartListener(startListener);
            }
        }
    }

    /**
     * A row leaving the list (scrolled out, then reused for another entry) keeps its stars and
     * chosen labels on its entry, where convert and the popup's submit read them.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        EvaluateView view = holder.getView(R.id.item_evaluate_view);
        for(CommentInfo.Entry entry:getData()){
            // Matching by the id tag finds the entry this row last showed; entries without
            // questions have nothing to save.
            if((entry.getId()+"").equals(view.getTag())&&entry.getQuestions()!=null){
                for(CommentInfo.Question question:entry.getQuestions()){
                    if("STAR".equals(question.getType())){
                        question.customStar = view.getStar();
                    }
                    for(CommentInfo.Option option:question.getOptions()){
                        // Every option of every question is reset, then chosen if any chosen tab
                        // has its name: tabs [A] over options A and B mark A chosen and B not.
                        option.setChoice(false);
                        for(TabBean tab:view.getTab()){
                            option.setChoice(option.isChoice()||TextUtils.equals(tab.getName(),option.getName()));
                        }
                    }
                }
            }
        }
    }
}
