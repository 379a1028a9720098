/*
 * Fetches an image through the URL's own protocol and decodes it into a Bitmap in one blocking
 * call.
 */
package com.drararia.browser.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

public class ImageLoader {
    /**
     * Downloads and decodes the image; null when either fails. Blocks, so call it off the main
     * thread.
     */
    public static Bitmap loadBitmap(String url) {
        try {
            InputStream in = new URL(url).openStream();
            try {
                // decodeStream returns null for data it cannot decode, without throwing.
                return BitmapFactory.decodeStream(in);
            } finally {
                // Closes the stream whether decoding returns or throws.
                in.close();
            }
        } catch (Exception e) {
            // Any exception, such as a malformed URL or a failed connection, is logged as a
            // warning with the URL and turns into null.
            Log.w("ImageLoader", url, e);
            return null;
        }
    }
}
