package stark.common.basic.media.bean;

/**
 * Stand-in for the maker's image bean (stark basic library, not served): one picture, by its uri
 * string.
 */
public class ImgBean {

    private final String uri;

    public ImgBean(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
