// Stand-in for the AMap 3D map SDK's marker (com.amap.api.maps.model.Marker), which no registry serves.
// Made by AMap.addMarker; the map (its Owner) shows and hides the info window and removes the marker.
package com.amap.api.maps.model;

public final class Marker {

    /** The map that holds the marker. */
    public interface Owner {
        void removeMarker(Marker marker);

        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);
    }

    private final MarkerOptions options;
    private final Owner owner;

    public Marker(MarkerOptions options, Owner owner) {
        this.options = options;
        this.owner = owner;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void showInfoWindow() {
        owner.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        owner.hideInfoWindow(this);
    }

    public void remove() {
        owner.removeMarker(this);
    }
}
