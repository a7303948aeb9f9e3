// Stand-in for navigation's androidx.navigation.NavController under its renamed name: a thin holder of the real
// controller with p = popBackStack, n = navigate(directions), l = navigate(id, args, options).
package i2;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;

public final class m_2 {

    private final NavController controller;

    public m_2(NavController controller) {
        this.controller = controller;
    }

    public boolean p() {
        return controller.popBackStack();
    }

    public void n(NavDirections directions) {
        controller.navigate(directions);
    }

    public void l(int resId, Bundle args, NavOptions navOptions) {
        controller.navigate(resId, args, navOptions);
    }
}
