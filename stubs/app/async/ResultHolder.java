// Stand-in for the document database client's async queue holder: replacement written from its callers.
package app.async;

public final class ResultHolder {
    public Object value;

    public ResultHolder(Object value) {
        this.value = value;
    }
}
