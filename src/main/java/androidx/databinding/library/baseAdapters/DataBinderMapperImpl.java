/*
 * Answers every data binding lookup with nothing: no binding for any view or layout id, layout id
 * 0 for any tag and no dependent mappers. Only binding id 0 gets a name.
 */
package androidx.databinding.library.baseAdapters;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the mapper the data binding compiler generates for the library's base adapters: they have no layouts of their own. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 maps to "_all"; every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new empty list on each call.
    return new ArrayList<>(0);
  }
}
