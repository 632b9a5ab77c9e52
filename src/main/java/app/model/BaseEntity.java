package app.model;

import app.notification.ServiceHolder;

import app.concurrent.GuardedExecutor;

import app.core.TaskQueue;

import app.measurement.CallableRunnable;

import app.session.SessionWrapper;

import app.tasks.CancellableTask;
import app.tasks.TaskCompletion;

import app.util.Checks;

import app.face.FaceSdkManager;

import java.util.Objects;

import java.lang.reflect.Array;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * The fields are typed Object and cast at each use, so every method must match the kind the
 * instance was built with.
 */
public abstract class BaseEntity {
    // With kind 2 these fields hold the queue state (counter, flag, queue) instead of entity data.
    public Object createdAt;
    public Object metadata;
    public Object id;

    // Collection-view hooks; the entity subclasses do not implement them.
    public Map getMap() { throw new AbstractMethodError(); }
    public int size() { throw new AbstractMethodError(); }
    public int indexOf(Object key) { throw new AbstractMethodError(); }
    public int lastIndexOf(Object value) { throw new AbstractMethodError(); }
    public void put(Object key, Object value) { throw new AbstractMethodError(); }
    public void clear() { throw new AbstractMethodError(); }
    public void removeAt(int index) { throw new AbstractMethodError(); }
    public Object set(int index, Object value) { throw new AbstractMethodError(); }
    public Object getElement(int index, int offset) { throw new AbstractMethodError(); }

    /**
     * Follows the Collection.toArray(T[]) contract. A too-small array is replaced by a new one of
     * the same component type. In a larger array the slot after the last element is set to null:
     * size 3 into length 5 nulls array[3] and leaves array[4] as it was.
     */
    public Object[] fillArray(int offset, Object[] array) {
        int size = this.size();
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }

        for(int i = 0; i < size; ++i) {
            array[i] = this.getElement(i, offset);
        }

        if (array.length > size) {
            array[size] = null;
        }

        return array;
    }

    /**
     * Builds a new formatter on every call, as SimpleDateFormat is not safe to share between
     * threads. The trailing Z is a literal, so the zone must be set to UTC. The fraction is read
     * as a millisecond count, so ".5" gives 5 ms and ".500" gives 500 ms.
     */
    public static SimpleDateFormat createIsoFormat() {
        TimeZone tz = TimeZone.getTimeZone("UTC");
        SimpleDateFormat toReturn = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'");
        toReturn.setTimeZone(tz);
        return toReturn;
    }

    /**
     * Kind 2 sets up the counter, flag and task queue that submit relies on. Any other kind gives
     * empty metadata, the current time and a null id.
     */
    public BaseEntity(int kind) {
        switch (kind) {
            case 2:
                this.metadata = new AtomicInteger(0);
                this.createdAt = new AtomicBoolean(false);
                this.id = new TaskQueue();
                return;
            default:
                this.metadata = new JSONObject();
                this.createdAt = createIsoFormat().getCalendar().getTime();
                return;
        }
    }

    /**
     * A null json leaves entity untouched. The id is set before the try so it survives a date
     * failure. A missing createdAt parses "" and throws, which also discards any metadata that was
     * given.
     */
    public static void fillFromJson(BaseEntity entity, JSONObject json) {
        if (json != null) {
            entity.id = json.optString("id");

            try {
                entity.createdAt = Objects.requireNonNull(createIsoFormat().parse(json.optString("createdAt")));
                JSONObject metadata = json.optJSONObject("metadata");
                entity.metadata = metadata != null ? metadata : new JSONObject();
            } catch (ParseException e) {
                FaceSdkManager.getInstance().logger.error(e);

                entity.createdAt = createIsoFormat().getCalendar().getTime();
                entity.metadata = new JSONObject();
            }

        }
    }

    /**
     * Same rules as AbstractSet.equals. A set that rejects null or foreign element types in
     * containsAll counts as unequal instead of throwing.
     */
    public static boolean setsEqual(Set set, Object other) {
        if (set == other) {
            return true;
        } else if (!(other instanceof Set)) {
            return false;
        } else {
            Set<?> otherSet = (Set) other;

            try {
                return set.size() == otherSet.size() && set.containsAll(otherSet);
            } catch (NullPointerException e) {
                return false;
            } catch (ClassCastException e) {
                return false;
            }
        }
    }

    /**
     * Only valid on a kind 2 instance whose counter is above zero; any other kind fails on the
     * casts. The callable is wrapped and enqueued on the task queue held in id, and the caller
     * gets the new TaskCompletion's task.
     */
    public CancellableTask submit(Executor executor, final Callable callable, ServiceHolder holder) {
        Checks.checkState(((AtomicInteger)this.metadata).get() > 0);
        // The holder's task is already cancelled: hand back a cancelled task right away.
        if (((app.futures.Completer)holder.value).isDone()) {
            CancellableTask cancelledTask = new CancellableTask();
            cancelledTask.setCanceled();
            return cancelledTask;
        } else {
            SessionWrapper completionSource = new SessionWrapper(29);
            TaskCompletion task = new TaskCompletion((ServiceHolder)completionSource.target);
            GuardedExecutor guardedExecutor = new GuardedExecutor(executor, holder, completionSource, task);
            CallableRunnable runnable = new CallableRunnable(this, holder, completionSource, callable, task);
            ((TaskQueue)this.id).enqueue(runnable, guardedExecutor);
            return task.task;
        }
    }

    /**
     * Leaves all three fields null.
     */
    public BaseEntity() {}
}
