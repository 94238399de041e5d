/*
 * Tests the deals flow under Robolectric: home-page tiles, the deals list, the details page with
 * its optional buttons, and redemption through a confirm dialog. openDeal reaches a details page
 * through the deals page and a list row, as a user would. answerRedeemDialog clicks redeem and
 * then one dialog button. The tests check the toast, the page shown afterwards and the deal's
 * redeemable flag. The cases include error replies, leaving the page before the replies arrive,
 * and a deal already redeemed elsewhere.
 */
package com.braverio.appbuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braverio.appbuilder.helpers.Common;
import com.braverio.appbuilder.helpers.fragments.DealPreviewFragment;
import com.braverio.appbuilder.helpers.services.TFLib;
import com.braverio.appbuilder.pages.DealDetailsFragment;
import com.braverio.appbuilder.pages.DealsListFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DealsTest extends StubTest {

    /** Opens the deals page and taps the row of the deal at that position. */
    private static Fragment openDeal(BusinessAppActivity activity, int position) {
        // Navigating first means a call made from a details page also goes back to the list before
        // a row is tapped, as when moving from deal 1 to deal 2.
        activity.navigateToPage(Common.PAGE_KINDS.DEALS);
        ((ListView) shown(activity).getView().findViewById(R.id.dealsListView)).performItemClick(null, position, position);
        // shown is read again because the row tap replaces the list with the details fragment.
        return shown(activity);
    }

    private static void answerRedeemDialog(Fragment details, int button) {
        // The latest dialog is taken to be the confirm dialog that the redeem click just opened.
        details.getView().findViewById(R.id.dealDetailsRedeemButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    @Test
    public void theHomePageShowsATilePerDealThatOpensItsDetails() {
        BusinessAppActivity activity = openApp("brewhouse-app");
        // The home page holds one child fragment per deal, so there are three tiles for the three
        // deals, and tile 1 is the muffin.
        List<Fragment> tiles = shown(activity).getChildFragmentManager().getFragments();
        assertEquals(3, tiles.size());
        assertTrue(tiles.get(1) instanceof DealPreviewFragment);
        assertEquals("Free muffin", ((TextView) tiles.get(1).getView().findViewById(R.id.dealPreviewTitle)).getText());

        // Clicking the tile's root view opens that deal's details, and the toolbar takes the
        // deal's title.
        tiles.get(1).getView().performClick();
        assertTrue(shown(activity) instanceof DealDetailsFragment);
        assertEquals("Free muffin", activity.toolbar.getTitle());
    }

    @Test
    public void aListRowOpensDetailsAndBackReturnsToTheList() {
        BusinessAppActivity activity = openApp("brewhouse-app");
        Fragment details = openDeal(activity, 0);
        assertTrue(details instanceof DealDetailsFragment);
        assertEquals("Half-price latte", activity.toolbar.getTitle());
        assertEquals("Any size, before 10am.", ((TextView) details.getView().findViewById(R.id.dealDetailsDescriptionText)).getText());

        // The details page's own back button returns to the list that opened it.
        details.getView().findViewById(R.id.dealDetailsBackButton).performClick();
        assertTrue(shown(activity) instanceof DealsListFragment);
    }

    @Test
    public void moreInfoAndRedeemShowOnlyWhenTheDealHasThem() {
        BusinessAppActivity activity = openApp("brewhouse-app");
        View muffin = openDeal(activity, 1).getView();
        // The muffin deal has no more-info link but can be redeemed. The tasting deal at position
        // 2 cannot be redeemed, so its button is hidden.
        assertEquals(View.GONE, muffin.findViewById(R.id.dealDetailsMoreInfoButton).getVisibility());
        assertEquals(View.VISIBLE, muffin.findViewById(R.id.dealDetailsRedeemButton).getVisibility());
        View tasting = openDeal(activity, 2).getView();
        assertEquals(View.GONE, tasting.findViewById(R.id.dealDetailsRedeemButton).getVisibility());

        View latte = openDeal(activity, 0).getView();
        // More info opens the deal's link in the app's web view.
        latte.findViewById(R.id.dealDetailsMoreInfoButton).performClick();
        assertEquals("https://brewhouse.example/latte", webUrl(activity));
    }

    @Test
    public void aRedemptionIsSentThenTheDealIsNoLongerRedeemable() {
        BusinessAppActivity activity = openApp("brewhouse-app");
        answerRedeemDialog(openDeal(activity, 0), DialogInterface.BUTTON_POSITIVE);
        // After a confirmed redemption, the success toast appears and the list is shown again. The
        // deal the activity holds is marked not redeemable, so reopening it hides the redeem
        // button.
        waitFor(() -> "Deal Redeemed!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(activity) instanceof DealsListFragment);
        assertFalse(activity.getDealById("latte").getIsRedeemable());
        assertEquals(View.GONE, openDeal(activity, 0).getView().findViewById(R.id.dealDetailsRedeemButton).getVisibility());
    }

    @Test
    public void leavingThePageBeforeTheRepliesStillRedeems() {
        BusinessAppActivity activity = openApp("brewhouse-app");
        answerRedeemDialog(openDeal(activity, 0), DialogInterface.BUTTON_POSITIVE);
        // Queued after the dialog's click, which sends the redemption, and before any reply.
        activity.getSupportFragmentManager().popBackStack();
        // The redemption still completes and updates the deal even though its details page has
        // gone.
        waitFor(() -> "Deal Redeemed!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.getDealById("latte").getIsRedeemable());
        assertTrue(shown(activity) instanceof DealsListFragment);
    }

    @Test
    public void anErrorReplyToTheSyncOrTheRedemptionIsReported() {
        BusinessAppActivity activity = openApp("brewhouse-app");
        answerRedeemDialog(openDeal(activity, 0), DialogInterface.BUTTON_POSITIVE);
        // Runs after the dialog's click has sent the redemption, so only the sync meets errors.
        new Handler(Looper.getMainLooper()).post(this::answerErrors);
        // When the redemption succeeds but the sync after it meets an error, the toast still
        // reports success and adds that the deals will update. The second redemption is sent while
        // errors are being answered, so it gets the failure toast.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Deal Redeemed! Your deals will update"));
        answerRedeemDialog(openDeal(activity, 1), DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Sorry, there was an issue redeeming the deal."));
    }

    @Test
    public void noSendsNothingAndARefusedRedemptionSaysSo() throws Exception {
        BusinessAppActivity activity = openApp("brewhouse-app");
        Fragment muffin = openDeal(activity, 1);
        // Declining sends no redemption, which the user's points still being 0 confirms.
        answerRedeemDialog(muffin, DialogInterface.BUTTON_NEGATIVE);
        settle();
        assertEquals(0, TFLib.getInstance().getUserPoints("user-ava", "brewhouse-app").execute().body().getPoints());

        // Redeemed meanwhile from another device: this page's data is stale and the service refuses.
        TFLib.getInstance().redeemDeal("user-ava", "brewhouse-app", "muffin").execute();
        // The page still shows the muffin as redeemable, so the button is offered, but the service
        // refuses the repeat and the failure toast appears.
        answerRedeemDialog(muffin, DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Sorry, there was an issue redeeming the deal."));
    }
}
