/*
 * Polls connectivity every three seconds and keeps a no-network dialog in step with the result:
 * shown while a TCP probe fails, dismissed once one succeeds. Each cycle probes on a fresh worker
 * thread, then hands the result to a main-looper Handler, which updates the dialog and schedules
 * the next cycle, so dialog work and the runs counter stay on the main thread. start begins the
 * loop and stop ends it. The context must be an AppCompatActivity for the dialog to appear.
 */
package com.valdador.dev.fragments_ops;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.valdador.dev.customNoNetDialog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class continuousNetChecker {

    private static final String TAG = "NetChecker";
    private final Context context;
    private final Handler handler;
    private customNoNetDialog noNetDialog;
    private final int CHECK_INTERVAL_MS = 3000;
    // Counts start and stop calls, so a probe that was running when stop came drops its result.
    private int runs;

    private final Runnable checkerRunnable = new Runnable() {
        @Override
        public void run() {
            // Captures the count at launch. Example: start makes runs 1 and a probe captures 1;
            // stop makes runs 2 before the probe returns, so the posted block sees 1 != 2 and
            // returns without touching the dialog or rescheduling, which ends the loop.
            int run = runs;
            new Thread(() -> {
                boolean isConnected = checkInternet();

                handler.post(() -> {
                    if (run != runs) return;
                    if (!isConnected) {
                        showNoNetDialog();
                    } else {
                        dismissNoNetDialog();
                    }
                    // Rescheduling happens only after a result is handled, so cycles never
                    // overlap: the gap is 3000 ms plus the probe time, which is at most about 1.5
                    // s for the connect.
                    handler.postDelayed(checkerRunnable, CHECK_INTERVAL_MS);
                });
            }).start();
        }
    };

    public continuousNetChecker(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void start() {
        runs++;
        handler.post(checkerRunnable);
        Log.e("TAG", "in start: ");

    }

    public void stop() {
        runs++;
        // Removing the callback cancels a cycle that is waiting out its delay; a probe already
        // running is dropped by the runs check instead.
        handler.removeCallbacks(checkerRunnable);
        dismissNoNetDialog();
        Log.e("TAG", "in stop: ");

    }

    /**
     * Runs on the worker thread; any connect failure, including the 1.5 s timeout, reads as
     * offline.
     */
    private boolean checkInternet() {
        int timeoutMs = 1500;
        try {
            Socket sock = new Socket();
            SocketAddress sockaddr = new InetSocketAddress(System.getProperty("valdador.netprobe.host", "8.8.8.8"),
                    Integer.getInteger("valdador.netprobe.port", 53));
            sock.connect(sockaddr, timeoutMs);
            sock.close();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "No internet connection: " + e.getMessage());
            return false;
        }
    }

    private void showNoNetDialog() {
        // With any other context type the dialog never appears, and no error is raised.
        if (!(context instanceof AppCompatActivity)) return;

        AppCompatActivity activity = (AppCompatActivity) context;

        // Check if activity is still valid
        if (activity.isFinishing() || activity.isDestroyed()) {
            Log.w(TAG, "Activity is not in a valid state to show dialog");
            return;
        }

        FragmentManager fm = activity.getSupportFragmentManager();

        // Check if state already saved (e.g., app backgrounded)
        if (fm.isStateSaved()) {
            Log.w(TAG, "FragmentManager state is saved; can't show dialog now");
            return;
        }

        // Created lazily and then reused, so show and dismiss always act on the same instance.
        if (noNetDialog == null) {
            noNetDialog = new customNoNetDialog();
        }

        if (noNetDialog.getDialog() == null || !noNetDialog.getDialog().isShowing()) {
            noNetDialog.setCancelable(false);
            noNetDialog.show(fm, "no_net_dialog");
            Log.d(TAG, "NoNetDialog shown");
        }
    }


    private void dismissNoNetDialog() {
        if (noNetDialog != null && noNetDialog.getDialog() != null && noNetDialog.getDialog().isShowing()) {
            noNetDialog.dismiss();
            Log.d(TAG, "NoNetDialog dismissed");
        }
    }
}
