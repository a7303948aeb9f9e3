/*
 * Holds the listener that preview tiles call with a photo's Uri, together with a zero state
 * constant.
 */
package gallery;

import android.net.Uri;

/**
 * A photo shown as a preview tile; a tap on it hands the photo to the listener.
 */
public final class ImagePreview {
    public static final int defaultState = 0;
    /**
     * Public and final, so the tiles call it directly; it is set once in the constructor.
     */
    public final ImageListener imageListener;

    public ImagePreview(ImageListener imageListener) {
        this.imageListener = imageListener;
    }

    public interface ImageListener {
        void onImageClicked(Uri uri);
    }
}
