// README example for the cast helpers (not a test: surefire runs it only when asked,
// `mvn -q test -Dtest=CastHelpersExample`). Calls MediaUtils, MetadataImageProvider and
// FeatureHighlightLayout and prints each result.
package unnamed;

import android.graphics.Rect;
import android.view.View;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.internal.featurehighlight.zza;
import com.google.android.gms.cast.framework.media.ImageHints;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CastHelpersExample {
    @Test
    public void run() throws Exception {
        MediaInfo media = new MediaInfo(new JSONObject("{\"contentId\":\"talk.mp4\",\"streamDuration\":600,\"metadata\":{\"images\":["
                + "{\"url\":\"https://example.com/poster.jpg\"},{\"url\":\"https://example.com/banner.jpg\"}]}}"));
        System.out.println("getImageUrl(media, 1) = " + MediaUtils.getImageUrl(media, 1));
        System.out.println("getImageUrl(media, 2) = " + MediaUtils.getImageUrl(media, 2));
        for (String track : new String[] {"{\"language\":\"en-US\"}", "{\"language\":\"fr\"}", "{}"}) {
            System.out.println("getLocale(" + track + ") = " + MediaUtils.getLocale(new MediaTrack(new JSONObject(track))));
        }
        // ImageHints takes only a type in this stub; the real class also takes a width and a
        // height in pixels.
        System.out.println("getImage(metadata, hints) = " + new MetadataImageProvider().getImage(media.getMetadata(), new ImageHints(0)).getUrl());

        zza highlight = new zza(RuntimeEnvironment.getApplication());
        ((android.widget.TextView) highlight.tp()).setText("Tap the cast button to send media to your TV");
        FeatureHighlightLayout layout = new FeatureHighlightLayout(highlight);
        Rect parent = new Rect(0, 0, 1080, 1920);
        for (Rect target : new Rect[] {new Rect(900, 100, 1000, 200), new Rect(40, 1700, 140, 1800), new Rect()}) {
            layout.layoutOnTarget(target, parent);
            View text = highlight.tp();
            System.out.println("layoutOnTarget(" + target.toShortString() + ") -> text " + new Rect(text.getLeft(), text.getTop(), text.getRight(), text.getBottom()).toShortString()
                    + ", outer " + highlight.tq().bounds.toShortString() + ", inner centre " + highlight.tr().centerX + "," + highlight.tr().centerY);
        }
    }
}
