/*
 * Declares the Retrofit endpoints that TFLib's shared proxy calls. Retrofit turns each annotated
 * method into an HTTP request, puts @Query arguments in the URL and serializes @Body objects with
 * the Gson converter that TFLib installs.
 */
package com.braverio.appbuilder.helpers.services;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface TFService {
    /**
     * These paths begin with a slash, so Retrofit resolves them from the host root and drops any
     * path in the base URL.
     */
    @GET("/services/cacheSync/")
    Call<CacheSyncResponse> cacheSync(@Query("userId") String userId, @Query("appId") String appId);

    /**
     * The userAuthentication path serves three operations told apart only by HTTP method: GET logs
     * in, PUT registers and POST verifies the code.
     */
    @GET("/services/userAuthentication/")
    Call<RequestPhoneVerificationResponse> loginUser(@Query("phoneNumber") String phoneNumber, @Query("deviceId") String deviceId);

    @PUT("/services/userAuthentication/")
    Call<RequestPhoneVerificationResponse> registerUser(@Body RegisterUserPostData data);

    @POST("/services/userAuthentication/")
    Call<RequestPhoneVerificationResponse> verifyPhoneNumber(@Body PhoneNumberVerificationPostData data);

    @GET("/services/userDetails/")
    Call<UserDetailsResponse> getUserDetails(@Query("userId") String userId);

    @GET("/services/businessTribes/")
    Call<BusinessTribesResponse> getBusinessTribes(@Query("userId") String userId, @Query("masterTribeId") String masterTribeId);

    @PUT("/services/businessTribes/")
    Call<BusinessTribesResponse> addBusinessTribes(@Body AddBusinessTribesPostData data);

    @GET("/services/userPoints/")
    Call<UserPointsResponse> getUserPoints(@Query("userId") String userId, @Query("appId") String appId);

    @PUT("/services/dealRedemption/")
    Call<DealRedemptionResponse> redeemDeal(@Body DealRedemptionPostData data);

    /**
     * Retrofit writes the double values in their Java string form, and the lng parameter is sent
     * under the key lon.
     */
    @GET("/services/businessLocator/")
    Call<BusinessTribesResponse> getNearbyTribes(@Query("masterTribeId") String masterTribeId, @Query("userId") String userId,
                                                 @Query("radius") double radius, @Query("lat") double lat, @Query("lon") double lng);
}
