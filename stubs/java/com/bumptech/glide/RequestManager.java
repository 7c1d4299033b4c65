// Stand-in for com.bumptech.glide.RequestManager: starts image requests for a file, a path or URL string, a resource id or a bitmap.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;

public class RequestManager {

    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context);
    }

    public RequestBuilder<Drawable> load(String string) {
        return new RequestBuilder<Drawable>(context).model(string);
    }

    public RequestBuilder<Drawable> load(File file) {
        return new RequestBuilder<Drawable>(context).model(file);
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return new RequestBuilder<Drawable>(context).model(resourceId);
    }

    /** Cancels the view's request, so a late load never shows, and empties the view. */
    public void clear(ImageView view) {
        RequestBuilder.clear(view);
        view.setImageDrawable(null);
    }
}
