/*
 * Marker type for request bodies that Requestor.postRequest serializes to JSON with Gson.
 */
package com.telratec.nagesh.dto;

public interface PostData {
}
