// Stand-in for Play Billing's ProxyBillingActivity: the stand-in store hands out no buy intent, so this screen only closes.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Play Billing's activity launches the buy intent it is handed and passes the result back,
        // but this one only closes.
        finish();
    }
}
