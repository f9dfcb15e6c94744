/*
 * Runs one background pass of referral processing for a user and records when it finishes. The
 * starting user comes from the saved "referral_progress" preferences unless nothing is saved or
 * the saved value is "done", in which case the input userId is used. The processor's completion
 * callback marks progress as done and releases a latch. doWork waits on that latch to pick the
 * work result.
 */
package com.valdador.dev.worker;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.valdador.dev.server_ops.ReferralTransactionProcessor;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class referralWorker extends Worker {
    SharedPreferences prefs;
    Activity activity;
    Context context;
    public referralWorker(@NonNull Context context, @NonNull WorkerParameters params){
        super(context, params);
        this.context = context;
    }
    @NonNull
    @Override
    public Result doWork() {
        String user = getInputData().getString("userId");
        int lvlCents = getInputData().getInt("lvlCents",0);


        prefs = getApplicationContext().getSharedPreferences("referral_progress",Context.MODE_PRIVATE);
        String lastUser = prefs.getString("currentUserId",null);

        // doWork blocks on this latch until onLoopFinished counts it down, so the returned result
        // depends on whether the callback arrives.
        CountDownLatch latch = new CountDownLatch(1);

        ReferralTransactionProcessor processor = new ReferralTransactionProcessor(getApplicationContext(),lvlCents);

        // Resume from the saved user unless there is none or the last run completed
        if(lastUser == null || lastUser.equals("done")){
            lastUser = user;
        }

        final String finalLastUser = lastUser;
        Log.e("TestRun","user: " +finalLastUser);
        Log.e("TestRun","lvlCents: "+lvlCents);
        processor.processParentUserOncePerChild(
                finalLastUser,
                new ReferralTransactionProcessor.OnLoopListener() {
            @Override
            public void onLoopFinished(int key){
                prefs = context.getSharedPreferences("referral_progress", Context.MODE_PRIVATE);
                // Saving "done" makes the next run start from its own input userId, per the check
                // above, with the level reset to 1.
                prefs.edit()
                        .putInt("currentLevel", 1)
                        .putString("currentUserId", "done")
                        .apply();
                Log.e("TestRun", "Finished loop " + key + " for user: " + finalLastUser);
                latch.countDown();
            }
        });
        try{
            // If 30 seconds pass with no callback, retry asks WorkManager to run the work again.
            boolean finished = latch.await(30, TimeUnit.SECONDS);
            if(!finished){
                return Result.retry();
            }
        }catch(InterruptedException e){
            // An interrupted wait ends the work as failure rather than retry.
            return Result.failure();
        }
        return Result.success();
    }

}
