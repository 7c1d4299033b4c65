// Stand-in for Alibaba OSS's client-side error (the upload did not reach the file store).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(Throwable cause) {
        super(cause);
    }
}
