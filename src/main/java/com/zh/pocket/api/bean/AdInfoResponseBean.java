package com.zh.pocket.api.bean;

/**
 * Data of "ad/info": the source (ad network) that is to serve the code id.
 */
public class AdInfoResponseBean {
    private int source;

    public int getSource() {
        return source;
    }
}
