// Stand-in for the measurement library's task posted when ad-services triggers are available (kind 9 of a merged runnable): replacement written from its callers.
package app.fonts;

import app.measurement.AppMeasurement;
import app.measurement.MeasurementLogger;

public final class DispatchTask implements Runnable {
    public Object target;

    /** Only kind 9, the triggers-available task for the AppMeasurement in target, is posted here. */
    public DispatchTask(int kind) {
    }

    /** An app with measurement turned off is not eligible to register the available triggers. */
    @Override
    public void run() {
        AppMeasurement host = (AppMeasurement) target;
        MeasurementLogger logger = host.logger;
        AppMeasurement.ensureInitialized(logger);
        if (!host.isEnabled()) {
            logger.warning.log("registerTrigger called but app not eligible");
            return;
        }
        logger.verbose.log(host.appId, "Registering available triggers for app");
    }
}
