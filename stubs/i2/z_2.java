// Stand-in for navigation's androidx.navigation.NavDirections under its renamed name: a = getArguments, b = getActionId.
package i2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public interface z_2 extends NavDirections {

    Bundle a();

    int b();

    @Override
    default Bundle getArguments() {
        return a();
    }

    @Override
    default int getActionId() {
        return b();
    }
}
