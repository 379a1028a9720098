package com.drararia.browser.utils;

import android.graphics.Bitmap;

import com.JJJJJJJJJJJJJJJJJJJJJJJJJJJ.YYJYJYYJYJYJYJYJJYJYJYJYJ.JJJJJJJJJJJJJJJJJJJJJJJJJJJ.YYJJJJJJJJJJ_2;
import com.drararia.browser.R;

public class ImageOptionsFactory {
    /**
     * Builds a new options object per call from two image resource ids. Either id may be 0 to keep
     * the builder's default. The fixed settings below, including welcome_bg, apply whatever ids
     * are passed.
     */
    public static YYJJJJJJJJJJ_2 createOptions(final int primaryImageRes, final int secondaryImageRes) {

        final YYJJJJJJJJJJ_2.YYJYJYYJYJYJYJYJJYJYJYJYJ_2 builder =
                new YYJJJJJJJJJJ_2.YYJYJYYJYJYJYJYJJYJYJYJYJ_2();

        // A value of 0 leaves the builder's default image in place
        if (primaryImageRes != 0) {
            builder.YYYYYYYYYYYYYYYYYYYYYY(primaryImageRes);
        }
        if (secondaryImageRes != 0) {
            builder.JJJJJJJJJJJJJJJJJJJJJJJJJJJ(secondaryImageRes);
        }

        builder
                .JJJJJJJJJJJJJJJJJJJJJJJJJJJ(true)
                .JJJJJJJJJJJJJJJJJJJJJJJJJJJ(R.mipmap.welcome_bg)
                .YYYYYYYYYYYYYYYYYYYYYY(R.mipmap.welcome_bg)
                .YYYYYYYYYYYYYYYYYYYYYY(true)
                .YYYYYYYYYYYYYYYYYYYYYY(true)
                .YYJYJYYJYJYJYJYJJYJYJYJYJ(com.JJJJJJJJJJJJJJJJJJJJJJJJJJJ.YYJYJYYJYJYJYJYJJYJYJYJYJ.JJJJJJJJJJJJJJJJJJJJJJJJJJJ.YYJYJYYJYJYJYJYJJYJYJYJYJ.YYYYYYYYYYYYYYYYYYYYYY.NONE)
                .OOO(true)
                .YYJYJYYJYJYJYJYJJYJYJYJYJ(Bitmap.Config.ARGB_8888);

        return builder.YYYYYYYYYYYYYYYYYYYYYY();
    }

}
