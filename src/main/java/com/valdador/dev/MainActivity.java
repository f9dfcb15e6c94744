/*
 * Hosts the signed-out screens in one fragment container and routes a stored user onward or keeps
 * them here. onCreate builds the layout, navigator and Firebase handles, loads the saved user, and
 * shows LoginFragment on a fresh start. A user of type "U" is sent to ads or userSide and this
 * activity finishes; any other user, or none, gets a continuousNetChecker that onStart and onStop
 * drive. The bottom bar swaps fragments, with Register gated by a server IP check. The class also
 * holds a key-sharing demo over Firebase and two methods that copy user names into login records.
 */
package com.valdador.dev;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valdador.dev.databinding.ActivityMainBinding;
import com.valdador.dev.fragments_ops.NavigationItemController;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.continuousNetChecker;
import com.valdador.dev.fragments_ops.dexterLocationPermissions;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.pojos.users;
import com.valdador.dev.secure_password.AESHelper;
import com.valdador.dev.secure_password.RSAHelper;
import com.valdador.dev.server_ops.DB_References;
import com.valdador.dev.server_ops.serverCallBacks;
import com.valdador.dev.ui.login.LoginFragment;
import com.valdador.dev.ui.onBackPressedClickListener;
import com.valdador.dev.ui.register.RegisterFragment;
import com.valdador.dev.ui.support.SupportFragment;
import com.valdador.dev.ui.terms.TermsFragment;
import com.valdador.dev.ui.user.home.userHomeFragment;

