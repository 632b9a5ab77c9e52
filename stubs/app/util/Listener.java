// Stand-in for androidx Consumer (a one-value callback), under the name the files use.
package app.util;

public interface Listener {
    void accept(Object value);
}
