// Stand-in for the camera plugin's pigeon codec: the engine's standard codec; with an instance
// manager, a host instance it can't write as a value goes as the instance's id.
package app.tasks;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import messaging.BasicMessageCodec;

public final class StandardCodec extends StandardMessageCodec implements BasicMessageCodec {
    private final InstanceManager instances;

    public StandardCodec() {
        this(null);
    }

    public StandardCodec(InstanceManager instances) {
        this.instances = instances;
    }

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        boolean plain = value == null || value instanceof Boolean || value instanceof Number || value instanceof CharSequence
                || value instanceof byte[] || value instanceof List || value instanceof Map;
        super.writeValue(stream, plain || instances == null ? value : (Object) instances.add(value));
    }
}
