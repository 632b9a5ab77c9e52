package app.tasks;

import observe.ObservableMediator;

/**
 * Forwards each value a mediator's source emits to the mediator itself.
 */
public final class Forwarder implements ResultHandler {
    public final ObservableMediator target;

    public Forwarder(int kind, ObservableMediator target) {
        // The kind argument is not kept.
        this.target = target;
    }

    @Override
    public void handle(Object value) {
        // Each value goes through unchanged, null included.
        target.setValue(value);
    }
}
