// Stand-in for the snapshot record ValueHolder kind 8 builds (a count and its mode).
package app.config;

public final class Snapshot {
    public final int count;
    public final Mode mode;

    public Snapshot(int count, Mode mode) {
        this.count = count;
        this.mode = mode;
    }
}
