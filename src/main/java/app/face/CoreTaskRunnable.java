/*
 * Runs one of two background jobs, chosen by kind. Kind 0 starts the face core. It reads the
 * bundled resource file from assets in parallel chunks and, when an InitConfig is given, sends a
 * license request built from device and app info through the core bridge. It then calls Init and
 * reports success or a FaceError to the ResultNotifier. Any other kind reads one Firestore
 * document inside an open transaction, found by ID in the plugin's map, and answers the
 * FlutterResult. The static CoreBridge flags busy and licenseChecked are shared with other callers
 * and persist between runs.
 */
package app.face;

import app.liveness.CoreBridge;
import app.liveness.CoreCommand;

import app.tasks.ResultNotifier;
import app.tasks.InitCallback;

import app.status.ErrorCode;
import codes.ErrorKind;

import common.ApiResponse;
import common.ErrorReporter;
import common.ValueUtils;

import face.errors.FaceError;
import face.errors.FaceSdkException;

import app.config.InitConfig;

import loading.ChunkReader;

import app.log.Logger;

import replies.FlutterResult;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Base64;

import com.google.firebase.firestore.Transaction;
import com.google.firebase.firestore.ServerTimestampBehavior;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public final class CoreTaskRunnable implements Runnable {
    /**
     * Selects the job in run: 0 starts the core, and every other value does the Firestore
     * transaction read.
     */
    public final int kind;
    /**
     * The five Object fields are cast according to kind. For kind 0, owner is the FaceSdkManager,
     * first the Context, second the InitConfig (which may be null), third the Handler and callback
     * the InitCallback. For any other kind, owner is the Firestore plugin, first the app, second
     * the document path, third the transaction ID and callback the FlutterResult.
     */
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object callback;

    public CoreTaskRunnable(Object owner, Object first, Object second, Object third, Object callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                long start;
                long stop;
                boolean z = false;
                Context context = (Context) this.first;
                InitConfig licInfo = (InitConfig) this.second;
                final ResultNotifier resultNotifier = new ResultNotifier((FaceSdkManager) this.owner, (Handler) this.third, (InitCallback) this.callback, 3);
                // Marks the core as in use; it is cleared only after the Init call further down.
                CoreBridge.busy = true;
                if (CoreBridge.isCoreMissing()) {
                    resultNotifier.complete(false, new FaceError(ErrorCode.MISSING_CORE, 0));
                    return;
                }
                byte[] coreResource;
                start = System.currentTimeMillis();
                try {
                    AssetFileDescriptor afd = context.getAssets().openFd("Regula/faceSdkResource.dat");
                    FileInputStream fis = new FileInputStream(afd.getFileDescriptor());
                    long startOffset = afd.getStartOffset();
                    long declaredLength = afd.getDeclaredLength();
                    FileChannel channel = fis.getChannel();
                    // Splits the file into quarter-length parts that ChunkReader reads at the same
                    // time. Example: a length of 13 gives parts of 3, so the loop submits reads at
                    // the start offset plus 0, 3, 6 and 9, and the final read covers the 1 byte
                    // left. A length of 12 leaves 0 bytes, so the final part is empty and is
                    // skipped later. Math.toIntExact throws if a part is larger than the int
                    // range.
                    long partLength = declaredLength / 4;
                    ExecutorService es = Executors.newFixedThreadPool(4);
                    List<Future<byte[]>> listFutures = new ArrayList<>();
                    while (declaredLength >= partLength) {
                        listFutures.add(es.submit(new ChunkReader(startOffset, Math.toIntExact(partLength), channel)));
                        startOffset += partLength;
                        declaredLength -= partLength;
                    }
                    listFutures.add(es.submit(new ChunkReader(startOffset, Math.toIntExact(declaredLength), channel)));
                    // Shutting down lets the pool finish the queued reads, and the loop below
                    // spins until all of them have ended, so the channel is never closed while a
                    // read still uses it.
                    es.shutdown();
                    while (!es.isTerminated()) {
                        // wait until every part has been read
                    }
                    channel.close();
                    fis.close();
                    afd.close();
                    ByteArrayOutputStream bufferFile = new ByteArrayOutputStream();
                    coreResource = null;
                    readParts:
                    {
                        // Joins the parts in submission order, which is file order. A part whose
                        // future failed is logged and counted as empty, and empty parts add
                        // nothing.
                        for (Future<byte[]> completedPartFuture : listFutures) {
                            byte[] buf = new byte[0];
                            try {
                                buf = completedPartFuture.get();
                            } catch (ExecutionException | InterruptedException e) {
                                Logger.error(e);
                            }
                            if (buf.length > 0) {
                                try {
                                    bufferFile.write(buf);
                                } catch (IOException e) {
                                    // a failed write leaves the resource unread
                                    break readParts;
                                }
                            }
                        }
                        // Reached only when every write succeeded. Breaking out of readParts
                        // leaves coreResource null, which is reported as RESOURCE_DAT_ABSENT
                        // below.
                        coreResource = bufferFile.toByteArray();
                    }
                    Logger.debug("read file: Regula/faceSdkResource.dat from assets in " + (System.currentTimeMillis() - start) + " ms");
                } catch (IOException e2) {
                    Logger.error(e2);
                    coreResource = null;
                }
                if (coreResource == null) {
                    resultNotifier.complete(false, new FaceError(ErrorCode.RESOURCE_DAT_ABSENT, 0));
                    return;
                }
                // Without an InitConfig, the license step is skipped and Init runs directly. With
                // one, a missing core or a null license leaves setLicenseResponse null, which ends
                // in MISSING_CORE.
                if (licInfo != null) {
                    ApiResponse setLicenseResponse = null;
                    if (!(CoreBridge.isCoreMissing() || licInfo.license == null)) {
                        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(context);
                        // The user ID is created once and then read back from the default shared
                        // preferences. It is a name-based UUID of the device's android_id, so the
                        // same device ID always gives the same value.
                        String userId = sPref.getString("RGLUserID", null);
                        if (userId == null) {
                            userId = UUID.nameUUIDFromBytes(Settings.Secure.getString(context.getContentResolver(), "android_id").getBytes()).toString();
                            SharedPreferences.Editor edit = sPref.edit();
                            edit.putString("RGLUserID", userId);
                            edit.apply();
                        }
                        JSONObject json = new JSONObject();
                        try {
                            // Flag 2 is Base64.NO_WRAP, so the encoded license has no line breaks
                            // inside the JSON string.
                            json.put("license", Base64.encodeToString(licInfo.license, 2));
                            if (licInfo.licenseUpdate != null) {
                                json.put("licenseUpdate", licInfo.licenseUpdate);
                            }
                            json.put("userID", userId);
                            json.put("apiVersion", "6.1.3021");
                            json.put("deviceModel", Build.BRAND + " " + Build.MODEL);
                        } catch (JSONException e22) {
                            FaceSdkManager.getInstance().logger.logError(e22);
                        }
                        String externalPath = new File(context.getExternalFilesDir(null), "Regula").getPath();
                        String internalPath = new File(context.getFilesDir(), "Regula").getPath();
                        JSONObject requestJson = new JSONObject();
                        try {
                            requestJson.put("systemInfo", json);
                            // A JSONException here is logged, and the request is still sent with
                            // whatever keys were added before it.
                            requestJson.put("resourceDatSize", coreResource.length);
                            requestJson.put("applicationPath", internalPath);
                            requestJson.put("storagePath", externalPath);
                        } catch (JSONException e222) {
                            FaceSdkManager.getInstance().logger.logError(e222);
                        }
                        // The request string is captured before the license is removed, so the
                        // core still receives the license. The removal edits the nested systemInfo
                        // object, which changes only the debug line.
                        String request = requestJson.toString();
                        // the license stays out of the log
                        json.remove("license");
                        FaceSdkManager.getInstance().logger.logDebug("SetLicense with: " + requestJson);
                        start = System.currentTimeMillis();
                        setLicenseResponse = CoreBridge.getCore().process(context, CoreCommand.SetLicense, coreResource, request);
                        stop = System.currentTimeMillis();
                        FaceSdkManager.getInstance().logger.logDebug("SetLicense result, " + (stop - start) + " ms: " + setLicenseResponse);
                    }
                    if (setLicenseResponse == null) {
                        resultNotifier.complete(false, new FaceError(ErrorCode.MISSING_CORE, 0));
                        return;
                    }
                    String message = "Not checked";
                    ErrorKind status = ErrorKind.LICENSE_CORRUPTED;
                    boolean success = false;
                    // These defaults stand unless the reply parses: message Not checked, status
                    // LICENSE_CORRUPTED, success false. The cast expects the response value to be
                    // a String.
                    String licenseJson = (String) setLicenseResponse.value;
                    if (!(licenseJson == null || licenseJson.isEmpty())) {
                        try {
                            JSONObject jo = new JSONObject(licenseJson);
                            JSONObject licResult = jo.optJSONObject("license");
                            if (licResult != null) {
                                message = licResult.optString("message", "Not checked");
                                success = licResult.optBoolean("status", false);
                                ErrorKind[] licenseStatusValues = ErrorKind.values();
                                // errorCode is read as an ErrorKind ordinal. A missing key keeps
                                // the default, and so does an index at or past the number of
                                // values. For example, if ErrorKind had five values, 2 would pick
                                // the third and 9 would keep LICENSE_CORRUPTED.
                                int licenseStatusIndex = licResult.optInt("errorCode", status.ordinal());
                                if (licenseStatusIndex < licenseStatusValues.length) {
                                    status = ErrorKind.values()[licenseStatusIndex];
                                }
                            }
                        } catch (JSONException e3) {
                            // an unreadable answer leaves the license unchecked
                        }
                    }
                    // Result code 7 maps to UNAVAILABLE. Any code other than 1, or a status of
                    // false in the reply, maps to BAD_LICENSE. Both errors carry the parsed status
                    // and message, and only success sets the static licenseChecked flag.
                    if (CoreBridge.getResultCode(setLicenseResponse.code) == 7) {
                        resultNotifier.complete(false, new FaceError(ErrorCode.UNAVAILABLE, new FaceSdkException(status, message)));
                        return;
                    } else if (CoreBridge.getResultCode(setLicenseResponse.code) != 1 || !success) {
                        resultNotifier.complete(false, new FaceError(ErrorCode.BAD_LICENSE, new FaceSdkException(status, message)));
                        return;
                    } else {
                        CoreBridge.licenseChecked = true;
                    }
                }
                // Once licenseChecked is set, whether in this run or an earlier one, Init is
                // called with null data and a null request. Otherwise Init gets the resource bytes
                // and a request giving their size.
                if (CoreBridge.licenseChecked) {
                    coreResource = null;
                }
                ApiResponse initResponse = null;
                if (!CoreBridge.isCoreMissing()) {
                    String json2 = null;
                    if (coreResource != null) {
                        JSONObject requestJson2 = new JSONObject();
                        try {
                            requestJson2.put("resourceDatSize", coreResource.length);
                        } catch (JSONException e4) {
                            FaceSdkManager.getInstance().logger.logError(e4);
                        }
                        json2 = requestJson2.toString();
                    }
                    start = System.currentTimeMillis();
                    initResponse = CoreBridge.getCore().process(null, CoreCommand.Init, coreResource, json2);
                    stop = System.currentTimeMillis();
                    FaceSdkManager.getInstance().logger.logDebug("Init result, " + (stop - start) + " ms: " + initResponse);
                }
                CoreBridge.busy = false;
                if (initResponse == null) {
                    resultNotifier.complete(false, new FaceError(ErrorCode.MISSING_CORE, 0));
                    return;
                }
                // Only result code 1 counts as success; any other code is reported as
                // INTERNAL_CORE_ERROR.
                if (CoreBridge.getResultCode(initResponse.code) == 1) {
                    z = true;
                }
                ResultNotifier resultNotifier2 = resultNotifier;
                boolean z2 = z;
                FaceError faceError;
                if (z) {
                    faceError = null;
                } else {
                    faceError = new FaceError(ErrorCode.INTERNAL_CORE_ERROR, 0);
                }
                resultNotifier2.complete(z2, faceError);
                return;
            }
            default: {
                io.flutter.plugins.firebase.firestore.FirestorePigeonFirebaseApp firebaseApp = (io.flutter.plugins.firebase.firestore.FirestorePigeonFirebaseApp) this.first;
                String path = (String) this.second;
                String transactionId = (String) this.third;
                FlutterResult result = (FlutterResult) this.callback;
                io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin plugin = (io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin) this.owner;
                try {
                    // Any failure while resolving or reading the document, including an exception
                    // thrown by transaction.get, goes to ErrorReporter instead of propagating.
                    com.google.firebase.firestore.DocumentReference document = io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin.getFirestoreFromPigeon(firebaseApp).document(path);
                    // Transactions are kept in the plugin's map under their ID. An unknown ID
                    // answers with an error that names it, and nothing is read.
                    Transaction transaction = (Transaction) plugin.transactions.get(transactionId);
                    if (transaction == null) {
                        result.error(new Exception("Transaction.getDocument(): No transaction handler exists for ID: " + transactionId));
                    } else {
                        // ServerTimestampBehavior.NONE makes pending server timestamps read as
                        // null in the snapshot map.
                        result.success(ValueUtils.toSnapshotMap(transaction.get(document), ServerTimestampBehavior.NONE));
                    }
                } catch (Exception e) {
                    ErrorReporter.report(result, e);
                }
                return;
            }
        }
    }
}
