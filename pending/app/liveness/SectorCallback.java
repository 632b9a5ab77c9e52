package app.liveness;

import result.SectorResult;

/**
 * Receives one result for each sector update.
 */
public interface SectorCallback {
    void onResult(SectorResult result);
}
