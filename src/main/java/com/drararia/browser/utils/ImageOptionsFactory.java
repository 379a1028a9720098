/*
 * Builds Universal Image Loader display options: loading and failure images, a reset of the view
 * before each load, in-memory caching, no downscaling, EXIF-aware rotation and 32-bit ARGB_8888
 * bitmaps.
 */
package com.drararia.browser.utils;

import android.graphics.Bitmap;

import com.drararia.browser.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageOptionsFactory {
    public static DisplayImageOptions createOptions(final int primaryImageRes, final int secondaryImageRes) {

        final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        // A value of 0 leaves the builder's default image in place
        if (primaryImageRes != 0) {
            builder.showImageOnLoading(primaryImageRes);
        }
        if (secondaryImageRes != 0) {
            builder.showImageOnFail(secondaryImageRes);
        }

        // With ImageScaleType.NONE and ARGB_8888, each pixel costs four bytes, so a 1000x1000
        // image holds about 4 MB in the memory cache.
        builder
                .resetViewBeforeLoading(true)
                .showImageOnFail(R.mipmap.welcome_bg)
                .showImageOnLoading(R.mipmap.welcome_bg)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.NONE)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888);

        return builder.build();
    }

}
