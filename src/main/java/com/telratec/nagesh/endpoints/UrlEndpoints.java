/*
 * Fixed service URLs and the leader id shared by Endpoints and UserDto. The manifesto, about,
 * register and write-us URLs end with LEADER_ID, so LEADER_ID 2 gives ".../manifesto/leaderId/2".
 */
package com.telratec.nagesh.endpoints;

public class UrlEndpoints {
    public static final String BASE_URL="http://api-host.example/indianDemocracy/apicontroller";
    public static final String URL_NEWS = "http://api-host.example/indianDemocracy/apicontroller/feeds/";
    public static final String URL_SELFIE = "http://api-host.example/indianDemocracy/apicontroller/selfie/";
    public static final String URL_CANDIATE = "http://api-host.example/indianDemocracy/apicontroller/candidates/partyId/1";
    /**
     * Must stay declared above the URLs that append it, because the compiler rejects a forward
     * reference in those static initializers.
     */
    public static final Integer LEADER_ID=2;
    public static final String URL_MANIFESTO = "http://api-host.example/indianDemocracy/apicontroller/manifesto/leaderId/"+LEADER_ID;
    public static final String URL_ABOUT_PERSONALITY = "http://api-host.example/indianDemocracy/apicontroller/aboutus/leaderId/"+LEADER_ID;
    public static final String URL_SUBMIT_USER_DETAILS =  "http://api-host.example/indianDemocracy/apicontroller/register/"+LEADER_ID;
    public static final String URL_WRITE_TO_US =  "http://api-host.example/indianDemocracy/apicontroller/writeus/"+LEADER_ID;
}
