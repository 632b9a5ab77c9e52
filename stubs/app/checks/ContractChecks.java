// Stand-in for androidx Preconditions.checkNotNull, under the name the files use.
package app.checks;

public final class ContractChecks {
    private ContractChecks() {
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
