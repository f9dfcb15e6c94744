package com.valdador.dev.fragments_ops;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Lets code select bottom navigation items without running the app's selection logic.
 */
public class NavigationItemController {
    private final BottomNavigationView navView;
    /**
     * This works only because setSelectedItemId calls the listener synchronously on the same
     * thread before returning. The flag is not guarded against other threads.
     */
    private boolean suppressSelection = false;  // Declare a flag for suppressing selection

    public NavigationItemController(BottomNavigationView navView) {
        this.navView = navView;
    }

    // Sets the selected item in the BottomNavigationView
    public void selectItem(int itemId) {
        // Set the flag to suppress the selection listener logic when calling setSelectedItemId
        suppressSelection = true;

        // Set the selected item
        navView.setSelectedItemId(itemId);

        // Reset the flag to allow normal listener behavior
        suppressSelection = false;
    }

    // Unselects all menu items by unchecking each one
    public void unselectAll() {
        // The menu is re-read on each pass; unchecking does not change its size.
        for (int i = 0; i < navView.getMenu().size(); i++) {
            navView.getMenu().getItem(i).setChecked(false);
        }
    }

    // Set the onItemSelectedListener with a suppress flag to avoid unwanted listener calls
    public void setOnItemSelected(NavigationBarView.OnItemSelectedListener listener) {
        // This replaces any earlier listener. The suppression only applies to listeners installed
        // through this method.
        navView.setOnItemSelectedListener(item -> {
            // Ignore listener logic when suppressSelection is true
            if (suppressSelection) {
                // Returning true still shows the item as selected.
                return true; // Skip the listener logic but still mark the item as selected
            }
            return listener.onNavigationItemSelected(item); // Otherwise, call the provided listener
        });
    }
}
