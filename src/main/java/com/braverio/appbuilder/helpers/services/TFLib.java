/*
 * Gives the app one shared entry point to the remote services. On its first call, getInstance
 * creates the single TFLib and a Retrofit client whose Gson converter turns TFService's request
 * bodies and responses into JSON. Every other method forwards to the shared TFService proxy,
 * wrapping multi-field arguments into this package's post-data objects. Each returns an unexecuted
 * Call, which the caller must execute or enqueue.
 */
package com.braverio.appbuilder.helpers.services;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TFLib {
    /**
     * Static and built only once; the instance methods rely on getInstance having run, because
     * only getInstance assigns this field.
     */
    private static TFService tfJsonService;
    private static TFLib instance = null;

    /**
     * Protected, so callers outside the package who are not subclasses must go through
     * getInstance.
     */
    protected TFLib() {}

    public static TFLib getInstance() {
        if(instance == null) {
            instance = new TFLib();

            if (tfJsonService == null) {
                // The base URL comes from the system property appbuilder.serviceUrl, falling back
                // to the built-in address. Retrofit's baseUrl throws IllegalArgumentException when
                // the URL path does not end in a slash.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(System.getProperty("appbuilder.serviceUrl", "https://customer.appbuilder.example/services/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                tfJsonService = retrofit.create(TFService.class);
            }
        }

        return instance;
    }

    public Call<CacheSyncResponse> cacheSync(String userId, String appId) {
        return tfJsonService.cacheSync(userId, appId);
    }

    public Call<RequestPhoneVerificationResponse> loginUser(String phoneNumber, String deviceId) {
        return tfJsonService.loginUser(phoneNumber, deviceId);
    }

    public Call<RequestPhoneVerificationResponse> registerUser(String phoneNumber, String firstName, String lastName, String email, String platform, String deviceId) {
        // The six arguments are passed to the constructor in the same order, so swapping two names
        // here would send them under the wrong JSON keys.
        return tfJsonService.registerUser(new RegisterUserPostData(phoneNumber, firstName, lastName, email, platform, deviceId));
    }

    public Call<RequestPhoneVerificationResponse> verifyPhoneNumber(String phoneNumber, String verificationCode) {
        return tfJsonService.verifyPhoneNumber(new PhoneNumberVerificationPostData(phoneNumber, verificationCode));
    }
    
    public Call<UserDetailsResponse> getUserDetails(String userId) {
        return tfJsonService.getUserDetails(userId);
    }

    public Call<BusinessTribesResponse> getBusinessTribes(String userId, String masterTribeId) {
        return tfJsonService.getBusinessTribes(userId, masterTribeId);
    }

    public Call<BusinessTribesResponse> addBusinessTribes(String userId, String masterTribeId, List<String> codes) {
        return tfJsonService.addBusinessTribes(new AddBusinessTribesPostData(userId, masterTribeId, codes));
    }

    public Call<UserPointsResponse> getUserPoints(String userId, String appId) {
        return tfJsonService.getUserPoints(userId, appId);
    }

    public Call<DealRedemptionResponse> redeemDeal(String userId, String appId, String dealId) {
        return tfJsonService.redeemDeal(new DealRedemptionPostData(userId, appId, dealId));
    }

    /**
     * The lng argument goes out under the query key lon, as TFService declares it.
     */
    public Call<BusinessTribesResponse> getNearbyTribes(String masterTribeId, String userId, double radius, double lat, double lng) {
        return tfJsonService.getNearbyTribes(masterTribeId, userId, radius, lat, lng);
    }
}
