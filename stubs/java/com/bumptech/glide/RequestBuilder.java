// Stand-in for com.bumptech.glide.RequestBuilder: decodes its model with BitmapFactory (files, content/file uris, resources at once; http(s) URLs of this machine in the background, other hosts fail as unreachable), applies the transformation and shows the result in the ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.target.ViewTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike Glide, local models are decoded inside into() on the caller's thread, and nothing is
 * cached in memory or on disk.
 */
public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>> {

    /** Decoded images are kept at most this many pixels on their longer side. */
    private static final int MAX_SIDE = 2048;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "glide-source");
        thread.setDaemon(true);
        return thread;
    });
    /** The latest request of each view, so that a late download never replaces a newer image. */
    private static final Map<ImageView, RequestBuilder<?>> CURRENT = new WeakHashMap<>();

    private final Context context;
    private Object model;

    RequestBuilder(Context context) {
        this.context = context;
    }

    RequestBuilder<TranscodeType> model(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<TranscodeType> load(Bitmap bitmap) {
        return model(bitmap);
    }

    static void clear(ImageView view) {
        synchronized (CURRENT) {
            CURRENT.remove(view);
        }
    }

    public ViewTarget<ImageView, TranscodeType> into(final ImageView view) {
        synchronized (CURRENT) {
            CURRENT.put(view, this);
        }
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        if (model instanceof Integer && transformation == null) {
            view.setImageResource((Integer) model);
        } else if (isRemote()) {
            EXECUTOR.execute(() -> {
                final Bitmap bitmap;
                try {
                    bitmap = transform(decode(download()), view);
                } catch (IOException e) {
                    // No error drawable or listener is told of the failure.
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> show(view, bitmap));
            });
        } else {
            try {
                show(view, transform(decodeLocal(), view));
            } catch (IOException e) {
                // The placeholder stays, as after a failed load.
            }
        }
        return new ViewTarget<>(view);
    }

    /** Gets the model as a file: a local path as it is, an http(s) URL downloaded into the cache directory. */
    public FutureTarget<File> downloadOnly(int width, int height) {
        // Width and height are ignored, and a remote model is downloaded again on every call into
        // a file named by its hash code.
        RequestFutureTarget<File> target = new RequestFutureTarget<>(new Callable<File>() {
            @Override
            public File call() throws IOException {
                if (isRemote()) {
                    File dir = new File(context.getCacheDir(), "glide");
                    dir.mkdirs();
                    File file = new File(dir, Integer.toHexString(model.hashCode()));
                    try (OutputStream out = new FileOutputStream(file)) {
                        out.write(download());
                    }
                    return file;
                }
                File file = model instanceof File ? (File) model : new File(String.valueOf(model));
                if (!file.isFile()) {
                    throw new IOException("No file at " + file);
                }
                return file;
            }
        });
        EXECUTOR.execute(target);
        return target;
    }

    private boolean isRemote() {
        return model instanceof String && (((String) model).startsWith("http://") || ((String) model).startsWith("https://"));
    }

    /** Only this machine is reached (the backend replacement's file store); another host fails as an unreachable one. */
    private byte[] download() throws IOException {
        URL url = new URL((String) model);
        if (!url.getHost().equals("localhost") && !url.getHost().startsWith("127.")) {
            throw new IOException("Not reached from here: " + url.getHost());
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try (InputStream in = connection.getInputStream()) {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + model);
            }
            return in.readAllBytes();
        } finally {
            connection.disconnect();
        }
    }

    private Bitmap decodeLocal() throws IOException {
        if (model instanceof Bitmap) {
            return (Bitmap) model;
        }
        if (model instanceof Integer) {
            return BitmapFactory.decodeResource(context.getResources(), (Integer) model);
        }
        if (model instanceof File) {
            return decode(Files.readAllBytes(((File) model).toPath()));
        }
        String string = model == null ? "" : model.toString();
        if (string.isEmpty()) {
            throw new IOException("No model to load");
        }
        if (string.contains("://")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(string))) {
                if (in == null) {
                    throw new IOException("Cannot open " + string);
                }
                return decode(in.readAllBytes());
            }
        }
        return decode(Files.readAllBytes(new File(string).toPath()));
    }

    private static Bitmap decode(byte[] data) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = 1;
        // Glide downsamples toward the target size, but here only the fixed MAX_SIDE counts: a
        // 5000 by 3000 image goes through sample sizes 1, 2 and 4 and decodes at about 1250 by
        // 750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            throw new IOException("Not an image");
        }
        return bitmap;
    }

    private Bitmap transform(Bitmap bitmap, ImageView view) throws IOException {
        if (bitmap == null) {
            throw new IOException("Not an image");
        }
        if (transformation instanceof BitmapTransformation) {
            // Before layout the bitmap's own size is used, where Glide would wait for the view to
            // be measured.
            int width = view.getWidth() > 0 ? view.getWidth() : bitmap.getWidth();
            int height = view.getHeight() > 0 ? view.getHeight() : bitmap.getHeight();
            return ((BitmapTransformation) transformation).transform(context, bitmap, width, height);
        }
        return bitmap;
    }

    private void show(ImageView view, Bitmap bitmap) {
        synchronized (CURRENT) {
            if (CURRENT.get(view) != this) {
                return;
            }
        }
        view.setImageBitmap(bitmap);
    }
}
