// Stand-in for ProfileInstaller.DiagnosticsCallback, under the names the files use.
package profiling;

import java.io.Serializable;

public interface InstallDiagnostics {
    void logCompressedProfile();

    void onInstallResult(int code, Serializable data);
}
