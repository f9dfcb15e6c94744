// Stand-in for androidx.databinding's DataBindingUtil (no registry serves that library): the one
// member databinding/FragmentLoadingBinding calls. No binding component is set in this build.
package androidx.databinding;

import androidx.annotation.Nullable;

public class DataBindingUtil {
    private DataBindingUtil() {
    }

    @Nullable
    public static Object getDefaultComponent() {
        return null;
    }
}
