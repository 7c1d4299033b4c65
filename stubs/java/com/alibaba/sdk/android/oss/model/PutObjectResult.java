// Stand-in for Alibaba OSS's upload result (the app reads nothing from it).
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
