/*
 * Shows an advert image, fetched through settingOps, in the showImg view. When the listener
 * returns a non-empty image address, Glide loads it with a grey placeholder and logs whether the
 * load failed or succeeded. On success, the supplied duration is converted from seconds to
 * milliseconds for a delayed main-thread post. An empty address leaves the view as it is.
 */
package com.valdador.dev.ui.user;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valdador.dev.R;
import com.valdador.dev.databinding.FragmentAdViewBinding;
import com.valdador.dev.fragments_ops.BaseFragment;
import com.valdador.dev.fragments_ops.mFragmentNavigator;
import com.valdador.dev.server_ops.settingOps;

public class adViewFragment extends BaseFragment {

    FragmentAdViewBinding binding;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentAdViewBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // Navigator over adFrame. Here it is used only to clear the parent container before the
        // view is returned.
        mfragmentNavigator = new mFragmentNavigator(getChildFragmentManager(), R.id.adFrame);


        settingOps setting_ops = new settingOps(requireContext());
        setting_ops.getAdImage(new settingOps.OnAdImageListener() {
            @Override
            public void onAdImageListened(String ph_name, String duration, String img) {

                // Compared with equals, so img must not be null. Only an empty string skips the
                // load.
                if (!img.equals("")) {

                    // requireContext is evaluated inside the callback, so the fragment must still
                    // be attached when the settings arrive.
                    Glide.with(requireContext())
                            .load(img)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    Log.e("Glide", "Image load failed", e);
                                    // Returning false lets Glide pass the failure on to the target
                                    // with its default handling.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    Log.d("Glide", "Image loaded successfully");

                                    // duration is given in seconds
                                    int delay = Integer.parseInt(duration);
                                    // Example: a duration of "5" becomes 5000 ms. Text that is not
                                    // a whole number makes parseInt throw inside this callback.
                                    delay = delay * 1000;
                                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    }, delay); // delay is in milliseconds
                                    // False lets Glide set the drawable into showImg as usual.
                                    return false;
                                }
                            })
                            .placeholder(new ColorDrawable(ContextCompat.getColor(requireContext(), R.color.grey))) // placeholder image
                            .into(binding.showImg);
                }


            }
        });

        mfragmentNavigator.checkNullAndRemoveAllViews(container);
        return root;
    }
}
