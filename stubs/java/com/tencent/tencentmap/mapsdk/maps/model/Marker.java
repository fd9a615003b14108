// Stand-in for the Tencent Map vector SDK: a marker held by the map view (position, icon, rotation, tag,
// visibility, info window). Nothing is drawn; the map view keeps it in its overlay list.
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.tencentmap.mapsdk.maps.interfaces.Clickable;

/**
 * Markers here only hold their state and tell the owner when they are removed or their info window
 * changes. The constructor does not copy flat, clockwise or viewInfoWindow from MarkerOptions, so
 * those settings have no effect in this stub. In the SDK, they set whether the marker lies flat on
 * the map, which way its rotation turns, and whether its info window is a view.
 */
public class Marker implements Clickable {

    private final OverlayOwner owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private float rotation;
    private float zIndex;
    private String title;
    private String snippet;
    private Object tag;
    private boolean visible;
    private boolean clickable;
    private boolean infoWindowEnable;
    private boolean infoWindowShown;
    private boolean removed;

    public Marker(MarkerOptions options, OverlayOwner owner) {
        this.owner = owner;
        this.position = options.position;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.rotation = options.rotation;
        this.zIndex = options.zIndex;
        this.title = options.title;
        this.tag = options.tag;
        this.visible = options.visible;
        this.clickable = options.clickable;
        this.infoWindowEnable = options.infoWindowEnable;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        if (infoWindowShown && owner != null) {
            owner.onInfoWindowChanged(this, true);
        }
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getZIndex() {
        return zIndex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible && infoWindowShown) {
            hideInfoWindow();
        }
    }

    @Override
    public boolean isClickable() {
        return clickable;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /** Asks the map's InfoWindowAdapter for the window and shows it over the marker. */
    public void showInfoWindow() {
        if (removed || !infoWindowEnable) {
            return;
        }
        infoWindowShown = true;
        if (owner != null) {
            owner.onInfoWindowChanged(this, true);
        }
    }

    public void hideInfoWindow() {
        if (!infoWindowShown) {
            return;
        }
        infoWindowShown = false;
        if (owner != null) {
            owner.onInfoWindowChanged(this, false);
        }
    }

    /** Builds the shown info window again from the adapter. */
    public void refreshInfoWindow() {
        if (infoWindowShown && owner != null) {
            owner.onInfoWindowChanged(this, true);
        }
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        if (removed) {
            return;
        }
        hideInfoWindow();
        removed = true;
        if (owner != null) {
            owner.onOverlayRemoved(this);
        }
    }

    public boolean isRemoved() {
        return removed;
    }
}
