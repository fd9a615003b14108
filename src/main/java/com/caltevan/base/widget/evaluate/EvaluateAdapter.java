/*
 * Binds each evaluated item into an EvaluateView row. A STAR question's numeric value becomes a
 * fixed rating text shown with non-clickable stars. A LABEL question's options become tabs, capped
 * by the item's maximum choice. After all questions are walked, the star block is hidden when no
 * STAR question was found, and a LABEL-only item shows its title on the label line instead.
 */
package com.caltevan.base.widget.evaluate;

import androidx.annotation.NonNull;

import com.caltevan.base.R;
import com.caltevan.base.data.global.CommentedInfo;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter<CommentedInfo.Item,BaseViewHolder> {

    public EvaluateAdapter(List<CommentedInfo.Item> data) {
        super(R.layout.item_lib_evaluate,data);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, CommentedInfo.Item item) {
        EvaluateView view = holder.getView(R.id.item_evaluate_view);
        boolean hasStar = false;
        boolean hasLabel = false;
        List<CommentedInfo.Question> questions = item.getQuestions();
        for(int i=0;i<questions.size();i++){
            // The value goes through Integer.parseInt, so it must be a decimal integer; an empty
            // value skips the star setup but still counts as a star question.
            if("STAR".equals(questions.get(i).getType())){
                if(!TextUtil.isEmptyString(questions.get(i).getValue())){
                    int star = Integer.parseInt(questions.get(i).getValue());
                    String detail;
                    // Values 1 to 5 each get their own text; 0, 6 or any other number falls to the
                    // default prompt, while setStar still receives the raw number.
                    switch (star){
                        case 1:
                            detail ="非常差,无法忍受~";
                            break;
                        case 2:
                            detail ="较差,不愿同行~";
                            break;
                        case 3:
                            detail ="一般,有待提升~";
                            break;
                        case 4:
                            detail ="比较满意,期待更好~";
                            break;
                        case 5:
                            detail ="非常满意,完美~";
                            break;
                        default:
                            detail ="你的评价可以让师傅做的更好";
                    }
                    view.setStar(star,detail);
                    view.setStarTitle(item.getTitle());
                    if(item.isChoice()){
                        view.hideTitle();
                    }
                }
                hasStar = true;
            }else if("LABEL".equals(questions.get(i).getType())){
                ArrayList<TabBean> lists = new ArrayList<>();
                if(questions.get(i).getOptions().size()>0){
                    boolean isChoice = item.isChoice();
                    int maxChoice = item.getMaxChoice();
                    int choiceNum = 0;
                    for(int j=0;j<questions.get(i).getOptions().size();j++){
                        lists.add(new TabBean(questions.get(i).getOptions().get(j).getName(),isChoice));
                        choiceNum++;
                        // A maxChoice of 0 or less keeps every option; otherwise the loop stops
                        // once that many tabs are added, e.g. maxChoice 2 with five options gives
                        // two tabs.
                        if(maxChoice>0){
                            if(choiceNum>=maxChoice){
                                break;
                            }
                        }
                    }
                }
                view.setTabFix(lists);
                hasLabel = true;
            }
        }
        if(!hasStar){
            view.hideStar();
        }
        if(hasLabel){
            if(!hasStar){
                view.showLabelLine(item.getTitle());
            }
        }
    }
}
