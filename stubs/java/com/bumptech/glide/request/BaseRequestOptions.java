// Stand-in for com.bumptech.glide.request.BaseRequestOptions: the placeholder and bitmap transformation of a request.
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {

    protected int placeholderId;
    protected Transformation<Bitmap> transformation;

    public T placeholder(int resourceId) {
        placeholderId = resourceId;
        return self();
    }

    public T circleCrop() {
        return transform(new CircleCrop());
    }

    public T transform(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
        return self();
    }

    /** Takes over the options that the other one sets. */
    public T apply(BaseRequestOptions<?> options) {
        // Zero counts as unset here, while Glide tracks which options were set, so an explicit 0
        // placeholder there would still carry over.
        if (options.placeholderId != 0) {
            placeholderId = options.placeholderId;
        }
        if (options.transformation != null) {
            transformation = options.transformation;
        }
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
