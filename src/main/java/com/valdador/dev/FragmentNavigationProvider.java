package com.valdador.dev;

import com.valdador.dev.fragments_ops.mFragmentNavigator;

public interface FragmentNavigationProvider { //this is to provide the fragmentNavigator from within every fragment from its caller activity.
    /**
     * MainActivity implements this by returning the navigator it creates in onCreate.
     */
    mFragmentNavigator getFragmentNavigator();
}
