/*
 * Adapts one untyped delegate object to many unrelated callback interfaces; most methods cast
 * delegate to the type they need, and the switch-based methods and constructors also branch on
 * kind. The methods read barcode parcel fields into result objects, write ground overlay options,
 * and answer menu, recycler, location, permission, profile-installer, activity-result and Flutter
 * method-channel callbacks. One method sends a one-way Binder request. The two-argument
 * constructor stores any delegate as given, while the other constructors build one from kind or
 * wire channels on a messenger. Callers must only invoke methods whose cast matches the stored
 * delegate, since a mismatch throws ClassCastException.
 */
package app.camera3;

import app.camera2.AsyncTaskRunnable;
import camera2.ConfigFactory;
import camera2.ClientType;
import camera2.ClientOptions;
import camera2.ApiResponse;
import camera2.AddressParcel;
import camera2.DateTimeParcel;
import camera2.CalendarEventParcel;
import app.camera2.ConfigParcel;
import camera2.DriverLicenseParcel;
import camera2.EmailParcel;
import camera2.GeoPointParcel;
import camera2.OptionsHolder;
import camera2.PersonNameParcel;
import camera2.PhoneParcel;
import camera2.SmsParcel;
import camera2.UrlBookmarkParcel;
import camera2.WifiParcel;
import camera2.Logger;
import camera2.BarcodeParcel;
import camera2.BaseProxy;

import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.RequestSender;
import app.session.SessionWrapper;

import menu.MenuCallback;

import widget.ItemHoverListener;
import widget.DataRecord;

import content.ContentValuesBuilder;

public final class DelegatingHandler implements futureutils.FutureCallback, activityresult.ActivityResultListener, com.dexterous.flutterlocalnotifications.PermissionRequestListener, profiling.InstallDiagnostics, listeners.ItemUpdateListener, recycler.ChildBoundsCallback, io.flutter.plugins.googlemaps.GroundOverlayOptionsSink, MenuCallback, menu.MenuModeCallback, gmsapi.ListenerNotifier, plugin.BinaryHandler, ItemHoverListener, widget.PresenterListener, modes.ModeProvider, plugin.CallHandler, gmsapi.RemoteInvocation, ConfigFactory, scan.ScanSource {
    /**
     * Chooses the branch in onOpenMenu, onMenuDismissed, onSuccess, onFailure, onMethodCall and
     * the constructors; values not matched by a case fall to that switch's default branch.
     */
    public final int kind;
    /**
     * Public and reassignable; the code keeps no check that its runtime type fits kind or the
     * method being called.
     */
    public Object delegate;

