// Stand-in for the document database's snapshot version (a read time), under the name the files use.
package app.query;

public final class ReadTime {
    public final long value;

    public ReadTime(long value) {
        this.value = value;
    }
}
