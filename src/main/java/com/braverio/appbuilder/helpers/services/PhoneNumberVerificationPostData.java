/*
 * Request body that TFLib.verifyPhoneNumber posts as JSON, pairing a phone number with its
 * verification code.
 */
package com.braverio.appbuilder.helpers.services;

public class PhoneNumberVerificationPostData {
    String phoneNumber;
    String verificationCode;

    PhoneNumberVerificationPostData(String phoneNumber, String verificationCode) {
        this.phoneNumber = phoneNumber;
        this.verificationCode = verificationCode;
    }
}
