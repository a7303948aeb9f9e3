// Stand-in for Play Billing's connection to the store's billing service under the app build's name (the stand-in store is in-process, so no service is ever bound).
package billingcore;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.f;

public final class BillingServiceConnection implements ServiceConnection {
    private final BillingClientImpl client;
    private final BillingSetupListener listener;

    public BillingServiceConnection(BillingClientImpl client, BillingSetupListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.b = 2;
        listener.onBillingSetupFinished(f.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.b = 0;
        listener.onBillingServiceDisconnected();
    }
}
