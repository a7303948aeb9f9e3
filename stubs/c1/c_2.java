// Stand-in for navigation-ui's bottom-bar item listener (NavigationUI.setupWithNavController) under the app build's name.
package c1;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;

public final class c_2 implements NavigationBarView.OnItemSelectedListener {
    private final NavController navController;

    public c_2(NavController navController, int kind) {
        this.navController = navController;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return NavigationUI.onNavDestinationSelected(item, navController);
    }
}
