/*
 * Renders driver evaluations in a list. Each item's tag list is scanned twice: once for a star
 * rating, drawn as a star image, and once for label texts, shown as tabs. Each row also gets the
 * evaluation time and a white background.
 */
package com.caltevan.client.car.online.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.caltevan.base.data.global.EvaluateResultG;
import com.caltevan.car.client.R;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.util.ImageUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TabAlter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OnlineEvaluateAdapter extends BaseQuickAdapter {

    public final Context context;

    public OnlineEvaluateAdapter(Context context,List<EvaluateResultG.EvaluateItemG> data) {
        super(R.layout.item_car_online_driver_evaluate, data);
        this.context = context;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {

        EvaluateResultG.EvaluateItemG evaluateItem = (EvaluateResultG.EvaluateItemG) item;

        // Stays 0 when the tag list is null, has no STAR tag, or the STAR value is empty.
        float rate = 0.0f;

        if (evaluateItem.getTagList() != null) {
            for (int i = 0; i < evaluateItem.getTagList().size(); i++) {
                // Only the first STAR tag counts. The loop breaks there even if its value is
                // empty, so a later STAR tag is never read. Example: a value of "4.5" gives a rate
                // of 4.5.
                if ("STAR".equals(evaluateItem.getTagList().get(i).getType())) {
                    String score = evaluateItem.getTagList().get(i).getValue();

                    if (!TextUtil.isEmptyString(score)) {
                        rate = Float.parseFloat(score);
                    }
                    break;
                }
            }
        }

        helper.setText(R.id.item_online_evaluate_time, evaluateItem.getTime())
                .setBackgroundColor(R.id.item_online_evaluate_root, ContextCompat.getColor(context, R.color.white))
                .setImageBitmap(R.id.item_online_evaluate_star, ImageUtil.getStarImage(rate, 5, context));

        TabAlter tabAlter = helper.getView(R.id.item_online_evaluate_alter);
        ArrayList<TabBean> labelList = new ArrayList<>();

        // Collects every LABEL tag with non-empty text, in list order, each as a TabBean created
        // with true. With no such tags, the list is empty and an empty list is still passed to the
        // widget.
        if (evaluateItem.getTagList() != null) {
            for (int i = 0; i < evaluateItem.getTagList().size(); i++) {
                if ("LABEL".equals(evaluateItem.getTagList().get(i).getType())) {
                    if (!TextUtil.isEmptyString(evaluateItem.getTagList().get(i).getText())) {
                        labelList.add(new TabBean(evaluateItem.getTagList().get(i).getText(), true));
                    }
                }
            }
        }

        tabAlter.setAlterList(labelList);
    }
}
