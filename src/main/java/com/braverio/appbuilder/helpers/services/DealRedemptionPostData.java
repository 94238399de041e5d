/*
 * Request body that TFLib.redeemDeal sends as JSON to the dealRedemption PUT, keyed by field
 * names.
 */
package com.braverio.appbuilder.helpers.services;

public class DealRedemptionPostData {
    String userId;
    String appId;
    String dealId;

    public DealRedemptionPostData(String userId, String appId, String dealId) {
        this.userId = userId;
        this.appId = appId;
        this.dealId = dealId;
    }
}
