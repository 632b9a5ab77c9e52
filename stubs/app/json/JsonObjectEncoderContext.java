// Stand-in for the encoders library's JsonValueObjectEncoderContext: replacement written from its callers.
package app.json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/** Writes a value as JSON: plain values directly, maps and collections by their entries, others by their encoders. */
public final class JsonObjectEncoderContext
{
    public final JsonWriter jsonWriter;
    private final Map<Class<?>, ObjectEncoder> objectEncoders;
    private final Map<Class<?>, ObjectEncoder> valueEncoders;
    private final ObjectEncoder fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonObjectEncoderContext(Writer writer, Map<Class<?>, ObjectEncoder> objectEncoders,
            Map<Class<?>, ObjectEncoder> valueEncoders, ObjectEncoder fallbackEncoder, boolean ignoreNullValues)
    {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /** Adds one named field of the object being written. */
    public JsonObjectEncoderContext add(String name, Object value) throws IOException
    {
        if (value == null && ignoreNullValues) {
            return this;
        }
        jsonWriter.name(name);
        return add(value);
    }

    public JsonObjectEncoderContext add(Object value) throws IOException
    {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            jsonWriter.value(value.toString());
        } else if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object element : (Collection<?>) value) {
                add(element);
            }
            jsonWriter.endArray();
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys go through String.valueOf in this stub; the encoders library throws
                // EncodingException for keys that are not strings.
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            jsonWriter.endObject();
        } else if (valueEncoders.containsKey(value.getClass())) {
            valueEncoders.get(value.getClass()).encode(value, this);
        } else if (objectEncoders.containsKey(value.getClass())) {
            jsonWriter.beginObject();
            objectEncoders.get(value.getClass()).encode(value, this);
            jsonWriter.endObject();
        } else {
            fallbackEncoder.encode(value, this);
        }
        return this;
    }

    public void close() throws IOException
    {
        jsonWriter.flush();
    }
}
