// Stand-in for the measurement library's host under the session code's name: the host class AppMeasurement.
package app.measurement

typealias MeasurementHost = AppMeasurement
