package codes;

/**
 * License check outcome; the ordinal is the core's license "errorCode".
 */
public enum ErrorKind {
    /**
     * The sole constant, so only ordinal 0 maps.
     */
    LICENSE_CORRUPTED
}
