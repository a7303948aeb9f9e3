// Stand-in for Play Billing's receiver registration for API 33 and up under the app build's name (not AppCompat): the store's broadcasts come from another app, so the receiver is exported.
package androidx.appcompat.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class d0_2 {
    private d0_2() {
    }

    public static void g(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
