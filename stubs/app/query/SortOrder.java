// Stand-in for the document database's order-by (field path, direction).
package app.query;

public final class SortOrder {
    public final String field;
    public final Direction direction;

    public SortOrder(String field, Direction direction) {
        this.field = field;
        this.direction = direction;
    }

    public enum Direction {
        ASCENDING, DESCENDING
    }
}
