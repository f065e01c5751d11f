package com.zh.pocket.api.bean;

/**
 * Body of "ad/info": the code id asked for and the source the caller used last (-1 before any).
 */
public class AdInfoRequestBean {
    private String adsense_id;
    private int source;

    public void setAdsense_id(String adsense_id) {
        this.adsense_id = adsense_id;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
