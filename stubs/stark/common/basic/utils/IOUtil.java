package stark.common.basic.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stand-in for the maker's IO helper (stark basic library, not served).
 */
public class IOUtil {

    /**
     * Closes each non-null argument, ignoring failures.
     */
    public static void close(Closeable... closeables) {
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (closeable == null) continue;
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
