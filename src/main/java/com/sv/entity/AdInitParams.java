/*
 * Settings handed to the SDK at start: channel, server base URL (config request) and the bundled
 * ad config.
 */
package com.sv.entity;

public class AdInitParams {
    public String channelId;
    public String url;
    public String defaultConfig;

    public static class Builder {
        public String url;
    }
}
