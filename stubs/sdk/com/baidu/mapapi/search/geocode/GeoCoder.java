// Stand-in for the Baidu search SDK's GeoCoder. The app sets no result listener on it, so a reverse
// geocode request has no one to answer and does nothing.
package com.baidu.mapapi.search.geocode;

public class GeoCoder {

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void reverseGeoCode(ReverseGeoCodeOption option) {
    }

    /** Holds nothing to release here. */
    public void destroy() {
    }
}
