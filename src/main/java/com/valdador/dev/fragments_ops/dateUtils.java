/*
 * Checks a birth date against a minimum age fetched asynchronously from admin settings and reports
 * the verdict through a listener.
 */
package com.valdador.dev.fragments_ops;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.valdador.dev.server_ops.adminSettingOps;

import java.util.Calendar;

public class dateUtils {

    /**
     * The minimum age is data1 of getRegistrationAge. isOK is true when age >= that minimum. The
     * listener fires from the settings callback, after this method has returned.
     */
    public static void checkMinimumAge(
            FragmentManager fragmentManager,
            int day, int month, int year,
            OnAgeListener listener
    ) {
        new adminSettingOps(fragmentManager).getRegistrationAge(
                new adminSettingOps.OnMasterSettingListener() {
                    @Override
                    public void onMasterSettingListened(
                            String data1,
                            String data2,
                            String data3
                    ) {
                        Calendar today = Calendar.getInstance();
                        Log.d("today", "today: " + today);

                        Calendar birthDate = Calendar.getInstance();
                        // month is 1-based here and is converted to Calendar's 0-based month.
                        birthDate.set(year, month - 1, day);

                        int age = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
                        // data1 must be a plain integer string; otherwise parseInt throws
                        // NumberFormatException inside the callback and the listener is not
                        // called.
                        int minAge = Integer.parseInt(data1);
                        Log.d("age", "age: " + age);
                        // Subtracts a year when this year's birthday is still ahead. Example: born
                        // day 15, month 8, 2000, checked on 10 August 2018: the year difference is
                        // 18, the months are equal and 10 < 15, so age becomes 17, and with data1
                        // "18" isOK is false.
                        if (
                                today.get(Calendar.MONTH) < birthDate.get(Calendar.MONTH) ||
                                        (today.get(Calendar.MONTH) == birthDate.get(Calendar.MONTH)
                                                && today.get(Calendar.DAY_OF_MONTH) < birthDate.get(Calendar.DAY_OF_MONTH))
                        ) {
                            age--;
                        }

                        if (age < minAge) {
                            // data1 goes back unchanged as the age argument, so a listener can
                            // show the required minimum.
                            listener.onAgeListened(false, data1);
                        } else {
                            listener.onAgeListened(true, data1);
                        }
                    }
                }
        );
    }


    public interface OnAgeListener {
        void onAgeListened(
                boolean isOK, String age
        );
    }

}
