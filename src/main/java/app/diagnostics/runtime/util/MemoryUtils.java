package app.diagnostics.runtime.util;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.UUID;

/**
 * Memory figures and a device id for the device info screens.
 */
public class MemoryUtils {

    /**
     * A UUID made from the build properties, so the same device always gets the same one.
     */
    public static String getUuid() {
        String seed = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT;
        // nameUUIDFromBytes gives a version 3 UUID from an MD5 of the seed, so equal build
        // properties always give the same id.
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString();
    }

    /**
     * Total RAM in bytes, from the MemTotal line of /proc/meminfo (which is in kB, e.g.
     * "MemTotal:        3844564 kB"); 0 when the file cannot be read.
     */
    public static long getTotalMemory() {
        long totalMemory = 0;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/meminfo"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    // E.g. "3844564" remains, and multiplying by 1024 gives 3936833536 bytes.
                    String kb = line.substring("MemTotal:".length()).replace("kB", "").trim();
                    totalMemory = Long.parseLong(kb) * 1024;
                    break;
                }
            }
        } catch (IOException | NumberFormatException e) {
            // A missing file or an unparsable number leaves the result at 0.
            e.printStackTrace();
        } finally {
            // reader stays null when opening the file failed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return totalMemory;
    }
}
