// Stand-in for androidx.viewbinding's ViewBinding (no registry serves that library): the one
// member the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
