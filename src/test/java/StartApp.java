import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import flc.ast.activity.IntroActivity;

import guan.dndaz.qloazc.R;

/**
 * Starts the app in its host, not a test: runs the manifest's launcher activity under Robolectric
 * on a phone-sized screen, taps through the intro to the home screen and saves a PNG of each
 * screen under target/screens/. Run with {@code mvn -B -ntp test -Dtest=StartApp}; it checks
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Maven sets basedir to the module root; without it the files go under the working directory.
     */
    private final File dir = new File(System.getProperty("basedir", "."), "target/screens");

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // This takes the first launcher activity and throws if the manifest declares none.
        String launcher = context.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher);
        // setup() drives the activity through create, start and resume, so its views are laid out
        // before the capture.
        Activity first = Robolectric.buildActivity(cls, main.setClassName(context, launcher)).setup().get();
        ShadowLooper.idleMainLooper();
        save(first, "1-intro-one");

        // The intro pages, tapped as a user would.
        IntroActivity intro = (IntroActivity) first;
        tap(intro.mOneFragment.getView().findViewById(R.id.ivNext));
        save(intro, "2-intro-two");
        tap(intro.mTwoFragment.getView().findViewById(R.id.ivNext));
        save(intro, "3-intro-three");
        tap(intro.mThreeFragment.getView().findViewById(R.id.ivStart));

        // Robolectric only records the started intent, so the test builds the home activity from
        // it.
        Intent next = shadowOf(intro).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> homeClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(homeClass, next).setup().get();
        ShadowLooper.idleMainLooper();
        save(home, "4-home");
    }

    /** Taps the view and lets a second pass, so the pager's scroll to the next page ends. */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Copies the activity's window into a PNG named after the screen. */
    private void save(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // The decor size comes from layout, and a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // The copy's result is not checked; idling the main looper lets the copy finish before the
        // bitmap is written.
        PixelCopy.request(activity.getWindow(), bitmap, result -> { }, new Handler(Looper.getMainLooper()));
        ShadowLooper.idleMainLooper();
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartApp: saved " + new File(dir, name + ".png"));
    }
}
