/*
 * Petition payload for RequestUtils.submitPetitonDetails. Gson also writes the inherited UserDto
 * fields, including the leaderId that the super constructor sets.
 */
package com.telratec.nagesh.dto;

public class WriteToUsDto extends UserDto {

    public String concernedAddress;
    public String petition;

    public WriteToUsDto(String concernedAddress, String petition, String userName, String emailId, String contactNumber, String deviceUUID, boolean notificaionEnabled) {
        super(userName, emailId, contactNumber, deviceUUID, notificaionEnabled);
        this.concernedAddress = concernedAddress;
        this.petition = petition;
    }
}
