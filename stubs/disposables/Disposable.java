// Stand-in for the Flutter plugin's registered resource that can be released: replacement written from its callers.
package disposables;

public interface Disposable {
    void dispose();
}
