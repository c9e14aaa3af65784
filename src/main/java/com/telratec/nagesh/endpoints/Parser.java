/*
 * Turns the JSON that Requestor returns into content lists, a text or a status flag. Requestor
 * returns null after a failed or timed-out request, and every method here treats null input as no
 * data: lists come back empty, the text keeps its empty default and the status is false. A
 * JSONException is passed to BJPLog.m and not rethrown, so callers never see a parse error, only
 * shorter results.
 */
package com.telratec.nagesh.endpoints;

import com.telratec.nagesh.pojo.CandidateContent;
import com.telratec.nagesh.pojo.GeneralContent;
import com.telratec.nagesh.pojo.NewsContent;
import com.telratec.nagesh.pojo.SelfieContent;
import com.telratec.nagesh.utilities.BJPLog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Parser {
    public static List<NewsContent> parseNews(JSONObject jsonReqObject) {
        List<NewsContent> items = new ArrayList<>();
        if (null != jsonReqObject) {
            try {
                // getJSONArray throws when "feedList" is absent or is not an array, which leaves
                // the list empty.
                JSONArray jsonArray = jsonReqObject.getJSONArray("feedList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    NewsContent item = new NewsContent(jsonObject.getString("postDate"), jsonObject.getString("articleHeader"), jsonObject.getString("articleLink"), jsonObject.getString("tileImagePath"));
                    items.add(item);
                }
            } catch (JSONException e) {
                BJPLog.m("" + e);
            }
        }
        return items;
    }

    public static List<SelfieContent> parseSelfie(JSONObject jsonReqObject) {
        List<SelfieContent> items = new ArrayList<>();
        if (null != jsonReqObject) {
            try {
                JSONArray jsonArray = jsonReqObject.getJSONArray("selfieList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelfieContent item = new SelfieContent(jsonObject.getString("insertDate"), jsonObject.getString("selfieCaption"), jsonObject.getString("tileImagePath"));
                    items.add(item);
                }
            } catch (JSONException e) {
                BJPLog.m("" + e);
            }
        }
        return items;
    }

    public static List<GeneralContent> parseManifestoContent(JSONObject jsonReqObject) {
        List<GeneralContent> items = new ArrayList<>();
        if (null != jsonReqObject) {
            try {
                JSONArray jsonArray = jsonReqObject.getJSONArray("manifestoList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    GeneralContent item = new GeneralContent(jsonObject.getString("manifestoId"), jsonObject.getString("manifestoText"));
                    items.add(item);
                }
            } catch (JSONException e) {
                BJPLog.m("" + e);
            }
        }
        return items;
    }

    /**
     * Reads a top-level array rather than an object. It keeps only entries whose categoryname
     * equals "Thrissur", ignoring case, in the order they appear in the response.
     */
    public static List<CandidateContent> parseGeneralContent(JSONArray jsonArray) {
        LinkedList<CandidateContent> items = new LinkedList<>();
        if (null != jsonArray) {
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // getString throws if an entry lacks categoryname, which ends the loop and
                    // keeps only the matches found so far.
                    if (jsonObject.getString("categoryname").equalsIgnoreCase("Thrissur")) {
                        // imageSmall is appended to the portal host prefix to build the image URL.
                        CandidateContent item = new CandidateContent(jsonObject.getString("id"), jsonObject.getString("title"), "http://portal-host.example/" + jsonObject.getString("imageSmall"));
                        items.addLast(item);
                    }
                }
            } catch (JSONException e) {
                BJPLog.m("" + e);
            }
        }
        return items;
    }


    public static String parseAboutUs(JSONObject jsonReqObject) {
        // Keeps this default when the input is null or aboutUsHtml is missing.
        String aboutUs = "";
        if (null != jsonReqObject) {
            try {
                aboutUs = jsonReqObject.getString("aboutUsHtml");
            } catch (JSONException e) {
                BJPLog.m("" + e);
            }
        }
        return aboutUs;
    }

    public static boolean parseUserResponse(JSONObject jsonReqObject) {
        if (null != jsonReqObject) {
            try {
                // Expects a nested "status" object. A missing object, or a code that cannot be
                // read as an int, throws and falls through to false.
                JSONObject statusObject = jsonReqObject.getJSONObject("status");
                // Only a code of exactly 200 counts as success, so 201 or any other value returns
                // false.
                if (statusObject.getInt("code") == 200) {
                    return true;
                } else {
                    return false;
                }
            } catch (JSONException e) {
                BJPLog.m("" + e);
            }
        }
        return false;
    }

}
