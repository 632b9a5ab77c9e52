// Stand-in for the measurement library's consent sources: replacement written from its callers.
package app.measurement;

/** Where a consent setting came from; each has one code character in the consent string. */
public enum ConsentStatus {
    UNSET('0'),
    MANIFEST('3'),
    INITIALIZATION('4'),
    API('5'),
    TCF('7');

    private final char code;

    ConsentStatus(char code) {
        this.code = code;
    }

    public static char toCode(ConsentStatus status) {
        return status.code;
    }

    /** An unknown code reads as UNSET. */
    public static ConsentStatus fromCode(char code) {
        for (ConsentStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return UNSET;
    }
}
