package app.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import f.t.t;

import h.b.a.i_2;
import h.b.a.j_2;
import h.b.a.n.f_2;
import h.b.a.n.p.c.k_2;
import h.b.a.n.p.c.m_2;
import h.b.a.n.p.c.r;
import h.b.a.r.e_2;

/**
 * Set the public fields, then call load. A URL takes precedence over imageResId, and a
 * placeholderResId of 0 means no placeholder.
 */
public class ImageLoader {
    public String imageUrl;
    public int imageResId;
    public View targetView;
    public boolean centerCrop;
    public boolean roundedCorners;
    public int cornerRadius;
    public int placeholderResId;
    public Context context;

    public ImageLoader(Context context) {
        Bitmap.Config config = Bitmap.Config.RGB_565;
        this.context = context;
    }

    public void load(View view) {
        targetView = view;
        ImageLoaderHolder holder = ImageLoaderHolder.getInstance();
        RequestBuilderHolder requestHolder = holder.requestHolder;
        Context context = this.context;
        // Checked before any request is built, so a null context never reaches the request
        // manager.
        if (context == null) {
            throw new NullPointerException("Context must not be null");
        }
        j_2 requestManager = h.b.a.b.b(context);
        if (imageUrl != null) {
            i_2 builder = requestManager.e();
            builder.G = imageUrl;
            builder.J = true;
            // The builder goes into the shared holder, so each load replaces the builder stored by
            // the previous one.
            requestHolder.requestBuilder = builder;
        } else if (imageResId != 0) {
            i_2 builder = requestManager.e();
            builder.G = Integer.valueOf(imageResId);
            builder.J = true;
            // Only resource loads get a signature, derived from builder.B; URL loads get none.
            f_2 signature = h.b.a.s.a.a(builder.B);
            requestHolder.requestBuilder = builder.a((e_2) new e_2().a(signature));
        }
        // With neither URL nor resource id, a builder left by an earlier load is reused; this
        // throws only when none was ever stored.
        if (requestHolder.requestBuilder == null) {
            throw new NullPointerException("requestBuilder must not be null");
        }
        // Each flag adds options only when set; cornerRadius is in dp and is scaled by display
        // density in the transform.
        h.b.a.r.a requestOptions = new e_2();
        if (centerCrop) {
            requestOptions = (e_2) requestOptions.a(new k_2(), true);
        }
        if (roundedCorners) {
            requestOptions = (e_2) requestOptions.a(new RoundedCornersTransform(cornerRadius), true);
        }
        if (placeholderResId != 0) {
            requestOptions = (e_2) requestOptions.a(placeholderResId);
        }

        // Targets that are not ImageViews get no request started.
        if (targetView instanceof ImageView) {
            i_2 request = requestHolder.requestBuilder.a(requestOptions);
            ImageView imageView = (ImageView) targetView;
            h.b.a.t.j_2.a();
            t.a(imageView, "Argument must not be null");
            h.b.a.r.a requestOpt = request;
            ImageView.ScaleType scaleType = imageView.getScaleType();
            // Adjust the options to the ImageView's scale type
            if (!h.b.a.r.a.b(request.b, 2048) && request.o && scaleType != null) {
                // Only the clone in requestOpt gets scale-type options; request keeps the options
                // it was built with.
                switch (scaleType) {
                    case FIT_START:
                    case FIT_END:
                    case FIT_CENTER:
                        requestOpt = request.clone_2().a(m_2.a, new r());
                        requestOpt.z = true;
                        break;
                    case CENTER_INSIDE:
                        requestOpt = request.clone_2().a(m_2.b, new h.b.a.n.p.c.j_2());
                        requestOpt.z = true;
                        break;
                    case CENTER_CROP:
                        requestOpt = request.clone_2().a(m_2.c, new h.b.a.n.p.c.i_2());
                        break;
                    case FIT_XY:
                        requestOpt = request.clone_2().a(m_2.b, new h.b.a.n.p.c.j_2());
                        requestOpt.z = true;
                        break;
                    default:
                        break;
                }
            }

            // The target follows the request's resource class: Bitmap, any Drawable subclass, or
            // else an exception.
            Class<?> clazz = request.D;
            h.b.a.r.h.e_2 target;
            if(Bitmap.class.equals(clazz)) {
                target = new h.b.a.r.h.b(imageView);
            } else {
                if (!Drawable.class.isAssignableFrom(clazz)) {
                    throw new IllegalArgumentException("Unhandled class: " +
                            clazz + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                target = new h.b.a.r.h.d(imageView);
            }
            request.a(target, null, requestOpt, h.b.a.t.e_2.a);
        }
    }
}
