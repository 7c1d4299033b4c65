// Stand-in for com.bumptech.glide.load.Transformation: a change applied to a loaded image.
package com.bumptech.glide.load;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Transformation<T> {

    Charset CHARSET = Charset.forName("UTF-8");

    /** Adds what tells this transformation apart to the key that its results are cached under. */
    void updateDiskCacheKey(MessageDigest messageDigest);
}
