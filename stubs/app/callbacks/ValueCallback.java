// Stand-in for the consumer callback a listener hands its value to: replacement written from its callers.
package app.callbacks;

public interface ValueCallback
{
    void accept(Object value);
}
