// Stand-in for the event-encoder library's field-descriptor builder and the encoders' cast
// failure, under the name the files use: written from its callers.
package app.camera2;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class StringUtils {
    private StringUtils() {
    }

    /** A field descriptor's properties: annotation type to annotation value. */
    public static Map<Class<? extends Annotation>, Annotation> bind(Class<? extends Annotation> type, Annotation property) {
        Map<Class<? extends Annotation>, Annotation> properties = new HashMap<>();
        properties.put(type, property);
        return properties;
    }

    public static Map<Class<? extends Annotation>, Annotation> withProperty(Class<? extends Annotation> type, Annotation property) {
        return bind(type, property);
    }

    public static Map<Class<? extends Annotation>, Annotation> register(Map<Class<? extends Annotation>, Annotation> properties) {
        return Collections.unmodifiableMap(properties);
    }

    public static Map<Class<? extends Annotation>, Annotation> build(Map<Class<? extends Annotation>, Annotation> properties) {
        return register(properties);
    }

    /** The error an encoder raises for a value it is not meant to encode. */
    public static ClassCastException unsupported(Object value) {
        return castError(value);
    }

    public static ClassCastException castError(Object value) {
        return new ClassCastException(value == null ? "null" : value.getClass().getName());
    }

    /** The camera library's outlined string join. */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** The use case's target name, or the fallback when it has none. */
    public static String describe(androidx.camera.core.impl.ImageCaptureConfig config, String fallback) {
        return (String) config.retrieveOption(androidx.camera.core.impl.ImageCaptureConfig.OPTION_TARGET_NAME, fallback);
    }

    /** The image capture's output format mode (0: JPEG only). */
    public static int outputFormatMode(androidx.camera.core.impl.ImageCaptureConfig config) {
        return (Integer) config.retrieveOption(androidx.camera.core.impl.ImageCaptureConfig.OPTION_OUTPUT_FORMAT, 0);
    }
}
