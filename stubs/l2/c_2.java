// Stand-in for navigation-ui's destination listener of NavigationUI.setupWithNavController(NavigationBarView, NavController)
// under its renamed name: checks the menu item of the new destination, and removes itself once the view is gone.
package l2;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class c_2 implements NavController.OnDestinationChangedListener {

    private final WeakReference<NavigationBarView> viewReference;
    private final NavController navController;

    public c_2(WeakReference<NavigationBarView> viewReference, NavController navController) {
        this.viewReference = viewReference;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        NavigationBarView view = viewReference.get();
        if (view == null) {
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        // Unlike navigation-ui, which returns early when the new destination is a FloatingWindow
        // such as a dialog, this stub checks menu items for every destination.
        Menu menu = view.getMenu();
        for (int index = 0; index < menu.size(); index++) {
            MenuItem item = menu.getItem(index);
            Iterator<NavDestination> hierarchy = NavDestination.Companion.getHierarchy(destination).iterator();
            while (hierarchy.hasNext()) {
                if (hierarchy.next().getId() == item.getItemId()) {
                    item.setChecked(true);
                    break;
                }
            }
        }
    }
}
