// Stand-in for Play Billing's purchases-updated broadcast receiver under the app build's name; the stand-in store tells clients directly and sends no broadcast.
package billingcore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.l_2;

public final class PurchasesReceiver extends BroadcastReceiver {
    public boolean registered;
    public l_2 broadcastManager;

    /**
     * The empty body drops any broadcast, while Play Billing's receiver hands the purchases in one
     * to the listener.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
