package com.priraren.health.update.api.response;

/**
 * The latest app version: its code, the APK's address and the text shown in the update tip.
 */
public class Version {
    /**
     * 0 when the answer lacks the key. url and description are then null.
     */
    public int versionCode;
    public String url;
    public String description;
}
