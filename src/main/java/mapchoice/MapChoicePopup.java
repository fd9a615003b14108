package mapchoice;

import android.content.Context;

import java.util.List;

import dialogs.MapChooserDialog;
import mapapp.MapAppInfo;

/**
 * The map-app chooser of the bus tab: navigates to endName at endLatLng.
 */
public final class MapChoicePopup extends MapChooserDialog {

    public String endName;

    public MapChoicePopup(Context context, List<MapAppInfo> maps) {
        super(context, maps);
    }

    @Override
    public void show() {
        positionName = endName;
        super.show();
    }
}
