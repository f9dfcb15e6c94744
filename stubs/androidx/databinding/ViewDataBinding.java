// Stand-in for androidx.databinding's ViewDataBinding (no registry serves that library): the
// members databinding/FragmentLoadingBinding calls. This build registers no data-binding layouts,
// so a layout is inflated and bound to nothing, as the library does for a layout its mapper does
// not know.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // The binding component and field count are ignored; the library's constructor keeps the
        // component and sizes its field observers by the count.
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @Nullable
    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        inflater.inflate(layoutId, parent, attachToParent);
        return null;
    }

    @Nullable
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return null;
    }
}
