/*
 * Shows a bottom sheet of map apps and starts navigation in the one the user taps. The caller sets
 * startLatLng, endLatLng and positionName at any time before a tap, because the click handler
 * reads them only then. A tap dismisses the dialog, turns the item's name into an app type and
 * passes the route to DistanceFormat.startNavigation with an empty start name. showDialog pins the
 * window to the bottom at full width before showing it.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.main.adapter.MapAdapter;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import distance.DistanceFormat;
import mapapp.MapAppInfo;

/**
 * Bottom dialog listing the installed map apps; choosing one navigates from startLatLng to
 * endLatLng (positionName) in that app.
 */
public class MapChooserDialog extends Dialog {

    public LatLng startLatLng;
    public LatLng endLatLng;
    public String positionName;

    private final Context context;
    private final List<MapAppInfo> maps;

    public MapChooserDialog(Context context, List<MapAppInfo> maps) {
        super(context, R.style.ticket_dialog);
        this.context = context;
        this.maps = maps;
        setContentView(R.layout.popup_ticket_map_choice);
        RecyclerView list = findViewById(R.id.ticket_map_choice_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        MapAdapter adapter = new MapAdapter(maps);
        // position indexes maps, the same list handed to the adapter, so that list must not change
        // behind the adapter's back.
        adapter.setOnItemClickListener((a, view, position) -> {
            dismiss();
            MapAppInfo info = maps.get(position);
            DistanceFormat.startNavigation(context, DistanceFormat.getAppType(info.getName()), "", positionName,
                    startLatLng, endLatLng);
        });
        list.setAdapter(adapter);
        findViewById(R.id.ticket_map_choice_cancel).setOnClickListener(v -> dismiss());
    }

    public void showDialog() {
        // Window settings are applied before every show(); when getWindow is null the dialog shows
        // with its default layout.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        show();
    }
}
