// Stand-in for Google Play services' com.google.android.gms.cast.MediaTrack: a Cast media JSON track
// ({"trackId": ..., "type": ..., "language": "en-US"}).
package com.google.android.gms.cast;

import org.json.JSONObject;

public final class MediaTrack {
    private final String language;

    public MediaTrack(JSONObject json) {
        this.language = json.has("language") ? json.optString("language") : null;
    }

    public String getLanguage() {
        return language;
    }
}
