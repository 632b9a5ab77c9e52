// Stand-in for the document database client's snapshot version: replacement written from its callers.
package app.model;

/** The server time a remote event is consistent at. */
public final class SnapshotVersion {
    public final long seconds;
    public final int nanoseconds;

    public SnapshotVersion(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    @Override
    public String toString() {
        return "SnapshotVersion(seconds=" + seconds + ", nanos=" + nanoseconds + ")";
    }
}
