/*
 * Looks up ad settings in a config read from PrefsCache under "ad_config" when the class
 * initialises. Each lookup scans a list in order and returns the first match. It falls back to
 * null, or to 0 for the launch interval, when the config or the list is missing.
 */
package ads;

import android.text.TextUtils;

import com.zh.pocket.api.bean.ConfigResponseBean;

public class AdConfigUtil {
    /**
     * Public and non-final, so it can be replaced after initialisation.
     */
    public static ConfigResponseBean config = PrefsCache.getObject("ad_config", ConfigResponseBean.class);
   public static String defaultAppId;

    /**
     * getGdtAppId, getTtAppId and getKsAppId pass source 1, 2 and 3 to this lookup.
     */
    public static String getAppIdBySource(int source) {
        if (config != null) {
            if (config.getAdSource() != null) {
                for (ConfigResponseBean.AdSourceDTO adSourceDTO : config.getAdSource()) {
                    if (adSourceDTO.getSource() == source) {
                        return adSourceDTO.getAppId();
                    }
                }
            }
        }
        return null;
    }

    /**
     * The first entry whose id equals placementId and whose source equals source wins.
     * TextUtils.equals treats two nulls as equal.
     */
    public static String getAdSourceId(String placementId, int source) {
        if (config != null) {
            if (config.getAd() != null) {
                for (ConfigResponseBean.AdDTO adDTO : config.getAd()) {
                    if (TextUtils.equals(adDTO.getId(), placementId)&&adDTO.getSource()==source) {
                        return adDTO.getSourceId();
                    }
                }
            }
        }
        return null;
    }

    public static String getTtAppId() {
        return getAppIdBySource(2);
    }

    public static String getGdtAppId() {
        return getAppIdBySource(1);
    }

    public static String getKsAppId() {
        return getAppIdBySource(3);
    }
    public static long getLaunchIntervalTime(){
        if (config != null) {
            return config.getLaunchIntervalTime();
        }
        return 0;
    }
}
