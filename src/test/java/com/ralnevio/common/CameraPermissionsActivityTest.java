package com.ralnevio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class CameraPermissionsActivityTest {
    @Test
    public void grantedPermissionStartsTheGivenScreenWithTheExtras() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE))
                .addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
        Bundle config = new Bundle();
        config.putString("tag", "t1");
        Intent intent = new Intent(app, CameraPermissionsActivity.class)
                .putExtra("configuration", config)
                .putExtra("camActivityType", Activity.class)
                .putExtra("DoRecordLiveness", false)
                .putExtra("serviceUrl", "http://127.0.0.1:1");

        CameraPermissionsActivity activity = Robolectric.buildActivity(CameraPermissionsActivity.class, intent).setup().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("t1", ((Bundle) started.getParcelableExtra("configuration")).getString("tag"));
        assertEquals("http://127.0.0.1:1", started.getStringExtra("serviceUrl"));
        assertFalse(started.getBooleanExtra("DoRecordLiveness", true));
        assertTrue(started.getBooleanExtra("PermissionGranted", false));
        assertTrue(started.getBooleanExtra("AnyCameraAvailable", false));
        assertTrue(activity.isFinishing());
    }
}
