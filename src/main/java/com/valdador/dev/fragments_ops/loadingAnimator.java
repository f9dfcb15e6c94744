/*
 * Shows a spinner for two seconds while the activity's main container is hidden, then stops the
 * spinner and reveals the container. Constructing the object runs the sequence once, and
 * startAnimating repeats it. The activity's layout must contain the views spin_load and container.
 */
package com.valdador.dev.fragments_ops;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valdador.dev.R;

public class loadingAnimator {

    public loadingAnimator(Activity myMainActivity) {

        //StartAnimating
        ImageView loadingImage = myMainActivity.findViewById(R.id.spin_load);
        ConstraintLayout container = myMainActivity.findViewById(R.id.container);
        container.setVisibility(View.GONE);

        // One full turn around the image's center every 2000 ms, repeated without end until
        // clearAnimation stops it.
        RotateAnimation rotate = new RotateAnimation(0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(2000);
        rotate.setRepeatCount(RotateAnimation.INFINITE);
        loadingImage.startAnimation(rotate);


        // Stop animation after 2 seconds
        Handler handler = new Handler(Looper.getMainLooper());
        // Runs on the main thread after 2000 ms, so about one turn is seen; the spinner image
        // itself is never hidden here.
        handler.postDelayed(() -> {
            loadingImage.clearAnimation();
            container.setVisibility(View.VISIBLE);

        }, 2000);
    }

    /**
     * Each call uses its own Handler, so calling again while a cycle runs leaves the earlier timer
     * in place, and that timer still reveals the container two seconds after its own start.
     */
    public void startAnimating(Activity myMainActivity) {

        //StartAnimating
        ImageView loadingImage = myMainActivity.findViewById(R.id.spin_load);
        ConstraintLayout container = myMainActivity.findViewById(R.id.container);
        container.setVisibility(View.GONE);

        RotateAnimation rotate = new RotateAnimation(0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(2000);
        rotate.setRepeatCount(RotateAnimation.INFINITE);
        loadingImage.startAnimation(rotate);


        // Stop animation after 2 seconds
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            loadingImage.clearAnimation();
            container.setVisibility(View.VISIBLE);

        }, 2000);
    }

}
