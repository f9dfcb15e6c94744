package com.valdador.dev.fragments_ops;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Stack;

/**
 * Keeps its own fragmentStack apart from the FragmentManager back stack. The switch methods clear
 * the back stack. pushFragment and popFragment only touch fragmentStack, so the two histories can
 * disagree.
 */
public class mFragmentNavigator {
    FragmentManager fragmentManager;
    Fragment currentFragment  ;
    int containerId;
    private final Stack<Fragment> fragmentStack = new Stack<>();
    Activity activity;
    Context context;
    check_InternetAccess access;
    continuousNetChecker netChecker;

    public mFragmentNavigator( FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void switchFragment(Fragment fragment) {
        // Committing after onSaveInstanceState throws IllegalStateException, so the switch is
        // dropped and only logged.
        if (fragmentManager.isStateSaved()) {
            Log.e("FragmentNavigator", "Cannot switch fragment after state is saved");
            return;
        }

        currentFragment  = fragment;
        Log.d("FragmentNavigator", "Switched to fragment: " + fragment.getClass().getSimpleName());

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Clear the back stack
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        // Remove the current fragment from the container
        Fragment oldFragment = fragmentManager.findFragmentById(containerId);
        if (oldFragment != null) {
            transaction.remove(oldFragment);
            Log.d("FragmentNavigator", "Removed current fragment: " + oldFragment.getClass().getSimpleName());
        }

        // Add the new fragment to the container
        transaction.add(containerId, fragment);

        // Commit the transaction
        transaction.commit();
    }

    /**
     * Same as switchFragment, but first gives the fragment a bundle with the key "from".
     */
    public void switchFragmentExtra(Fragment fragment,String from) {
        if (fragmentManager.isStateSaved()) {
            Log.e("FragmentNavigator", "Cannot switch fragment after state is saved");
            return;
        }
        currentFragment  = fragment;
        Bundle bundle = new Bundle();
        bundle.putString("from",from);
        // This replaces any arguments the fragment already had. It must happen before the
        // transaction adds the fragment.
        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Clear the back stack
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        // Remove the current fragment from the container
        Fragment oldFragment = fragmentManager.findFragmentById(containerId);
        if (oldFragment != null) {
            transaction.remove(oldFragment);
            Log.d("FragmentNavigator", "Removed current fragment: " + oldFragment.getClass().getSimpleName());
        }

        // Add the new fragment to the container
        transaction.add(containerId, fragment);

        // Commit the transaction
        transaction.commit();
    }

    public void switchFragmentExtraID(Fragment fragment,String from,String ID) {
        if (fragmentManager.isStateSaved()) {
            Log.e("FragmentNavigator", "Cannot switch fragment after state is saved");
            return;
        }
        currentFragment  = fragment;
        Bundle bundle = new Bundle();
        bundle.putString("from",from);
        // The key here is upper-case "ID". switchFragmentExtraForID writes lower-case "id", so the
        // receiver must read the matching key.
        bundle.putString("ID",ID);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Clear the back stack
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        // Remove the current fragment from the container
        Fragment oldFragment = fragmentManager.findFragmentById(containerId);
        if (oldFragment != null) {
            transaction.remove(oldFragment);
            Log.d("FragmentNavigator", "Removed current fragment: " + oldFragment.getClass().getSimpleName());
        }

        // Add the new fragment to the container
        transaction.add(containerId, fragment);

        transaction.commit();
    }

    public void switchFragmentExtraForID(Fragment fragment,String ID) {
        if (fragmentManager.isStateSaved()) {
            Log.e("FragmentNavigator", "Cannot switch fragment after state is saved");
            return;
        }
        currentFragment  = fragment;
        Bundle bundle = new Bundle();
        // The key here is lower-case "id", unlike the "ID" key in switchFragmentExtraID.
        bundle.putString("id",ID);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Clear the back stack
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        // Remove the current fragment from the container
        Fragment oldFragment = fragmentManager.findFragmentById(containerId);
        if (oldFragment != null) {
            transaction.remove(oldFragment);
            Log.d("FragmentNavigator", "Removed current fragment: " + oldFragment.getClass().getSimpleName());
        }

        // Add the new fragment to the container
        transaction.add(containerId, fragment);

        transaction.commit();
    }

    /**
     * Uses the caller's container, not containerId. It leaves the back stack, currentFragment and
     * fragmentStack unchanged.
     */
    public void callFragment(int container , Fragment fragment){
        FragmentTransaction tr = fragmentManager.beginTransaction();
        tr.replace(container,fragment);
        tr.commit();
    }

    public void logPreviousFragment() {
        Fragment previousFragment = getPreviousFragment();
        if (previousFragment != null) {
            Log.d("pf","pf: "+previousFragment.getClass().getSimpleName());
        }
    }



    // Push a new fragment onto the stack
    public void pushFragment(Fragment fragment) {
        if (!fragmentStack.isEmpty())  {
            // Duplicates are judged by class, not by instance. A new instance of the class already
            // on top is discarded.
            if (fragmentStack.peek().getClass().equals(fragment.getClass())) {
                // Fragment is already at the top, do not push it again
                return;
            }
        }

        // Check if the fragment is already in the stack
        for (Fragment f : fragmentStack) {
            // Moves an earlier entry of the same class to the top. Example: pushing a new B onto
            // [A, B, C] gives [A, C, newB].
            if (f.getClass().equals(fragment.getClass())) {
                // Remove the fragment from its current position in the stack
                fragmentStack.remove(f);
                // Breaking right after remove stops the fail-fast iterator before its next step,
                // which would throw ConcurrentModificationException.
                break;
            }
        }

        fragmentStack.push(fragment);
        Log.d("Push new fragment","push "+fragment.getClass().getSimpleName());
    }

    /**
     * Returns null unless the back stack holds at least two entries. Index count - 1 is the most
     * recent entry. It is found by using the entry's name as a fragment tag, so an unnamed entry
     * yields null.
     */
    public Fragment getPreviousFragment() {
        int backStackCount = fragmentManager.getBackStackEntryCount();

        Log.d("backStackCount","backStackCount "+backStackCount);
        if (backStackCount > 1) {
            // Get the last back stack entry
            FragmentManager.BackStackEntry previousEntry = fragmentManager.getBackStackEntryAt(backStackCount - 1);
            // Find its fragment by tag
            return fragmentManager.findFragmentByTag(previousEntry.getName());
        }
        return null;
    }


    /**
     * Pops the top of fragmentStack and shows the new top with replace. When only one entry was
     * left, the stack ends empty and the container is left as it is.
     */
    public void popFragment() {
        if (!fragmentStack.isEmpty()) {
            Log.d("before_pop","before_pop "+getTopFragment().getClass().getSimpleName());
            fragmentStack.pop(); // Remove the top fragment
            if (!fragmentStack.isEmpty()) {
                Log.d("after_pop","after_pop "+getTopFragment().getClass().getSimpleName());
            }

            if (!fragmentStack.isEmpty()) {
                // Get the previous fragment in the stack and display it
                Fragment previousFragment = fragmentStack.peek();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(containerId, previousFragment); // Replace with the previous fragment
                transaction.commit();
                Log.d("previousFragment","previousFragment "+previousFragment.getClass().getSimpleName());
                Log.d("Current_after_previous","Current_after_previous "+getTopFragment().getClass().getSimpleName());
            }
        }else {
            // An empty stack has no fragment to reach the activity through; it is the one given
            // to setContext.
            ((Activity) context).finish();
        }
    }

    /**
     * Same as popFragment, but replaces into the caller's container instead of containerId.
     */
    public void popFragmentInto(int container) {
        if (!fragmentStack.isEmpty()) {
            Log.d("before_pop","before_pop "+getTopFragment().getClass().getSimpleName());
            fragmentStack.pop(); // Remove the top fragment
            if (!fragmentStack.isEmpty()) {
                Log.d("after_pop","after_pop "+getTopFragment().getClass().getSimpleName());
            }

            if (!fragmentStack.isEmpty()) {
                // Get the previous fragment in the stack and display it
                Fragment previousFragment = fragmentStack.peek();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(container, previousFragment); // Replace with the previous fragment
                transaction.commit();
                Log.d("previousFragment","previousFragment "+previousFragment.getClass().getSimpleName());
                Log.d("Current_after_previous","Current_after_previous "+getTopFragment().getClass().getSimpleName());
            }
        }else {
            ((Activity) context).finish();
        }
    }

    // Get the current fragment (top of the stack)
    public Fragment getTopFragment() {
        // Null when the stack is empty.
        return fragmentStack.isEmpty() ? null : fragmentStack.peek();
    }

    // Check whether the stack is empty
    public boolean isStackEmpty() {
        return fragmentStack.isEmpty();
    }

    // Method to check if the ViewGroup is not null and call removeAllViews()
    public void checkNullAndRemoveAllViews(ViewGroup container) {
        if (container != null) {
            container.removeAllViews();
            Log.d("RemoveAllViews", "removeAllViews: ");
        }
    }

    /**
     * The last fragment passed to a switch method. It is independent of fragmentStack.
     */
    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public  void HandleFragmentBackPress(FragmentActivity activity , Fragment fragment){
        // The callback is bound to the activity's lifecycle and is removed when the activity is
        // destroyed. Each call adds another callback, and the most recently added enabled one
        // receives the press first.
        activity.getOnBackPressedDispatcher().addCallback(activity, new OnBackPressedCallback(true) { // Enable back navigation
            @Override
            public void handleOnBackPressed() {
                if (canGoBack(fragment)) {
                    // Pops the fragment's parent manager, which need not be the fragmentManager
                    // given to the constructor.
                    fragment.getParentFragmentManager().popBackStack(); // Navigate back in the back stack
                    Log.d("HandleFragmentBackPress", "popBackStack");
                } else {
                    fragment.requireActivity().finish(); // Finish the activity if no more fragments to go back to
                    Log.d("HandleFragmentBackPress", "finish");
                }

            }
        });
    }

    private boolean canGoBack(Fragment fragment) {
        return fragment.getParentFragmentManager().getBackStackEntryCount() > 0;
    }

    /**
     * Returns true when the press was consumed. Returns false only when there is nothing to pop
     * and clearing was not requested.
     */
    public boolean handleBackPressed(boolean clearAllBackStack) {
        if (clearAllBackStack) {
            // This will pop all fragments from the back stack
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            return true; // Indicate that the back press was handled
        } else {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                // The immediate pop runs synchronously, so logPreviousFragment reads the updated
                // count.
                fragmentManager.popBackStackImmediate();
                logPreviousFragment();
                return true; // Indicate that the back press was handled
            } else {
                return false; // Indicate that the back press was not handled
            }
        }
    }

}
