package request;

/**
 * A request record: its target (an item id for the person-database calls), the request code and
 * the JSON payload.
 */
public final class ResultCallback {
    public Object target;
    public int code;
    public String payload;
}
