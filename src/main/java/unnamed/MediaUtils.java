/*
 * Static helpers: one picks an image URL from media metadata by index, the other turns a media
 * track's language tag into a Locale.
 */
package unnamed;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;

import java.util.Locale;

public class MediaUtils {
    public static Uri getImageUrl(MediaInfo mediaInfo, int index) {
        if (mediaInfo == null) {
            return null;
        }
        MediaMetadata mediaMetadata = mediaInfo.getMetadata();
        // Returns null for null media info, missing metadata, no image list, or an index at or
        // past the list's end.
        if (mediaMetadata != null && mediaMetadata.getImages() != null && mediaMetadata.getImages().size() > index) {
            return mediaMetadata.getImages().get(index).getUrl();
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Locale getLocale(MediaTrack mediaTrack) {
        if (mediaTrack.getLanguage() != null) {
            // On Lollipop and later the whole language tag is parsed. On older releases the tag is
            // split on hyphens and only the first two parts are used, so "en-US" becomes language
            // en and country US.
            if (SdkVersions.isAtLeastLollipop()) {
                return Locale.forLanguageTag(mediaTrack.getLanguage());
            }
            String[] parts = mediaTrack.getLanguage().split("-");
            if (parts.length == 1) {
                return new Locale(parts[0]);
            }
            return new Locale(parts[0], parts[1]);
        }
        // A track with no language yields null rather than a default locale.
        return null;
    }
}
