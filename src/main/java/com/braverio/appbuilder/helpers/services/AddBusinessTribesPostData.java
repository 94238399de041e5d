/*
 * Request body for TFLib.addBusinessTribes; Gson sends its three fields, under their own names, as
 * the JSON body of the businessTribes PUT.
 */
package com.braverio.appbuilder.helpers.services;

import java.util.List;

public class AddBusinessTribesPostData {
    String userId;
    String masterTribeId;
    List<String> businessCodes;

    AddBusinessTribesPostData(String userId, String masterTribeId, List<String> codes) {
        this.userId = userId;
        this.masterTribeId = masterTribeId;
        this.businessCodes = codes;
    }
}
