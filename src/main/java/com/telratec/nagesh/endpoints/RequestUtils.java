/*
 * Pairs each Endpoints URL with the matching Requestor call and Parser method. Each method blocks
 * the calling thread until the response arrives or 30 seconds pass, then returns the parsed data.
 * A failed request yields an empty list, the empty about text or false, and never null.
 */
package com.telratec.nagesh.endpoints;

import com.android.volley.RequestQueue;
import com.telratec.nagesh.dto.PostData;
import com.telratec.nagesh.pojo.CandidateContent;
import com.telratec.nagesh.pojo.GeneralContent;
import com.telratec.nagesh.pojo.NewsContent;
import com.telratec.nagesh.pojo.SelfieContent;
import com.telratec.nagesh.utilities.BJPLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestUtils {
    /**
     * limit is passed on unchanged and Endpoints turns it into page limit + 1, so the first page
     * is requested with limit 0.
     */
    public static List<NewsContent> loadNews(RequestQueue requestQueue, int limit) {
        BJPLog.m("Limit " + limit);
        JSONObject response = Requestor.getRequest(requestQueue, Endpoints.getRequestNewsUrlWithLimit(limit));
        return Parser.parseNews(response);
    }

    public static List<SelfieContent> loadSelfie(RequestQueue requestQueue,int limit) {
        JSONObject response = Requestor.getRequest(requestQueue, Endpoints.getRequestSelfieUrlWithLimit(limit));
        return Parser.parseSelfie(response);
    }

    public static List<CandidateContent> loadCandiate(RequestQueue requestQueue) {
        // The candidate source answers with a bare JSON array, so this method uses the array
        // request and the filtering parser.
        JSONArray response = Requestor.getArrayRequest(requestQueue, Endpoints.getRequestCandiateUrl());
        return Parser.parseGeneralContent(response);
    }

    public static List<GeneralContent> loadManifesto(RequestQueue requestQueue) {
        JSONObject response = Requestor.getRequest(requestQueue, Endpoints.getManifestoUrl());
        return Parser.parseManifestoContent(response);
    }

    public static String aboutUs(RequestQueue requestQueue) {
        JSONObject response = Requestor.getRequest(requestQueue, Endpoints.getAboutUsUrl());
        return Parser.parseAboutUs(response);
    }

    /**
     * Both submit methods post in the same way and differ only in the target URL. True means the
     * server replied with status code 200.
     */
    public static Boolean submitContentDetails(RequestQueue requestQueue, PostData postData) {

        JSONObject response = Requestor.postRequest(requestQueue, Endpoints.submitUserDetails(), postData);
        return Parser.parseUserResponse(response);
    }

    public static Boolean submitPetitonDetails(RequestQueue requestQueue, PostData postData) {

        JSONObject response = Requestor.postRequest(requestQueue, Endpoints.submitPetitionDetails(), postData);
        return Parser.parseUserResponse(response);
    }
}
