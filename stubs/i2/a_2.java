// Stand-in for the generated no-argument action of navigation under its renamed name i2.a_2: the global action
// to the main screen (action_global_progressFragment), which VerifyEmailFragment takes after the code check.
package i2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import de.welravel.R;

public final class a_2 implements NavDirections {

    @Override
    public int getActionId() {
        return R.id.action_global_progressFragment;
    }

    @Override
    public Bundle getArguments() {
        return new Bundle();
    }
}
