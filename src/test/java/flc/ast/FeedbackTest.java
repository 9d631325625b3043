/*
 * Opens FeedbackActivity with Robolectric, types into its content field and clicks the comment
 * icon. It then checks the file feedback.txt in the app's files directory and the text of the last
 * toast. The icon's drawable resource id shows whether the screen treats the note as filled in or
 * blank.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.databinding.InputBarBinding;
import flc.ast.activity.FeedbackActivity;
import guan.dndaz.qloazc.R;

/**
 * The feedback screen: a typed note is stored and thanked for; a blank one shows the hint.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Where a submitted note is expected to land, followed by a newline.
     */
    private final File stored = new File(app.getFilesDir(), "feedback.txt");

    private InputBarBinding open() {
        return Robolectric.buildActivity(FeedbackActivity.class).setup().get().mDataBinding;
    }

    private static int icon(InputBarBinding screen) {
        // The resource id the drawable was created from, which tells which of the two icons is
        // shown.
        return shadowOf(screen.ivComment.getDrawable()).getCreatedFromResId();
    }

    /** The text of the toast shown last (utilcodex puts it in a view of its own). */
    private static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return text(ShadowToast.getLatestToast().getView());
    }

    /**
     * Searches the toast's view depth first and returns the text of the first TextView found, or
     * null if there is none.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    @Test
    public void typedNoteIsStoredAndThanked() throws Exception {
        InputBarBinding screen = open();
        // An empty field shows aatjfk, and non-blank text switches the icon to aatijiaofk.
        assertEquals(R.drawable.aatjfk, icon(screen));

        screen.etContent.setText("Transfer works well");
        assertEquals(R.drawable.aatijiaofk, icon(screen));
        screen.ivComment.performClick();

        // The file holds exactly the typed text and one newline.
        assertEquals("Transfer works well\n", new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8));
        assertEquals(app.getString(R.string.submit_success), lastToast());
    }

    @Test
    public void blankNoteSendsNothingAndShowsTheHint() {
        InputBarBinding screen = open();
        // A note typed and then wiped to spaces: the earlier text must not go out.
        screen.etContent.setText("draft");
        screen.etContent.setText("   ");
        // Spaces count as blank, so the icon goes back to aatjfk.
        assertEquals(R.drawable.aatjfk, icon(screen));
        screen.ivComment.performClick();

        // A blank note creates no file at all.
        assertFalse(stored.exists());
        assertEquals(app.getString(R.string.feedback_hint), lastToast());
    }
}
