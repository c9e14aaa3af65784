/*
 * Holds one selfie's date, caption and picture URL; the selfie list shows all three and opens the
 * URL when a row is tapped.
 */
package com.telratec.nagesh.pojo;

/**
 * Selfie item; the date stays a string as in NewsContent.
 */
public class SelfieContent {
    public String date;
    public String caption;
    public String imageUrl;

    public SelfieContent(String date, String caption, String imageUrl) {
        this.date = date;
        this.caption = caption;
        this.imageUrl = imageUrl;
    }

}
