/*
 * Concrete binding that maps a one-slot view array, stores itself on the root view and tracks a
 * single dirty flag. It has no variables or observed fields, so executing bindings does nothing
 * but clear the flag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import de.welravel.R;

public final class ImageOnlyBindingImpl extends ImageOnlyBinding  {

  /**
   * Starts with every bit set, so a new instance reports pending bindings until executeBindings
   * first runs.
   */
  public long mDirtyFlags = -1L;

  public ImageOnlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }
  private ImageOnlyBindingImpl(Object bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView)bindings[0]);
    this.imageView.setTag(null);
    // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the root
    // view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1;
    }
    this.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
