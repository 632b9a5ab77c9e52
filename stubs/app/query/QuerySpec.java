// Stand-in for the document database's keyed query record (read time, key, order-bys).
package app.query;

import java.util.List;

public final class QuerySpec {
    public final ReadTime readTime;
    public final String key;
    public final List<SortOrder> orderBys;

    public QuerySpec(ReadTime readTime, String key, List<SortOrder> orderBys) {
        this.readTime = readTime;
        this.key = key;
        this.orderBys = orderBys;
    }
}
