/*
 * Builds request URLs from the UrlEndpoints constants. The paged news and selfie URLs append a
 * one-based page number and LEADER_ID, while the other methods return fixed strings.
 */
package com.telratec.nagesh.endpoints;

public class Endpoints {

    public static String getRequestNewsUrlWithLimit(int limit) {
        // The page number is limit + 1, so limit 0 with LEADER_ID 2 gives
        // ".../feeds/pageNo/1/leaderId/2".
        return UrlEndpoints.URL_NEWS + "pageNo/" + (limit + 1)+"/leaderId/"+UrlEndpoints.LEADER_ID;
    }

    public static String getRequestSelfieUrlWithLimit(int limit) {
        return UrlEndpoints.URL_SELFIE + "pageNo/" + (limit + 1) + "/leaderId/" +UrlEndpoints.LEADER_ID;
    }

    public static String getRequestCandiateUrl() {
        return "http://portal-host.example/index.php?option=com_mobapi&task=getK2&catid=75";
    }

    public static String getManifestoUrl() {
        return UrlEndpoints.URL_MANIFESTO;
    }

    public static String getAboutUsUrl() {
        return UrlEndpoints.URL_ABOUT_PERSONALITY;
    }

    public static String submitUserDetails() {
        return UrlEndpoints.URL_SUBMIT_USER_DETAILS;
    }

    public static String submitPetitionDetails() {
        return UrlEndpoints.URL_WRITE_TO_US;
    }

}
