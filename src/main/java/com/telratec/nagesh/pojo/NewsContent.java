/*
 * Mutable holder of four strings (date, header, link URL and image URL), all public and
 * reassignable after construction.
 */
package com.telratec.nagesh.pojo;

public class NewsContent {
    public String date;
    public String header;
    public String linkUrl;
    public String imageUrl;

    public NewsContent(String date, String header, String linkUrl, String imageUrl) {
        this.date = date;
        this.header = header;
        this.linkUrl = linkUrl;
        this.imageUrl = imageUrl;
    }

}
