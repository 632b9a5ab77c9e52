/*
 * Gives subclasses checked access to parts of the MeasurementCore held in host. Each getter reads
 * one component from the core and passes it to a MeasurementCore check before returning it, and
 * onDestroy forwards to the lifecycle component after a readiness check.
 */
package app.measurement;

public abstract class ServiceHolder extends ServiceBase {
   @Override
   public final void onDestroy() {
      LifecycleComponent lifecycle = ((MeasurementCore)this.host).lifecycle;
      // The readiness check runs before lifecycle.onDestroy, so teardown is not forwarded to a
      // component that fails it.
      MeasurementCore.checkReady(lifecycle);
      lifecycle.onDestroy();
   }

   public final Analytics getAnalytics() {
      Analytics analytics = ((MeasurementCore)this.host).analytics;
      MeasurementCore.checkAvailable(analytics);
      return analytics;
   }

   public final AdStorage getAdStorage() {
      AdStorage adStorage = ((MeasurementCore)this.host).adStorage;
      MeasurementCore.checkAvailable(adStorage);
      return adStorage;
   }

   public final SessionController getBroker() {
      SessionController broker = ((MeasurementCore)this.host).broker;
      MeasurementCore.checkAvailable(broker);
      return broker;
   }

   public ServiceHolder(MeasurementCore core) {
      super(core);
   }
}
