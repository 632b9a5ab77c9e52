// Stand-in for a mode provider interface (default, fallback and supported modes for a request), under the names the files use.
package modes;

import java.util.List;

import messaging.ModeRequest;
import policy.PolicyMode;

public interface ModeProvider {
    ModeType getDefaultMode(ModeRequest request);

    PolicyMode getFallbackMode(ModeRequest request);

    List getSupportedModes(ModeRequest request);
}
