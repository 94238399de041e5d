package com.braverio.appbuilder.helpers.services;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TFLib {
    private static TFService tfJsonService;
    private static TFLib instance = null;

    protected TFLib() {}

    public static TFLib getInstance() {
        if(instance == null) {
            instance = new TFLib();

            if (tfJsonService == null) {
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
        Call<CacheSyncResponse> call = tfJsonService.cacheSync(userId, appId);
        return call;
    }

    public Call<RequestPhoneVerificationResponse> loginUser(String phoneNumber, String deviceToken) {
        Call<RequestPhoneVerificationResponse> call = tfJsonService.loginUser(phoneNumber, deviceToken);
        return call;
    }

    public Call<RequestPhoneVerificationResponse> registerUser(String phoneNumber, String firstName, String lastName, String email, String platform, String deviceToken) {
        Call<RequestPhoneVerificationResponse> call = tfJsonService.registerUser(new RegisterUserPostData(phoneNumber, firstName, lastName, email, platform, deviceToken));
        return call;
    }

    public Call<RequestPhoneVerificationResponse> verifyPhoneNumber(String phoneNumber, String verificationCode) {
        Call<RequestPhoneVerificationResponse> call = tfJsonService.verifyPhoneNumber(new PhoneNumberVerificationPostData(phoneNumber, verificationCode));
        return call;
    }
    
    public Call<UserDetailsResponse> getUserDetails(String userId) {
        Call<UserDetailsResponse> call = tfJsonService.getUserDetails(userId);
        return call;
    }

    public Call<BusinessTribesResponse> getBusinessTribes(String userId, String masterTribeId) {
        Call<BusinessTribesResponse> call = tfJsonService.getBusinessTribes(userId, masterTribeId);
        return call;
    }

    public Call<BusinessTribesResponse> addBusinessTribes(String userId, String masterTribeId, List<String> codes) {
        Call<BusinessTribesResponse> call = tfJsonService.addBusinessTribes(new AddBusinessTribesPostData(userId, masterTribeId, codes));
        return call;
    }

    public Call<UserPointsResponse> getUserPoints(String userId, String appId) {
        Call<UserPointsResponse> call = tfJsonService.getUserPoints(userId, appId);
        return call;
    }

    public Call<DealRedemptionResponse> redeemDeal(String userId, String appId, String dealId) {
        Call<DealRedemptionResponse> call = tfJsonService.redeemDeal(new DealRedemptionPostData(userId, appId, dealId));
        return call;
    }

    public Call<BusinessTribesResponse> getNearbyTribes(String masterTribeId, String userId, double radius, double lat, double lng) {
        Call<BusinessTribesResponse> call = tfJsonService.getNearbyTribes(masterTribeId, userId, radius, lat, lng);
        return call;
    }
}
