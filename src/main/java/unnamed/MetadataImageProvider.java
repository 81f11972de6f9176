/*
 * Picks an image for media metadata: the first image when there is one, otherwise null, whatever
 * type or hints are asked for. A binder stub created with each instance forwards its calls to that
 * instance and can hand out a wrapped reference to it.
 */
package unnamed;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.common.images.WebImage;

public class MetadataImageProvider {
   private final ImageProviderBinder stub;

    public MetadataImageProvider() {
        this.stub = new Stub();
    }

    @Deprecated
    public WebImage getImage(MediaMetadata mediaMetadata, int type) {
        // The type argument is not used; null metadata or metadata without images gives null.
        if (mediaMetadata == null || !mediaMetadata.hasImages()) {
            return null;
        }
        return mediaMetadata.getImages().get(0);
    }

    public WebImage getImage(MediaMetadata mediaMetadata, ImageHints imageHints) {
        // The hints are reduced to their type before delegating, so both overloads return the same
        // image for the same metadata.
        return this.getImage(mediaMetadata, imageHints.getType());
    }

    final class Stub extends ImageProviderBinder.Base {
        private MetadataImageProvider owner;

        private Stub() {
            super();
            // The stub keeps the enclosing provider so that both lookups and getWrappedProvider
            // act on it, not on the stub.
            this.owner = MetadataImageProvider.this;
        }

        @Override
        public final WebImage getImageByType(MediaMetadata mediaMetadata, int type) {
            return this.owner.getImage(mediaMetadata, type);
        }

        @Override
        public final WebImage getImageByHints(MediaMetadata mediaMetadata, ImageHints imageHints) {
            return this.owner.getImage(mediaMetadata, imageHints);
        }

        @Override
        public final int getVersion() {
            return 12211278;
        }

        @Override
        public final WrappedObject getWrappedProvider() {
            // Wraps the outer provider, not this stub.
            return ObjectWrapping.wrap(this.owner);
        }
    }

}
