package stark.common.basic.media.bean;

/**
 * Stand-in for the maker's video bean (stark basic library, not served): one video file, its path
 * and its duration in milliseconds.
 */
public class VideoBean {

    private final String path;
    private final long duration;

    public VideoBean(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }
}
