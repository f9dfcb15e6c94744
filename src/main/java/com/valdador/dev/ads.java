/*
 * Shows a full-screen ad image, then hands off to userSide. settingOps.getAdImage supplies the
 * image URL and a display time. A non-empty URL is loaded with Glide into showImg over a grey
 * placeholder, and the handoff waits the given number of seconds once the image is ready. An empty
 * URL or a failed load goes to userSide straight away.
 */
package com.valdador.dev;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valdador.dev.fragments_ops.SecureUserManager;
import com.valdador.dev.pojos.users;
import com.valdador.dev.server_ops.settingOps;

public class ads extends AppCompatActivity {
    ImageView showImg;
    users user;
    SecureUserManager secureUserManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.primary_icon));
        secureUserManager = SecureUserManager.getInstance(this);
        showImg = findViewById(R.id.showAdImg);
        user = secureUserManager.getUser();
        settingOps settingOps=new settingOps(ads.this);
        // The whole screen waits on this callback; nothing moves on to userSide until getAdImage
        // answers.
        settingOps.getAdImage(new settingOps.OnAdImageListener() {
            @Override
            public void onAdImageListened(String name, String duration, String img) {
                if (!img.equals("")) {
                    Glide.with(ads.this).load(img).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Log.e("Glide", "Image load failed", e);
                            // Without the image there is nothing to show, so the member goes on at
                            // once.
                            openUserSide();
                            // Returning false lets Glide go on with its usual failure handling for
                            // showImg, even though the activity is already leaving.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            Log.d("Glide", "Image loaded successfully");

                            // duration is in seconds, so "5" gives 5000 ms. A value that is not a
                            // number leaves delayMs at 0, and the handoff is posted with no delay.
                            int delayMs = 0;
                            try {
                                delayMs = Integer.parseInt(duration) * 1000;
                            } catch (NumberFormatException e) {
                                // Handle case where duration is not a valid number
                            }
                            // The timer starts only once the image is on screen, so a slow
                            // download does not cut into the display time.
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                openUserSide();
                            }, delayMs);
                            // Returning false lets Glide put the drawable into showImg; returning
                            // true would leave the placeholder showing.
                            return false;
                        }
                    }).placeholder(new ColorDrawable(ContextCompat.getColor(ads.this, R.color.grey)))
                            .into(showImg);
                } else {
                    // An empty URL means there is no ad to show, so the member goes on at once.
                    openUserSide();
                }
            }
        });

    }

    /**
     * Finishing keeps the ad screen out of the back stack, so pressing back in userSide does not
     * return here.
     */
    private void openUserSide() {
        startActivity(new Intent(this, userSide.class));
        finish();
    }


}
