/*
 * Exercises BusinessAppActivity under Robolectric with apps served by the StubTest stub. The cases
 * cover the drawer's page list and first page, background colours, the load-failure toast, a first
 * page that arrives while the activity is stopped, drawer and direct navigation, back with the
 * drawer open, web pages and the options menu. Two helpers tap a drawer row and step the drawer's
 * closing animation until it is shut.
 */
package com.braverio.appbuilder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.braverio.appbuilder.helpers.Common;
import com.braverio.appbuilder.helpers.TfUser;
import com.braverio.appbuilder.pages.AboutFragment;
import com.braverio.appbuilder.pages.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class BusinessAppTest extends StubTest {

    private static void tapDrawerRow(BusinessAppActivity activity, int position) {
        // The drawer is opened without animation first, so the row is tapped as a user would find
        // it. The tap then starts the drawer closing, and waitForClosedDrawer completes that.
        activity.drawer_layout.openDrawer(GravityCompat.START, false);
        ((ListView) activity.findViewById(R.id.navigation_list_view)).performItemClick(null, position, position);
    }

    /** Robolectric draws no frames, so the test runs the closing animation's steps itself. */
    private static void waitForClosedDrawer(BusinessAppActivity activity) {
        waitFor(() -> {
            // computeScroll advances the drawer's settling scroll by one step on each poll.
            activity.drawer_layout.computeScroll();
            return !activity.drawer_layout.isDrawerOpen(GravityCompat.START);
        });
    }

    @Test
    public void anAppShowsItsPagesInOrderAndOpensOnTheFirst() {
        BusinessAppActivity activity = openApp("brewhouse-app");
        ListView drawerList = activity.findViewById(R.id.navigation_list_view);
        // Each title is read from the view the adapter itself builds for that row, so the check
        // covers what the drawer would show.
        String[] titles = new String[drawerList.getAdapter().getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((TextView) drawerList.getAdapter().getView(i, null, drawerList)).getText().toString();
        }
        assertArrayEquals(new String[]{"Home", "Deals", "Events", "Refer a Friend", "My Referrals", "Rewards", "Contact",
                "Social", "About Us", "Find Us", "Order Online", "Menu", "Reservations", "Settings"}, titles);
        assertTrue(shown(activity) instanceof HomeFragment);
        assertEquals("Home", activity.toolbar.getTitle());
    }

    @Test
    public void theBackgroundTakesTheAppsColourInThreeOrSixDigits() {
        BusinessAppActivity brew = openApp("brewhouse-app");
        // One app's colour is written with three digits and the other's with six. Both must come
        // out as fully opaque colours with FF alpha.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) brew.drawer_layout.getBackground()).getColor());
        BusinessAppActivity spoke = openApp("spoke-app");
        assertEquals(0xFF1E2A3B, ((ColorDrawable) spoke.drawer_layout.getBackground()).getColor());
    }

    @Test
    public void anAppThatCannotBeLoadedSaysSo() {
        TfUser.getInstance().setUserId("user-ava");
        Intent intent = new Intent(app, BusinessAppActivity.class).putExtra("appId", "closed-app");
        // The first launch gets a toast for an app the stub does not serve. After stub.stop, even
        // a valid app id fails, and the second toast carries the message checked below.
        Robolectric.buildActivity(BusinessAppActivity.class, intent).setup();
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        stub.stop();
        Robolectric.buildActivity(BusinessAppActivity.class, intent.putExtra("appId", "brewhouse-app")).setup();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Sorry, this app could not be loaded. Please try again later.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFirstPageThatArrivesAfterTheAppIsStoppedShowsOnReturn() {
        TfUser.getInstance().setUserId("user-ava");
        ActivityController<BusinessAppActivity> controller = Robolectric.buildActivity(BusinessAppActivity.class,
                new Intent(app, BusinessAppActivity.class).putExtra("appId", "brewhouse-app"));
        // None of these steps runs the main looper, so the sync reply comes after the state is saved.
        controller.create().start().postCreate(null).resume().pause().saveInstanceState(new Bundle()).stop();
        // The first page is added while the activity is stopped. The start and resume that follow
        // must give it a view.
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentById(R.id.main_container) != null);
        controller.start().resume();
        assertTrue(shown(controller.get()) instanceof HomeFragment);
        assertNotNull(shown(controller.get()).getView());
    }

    @Test
    public void aDrawerTapOrNavigateToPageShowsThatPage() {
        BusinessAppActivity activity = openApp("brewhouse-app");
        // Row 8 is About Us, going by the drawer order asserted in the first test.
        tapDrawerRow(activity, 8);
        assertTrue(shown(activity) instanceof AboutFragment);
        assertEquals("About Us", activity.toolbar.getTitle());
        // The test waits until the drawer is shut, so the direct navigation that follows starts
        // with it closed.
        waitForClosedDrawer(activity);

        activity.navigateToPage(Common.PAGE_KINDS.HOME);
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        BusinessAppActivity activity = openApp("brewhouse-app");
        activity.drawer_layout.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only starts closing it, and the activity must not finish.
        activity.onBackPressed();
        waitForClosedDrawer(activity);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anOrderProductPageLoadsItsUrlInAWebView() {
        BusinessAppActivity activity = openApp("brewhouse-app");
        // Row 10 is Order Online in that order, and its page loads its URL in the web view.
        tapDrawerRow(activity, 10);
        assertEquals("https://brewhouse.example/order", webUrl(activity));
    }

    @Test
    public void theOptionsMenuHoldsSettings() {
        BusinessAppActivity activity = openApp("brewhouse-app");
        MenuItem settings = activity.toolbar.getMenu().findItem(R.id.action_settings);
        assertNotNull(settings);
        // A true return means the activity handled the settings item itself.
        assertTrue(activity.onOptionsItemSelected(settings));
    }
}
