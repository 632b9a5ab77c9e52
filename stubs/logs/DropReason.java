// Stand-in for the event transport's drop reasons as the uploader names them: replacement written from its callers.
package logs;

public enum DropReason {
    INVALID_PAYLOD
}
