/*
 * Loads one image into a view through Glide: a caller sets the public fields, then calls
 * load(view), which builds the request, keeps it in the RequestBuilderHolder shared through
 * ImageLoaderHolder, adds the chosen options and starts it. A URL wins over a resource id, and a
 * resource id of 0 means none.
 */
package app.common.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;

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
        this.context = context;
    }

    /**
     * Loads a drawable resource into the view, with no other option.
     */
    public static void load(Context context, int resId, View view) {
        ImageLoader loader = new ImageLoader(context);
        loader.imageResId = resId;
        loader.load(view);
    }

    public void load(View view) {
        targetView = view;
        ImageLoaderHolder holder = ImageLoaderHolder.getInstance();
        RequestBuilderHolder requestHolder = holder.requestHolder;
        if (context == null) {
            throw new NullPointerException("Context must not be null");
        }
        RequestManager requestManager = Glide.with(context);
        if (imageUrl != null) {
            RequestBuilder<Drawable> builder = requestManager.asDrawable().load(imageUrl);
            requestHolder.requestBuilder = builder;
        } else if (imageResId != 0) {
            RequestBuilder<Drawable> builder = requestManager.asDrawable().load(Integer.valueOf(imageResId));
            // Only resource loads get a signature, derived from the context; URL loads get none.
            Key signature = AndroidResourceSignature.obtain(context);
            requestHolder.requestBuilder = builder.apply(new RequestOptions().signature(signature));
        }
        if (requestHolder.requestBuilder == null) {
            throw new NullPointerException("requestBuilder must not be null");
        }
        // Each transform() call replaces the one before, so with both flags set only the rounded
        // transform applies, and that transform does its own center crop. cornerRadius is scaled
        // there by the system display density, e.g. 8 at density 2 gives a 16 px radius.
        RequestOptions requestOptions = new RequestOptions();
        if (centerCrop) {
            requestOptions = requestOptions.transform(new CenterCrop());
        }
        if (roundedCorners) {
            requestOptions = requestOptions.transform(new RoundedCornersTransform(cornerRadius));
        }
        if (placeholderResId != 0) {
            requestOptions = requestOptions.placeholder(placeholderResId);
        }

        // For any view that is not an ImageView, the request is built and stored but never
        // started.
        if (targetView instanceof ImageView) {
            // into() adjusts the options to the ImageView's scale type and picks the target.
            requestHolder.requestBuilder.apply(requestOptions).into((ImageView) targetView);
        }
    }
}
