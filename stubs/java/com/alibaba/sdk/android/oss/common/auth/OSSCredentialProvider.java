// Stand-in for Alibaba OSS's credential provider (the replacement file store asks for no credentials).
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
