package com.selvizo.yibei.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android's launcher does, with Robolectric as the host: the Application, then
 * the launcher activity from the manifest; each activity the app starts is started in turn, and
 * the main looper runs until the screen settles. Prints the activity showing and writes a PNG of
 * its window to target/screen.png. Not a test; start.sh runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Launcher.class, "run"));
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws IOException {
        Activity showing = Host.launch();
        System.out.println("started " + showing.getClass().getName());
        Intent[] next = new Intent[1];
        // Settled: nothing more started for three seconds.
        while (Host.runUntil(() -> (next[0] = Host.nextStarted()) != null, 3000)) {
            if (next[0].getComponent() == null) {
                System.out.println("handed to another app: " + next[0]);
                continue;
            }
            showing = Host.start(next[0]);
            System.out.println("started " + showing.getClass().getName());
        }
        System.out.println("showing: " + showing.getClass().getName());
        View window = showing.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }
}
