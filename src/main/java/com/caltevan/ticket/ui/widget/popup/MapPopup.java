/*
 * Lists map app choices and, on a tap, opens the chosen app with a driving route from the user's
 * position to a map marker. The constructor stores the choices and builds one row per MapChoice
 * with its logo and name, tagging each row with the app's package name. A tap reads that tag and
 * passes it to startNavigation, which reads both the marker and currentLatLng, so setMarker and
 * setCurrentLatLng must be called before any tap. Rows are built only once, at construction.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.MapChoice;
import com.caltevan.ticket.util.Dip;

import java.util.List;

public class MapPopup extends PopupPaul {
    private Context context;
    private List<MapChoice> choices;
    private Marker marker;
    private LatLng currentLatLng;

    public void setCurrentLatLng(LatLng currentLatLng) {
        this.currentLatLng = currentLatLng;
    }

    public void setList(List<MapChoice> list) {
        // Only replaces the field. The rows built in the constructor are not rebuilt, so a new
        // list does not change what is shown.
        choices = list;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public MapPopup(Context context,List<MapChoice> list, View contentView, int width, int height) {
        super(contentView, width, height, 0, true);
        this.context = context;
        // Must be set before bindKeyListener, which loops over it to build the rows.
        choices = list;
        bindKeyListener();
    }

    private void bindKeyListener() {
        // Sizes are given in dp and converted to pixels: 50dp square logos, a 15dp text inset and
        // 5dp of padding around each row.
        int IMG_W = Dip.dip2px(context, 50);
        int TEXT_PADDING_LEFT = Dip.dip2px(context, 15);
        int ITEM_PADDING = Dip.dip2px(context, 5);
        LinearLayout layoutChoice = popupPanel.findViewById(R.id.layout_choice_map);

        // The same LayoutParams objects are reused for every row.
        LinearLayout.LayoutParams matchWrapParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(IMG_W, IMG_W);
        for (MapChoice choice : choices) {
            LinearLayout layoutItem = new LinearLayout(context);
            layoutItem.setLayoutParams(matchWrapParam);
            layoutItem.setOrientation(LinearLayout.HORIZONTAL);
            layoutItem.setGravity(Gravity.CENTER);
            layoutItem.setPadding(ITEM_PADDING, ITEM_PADDING, ITEM_PADDING, ITEM_PADDING);

            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(imgParam);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(choice.getLogo());

            layoutItem.addView(imageView);

            TextView textView = new TextView(context);
            textView.setLayoutParams(matchWrapParam);
            textView.setPadding(TEXT_PADDING_LEFT, 0, 0, 0);
            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(context.getResources().getColor(R.color.BLACK));
            textView.setText(choice.getName());
            layoutItem.addView(textView);
            // The package name is stored as the row's tag, so every row can use the same listener
            // code.
            layoutItem.setTag(choice.getPackageName());
            layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String packageStr = (String) view.getTag();
                    startNavigation(packageStr);
                }
            });
            layoutChoice.addView(layoutItem);
        }
    }

    private void startNavigation(String packageName) {
        // The destination comes from the marker and the start from currentLatLng. Each URI writes
        // coordinates latitude first, then longitude.
        LatLng endLatLng = getMarker().getPosition();
        Uri uri;
        // The first two package names get their own URI schemes, and any other package gets the
        // androidamap route URI.
        if ("com.tencent.map".equals(packageName)) {
            String uriStr = "qqmap://map/routeplan?type=drive&from=" +
                    "我的位置" +
                    "&fromcoord=" + currentLatLng.latitude + "," + currentLatLng.longitude +
                    "&to=" + getMarker().getTitle() +
                    "&tocoord=" + endLatLng.latitude + "," + endLatLng.longitude +
                    "&policy=1\"";
            uri = Uri.parse(uriStr);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(packageName);
            context.startActivity(intent);
        } else if ("com.baidu.BaiduMap".equals(packageName)) {
            // Example: a current position of (23.1, 113.3) and a marker at (23.2, 113.4) give
            // origin=23.1,113.3 and destination=23.2,113.4.
            uri = Uri.parse("baidumap://map/direction" +
                    "?origin=" + currentLatLng.latitude + "," + currentLatLng.longitude +
                    "&destination=" + endLatLng.latitude + "," + endLatLng.longitude +
                    "&&mode=driving");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // setPackage sends the intent only to the chosen app, not to any other app that
            // handles the scheme.
            intent.setPackage(packageName);
            context.startActivity(intent);
        } else {
            uri = Uri.parse("androidamap://route" +
                    "?sourceApplication=" + "我的位置" +
                    "&slat=" + currentLatLng.latitude +
                    "&slon=" + currentLatLng.longitude +
                    "&sname=" + "我的位置" +
                    "&dlat=" + endLatLng.latitude +
                    "&dlon=" + endLatLng.longitude +
                    "&dname=" + getMarker().getTitle() +
                    "&dev=0" +
                    "&m=0" +
                    "&t=1");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(packageName);
            context.startActivity(intent);
        }
        // Closes the popup after starting the app.
        this.dismiss();
    }

}
