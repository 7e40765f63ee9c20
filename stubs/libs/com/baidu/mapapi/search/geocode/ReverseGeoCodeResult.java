// Stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's callers.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/** The answer to a reverse geocode: the point asked about and the address found there. */
public class ReverseGeoCodeResult {

    /** The parts of an address; each is "" when unknown. */
    public static class AddressComponent {
        public String province = "";
        public String city = "";
        public String district = "";
        public String street = "";
        public String streetNumber = "";
    }

    private final LatLng mLocation;
    private final AddressComponent mAddressDetail;

    /**
     * Carries no error code: a failed or empty lookup gives empty address parts, where the SDK's
     * search result reports an error number instead.
     */
    ReverseGeoCodeResult(LatLng location, AddressComponent addressDetail) {
        mLocation = location;
        mAddressDetail = addressDetail;
    }

    public LatLng getLocation() {
        return mLocation;
    }

    public AddressComponent getAddressDetail() {
        return mAddressDetail;
    }
}
