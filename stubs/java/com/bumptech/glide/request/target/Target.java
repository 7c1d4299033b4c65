// Stand-in for com.bumptech.glide.request.target.Target: where a request's result goes.
package com.bumptech.glide.request.target;

public interface Target<R> {
    int SIZE_ORIGINAL = Integer.MIN_VALUE;
}