    /**
     * Stores both values unchecked, so a delegate of the wrong type only fails later, when a
     * method casts it.
     */
    public DelegatingHandler(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * True only for the digits 0 to 9 and for '#' and '*'.
     */
    public static boolean isDialpadChar(int c) {
        // c is compared as a char code, so '5' lies inside '0'..'9' and passes, while 'A' fails
        // the range test and both symbol tests and returns false.
        if (('0' > c || c > '9') && c != '#' && c != '*') {
            return false;
        }
        return true;
    }

    @Override
    public String getTitle() {
        return ((BarcodeParcel) this.delegate).rawValue;
    }

    @Override
    public DataRecord getContactInfo() {
        // Only the calendar event is read; start and end are each wrapped only when present, so
        // either SentinelValue can be null while the record is still built.
        CalendarEventParcel event = ((BarcodeParcel) this.delegate).calendarEvent;
        if (event != null) {
            DateTimeParcel start = event.start;
            sentinel.SentinelValue endValue = null;
            sentinel.SentinelValue startValue = start == null ? null : new sentinel.SentinelValue(start.rawValue, 3);
            DateTimeParcel end = event.end;
            if (end != null) {
                endValue = new sentinel.SentinelValue(end.rawValue, 3);
            }
            return new DataRecord(event.summary, event.description, event.location, event.organizer, event.status, startValue, endValue, 12);
        }
        // A barcode without a calendar event yields null rather than an empty record.
        return null;
    }

    @Override
    public void setPositionFromBounds(LatLngBounds bounds) {
        overlay.OverlayOptions options = (overlay.OverlayOptions) this.delegate;
        LatLng position = options.position;
        // Bounds may only be set while no position is set; setPosition checks the mirror
        // condition, so the two ways of placing an overlay exclude each other.
        common.Checks.checkState("Position has already been set using position: ".concat(String.valueOf(position)), position == null);
        options.bounds = bounds;
    }

    @Override
    public int getLevel() {
        return ((BarcodeParcel) this.delegate).valueType;
    }

    @Override
    public void handleResponse(String name, policy.PolicyMode mode) {
    }

    @Override
    public void onLocationChanged(Object listener) {
        // The listener must be a LocationUpdateCallback and the delegate a LocationResult; locking
        // on the callback runs concurrent deliveries to the same callback one at a time.
        geo.LocationUpdateCallback updateCallback = (geo.LocationUpdateCallback) listener;
        LocationResult locationResult = (LocationResult) this.delegate;
        synchronized (updateCallback) {
            // With no position listener, the client's own callback is unregistered from the fused
            // client and errorWhileAcquiringPosition is reported, but only if an error callback is
            // set.
            if (updateCallback.client.positionListener == null) {
                Log.e("FlutterGeolocator", "LocationCallback was called with empty locationResult or no positionChangedCallback was registered.");
                geo.LocationClientWrapper client = updateCallback.client;
                fused.FusedClient fusedClient = client.fusedClient;
                geo.LocationUpdateCallback callback = client.callback;
                // Throws NullPointerException here when the client holds no fused client, before
                // any listener work starts.
                fusedClient.getClass();
                String simpleName = geo.LocationUpdateCallback.class.getSimpleName();
                common.Checks.checkNotNull(callback, "Listener must not be null");
                common.Checks.checkNotEmpty(simpleName, "Listener type must not be empty");
                // The handle pairs the callback with its class's simple name, which the two checks
                // above require to be non-null and non-empty.
                fusedClient.unregisterListener(new gmsapi.ListenerHandle(callback, simpleName), 2418).addCompletionListener(executors.ExecutorHolder.DIRECT, taskutil.TaskListeners.IGNORE);
                geoerrors.ErrorCallback errorCallback = updateCallback.client.errorCallback;
                if (errorCallback != null) {
                    errorCallback.onError(geoerrors.ErrorCodes.errorWhileAcquiringPosition);
                }
            } else {
                // Only the last location is delivered: with three entries the one at index 2 is
                // used, and an empty list gives null so nothing is sent.
                List locations = locationResult.a;
                int size = locations.size();
                Location location = size == 0 ? null : (Location) locations.get(size - 1);
                if (location != null) {
                    // Ensures extras exist so the getExtras().putBoolean below has a bundle to
                    // write into.
                    if (location.getExtras() == null) {
                        location.setExtras(Bundle.EMPTY);
                    }
                    if (updateCallback.options != null) {
                        location.getExtras().putBoolean("geolocator_use_mslAltitude", updateCallback.options.useMslAltitude);
                    }
                    // The location reaches locationSink first and the position listener second.
                    updateCallback.client.locationSink.accept(location);
                    updateCallback.client.positionListener.onPositionChanged(location);
                }
            }
        }
    }

    @Override
    public Point[] getPoints() {
        // Returns the parcel's own array, not a copy, so writes by the caller change the parcel.
        return ((BarcodeParcel) this.delegate).cornerPoints;
    }

    @Override
    public policy.PolicyMode resolveFallback(String name) {
        // Ignores name and always answers DEFAULT.
        return policy.PolicyMode.DEFAULT;
    }

    @Override
    public barcode.EmailInfo getCategory() {
        // Returns null when the barcode has no email, else the email's type, address, subject and
        // body.
        EmailParcel email = ((BarcodeParcel) this.delegate).email;
        if (email == null) {
            return null;
        }
        return new barcode.EmailInfo(email.type, email.address, email.subject, email.body);
    }

    /**
     * Removes only the handler messages posted with menuModel as token, which is the token
     * scheduleDelayedCallback uses, so delayed opens for other menus stay queued.
     */
    @Override
    public void cancelDelayedCallback(menu.MenuModel menuModel, menu.MenuItemModel item) {
        ((menu.CascadingPopup) this.delegate).handler.removeCallbacksAndMessages(menuModel);
    }

    @Override
    public barcode.GeoPointInfo getTimeRange() {
        // Copies latitude and longitude of the barcode's geo point, or returns null when there is
        // none.
        GeoPointParcel geoPoint = ((BarcodeParcel) this.delegate).geoPoint;
        if (geoPoint != null) {
            return new barcode.GeoPointInfo(geoPoint.latitude, geoPoint.longitude);
        }
        return null;
    }

    @Override
    public modes.ModeType getDefaultMode(messaging.ModeRequest request) {
        // Ignores the request and always answers NONE.
        return modes.ModeType.NONE;
    }

    @Override
    public void logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Only dereferences the delegate as an AuthStateHandler, so a null or mistyped delegate
     * throws; the event itself is not read.
     */
    @Override
    public void onItemUpdated(overlay.ChangeEvent event) {
        ((auth.AuthStateHandler) this.delegate).getClass();
    }

    @Override
    public boolean onOpenMenu(menu.MenuModel menuModel) {
        // Kind 11 forwards to the host window's callback with panel id 108 and reports the menu as
        // handled even when the window has no callback.
        switch (this.kind) {
            case 11:
                Window.Callback callback = ((compat.HostActivity) this.delegate).window.getCallback();
                if (callback != null) {
                    callback.onMenuOpened(108, menuModel);
                }
                return true;
            default:
                // Other kinds answer false for the presenter's root menu; any other menu is asked
                // of the presenter's callback, and false is returned when no callback is set.
                boolean handled = false;
                widget.ActionPresenter presenter = (widget.ActionPresenter) this.delegate;
                menu.MenuModel rootMenu = presenter.rootMenu;
                // A non-root menu must be a SubMenuModel with a non-null item, or the check in the
                // next statement throws.
                if (menuModel != rootMenu) {
                    ((menu.SubMenuModel) menuModel).item.getClass();
                    presenter.getClass();
                    MenuCallback menuCallback = presenter.callback;
                    if (menuCallback != null) {
                        handled = menuCallback.onOpenMenu(menuModel);
                    }
                }
                return handled;
        }
    }

    @Override
    public View getChildAt(int index) {
        return ((recycler.LayoutManagerBase) this.delegate).getChildAt(index);
    }

    /**
     * Replies success with the boxed granted flag on the delegate's call result.
     */
    @Override
    public void complete(boolean granted) {
        ((plugin.CallResult) this.delegate).success(Boolean.valueOf(granted));
    }

    @Override
    public geo.LabeledText getLatLng() {
        // Returns the SMS phone number and message, or null when the barcode carries no SMS.
        SmsParcel sms = ((BarcodeParcel) this.delegate).sms;
        if (sms != null) {
            return new geo.LabeledText(sms.phoneNumber, sms.message, false);
        }
        return null;
    }

    @Override
    public int getChildCount() {
        return ((recycler.LayoutManagerBase) this.delegate).getPaddingLeft();
    }

    @Override
    public void scheduleDelayedCallback(menu.MenuModel menuModel, menu.MenuItemModel item) {
        menu.CascadingPopup popup = (menu.CascadingPopup) this.delegate;
        // A null token clears every pending callback and message on the popup handler, so at most
        // one delayed open is queued after this method.
        popup.handler.removeCallbacksAndMessages(null);
        ArrayList shownMenus = popup.shownMenus;
        int size = shownMenus.size();
        int index = 0;
        // Linear search for the shown menu; if it is not found, index becomes -1 and nothing is
        // scheduled.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menuModel == ((menu.ShownMenuInfo) shownMenus.get(index)).menuModel) {
                break;
            } else {
                index++;
            }
        }
        if (index == -1) {
            return;
        }
        // Picks the menu shown after the found one: with three shown menus and a match at index 1,
        // next is index 2; a match at index 2 gives null.
        int nextIndex = index + 1;
        menu.ShownMenuInfo next = nextIndex < shownMenus.size() ? (menu.ShownMenuInfo) shownMenus.get(nextIndex) : null;
        // The runnable is posted with menuModel as token so cancelDelayedCallback can remove it,
        // and runs 200 ms after the current uptime.
        popup.handler.postAtTime(new AsyncTaskRunnable(this, next, item, menuModel, 14), menuModel, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public policy.PolicyMode getFallbackMode(messaging.ModeRequest request) {
        // Ignores the request and always answers DEFAULT.
        return policy.PolicyMode.DEFAULT;
    }

    @Override
    public int calculateRight(View view) {
        // Adds the decoration's right inset and the right margin to the view's right edge: right
        // 100, inset 4 and margin 8 give 112.
        recycler.ItemLayoutParams params = (recycler.ItemLayoutParams) view.getLayoutParams();
        ((recycler.LayoutManagerBase) this.delegate).getClass();
        return view.getRight() + ((recycler.ItemLayoutParams) view.getLayoutParams()).decorInsets.right + params.rightMargin;
    }

    @Override
    public void setBearing(float bearing) {
        // Java's % keeps the dividend's sign, so adding 360 and taking % again maps any bearing
        // into [0, 360): -30 gives 330, 370 gives 10 and 720 gives 0.
        float remainder = bearing % 360.0f;
        ((overlay.OverlayOptions) this.delegate).bearing = (remainder + 360.0f) % 360.0f;
    }

    /**
     * Adds the listener to the delegate's registry; lookupList reads the same registry.
     */
    @Override
    public void addListener(policy.PolicyListener listener) {
        ((registry.ListenerRegistry) this.delegate).add(listener);
    }

    @Override
    public wifi.NetworkCredentials getDetailInfo() {
        // Returns the Wi-Fi encryption type, SSID and password, or null when the barcode has no
        // Wi-Fi data.
        WifiParcel wifiParcel = ((BarcodeParcel) this.delegate).wifi;
        if (wifiParcel != null) {
            return new wifi.NetworkCredentials(wifiParcel.encryptionType, wifiParcel.ssid, wifiParcel.password);
        }
        return null;
    }

    @Override
    public Collection getEmptyItems() {
        // Collections.emptyList is immutable, so callers cannot add to the returned collection.
        return Collections.emptyList();
    }

    @Override
    public ApiResponse createVideoConfig() {
        ContentValuesBuilder contentValuesBuilder = new ContentValuesBuilder();
        // Chooses the thick client type when the feature flag reports it available, otherwise the
        // thin one.
        contentValuesBuilder.type = features.FeatureFlags.isThickClientAvailable() ? ClientType.TYPE_THICK : ClientType.TYPE_THIN;
        // The delegate must be the ClientOptions; it is wrapped in a SessionWrapper and an
        // OptionsHolder before being put into the response.
        SessionWrapper sessionWrapper = new SessionWrapper(3, false);
        sessionWrapper.target = (ClientOptions) this.delegate;
        contentValuesBuilder.options = new OptionsHolder(sessionWrapper);
        return new ApiResponse(contentValuesBuilder, 0);
    }

    /**
     * Replies with error code permissionRequestInProgress and no details.
     */
    @Override
    public void fail() {
        ((plugin.CallResult) this.delegate).error("permissionRequestInProgress", "Another permission request is already in progress", null);
    }

    /**
     * Stores the z-index as given, with no range check.
     */
    @Override
    public void setZIndex(float zIndex) {
        ((overlay.OverlayOptions) this.delegate).zIndex = zIndex;
    }

    @Override
    public void onMessageReceived(ByteBuffer byteBuffer, reply.ReplyCallback replyCallback) {
        plugin.MessageDecoder.INSTANCE.getClass();
        plugin.MessageDecoder.decode(byteBuffer);
        ((engine.Messenger) this.delegate).getClass();
    }

    @Override
    public void onSuccess(Object result) {
        // Kind 0 casts the result to EncoderInfo and does nothing else; other kinds need a
        // non-null List and complete the delegate with an ArrayList copy, so later changes to the
        // caller's list do not reach it.
        switch (this.kind) {
            case 0:
                media.EncoderInfo encoderInfo = (media.EncoderInfo) result;
                return;
            default:
                List list = (List) result;
                list.getClass();
                ((completion.ResultCompleter) this.delegate).setResult(new ArrayList(list));
                return;
        }
    }

    @Override
    public void invokeRemote(Object remoteClient, Object completion) {
        try {
            // The client's service must be a ServiceProxy; the request parcel is written after the
            // interface token so the remote side can check the descriptor first.
            common.BaseClient client = (service.ServiceClient) remoteClient;
            tasks.TaskSource taskSource = (tasks.TaskSource) completion;
            BaseProxy proxy = (service.ServiceProxy) client.getService();
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(proxy.descriptor);
            parcels.ParcelWriter.writeParcelable(data, (common.RequestParcel) this.delegate);
            try {
                // FLAG_ONEWAY: no reply parcel and no wait for the remote side.
                proxy.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                // Recycled in finally, so the parcel is returned to the pool even when transact
                // throws.
                data.recycle();
            }
            // The task is completed with null only after transact returns; if any step throws, it
            // is rethrown unchanged through sneakyThrow and the task is left uncompleted here.
            taskSource.setResult(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setTransparency(float transparency) {
        overlay.OverlayOptions options = (overlay.OverlayOptions) this.delegate;
        boolean inRange = true;
        // Both ends are inclusive: 0.0 and 1.0 pass, while -0.1 and 1.5 fail the check below.
        if (transparency < 0.0f || transparency > 1.0f) {
            inRange = false;
        }
        common.Checks.checkArgument("Transparency must be in the range [0..1]", inRange);
        // Assigned only after the check passes, so a rejected value leaves the previous
        // transparency in place.
        options.transparency = transparency;
    }

    @Override
    public void onCallbackComplete(policy.PolicyEntry entry) {
    }

    @Override
    public void onMenuDismissed(menu.MenuModel menuModel, boolean allMenusAreClosing) {
        // Kind 11 lets the host activity close its action menu; other kinds close the whole root
        // menu for a submenu and then forward the dismissal to the presenter's callback, if one is
        // set.
        switch (this.kind) {
            case 11:
                ((compat.HostActivity) this.delegate).closeActionMenu(menuModel);
                return;
            default:
                if (menuModel instanceof menu.SubMenuModel) {
                    ((menu.SubMenuModel) menuModel).parentMenu.getRootMenu().close(false);
                }
                MenuCallback menuCallback = ((widget.ActionPresenter) this.delegate).callback;
                if (menuCallback != null) {
                    menuCallback.onMenuDismissed(menuModel, allMenusAreClosing);
                    return;
                }
                return;
        }
    }

    @Override
    public DataRecord getPlaceInfo() {
        // Builds a contact record from the barcode's contact info; null arrays give empty lists
        // and null entries inside each array are skipped, so a three-phone array with one null
        // yields two PhoneInfo entries.
        ConfigParcel configParcel = ((BarcodeParcel) this.delegate).contactInfo;
        if (configParcel != null) {
            DataRecord nameRecord = null;
            PersonNameParcel name = configParcel.info;
            if (name != null) {
                nameRecord = new DataRecord(name.formattedName, name.pronunciation, name.prefix, name.first, name.middle, name.last, name.suffix, 14);
            }
            ArrayList phoneInfos = new ArrayList();
            PhoneParcel[] phones = configParcel.entries;
            if (phones != null) {
                for (int i = 0; i < phones.length; i++) {
                    PhoneParcel phone = phones[i];
                    if (phone != null) {
                        phoneInfos.add(new barcode.PhoneInfo(phone.number, phone.type));
                    }
                }
            }
            ArrayList emailInfos = new ArrayList();
            EmailParcel[] emails = configParcel.items;
            if (emails != null) {
                for (int i = 0; i < emails.length; i++) {
                    EmailParcel email = emails[i];
                    if (email != null) {
                        emailInfos.add(new barcode.EmailInfo(email.type, email.address, email.subject, email.body));
                    }
                }
            }
            String[] tags = configParcel.tags;
            // Arrays.asList returns a fixed-size view backed by the parcel's array, while a
            // missing tag array gives a fresh empty ArrayList.
            List tagList = tags != null ? Arrays.asList(tags) : new ArrayList();
            ArrayList addressInfos = new ArrayList();
            AddressParcel[] addresses = configParcel.extras;
            if (addresses != null) {
                for (int i = 0; i < addresses.length; i++) {
                    AddressParcel address = addresses[i];
                    if (address != null) {
                        addressInfos.add(new barcode.AddressInfo(address.type, address.lines));
                    }
                }
            }
            return new DataRecord(nameRecord, configParcel.label, configParcel.url, phoneInfos, emailInfos, tagList, addressInfos, 13);
        }
        // A barcode without contact info yields null.
        return null;
    }

    @Override
    public void setAnchor(float u, float v) {
        // Anchors are stored without a range check; the one-argument constructor starts them at
        // 0.5 each.
        overlay.OverlayOptions options = (overlay.OverlayOptions) this.delegate;
        options.anchorU = u;
        options.anchorV = v;
    }

    @Override
    public String getFallbackName() {
        // Always answers null.
        return null;
    }

    @Override
    public void onFailure(Throwable error) {
        // Kind 0 logs the failure and terminates the encoder session; other kinds fail the
        // completer only for a TimeoutException and complete it with an empty list for any other
        // error, so callers cannot tell that error from an empty result.
        switch (this.kind) {
            case 0:
                Logger.i("VideoEncoderSession", "VideoEncoder configuration failed.", error);
                ((EncoderSession) this.delegate).terminate();
                return;
            default:
                boolean timedOut = error instanceof TimeoutException;
                completion.ResultCompleter completer = (completion.ResultCompleter) this.delegate;
                if (timedOut) {
                    completer.setFailure(error);
                    return;
                } else {
                    completer.setResult(Collections.emptyList());
                    return;
                }
        }
    }

    @Override
    public geo.LabeledText getUrl() {
        // Returns the bookmark title and URL, or null when the barcode has no URL.
        UrlBookmarkParcel bookmark = ((BarcodeParcel) this.delegate).url;
        if (bookmark != null) {
            return new geo.LabeledText(bookmark.title, bookmark.url, false);
        }
        return null;
    }

    @Override
    public int getCode() {
        return ((BarcodeParcel) this.delegate).format;
    }

    @Override
    public List lookupList(String key) {
        // Copies the HashSet stored under key into a new list, so callers cannot change the
        // registry through it; order follows HashSet iteration, and an unknown key gives an
        // immutable empty list.
        HashSet listeners = (HashSet) ((registry.ListenerRegistry) this.delegate).entries.get(key);
        return listeners != null ? new ArrayList(listeners) : Collections.emptyList();
    }

    @Override
    public barcode.PhoneInfo getFirstItem() {
        // Returns the barcode's phone number and type, or null when there is none.
        PhoneParcel phone = ((BarcodeParcel) this.delegate).phone;
        if (phone != null) {
            return new barcode.PhoneInfo(phone.number, phone.type);
        }
        return null;
    }

    /**
     * Never handles a selection; always returns false.
     */
    @Override
    public boolean onMenuItemSelected(menu.MenuModel menuModel, MenuItem menuItem) {
        return false;
    }

    /**
     * Logs a name for the install result code and then stores the code on the receiver, for every
     * code including unknown ones.
     */
    @Override
    public void onInstallResult(int code, Serializable data) {
        String message;
        // Matching goes by value, so the cases written after the default label still reach their
        // own branches.
        switch (code) {
            case ProfileInstaller.RESULT_INSTALL_SUCCESS:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case ProfileInstaller.RESULT_ALREADY_INSTALLED:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case ProfileInstaller.RESULT_NOT_WRITABLE:
                message = "RESULT_NOT_WRITABLE";
                break;
            case ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case ProfileInstaller.RESULT_IO_EXCEPTION:
                message = "RESULT_IO_EXCEPTION";
                break;
            case ProfileInstaller.RESULT_PARSE_EXCEPTION:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case ProfileInstaller.RESULT_META_FILE_REQUIRED_BUT_NOT_FOUND:
            default:
                // RESULT_META_FILE_REQUIRED_BUT_NOT_FOUND and any unlisted code are logged with an
                // empty message.
                message = "";
                break;
            case ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only the baseline-profile-not-found, IO and parse results are logged as errors, and for
        // them data must be a Throwable or null or the cast throws.
        if (code != ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND && code != ProfileInstaller.RESULT_IO_EXCEPTION && code != ProfileInstaller.RESULT_PARSE_EXCEPTION) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) data);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(code);
    }

    /**
     * Ignores the request and answers null rather than an empty list.
     */
    @Override
    public List getSupportedModes(messaging.ModeRequest request) {
        return null;
    }

    /**
     * Stores the flag as given; the one-argument constructor starts it as false.
     */
    @Override
    public void setClickable(boolean clickable) {
        ((overlay.OverlayOptions) this.delegate).clickable = clickable;
    }

    @Override
    public void dispatchActivityResult(Object activityResult) {
        // Takes the last launched entry off launchedFragments, so each delivered result uses up
        // one entry; when none is left the result is only logged.
        activityresult.ActivityResultData result = (activityresult.ActivityResultData) activityResult;
        androidx.fragment.app.FragmentManagerInternals manager = (androidx.fragment.app.FragmentManagerInternals) this.delegate;
        androidx.fragment.app.LaunchedFragmentInfo launchInfo = (androidx.fragment.app.LaunchedFragmentInfo) manager.launchedFragments.pollLast();
        if (launchInfo == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        engine.ResponseWrapper responseWrapper = manager.fragmentStore;
        String who = launchInfo.who;
        // The entry was already removed above, so a result for a fragment that is no longer found
        // is dropped, not retried.
        androidx.fragment.app.Fragment fragment = responseWrapper.findByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        // Pairs the request code stored at launch with the result code and data from the activity
        // result.
        fragment.onActivityResult(launchInfo.requestCode, result.resultCode, result.data);
    }

    @Override
    public void onMethodCall(plugin.MethodCallData call, plugin.CallResult result) {
        switch (this.kind) {
            case 21:
                ((RequestSender) this.delegate).getClass();
                return;
            case 22:
                // Kind 22 answers only when a localization provider is set, and only for
                // Localization.getStringResource; other method names get notImplemented.
                io.flutter.plugin.common.MessageReplyHolder localizationHolder = (io.flutter.plugin.common.MessageReplyHolder) this.delegate;
                if (((localization.LocalizationProvider) localizationHolder.provider) != null) {
                    String method = call.method;
                    // Throws NullPointerException if the call has no method name.
                    method.getClass();
                    if (!method.equals("Localization.getStringResource")) {
                        ((results.ReplyResult) result).notImplemented();
                        return;
                    }
                    // Arguments must be a JSONObject; a missing key makes getString throw
                    // JSONException, which becomes an error reply.
                    JSONObject args = (JSONObject) call.arguments;
                    try {
                        String key = args.getString("key");
                        // Locale is optional and is passed as null when absent.
                        String locale = args.has("locale") ? args.getString("locale") : null;
                        String value = ((localization.LocalizationProvider) localizationHolder.provider).lookupString(key, locale);
                        ((results.ReplyResult) result).success(value);
                        return;
                    } catch (JSONException e) {
                        ((results.ReplyResult) result).error("error", e.getMessage(), null);
                        return;
                    }
                }
                return;
            default:
                // The default kind answers text-processing calls only when a provider is set; two
                // method names are served and any other gets notImplemented.
                io.flutter.plugin.common.MessageReplyHolder textHolder = (io.flutter.plugin.common.MessageReplyHolder) this.delegate;
                if (((textprocessing.TextActionsProvider) textHolder.provider) != null) {
                    String method = call.method;
                    Object arguments = call.arguments;
                    method.getClass();
                    if (!method.equals("ProcessText.processTextAction")) {
                        if (!method.equals("ProcessText.queryTextActions")) {
                            ((results.ReplyResult) result).notImplemented();
                            return;
                        }
                        try {
                            ((results.ReplyResult) result).success(((textprocessing.TextActionsProvider) textHolder.provider).queryTextActions());
                            return;
                        } catch (IllegalStateException e) {
                            ((results.ReplyResult) result).error("error", e.getMessage(), null);
                            return;
                        }
                    }
                    try {
                        // Arguments must be a list of at least three entries, two Strings then a
                        // Boolean; a wrong shape throws ClassCastException or
                        // IndexOutOfBoundsException, which are not caught here.
                        ArrayList args = (ArrayList) arguments;
                        ((textprocessing.TextActionsProvider) textHolder.provider).processTextAction((String) args.get(0), (String) args.get(1), ((Boolean) args.get(2)).booleanValue(), (results.ReplyResult) result);
                        return;
                    } catch (IllegalStateException e) {
                        ((results.ReplyResult) result).error("error", e.getMessage(), null);
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public void setPosition(LatLng position, Float width, Float height) {
        // width must be non-null in both branches; height only selects whether a height is given.
        if (height != null) {
            float widthValue = width.floatValue();
            float heightValue = height.floatValue();
            overlay.OverlayOptions options = (overlay.OverlayOptions) this.delegate;
            boolean heightValid = true;
            // All checks run before any field is written, so a rejected call leaves the options
            // unchanged.
            common.Checks.checkState("Position has already been set using positionFromBounds", options.bounds == null);
            common.Checks.checkArgument("Width must be non-negative", widthValue >= 0.0f);
            if (heightValue < 0.0f) {
                heightValid = false;
            }
            common.Checks.checkArgument("Height must be non-negative", heightValid);
            options.position = position;
            options.width = widthValue;
            options.height = heightValue;
            return;
        }
        float widthValue = width.floatValue();
        overlay.OverlayOptions options = (overlay.OverlayOptions) this.delegate;
        boolean widthValid = true;
        common.Checks.checkState("Position has already been set using positionFromBounds", options.bounds == null);
        if (widthValue < 0.0f) {
            widthValid = false;
        }
        common.Checks.checkArgument("Width must be non-negative", widthValid);
        options.position = position;
        options.width = widthValue;
        // Without a height, -1.0 is stored: width 10 with a null height gives width 10.0 and
        // height -1.0.
        options.height = -1.0f;
    }

    @Override
    public barcode.DriverLicenseInfo getDetails() {
        // Copies all fourteen driver licence fields, or returns null when the barcode has none.
        DriverLicenseParcel license = ((BarcodeParcel) this.delegate).driverLicense;
        if (license != null) {
            return new barcode.DriverLicenseInfo(license.documentType, license.firstName, license.middleName, license.lastName, license.gender, license.addressStreet, license.addressCity, license.addressState, license.addressZip, license.licenseNumber, license.issueDate, license.expiryDate, license.birthDate, license.issuingCountry);
        }
        return null;
    }

    /**
     * Stores the image reference as given, with no null check.
     */
    @Override
    public void setImage(overlay.OverlayImage image) {
        ((overlay.OverlayOptions) this.delegate).image = image;
    }

    @Override
    public int getAvailableWidth() {
        recycler.LayoutManagerBase layoutManager = (recycler.LayoutManagerBase) this.delegate;
        // Available width is the total width minus the right padding only: width 300 and padding
        // 16 give 284.
        return layoutManager.width - layoutManager.getPaddingRight();
    }

    /**
     * Stores the flag as given; the one-argument constructor starts it as true.
     */
    @Override
    public void setVisible(boolean visible) {
        ((overlay.OverlayOptions) this.delegate).visible = visible;
    }

    /**
     * No-op.
     */
    @Override
    public void start() {
    }

    /**
     * No-op; the state is ignored.
     */
    @Override
    public void onVisibilityChanged(visibility.VisibilityState state) {
    }

    @Override
    public String getName() {
        return ((BarcodeParcel) this.delegate).displayValue;
    }

    @Override
    public void toggleMenu(menu.MenuModel menuModel) {
        // If the overflow menu is showing, its panel is closed; otherwise it is opened only when
        // onPreparePanel returns true, so a refused prepare leaves it closed.
        compat.ToolbarController controller = (compat.ToolbarController) this.delegate;
        boolean showing = controller.decorToolbar.toolbar.isOverflowMenuShowing();
        compat.CallbackWrapper callbackWrapper = controller.windowCallback;
        if (showing) {
            callbackWrapper.onPanelClosed(108, menuModel);
        } else if (callbackWrapper.onPreparePanel(0, null, menuModel)) {
            callbackWrapper.onMenuOpened(108, menuModel);
        }
    }

    /**
     * No-op.
     */
    @Override
    public void onRemoved(policy.PolicyEntry entry) {
    }

    @Override
    public int calculateLeft(View view) {
        // Subtracts the decoration's left inset and the left margin from the view's left edge:
        // left 20, inset 4 and margin 8 give 8.
        recycler.ItemLayoutParams params = (recycler.ItemLayoutParams) view.getLayoutParams();
        ((recycler.LayoutManagerBase) this.delegate).getClass();
        return view.getLeft() - ((recycler.ItemLayoutParams) view.getLayoutParams()).decorInsets.left - params.leftMargin;
    }

    @Override
    public Rect getBoundingBox() {
        // Takes the minimum and maximum x and y over all corners: points (1,5) and (4,2) give
        // Rect(1, 2, 4, 5); a null corner array gives null.
        Point[] cornerPoints = ((BarcodeParcel) this.delegate).cornerPoints;
        if (cornerPoints == null) {
            return null;
        }
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        for (int i = 0; i < cornerPoints.length; i++) {
            Point point = cornerPoints[i];
            left = Math.min(left, point.x);
            right = Math.max(right, point.x);
            top = Math.min(top, point.y);
            bottom = Math.max(bottom, point.y);
        }
        return new Rect(left, top, right, bottom);
    }

    @Override
    public byte[] getData() {
        // Returns the parcel's own byte array, not a copy.
        return ((BarcodeParcel) this.delegate).rawBytes;
    }

    /**
     * Kind 19 gets a fresh ListenerRegistry, kind 20 leaves delegate null so any method that reads
     * through it throws NullPointerException, and every other kind gets overlay options that are
     * visible, opaque, centre-anchored and not clickable.
     */
    public DelegatingHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 19:
                this.delegate = new registry.ListenerRegistry(1);
                return;
            case 20:
                return;
            default:
                overlay.OverlayOptions options = new overlay.OverlayOptions();
                options.visible = true;
                options.transparency = 0.0f;
                options.anchorU = 0.5f;
                options.anchorV = 0.5f;
                options.clickable = false;
                this.delegate = options;
                return;
        }
    }

    /**
     * Kind 25 sets a handler on a flutter/scribe channel without storing the channel, leaving
     * delegate null; kind 26 stores a flutter/system channel with no handler set; any other kind
     * stores the flutter/navigation channel and only then sets its handler.
     */
    public DelegatingHandler(engine.Messenger messenger, int kind) {
        this.kind = kind;
        switch (kind) {
            case 25:
                handlers.ChannelHandler channelHandler = new handlers.ChannelHandler(6, this);
                new plugin.CallChannel(messenger, "flutter/scribe", plugin.CallCodec.INSTANCE, null).setHandler(channelHandler);
                return;
            case 26:
                this.delegate = new messaging.BasicChannel(messenger, "flutter/system", plugin.DataCodec.INSTANCE, null);
                return;
            default:
                io.flutter.embedding.engine.systemchannels.NavigationDefaultHandler navigationHandler = new io.flutter.embedding.engine.systemchannels.NavigationDefaultHandler(16);
                plugin.CallChannel callChannel = new plugin.CallChannel(messenger, "flutter/navigation", plugin.CallCodec.INSTANCE, null);
                this.delegate = callChannel;
                callChannel.setHandler(navigationHandler);
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException so callers can write throw sneakyThrow(t); the cast
        // to T is erased, so it never returns and throws the original throwable unchanged.
        throw (T) thrown;
    }
}
