// Stand-in for the document database client's target data: replacement written from its callers.
package app.local;

/** A target the local store listens to; the aggregator only looks it up. */
public final class TargetData {
}
