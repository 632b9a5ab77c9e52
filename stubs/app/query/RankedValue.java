// Stand-in for a value with its own rank order, under the name the files use.
package app.query;

public interface RankedValue extends Comparable<RankedValue> {
}
