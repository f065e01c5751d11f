// Stand-in for the Kuaishou (快手) ad SDK's SdkConfig, which is not served here: the calls the app
// makes, nothing more.
package com.kwad.sdk.api;

public class SdkConfig {
    private SdkConfig() {
    }

    public static class Builder {
        /**
         * Settings are dropped here; the SDK keeps them.
         */
        public Builder appId(String appId) {
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig();
        }
    }
}
