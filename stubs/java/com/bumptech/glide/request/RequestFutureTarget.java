// Stand-in for com.bumptech.glide.request.RequestFutureTarget: a FutureTarget computed by a task on Glide's executor.
package com.bumptech.glide.request;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class RequestFutureTarget<R> extends FutureTask<R> implements FutureTarget<R> {

    public RequestFutureTarget(Callable<R> callable) {
        super(callable);
    }
}
