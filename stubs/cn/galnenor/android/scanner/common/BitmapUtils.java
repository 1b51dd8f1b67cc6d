// Small working replacement for the bitmap helper of the cn.galnenor scanner library, which can't be had here:
// reads a picture file scaled down (by a power of two) so that neither side is much over MAX_SIDE pixels.
package cn.galnenor.android.scanner.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {
    private static final int MAX_SIDE = 1280;

    /**
     * Null when the file can't be read as a picture.
     */
    public static Bitmap getCompressedBitmap(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= MAX_SIDE || options.outHeight / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
