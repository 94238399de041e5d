/*
 * Tests the tribe list, the business-code form, the start-up hand-off and the nearby search, with
 * Robolectric activities calling the local service that StubTest provides. Lists fill through
 * asynchronous callbacks, so each test waits for the adapter count it expects before reading rows.
 * Where something must not change, the test settles the looper instead. Activities that start
 * others are checked through the shadow activity's started-intent queue, and the intent from the
 * nearby button is reused to build NearbyTribesActivity.
 */
package com.braverio.appbuilder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braverio.appbuilder.helpers.TfUser;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TribesTest extends StubTest {

    private TribesActivity tribes() {
        // The user id must be set before setup, because creating the activity starts its fetch of
        // that user's tribes.
        TfUser.getInstance().setUserId("user-ava");
        return Robolectric.buildActivity(TribesActivity.class).setup().get();
    }

    private static Intent nearbyIntent(TribesActivity activity) {
        // The next started intent is read without settling, so this expects the button to start
        // the activity synchronously in its click handler.
        activity.findViewById(R.id.nearbyTribesButton).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The names that the list's rows show. */
    private static String[] names(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        String[] names = new String[adapter.getCount()];
        for (int i = 0; i < names.length; i++) {
            // Each row is built with a null convertView, so every row is inflated fresh and none
            // reuses another's view.
            names[i] = ((TextView) adapter.getView(i, null, listView).findViewById(R.id.text)).getText().toString();
        }
        return names;
    }

    @Test
    public void theUsersTribesAreListed() {
        TribesActivity activity = tribes();
        // The tribes arrive in a callback on the main looper, so the count is zero until waitFor
        // has run it.
        waitFor(() -> activity.tribesListView.getAdapter().getCount() > 0);
        assertArrayEquals(new String[]{"Brew House", "Spoke & Chain"}, names(activity.tribesListView));
    }

    @Test
    public void aUserThatTheServiceDoesNotKnowKeepsAnEmptyList() {
        // The service knows no such user and answers 404, so the list must stay empty. settle
        // gives the callback time to run, since waitFor would have nothing to wait for.
        TfUser.getInstance().setUserId("user-gone");
        TribesActivity activity = Robolectric.buildActivity(TribesActivity.class).setup().get();
        settle();
        assertEquals(0, activity.tribesListView.getAdapter().getCount());
    }

    @Test
    public void withoutTheMasterTribeSettingTribeOneIsUsed() {
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        // Removing the meta-data key from the package's application info leaves the app without
        // its configured master tribe.
        info.metaData.remove("whiteLabelMasterTribeId");
        assertEquals("1", nearbyIntent(tribes()).getStringExtra("masterTribeId"));

        // With no meta-data bundle at all, MainActivity must still start and hand off to
        // TribesActivity, and the master tribe id still falls back to "1".
        info.metaData = null;
        assertEquals(TribesActivity.class.getName(), shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get())
                .getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", nearbyIntent(tribes()).getStringExtra("masterTribeId"));
    }

    @Test
    public void aBusinessCodeAddsItsTribeAndAnUnknownCodeAddsNothing() {
        TribesActivity activity = tribes();
        waitFor(() -> activity.tribesListView.getAdapter().getCount() == 2);
        // A known code adds its tribe after the two existing ones, and the entry field is cleared
        // once the request succeeds.
        activity.businessCode.setText("BOOK");
        activity.findViewById(R.id.addCodeButton).performClick();
        waitFor(() -> activity.tribesListView.getAdapter().getCount() == 3);
        assertEquals("Coastline Books", names(activity.tribesListView)[2]);
        assertEquals("", activity.businessCode.getText().toString());

        activity.businessCode.setText("NOPE");
        activity.findViewById(R.id.addCodeButton).performClick();
        // An unknown code also clears the field. The extra settle gives any late list update time
        // to show before the count is checked.
        waitFor(() -> activity.businessCode.getText().length() == 0);
        settle();
        assertEquals(3, activity.tribesListView.getAdapter().getCount());
    }

    @Test
    public void tappingATribeOpensItsApp() {
        TribesActivity activity = tribes();
        waitFor(() -> activity.tribesListView.getAdapter().getCount() == 2);
        // Position 1 is the second listed tribe, so the intent carries that tribe's app id.
        activity.tribesListView.performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BusinessAppActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("spoke-app", next.getStringExtra("appId"));
    }

    @Test
    public void nearbyAsksForLocationThenListsTheTribesWithinReach() {
        // Built from the intent TribesActivity started, so it carries the masterTribeId extra.
        NearbyTribesActivity nearby = Robolectric.buildActivity(NearbyTribesActivity.class, nearbyIntent(tribes())).setup().get();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(nearby).getLastRequestedPermission().requestedPermissions);

        // The permission is granted in the shadow application, then the result callback is invoked
        // by hand with a matching grant.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        nearby.onRequestPermissionsResult(0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // A simulated GPS fix. The service keeps the tribes whose haversine distance from this
        // point is within the requested radius.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45.52);
        here.setLongitude(-122.67);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        waitFor(() -> nearby.nearbyTribesListView.getAdapter().getCount() > 0);
        assertArrayEquals(new String[]{"Brew House", "Spoke & Chain"}, names(nearby.nearbyTribesListView));

        // Row 0 is the first nearby tribe, so its app id is passed on.
        nearby.nearbyTribesListView.performItemClick(null, 0, 0);
        assertEquals("brewhouse-app", shadowOf(nearby).getNextStartedActivity().getStringExtra("appId"));
    }
}
