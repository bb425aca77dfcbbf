/*
 * Boots the app under Robolectric and checks that the manifest's Application is App and that the
 * launcher activity opens with the expected title in its top bar.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.nhiive.xglsji.oggn.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The app's start: the manifest's Application, then its launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensNewTravelNote() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // The screen is resolved from the manifest's launcher entry by class name at runtime, not
        // named in the test. Without a launcher entry, launch would be null and the next line
        // would fail.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and visible, so the layout and top bar exist before
        // findViewById.
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        QMUITopBarLayout topbar = activity.findViewById(R.id.topbar);
        assertEquals("旅行笔记", topbar.getTopBar().getTitle().toString());
    }
}
