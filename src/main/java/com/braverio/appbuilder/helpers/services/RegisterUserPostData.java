/*
 * Request body for TFLib.registerUser; Gson writes the six fields under their own names as the
 * JSON body of the userAuthentication PUT. The package-private constructor keeps creation inside
 * this package.
 */
package com.braverio.appbuilder.helpers.services;

public class RegisterUserPostData {
    String phoneNumber;
    String firstName;
    String lastName;
    String email;
    String platform;
    String deviceId;

    RegisterUserPostData(String phoneNumber, String firstName, String lastName, String email, String platform, String deviceId) {
        this.phoneNumber = phoneNumber;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.platform = platform;
        this.deviceId = deviceId;
    }
}
