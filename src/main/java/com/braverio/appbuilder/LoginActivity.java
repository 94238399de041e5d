/*
 * Signs a user in by phone number. Registering sends names, email, phone and the device id, then
 * asks for the texted verification code. Logging in sends the phone and device id, and the reply
 * either lets the user in, reports an unknown number, or offers to add this device, which reuses
 * registration. A successful verification or login goes through loginUser, which stores the id,
 * token and phone in the shared TfUser, starts loading the profile and opens the next screen. The
 * phone number for the latest attempt is kept in a field so the later verification call uses it.
 */
package com.braverio.appbuilder;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braverio.appbuilder.helpers.Common;
import com.braverio.appbuilder.helpers.TfUser;
import com.braverio.appbuilder.helpers.services.RequestPhoneVerificationResponse;
import com.braverio.appbuilder.helpers.services.TFLib;
import com.braverio.appbuilder.helpers.services.UserDetailsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    @Bind(R.id.first_name) EditText firstName;
    @Bind(R.id.last_name) EditText lastName;
    @Bind(R.id.email) EditText email;
    @Bind(R.id.phone_number_register) EditText phoneNumberRegister;
    @Bind(R.id.phone_number_login) EditText phoneNumberLogin;
    /**
     * Read once in onCreate and sent with every login and registration request.
     */
    private String deviceId;
    /**
     * Phone number of the most recent login or registration attempt. The verification dialog and
     * loginUser read it after a request replies, so a new attempt in between replaces it.
     */
    private String globalPhoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        deviceId = Common.getDeviceId(getContentResolver());

        // TfUser needs its context before loginUser calls getInstance.
        TfUser.setContext(this.getApplicationContext());
        ButterKnife.bind(this);

        // mutate gives each field its own background drawable, so tinting one does not tint other
        // views that share the drawable's state; SRC_ATOP tints only the drawn pixels.
        firstName.getBackground().mutate().setColorFilter(getResources().getColor(R.color.tribefindOrange), PorterDuff.Mode.SRC_ATOP);
        lastName.getBackground().mutate().setColorFilter(getResources().getColor(R.color.tribefindOrange), PorterDuff.Mode.SRC_ATOP);
        email.getBackground().mutate().setColorFilter(getResources().getColor(R.color.tribefindOrange), PorterDuff.Mode.SRC_ATOP);
        phoneNumberRegister.getBackground().mutate().setColorFilter(getResources().getColor(R.color.tribefindOrange), PorterDuff.Mode.SRC_ATOP);
        phoneNumberLogin.getBackground().mutate().setColorFilter(getResources().getColor(R.color.tribefindOrange), PorterDuff.Mode.SRC_ATOP);
    }

    @OnClick(R.id.register_button)
    void registerButtonClick() {
        String firstNameVal = firstName.getText().toString();
        String lastNameVal = lastName.getText().toString();
        String emailVal = email.getText().toString();
        String phoneNumberVal = phoneNumberRegister.getText().toString();

        // Every field is required, but only an empty string is rejected, so a value made of spaces
        // passes.
        if (firstNameVal.equals("") || lastNameVal.equals("") || emailVal.equals("") || phoneNumberVal.equals("")) {
            Toast.makeText(this, "Please fill in all values before registering", Toast.LENGTH_LONG).show();
        } else {
            // Stored before the request so the verification dialog later sends the same number.
            globalPhoneNumber = phoneNumberVal;
            submitRegistrationForm(globalPhoneNumber, firstNameVal, lastNameVal, emailVal);
        }
    }

    @OnClick(R.id.login_button)
    void loginButtonClick() {
        globalPhoneNumber = phoneNumberLogin.getText().toString();

        Call<RequestPhoneVerificationResponse> call = TFLib.getInstance().loginUser(globalPhoneNumber, deviceId);
        call.enqueue(new Callback<RequestPhoneVerificationResponse>() {
            @Override
            public void onResponse(Call<RequestPhoneVerificationResponse> call, final Response<RequestPhoneVerificationResponse> response) {
                final RequestPhoneVerificationResponse body = response.body();
                // A null body means an error status or an unreadable reply, and the user sees the
                // generic server error.
                if (body == null) {
                    showServerError();
                    return;
                }

                // No status message counts as success and logs the user in straight away.
                if (body.getStatusMessage() == null) {
                    loginUser(body.getUserId(), body.getToken(), body.getIsNewUser());
                    return;
                }

                // Two known statuses get their own handling; any other message is treated as
                // success, the same as no message.
                switch (body.getStatusMessage()) {
                    case "user-not-found":
                        Toast.makeText(LoginActivity.this, "We didn't find a user with that phone number.  Please check the phone number or create a new account with the form above.", Toast.LENGTH_LONG).show();
                        break;
                    case "device-not-found":
                        // On Yes, registration is resent with empty names and email. That leads to
                        // the verification-code dialog unless the server answers
                        // user-already-registered.
                        AlertDialog.Builder unrecognizedDeviceDialog = new AlertDialog.Builder(LoginActivity.this)
                                .setMessage("We didn't recognize this device.  Would you like to add this device to your account?")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        submitRegistrationForm(globalPhoneNumber, "", "", "");
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        unrecognizedDeviceDialog.show();
                        break;
                    default:
                        loginUser(body.getUserId(), body.getToken(), body.getIsNewUser());
                        break;
                }
            }

            @Override
            public void onFailure(Call<RequestPhoneVerificationResponse> call, Throwable t) {
                showServerError();
            }
        });
    }

    /**
     * Sends the registration with the platform set to android and this device's id. Any reply with
     * a body other than user-already-registered, including other statuses, opens the code dialog.
     */
    void submitRegistrationForm(String phoneNumber, String firstName, String lastName, String email) {
        Call<RequestPhoneVerificationResponse> call = TFLib.getInstance().registerUser(
                phoneNumber,
                firstName,
                lastName,
                email,
                "android",
                deviceId
        );

        call.enqueue(new Callback<RequestPhoneVerificationResponse>() {
            @Override
            public void onResponse(Call<RequestPhoneVerificationResponse> call, final Response<RequestPhoneVerificationResponse> response) {
                if (response.body() == null) {
                    showServerError();
                    return;
                }
                String statusMessage = response.body().getStatusMessage();
                if (statusMessage != null && statusMessage.equals("user-already-registered")) {
                    Toast.makeText(LoginActivity.this, "Looks like you are already registered. Please login with the form below.", Toast.LENGTH_LONG).show();
                } else {
                    showInputCodeDialog();
                }
            }

            @Override
            public void onFailure(Call<RequestPhoneVerificationResponse> call, Throwable t) {
                showServerError();
            }
        });
    }

    void loginUser(String userId, String token, boolean isNewUser) {
        // Saves the session in TfUser first, then requests the profile and leaves this screen
        // without waiting for the profile to arrive.
        TfUser user = TfUser.getInstance();
        user.setUserId(userId);
        user.setToken(token);
        user.setPhoneNumber(globalPhoneNumber);

        Call<UserDetailsResponse> call = TFLib.getInstance().getUserDetails(userId);
        // The profile reply fills in TfUser's names, email, phone and birthday whenever it
        // arrives, possibly after the next activity has started. An empty body or a failure leaves
        // the earlier values in place.
        call.enqueue(new Callback<UserDetailsResponse>() {
            @Override
            public void onResponse(Call<UserDetailsResponse> call, final Response<UserDetailsResponse> response) {
                UserDetailsResponse body = response.body();
                if (body == null) {
                    return;
                }

                TfUser user = TfUser.getInstance();
                user.setFirstName(body.getFirstName());
                user.setLastName(body.getLastName());
                user.setEmail(body.getEmail());
                // Overwrites the phone number set above with the server's copy.
                user.setPhoneNumber(body.getPhone());
                user.setBirthday(body.getBirthday());
            }

            @Override
            public void onFailure(Call<UserDetailsResponse> call, Throwable t) {
            }
        });

        // Check if this is a private label app
        ApplicationInfo ai = null;
        // Reads this app's manifest metadata. If the lookup fails, ai stays null and the user goes
        // to the tribes screen.
        try {
            ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (ai != null && ai.metaData != null) {
            // A missing isPrivateLabel key reads as false. A private label app opens straight into
            // its business app, and the appId metadata is passed as the extra that
            // BusinessAppActivity reads.
            boolean isPrivateLabel = ai.metaData.getBoolean("isPrivateLabel", false);
            String privateLabelAppId = ai.metaData.getString("privateLabelAppId");
            if (isPrivateLabel) {
                Intent intent = new Intent(this, BusinessAppActivity.class);
                intent.putExtra("appId", privateLabelAppId);
                startActivity(intent);
                // Returns so that only one activity is started.
                return;
            }
        }

        Intent intent = new Intent(this, TribesActivity.class);
        startActivity(intent);
    }

    void showInputCodeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Input the verification code that was just texted");

        // A numeric input field is the dialog's only content, and its text is read only when
        // Verify is pressed.
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setView(input);

        builder.setPositiveButton("Verify", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pairs the stored phone number with the typed code.
                Call<RequestPhoneVerificationResponse> call = TFLib.getInstance().verifyPhoneNumber(
                        globalPhoneNumber,
                        input.getText().toString()
                );
                call.enqueue(new Callback<RequestPhoneVerificationResponse>() {
                    @Override
                    public void onResponse(Call<RequestPhoneVerificationResponse> call, final Response<RequestPhoneVerificationResponse> response) {
                        RequestPhoneVerificationResponse body = response.body();
                        if (body == null) {
                            showServerError();
                            return;
                        }
                        String statusMessage = body.getStatusMessage();

                        // A wrong code shows a message and ends there. The dialog has already
                        // closed after the button press, so entering another code needs a new
                        // login or registration.
                        if (statusMessage != null && statusMessage.equals("incorrect-verification-code")) {
                            Toast.makeText(LoginActivity.this, "The verification code you entered is incorrect. Please try again.", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            // Any other status, or none, is taken as verified.
                            loginUser(body.getUserId(), body.getToken(), body.getIsNewUser());
                        }
                    }

                    @Override
                    public void onFailure(Call<RequestPhoneVerificationResponse> call, Throwable t) {
                        showServerError();
                    }
                });
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /** An error status, which has no body, or a failed call: the request did not go through. */
    private void showServerError() {
        Toast.makeText(this, "Sorry, there was an issue contacting the server. Please try again later.", Toast.LENGTH_LONG).show();
    }
}
