/*
 * A Glide bitmap transformation that center-crops the input to the requested size, then paints the
 * crop through a clamped shader as a rounded rectangle onto an ARGB_8888 bitmap from the pool.
 * That bitmap starts fully transparent, so the corners outside the rounded rectangle stay
 * transparent.
 */
package app.common.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundedCornersTransform extends BitmapTransformation {

    /**
     * Each instance keeps the radius that its constructor was given.
     */
    public float radius;

    public RoundedCornersTransform(int pixels) {
        // The radius is in pixels scaled by the system display density, not by a context's: 10 at
        // density 3 gives 30.
        radius = pixels * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int width, int height) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, width, height);
        if (bitmap == null) {
            return null;
        }
        final Bitmap output = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rectangle spans the whole crop, so a radius of zero yields the plain crop with
        // square corners.
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return output;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
