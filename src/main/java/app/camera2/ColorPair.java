/*
 * Holds up to five untyped slots whose meaning is fixed by the constructor that filled them and
 * recorded in tag. This lets one class serve several roles: a string queue persisted in
 * SharedPreferences, validating builders for audio and output configs, a scheduler factory, a
 * camera registry, a dual-camera output linker, a font-request key, per-target change tracking for
 * remote events, and the setup of an image-capture pipeline. Methods cast the slots to the types
 * their role expects, so a method may only be called on an instance built by the matching
 * constructor. toString switches on tag to render the font-request and remote-event forms.
 */
package app.camera2;

import android.content.SharedPreferences;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.OutputConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.CameraCaptureCallback;

import app.audio.AudioSettings;
import app.backends.BackendRegistry;
import app.bitmap.BitmapStep;
import app.callbacks.OutputSurfaceCallback;
import app.camera.CallbackAdapter;
import app.camera.CameraLookupException;
import app.camera.DynamicRange;
import app.camera.FixedSurface;
import app.camera.InitException;
import app.camera.InputInfo;
import app.camera.IsolatedReader;
import app.camera.MetadataReader;
import app.camera.SafeCloseReader;
import app.camera3.AudioSpec;
import app.capture.CaptureInput;
import app.capture.CaptureListener;
import app.capture.CaptureOutput;
import app.capture.ProcessingConsumer;
import app.capture.ProcessingNode;
import app.capture.SurfaceCloser;
import app.collections.KeyIndex;
import app.common.Assertions;
import app.config.OutConfig;
import app.core.ChangeType;
import app.di.Provider;
import app.dispatch.TaggedFunction;
import app.dispatch.TaskRunnable2;
import app.dual.DualSurfaceProcessor;
import app.dual.OutConfigPair;
import app.executors.IoExecutor;
import app.fonts.ResultCallback;
import app.futures.Futures;
import app.inject.Factory;
import app.jpeg.JpegStep;
import app.listeners.TaggedListener;
import app.local.TargetData;
import app.model.DocumentKey;
import app.model.MutableDocument;
import app.model.SnapshotVersion;
import app.net.RequestSender;
import app.options.IoConfig;
import app.packets.PacketStep;
import app.persistence.SQLiteEventStore;
import app.processing.LinkFunction;
import app.processing.SettableSurface;
import app.processing.SurfaceEdge;
import app.providers.InstanceProvider;
import app.remote.TargetState;
import app.scheduler.DefaultScheduler;
import app.scheduling.ContextScheduler;
import app.shared.Quirks;
import app.shared.TargetRegistry;
import app.steps.TaggedStep;
import sync.CriticalSection;
import app.tasks.CameraFactory;
import app.tasks.ContentValuesBuilder;
import app.tasks.OptionUnpacker;
import app.util.Preconditions;
import app.yuv.YuvStep;

