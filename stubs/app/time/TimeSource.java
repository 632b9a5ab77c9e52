// Stand-in for the event transport's Clock: replacement written from its callers.
package app.time;

public interface TimeSource {

    long elapsedTime();
}
