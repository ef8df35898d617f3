package app.common.image;

import h.b.a.i_2;

public class RequestBuilderHolder {
    /**
     * Null until ImageLoader.load stores a builder; a load with neither URL nor resource id leaves
     * the previous builder.
     */
    public i_2 requestBuilder = null;
}
