/*
 * Abstract binding base that exposes a RecyclerView and a FrameLayout from one layout and watches
 * no observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListBinding extends ViewDataBinding {

  public AbstractListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
      FrameLayout containerLayout) {
    super(_bindingComponent, _root, 0);
    // Both views are final and set only here, so a subclass must supply them at construction.
    this.recyclerView = recyclerView;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout containerLayout;
}
