// Stand-in for the Kotlin stdlib, navigation-fragment and lifecycle-ktx functions merged under this renamed name:
// y = findNavController, t = compareValues, D = viewModelScope.
package a4;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.comparisons.ComparisonsKt;
import kotlinx.coroutines.CoroutineScope;

public final class d_2 {

    private d_2() {
    }

    public static i2.m_2 y(Fragment fragment) {
        return new i2.m_2(NavHostFragment.findNavController(fragment));
    }

    public static <T extends Comparable<?>> int t(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }

    public static CoroutineScope D(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
