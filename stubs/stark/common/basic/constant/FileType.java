package stark.common.basic.constant;

/**
 * Stand-in for the maker's file kinds (stark basic library, not served).
 */
public enum FileType {
    IMAGE,
    VIDEO
}
