// Stand-in for com.bumptech.glide.request.FutureTarget: a request's result that a background thread waits for.
package com.bumptech.glide.request;

import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Future;

public interface FutureTarget<R> extends Future<R>, Target<R> {
}
