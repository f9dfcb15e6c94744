package com.valdador.dev;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.fragments_ops.checkUpdate;
import com.valdador.dev.pojos.users;
import com.valdador.dev.server_ops.settingOps;

public class SplashActivity extends AppCompatActivity {
    checkUpdate updateAndStatus;
    SecureUserManager secureUserManager;
    users user;
    boolean isAdExist = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.primary_icon));
        secureUserManager = SecureUserManager.getInstance(this);

        user = secureUserManager.getUser();

        updateAndStatus = new checkUpdate(this);
        // An empty skb runs mCheckSkb first, and checkAD follows only if that reports the value
        // stored. With no network connection, or if nothing is stored, the app moves on to
        // MainActivity without an ad, and the next start fetches skb again.
        String skb = SecureUserManager.getInstance(SplashActivity.this).getString("skb");
        if (skb.equals("")) {
            if (updateAndStatus.haveNetworkConnection()) {
                updateAndStatus.mCheckSkb(new checkUpdate.OnStoreListener() {
                    @Override
                    public void onStoreListened(boolean isStored) {
                        if (isStored) {
                            checkAD();
                        } else {
                            navigateToMain(false);
                        }
                    }
                });
            } else {
                navigateToMain(false);
            }
        } else {
            checkAD();
        }


    }

    /**
     * Fetches the ad image and passes on whether one exists. An empty img means no ad, and the
     * flag stays false.
     */
    private void checkAD() {
        settingOps settingOps = new settingOps(SplashActivity.this);
        settingOps.getAdImage(new settingOps.OnAdImageListener() {
            @Override
            public void onAdImageListened(String name, String duration, String img) {
                if (!img.equals("")) {
                    isAdExist = true;
                }
                navigateToMain(isAdExist);
            }
        });
    }

    /**
     * Always waits 3000 ms after the ad check (or the failed skb fetch), then opens MainActivity.
     * Finishing keeps the splash out of the back stack.
     */
    private void navigateToMain(boolean isAdActive) {
        // Navigate to the main screen after a delay
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            intent.putExtra("isAdExist", isAdActive);
            startActivity(intent);
            finish();

        }, 3000);
    }
}
