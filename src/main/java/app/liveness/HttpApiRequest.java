/*
 * Shared HTTP layer for service commands. sendRequest checks that the app holds the INTERNET
 * permission and sends one request through RequestSender. It then returns an ApiResponse with the
 * body, an ApiException or null, and the status code. parseResponse sorts the reply by status and
 * JSON content, calling the subclass hooks checkError and then parseError. The base URL, headers
 * and sender are fixed at construction and shared by every call on the instance.
 */
package app.liveness;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.util.Map;

import org.json.JSONObject;

import app.facesdk.bridge.RequestJson;
import common.ApiResponse;
import app.face.FaceSdkManager;
import app.http.HttpConnection;
import app.http.NetworkException;
import app.net.RequestSender;
import permissions.PermissionChecker;

public abstract class HttpApiRequest extends BaseCommand {
    public final String baseUrl;
    public final RequestJson requestHeaders;
    public final RequestSender requestSender;

    public HttpApiRequest(String baseUrl, RequestJson requestHeaders, RequestSender requestSender) {
        this.baseUrl = baseUrl;
        this.requestHeaders = requestHeaders;
        this.requestSender = requestSender;
    }

    /**
     * Network and parsing failures do not propagate. They are caught and returned as code 5, with
     * the original exception in cause.
     */
    public final ApiResponse sendRequest(String method, String url, Map<String, String> headers,
                                      byte[] body, boolean logParseError) {
        // check permissions
        Context context = null;
        // The application is looked up by reflection on ActivityThread, so no Context needs to be
        // passed in. Any reflection failure leaves context null.
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentThreadMethod = activityThreadClass.getMethod("currentActivityThread");
            Object currentActivityThread = currentThreadMethod.invoke(null);
            Method getApplicationMethod = activityThreadClass.getMethod("getApplication");
            context = (Application) getApplicationMethod.invoke(currentActivityThread);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException |
        IllegalArgumentException | InvocationTargetException e) {
            // no application context available
        }

        if (context != null) {
            context = context.getApplicationContext();
        }

        // With no application, or without INTERNET granted, no request is made and code 6 is
        // returned.
        if (context == null || PermissionChecker.checkPermission(context, "android.permission.INTERNET") != PackageManager.PERMISSION_GRANTED) {
            return new ApiResponse(null, new ApiException(6,"Permission denied (missing INTERNET permission?)"));
        }


        ApiException errorResp = null;
        int statusCode = 0;
        String responseStr = null;
        try {
            HttpConnection request;
            // Only DELETE, GET and PUT are matched exactly. Any other string, lowercase forms
            // included, is sent as POST.
            switch (method) {
                case "DELETE":
                    request = new HttpConnection(url, "DELETE");
                    break;

                case "GET":
                    request = new HttpConnection(url, "GET");
                    break;

                case "PUT":
                    request = new HttpConnection(url, "PUT");
                    break;

                default:
                    request = new HttpConnection(url, "POST");
                    break;
            }

            Map<String, Object> responseData = RequestSender.sendRequest(request, headers, body, requestHeaders);

            // A result map lacking statusCode is treated as a network failure and ends in the
            // code-5 branch below.
            if (!responseData.containsKey("statusCode")) {
                throw new NetworkException(new IOException("Invalid response"));
            }

            statusCode = ((Integer) responseData.get("statusCode"));
            responseStr = (String) responseData.get("response");
            // parseResponse returns null for an acceptable reply, which leaves errorResp null.
            errorResp = parseResponse(statusCode, responseStr, logParseError);


        } catch (NetworkException e) {
            e.printStackTrace();
            FaceSdkManager.getInstance().logger.log("Http error from URL: " + method + " " + url + " is " +
                    e.getMessage());
            errorResp = new ApiException(5, e.getMessage());
            errorResp.cause = e;
        } catch (Exception e) {
            FaceSdkManager.getInstance().logger.logException(e);
            errorResp = new ApiException(5, e.getMessage());
            errorResp.cause = e;
        }

        // statusCode and responseStr stay 0 and null when the failure came before the reply was
        // read.
        return new ApiResponse(responseStr, errorResp, statusCode);
    }

    /**
     * Codes: 3 empty body, 1 unparseable JSON, 2 service-reported error, 4 unexpected status; 204
     * and success without errors return null.
     */
    public final ApiException parseResponse(int statusCode, String responseStr, boolean logParseError) {
        // A 204 reply may be empty. Any other status with no body gives code 3, checked before the
        // status itself, so an empty 500 reply reports 3 rather than 4.
        if ((responseStr == null || responseStr.isEmpty()) && statusCode != HttpURLConnection.HTTP_NO_CONTENT) {
            return new ApiException(3, "Empty service response");
        }

        // A 400 reply is parsed like a success, so a JSON error body on 400 reaches the same
        // checks.
        if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED
                || statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
            JSONObject response = null;

            try {
                response = new JSONObject(responseStr);
            } catch (Exception e) {
                // When logParseError is false, a malformed body is not an error: response stays
                // null and the method returns null.
                if (logParseError) {
                    FaceSdkManager.getInstance().logger.logError(e);
                    return new ApiException(1, e.getMessage());
                }
            }

            if (response == null) return null;

            // The subclass shape check runs first, and parseError only sees bodies that pass it.
            ApiException error = checkError(response);
            if (error != null) return error;

            Exception statusError = parseError(response);

            if (statusError != null) {
                // Whatever exception parseError builds is wrapped as code 2, keeping its message
                // and putting the original in cause.
                error = new ApiException(2, statusError.getMessage());
                error.cause = statusError;
                return error;
            }
        } else {
            if (statusCode == HttpURLConnection.HTTP_NO_CONTENT) {
                return null;
            }
            // Any other status, such as 500 with a body, becomes code 4 with the raw body as its
            // description.
            return new ApiException(4, responseStr);
        }

        return null;
    }

    public abstract ApiException checkError(JSONObject response);
}
