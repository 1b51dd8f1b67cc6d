/*
 * Static helpers for camera and gallery images: resolving a picked Uri, reading a file scaled and
 * rotated by its EXIF tag, cropping, drawing a watermark onto a copy, saving as JPEG and choosing
 * a preview size. It also checks the format of a name, phone number and ID number. The methods
 * share no state and can be chained, for example getLoacalBitmap, then rotaingImageView with
 * getExifOrientation's angle, then savePic. On null or unreadable input, most return the input or
 * an empty value instead of throwing.
 */
package com.belvavia.buyer.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * 拍照、相册图片处理：取路径、旋转、裁剪、加水印、保存，以及委托人信息的格式校验。
 */
public class CameraImageUtils {

    /**
     * 相册返回的 Uri。file:// 的 Uri 换成媒体库的 content:// Uri，调用方随后按 DATA 列查路径；查不到时原样返回。
     */
    public static Uri geturi(Intent intent, Context context) {
        Uri uri = intent.getData();
        if (uri == null || !ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri;
        }
        String path = uri.getEncodedPath();
        if (path == null) {
            return uri;
        }
        path = Uri.decode(path);
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns._ID},
                MediaStore.Images.ImageColumns.DATA + "=?", new String[]{path}, null);
        if (cursor != null) {
            try {
                // Takes the _ID of the first matching row and appends it to the images content
                // Uri. The finally block closes the cursor on every path.
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(0);
                    return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                }
            } finally {
                cursor.close();
            }
        }
        return uri;
    }

    /**
     * 文件扩展名（小写，不带点），如 "/a/b/1.JPG" 得 "jpg"；没有扩展名时为 ""。
     */
    public static String getFileFormat(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        // A dot before the last slash belongs to a directory, so "/a.b/c" gives "". "a." also
        // gives "", since nothing follows the dot.
        if (dot < 0 || dot < fileName.lastIndexOf('/')) {
            return "";
        }
        return fileName.substring(dot + 1).toLowerCase();
    }

    /**
     * 按扩展名判断类型：图片为 "photo"，视频为 "video"，其它为 "other"。
     */
    public static String getContentType(String format) {
        if (format == null) {
            return "other";
        }
        // Lower-cases again so callers may pass a raw extension. A string that keeps its dot, such
        // as ".jpg", falls through to other.
        switch (format.toLowerCase()) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
                return "photo";
            case "mp4":
            case "3gp":
            case "avi":
            case "mov":
                return "video";
            default:
                return "other";
        }
    }

    /**
     * 图片 EXIF 中记录的旋转角度（0、90、180、270），读不到时为 0。
     */
    public static int getExifOrientation(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 按 inSampleSize 缩小读取本地图片，如 4 时宽高各为原图的 1/4。读不到时为 null。
     */
    public static Bitmap getLoacalBitmap(String path, int inSampleSize) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            // decodeFile returns null rather than throwing when it cannot decode a file, so both
            // failure paths give null.
            return BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 顺时针旋转图片；角度为 0 或图片为 null 时原样返回。
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        if (bitmap == null || angle % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Passing true smooths the result. For 90 or 270 degrees the width and height swap, so
        // 400x300 becomes 300x400.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The source is recycled whenever a new bitmap was made, so callers must stop using the
        // bitmap they passed in and use the return value.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * 从左、上、右、下四边各裁掉给定的像素；裁后宽或高不足 1 像素时原样返回。
     */
    public static Bitmap imageCrop(Bitmap bitmap, int left, int top, int right, int bottom) {
        if (bitmap == null) {
            return null;
        }
        // Example: a 100x80 bitmap with 10, 5, 20 and 5 gives a 70x70 region starting at (10, 5).
        int width = bitmap.getWidth() - left - right;
        int height = bitmap.getHeight() - top - bottom;
        // A negative left or top also returns the input unchanged instead of cropping.
        if (left < 0 || top < 0 || width < 1 || height < 1) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    /**
     * Drawable 转为同尺寸的 Bitmap。
     */
    public static Bitmap drawableToBitamp(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned directly, so recycling the result also affects
        // the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so width and height are clamped to at
        // least 1 pixel.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 加水印：水印拉伸铺满整张图片。
     */
    public static Bitmap mergeBitmap(Bitmap background, Bitmap watermark) {
        if (background == null || watermark == null) {
            return background;
        }
        // Draws onto a mutable ARGB_8888 copy and leaves background untouched; the caller still
        // owns both inputs.
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // A null source rect takes the whole watermark and stretches it to the destination, so a
        // 100x50 mark on a 400x400 photo is drawn at 400x400.
        canvas.drawBitmap(watermark, null, new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        return result;
    }

    /**
     * 加水印：水印按原比例缩放到图片之内，居中。
     */
    public static Bitmap mergeBitmap1(Bitmap background, Bitmap watermark) {
        if (background == null || watermark == null) {
            return background;
        }
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // Example: a 200x100 mark on a 400x300 photo gives scale min(2, 3) = 2, size 400x200,
        // drawn from (0, 50).
        float scale = Math.min((float) result.getWidth() / watermark.getWidth(),
                (float) result.getHeight() / watermark.getHeight());
        int w = Math.round(watermark.getWidth() * scale);
        int h = Math.round(watermark.getHeight() * scale);
        int left = (result.getWidth() - w) / 2;
        int top = (result.getHeight() - h) / 2;
        canvas.drawBitmap(watermark, null, new Rect(left, top, left + w, top + h), null);
        return result;
    }

    /**
     * 以 JPEG 保存到给定路径（目录不存在时创建），返回该路径；失败时返回 ""。
     */
    public static String savePic(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return "";
        }
        FileOutputStream out = null;
        try {
            File file = new File(path);
            File dir = file.getParentFile();
            // If mkdirs cannot create the directories, opening the stream throws and the method
            // returns "".
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 是否网络地址（http:// 或 https:// 开头）。
     */
    public static boolean IsUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * 读取本地图片，读不到时为 null。
     */
    public static Bitmap getSDCardImg(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 姓名是否全为汉字（允许少数民族姓名中的间隔号“·”），至少两个字。
     */
    public static boolean IsChinese(String str) {
        // The first and last characters must come from the CJK range, so a name cannot start or
        // end with the dot, and a single character fails.
        return str != null && str.matches("[\\u4e00-\\u9fa5][\\u4e00-\\u9fa5·]*[\\u4e00-\\u9fa5]");
    }

    /**
     * 是否手机号：1 开头的 11 位数字。
     */
    public static boolean IsHandset(String str) {
        return str != null && str.matches("1\\d{10}");
    }

    /**
     * 是否身份证号，规则同 PublicUtil.personIdValidation。
     */
    public static boolean IsIDcard(String str) {
        return PublicUtil.personIdValidation(str);
    }

    /**
     * 取宽高比最接近预览区域的尺寸。相机尺寸是横向的（宽大于高），竖屏时先把预览区域的宽高对调再比较。
     */
    public static Camera.Size getCloselyPreSize(boolean isPortrait, int surfaceWidth, int surfaceHeight,
                                                List<Camera.Size> preSizeList) {
        // Example: portrait with a 1080x1920 surface gives reqWidth 1920 and reqHeight 1080, which
        // matches a 1920x1080 size.
        int reqWidth = isPortrait ? surfaceHeight : surfaceWidth;
        int reqHeight = isPortrait ? surfaceWidth : surfaceHeight;
        // The swap also covers a landscape flag with a tall surface, so the required size is
        // always wider than high, like the camera sizes.
        if (reqWidth < reqHeight) {
            int tmp = reqWidth;
            reqWidth = reqHeight;
            reqHeight = tmp;
        }
        for (Camera.Size size : preSizeList) {
            if (size.width == reqWidth && size.height == reqHeight) {
                return size;
            }
        }
        float reqRatio = reqHeight == 0 ? 0 : (float) reqWidth / reqHeight;
        float minDiff = Float.MAX_VALUE;
        // Starts from the first size and replaces it only on a strictly smaller difference, so
        // ties keep the earlier entry. An empty list returns null.
        Camera.Size best = preSizeList.isEmpty() ? null : preSizeList.get(0);
        for (Camera.Size size : preSizeList) {
            // Example: for 16:9 (1.78), 1280x720 gives a difference of 0 and beats 640x480 at
            // 0.44.
            float diff = Math.abs((float) size.width / size.height - reqRatio);
            if (diff < minDiff) {
                minDiff = diff;
                best = size;
            }
        }
        return best;
    }
}
