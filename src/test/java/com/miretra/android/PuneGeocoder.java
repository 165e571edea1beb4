/*
 * Replaces the device geocoder for tests that name it as a shadow. It reports a geocoder as
 * present and answers any coordinates, whatever the result limit, with one address in Pune,
 * Maharashtra, India, so code that geocodes the device's location always gets that city.
 */
package com.miretra.android;

import android.location.Address;
import android.location.Geocoder;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's geocoder for a test (Robolectric's finds no address): every point lies in Pune. */
@Implements(Geocoder.class)
public class PuneGeocoder {
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address address = new Address(Locale.US);
        address.setLocality("Pune");
        address.setAdminArea("Maharashtra");
        address.setCountryName("India");
        address.setCountryCode("IN");
        return List.of(address);
    }
}
