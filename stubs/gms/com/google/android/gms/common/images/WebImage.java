// Stand-in for Google Play services' com.google.android.gms.common.images.WebImage: an image of the
// Cast media JSON ({"url": ..., "width": ..., "height": ...}).
package com.google.android.gms.common.images;

import android.net.Uri;

import org.json.JSONObject;

public final class WebImage {
    private final Uri url;

    public WebImage(JSONObject json) {
        this.url = Uri.parse(json.optString("url"));
    }

    public Uri getUrl() {
        return url;
    }
}
