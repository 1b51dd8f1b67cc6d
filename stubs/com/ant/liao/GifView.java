// Small working replacement for the GifView library (com.ant.liao), which can't be had here: an image view that shows
// the image it is given and, where the platform decodes it as an animation (GIF on Android 9+), plays it.
package com.ant.liao;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifImage(int resId) {
        Drawable drawable = null;
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(getResources(), resId));
            } catch (Exception e) {
                drawable = null;
            }
        }
        if (drawable == null) {
            setImageResource(resId);
            drawable = getDrawable();
        } else {
            setImageDrawable(drawable);
        }
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
