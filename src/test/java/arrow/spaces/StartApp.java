/*
 * Launches the app under Robolectric. The package manager's launcher intent is built and set up,
 * and as long as each new activity finishes at once, the activity it started is followed. The last
 * activity's decor view is then drawn into a bitmap, saved as PNG and named on standard output.
 */
package arrow.spaces;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (not part of the test run; the README gives the command): the application from the
 * manifest, then its launcher activity and whatever that one forwards to. Saves the screen as a PNG
 * (system property start.png, default target/start.png) and prints the activity shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity activity = null;
        // If the package has no launcher intent, the loop never runs and activity stays null for
        // the lookup below.
        while (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // An activity that stays open ends the loop; one that finishes without starting
            // another gives a null intent, which ends it too.
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
        View screen = activity.getWindow().getDecorView();
        // The qualifiers fix a 360 by 720 dp screen at xhdpi, density 2, so a full-screen decor
        // view gives a 720 by 1440 pixel bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The default path is relative to the working directory.
        String file = System.getProperty("start.png", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Shown: " + activity.getClass().getName() + ", screen saved to " + file);
    }
}
