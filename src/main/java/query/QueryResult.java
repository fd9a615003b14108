package query;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Rows returned by a query. count and size both hold the number of rows at the time of the query.
 */
public class QueryResult<T> extends ArrayList<T> {
    public final int count;
    public final int size;

    public QueryResult(Collection<? extends T> rows) {
        super(rows);
        count = rows.size();
        size = rows.size();
    }
}
