package com.valdador.dev.fragments_ops;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Stack;

/**
 * Keeps its own stack of fragments alongside the FragmentManager back stack. System back pops an
 * entry off both; popFragment pops only its own stack.
 */
public class FragmentStackNavigator {

    private final Stack<Fragment> fragmentStack = new Stack<>();
    private final FragmentManager fragmentManager;
    private final int containerId;
    private int backStackCount;

    public FragmentStackNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        // Each back-stack entry that system back pops takes the top of the own stack with it.
        fragmentManager.addOnBackStackChangedListener(() -> {
            for (int n = fragmentManager.getBackStackEntryCount(); n < backStackCount && !fragmentStack.isEmpty(); n++) {
                fragmentStack.pop();
            }
            backStackCount = fragmentManager.getBackStackEntryCount();
        });
    }

    /**
     * The duplicate guard compares classes only. A new instance of the same class, even with
     * different arguments, is ignored.
     */
    public void pushFragment(Fragment fragment) {
        // Check if the top of the stack has the same fragment type
        if (!fragmentStack.isEmpty() && fragmentStack.peek().getClass().equals(fragment.getClass())) {
            return; // Do nothing if the same fragment is already at the top
        }

        // Push the new fragment onto the stack
        fragmentStack.push(fragment);

        // Replace the current fragment with the new one
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Each push adds a back-stack entry, but popFragment never pops it, so system back and
        // popFragment walk separate histories.
        transaction.replace(containerId, fragment);

        // Add the transaction to the back stack so the system back button works
        transaction.addToBackStack(null);

        // Commit the transaction
        transaction.commit();

    }

    public void popFragment() {
        if (!fragmentStack.isEmpty()) {
            fragmentStack.pop();

            // If the stack is not empty, show the previous fragment
            if (!fragmentStack.isEmpty()) {
                Fragment previousFragment = fragmentStack.peek();

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // No back-stack entry is added here. When the last item is popped, nothing
                // replaces it and the container keeps showing it.
                transaction.replace(containerId, previousFragment);
                transaction.commit();
            }
        }
    }

    public Fragment getCurrentFragment() {
        // Returns null when empty.
        return fragmentStack.isEmpty() ? null : fragmentStack.peek();
    }

    public boolean isStackEmpty() {
        return fragmentStack.isEmpty();
    }




}
