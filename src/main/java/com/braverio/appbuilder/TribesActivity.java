/*
 * Shows the user's business tribe apps, lets them add a tribe by code, and opens either a chosen
 * tribe's app or the nearby-tribes screen. onCreate binds views, reads the stored user id through
 * TfUser and attaches the adapter. onResume, and each successful add, calls loadTribes, which
 * fetches the list from TFLib and refills the adapter. Every request and the nearby screen carry
 * the master tribe id, which getMasterTribeId reads from this package's manifest meta-data.
 */
package com.braverio.appbuilder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braverio.appbuilder.adapters.BusinessTribeAppsAdapter;
import com.braverio.appbuilder.helpers.TfUser;
import com.braverio.appbuilder.helpers.services.BusinessTribeApp;
import com.braverio.appbuilder.helpers.services.BusinessTribesResponse;
import com.braverio.appbuilder.helpers.services.TFLib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TribesActivity extends AppCompatActivity {

    /**
     * Both views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @Bind(R.id.tribesListView) ListView tribesListView;
    @Bind(R.id.businessCodeEditText) EditText businessCode;
    /**
     * Starts empty and is the list handed to the adapter. loadTribes later points this field at
     * the response list and copies the same items, in the same order, into the adapter's list, so
     * a row position still matches an index here.
     */
    private List<BusinessTribeApp> businessTribeApps = new ArrayList<>();
    private BusinessTribeAppsAdapter listAdapter;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tribes);

        ButterKnife.bind(this);

        TfUser.setContext(getApplicationContext());
        // TfUser.getInstance needs the context set on the line above. userId is null if none was
        // ever stored, and it is sent as-is.
        userId = TfUser.getInstance().getUserId();

        listAdapter = new BusinessTribeAppsAdapter(this, businessTribeApps);
        tribesListView.setAdapter(listAdapter);
        tribesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BusinessTribeApp tribe = businessTribeApps.get(position);
                Intent intent = new Intent(TribesActivity.this, BusinessAppActivity.class);
                // BusinessAppActivity receives the tapped tribe's id under the extra "appId".
                intent.putExtra("appId", tribe.getAppId());
                startActivity(intent);
            }
        });

        // mutate gives this EditText its own background drawable, so the orange tint does not
        // spread to other views that share the same drawable.
        businessCode.getBackground().mutate().setColorFilter(getResources().getColor(R.color.tribefindOrange), PorterDuff.Mode.SRC_ATOP);
    }

    void loadTribes(){
        // The list refreshes each time the screen returns to the foreground, and after each add.
        Call<BusinessTribesResponse> call = TFLib.getInstance().getBusinessTribes(userId, getMasterTribeId());
        call.enqueue(new Callback<BusinessTribesResponse>() {
            @Override
            public void onResponse(Call<BusinessTribesResponse> call, Response<BusinessTribesResponse> response) {
                // An error status has no body: the list stays as it is, as on a failed call.
                if (response.body() == null) {
                    return;
                }
                businessTribeApps = response.body().getBusinessTribeApps();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing first makes the reload replace the rows rather than append to
                        // them; notifyDataSetChanged then redraws the list.
                        listAdapter.clear();
                        listAdapter.addAll(businessTribeApps);
                        listAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFailure(Call<BusinessTribesResponse> call, Throwable t) {
            }
        });
    }

    @OnClick(R.id.addCodeButton)
    void addBusinessCode(){
        String code = businessCode.getText().toString();
        // The typed text is sent as a one-element list of codes.
        Call<BusinessTribesResponse> call = TFLib.getInstance().addBusinessTribes(userId, getMasterTribeId(), Collections.singletonList(code));
        call.enqueue(new Callback<BusinessTribesResponse>() {
            @Override
            public void onResponse(Call<BusinessTribesResponse> call, Response<BusinessTribesResponse> response) {
                // This runs for any HTTP response, error statuses included, so the field is
                // cleared and the list reloaded either way.
                businessCode.setText("");
                View view = getCurrentFocus();
                // The keyboard can only be hidden through a focused view's window token; if
                // nothing has focus, this step is skipped.
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                loadTribes();
            }

            @Override
            public void onFailure(Call<BusinessTribesResponse> call, Throwable t) {
            }
        });
    }

    @OnClick(R.id.nearbyTribesButton)
    void nearbyTribesButtonClick(){
        Intent intent = new Intent(TribesActivity.this, NearbyTribesActivity.class);
        // NearbyTribesActivity gets the same master tribe id that this screen uses for its
        // requests.
        intent.putExtra("masterTribeId", getMasterTribeId());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also follows onCreate, so the first load happens here.
        loadTribes();
    }

    private String getMasterTribeId(){
        ApplicationInfo appInfo = null;
        try {
            // GET_META_DATA is needed for metaData to be filled in; without it metaData is null
            // and the id falls back to "1".
            appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
        }

        String masterTribeId;
        if (appInfo != null && appInfo.metaData != null) {
            // Bundle.getInt yields the default 1 when the key is absent, giving "1".
            masterTribeId = String.valueOf(appInfo.metaData.getInt("whiteLabelMasterTribeId", 1));
            if (masterTribeId == null) {
                masterTribeId = "1";
            }
        } else {
            // Falls back to "1" when this package's info or its meta-data can't be read.
            masterTribeId = "1";
        }

        return masterTribeId;
    }

}
