package stark.common.basic.media;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import stark.common.basic.media.bean.ImgBean;
import stark.common.basic.media.bean.VideoBean;
import stark.common.basic.utils.MediaUtil;

/**
 * Stand-in for the maker's media loader (stark basic library, not served): lists the pictures and
 * videos in the app's receive folder, the one place where received files are saved
 * (getReceiveDir()). Images and videos are told apart by file extension.
 */
public class MediaLoader {

    /** Name of the receive folder inside the app's external (else internal) files dir. */
    public static final String RECEIVE_DIR_NAME = "receive";

    private static final Set<String> IMAGE_EXTS = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif"));
    private static final Set<String> VIDEO_EXTS = new HashSet<>(Arrays.asList(
            "mp4", "3gp", "3gpp", "mkv", "webm", "avi", "mov", "m4v", "ts", "flv", "wmv", "mpg", "mpeg"));

    /**
     * The folder received files are saved in and loaded from; created if missing.
     */
    public static File getReceiveDir() {
        Context context = Utils.getApp();
        File dir = context.getExternalFilesDir(RECEIVE_DIR_NAME);
        if (dir == null) {
            dir = new File(context.getFilesDir(), RECEIVE_DIR_NAME);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Pictures in the receive folder.
     *
     * @param newestFirst true to list the latest modified first, false the oldest first
     */
    public static List<ImgBean> loadImageLimitByPath(boolean newestFirst) {
        List<ImgBean> beans = new ArrayList<>();
        for (File file : listFiles(IMAGE_EXTS, newestFirst)) {
            beans.add(new ImgBean(Uri.fromFile(file).toString()));
        }
        return beans;
    }

    /**
     * Videos in the receive folder, with their durations.
     *
     * @param newestFirst true to list the latest modified first, false the oldest first
     */
    public static List<VideoBean> loadVideoLimitByPath(boolean newestFirst) {
        List<VideoBean> beans = new ArrayList<>();
        for (File file : listFiles(VIDEO_EXTS, newestFirst)) {
            String path = file.getAbsolutePath();
            beans.add(new VideoBean(path, MediaUtil.getDuration(path)));
        }
        return beans;
    }

    private static List<File> listFiles(Set<String> exts, final boolean newestFirst) {
        List<File> result = new ArrayList<>();
        File[] files = getReceiveDir().listFiles();
        if (files == null) return result;
        for (File file : files) {
            if (file.isFile() && exts.contains(extension(file.getName()))) {
                result.add(file);
            }
        }
        Collections.sort(result, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int order = Long.compare(a.lastModified(), b.lastModified());
                return newestFirst ? -order : order;
            }
        });
        return result;
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
