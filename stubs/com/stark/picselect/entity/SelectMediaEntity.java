package com.stark.picselect.entity;

/**
 * Stand-in for the maker's media picker library (not served): one picture or video on the
 * device, as the picker lists it, with the checked state the send tabs toggle.
 */
public class SelectMediaEntity {

    private final String path;
    private final String uri;
    private final String mediaName;
    private final long size;
    private boolean checked;

    /**
     * @param path      file path on the device (what Glide loads)
     * @param uri       content (or file) uri string the transfer reads the bytes through
     * @param mediaName display name of the file
     * @param size      size in bytes
     */
    public SelectMediaEntity(String path, String uri, String mediaName, long size) {
        this.path = path;
        this.uri = uri;
        this.mediaName = mediaName;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    public String getMediaName() {
        return mediaName;
    }

    public long getSize() {
        return size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
