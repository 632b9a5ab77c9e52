/*
 * Core commands; ReflectiveCoreInvoker sends each ordinal, so order matters.
 */
package app.liveness;

public enum CoreCommand {
    Init,
    StartNewSession,
    Process,
    Free,
    AddDataToPackage,
    FinalizePackage,
    CompareFaces,
    SetLicense;

    CoreCommand() {
    }

}