import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class MainActivity extends AppCompatActivity implements FragmentNavigationProvider, onBackPressedClickListener {
    private ActivityMainBinding binding;
    BottomNavigationView navView;
    NavigationItemController navController;
    mFragmentNavigator fragmentNavigator;
    FirebaseDatabase database;
    DatabaseReference myRef;
    serverCallBacks server;
    dexterLocationPermissions dexter;
    continuousNetChecker netChecker;
    SecureUserManager secureUserManager;
    users user;
    DB_References ref;
    boolean get=false;
    private String normal_ip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        // Clear the FLAG_TRANSLUCENT_STATUS flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Add the FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to draw system bar background
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.primary_icon));
        // The navigator swaps fragments into fragment_container; its context is set right after,
        // before any switch is made.
        fragmentNavigator = new mFragmentNavigator(getSupportFragmentManager(), R.id.fragment_container);
        fragmentNavigator.setContext(this);
         navView = findViewById(R.id.nav_view);
        navController=new NavigationItemController(navView);
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference();
        ref = new DB_References();
        // The stored user is fetched before routing so the branch below can use it; null means
        // nobody is saved.
        secureUserManager=SecureUserManager.getInstance(this);
        user=secureUserManager.getUser();
        // The switch happens only on a fresh start, so a fragment the manager restores after
        // recreation is not replaced.
        if (savedInstanceState==null) fragmentNavigator.switchFragment(new LoginFragment());
        server = new serverCallBacks(this, getSupportFragmentManager());
        if (user!=null) {
            // For type "U", the launching intent's isAdExist extra, which counts as false when
            // missing, chooses ads over userSide, and this activity then finishes.
            if (user.getT().equals("U")) {
               boolean isAdExist = getIntent().getBooleanExtra("isAdExist",false);
                Log.e("TAG", "user = U : ");
                if (isAdExist) {
                    startActivity(new Intent(this, ads.class));
                    finish();
                }else {
                    startActivity(new Intent(this, userSide.class));
                    finish();
                }
            }else{
                Log.e("TAG", "else: ");
                // netChecker is created only on the paths that keep this activity open, and
                // onStart starts it.
                netChecker = new continuousNetChecker(this);
            }
        }else {
            Log.e("TAG", "user = null: ");
            netChecker = new continuousNetChecker(this);
        }
        // Back on any screen other than userHomeFragment returns to LoginFragment; only on
        // userHomeFragment does it finish the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Fragment curr = fragmentNavigator.getCurrentFragment();
                if (!(curr instanceof userHomeFragment)){
                    fragmentNavigator.switchFragment(new LoginFragment());
                }else{
                    finish();
                }
            }
        });
        // The app icon returns to login and marks the first menu item of the bar as checked.
        binding.appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentNavigator.switchFragment(new LoginFragment());
                navView.getMenu().getItem(0).setChecked(true);
            }
        });
        // Returning true lets the bar highlight the tapped item; Register returns false so that
        // the highlight waits for the asynchronous IP check.
        navView.setOnItemSelectedListener(item -> {
            // Handle navigation item selection
            int itemId = item.getItemId();

            if (itemId == R.id.navigation_login) {
                replaceFragment(new LoginFragment());
                return  true;
            } else if (itemId == R.id.navigation_register) {
                get=false;
                serverCallBacks call=new serverCallBacks(this,getSupportFragmentManager());
                // The answer arrives later: true shows a toast and goes back to login with the
                // first item checked, while false checks Register by hand and opens
                // RegisterFragment.
                call.checkUserIpIsExisted(new serverCallBacks.ipIsExistedListener() {
                    @Override
                    public void ipIsExistedListened(boolean IsExisted) {
                        if (IsExisted){
                            Toast.makeText(MainActivity.this, "You already have registered", Toast.LENGTH_SHORT).show();
                            fragmentNavigator.switchFragment(new LoginFragment());
                            MenuItem item=navView.getMenu().getItem(0);
                            item.setChecked(true);
                        }else{
                            navView.getMenu().findItem(R.id.navigation_register).setChecked(true);
                            replaceFragment(new RegisterFragment());
                        }
                    }
                });
                return false;
            } else if (itemId == R.id.navigation_terms) {
                replaceFragment(new TermsFragment());
                return true;
            } else if (itemId == R.id.navigation_support) {
                replaceFragment(new SupportFragment());
                return true;
            }
            return false;
        });
    }
    /**
     * Replaces the container's fragment and records the transaction on the back stack, so back
     * pops to the prior screen.
     */
    private void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * After the default back handling, the bar moves to Login unless it is already there;
     * setSelectedItemId also fires the item listener, which opens LoginFragment.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (navView.getSelectedItemId()!=R.id.navigation_login) {
            navView.setSelectedItemId(R.id.navigation_login);
        }
    }

    @Override
    public mFragmentNavigator getFragmentNavigator() {
        return fragmentNavigator;
    }

    /**
     * The backStacked flag is ignored; every call selects Login, which shows LoginFragment through
     * the item listener.
     */
    @Override
    public void onBackPressedClicked(boolean backStacked) {
        navView.setSelectedItemId(R.id.navigation_login);
    }
    /**
     * Returns a fresh random 256-bit AES key from the platform KeyGenerator, and throws if AES is
     * unavailable.
     */
    public static SecretKey generateAESKey() throws NoSuchAlgorithmException {
        KeyGenerator keyGen = KeyGenerator.getInstance("AES");
        keyGen.init(256);
        return keyGen.generateKey();
    }

    /**
     * Runs a round trip: an AES key is wrapped with a new RSA public key and stored in Firebase,
     * then read back once, unwrapped with the private key, and used to encrypt and decrypt a
     * sample string before the result is logged.
     */
    public void exampleUsage() throws Exception {
        // Generate RSA keys
        KeyPair rsaKeys = RSAHelper.generateKeyPair();
        SecretKey aesKey= AESHelper.generateAESKey();
        String encryptedAESKey = RSAHelper.encryptAESKey(aesKey, rsaKeys.getPublic());
        KeyShareFirebaseHelper.uploadEncryptedAESKey(encryptedAESKey);
        KeyShareFirebaseHelper.getEncryptedAESKey(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String downloadedEncryptedAESKey = dataSnapshot.getValue(String.class);
                // The callback cannot throw checked exceptions, so any failure in unwrapping or
                // the cipher is logged instead.
                try {
                    SecretKey sharedKey = RSAHelper.decryptAESKey(downloadedEncryptedAESKey, rsaKeys.getPrivate());
                    Map<String, String> aes = AESHelper.encrypt("skyFall",sharedKey);
                    // encrypt returns the IV and ciphertext under the keys iv and ct, and decrypt
                    // takes them in that order.
                    String decryptedMessage = AESHelper.decrypt(aes.get("iv"), aes.get("ct"), sharedKey);
                     Log.d("Decrypted", decryptedMessage);
                } catch (Exception e) {
                   Log.e("Error", "Decryption failed", e);
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e("Firebase", "Download error", databaseError.toException());
            }
        });
    }
    /**
     * Reads and writes one fixed node, shared_ase_key, under the database root; each upload
     * replaces the previous value.
     */
    public class KeyShareFirebaseHelper {
        private static DatabaseReference ref = FirebaseDatabase.getInstance().getReference();
        public static void uploadEncryptedAESKey(String encryptedKey) {
            ref.child("shared_ase_key").setValue(encryptedKey);
        }

        public static void getEncryptedAESKey(ValueEventListener listener) {
            ref.child("shared_ase_key").addListenerForSingleValueEvent(listener);
        }
    }

    /**
     * Reads every child of users once and, for each one, copies its u field into the user_login
     * record that has the same id. The toast appears when the loop ends, before the asynchronous
     * per-user writes have finished. Read errors are ignored.
     */
    public void setUserData(){
        DatabaseReference server = ref.users();
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) { //this snapshot represnets the root of the users collection
                  for (DataSnapshot shot: snapshot.getChildren()){
                      String userName=shot.child("u").getValue(String.class);
                      String id=shot.getKey();
                      setUserLogin(id,userName);
                  }
                Toast.makeText(MainActivity.this, "finished ", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
    /**
     * Reads the user_login entry once, then writes u whatever it held, which creates the entry if
     * it is absent; read failures are ignored.
     */
    public void setUserLogin(String id,String userName){
        DatabaseReference server = ref.user_login().child(id);
        server.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                server.child("u").setValue(userName);
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Starts the checker created in onCreate, which exists on every path that does not finish the
     * activity.
     */
    @Override
    public void onStart() {
        super.onStart();
        netChecker.start();
        Log.e("TAG", "onStart: ");
    }

    /**
     * Stops the checker started in onStart; if there is no checker, this is only logged.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (netChecker!=null) {
            netChecker.stop();
            Log.e("TAG", "onStop: ");
        }else {
            Log.e("TAG", "not stop: ");
        }
    }
}
