/*
 * Interface for choosing a WebImage from media metadata, either by type or by hints, that also
 * reports a version and a wrapped provider; Base lets an in-process implementation act as its own
 * binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.common.images.WebImage;

/** The image provider as a binder interface. */
public interface ImageProviderBinder extends IInterface {
    /**
     * The key under which Base registers itself through attachInterface.
     */
    String DESCRIPTOR = "unnamed.ImageProviderBinder";

    WebImage getImageByType(MediaMetadata mediaMetadata, int type);

    WebImage getImageByHints(MediaMetadata mediaMetadata, ImageHints imageHints);

    int getVersion();

    WrappedObject getWrappedProvider();

    /** A local implementation: its binder answers queryLocalInterface(DESCRIPTOR) with itself. */
    abstract class Base extends Binder implements ImageProviderBinder {
        public Base() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            // The binder and the interface are the same object.
            return this;
        }
    }
}
