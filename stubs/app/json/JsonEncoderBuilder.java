// Stand-in for the encoders library's JsonDataEncoderBuilder: replacement written from its callers.
package app.json;

import java.util.HashMap;
import java.util.Map;

public final class JsonEncoderBuilder
{
    public final Map<Class<?>, ObjectEncoder> objectEncoders = new HashMap<>();
    public final Map<Class<?>, ObjectEncoder> valueEncoders = new HashMap<>();
    public ObjectEncoder fallbackEncoder = (value, context) -> {
        throw new app.encoders.EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };
    public boolean ignoreNullValues;
}
