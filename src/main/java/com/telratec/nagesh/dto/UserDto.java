/*
 * Registration payload posted through RequestUtils.submitContentDetails. Gson turns each public
 * field into a JSON key of the same name, so renaming a field changes the request body the server
 * receives.
 */
package com.telratec.nagesh.dto;

import com.telratec.nagesh.endpoints.UrlEndpoints;

public class UserDto implements PostData {
    public String userName;
    public String emailId;
    public String contactNumber;
    public String deviceUUID;
    public boolean notificationEnabled;
    public Integer leaderId;

    public UserDto(String userName, String emailId, String contactNumber, String deviceUUID, boolean notificationEnabled) {
        this.userName = userName;
        this.emailId = emailId;
        this.contactNumber = contactNumber;
        this.deviceUUID = deviceUUID;
        this.notificationEnabled = notificationEnabled;
        // Always taken from UrlEndpoints.LEADER_ID, never from the caller.
        this.leaderId = UrlEndpoints.LEADER_ID;
    }
}
