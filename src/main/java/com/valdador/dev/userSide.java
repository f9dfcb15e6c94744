/*
 * Hosts the member screens by swapping fragments into fragment_user_container through
 * mFragmentNavigator. The bottom tabs, the profile and app-icon buttons, and the back button drive
 * the swaps, and back always returns to userHomeFragment before it leaves the app. Selecting the
 * hidden menu_none item is how back navigation clears the visible tabs. While the activity is
 * started, it runs continuousNetChecker and listens on ULG/<user id> in Firebase. A "1" in rs, rn
 * or s there signs the member out and restarts at SplashActivity.
 */
package com.valdador.dev;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valdador.dev.databinding.ActivityUsersideBinding;
import com.valdador.dev.fragments_ops.NavigationItemController;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.checkUpdate;
import com.valdador.dev.fragments_ops.check_InternetAccess;
import com.valdador.dev.fragments_ops.continuousNetChecker;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.AESHelper;
import com.valdador.dev.secure_password.RSAHelper;
import com.valdador.dev.server_ops.DB_References;
import com.valdador.dev.server_ops.gradiantOps;
import com.valdador.dev.ui.onBackPressedClickListener;
import com.valdador.dev.ui.user.balance.balanceFragment;
import com.valdador.dev.ui.user.deposit.depositFragment;
import com.valdador.dev.ui.user.home.userHomeFragment;
import com.valdador.dev.ui.user.profile.profileFragment;
import com.valdador.dev.ui.user.transfer.transferFragment;
import com.valdador.dev.ui.user.withdrawal.addWithdrawFragment;

import java.security.KeyPair;
import java.util.Map;

import javax.crypto.SecretKey;

public class userSide extends AppCompatActivity implements FragmentNavigationProvider, onBackPressedClickListener, userHomeFragment.OnUnselectAllBtnListener {
    private ActivityUsersideBinding binding;
    BottomNavigationView navView;
    mFragmentNavigator fragmentNavigator;
    NavigationItemController navController;
    continuousNetChecker netChecker;
    users user;
    checkUpdate updateAndStatus;
    private DB_References ref;


    SecureUserManager secureUserManager;

