package com.braverio.appbuilder;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.braverio.appbuilder.helpers.TfUser;
import com.braverio.appbuilder.helpers.fragments.WebViewFragment;
import com.braverio.appbuilder.helpers.services.TFLib;
import com.braverio.appbuilder.stub.ServiceStub;

import butterknife.internal.DebouncingOnClickListener;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the service stand-in for each test, points TFLib at it, and clears the app's static state
 * (TFLib's service, TfUser's instance, ButterKnife's click debouncing) so that each test starts signed out on device "device-test".
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubTest {
    protected ServiceStub stub;
    protected Application app;
    private HttpServer errors;

    @Before
    public void startStub() throws Exception {
        stub = new ServiceStub(Paths.get("stubs"), 0);
        useService(stub.start());
        set(TfUser.class, "instance", null);
        // A click that the last test left unsettled would otherwise swallow the next one.
        set(DebouncingOnClickListener.class, "enabled", true);
        app = RuntimeEnvironment.getApplication();
        TfUser.setContext(app);
        setDevice("device-test");
    }

    @After
    public void stopStub() {
        stub.stop();
        if (errors != null) {
            errors.stop(0);
        }
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Points TFLib at that base URL; it builds its service again on next use. */
    private static void useService(String url) throws Exception {
        System.setProperty("appbuilder.serviceUrl", url);
        set(TFLib.class, "instance", null);
        set(TFLib.class, "tfJsonService", null);
    }

    /** Points the app at a server that serves no path, so each later call answers 404. */
    protected void answerErrors() {
        try {
            errors = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            errors.start();
            useService("http://127.0.0.1:" + errors.getAddress().getPort() + "/services/");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected void setDevice(String deviceId) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
    }

    /** Runs the main looper, where Retrofit calls back, until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Runs the main looper for a while, for checks that something did not happen. */
    protected static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The page that the app shows once pending transactions have run. */
    protected static Fragment shown(BusinessAppActivity activity) {
        settle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** The URL that the shown page loaded, which must be a WebViewFragment. */
    protected static String webUrl(BusinessAppActivity activity) {
        Fragment web = shown(activity);
        assertTrue(web instanceof WebViewFragment);
        return shadowOf((WebView) web.getView()).getLastLoadedUrl();
    }

    /** Opens a tribe's app as the seeded user and waits for its first page. */
    protected BusinessAppActivity openApp(String appId) {
        TfUser.getInstance().setUserId("user-ava");
        Intent intent = new Intent(app, BusinessAppActivity.class).putExtra("appId", appId);
        BusinessAppActivity activity = Robolectric.buildActivity(BusinessAppActivity.class, intent).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_container) != null);
        return activity;
    }
}
