/*
 * Holds one candidate's id, title and picture URL as public fields that the candidates list reads
 * directly.
 */
package com.telratec.nagesh.pojo;

/**
 * Candidate item from the portal; imageUrl is already absolute.
 */
public class CandidateContent {
    public String id;
    public String title;
    public String imageUrl;

    public CandidateContent(String id, String title, String imageUrl) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
    }

}
