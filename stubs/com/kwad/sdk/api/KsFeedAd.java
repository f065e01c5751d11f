// Stand-in for the Kuaishou (快手) ad SDK's KsFeedAd, which is not served here: the app only
// receives it in a list and calls none of its members.
package com.kwad.sdk.api;

public class KsFeedAd {
    KsFeedAd() {
    }
}
