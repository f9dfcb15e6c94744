/*
 * Runs the app once from a main method: JUnitCore executes the nested Phone test, which launches
 * the app through AppHost, prints the class and visible texts of the screen it lands on, and
 * writes that screen to a PNG file. Failures print their traces to stderr, and the exit code is 0
 * only when the run passed.
 */
package com.valdador.dev;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app under Robolectric as a phone would (README: "Start the app"): the launcher
 * activity from the package's launch intent, the splash handing over, then prints the texts of the
 * screen and saves it to target/screen.png.
 */
public class AppStart {
    public static void main(String[] args) {
        // Set before JUnitCore builds the Robolectric runner, which reads it when it starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Phone.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Phone extends AppHost {
        @Test
        public void start() throws IOException {
            launch();
            View screen = current.getWindow().getDecorView();
            System.out.println("Screen: " + current.getClass().getSimpleName());
            texts(screen).forEach(t -> System.out.println("  " + t));
            // The size comes from the laid-out decor view; createBitmap throws on a zero width or
            // height.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // Relative to the working directory, and the target directory must already exist.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screen.png");
        }
    }
}
