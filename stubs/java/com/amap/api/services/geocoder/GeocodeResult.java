// Stand-in for the AMap search SDK's geocode result (com.amap.api.services.geocoder.GeocodeResult), which no
// registry serves. The app never asks for a forward geocode, so none is ever made.
package com.amap.api.services.geocoder;

public class GeocodeResult {

    private GeocodeResult() {
    }
}
