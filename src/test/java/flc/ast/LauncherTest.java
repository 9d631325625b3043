/*
 * Asks the package manager which activity in this app answers MAIN with the LAUNCHER category, and
 * expects exactly one, IntroActivity. It then starts that activity and checks that its view pager
 * opens on page 0 with the first fragment's view on screen.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.databinding.SplashBinding;
import flc.ast.activity.IntroActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherFromManifestShowsFirstIntroPage() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
        // None, or more than one, launcher entry fails here.
        assertEquals(1, launchers.size());
        Class<?> launcher = Class.forName(launchers.get(0).activityInfo.name);
        assertEquals(IntroActivity.class, launcher);

        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Idling runs pending main-looper work so the first fragment's view is attached and shown
        // before the checks.
        ShadowLooper.idleMainLooper();
        SplashBinding binding = activity.mDataBinding;
        assertEquals(0, binding.viewPager.getCurrentItem());
        assertNotNull(activity.mOneFragment.getView());
        assertTrue(activity.mOneFragment.getView().isShown());
    }
}
