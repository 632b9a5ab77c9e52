// Stand-in for the document database plugin's reply to a Flutter call: replacement written from its callers.
package core;

public interface ResultHandler {
    void success(Object result);

    void error(Throwable error);
}
