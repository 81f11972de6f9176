package unnamed;

import android.annotation.TargetApi;
import android.net.Uri;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.common.images.WebImage;

import java.util.Locale;

public class MediaUtils {
    /**
     * Returns the URL of the image at index, or null when the info, its metadata or the image list
     * is missing or too short.
     */
    public static Uri getImageUrl(MediaInfo metadata, int index) {
        if (metadata == null) {
            return null;
        }
        MediaMetadata mediaMetadata;
        if ((mediaMetadata = metadata.getMetadata()) != null && mediaMetadata.getImages() != null && mediaMetadata.getImages().size() > index) {
            return ((WebImage) mediaMetadata.getImages().get(index)).getUrl();
        }
        return null;
    }

    @TargetApi(value = 21)
    public static Locale getLocale(MediaTrack mediaTrack) {
        Locale locale;
        if (mediaTrack.getLanguage() != null) {
            if (SdkVersions.isAtLeastLollipop()) {
                return Locale.forLanguageTag(mediaTrack.getLanguage());
            }
            String[] parts = mediaTrack.getLanguage().split("-");
            if (parts.length == 1) {
                return new Locale(parts[0]);
            }
            return new Locale(parts[0], parts[1]);
        }
        locale = null;
        return locale;
    }
}
