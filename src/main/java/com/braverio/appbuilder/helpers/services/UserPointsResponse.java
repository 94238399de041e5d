/*
 * Holds the integer points total from a user points reply. A missing key leaves it 0.
 */
package com.braverio.appbuilder.helpers.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPointsResponse {
    @SerializedName("points")
    @Expose
    private int points;

    /**
     * 
     * @return
     *     The points
     */
    public int getPoints() {
        return points;
    }
}
