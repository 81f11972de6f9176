/*
 * Robolectric tests of the media helpers. MediaUtils picks an image URL by index and a track's
 * locale, including under a forced older SDK level. MetadataImageProvider returns the first image.
 * FeatureHighlightLayout places the highlight text below or above a target inside its parent.
 * Expected rectangles are computed from the same dimension resources, so the assertions follow any
 * change in those values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.internal.featurehighlight.zza;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.welrazo.R;

import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CastHelpersTest {
    /**
     * Metadata with two images at indexes 0 and 1.
     */
    private static final String MEDIA = "{\"metadata\":{\"images\":[{\"url\":\"http://x/0.jpg\"},{\"url\":\"http://x/1.jpg\"}]}}";

    @Test
    public void imageUrlAtIndex() throws Exception {
        MediaInfo media = new MediaInfo(new JSONObject(MEDIA));
        assertEquals(Uri.parse("http://x/1.jpg"), MediaUtils.getImageUrl(media, 1));
        // An index past the end, null media and media without metadata each give null.
        assertNull(MediaUtils.getImageUrl(media, 2));
        assertNull(MediaUtils.getImageUrl(null, 0));
        assertNull(MediaUtils.getImageUrl(new MediaInfo(new JSONObject("{}")), 0));
    }

    private static Locale locale(String track) throws Exception {
        return MediaUtils.getLocale(new MediaTrack(new JSONObject(track)));
    }

    @Test
    public void localeOfTrack() throws Exception {
        assertEquals(Locale.US, locale("{\"language\":\"en-US\"}"));
        assertEquals(Locale.FRENCH, locale("{\"language\":\"fr\"}"));
        assertNull(locale("{}"));
        // SDK_INT is forced to 19 to run the same parse under an older platform level. The finally
        // block restores it, because the static field is shared by every later test in the VM.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
        try {
            assertEquals(Locale.US, locale("{\"language\":\"en-US\"}"));
            assertEquals(Locale.FRENCH, locale("{\"language\":\"fr\"}"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void firstImageOfMetadata() throws Exception {
        MetadataImageProvider provider = new MetadataImageProvider();
        MediaMetadata metadata = new MediaInfo(new JSONObject(MEDIA)).getMetadata();
        // The first image comes back for an int argument and for hints alike. Empty or null
        // metadata gives null.
        assertEquals(Uri.parse("http://x/0.jpg"), provider.getImage(metadata, 1).getUrl());
        assertEquals(Uri.parse("http://x/0.jpg"), provider.getImage(metadata, new ImageHints(4)).getUrl());
        assertNull(provider.getImage(new MediaMetadata(new JSONObject("{}")), new ImageHints(0)));
        assertNull(provider.getImage(null, 0));
    }

    @Test
    public void highlightTextGoesBelowOrAboveTheTargetInsideTheParent() {
        zza highlight = new zza(RuntimeEnvironment.getApplication());
        ((TextView) highlight.tp()).setText("Cast to your TV");
        View text = highlight.tp();
        Resources res = highlight.getResources();
        int radius = res.getDimensionPixelSize(R.dimen.cast_libraries_material_featurehighlight_inner_radius);
        int margin = res.getDimensionPixelOffset(R.dimen.cast_libraries_material_featurehighlight_inner_margin);
        int maxWidth = res.getDimensionPixelSize(R.dimen.cast_libraries_material_featurehighlight_text_max_width);
        FeatureHighlightLayout layout = new FeatureHighlightLayout(highlight);
        Rect parent = new Rect(0, 0, 1080, 1920);

        // The target's center y is (100+140)/2 = 120, so the text goes below it at 120 + radius +
        // margin. At full maxWidth it is right-aligned to the parent edge at 1080.
        Rect upperRight = new Rect(1000, 100, 1080, 140);
        layout.layoutOnTarget(upperRight, parent);
        assertEquals(new Rect(1080 - maxWidth, 120 + radius + margin, 1080, 120 + radius + margin + text.getMeasuredHeight()),
                new Rect(text.getLeft(), text.getTop(), text.getRight(), text.getBottom()));
        // The expected outer bounds are the union of target and text.
        Rect outer = new Rect(upperRight);
        outer.union(text.getLeft(), text.getTop(), text.getRight(), text.getBottom());
        assertEquals(outer, highlight.tq().bounds);
        // 1040 is the target's horizontal center, (1000+1080)/2.
        assertEquals(1040, highlight.tr().centerX);

        // Near the bottom, with center y = 1720, the text goes above the target. Its left edge is
        // clamped to the parent's 0.
        layout.layoutOnTarget(new Rect(40, 1700, 100, 1740), parent);
        assertEquals(0, text.getLeft());
        assertEquals(1720 - radius - margin, text.getBottom());
        assertEquals(1720 - radius - margin - text.getMeasuredHeight(), text.getTop());

        // An empty target leaves the text with empty bounds.
        layout.layoutOnTarget(new Rect(), parent);
        assertEquals(new Rect(), new Rect(text.getLeft(), text.getTop(), text.getRight(), text.getBottom()));
        assertEquals(0, highlight.tr().centerY);
    }
}
