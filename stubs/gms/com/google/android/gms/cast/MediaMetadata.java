// Stand-in for Google Play services' com.google.android.gms.cast.MediaMetadata: the images of a Cast
// media JSON "metadata" object ({"metadataType": ..., "images": [{"url": ...}, ...]}).
package com.google.android.gms.cast;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MediaMetadata {
    private final List<WebImage> images = new ArrayList<>();

    public MediaMetadata(JSONObject json) {
        JSONArray array = json.optJSONArray("images");
        for (int i = 0; array != null && i < array.length(); i++) {
            images.add(new WebImage(array.optJSONObject(i)));
        }
    }

    public List<WebImage> getImages() {
        return images;
    }

    public boolean hasImages() {
        return !images.isEmpty();
    }
}
