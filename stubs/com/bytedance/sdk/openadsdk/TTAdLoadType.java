// Stand-in for the ByteDance (Pangle) ad SDK's TTAdLoadType, which is not served here.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
