// Stand-in for the ad SDK's dislike reasons of an ad (plain stand-in: no ad ever loads).
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {

    List<FilterWord> getFilterWords();
}
