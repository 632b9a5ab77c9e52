// Stand-in for the encoders library's ObjectEncoder: replacement written from its callers.
package app.json;

public interface ObjectEncoder
{
    /** Writes the value's fields through the context's add(name, value). */
    void encode(Object value, JsonObjectEncoderContext context);
}
