/*
 * Plain holder for a file's title, path, format, numeric type and size. All fields are public and
 * stay writable after construction.
 */
package app.bean;

public class FileBean {

    public String title;

    public String path;

    public String format;

    public int type;

    public long size;


    public FileBean(String title, String path, String format, int type, long size, boolean isGroupHeader) {
        this.title = title;
        this.path = path;
        this.format = format;
        this.type = type;
        this.size = size;
    }
}
