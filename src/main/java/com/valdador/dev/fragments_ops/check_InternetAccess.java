/*
 * Probes connectivity by opening a TCP connection on a background thread and, when that fails,
 * shows a non-cancelable no-network dialog on the hosting activity. The result lives in a field
 * shared by the caller and the probe thread, so each isOnline call reports what the previous probe
 * found. The context must be an AppCompatActivity for the dialog step.
 */
package com.valdador.dev.fragments_ops;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valdador.dev.customNoNetDialog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class check_InternetAccess {

    Context context;

    int fragment_container;
    Fragment fr;
    private FragmentManager fragmentManager;
    private StatusDialog statusDialog = new StatusDialog();
    /**
     * Starts true, so the first isOnline call reports online before any probe has finished.
     */
    boolean responded = true;
    boolean mFragment = false;
    customNoNetDialog noNetDialog;


    public check_InternetAccess(Context context) {
        this.context = context;
        noNetDialog = new customNoNetDialog();

    }

    /**
     * Each call spawns a new thread; its result reaches callers only through responded on a later
     * call, and through the dialog.
     */
    public boolean isOnline() {

        Thread thread = new Thread() {
            @Override
            public void run() {

                // A probe that cannot connect within 1.5 seconds counts as offline, as does any
                // other IOException, such as an unknown host.
                int timeoutMs = 1500;
                try {
                    Socket sock = new Socket();
                    // The host and port can be changed through the system properties
                    // valdador.netprobe.host and valdador.netprobe.port.
                    SocketAddress sockaddr = new InetSocketAddress(System.getProperty("valdador.netprobe.host", "8.8.8.8"),
                    Integer.getInteger("valdador.netprobe.port", 53));

                    sock.connect(sockaddr, timeoutMs);
                    sock.close();

                    responded = true;
                    Log.d("responded", "run: " + responded);


                } catch (IOException e) {

                    responded = false;
                    Log.d("responded", "run: " + responded);
                }

                // After the activity saved its state a commit would throw, so the dialog waits for
                // a later check.
                if (!responded && !((AppCompatActivity) context).getSupportFragmentManager().isStateSaved()) {

                    // Shows the dialog when it has no window yet, its window is not showing, or it
                    // is being removed; a failed probe while it is already up only logs.
                    if (noNetDialog == null || noNetDialog.getDialog() == null || !noNetDialog.getDialog().isShowing() || noNetDialog.isRemoving()) {
                        FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                        noNetDialog.show(fragmentTransaction, "mtd");
                        noNetDialog.setCancelable(false);
                        Log.d("TAG", "run: statusDialog Created ");
                    } else {
                        Log.d("TAG", "run: statusDialog isShowing ");
                    }


                }
            }

        };
        thread.start();

        // Returns the result of the previous check; the new one runs in the background
        return responded;
    }

    public void onInternetConnectionChanged() {
    }
}
