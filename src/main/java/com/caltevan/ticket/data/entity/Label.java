/*
 * Holds service labels per server code and turns them into Mark lists for display.
 * LabelResult.getMarkResult splits each label's pipe-separated string into Marks with the normal
 * tag background. It then hands each list to the ticket, pick-up or give slot of a MarkResult, for
 * server "1", "2" or "3".
 */
package com.caltevan.ticket.data.entity;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.MarkResult;
import com.caltevan.ticket.ui.widget.mark.Mark;
import com.caltevan.ticket.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论数据
 */
public class Label{
    private String server;//1 汽车服务 2 接站服务 3 送站服务
    private String labels;

    public String getLabels() {
        return labels;
    }

    public String getServer() {
        return server;
    }

    public class LabelResult extends BaseResult {
        private List<Label> labelList;

        public List<Label> getLabelList() {
            return labelList;
        }
        /**
         * A server code outside 1 to 3 still builds its list, which is then dropped. Slots whose
         * server never appears keep whatever MarkResult starts with.
         */
        public MarkResult getMarkResult(){
            MarkResult markResult = new MarkResult();
            for (Label label : getLabelList()) {
                List<Mark> list = new ArrayList<>();
                if (!TextUtil.isEmptyString(label.getLabels())) {
                    // The bar is escaped because split takes a regex, so "a|b" gives two marks.
                    String[] temp = label.getLabels().split("\\|");
                    if (temp != null && temp.length > 0) {
                        for (String s : temp) {
                            Mark mark = new Mark();
                            mark.setBackgroundResId(R.drawable.shape_tag_normal);
                            mark.setTitle(s);
                            list.add(mark);
                        }
                    }
                }
                if("1".equals(label.getServer())){
                    markResult.setTicketMarks(list);
                }else if("2".equals(label.getServer())){
                    markResult.setPickMarks(list);
                }else if("3".equals(label.getServer())){
                    markResult.setGiveMarks(list);
                }
            }
            return markResult;
        }
    }
}
