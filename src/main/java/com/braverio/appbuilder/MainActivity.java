/*
 * Picks the first screen at launch. A user with no stored id goes to login. A logged-in user goes
 * to the business app named in the manifest metadata for a private label build, or otherwise to
 * the tribes screen.
 */
package com.braverio.appbuilder;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.braverio.appbuilder.helpers.TfUser;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set before TfUser.getInstance is used to check the stored user id.
        TfUser.setContext(this.getApplicationContext());

        // Check if this is a private label app
        ApplicationInfo ai = null;
        try {
            ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
        }

        boolean loggedIn = TfUser.getInstance().getUserId() != null;

        boolean isPrivateLabelApp = false;
        String privateAppId = "";
        if (ai != null && ai.metaData != null) {
            // getBoolean without a default gives false when the key is missing. privateAppId keeps
            // its empty default only when there is no metadata bundle at all.
            isPrivateLabelApp = ai.metaData.getBoolean("isPrivateLabel");
            privateAppId = ai.metaData.getString("privateLabelAppId");
        }

        Intent intent;
        if (loggedIn) {
            if (isPrivateLabelApp) {
                intent = new Intent(this, BusinessAppActivity.class);
                intent.putExtra("appId", privateAppId);
            } else {
                intent = new Intent(this, TribesActivity.class);
            }
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
    }
}
