// Stand-in for the document database's record ordered by its key, under the name the files use.
package app.records;

public final class KeyedRecord {
    public final String key;

    public KeyedRecord(String key) {
        this.key = key;
    }
}
