/*
 * Encodes NV21 frames into an H.264 track of an MP4 file using MediaCodec and MediaMuxer. The
 * constructor sets up the queues, a temporary frame folder and the output path, and picks the
 * first AVC encoder and a YUV420 input color format for it. encodeFrame rotates each frame by its
 * orientation, converts it to that color format and queues it to the codec. It then calls
 * drainEncoder until every counted frame has produced an output buffer; drainEncoder adds the
 * track and starts the muxer on the first format change, and writes samples once the muxer runs.
 * The public queues and counters are shared with FrameWorkerTask, which fills frameQueue from
 * stored files, and with EncodeFinishTask, which feeds encodeFrame and shuts the codec and muxer
 * down.
 */
package app.video.encode;

import app.camera2.YuvConverter;

import app.face.BaseCameraActivity;
import app.face.CaptureParams;

import app.log.Logger;

import com.google.android.gms.internal.measurement.StringConcat;

import java.util.Collections;

import android.graphics.ImageFormat;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoEncoder {
    private static final String AVC_TYPE = "video/avc";
    /**
     * Upper bounds used by getScaleFactor: sums up to 3000 give 1, and sums up to 5000 give 2.
     */
    private static final long LAST_FRAME_DELAY = 5000;
    private static final long MAX_FRAME_DELAY = 3000;
    /**
     * 10000 µs, so each dequeue call waits at most 10 ms.
     */
    private static final int TIMEOUT_USEC = 10000;
    public MediaCodec codec;
    /**
     * Chosen in the constructor and copied into each RawFrame by the file reader; 0 when the AVC
     * encoder lists no format in the accepted range.
     */
    public final int colorFormat;
    public final MediaCodecInfo codecInfo;
    /**
     * Consecutive polls in the finish loop that found no frame; reset to 0 by each frame.
     */
    public int emptyPolls;
    public final EncodeFinishTask finishTask;
    /**
     * true: the finish loop takes frames from frameList without waiting; false: from frameQueue
     * with a 200 ms wait.
     */
    public final boolean fixedVideoSize;
    public int frameCount;
    /**
     * Capacity 15; filled by the file reader and drained by the finish loop.
     */
    public final ArrayBlockingQueue<RawFrame> frameQueue;
    public final List<RawFrame> frameList;
    /**
     * Paths of stored .nv21 frame files waiting to be read, capacity 15.
     */
    public final ArrayBlockingQueue<String> fileQueue;
    public final CopyOnWriteArrayList writerThreads;
    /**
     * Timestamp given to the next queued input buffer, advanced by each frame's duration.
     */
    public long presentationTimeUs;
    public MediaCodec.BufferInfo bufferInfo;
    public MediaMuxer muxer;
    /**
     * Set when the first track starts the muxer; samples are written only after that.
     */
    public boolean muxerStarted;
    public String outputPath;
    public final Handler handler;
    /**
     * Output buffers handed back to the codec; encodeFrame drains until this reaches frameCount.
     */
    public int outputCount;
    public boolean encoding;
    public int trackIndex;
    /**
     * Tracks added to the muxer; the muxer starts when this first becomes 1.
     */
    public int trackCount;
    public int queuedFrames;
    public int queueDuration;
    public CaptureParams stopCallback;
    public boolean stopped;
    public Thread thread;
    public int width;
    public int height;
    public int encodeWidth;
    public int encodeHeight;
    public boolean swapDimensions;
    public int stopStatus;
    /**
     * 2 cancelled, 3 lets the finish loop end once its buffer is empty, 4 finished.
     */
    public int state;
    public long startTime;
    public int lastIndex;
    public int addedCount;
    public final String tempDir;
    /**
     * Newest file timestamp accepted by the reader; -1 lets the first frame through.
     */
    public long lastTimestamp;
    /**
     * Frame duration in milliseconds, keyed by the frame file's full path.
     */
    public final HashMap<String, Long> timestamps;
    public int skipCount;

    public VideoEncoder(BaseCameraActivity context, boolean fixedVideoSize, String outputDirPath) {
        // Bound to the main looper, so the finish notification runs on the main thread wherever
        // encoding runs.
        this.handler = new Handler(Looper.getMainLooper());
        this.outputPath = null;
        this.state = 0;
        this.startTime = 0;
        this.frameCount = 0;
        this.lastIndex = 0;
        this.addedCount = 0;
        this.lastTimestamp = -1;
        this.writerThreads = new CopyOnWriteArrayList<>();
        // true makes blocked threads take their turn in arrival order.
        fileQueue = new ArrayBlockingQueue<>(15, true);
        frameQueue = new ArrayBlockingQueue<>(15, true);
        this.timestamps = new HashMap<>();
        skipCount = 0;
        emptyPolls = 0;
        finishTask = new EncodeFinishTask(this);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-hh-mm-ss-SSS", Locale.getDefault());
        File outputDir = new File(outputDirPath);
        outputDir.mkdirs();
        // Resolves to <filesDir>/<output folder name>/TEMP/VideoFrames_<ms>; EncodeFinishTask
        // deletes it when encoding ends.
        File tempDir = new File(context.getFilesDir(), outputDir.getName() + "/TEMP/VideoFrames_" + System.currentTimeMillis());
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        this.tempDir = tempDir.getPath();
        // Holds frames when fixedVideoSize is true.
        this.frameList = Collections.synchronizedList(new CopyOnWriteArrayList<>());
        this.fixedVideoSize = fixedVideoSize;

        // Generate output file name
        this.outputPath = new File(outputDir, "recording_" + dateFormat.format(new Date(System.currentTimeMillis())) + ".mp4").getPath();
        this.muxerStarted = false;
        this.encoding = false;
        this.trackCount = 0;
        this.stopped = false;
        this.presentationTimeUs = 0;

        // Pick the first encoder that supports AVC
        MediaCodecInfo codecInfo = null;
        int numCodecs = MediaCodecList.getCodecCount();
        findCodec:
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo candidate = MediaCodecList.getCodecInfoAt(i);
            if (candidate.isEncoder()) {
                String[] types = candidate.getSupportedTypes();
                for (String type : types) {
                    if (type.equalsIgnoreCase(AVC_TYPE)) {
                        codecInfo = candidate;
                        break findCodec;
                    }
                }
            }
        }

        this.codecInfo = codecInfo;
        // Use the first color format between YUV420Planar and YUV420PackedSemiPlanar, 0 if there is none
        int nativeColorFormatSelected = 0;
        if (this.codecInfo != null) {
            MediaCodecInfo.CodecCapabilities capabilities = this.codecInfo.getCapabilitiesForType(AVC_TYPE);
            for (int i = 0; i < capabilities.colorFormats.length; i++) {
                int cf = capabilities.colorFormats[i];
                // Only values from COLOR_FormatYUV420Planar up to
                // COLOR_FormatYUV420PackedSemiPlanar pass. The first passing entry in the codec's
                // list is taken, even one that no case names, since the cases only log.
                if (cf < MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar
                        || cf > MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar || cf < 0) {
                    continue;
                }
                switch (cf) {
                    case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
                        Logger.debug("COLOR_FormatYUV420PackedSemiPlanar");
                        break;
                    case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible:
                        Logger.debug("COLOR_FormatYUV420Flexible");
                        break;
                    case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
                        Logger.debug("COLOR_FormatYUV420Planar");
                        break;
                    case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
                        Logger.debug("COLOR_FormatYUV420PackedPlanar");
                        break;
                    case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                        Logger.debug("COLOR_FormatYUV420SemiPlanar");
                        break;
                    default:
                        break;
                }
                nativeColorFormatSelected = cf;
                break;
            }
        } else {
            // Without any AVC encoder, SemiPlanar is used; a found encoder with no accepted format
            // instead leaves 0.
            nativeColorFormatSelected = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        }

        colorFormat = nativeColorFormatSelected;
    }

    public final void drainEncoder() {
        ByteBuffer encoderOutputBuffer;
        // Takes at most one output buffer per call, waiting up to 10 ms.
        int encoderStatus = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
        Logger.debug(StringConcat.between(encoderStatus, "Video encoderStatus = ", ", presentationTimeUs = ")
                .append(bufferInfo.presentationTimeUs).toString());
        if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            MediaFormat newFormat = codec.getOutputFormat();
            Logger.debug("output format changed. video format: " + newFormat.toString());
            // Each format change adds a track, but only the one that makes trackCount 1 starts the
            // muxer.
            trackIndex = muxer.addTrack(newFormat);
            trackCount++;
            if (trackCount == 1) {
                Logger.debug("started media muxer.");
                muxer.start();
                muxerStarted = true;
                return;
            }
            return;
        } else if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
            Logger.debug("no output from video encoder available");
            return;
        } else {
            // Any other status is used as an output buffer index.
            encoderOutputBuffer = codec.getOutputBuffer(encoderStatus);
            if (encoderOutputBuffer != null) {
                // Position and limit mark exactly the encoded bytes that bufferInfo describes.
                encoderOutputBuffer.position(bufferInfo.offset);
                encoderOutputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                // Output that arrives before the muxer has started is released without being
                // written.
                if (muxerStarted) {
                    muxer.writeSampleData(trackIndex, encoderOutputBuffer, bufferInfo);
                }
                // outputCount grows only here, for buffers actually given back.
                codec.releaseOutputBuffer(encoderStatus, false);
                outputCount++;
            } else {
                Logger.debug("encoderOutputBuffer " + encoderStatus + " was null");
            }
        }
    }

    public final int getScaleFactor() {
        int queued = this.queuedFrames;
        int duration = this.queueDuration;
        // For example, queuedFrames 2000 plus queueDuration 1500 is 3500: above 3000 but within
        // 5000, so the result is 2; a sum above 5000 gives 4.
        if (queued + duration <= MAX_FRAME_DELAY) {
            return 1;
        }
        return queued + duration <= LAST_FRAME_DELAY ? 2 : 4;
    }

    /**
     * When encoding is false the frame is dropped. Otherwise it is rotated as its orientation says,
     * converted to the codec's color format and queued.
     */
    public final void encodeFrame(RawFrame rawFrame) {
        int inputBufIndex;
        // frameCount is left unchanged for a dropped frame.
        if (encoding) {
            inputBufIndex = codec.dequeueInputBuffer(TIMEOUT_USEC);
            // If no input buffer frees up within 10 ms, the frame is not queued, yet frameCount
            // still grows below.
            if (inputBufIndex >= 0) {
                byte[] convertedData = rawFrame.data;
                // Orientation 0 turns the frame a quarter turn, 1 a half turn, and any other value
                // leaves it unrotated. A quarter turn makes the image height pixels wide and width
                // pixels tall, while rawFrame.width and height keep their values.
                if (rawFrame.orientation == 0) {
                    byte[] transformedData;
                    if (rawFrame.mirrored) {
                        //
                        // Rotate the image by 90 degrees counterclockwise
                        //
                        int yPlaneSize = rawFrame.width * rawFrame.height;
                        // NV21 stores one V/U byte pair per 2 × 2 pixel block, so the chroma plane
                        // is half the size of the Y plane.
                        int uvPlaneSize = yPlaneSize / 2;
                        transformedData = new byte[yPlaneSize + uvPlaneSize];
                        int index = 0;

                        //
                        // Rotate y plane
                        //
                        for (int x = rawFrame.width - 1; x >= 0; x--) {
                            int posY = 0;
                            for (int y = 0; y < rawFrame.height; y++) {
                                transformedData[index++] = convertedData[x + posY];
                                posY += rawFrame.width;
                            }
                        }

                        //
                        // Rotate uv plane
                        //
                        for (int x = rawFrame.width - 1; x > 0; x -= 2) {
                            int srcUVIndex = yPlaneSize;
                            for (int y = 0; y < rawFrame.height / 2; y++) {
                                transformedData[index++] = convertedData[srcUVIndex + x - 1];
                                transformedData[index++] = convertedData[srcUVIndex + x];
                                srcUVIndex += rawFrame.width;
                            }
                        }
                    } else {
                        //
                        // Rotate the image by 90 degrees clockwise
                        //
                        int yPlaneSize = rawFrame.width * rawFrame.height;
                        int uvPlaneSize = yPlaneSize / 2;
                        transformedData = new byte[yPlaneSize + uvPlaneSize];
                        int index = 0;

                        //
                        // Rotate y plane
                        //
                        for (int x = 0; x < rawFrame.width; x++) {
                            for (int y = rawFrame.height - 1; y >= 0; y--) {
                                transformedData[index++] = convertedData[y * rawFrame.width + x];
                            }
                        }

                        //
                        // Rotate uv plane
                        //
                        index = yPlaneSize + uvPlaneSize - 1;
                        for (int x = rawFrame.width - 1; x > 0; x -= 2) {
                            int srcUVIndex = yPlaneSize;
                            for (int y = 0; y < rawFrame.height / 2; y++) {
                                transformedData[index--] = convertedData[srcUVIndex + x];
                                transformedData[index--] = convertedData[srcUVIndex + x - 1];
                                srcUVIndex += rawFrame.width;
                            }
                        }
                    }
                    convertedData = transformedData;
                } else if (rawFrame.orientation == 1) {
                    //
                    // Rotate the image by 180 degrees
                    //
                    int yPlaneSize = rawFrame.width * rawFrame.height;
                    int frameSize = yPlaneSize * 3 / 2;
                    byte[] transformedData = new byte[frameSize];
                    int index = 0;
                    // Reversing every Y byte flips the image both horizontally and vertically.
                    for (int pos = yPlaneSize - 1; pos >= 0; pos--) {
                        transformedData[index++] = convertedData[pos];
                    }
                    // Walks the chroma plane from the end two bytes at a time, so the pairs come
                    // out in reverse while each stays V then U. With width 4 and height 2,
                    // frameSize is 12: pos 11 copies src[10] and src[11], then pos 9 copies src[8]
                    // and src[9].
                    for (int pos = frameSize - 1; pos >= yPlaneSize; pos -= 2) {
                        transformedData[index++] = convertedData[pos - 1];
                        transformedData[index++] = convertedData[pos];
                    }
                    convertedData = transformedData;
                }

                //
                // Convert yuv format
                //
                byte[] convertedDataWithDiffColorFormat = new byte[ImageFormat.getBitsPerPixel(ImageFormat.NV21) * (rawFrame.width * rawFrame.height) / 8];
                switch (rawFrame.colorFormat) {
                    case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                    case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar: {
                        YuvConverter.convert(convertedData, convertedDataWithDiffColorFormat, rawFrame.width, rawFrame.height);
                        convertedData = convertedDataWithDiffColorFormat;
                        break;
                    }
                    case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar: {
                        // I420: copy the Y plane, then split the interleaved VU pairs into a U and a V plane
                        int yPlaneSize = rawFrame.width * rawFrame.height;
                        System.arraycopy(convertedData, 0, convertedDataWithDiffColorFormat, 0, yPlaneSize);
                        // yPlaneSize / 4 is the size of each chroma plane. For key 0, the U plane
                        // gets src[yPlaneSize + 1] and the V plane gets src[yPlaneSize], since
                        // NV21 stores V first.
                        for (int key = 0; key < yPlaneSize / 4; key++) {
                            int index = yPlaneSize + key * 2;
                            convertedDataWithDiffColorFormat[yPlaneSize + key] = convertedData[index + 1];
                            convertedDataWithDiffColorFormat[yPlaneSize + (yPlaneSize / 4) + key] = convertedData[index];
                        }
                        convertedData = convertedDataWithDiffColorFormat;
                        break;
                    }
                    case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible: {
                        convertedData = convertedDataWithDiffColorFormat;
                        break;
                    }
                    // Any other format, including the 0 chosen when nothing matched, sends the
                    // NV21 bytes, rotated if needed, unchanged.
                    default:
                        break;
                }

                // Returning here skips the frameCount increment below.
                if (convertedData == null) {
                    return;
                }

                ByteBuffer inputBuffer = null;
                try {
                    // An IllegalStateException leaves inputBuffer null, so this frame is not
                    // queued but is still counted.
                    inputBuffer = codec.getInputBuffer(inputBufIndex);
                } catch (IllegalStateException e) {
                    Logger.error(e);
                }
                if (inputBuffer != null) {
                    inputBuffer.clear();
                    inputBuffer.put(convertedData);

                    // Flags 0 marks an ordinary frame, and the timestamp is the value before this
                    // frame's duration is added.
                    codec.queueInputBuffer(inputBufIndex, 0, convertedData.length, presentationTimeUs, 0);
                    long durationMs = rawFrame.durationMs;
                    // Without a stored duration assume about 1/30 s per frame
                    presentationTimeUs += durationMs == 0 ? 33333L : (durationMs * 1000);
                }
            }

            frameCount++;
            // Each drainEncoder call returns at most one buffer and waits up to 10 ms.
            // Format-change and no-output results leave outputCount unchanged, so the loop keeps
            // draining until the codec has given back as many buffers as frames were counted.
            while (true) {
                if (frameCount > outputCount) {
                    drainEncoder();
                } else {
                    return;
                }
            }
        }
        Logger.debug("already finished. can't add Frame");
    }
}
