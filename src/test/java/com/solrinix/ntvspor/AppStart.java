package com.solrinix.ntvspor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The start (README): {@code mvn test -Dtest=AppStart}. Launches the app as a tap on its icon does, follows it for ten
 * seconds, and writes the screen it reached to target/start.png and that screen's visible texts to target/start.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws IOException {
        Activity activity = AppHost.start(AppHost.launcherIntent(), 10000);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String texts = activity.getClass().getSimpleName() + "\n" + String.join("\n", AppHost.visibleTexts(root)) + "\n";
        Files.write(new File("target/start.txt").toPath(), texts.getBytes(StandardCharsets.UTF_8));
    }
}
