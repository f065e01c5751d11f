/*
 * Gson model of the "medium/config" reply, which PocketSdk stores in AdConfigUtil.config and
 * caches as JSON. The "ad" list maps each ad id to a source number and that source's own id.
 * "ad_source" pairs each source number with its platform app id. The @SerializedName keys, not the
 * Java field names, fix the JSON format. Changing a key therefore breaks parsing of both server
 * replies and previously cached copies.
 */
package com.zh.pocket.api.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigResponseBean {
    @SerializedName("ad")
    private List<AdDTO> ad; // 广告详情列表（ID、源、源ID）
    @SerializedName("ad_source")
    private List<AdSourceDTO> adSource; // 广告源列表（应用ID、源）
    @SerializedName("launch_interval_time")
    private long launchIntervalTime;

    public List<AdDTO> getAd() {
        return ad;
    }

    public void setAd(List<AdDTO> ad) {
        this.ad = ad;
    }

    public List<AdSourceDTO> getAdSource() {
        return adSource;
    }

    public void setAdSource(List<AdSourceDTO> adSource) {
        this.adSource = adSource;
    }

    public long getLaunchIntervalTime() {
        return launchIntervalTime;
    }

    public void setLaunchIntervalTime(long launchIntervalTime) {
        this.launchIntervalTime = launchIntervalTime;
    }

    public static class AdDTO {
        @SerializedName("id")
        private String id;
        @SerializedName("source")
        private Integer source;
        @SerializedName("source_id")
        private String sourceId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Integer getSource() {
            return source;
        }

        public void setSource(Integer source) {
            this.source = source;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }
    }

    public static class AdSourceDTO {
        @SerializedName("source")
        private Integer source; // 广告提供商的来源标识符
        @SerializedName("app_id")
        private String appId; // 广告提供商的应用标识符

        public Integer getSource() { return source; }
        public void setSource(Integer source) { this.source = source; }
        public String getAppId() { return appId; }
        public void setAppId(String appId) { this.appId = appId; }
    }
}
