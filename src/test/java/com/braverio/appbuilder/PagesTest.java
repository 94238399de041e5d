/*
 * Checks the pages that BusinessAppActivity shows for a business app, under Robolectric, against
 * the local service that StubTest starts fresh for each test. Each test opens an app by id with
 * openApp, moves to a page kind with open, reads TextViews with text, and presses buttons with
 * click. Both open and click run the main looper first (open through shown, click through settle),
 * so fragment transactions and posted work finish before anything is read. Buttons that start
 * another app are checked through the shadow activity's queue of started intents. In-app links
 * instead replace the shown fragment with a WebViewFragment, whose URL webUrl reads.
 */
package com.braverio.appbuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braverio.appbuilder.helpers.Common;
import com.braverio.appbuilder.helpers.TfUser;
import com.braverio.appbuilder.helpers.services.TFLib;
import com.braverio.appbuilder.pages.EventsListFragment;
import com.braverio.appbuilder.pages.ReferralFragment;

import org.junit.Test;

public class PagesTest extends StubTest {

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if the page has no view with that id.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * navigateToPage only schedules the fragment change, so shown must settle the looper before
     * the new page's view exists to return.
     */
    private static View open(BusinessAppActivity activity, Common.PAGE_KINDS kind) {
        activity.navigateToPage(kind);
        return shown(activity).getView();
    }

    /**
     * Settling after the click lets any posted navigation or callback run. getNextStartedActivity
     * takes the oldest intent not yet read and gives null when there is none, which is how the
     * tests check that nothing started.
     */
    private static Intent click(BusinessAppActivity activity, View page, int id) {
        page.findViewById(id).performClick();
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Call buttons are expected to open the dialer with the business's number, not to place the
     * call.
     */
    private static void assertDial(Intent intent) {
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:503-555-0142", intent.getDataString());
    }

    /**
     * Email buttons start a chooser, so the real send intent is its EXTRA_INTENT. Only the first
     * recipient is checked.
     */
    private static void assertEmail(Intent chooser) {
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("hello@brewhouse.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void eventsListOpensAnEventsDetails() {
        BusinessAppActivity activity = openApp("brewhouse-app");
        ((ListView) activity.findViewById(R.id.navigation_list_view)).performItemClick(null, 2, 2);
        // The drawer row at position 2 is expected to be the events page for this app, so after
        // the click the shown fragment holds the events ListView.
        ListView events = shown(activity).getView().findViewById(R.id.eventsListView);
        // getView(1, null, ...) builds the second row straight from the adapter, so its text can
        // be read without laying out or scrolling the list.
        assertEquals("Open mic", text(events.getAdapter().getView(1, null, events), R.id.text));
        // Tapping that row opens its details. The toolbar title becomes the event's name, and each
        // multi-line field is expected with CRLF between its lines.
        events.performItemClick(null, 1, 1);
        View details = shown(activity).getView();
        assertEquals("Open mic", activity.toolbar.getTitle());
        assertEquals("Fri 19:00 to 22:00", text(details, R.id.eventDetailWhen));
        assertEquals("12 Alder St\r\nPortland, OR", text(details, R.id.eventDetailWhere));
        assertEquals("Sam\r\n503-555-0144", text(details, R.id.eventDetailContact));

        // Back pops the details fragment off the stack, so the list fragment becomes the shown
        // page again.
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof EventsListFragment);
    }

    @Test
    public void aboutShowsTheBusinessWithSpecialMessagesOnlyWhenItHasSome() {
        View about = open(openApp("brewhouse-app"), Common.PAGE_KINDS.ABOUT);
        assertEquals("Brew House", text(about, R.id.aboutName));
        // The address line joins street, city, state and postal code with commas, then the phone
        // number after a space.
        assertEquals("12 Alder St, Portland, OR, 97205 503-555-0142", text(about, R.id.aboutAddress));
        assertEquals("Mon-Sat 7am-6pm", text(about, R.id.aboutHours));
        // The description and the special message are joined by a blank line (two CRLFs).
        assertEquals("Small-batch coffee roasted on site.\r\n\r\nClosed on public holidays.", text(about, R.id.aboutDescription));

        // The second app has no special message, so its description is shown alone, with no
        // trailing separator.
        about = open(openApp("spoke-app"), Common.PAGE_KINDS.ABOUT);
        assertEquals("Repairs while you wait.", text(about, R.id.aboutDescription));
    }

    @Test
    public void socialShowsAButtonPerUrlAndRefersAFriend() {
        BusinessAppActivity activity = openApp("brewhouse-app");
        View social = open(activity, Common.PAGE_KINDS.SOCIAL);
        // Each social button is shown only when the app has a URL for it. Missing ones are GONE,
        // so they take no space.
        assertEquals(View.VISIBLE, social.findViewById(R.id.page_social_yelp).getVisibility());
        assertEquals(View.GONE, social.findViewById(R.id.page_social_urbanspoon).getVisibility());
        assertEquals(View.GONE, social.findViewById(R.id.page_social_googleplus).getVisibility());
        // The Facebook button opens the URL inside the app, and webUrl asserts that the shown page
        // is a WebViewFragment.
        click(activity, social, R.id.page_social_facebook);
        assertEquals("https://social.example/brewhouse", webUrl(activity));

        // The page is opened again because the previous click replaced it with the web view, and
        // the old view's buttons are no longer on screen.
        click(activity, open(activity, Common.PAGE_KINDS.SOCIAL), R.id.page_social_referfriend);
        assertTrue(shown(activity) instanceof ReferralFragment);
    }

    @Test
    public void contactAndSocialCallsWritesFindsAndLinks() {
        BusinessAppActivity activity = openApp("brewhouse-app");
        View page = open(activity, Common.PAGE_KINDS.CONTACTANDSOCIAL);
        assertEquals(View.GONE, page.findViewById(R.id.page_contactandsocial_facebook).getVisibility());
        assertDial(click(activity, page, R.id.page_contactandsocial_call_button));
        assertEmail(click(activity, page, R.id.page_contactandsocial_email_button));
        // With no activity able to handle a geo intent, the find button starts nothing.
        assertNull(click(activity, page, R.id.page_contactandsocial_find_button));

        // Registers a maps activity with a VIEW, DEFAULT and geo filter in the shadow package
        // manager, so the geo intent resolves and the find button starts it.
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "Maps");
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(maps, geo);
        // The address is URL-encoded into the geo query, with spaces as %20 and commas as %2C.
        assertEquals("geo:0,0?q=12%20Alder%20St%2C%20Portland%2C%20OR%2C%2097205",
                click(activity, page, R.id.page_contactandsocial_find_button).getDataString());

        // The same page view still works here because the call, email and find clicks started
        // other activities without replacing the fragment.
        click(activity, page, R.id.page_contactandsocial_googleplus);
        assertEquals("https://plus.example/brewhouse", webUrl(activity));
        // Reopened each time, because each link before this one swapped the page for a web view.
        click(activity, open(activity, Common.PAGE_KINDS.CONTACTANDSOCIAL), R.id.page_contactandsocial_website_button);
        assertEquals("https://brewhouse.example/", webUrl(activity));
        click(activity, open(activity, Common.PAGE_KINDS.CONTACTANDSOCIAL), R.id.page_contactandsocial_referfriend);
        assertTrue(shown(activity) instanceof ReferralFragment);
    }

