package app.tasks;

/**
 * Receives each value an observer forwards.
 */
public interface ResultHandler {
    void handle(Object value);
}
