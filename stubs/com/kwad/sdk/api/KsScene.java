// Stand-in for the Kuaishou (快手) ad SDK's KsScene, which is not served here: the calls the app
// makes; the stand-in serves one placeholder whatever the scene asks.
package com.kwad.sdk.api;

public class KsScene {
    private KsScene() {
    }

    public static class Builder {
        /**
         * posId and adNum are dropped here.
         */
        public Builder(long posId) {
        }

        public Builder adNum(int count) {
            return this;
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
