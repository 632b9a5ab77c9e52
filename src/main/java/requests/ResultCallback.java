package requests;

/**
 * One person/group database request: the operation code, the id it targets (person_image for an
 * image), the JSON body, and the page and page size of a listing.
 */
public final class ResultCallback {
    public int operation;
    public Object id;
    public Object body;
    public Object page;
    public Object size;
}
