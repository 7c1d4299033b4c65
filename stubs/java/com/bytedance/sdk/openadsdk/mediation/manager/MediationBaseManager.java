// Stand-in for the ad SDK's mediation manager of a loaded ad (plain stand-in: no ad ever loads).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {

    void destroy();
}
