package c.m.d.h.a;

/**
 * Stand-in for the maker's media picker library (not served; the name is the one the files use):
 * which kind of media the loader {@link c.m.d.j.c_2} lists.
 */
public enum a_2 {
    PHOTO,
    VIDEO
}
