package com.zh.pocket.error;

/**
 * An ad failure as reported to the listeners: the SDK's own fixed errors below, or a network's
 * code and message passed on as they came.
 */
public class ADError {
    /** ad/info answered nothing usable, or the activity is gone. */
    public static final ADError LOAD_FAILED = new ADError(40001, "广告加载失败");
    /** The answered source has no adapter: the code id is configured for another source. */
    public static final ADError NO_ADAPTER = new ADError(40002, "代码位配置错误，未找到对应渠道");
    /** The ad/info request failed or its answer was empty. */
    public static final ADError REQUEST_FAILED = new ADError(40003, "广告请求失败");
    /** The answered source has no placement in the config. */
    public static final ADError UNSUPPORTED_SOURCE = new ADError(40004, "不支持的广告源");
    /** The network could not render the ad. */
    public static final ADError RENDER_FAILED = new ADError(40006, "广告渲染失败");
    /** The video could not be played. */
    public static final ADError VIDEO_PLAY_ERROR = new ADError(40007, "视频播放错误");
    /** The splash ad did not load in time. */
    public static final ADError SPLASH_TIMEOUT = new ADError(40008, "开屏广告加载超时");

    private final int code;
    private final String message;

    public ADError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ADError{code=" + code + ", message='" + message + "'}";
    }
}
