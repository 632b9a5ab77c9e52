/*
 * Entity with a string value; the kind passed in decides how the base fields start.
 */
package app.model;

public final class Tag extends BaseEntity {
    public String value;

    public Tag(int kind) {
        super(kind);
    }
}
