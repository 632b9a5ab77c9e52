package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SystemServiceHelperTest {

    @Test
    public void locationPermissionCheckFollowsTheGrant() {
        Application application = RuntimeEnvironment.getApplication();
        assertEquals(PackageManager.PERMISSION_DENIED, SystemServiceHelper.checkFineLocationPermission(application));
        shadowOf(application).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        assertEquals(PackageManager.PERMISSION_GRANTED, SystemServiceHelper.checkFineLocationPermission(application));
    }
}
