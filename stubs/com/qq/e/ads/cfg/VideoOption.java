// Stand-in for the Tencent GDT (优量汇) ad SDK's VideoOption, which is not served here: the calls
// the app makes; the placeholder ads have no video to apply them to.
package com.qq.e.ads.cfg;

public class VideoOption {
    private VideoOption() {
    }

    public static class Builder {
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
