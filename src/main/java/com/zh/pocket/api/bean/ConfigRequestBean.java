package com.zh.pocket.api.bean;

/**
 * Body of "medium/config": the medium whose ad config is asked for.
 */
public class ConfigRequestBean {
    private String medium_id;

    public ConfigRequestBean(String medium_id) {
        this.medium_id = medium_id;
    }
}
