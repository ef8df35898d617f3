/*
 * A mutable slot in which ImageLoader.load stores the Glide request it builds.
 */
package app.common.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;

public class RequestBuilderHolder {
    public RequestBuilder<Drawable> requestBuilder = null;
}
