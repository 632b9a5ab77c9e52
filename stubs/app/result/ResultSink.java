// Stand-in for an unidentified outside library's result sink: replacement written from its callers.
package app.result;

public interface ResultSink
{
    void complete(Object result);
}
