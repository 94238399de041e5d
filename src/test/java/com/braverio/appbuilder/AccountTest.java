/*
 * Drives sign-in and registration end to end under Robolectric, using the stub inherited from
 * StubTest. Helpers fill LoginActivity's fields and click its buttons, type into the code dialog
 * the code the stub recorded as texted to a phone, and read which activity was started next. Each
 * test then checks what TfUser holds, which toast appeared and where the app went. The cases cover
 * launch routing, registration, wrong codes, error replies, and log-in on a known device and on a
 * new one.
 */
package com.braverio.appbuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.braverio.appbuilder.helpers.TfUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends StubTest {

    /**
     * getNextStartedActivity removes the intent from Robolectric's queue, so each call returns the
     * next started activity's class name, or null once none is left.
     */
    private String nextActivity(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private LoginActivity login() {
        // setup runs create, start, postCreate, resume and visible, so the bound fields can be
        // used as soon as this returns.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void register(LoginActivity login, String first, String last, String email, String phone) {
        login.firstName.setText(first);
        login.lastName.setText(last);
        login.email.setText(email);
        login.phoneNumberRegister.setText(phone);
        // The click runs LoginActivity's own validation and request, so callers then wait for its
        // effects instead of asserting at once.
        login.findViewById(R.id.register_button).performClick();
    }

    private void logIn(LoginActivity login, String phone) {
        login.phoneNumberLogin.setText(phone);
        login.findViewById(R.id.login_button).performClick();
    }

    /** Waits for the code dialog and types into it the code texted to the phone, with a suffix. */
    private void enterCode(String phone, String suffix) {
        // Both conditions are checked so that an earlier dialog without an EditText, such as the
        // new-device prompt, is not taken for the code dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && editTextIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A suffix of "" sends the texted code unchanged; the wrong-code test passes "9", which
        // makes the entered code one digit too long.
        editTextIn(dialog.getWindow().getDecorView()).setText(stub.codeTextedTo(phone) + suffix);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Searches depth first and returns the first EditText in child order, or null. The instanceof
     * test sits in the loop condition, so a view that is not a ViewGroup ends the loop at once.
     */
    private static EditText editTextIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * With no user id stored, MainActivity starts LoginActivity. Building the login screen from
     * that same intent shows its views bind when launched this way.
     */
    @Test
    public void launchWithNobodySignedInOpensBoundLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.firstName);
        assertNotNull(login.phoneNumberLogin);
    }

    /**
     * A stored user id sends the launch to TribesActivity. Setting the isPrivateLabel meta-data
     * flag in the package info sends the next launch straight to BusinessAppActivity, with the
     * app's id as the appId extra.
     */
    @Test
    public void launchRoutesSignedInUserToTribesOrToThePrivateLabelApp() throws Exception {
        TfUser.getInstance().setUserId("user-ava");
        assertEquals(TribesActivity.class.getName(), nextActivity(Robolectric.buildActivity(MainActivity.class).setup().get()));

        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putBoolean("isPrivateLabel", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BusinessAppActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("brewhouse-app", next.getStringExtra("appId"));
    }

    @Test
    public void registerThenTheTextedCodeSignsInWithTheProfile() {
        LoginActivity login = login();
        register(login, "Noor", "Haddad", "noor@mail.example", "5035550111");
        enterCode("5035550111", "");
        // The first name is used as the sign that the profile was stored, before the test reads
        // the other fields.
        waitFor(() -> "Noor".equals(TfUser.getInstance().getFirstName()));
        TfUser user = TfUser.getInstance();
        assertNotNull(user.getUserId());
        assertNotNull(user.getToken());
        assertEquals("Haddad", user.getLastName());
        assertEquals("noor@mail.example", user.getEmail());
        assertEquals("5035550111", user.getPhoneNumber());
        assertEquals(TribesActivity.class.getName(), nextActivity(login));
    }

    @Test
    public void registerRefusesAnEmptyFieldAndAPhoneAlreadyOnThisDevice() {
        LoginActivity login = login();
        // The empty last name is refused before any request is made, which the missing texted code
        // for that phone confirms.
        register(login, "Noor", "", "noor@mail.example", "5035550111");
        settle();
        assertEquals("Please fill in all values before registering", ShadowToast.getTextOfLatestToast());
        assertNull(stub.codeTextedTo("5035550111"));

        // With this device set up, registering a phone whose user is already on the device is
        // refused, and no code is texted.
        setDevice("device-ava");
        login = login();
        register(login, "Ava", "Lind", "ava@mail.example", "5035550100");
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Looks like you are already registered"));
        assertNull(stub.codeTextedTo("5035550100"));
    }

    @Test
    public void aWrongCodeIsRefusedAndNobodyIsStored() {
        LoginActivity login = login();
        register(login, "Noor", "Haddad", "noor@mail.example", "5035550111");
        enterCode("5035550111", "9");
        waitFor(() -> "The verification code you entered is incorrect. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(TfUser.getInstance().getUserId());
        assertNull(nextActivity(login));
    }

    @Test
    public void anErrorReplyToVerifyLogInOrRegisterIsReported() {
        LoginActivity login = login();
        register(login, "Noor", "Haddad", "noor@mail.example", "5035550111");
        // The switch happens after registering, so the first code is still texted and only the
        // three later calls (verify, log in, register) meet error replies. Each adds one toast,
        // and counting the toasts tells the three apart.
        answerErrors();
        enterCode("5035550111", "");
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        logIn(login, "5035550100");
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        register(login, "Noor", "Haddad", "noor@mail.example", "5035550111");
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("Sorry, there was an issue contacting the server. Please try again later.", ShadowToast.getTextOfLatestToast());
        assertNull(TfUser.getInstance().getUserId());
        assertNull(nextActivity(login));
    }

    @Test
    public void logInOnAVerifiedDeviceSignsIn() {
        // On a device already known for this phone, log-in needs no code. The birthday is used as
        // the sign that the whole profile has been stored.
        setDevice("device-ava");
        LoginActivity login = login();
        logIn(login, "5035550100");
        waitFor(() -> TfUser.getInstance().getBirthday() != null);
        assertEquals("user-ava", TfUser.getInstance().getUserId());
        assertEquals("Ava", TfUser.getInstance().getFirstName());
        assertEquals(TribesActivity.class.getName(), nextActivity(login));
    }

    @Test
    public void logInWithAnUnknownPhoneIsRefused() {
        LoginActivity login = login();
        // An unknown phone gets the not-found toast, and no user id is stored.
        logIn(login, "5035550999");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("We didn't find a user with that phone number."));
        assertNull(TfUser.getInstance().getUserId());
    }

    @Test
    public void logInOnANewDeviceAddsItAfterTheTextedCode() {
        LoginActivity login = login();
        logIn(login, "5035550100");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("We didn't recognize this device."));
        // Accepting the new-device prompt leads to a texted code. Entering that code signs the
        // user in and adds the device.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        enterCode("5035550100", "");
        waitFor(() -> "user-ava".equals(TfUser.getInstance().getUserId()));

        // The device now signs in directly.
        TfUser.getInstance().setUserId(null);
        // No code is entered this time, so reaching the same user id shows the device was
        // remembered.
        logIn(login(), "5035550100");
        waitFor(() -> "user-ava".equals(TfUser.getInstance().getUserId()));
    }
}
