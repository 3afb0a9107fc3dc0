/*
 * Launches the app from its launcher intent against the stub server, prints the class of the
 * screen it reaches and every text that screen shows, then draws the screen's decor view into a
 * bitmap and writes it as a PNG. Native graphics mode makes that drawing produce real pixels.
 */
package com.enterprise;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The program's start (README): the stand-in backend, then the launcher intent under Robolectric, the host here. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {
    @Test
    public void start() throws Exception {
        System.out.println("stand-in backend: " + server.url());
        Activity screen = launch();
        View root = screen.getWindow().getDecorView();
        System.out.println("screen: " + screen.getClass().getName());
        System.out.print(texts(root));
        // The bitmap takes the size the decor view was laid out at by setup(); createBitmap throws
        // on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Written under project.basedir, else the working directory; the target directory must
        // already exist for the stream to open.
        File png = new File(System.getProperty("project.basedir", "."), "target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }
}
