/*
 * Binds photo items to rows of the report image grid. An item flagged as the add button shows a
 * framed placeholder, and any other item is decoded from its content URI into a bitmap. The delete
 * icon shows only for real photos and the add icon only for the add-button item. Clicks on the
 * image and on the delete icon are registered as child clicks for the adapter's listener.
 */
package com.caltevan.client.car.online.report.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import e5.PhotoItem;

import java.io.FileNotFoundException;
import java.util.List;

/**
 * 上报图片
 */
public class ReportImageAdapter extends BaseQuickAdapter<PhotoItem, BaseViewHolder> {

    public final Context context;

    public ReportImageAdapter(Context context, List<PhotoItem> list) {
        super(R.layout.item_car_report_image, list);
        this.context = context;
    }

    @Override
    public final void convert(BaseViewHolder helper, PhotoItem item) {
        RoundImageView view = helper.getView(R.id.item_report_image);
        if(item.isAddButton()){
            view.setImageResource(R.drawable.car_shape_blue_frame_8_1);
        }else{
            try {
                // The stream is decoded at full size. If the URI cannot be opened, the stack trace
                // is printed and no bitmap is set for this row.
                Bitmap bitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(item.getUri()));
                view.setVisibility(View.VISIBLE);
                view.setImageBitmap(bitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        // setGone's flag means visible: true shows the view and false hides it.
        helper.setGone(R.id.item_report_delete, !item.isAddButton())
                .setGone(R.id.item_report_add,item.isAddButton())
                .addOnClickListener(R.id.item_report_image)
                .addOnClickListener(R.id.item_report_delete);
    }
}
