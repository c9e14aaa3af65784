/*
 * Runs Volley requests synchronously. Each method queues a request whose listener and error
 * listener are both a RequestFuture, then waits on that future for up to 30 seconds. An
 * interruption, a Volley error or a timeout is passed to BJPLog.m and becomes a null return, which
 * the Parser methods treat as no data. Because get blocks, these methods must not run on the
 * thread Volley uses to deliver responses; otherwise every call would wait out the full timeout.
 */
package com.telratec.nagesh.endpoints;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telratec.nagesh.dto.PostData;
import com.telratec.nagesh.utilities.BJPLog;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONObject;

public class Requestor {

    public static JSONObject getRequest(RequestQueue requestQueue, String url) {
        JSONObject response = null;
        RequestFuture<JSONObject> requestFuture = RequestFuture.newFuture();
        // The cast selects the constructor overload that takes a String body, so the GET is sent
        // without a body.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, (String) null, requestFuture, requestFuture);
        requestQueue.add(jsObjRequest);
        try {
            response = requestFuture.get(30000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            BJPLog.m(""+e);
            // Restores the interrupt flag that InterruptedException cleared, so callers further up
            // the stack can still see it.
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            BJPLog.m(""+e);
        } catch (TimeoutException e) {
            BJPLog.m("" + e);
        }
        BJPLog.m("" + response);
        return response;
    }

    public static JSONArray getArrayRequest(RequestQueue requestQueue, String url) {
        JSONArray response = null;
        RequestFuture<JSONArray> requestFuture = RequestFuture.newFuture();
        JsonArrayRequest jsArrayRequest = new JsonArrayRequest(Request.Method.GET, url, (String) null, requestFuture, requestFuture);
        requestQueue.add(jsArrayRequest);
        try {
            response = requestFuture.get(30000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            BJPLog.m("" + e);
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            BJPLog.m("" + e);
        } catch (TimeoutException e) {
            BJPLog.m("" + e);
        }
        BJPLog.m("" + response);
        return response;
    }

    // Posts the data as JSON and waits for the JSON response
    public static JSONObject postRequest(RequestQueue requestQueue, String url, PostData postData) {
        Gson gson = new GsonBuilder().create();
        JSONObject response = null;
        RequestFuture<JSONObject> requestFuture = RequestFuture.newFuture();
        BJPLog.m(gson.toJson(postData));
        // Gson writes the fields of the runtime class, so a WriteToUsDto sends its own fields and
        // the inherited UserDto fields even though the parameter type is PostData.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, gson.toJson(postData), requestFuture, requestFuture);
        requestQueue.add(jsObjRequest);
        try {
            response = requestFuture.get(30000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            BJPLog.m("" + e);
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            BJPLog.m("" + e);
        } catch (TimeoutException e) {
            BJPLog.m("" + e);
        }
        return response;
    }
}
