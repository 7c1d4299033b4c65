// Stand-in for the ad SDK's manager: hands out the loader that never loads an ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {

    TTAdNative createAdNative(Context context);
}
