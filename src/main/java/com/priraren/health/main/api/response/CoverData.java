/*
 * Plain fields for one cover item returned by the category list endpoint.
 */
package com.priraren.health.main.api.response;

public class CoverData {
    public String _id;
    public String image;
    public String title;
    public String duration;
    public String subTitle;
    public String realTitle;


}
