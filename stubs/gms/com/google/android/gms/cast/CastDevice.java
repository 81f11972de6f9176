// Stand-in for Google Play services' com.google.android.gms.cast.CastDevice: the receiver device a
// message comes from.
package com.google.android.gms.cast;

public final class CastDevice {
    private final String friendlyName;

    public CastDevice(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
