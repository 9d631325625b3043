package stark.common.api;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import app.util.ResultCallback;

/**
 * Stand-in for the maker's StkApi (not served). The maker's feedback server can't be had, so
 * addFeedback stores each note on the device instead: it appends the note, followed by a line
 * break, to {@code feedback.txt} in {@code context.getFilesDir()}, and reports success only if the
 * note was written.
 */
public class StkApi {
    private static final String FEEDBACK_FILE = "feedback.txt";

    /** Appends the note and reports, on the calling thread, whether it was stored. */
    public static void addFeedback(Context context, String content, ResultCallback<Boolean> callback) {
        File file = new File(context.getFilesDir(), FEEDBACK_FILE);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(content);
            writer.write("\n");
        } catch (IOException e) {
            callback.onResult(false, e.getMessage(), false);
            return;
        }
        callback.onResult(true, null, true);
    }
}
