package com.stark.picselect;

/**
 * Stand-in for the maker's media picker library (not served): which kind of media the loader
 * {@link MediaStoreLoader} lists.
 */
public enum MediaType {
    PHOTO,
    VIDEO
}
