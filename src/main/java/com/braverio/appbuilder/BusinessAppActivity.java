/*
 * Hosts a built business app. onCreate reads the app id from the launching intent and asks the
 * service to sync the cached app and user. On a reply it sorts the app's pages, shows the first
 * one and fills the navigation drawer list. Pages are shown by swapping a fragment into the main
 * container, either from a drawer tap or through navigateToPage. A static reference to the latest
 * created instance lets other code reach the loaded app, its theme colors, and its deals and
 * events.
 */
package com.braverio.appbuilder;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braverio.appbuilder.adapters.NavigationListViewAdapter;
import com.braverio.appbuilder.helpers.Common;
import com.braverio.appbuilder.helpers.TfUser;
import com.braverio.appbuilder.helpers.services.App;
import com.braverio.appbuilder.helpers.services.CacheSyncResponse;
import com.braverio.appbuilder.helpers.services.Deal;
import com.braverio.appbuilder.helpers.services.Event;
import com.braverio.appbuilder.helpers.services.Page;
import com.braverio.appbuilder.helpers.services.TFLib;
import com.braverio.appbuilder.helpers.services.User;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessAppActivity extends AppCompatActivity {

    /**
     * Set only by the sync reply or the setters, so app and user are null before that.
     */
    private App app;
    private User user;
    /**
     * Assigned in each onCreate, so getInstance returns the most recently created activity.
     */
    private static BusinessAppActivity instance;

    @Bind(R.id.drawer_layout) DrawerLayout drawer_layout;
    @Bind(R.id.toolbar) Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_app);
        // Must follow setContentView, since binding looks the views up in the inflated layout;
        // drawer_layout and toolbar are used right after.
        ButterKnife.bind(this);
        // The user store needs its context before getInstance is called on the next line.
        TfUser.setContext(this.getApplicationContext());
        BusinessAppActivity.instance = this;

        final String userId = TfUser.getInstance().getUserId();
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry an appId extra; MainActivity and LoginActivity put it
        // when they open this activity.
        final String appId = bundle.getString("appId");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The toggle ties the toolbar's drawer button to the drawer; syncState sets the icon to
        // match whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                BusinessAppActivity.this, drawer_layout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer_layout.setDrawerListener(toggle);
        toggle.syncState();

        final NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);

        final ListView navigationListView = (ListView) findViewById(R.id.navigation_list_view);

        // The reply arrives asynchronously, and Retrofit delivers the callback on the main thread
        // on Android, so views can be updated directly inside it.
        Call<CacheSyncResponse> call = TFLib.getInstance().cacheSync(userId, appId);
        call.enqueue(new Callback<CacheSyncResponse>() {
            @Override
            public void onResponse(Call<CacheSyncResponse> call, Response<CacheSyncResponse> response) {
                CacheSyncResponse cr = response.body();
                // An error status has no body, and is reported as a failed call.
                if (cr == null) {
                    onFailure(call, null);
                    return;
                }
                app = cr.getApp();
                user = cr.getUser();


                // Sort the pages
                final List<Page> pages = app.getPages();
                // Sorts in place by each page's order value, ascending: orders 3, 1, 2 become 1,
                // 2, 3, and the page with order 1 is shown first.
                Collections.sort(pages, new Comparator<Page>() {
                    @Override
                    public int compare(Page p1, Page p2) {
                        return p1.getOrder().compareTo(p2.getOrder());
                    }
                });

                setPageContent(pages.get(0));
                navigationListView.setAdapter(new NavigationListViewAdapter(BusinessAppActivity.this, app.getPages()));

                navigationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped row's position is used as an index into the sorted pages
                        // list.
                        setPageContent(pages.get(position));
                        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                        drawer.closeDrawer(GravityCompat.START);
                    }
                });

                // Set the background color
                DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
                // Calls this class's own getColor overload, which takes a color kind and reads the
                // app's background color, not the Context method that takes a resource id.
                drawerLayout.setBackgroundColor(getColor(Common.COLOR_KINDS.BACKGROUND));
            }

            @Override
            public void onFailure(Call<CacheSyncResponse> call, Throwable t) {
                // Reached for network errors and, through the null-body check above, for error
                // statuses; the drawer list and content area stay empty.
                Toast.makeText(BusinessAppActivity.this, "Sorry, this app could not be loaded. Please try again later.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * An open drawer takes the first Back press; only when it is closed does Back go to the
     * default handling.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.business_app, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Settings is marked as handled with no further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The page fragment replaces the current one without a back stack entry, so Back does not
     * return to the previous page. The first page may arrive after the activity's state is saved,
     * so the commit allows state loss; onCreate syncs again when the activity is recreated.
     */
    private void setPageContent(Page page) {
        // The fragment comes from the app's mapping of page kind to fragment, and the title comes
        // from the page itself.
        Fragment fragment = app.getPageFragmentByKind(page.getKind());

        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().replace(R.id.main_container, fragment).commitAllowingStateLoss();

        setToolbarTitle(page.getTitle());
    }

    public void navigateToPage (Common.PAGE_KINDS pageKind) {
        // Looks up the app's page of the given kind and shows it the same way a drawer tap does.
        setPageContent(app.getPageByKind(pageKind));
    }


    public static BusinessAppActivity getInstance() {
        // Returns the activity set by the latest onCreate, or null before any has run.
        return BusinessAppActivity.instance;
    }

    public App getApp() {
        return app;
    }

    public void setApp(App app) {
        this.app = app;
    }

    /**
     * Named apart from ContextWrapper's own getUser(), which returns a UserHandle.
     */
    public User getAppUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Maps a kind to one of the app's four color strings, drops any '#', widens short hex and
     * parses it: "#abc" becomes "aabbcc" and then the color 0xFFAABBCC. A kind without a case
     * stays black. The app must already be loaded.
     */
    public int getColor(Common.COLOR_KINDS kind) {
        int color = Color.BLACK;

        switch (kind) {
            case BACKGROUND:
                color = Color.parseColor("#" + this.normalizeHex(this.app.getBackgroundColor().replace("#", "")));
                break;
            case TEXT:
                color = Color.parseColor("#" + this.normalizeHex(this.app.getForegroundColor().replace("#", "")));
                break;
            case ACCENT_BACKGROUND:
                color = Color.parseColor("#" + this.normalizeHex(this.app.getAccentBackgroundColor().replace("#", "")));
                break;
            case ACCENT_TEXT:
                color = Color.parseColor("#" + this.normalizeHex(this.app.getAccentForegroundColor().replace("#", "")));
                break;
        }

        return color;
    }

    private String normalizeHex(String hex) {
        // Six-character hex passes through unchanged; any other length is rebuilt by doubling each
        // of its first three characters, so "f80" becomes "ff8800".
        if (hex.length() != 6) {
            hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2);
        }
        return hex;
    }

    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    /**
     * With useBackStack, Back restores the replaced fragment. A plain commit throws if it is
     * called after the activity's state is saved, unlike the commit in setPageContent.
     */
    public void replaceMainContentWithFragment(Fragment fragment, boolean useBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
            .replace(R.id.main_container, fragment);

        if (useBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public Deal getDealById(String dealId) {
        // Linear scan of the app's deals; returns the first whose id equals dealId, or null when
        // none matches.
        for (Deal deal : app.getDeals()) {
            if (deal.getId().equals(dealId)) {
                return deal;
            }
        }
        return null;
    }

    public Event getEventById(String eventId) {
        // The same search over the app's events.
        for (Event event : app.getEvents()) {
            if (event.getId().equals(eventId)) {
                return event;
            }
        }
        return null;
    }

}
