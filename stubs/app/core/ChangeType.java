// Stand-in for the document database client's document change type: replacement written from its callers.
package app.core;

public enum ChangeType {
    REMOVED
}
