/*
 * Sets up message handlers for five camera-control operations on a binary messenger, with one
 * named channel per operation. setUp picks a single codec for all five channels. It takes that
 * codec from the options' codec provider when there is one, and otherwise builds a StandardCodec.
 * Each channel is then bound to an ApiHandler built from the same options and its own index, from
 * 0 to 4. When the options are null, every channel's handler is set to null instead.
 */
package app.camera2;

import channel.BasicChannel;
import checks.ContractChecks;
import messaging.BasicMessageCodec;
import messaging.BinaryMessenger;
import app.tasks.ApiHandler;
import app.tasks.ApiOptions;
import app.tasks.CodecProvider;
import app.tasks.StandardCodec;

public abstract class CameraControlApi {
    public static void setUp(BinaryMessenger binaryMessenger, ApiOptions apiOptions) {
        BasicMessageCodec codec;
        CodecProvider codecProvider;
        // This check runs before any channel is built, so no channel exists yet if it rejects the
        // messenger.
        ContractChecks.requireNonNull(binaryMessenger, "binaryMessenger");
        // Non-null options whose provider is null still fall back to StandardCodec.
        if (apiOptions != null && (codecProvider = apiOptions.codecProvider) != null) {
            codec = codecProvider.getCodec();
        } else {
            codec = new StandardCodec();
        }
        BasicChannel torchChannel = new BasicChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.enableTorch", codec, null);
        if (apiOptions != null) {
            // The index is what tells the channels apart: 0 goes to the torch channel, and the
            // later channels take 1 to 4 in order.
            torchChannel.setHandler(new ApiHandler(apiOptions, 0));
        } else {
            torchChannel.setHandler(null);
        }
        BasicChannel zoomRatioChannel = new BasicChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.setZoomRatio", codec, null);
        if (apiOptions != null) {
            zoomRatioChannel.setHandler(new ApiHandler(apiOptions, 1));
        } else {
            zoomRatioChannel.setHandler(null);
        }
        BasicChannel focusAndMeteringChannel = new BasicChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.startFocusAndMetering", codec, null);
        if (apiOptions != null) {
            focusAndMeteringChannel.setHandler(new ApiHandler(apiOptions, 2));
        } else {
            focusAndMeteringChannel.setHandler(null);
        }
        BasicChannel cancelFocusChannel = new BasicChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.cancelFocusAndMetering", codec, null);
        if (apiOptions != null) {
            cancelFocusChannel.setHandler(new ApiHandler(apiOptions, 3));
        } else {
            cancelFocusChannel.setHandler(null);
        }
        BasicChannel exposureChannel = new BasicChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.CameraControl.setExposureCompensationIndex", codec, null);
        if (apiOptions != null) {
            exposureChannel.setHandler(new ApiHandler(apiOptions, 4));
        } else {
            exposureChannel.setHandler(null);
        }
    }
}
