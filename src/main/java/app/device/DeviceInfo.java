/*
 * Collects hardware and OS details once, in the constructor: Build fields, the first line of
 * /proc/cpuinfo, the cpu0 frequency files, the serial and baseband system properties, and the real
 * display size. Only the public fields keep results; the other values stay in constructor locals.
 * Screen size and layout come from App.getApplication(), so App.onCreate must have run first or
 * construction throws NullPointerException.
 */
package app.device;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.view.WindowManager;

import app.runtime.App;
import app.diagnostics.runtime.util.MemoryUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

/**
 * Device info 诊断系统硬件信息
 */
public class DeviceInfo {

    /**
     * Full display size as width*height in pixels, for example "1080*2400".
     */
    public String screenResolution;
    /**
     * Build.SUPPORTED_ABIS joined by commas with no trailing comma; empty when the array is empty.
     */
    public String supportedAbis;
    public String deviceName;
    public String uuid;
    /**
     * API level as a decimal string, for example "33".
     */
    public String sdkVersion;
    public String osRelease;
    /**
     * Brand (Build.BRAND), model (Build.MODEL) and the CPU name from /proc/cpuinfo.
     */
    public String brand;
    public String model;
    public String cpu;

    /**
     * All collection runs here, including file reads and two spawned cat processes read to end of
     * stream, so it blocks the calling thread until they finish.
     */
    public DeviceInfo() {
        String cpuFrequency = "";
        String cpuMaxFreq = "";
        supportedAbis = "";
        String cpuMinFreq = "N/A";
        String cpuFreq = "N/A";
        String deviceModel = Build.MODEL;
        String brandName = Build.BRAND;
        String product = Build.PRODUCT;
        brand = brandName;
        model = deviceModel;
        String serialNumber = "";
        final String display = Build.DISPLAY;
        final String id = Build.ID;
        final String bootloader = Build.BOOTLOADER;
        final String fingerprint = Build.FINGERPRINT;
        final String host = Build.HOST;
        final String hardware = Build.HARDWARE;
        deviceName = Build.DEVICE;
        final String user = Build.USER;
        osRelease = Build.VERSION.RELEASE;
        sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        final String radio = Build.RADIO;
        final String tags = Build.TAGS;
        final String time = String.valueOf(Build.TIME);
        final String type = Build.TYPE;
        // BASE_OS exists only from API 23 (M), so older devices get "N/A".
        final String baseOS = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                ? Build.VERSION.BASE_OS : "N/A";
        String baseBandVersion = "N/A";
        final String densityDPI;
        String screenDPI;
        String density;
        String abi;
        String abi2;
        String screenLayout;
        uuid = MemoryUtils.getUuid();

        // get cpu info
        String cpuName = "";
        FileReader fileReader = null;
        try {
            fileReader = new FileReader("/proc/cpuinfo");
            try {
                BufferedReader bfr = new BufferedReader(fileReader);
                // Only the first line is read; the split limit of 2 keeps any later colons inside
                // the value, which is the text after the first colon and its whitespace.
                String cpuInfo[] = bfr.readLine().split(":\\s+", 2);
                for (int i = 0; i < cpuInfo.length; i++)
                    cpuName = cpuInfo[1];
                bfr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e)

        {
            e.printStackTrace();
        }
        // Keeps its initial value if /proc/cpuinfo cannot be opened or read.
        cpu = cpuName;

        // 最小频率
        try {
            String args[] = {"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"};
            ProcessBuilder bd = new ProcessBuilder(args);
            Process proc = bd.start();
            InputStream in = proc.getInputStream();
            byte[] re = new byte[24];
            // Cleared so chunks append to nothing; the catch puts "N/A" back if the process cannot
            // start or be read.
            cpuMinFreq = "";
            while (in.read(re) != -1) {
                // Each 24-byte read is appended whole; the trim below strips the trailing newline
                // and any zero bytes left after a short read, since trim drops characters up to
                // space.
                cpuMinFreq = cpuMinFreq + new String(re);
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            cpuMinFreq = "N/A";
        }
        cpuMinFreq = cpuMinFreq.trim();

        // 最大频率
        try {
            String args[] = {"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
            ProcessBuilder bd = new ProcessBuilder(args);
            Process proc = bd.start();
            InputStream in = proc.getInputStream();
            byte[] re = new byte[24];
            while (in.read(re) != -1) {
                cpuMaxFreq = cpuMaxFreq + new String(re);
            }
            in.close();
            // Assigned only after the read completes, so an IOException leaves cpuFreq at "N/A".
            cpuFreq = cpuMaxFreq;
        } catch (IOException e) {
            e.printStackTrace();
        }
        cpuFreq = cpuFreq.trim();

        // 获取当前运行频率
        try {
            fileReader = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
            try {
                BufferedReader bfr = new BufferedReader(fileReader);
                String freq = bfr.readLine().trim();
                cpuFrequency = freq;
                bfr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e)

        {
            e.printStackTrace();
        }

        final String manufacturer = Build.MANUFACTURER;
        final String boardName = Build.BOARD;
        // 里程碑8.0不推荐使用Build.Serial,而使用getSerial()
        String serial = "unknown";
        try {
            // Build.getSerial() throws SecurityException without the needed permission; the catch
            // then keeps "unknown".
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                serial = Build.getSerial();
            } else if (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.N) {
                serial = Build.SERIAL;
            } else {
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class);
                serial = (String) (get.invoke(c, "ro.serialno"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("e", "读取设备序列号异常：" + e.toString());
        }
        serialNumber = serial;

        //BaseBand
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Object obj = c.newInstance();
            Method get = c.getMethod("get", String.class, String.class);
            // The two-argument get returns "no message" when the property is unset; any exception
            // is swallowed and keeps "N/A".
            baseBandVersion = (String) (get.invoke(obj, "gsm.version.baseband", "no message"));
        } catch (Exception e) {
        }

        //屏幕分辨率
        Point point = new Point();
        ((WindowManager) App.getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(point);
        // getRealSize reports the whole display, not shrunk by system bars.
        screenResolution = point.x + "*" + point.y;
        // Scale factor relative to 160 dpi, for example 440 dpi gives 2.75.
        density = String.valueOf(Resources.getSystem().getDisplayMetrics().density);
        densityDPI = String.valueOf(Resources.getSystem().getDisplayMetrics().densityDpi);

        // 屏幕dpi
        screenDPI = densityDPI;


        // abi
        abi = Build.CPU_ABI;
        abi2 = Build.CPU_ABI2;

        // 设备布局尺寸
        screenLayout = "" + (App.getApplication().getResources().getConfiguration().screenLayout);

        // 支持的ABI
        for (int i = 0; i < Build.SUPPORTED_ABIS.length; i++) {
            // Only the last entry is appended without a comma: for two ABIs, i=0 adds "arm64-v8a,"
            // and i=1 adds "armeabi-v7a".
            if (i == (Build.SUPPORTED_ABIS.length - 1)) {
                supportedAbis = supportedAbis + Build.SUPPORTED_ABIS[i];
            } else {
                supportedAbis = supportedAbis + Build.SUPPORTED_ABIS[i] + ",";
            }
        }
    }

}
