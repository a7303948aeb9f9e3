// Stand-in for ImagePicker (dhaval2404): builds the intent that picks an image from the gallery, the camera or either, and hands it to the caller.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagePicker {

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    public static Builder with(Fragment fragment) {
        return new Builder();
    }

    public static final class Builder {

        private ImageProvider provider = ImageProvider.BOTH;
        private String[] mimeTypes = new String[0];

        public Builder provider(ImageProvider provider) {
            this.provider = provider;
            return this;
        }

        public Builder cameraOnly() {
            return provider(ImageProvider.CAMERA);
        }

        public Builder galleryOnly() {
            return provider(ImageProvider.GALLERY);
        }

        public Builder galleryMimeTypes(String[] mimeTypes) {
            this.mimeTypes = mimeTypes;
            return this;
        }

        /**
         * The library's createIntent hands over an intent for its own picker activity, which does
         * the pick and returns the image's Uri, but this one hands over plain system camera or
         * gallery intents.
         */
        public void createIntent(Function1<? super Intent, Unit> onResult) {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Intent gallery = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE);
            if (mimeTypes.length > 0) gallery.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            Intent intent;
            if (provider == ImageProvider.CAMERA) {
                intent = camera;
            } else if (provider == ImageProvider.GALLERY) {
                intent = gallery;
            } else {
                intent = Intent.createChooser(gallery, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {camera});
            }
            onResult.invoke(intent);
        }
    }
}