    private FirebaseDatabase database;
    private DatabaseReference myRef;
    check_InternetAccess access;
    /**
     * Holds the ULG/<user id> node set in updateEventListener; forceLogoutFun writes flag resets
     * through it.
     */
    DatabaseReference server;
    /**
     * Kept so onStop can remove the exact listener that onStart attached.
     */
    private ValueEventListener valueEventListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       binding = ActivityUsersideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.primary_icon));
        // All fragment swaps in this activity go through this navigator and its one container, and
        // fragments reach it through getFragmentNavigator.
        fragmentNavigator = new mFragmentNavigator(getSupportFragmentManager(), R.id.fragment_user_container);
        fragmentNavigator.setContext(userSide.this);
        navView = findViewById(R.id.nav_user_view);
        navController = new NavigationItemController(navView);
        secureUserManager = SecureUserManager.getInstance(userSide.this);
        user = secureUserManager.getUser();
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();
        ref = new DB_References();
        netChecker = new continuousNetChecker(this);
        // gradiantOps.checkUserStopDateTarget runs only when the stored user's spt is "0".
        if (user.getSpt().equals("0")) {
            new gradiantOps(this).checkUserStopDateTarget();
        }
        updateAndStatus = new checkUpdate(userSide.this);
        // The update check runs only when the stored state is not up to date and a network
        // connection is present.
        if (!updateAndStatus.getUpToDateStatus() && updateAndStatus.haveNetworkConnection()) {
            updateAndStatus.mCheckUpdate();

        }

        // userHomeFragment has no tab, so the screen starts with no visible tab highlighted.
        navController.unselectAll();
        String deviceId = android.provider.Settings.Secure.getString(getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
// Initialize default fragment
        if (savedInstanceState == null) {

            fragmentNavigator.switchFragment(new userHomeFragment());
        }


        // Back from any screen other than home goes to home and clears the tabs. Back on home
        // finishes the activity. Tied to this activity's lifecycle, the callback is only active
        // while the activity is started.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Fragment curr = fragmentNavigator.getCurrentFragment();
                if (!(curr instanceof userHomeFragment)) {
                    fragmentNavigator.switchFragment(new userHomeFragment());
                    deSelection();
                } else {
                    finish();
                }
            }
        });






        // Profile has no tab, so opening it clears the tab highlight.
        binding.profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    fragmentNavigator.switchFragment(new profileFragment());

                navController.unselectAll();

            }
        });

        binding.appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    fragmentNavigator.switchFragment(new userHomeFragment());

                navController.unselectAll();

            }
        });

        // Returning true marks the tapped item as selected. menu_none (hidden) is selected too,
        // which clears the visible tabs; any other id returns false. Neither switches a fragment.
        navView.setOnItemSelectedListener(item -> {
            // Each tab builds a new fragment instance on every selection, so reselecting a tab
            // recreates its screen.
            int itemId = item.getItemId();

            if (itemId == R.id.navigation_balance) {
                fragmentNavigator.switchFragment(new balanceFragment());
                return true;
            } else if (itemId == R.id.navigation_deposit) {
                fragmentNavigator.switchFragment(new depositFragment());
                return true;
            } else if (itemId == R.id.navigation_transfer) {
                fragmentNavigator.switchFragment(new transferFragment());
                return true;
            } else if (itemId == R.id.navigation_withdraw) {
                fragmentNavigator.switchFragment(new addWithdrawFragment());
                return true;
            }

            return itemId == R.id.menu_none;
        });
    }

    /**
     * Returns true when the fragment back stack is empty.
     */
    private boolean shouldExitApp() {
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        return backStackCount == 0;
    }

    /**
     * Selecting the hidden menu_none item makes the listener return true without switching
     * fragments, which moves the highlight off every visible tab.
     */
    private void deSelection() {
        navView.setSelectedItemId(R.id.menu_none);
    }

    /**
     * Lets fragments reach this activity's navigator through FragmentNavigationProvider, so they
     * swap screens in the same container.
     */
    @Override
    public mFragmentNavigator getFragmentNavigator() {
        return fragmentNavigator;
    }

    @Override
    public void onBackPressedClicked(boolean isBackTriggered) {
        deSelection();
    }

    /**
     * Runs an RSA-then-AES round trip. It makes a fresh RSA key pair, reads the encrypted AES key
     * once through MainActivity.KeyShareFirebaseHelper, and decrypts it with that pair's private
     * key. It then encrypts "skyFall" with the AES key and decrypts it again, showing the result
     * in a toast. Failures inside the callback are logged, not thrown; only key-pair generation
     * can throw to the caller.
     */
    public void exampleUsage() throws Exception {
        KeyPair rsaKeys = RSAHelper.generateKeyPair();

        // Later, decrypt shared secret key
        MainActivity.KeyShareFirebaseHelper.getEncryptedAESKey(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String encryptedAESKey = snapshot.getValue(String.class);
                try {
                    SecretKey sharedSecretKey = RSAHelper.decryptAESKey(encryptedAESKey, rsaKeys.getPrivate());

                    // Use it
                    Map<String, String> encryptedMap = AESHelper.encrypt("skyFall", sharedSecretKey);
                    // AESHelper.encrypt returns the IV and ciphertext under "iv" and "ct", and
                    // decrypt takes them back in that order with the same key.
                    String iv = encryptedMap.get("iv");
                    String ct = encryptedMap.get("ct");
                    String decrypted = AESHelper.decrypt(iv, ct, sharedSecretKey);
                    Toast.makeText(userSide.this, "Decrypted = " + decrypted, Toast.LENGTH_SHORT).show();
                    Log.d("Decrypted", decrypted);
                } catch (Exception e) {
                    Log.e("Error", "Decryption failed", e);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.e("Firebase", "Download error", error.toException());
            }
        });
    }


    @Override
    public void onUnselectAllBtnTriggered() {
        navController.unselectAll();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses a "LoadingDialog" left over from before the pause. dismissAllowingStateLoss
        // does not throw if state has already been saved.
        Fragment prevDialog = getSupportFragmentManager().findFragmentByTag("LoadingDialog");
        if (prevDialog != null && prevDialog instanceof DialogFragment) {
            ((DialogFragment) prevDialog).dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart and onStop pair up: the net checker and the ULG listener live only while the
        // activity is visible.
        netChecker.start();
        if (user != null) {
            // A user with an empty id has no ULG node to watch, so no listener is attached.
            if (!user.getI().equals("")) {
                updateEventListener();
            }
        }
    }

    private void updateEventListener() {

        // Each onStart builds a new listener, and onStop removes the one held in the field, so
        // starts and stops must alternate for none to be left attached.
        server = myRef.child("ULG").child(user.getI());
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String rs = snapshot.child("rs").getValue(String.class);
                String rn = snapshot.child("rn").getValue(String.class);
                String s = snapshot.child("s").getValue(String.class);
                // rs and rn are reset to "0" once acted on, but s is not, so a "1" in s stays in
                // the database.
                forceLogoutFun(rs, "rs", true);
                forceLogoutFun(rn, "rn", true);
                forceLogoutFun(s, "s", false);

                // Logging for Debugging
                Log.e("rs", "rs " + rs);
                Log.e("rn", "rn " + rn);
                Log.e("s", "s " + s);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.w("Firebase", "Failed to listen", error.toException());
            }
        };
        server.addValueEventListener(valueEventListener);
        Log.e("TAG", "onStart: ");

    }

    /**
     * A flag of "1" forces logout: key is reset to "0" if reset is set, then after 2000 ms the
     * stored user is cleared and the app restarts at SplashActivity. A missing flag is written as
     * "0". Any other value does nothing.
     */
    private void forceLogoutFun(String value, String key, boolean reset) {
        if (value != null) {
            if (value.equals("1")) {
                if (reset){
                    // Writing "0" fires onDataChange again with "0", which does nothing, so the
                    // reset cannot loop.
                    server.child(key).setValue("0");
                }
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A second flag in the same update posted its own logout; one is enough.
                        if (isFinishing()) return;
                        secureUserManager.clearUser();
                        Intent intent = new Intent(userSide.this, SplashActivity.class);
                        startActivity(intent);
                        finish();

                    }
                }, 2000);

            }
        } else {
            // Writing "0" for a missing flag also fires onDataChange again; on that pass the value
            // is "0" and nothing more happens.
            server.child(key).setValue("0");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // netChecker is set in onCreate; the check covers a stop with no checker set.
        if (netChecker != null) {
            netChecker.stop();
            Log.e("TAG", "onStop: ");

        } else {
            Log.e("TAG", "not stop: ");
        }
        if (user != null) {
            if (!user.getI().equals("")) {
                // server and valueEventListener exist only if updateEventListener ran, which needs
                // a non-empty user id at onStart.
                if (server != null) {
                    if (valueEventListener != null) {
                        server.removeEventListener(valueEventListener);
                    }
                }
            }
        }
    }


    /**
     * Reads and writes one string stored under the root child "shared_ase_key".
     */
    public class KeyShareFirebaseHelper {
        /**
         * One database reference, created when the class is first used, shared by both methods.
         */
        private static DatabaseReference ref = FirebaseDatabase.getInstance().getReference();


        public static void uploadEncryptedAESKey(String base64EncryptedKey) {
            ref.child("shared_ase_key").setValue(base64EncryptedKey);
        }

        public static void getEncryptedAESKey(ValueEventListener callback) {
            // A single-value event calls the callback once with the current value and does not
            // keep listening.
            ref.child("shared_ase_key").addListenerForSingleValueEvent(callback);
        }
    }
}
