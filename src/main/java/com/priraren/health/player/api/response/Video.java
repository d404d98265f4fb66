package com.priraren.health.player.api.response;

/**
 * One video's data; without a videoUrl the parser script finds the address in the pageUrl page.
 */
public class Video {
    /**
     * Public fields with no defaults: a key missing from the answer leaves the field null.
     */
    public String title;
    public String videoUrl;
    public String pageUrl;
}
