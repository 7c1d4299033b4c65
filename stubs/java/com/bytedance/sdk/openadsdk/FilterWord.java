// Stand-in for the ad SDK's dislike reason (plain stand-in: no ad ever loads).
package com.bytedance.sdk.openadsdk;

public class FilterWord {
}
