/*
 * Shows business tribe apps found near the device and opens BusinessAppActivity for the app the
 * user taps. onCreate binds the list and attaches an adapter over nearbyTribeApps. If fine
 * location is already granted it calls locate at once; otherwise it asks for the permission, and a
 * grant in onRequestPermissionsResult calls locate. locate passes a Location to loadNearbyTribes,
 * which sends the request through TFLib and fills the adapter from a reply that has a body. The
 * click handler finds the tapped app by indexing nearbyTribeApps, the list that was handed to the
 * adapter.
 */
package com.braverio.appbuilder;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braverio.appbuilder.adapters.BusinessTribeAppsAdapter;
import com.braverio.appbuilder.helpers.TfUser;
import com.braverio.appbuilder.helpers.services.BusinessTribeApp;
import com.braverio.appbuilder.helpers.services.BusinessTribesResponse;
import com.braverio.appbuilder.helpers.services.TFLib;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the master tribe's business tribes near the device's location and opens a tribe's app when
 * tapped. TribesActivity hands on its master tribe id.
 */
public class NearbyTribesActivity extends AppCompatActivity {
    /**
     * Search radius, in the kilometres that the service's businessLocator measures.
     */
    private static final double RADIUS = 25;

    /**
     * ButterKnife.bind in onCreate fills this field, so it is null before that call.
     */
    @Bind(R.id.nearbyTribesListView) ListView nearbyTribesListView;
    /**
     * onCreate hands this list to the adapter, and the click handler looks rows up in it by
     * position.
     */
    private List<BusinessTribeApp> nearbyTribeApps = new ArrayList<>();
    /**
     * Kept in a field so the network callback in loadNearbyTribes can replace the rows.
     */
    private BusinessTribeAppsAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_tribes);
        // This must follow setContentView, because binding looks the list view up in the layout
        // inflated there.
        ButterKnife.bind(this);
        // This runs before any location lookup, because loadNearbyTribes reads the user id from
        // TfUser.getInstance().
        TfUser.setContext(getApplicationContext());

        // The adapter is attached before any data arrives, so the list starts empty and the reply
        // fills it later.
        listAdapter = new BusinessTribeAppsAdapter(this, nearbyTribeApps);
        nearbyTribesListView.setAdapter(listAdapter);
        nearbyTribesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NearbyTribesActivity.this, BusinessAppActivity.class);
                // The row position indexes nearbyTribeApps directly, and BusinessAppActivity gets
                // the app id under the extra key appId.
                intent.putExtra("appId", nearbyTribeApps.get(position).getAppId());
                startActivity(intent);
            }
        });

        // When the permission is already held, the list loads with no prompt. Otherwise request
        // code 0 asks for it and onRequestPermissionsResult carries on.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locate();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first result is the only one checked, since only one permission was requested. A
        // denial or an empty results array means locate is never called.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locate();
        }
    }

    /**
     * Uses the last known fix, or waits for the next one when there is none.
     */
    private void locate() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is asked. A null here means it has no cached fix.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
            loadNearbyTribes(location);
            // Returning here stops a second, single-update request that would load the list twice.
            return;
        }
        // With a null looper, the callback runs on the calling thread's looper, which here is the
        // main thread.
        locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                loadNearbyTribes(location);
            }
        }, null);
    }

    private void loadNearbyTribes(Location location) {
        // The masterTribeId extra is read from the intent that started this activity.
        String masterTribeId = getIntent().getStringExtra("masterTribeId");
        // The arguments are the master tribe id, the user id, RADIUS and the fix's coordinates,
        // for example 25 km around latitude 40.7, longitude -74.0.
        Call<BusinessTribesResponse> call = TFLib.getInstance().getNearbyTribes(masterTribeId, TfUser.getInstance().getUserId(),
                RADIUS, location.getLatitude(), location.getLongitude());
        // enqueue runs the request off the main thread. Retrofit on Android delivers these
        // callbacks on the main thread, so they can touch the adapter directly.
        call.enqueue(new Callback<BusinessTribesResponse>() {
            @Override
            public void onResponse(Call<BusinessTribesResponse> call, Response<BusinessTribesResponse> response) {
                // Retrofit gives a null body for a non-success status, and in that case the
                // current rows stay as they are.
                if (response.body() == null) {
                    return;
                }
                // Clearing before addAll replaces the rows rather than appending, so a second load
                // does not duplicate them.
                listAdapter.clear();
                listAdapter.addAll(response.body().getBusinessTribeApps());
                listAdapter.notifyDataSetChanged();
            }

            // A failed request leaves the list as it was.
            @Override
            public void onFailure(Call<BusinessTribesResponse> call, Throwable t) {
            }
        });
    }
}
