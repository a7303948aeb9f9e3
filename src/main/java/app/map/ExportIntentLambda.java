/*
 * Hands the Intent it receives to the fragment's resultLauncher, so callers only supply the intent
 * while the fragment owns launching and handling the result. A null intent fails the parameter
 * check before anything is launched.
 */
package app.map;

import android.content.Intent;

import de.welravel.fragment.RideDetailsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExportIntentLambda extends Lambda implements Function1 {
    public final RideDetailsFragment fragment;

    public ExportIntentLambda(RideDetailsFragment rideDetailsFragment) {
        super(1);
        this.fragment = rideDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        Intrinsics.checkNotNullParameter(intent, "it");
        this.fragment.resultLauncher.launch(intent);
        return Unit.INSTANCE;
    }
}