    @Test
    public void contactShowsThePhoneAndEmailAndUsesThem() {
        BusinessAppActivity activity = openApp("brewhouse-app");
        View contact = open(activity, Common.PAGE_KINDS.CONTACT);
        assertEquals("503-555-0142", text(contact, R.id.contactPhoneNumber));
        assertEquals("hello@brewhouse.example", text(contact, R.id.contactEmail));
        assertDial(click(activity, contact, R.id.contactCallButton));
        assertEmail(click(activity, contact, R.id.contactEmailButton));
    }

    @Test
    public void referralSharesTheProgramsMessagesByTextAndEmail() {
        BusinessAppActivity activity = openApp("brewhouse-app");
        View referral = open(activity, Common.PAGE_KINDS.REFERRAL);
        assertEquals("Share the Brew", text(referral, R.id.referralTitle));
        assertEquals("Both of you get a free drip coffee.", text(referral, R.id.referralDescription));
        Intent sms = click(activity, referral, R.id.referralTextButton);
        // The SMS intent names no recipient ("smsto:" with nothing after it), so the user picks
        // one. The program's text message rides in sms_body.
        assertEquals("smsto:", sms.getDataString());
        assertEquals("Try Brew House with code BREW!", sms.getStringExtra("sms_body"));
        // The email share is wrapped in a chooser, and the message is the inner intent's
        // EXTRA_TEXT.
        Intent email = click(activity, referral, R.id.referralEmailButton).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("I think you'd like Brew House: use business code BREW in the app.", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void referralStatusShowsTheSyncedCount() {
        View status = open(openApp("brewhouse-app"), Common.PAGE_KINDS.REFERRAL_STATUS);
        // The count is the referralCount that the service's cache sync returns for the seeded
        // user.
        assertEquals("Friends you have referred: 3", text(status, R.id.referralStatusCount));
    }

    @Test
    public void rewardsShowTheProgramAndThePointsForRedeemedDeals() throws Exception {
        BusinessAppActivity activity = openApp("brewhouse-app");
        // execute() runs the redemption synchronously, so the service records it before the page
        // asks for points.
        TFLib.getInstance().redeemDeal("user-ava", "brewhouse-app", "latte").execute();
        View rewards = open(activity, Common.PAGE_KINDS.REWARDS);
        assertEquals("Coffee card", text(rewards, R.id.rewardsProgramTitle));
        assertEquals("Every tenth coffee is on us.", text(rewards, R.id.rewardsProgramDescription));
        // Points arrive through an asynchronous call, hence waitFor. The service gives one point
        // per redeemed deal, so one redemption shows 1.
        waitFor(() -> text(rewards, R.id.rewardsPoints).equals("Your points: 1"));
    }

    @Test
    public void settingsShowTheStoredProfile() {
        BusinessAppActivity activity = openApp("brewhouse-app");
        // StubTest clears the TfUser singleton before each test, so this profile is the only one
        // set when the settings page reads it.
        TfUser user = TfUser.getInstance();
        user.setFirstName("Ava");
        user.setLastName("Lind");
        user.setEmail("ava@mail.example");
        user.setPhoneNumber("5035550100");
        user.setBirthday("1990-04-12");
        View settings = open(activity, Common.PAGE_KINDS.SETTINGS);
        assertEquals("Ava", text(settings, R.id.settingsFirstName));
        assertEquals("Lind", text(settings, R.id.settingsLastName));
        assertEquals("ava@mail.example", text(settings, R.id.settingsEmail));
        assertEquals("5035550100", text(settings, R.id.settingsPhoneNumber));
        // The birthday is stored as year-month-day digits and shown with the month's name, then
        // the day, then the year.
        assertEquals("April 12, 1990", text(settings, R.id.settingsBirthday));
    }
}