import java.util.Objects;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ColorPair implements Factory {
    public static int sharedCount;
    /**
     * Role-specific slots. For the queue role, for example, A is the preferences, B the storage
     * key, C the separator, D the deque and E the executor.
     */
    public Object valueA;
    public Object valueB;
    public Object valueC;
    public Object valueD;
    public Object valueE;
    /**
     * Fixed at construction. The specialised constructors set 3, 4, 5, 7, 11 or 15, while the
     * general constructor accepts any value; toString reads it to choose a format.
     */
    public final int tag;

    public ColorPair(int tag) {
        this.tag = tag;
    }

    /**
     * Queue role: items are stored under the key topic_operation_queue, joined by a comma. The
     * deque in D doubles as the lock for peekFirst, enqueue, removeItem and restore.
     */
    public ColorPair(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.tag = 4;
        this.valueD = new ArrayDeque();
        this.valueA = sharedPreferences;
        this.valueB = "topic_operation_queue";
        this.valueC = ",";
        this.valueE = scheduledThreadPoolExecutor;
    }

    /**
     * Fills every slot directly. With tag 14, toString expects A to be a SnapshotVersion, B to D
     * maps and E a set.
     */
    public ColorPair(Object valueA, Object valueB, Object valueC, Object valueD, Object valueE, int tag) {
        this.tag = tag;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
        this.valueD = valueD;
        this.valueE = valueE;
    }

    /**
     * Camera-registry role: A is a private lock object guarding B, which maps camera id to camera
     * in insertion order.
     */
    public ColorPair() {
        this.tag = 11;
        this.valueA = new Object();
        this.valueB = new LinkedHashMap<>();
        this.valueC = new HashSet<>();
    }

    /**
     * Dual-camera role: B and C hold the primary and secondary cameras, A the
     * DualSurfaceProcessor.
     */
    public ColorPair(CameraInternal primaryCamera, CameraInternal secondaryCamera, DualSurfaceProcessor processor) {
        this.tag = 7;
        this.valueB = primaryCamera;
        this.valueC = secondaryCamera;
        this.valueA = processor;
    }

    /**
     * Remote-event role: B maps target id to TargetState, C maps document key to updated document,
     * D maps document key to the ids of targets it touched. A is the registry consulted for active
     * targets and their keys.
     */
    public ColorPair(TargetRegistry registry) {
        this.tag = 15;
        this.valueB = new HashMap<>();
        this.valueC = new HashMap<>();
        this.valueD = new HashMap<>();
        this.valueE = new HashMap<>();
        this.valueA = registry;
    }

    /**
     * Returns the head without removing it, or null when the queue is empty. Locking the deque
     * keeps the read consistent with concurrent enqueue and removeItem calls.
     */
    public final String peekFirst() {
        synchronized ((ArrayDeque) this.valueD) {
            return (String) ((ArrayDeque) this.valueD).peek();
        }
    }

    /**
     * Only the bitrate range (A) and the sample-rate range (D) are checked; the Integer slots B, C
     * and E pass through unchecked. Each missing name is appended, so both null gives "Missing
     * required properties: bitrate sampleRate".
     */
    public final AudioSpec build() {
        String missing = "";
        if (((Range) ColorPair.this.valueA) == null) {
            missing = " bitrate";
        }
        if (((Range) ColorPair.this.valueD) == null) {
            missing = StringUtils.concat(missing, " sampleRate");
        }
        if (missing.isEmpty()) {
            return new AudioSpec((Range) ColorPair.this.valueA, (Integer) ColorPair.this.valueB, (Integer) ColorPair.this.valueC, (Range) ColorPair.this.valueD, (Integer) ColorPair.this.valueE);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * All five slots are required. Missing names are collected in slot order so one exception
     * lists them all; for example, a null surface and a null dynamic range yield " surface
     * dynamicRange".
     */
    public final OutputConfig buildSurface() {
        String missing = "";
        if (((DeferrableSurface) ColorPair.this.valueA) == null) {
            missing = " surface";
        }
        if (((List) ColorPair.this.valueB) == null) {
            missing = missing.concat(" sharedSurfaces");
        }
        if (((Integer) ColorPair.this.valueC) == null) {
            missing = StringUtils.concat(missing, " mirrorMode");
        }
        if (((Integer) ColorPair.this.valueD) == null) {
            missing = StringUtils.concat(missing, " surfaceGroupId");
        }
        if (((DynamicRange) ColorPair.this.valueE) == null) {
            missing = StringUtils.concat(missing, " dynamicRange");
        }
        if (missing.isEmpty()) {
            return new OutputConfig((DeferrableSurface) ColorPair.this.valueA, (List) ColorPair.this.valueB, (Integer) ColorPair.this.valueC, (Integer) ColorPair.this.valueD, (DynamicRange) ColorPair.this.valueE);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Unboxes the five Integer slots and builds the settings. It then rejects -1 for the source or
     * the format, and values of zero or less for the two rates and the channel count, listing
     * every offending name. For example, channelCount 0 with audioFormat -1 gives "Required
     * settings missing or non-positive: channelCount audioFormat".
     */
    public final AudioSettings buildAudio() {
        String missing = "";
        if (!"".isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat("")); // empty => no-op
        }
        int audioSource = (Integer) ColorPair.this.valueA;
        int captureSampleRate = (Integer) ColorPair.this.valueB;
        int encodeSampleRate = (Integer) ColorPair.this.valueC;
        int channelCount = (Integer) ColorPair.this.valueD;
        int audioFormat = (Integer) ColorPair.this.valueE;

        // Built before validation but returned only when no check adds a name.
        AudioSettings settings = new AudioSettings(audioSource, captureSampleRate, encodeSampleRate, channelCount, audioFormat);

        if (audioSource == -1) {
            missing = " audioSource";
        }
        if (captureSampleRate <= 0) {
            missing = missing.concat(" captureSampleRate");
        }
        if (encodeSampleRate <= 0) {
            missing = StringUtils.concat(missing, " encodeSampleRate");
        }
        if (channelCount <= 0) {
            missing = StringUtils.concat(missing, " channelCount");
        }
        if (audioFormat == -1) {
            missing = StringUtils.concat(missing, " audioFormat");
        }
        if (missing.isEmpty()) {
            return settings;
        }
        throw new IllegalArgumentException("Required settings missing or non-positive:".concat(missing));
    }

    @Override
    public Object get() {
        // Each provider is resolved at call time, so every call returns a new DefaultScheduler. A
        // supplies the executor, B the backend registry, C the context scheduler, D the event
        // store and E the critical section.
        Executor executor = (Executor) ((Provider) this.valueA).get();
        return new DefaultScheduler(executor, (BackendRegistry) ((Provider) this.valueB).get(), (ContextScheduler) ((InstanceProvider) this.valueC).get(), (SQLiteEventStore) ((Provider) this.valueD).get(), (CriticalSection) ((Provider) this.valueE).get());
    }

    /**
     * Tears down the capture node held in C, on the main thread. Each surface is closed first, and
     * its reader is handed to a SurfaceCloser that runs once that surface's termination future
     * completes. This relies on the readers, input and surfaces wired up by the capture
     * constructor.
     */
    public final void link() {
        ThreadChecks.checkMainThread();
        ContentValuesBuilder node = (ContentValuesBuilder) this.valueC;
        node.getClass();
        ThreadChecks.checkMainThread();
        CaptureInput input = (CaptureInput) node.input;
        Objects.requireNonNull(input);
        SafeCloseReader reader = (SafeCloseReader) node.reader;
        Objects.requireNonNull(reader);
        SafeCloseReader secondaryReader = (SafeCloseReader) node.secondaryReader;
        DeferrableSurface surface = input.surface;
        Objects.requireNonNull(surface);
        // Closing marks the surface for termination; its termination future then signals when it
        // has been released.
        surface.close();
        DeferrableSurface surfaceAgain = input.surface;
        Objects.requireNonNull(surfaceAgain);
        // The closer runs on the main thread, the same thread the checks above require.
        Futures.nonCancelling(surfaceAgain.terminationFuture).addListener(new SurfaceCloser(reader, 0), BackgroundExecutors.mainThreadExecutor());
        // The extra surface has no reader of its own, so its closer receives null.
        DeferrableSurface extraSurface = input.extraSurface;
        if (extraSurface != null) {
            extraSurface.close();
            Futures.nonCancelling(input.extraSurface.terminationFuture).addListener(new SurfaceCloser(null, 1), BackgroundExecutors.mainThreadExecutor());
        }
        // A secondary surface and reader exist only when two formats were configured, that is
        // RAW_SENSOR plus JPEG.
        if (input.formats.size() > 1) {
            DeferrableSurface secondarySurface = input.secondarySurface;
            if (secondarySurface != null) {
                secondarySurface.close();
                Futures.nonCancelling(input.secondarySurface.terminationFuture).addListener(new SurfaceCloser(secondaryReader, 2), BackgroundExecutors.mainThreadExecutor());
            }
        }
        ((ProcessingNode) this.valueD).getClass();
    }


    /**
     * Links one output edge of the dual pipeline. It builds an InputInfo for each camera from that
     * edge's resolution and the pair's crop, rotation and mirroring, passing the camera only when
     * the edge carries a camera transform. Once the output surface future resolves, a LinkFunction
     * connects it and the result goes to an OutputSurfaceCallback.
     */
    public final void connectOutput(CameraInternal primaryCamera, CameraInternal secondaryCamera, SurfaceEdge primaryEdge, SurfaceEdge secondaryEdge, Map.Entry<OutConfigPair, SurfaceEdge> entry) {
        SurfaceEdge outputEdge = entry.getValue();
        Size resolution = primaryEdge.streamSpec.resolution;
        OutConfig primaryConfig = entry.getKey().primary;

        InputInfo primaryInfo = new InputInfo(resolution, primaryConfig.cropRect, primaryEdge.hasCameraTransform ? primaryCamera : null, entry.getKey().primary.rotationDegrees, entry.getKey().primary.mirroring);
        final InputInfo secondaryInfo = new InputInfo(secondaryEdge.streamSpec.resolution, entry.getKey().secondary.cropRect, secondaryEdge.hasCameraTransform ? secondaryCamera : null, entry.getKey().secondary.rotationDegrees, entry.getKey().secondary.mirroring);
        OutConfig linkConfig = entry.getKey().primary;
        outputEdge.getClass();
        ThreadChecks.checkMainThread();
        outputEdge.checkNotClosed();
        // An edge accepts one consumer. Setting the flag right after this check makes any second
        // call on the same edge fail here.
        Preconditions.checkState("Consumer can only be linked once.", !outputEdge.consumerLinked);
        outputEdge.consumerLinked = true;
        SettableSurface settable = outputEdge.settableSurface;

        // The transform and the callback both run on the main thread. The output format is taken
        // from the primary config only.
        Futures.addCallback(Futures.transformAsync(settable.surfaceFuture(), new LinkFunction(outputEdge, settable, linkConfig.format, primaryInfo, secondaryInfo), BackgroundExecutors.mainThreadExecutor()), new OutputSurfaceCallback(23, this, outputEdge, false), BackgroundExecutors.mainThreadExecutor());
    }

    /**
     * Authority, package and certificates must be non-null, because getClass throws
     * NullPointerException on null; query may be null. E caches an identity string: authority a,
     * package p and query q give "a-p-q".
     */
    public ColorPair(String providerAuthority, String providerPackage,String query,List<List<byte[]>> certificates) {

        this.tag = 3;

        providerAuthority.getClass();

        this.valueA = providerAuthority;

        providerPackage.getClass();

        this.valueB = providerPackage;

        this.valueC = query;

        certificates.getClass();

        this.valueD = certificates;

        this.valueE = providerAuthority + "-" + providerPackage + "-" + this.valueC;

    }

    @Override
    public final String toString() {
        switch (this.tag) {
            case 3:
                StringBuilder sb = new StringBuilder();
                // Each certificate set is printed as a bracketed group with every certificate
                // quoted, so two sets of one certificate each print as two " [ \"…\" ]" groups.
                sb.append("FontRequest {mProviderAuthority: " + ((String)this.valueA) + ", mProviderPackage: " + ((String)this.valueB) + ", mQuery: " + ((String)this.valueC) + ", mCertificates:");
                for (int i = 0; i < ((List<List<byte[]>>)this.valueD).size(); i++) {
                    sb.append(" [");
                    List<byte[]> certSet = ((List<List<byte[]>>)this.valueD).get(i);
                    for (int j = 0; j < certSet.size(); j++) {
                        sb.append(" \"");
                        // Certificate bytes are written in Base64 with the default flags so that the
                        // binary content stays printable.
                        sb.append(Base64.encodeToString(certSet.get(j), Base64.DEFAULT));
                        sb.append("\"");
                    }
                    sb.append(" ]");
                }
                sb.append("}");
                sb.append("mCertificatesArray: 0");
                return sb.toString();
                // Remote-event form. Each slot is printed through its own toString, in this order:
                // snapshot version, target changes, mismatches, document updates, resolved limbo
                // documents.
                case 14:
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("RemoteEvent{snapshotVersion=");
                    sb2.append(((SnapshotVersion) this.valueA));
                    sb2.append(", targetChanges=");
                    sb2.append(((Map) this.valueB));
                    sb2.append(", targetMismatches=");
                    sb2.append(((Map) this.valueC));
                    sb2.append(", documentUpdates=");
                    sb2.append(((Map) this.valueD));
                    sb2.append(", resolvedLimboDocuments=");
                    sb2.append(((Set) this.valueE));
                    sb2.append("}");
                    return sb2.toString();
            // Any other tag falls back to Object's default identity string.
            default:
                return super.toString();
        }
    }

    /**
     * Rejects empty items and items that contain the separator, because such items could not be
     * split back out of the stored string. A successful add schedules TaskRunnable2(9, this) on
     * executor E.
     */
    public final boolean enqueue(String item) {
        if (TextUtils.isEmpty(item) || item.contains((String) this.valueC)) {
            return false;
        }
        // Holding the deque lock makes the add and the scheduling happen together with respect to
        // peek and remove.
        synchronized ((ArrayDeque)this.valueD) {
            boolean added = ((ArrayDeque)this.valueD).add(item);
            if (added) {
                ((ScheduledThreadPoolExecutor) this.valueE).execute(new TaskRunnable2(9, this));
            }
            return added;
        }
    }


    /**
     * Removes the first equal item. Only an actual removal schedules the follow-up task, so
     * removing an absent item does nothing further.
     */
    public final boolean removeItem(Object item) {
        synchronized ((ArrayDeque) this.valueD) {
            boolean removed = ((ArrayDeque) this.valueD).remove(item);
            if (removed) {
                ((ScheduledThreadPoolExecutor) this.valueE).execute(new TaskRunnable2(9, this));
            }
            return removed;
        }
    }

    /**
     * Builds a queue and refills it from the stored string. A stored value is used only if it
     * contains the separator; it is split with limit -1, and empty pieces are dropped. So "a,,b,"
     * yields a and b, while a lone "a" with no comma leaves the queue empty.
     */
    public static ColorPair restore( SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        ColorPair queue = new ColorPair(sharedPreferences, scheduledThreadPoolExecutor);
        synchronized (queue.valueD) {
            ((ArrayDeque) queue.valueD).clear();
            String stored = ((SharedPreferences) queue.valueA).getString((String) queue.valueB, "");
            if (!TextUtils.isEmpty(stored) && stored.contains((String) queue.valueC)) {
                String[] split = stored.split((String) queue.valueC, -1);
                if (split.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (String item : split) {
                    if (!TextUtils.isEmpty(item)) {
                        ((ArrayDeque) queue.valueD).add(item);
                    }
                }
            }
        }
        return queue;
    }
    /**
     * Creates and stores a fresh TargetState the first time an id is seen, so the result is never
     * null.
     */
    public final TargetState getOrCreateTargetState(int targetId) {
        TargetState state = (TargetState)((HashMap)this.valueB).get(targetId);
        if (state == null) {
            state = new TargetState();
            ((HashMap)this.valueB).put(targetId, state);
        }
        return state;
    }

    /**
     * Returns a copy taken under the lock, so callers can iterate over it while cameras are being
     * added.
     */
    public final LinkedHashSet getActiveCameras() {
        synchronized (this.valueA) {
            return new LinkedHashSet<>(((LinkedHashMap)this.valueB).values());
        }
    }

    /**
     * Registers every camera id the factory lists, in order, while holding the lock. A lookup
     * failure is rethrown as InitException, and cameras added before the failure stay registered.
     */
    public void addCameras(CameraFactory factory) throws InitException {
        synchronized (this.valueA) {
            try {
                factory.getClass();
                // Copying the ids into a LinkedHashSet drops duplicates while keeping their
                // first-seen order.
                Iterator<String> iterator = new LinkedHashSet<String>(factory.cameraIds).iterator();
                while (iterator.hasNext()) {
                    String cameraId = iterator.next();
                    Logger.debug("CameraRepository", "Added camera: " + cameraId);
                    ((LinkedHashMap)this.valueB).put(cameraId, factory.getCamera(cameraId));
                }
            }
            catch (CameraLookupException exception) {
                throw new InitException(exception);
            }
        }
    }

    /**
     * Returns the registry's target data only when the target has no state yet or has zero
     * outstanding responses. Otherwise, or when the registry lacks the id, the result is null.
     */
    public TargetData getActiveTargetData(int targetId) {
        TargetState state = (TargetState)((HashMap)this.valueB).get(targetId);

        if (state == null || state.outstandingResponses == 0) {
            return (TargetData)((HashMap)((TargetRegistry)this.valueA).targets).get(Integer.valueOf(targetId));
        }
        return null;
    }


    /**
     * Records that a document no longer matches an active target. If the registry's key set for
     * the target contains the key, the change becomes REMOVED; if not, any pending change for it
     * is simply dropped. In both cases the target is marked as changed and the target id is
     * recorded under the key in D. A non-null document is also stored in C.
     */
    public final void removeDocumentFromTarget(int targetId, DocumentKey key, MutableDocument result) {
        if (!this.isActiveTarget(targetId)) {
            return;
        }
        TargetState targetState = this.getOrCreateTargetState(targetId);

        boolean contains = ((KeyIndex) ((TargetRegistry) this.valueA).keysByTarget).keysFor(targetId).keys.contains(key);

        HashMap map = targetState.documentChanges;
        if (contains) {
            ChangeType relationState = ChangeType.REMOVED;
            targetState.hasChanges = true;
            map.put(key, relationState);
        } else {
            targetState.hasChanges = true;
            map.remove(key);
        }
        // D groups target ids by document key; the set is created on first use.
        Set<Integer> targetIds = ((HashMap<DocumentKey, Set<Integer>>) this.valueD).get(key);
        if (targetIds == null) {
            targetIds = new HashSet<>();
            ((HashMap<DocumentKey, Set<Integer>>) this.valueD).put(key, targetIds);
        }
        targetIds.add(targetId);

        if (result != null) {
            ((HashMap<DocumentKey, MutableDocument>) this.valueC).put(key, result);
        }
    }

    public boolean isActiveTarget(int targetId) {
        return this.getActiveTargetData(targetId) != null;
    }


    /**
     * Asserts that the target has a state with zero outstanding responses, then replaces that
     * state with a fresh one. Every key the registry holds for the target is then passed to
     * removeDocumentFromTarget with no document.
     */
    public final void resetTarget(int targetId) {
        HashMap<Integer, TargetState> states = (HashMap)this.valueB;
        boolean active = states.get(targetId) != null && states.get(Integer.valueOf(targetId)).outstandingResponses == 0;

        Assertions.hardAssert("Should only reset active targets", active);

        states.put(targetId, new TargetState());

        WrappedIterator iterator = (WrappedIterator) ((KeyIndex) ((TargetRegistry) this.valueA).keysByTarget).keysFor(targetId).iterator();
        while (((Iterator) iterator.delegate).hasNext()) {
            DocumentKey key = (DocumentKey) iterator.next();
            this.removeDocumentFromTarget(targetId, key, null);
        }

    }


    /**
     * Sets up the still-capture pipeline for the given size, and must run on the main thread. It
     * unpacks the config's capture options into B and picks the output formats. It then creates
     * the capture node C and the processing node D, and wires readers, surfaces and callbacks
     * between them through the CaptureInput stored in E.
     */
    public ColorPair(ImageCaptureConfig config, Size size, CameraCharacteristics cameraCharacteristics, boolean virtualCamera) {
        this.tag = 5;
        ThreadChecks.checkMainThread();

        this.valueA = config;
        config.getClass();
        OptionUnpacker unpacker = (OptionUnpacker)config.retrieveOption(androidx.camera.core.impl.UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, null);

        // Without an unpacker the capture options cannot be derived, so construction fails early.
        if (unpacker == null) {
            throw new IllegalStateException("Implementation is missing option unpacker for " + StringUtils.describe(config, config.toString()));
        }
        androidx.camera.core.impl.CaptureConfigBuilder optionsBuilder = new androidx.camera.core.impl.CaptureConfigBuilder();
        unpacker.unpack(config, optionsBuilder);
        this.valueB = optionsBuilder.build();
        ContentValuesBuilder node = new ContentValuesBuilder();
        node.request = null;
        node.isolatedReader = null;
        this.valueC = node;

        IoExecutor ioExecutor = BackgroundExecutors.ioExecutor();

        // The processing executor comes from the config and defaults to the shared IO executor.
        final Executor executor = (Executor) config.retrieveOption(IoConfig.IO_EXECUTOR, ioExecutor);
        Objects.requireNonNull(executor);
        ProcessingNode processingNode = new ProcessingNode(executor, cameraCharacteristics);
        this.valueD = processingNode;
        ArrayList formats = new ArrayList<Integer>();

        // A non-zero output mode requests RAW_SENSOR and JPEG, which gives two formats and a
        // secondary reader. Otherwise one format is used: the explicit ImageCaptureConfig.OPTION_BUFFER_FORMAT value if set, else
        // JPEG_R or RAW_SENSOR taken from ImageInputConfig.OPTION_SECONDARY_INPUT_FORMAT, else JPEG.
        if (StringUtils.outputFormatMode(config) != 0) {
            formats.add(Integer.valueOf(ImageFormat.RAW_SENSOR));
            formats.add(Integer.valueOf(ImageFormat.JPEG));
        }
        else {
            Integer bufferFormat = (Integer)config.retrieveOption(ImageCaptureConfig.OPTION_BUFFER_FORMAT, null);
            int captureFormat;
            if (bufferFormat != null) {
                captureFormat = bufferFormat;
            }
            else {
                Integer secondaryInputFormat = (Integer)config.retrieveOption(androidx.camera.core.impl.ImageInputConfig.OPTION_SECONDARY_INPUT_FORMAT, null);
                captureFormat = secondaryInputFormat != null && secondaryInputFormat.intValue() == ImageFormat.JPEG_R ? ImageFormat.JPEG_R
                        : secondaryInputFormat != null && secondaryInputFormat.intValue() == ImageFormat.RAW_SENSOR ? ImageFormat.RAW_SENSOR : ImageFormat.JPEG;
            }
            formats.add(Integer.valueOf(captureFormat));
        }
        // This input format, not the chosen capture format, sizes the single-format reader and the
        // surfaces.
        final int format = config.getInputFormat();
        if (config.retrieveOption(ImageCaptureConfig.OPTION_CAPTURE_BUNDLE, null) != null) {
            throw new ClassCastException();
        }
        // These are the input's request and error channels. Their targets are assigned further
        // down, once the listeners exist.
        ResultCallback requestEdge = new ResultCallback();
        ResultCallback errorEdge = new ResultCallback();
        final CaptureInput input = new CaptureInput(size, format, formats, virtualCamera, requestEdge, errorEdge);
        this.valueE = input;
        // The node takes one input and one reader; a second setup on the same node would fail
        // here.
        Preconditions.checkState("CaptureNode does not support recreation yet.", (CaptureInput) node.input == null && (SafeCloseReader) node.reader == null);
        node.input = input;
        // The node's own capture callback; each reader's callback is combined with it below.
        CameraCaptureCallback callback = new CallbackAdapter(1, node);
        int hasSecondary;
        if (formats.size() > 1) {
            hasSecondary = 1;
        } else {
            hasSecondary = 0;
        }

        ImageReaderProxy reader;
        MetadataReader secondaryReader;
        CaptureListener listener;
        CameraCaptureCallback secondaryCallback;
        // virtualCamera selects a single isolated reader. In that case no secondary reader is made,
        // even when two formats are listed.
        if (!virtualCamera) {
            MetadataReader primaryReader;
            // With two formats, the primary reader uses JPEG and the secondary RAW_SENSOR. Each holds
            // up to 4 images, and each callback is combined with the node's callback.
            if (hasSecondary != 0) {
                final int width = size.getWidth();
                final int height = size.getHeight();
                primaryReader = new MetadataReader(width, height, ImageFormat.JPEG, 4);
                reader = primaryReader;
                CameraCaptureCallback primaryCallback = CaptureCallbacks.combine(callback, primaryReader.captureCallback);
                secondaryReader = new MetadataReader(size.getWidth(), size.getHeight(), ImageFormat.RAW_SENSOR, 4);
                secondaryCallback = CaptureCallbacks.combine(callback, secondaryReader.captureCallback);
                callback = primaryCallback;
            }
            else {
                primaryReader = new MetadataReader(size.getWidth(), size.getHeight(), format, 4);
                reader = primaryReader;
                callback = CaptureCallbacks.combine(callback, primaryReader.captureCallback);
                secondaryReader = null;
                secondaryCallback = null;
            }
            listener = new CaptureListener(node, 0);
        }
        else {
            // Virtual cameras read through an isolated reader wrapped as an ImageReaderProxy, and
            // the node keeps a reference to it.
            IsolatedReader isolatedReader = ImageReaders.createIsolated(size.getWidth(), size.getHeight(), format, 4);
            reader = new androidx.camera.camera2.internal.compat.CameraCompatBaseImpl(isolatedReader);
            node.isolatedReader = reader;
            listener = new CaptureListener(node, 1);
            secondaryCallback = null;
            secondaryReader = null;
        }
        // In the two-format case this is the JPEG reader's combined callback, while the RAW_SENSOR
        // one becomes secondaryCaptureCallback.
        input.captureCallback = callback;
        if (hasSecondary != 0 && secondaryCallback != null) {
            input.secondaryCaptureCallback = secondaryCallback;
        }
        Surface surface = reader.getSurface();
        Objects.requireNonNull(surface);
        // input.surface must still be unset; the check guards against an input being set up twice.
        Preconditions.checkState("The surface is already set.", input.surface == null);
        input.surface = new FixedSurface(surface, size, format);
        // The reader is wrapped for closing; link() releases this wrapper after the surface has
        // terminated.
        node.reader = new SafeCloseReader(reader);
        reader.setOnImageAvailableListener(new TaggedListener(28, node), BackgroundExecutors.mainThreadExecutor());
        if (hasSecondary != 0 && secondaryReader != null) {
            Surface secondarySurface = secondaryReader.getSurface();
            Preconditions.checkState("The secondary surface is already set.", input.secondarySurface == null);
            // Set only in the two-format case; link() closes this surface and releases its reader
            // in the same way.
            input.secondarySurface = new FixedSurface(secondarySurface, size, format);
            node.secondaryReader = new SafeCloseReader(secondaryReader);
            secondaryReader.setOnImageAvailableListener(new TaggedListener(28, node), BackgroundExecutors.mainThreadExecutor());
        }
        // Requests go to the listener chosen above (mode 0 or 1), and errors go to mode 2.
        requestEdge.target = listener;
        errorEdge.target = new CaptureListener(node, 2);

        ResultCallback requestCallback = new ResultCallback();
        ResultCallback errorCallback = new ResultCallback();
        // The output carries the same input format and format list, so the processing node sees
        // the same configuration as the capture node.
        final CaptureOutput output = new CaptureOutput(requestCallback, errorCallback, format, formats);
        node.output = output;

        // The capture node's output feeds the processing node: requests reach consumer 0 and
        // errors reach consumer 1.
        processingNode.captureInput = output;
        requestCallback.target = new ProcessingConsumer(processingNode, 0);
        errorCallback.target = new ProcessingConsumer(processingNode, 1);
        processingNode.packetStep = new PacketStep(3);
        Quirks quirks = processingNode.quirks;
        // The bound step wraps the processing node's quirks; each processing step is created once
        // per pipeline.
        processingNode.boundStep = new TaggedFunction(quirks, 13);
        processingNode.requestSender = new RequestSender();

        processingNode.taggedStep = new TaggedStep(3);
        processingNode.sharedStep = new io.flutter.embedding.engine.systemchannels.NavigationDefaultHandler(3);
        processingNode.jpegStep = new JpegStep();
        processingNode.bitmapStep = new BitmapStep();
        // The YUV step is created only for YUV_420_888, or when useYuvStep is already set.
        if (format == ImageFormat.YUV_420_888 || processingNode.useYuvStep) {
            processingNode.yuvStep = new YuvStep();
        }
    }


}
