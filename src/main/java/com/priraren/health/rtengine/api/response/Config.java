package com.priraren.health.rtengine.api.response;

/**
 * One engine config entry; the "parser" entry names the parser script's version and address.
 */
public class Config {
    /**
     * name picks the entry, for example "parser"; version and url belong to that file.
     */
    public String name;
    public String version;
    public String url;
}
