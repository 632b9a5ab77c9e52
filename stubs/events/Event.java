// Stand-in for the event fan-out helper's event: replacement written from its callers.
package events;

/** One event handed on to every handler unchanged. */
public final class Event {
}
