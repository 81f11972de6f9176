// Stand-in for Google Play services' com.google.android.gms.cast.framework.media.ImageHints: the
// image type and size a caller asks for.
package com.google.android.gms.cast.framework.media;

public class ImageHints {
    private final int type;

    public ImageHints(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
