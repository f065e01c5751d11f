/*
 * Signs the package, builds the location app's MainActivity, runs the main looper forward one
 * second for delayed startup work, and saves a picture of the result as location-app.png.
 */
package run;

import com.calnorio.hiddroid.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the location app from its launcher activity under Robolectric: target/location-app.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocationAppStart {
    @Test
    public void start() throws Exception {
        Screens.signPackage();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(1000);
        Screens.save(activity, "location-app");
    }
}
