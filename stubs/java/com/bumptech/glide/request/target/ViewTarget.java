// Stand-in for com.bumptech.glide.request.target.ViewTarget: the view a request shows its result in.
package com.bumptech.glide.request.target;

import android.view.View;

public class ViewTarget<T extends View, Z> implements Target<Z> {

    protected final T view;

    public ViewTarget(T view) {
        this.view = view;
    }
}
