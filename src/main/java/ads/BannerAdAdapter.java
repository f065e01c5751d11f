/*
 * Banner adapter contract: loadAD fills the container and events reach the set listener.
 */
package ads;

import android.view.ViewGroup;

import com.zh.pocket.ads.banner.BannerADListener;

public interface BannerAdAdapter {
    void loadAD(ViewGroup container);
    void setBannerADListener(BannerADListener listener);
}
