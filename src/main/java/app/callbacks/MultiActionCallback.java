package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.y0_2;
import androidx.fragment.app.o0_2;

import com.vector.logomaker.postermaker.activity.ActivitySelectSize;

import java.io.IOException;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.databinding.SelectSizeBinding;
import async.AsyncResult;
import async.NextStep;
import checks.ParamChecks;
import config.ThrottleException;
import exec.TaskExecutor;
import functional.Mapper;
import functional.ValueSupplier;
import guard.Guard;
import logging.LogWriter;
import lru.DocumentVisitor;
import lru.LocalCache;
import lru.LruCollector;
import lru.LruDelegate;
import lru.TargetInfo;
import lru.TargetVisitor;
import model.StoredDocument;
import network.Reply;
import platform.SdkCheck;
import query.DocumentMatcher;
import reporting.DroppedEvent;
import transport.FallbackStep;

/**
 * Callback holding two values; {@code kind} selects the behaviour where one interface
 * serves more than one caller.
 */
public final class MultiActionCallback implements Guard.Work, Mapper, ValueSupplier, NextStep, Reply.SuccessListener {

    /**
     * Only 3 selects a branch of proceed, and every other value takes the remote-config branch.
     * The other methods ignore kind and cast first and second to their own types.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiActionCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onSuccess(Object loaded) {
        Dialog dialogLoading = (Dialog) this.first;
        ActivitySelectSize activity = (ActivitySelectSize) this.second;
        Bitmap bitmap = (Bitmap) loaded;
        try {
            if (false) {
                throw new IOException();
            }
            // The bitmap is stored in the static field before the dialog closes and before it is
            // displayed.
            ActivitySelectSize.cachedBitmap = bitmap;
            dialogLoading.dismiss();
            com.bumptech.glide.m_2<Drawable> request = com.bumptech.glide.b_2.c(activity).c(activity).j(bitmap);
            SelectSizeBinding binding = activity.binding;
            AppCompatImageView view;
            if (binding != null) {
                view = binding.iconBack;
            } else {
                view = null;
            }
            // A missing binding leaves view null, and checkNotNull then throws rather than loading
            // into nothing.
            ParamChecks.checkNotNull(view);
            request.D(view);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Object apply(Object doc) {
        DocumentMatcher cache = (DocumentMatcher) this.first;
        Set documentKeys = (Set) this.second;
        StoredDocument document = (StoredDocument) doc;
        // A document passes if the matcher accepts it or its key is in the set. The matcher runs
        // first, so the set is consulted only on a miss. The result is a Boolean.
        return cache.matches(document) || documentKeys.contains(document.key);
    }

    @Override
    public final Object proceed(AsyncResult task) {
        switch (kind) {
            case 3:
                {
                    Context context = (Context) this.first;
                    Intent intent = (Intent) this.second;
                    // A new task is started only on a recent SDK with an Integer result of exactly
                    // 402. In every other case the incoming task is returned untouched.
                    return SdkCheck.isRecentSdk() && ((Integer) task.getResult()).intValue() == 402
                            ? com.google.firebase.messaging.k_2.a(context, intent)
                                    .continueWith(new TaskExecutor(1), new FallbackStep())
                            : task;
                }
            default:
                {
                    com.google.firebase.remoteconfig.internal.a_2 fetchHandler =
                            (com.google.firebase.remoteconfig.internal.a_2) this.first;
                    Date fetchTime = (Date) this.second;
                    if (task.isSuccessful()) {
                        com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;
                        // Status and fetch time go into one editor commit while the lock on
                        // metadata.b is held.
                        synchronized (metadata.b) {
                            metadata.a.edit().putInt("last_fetch_status", -1)
                                    .putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                        }
                    } else {
                        // A ThrottleException calls d() and any other exception calls c(). A
                        // failure with no exception changes nothing, and the original task is
                        // returned in every case.
                        Exception e = task.getException();
                        if (e != null) {
                            if (e instanceof ThrottleException) {
                                fetchHandler.g.d();
                            } else {
                                fetchHandler.g.c();
                            }
                        }
                    }
                    return task;
                }
        }
    }

    // Removes targets and documents up to the least recently used sequence numbers and logs the timings.
    @Override
    public final Object get() {
        LocalCache persistence = (LocalCache) this.first;
        LruCollector garbageCollector = (LruCollector) this.second;
        SparseArray<TargetInfo> targetCache = persistence.activeTargets;
        LruCollector.Params params = garbageCollector.params;
        long minThreshold = params.minThreshold;
        long upperBound = -1L;
        LruCollector.Results results;
        // A minThreshold of -1 turns collection off. Otherwise the same value is the byte size
        // below which collection is skipped.
        if (minThreshold == -1L) {
            LogWriter.write(1, "LruGarbageCollector", "Garbage collection skipped; disabled");
            results = new LruCollector.Results();
        } else {
            LruDelegate delegate = garbageCollector.delegate;
            long cacheSize = delegate.getByteSize();
            long threshold = params.minThreshold;
            if (cacheSize < threshold) {
                LogWriter.write(1, "LruGarbageCollector",
                        "Garbage collection skipped; Cache size " + cacheSize + " is lower than threshold " + threshold);
                results = new LruCollector.Results();
            } else {
                long startMillis = System.currentTimeMillis();
                // Collects 10% of the sequence numbers, truncated and capped at 1000. For example,
                // 25,000 gives 1000, 4,321 gives 432 and 9 gives 0.
                int count = (int) (10 / 100.0F * delegate.getSequenceCount());
                if (count > 1000) {
                    LogWriter.write(1, "LruGarbageCollector",
                            y0_2.j("Capping sequence numbers to collect down to the maximum of 1000 from ", count));
                    count = 1000;
                }
                long countedTargetsMillis = System.currentTimeMillis();
                // With a count of 0 the buffer is never filled and upperBound stays -1, yet both
                // removals below still run with it.
                if (count != 0) {
                    LruCollector.SequenceBuffer smallestSequenceNumbers = new LruCollector.SequenceBuffer(count);
                    delegate.forEachTarget(new TargetVisitor(0, smallestSequenceNumbers));
                    delegate.forEachOrphanedDocument(new DocumentVisitor(0, smallestSequenceNumbers));
                    // The head of the buffer's queue becomes the bound used by both removals.
                    upperBound = smallestSequenceNumbers.queue.peek().longValue();
                }
                long calculatedSizeMillis = System.currentTimeMillis();
                // Targets are removed before orphaned documents. Each timestamp is taken between
                // steps, so every logged duration is the difference of neighbouring stamps.
                int countTargetsRemoved = delegate.removeTargets(upperBound, targetCache);
                long removedTargetsMillis = System.currentTimeMillis();
                int countDocumentsRemoved = delegate.removeOrphanedDocuments(upperBound);
                long removedDocumentsMillis = System.currentTimeMillis();
                StringBuilder sb = o0_2.i("LRU Garbage Collection:\n\tCounted targets in "
                        + (countedTargetsMillis - startMillis) + "ms\n");
                // Locale.ROOT keeps the numbers in the log independent of the device locale.
                Locale locale = Locale.ROOT;
                LogWriter.write(1, "LruGarbageCollector",
                        o0_2.i(o0_2.i(o0_2.i(sb.append(String.format(locale,
                        "\tDetermined least recently used %d sequence numbers in %dms\n", Integer.valueOf(count),
                        Long.valueOf(calculatedSizeMillis - countedTargetsMillis))).toString())
                        .append(String.format(locale, "\tRemoved %d targets in %dms\n",
                        Integer.valueOf(countTargetsRemoved),
                        Long.valueOf(removedTargetsMillis - calculatedSizeMillis))).toString())
                        .append(String.format(locale, "\tRemoved %d documents in %dms\n",
                        Integer.valueOf(countDocumentsRemoved),
                        Long.valueOf(removedDocumentsMillis - removedTargetsMillis))).toString())
                        .append(String.format(locale, "Total Duration: %dms",
                        Long.valueOf(removedDocumentsMillis - startMillis))).toString());
                // The counts reach only the log. Every path returns a new Results with its default
                // contents.
                results = new LruCollector.Results();
            }
        }
        return results;
    }

    @Override
    public final Object execute() {
        EventRuntime eventRuntime = (EventRuntime) this.first;
        Map errors = (Map) this.second;
        for (Map.Entry entry : (Set<Map.Entry>) errors.entrySet()) {
            // Each value must be an Integer. It is widened to long and recorded as dropped under
            // INVALID_PAYLOD with its key.
            long count = ((Integer) entry.getValue()).intValue();
            DroppedEvent.Reason invalidPayload = DroppedEvent.Reason.INVALID_PAYLOD;
            String key = (String) entry.getKey();
            eventRuntime.metrics.recordDropped(count, invalidPayload, key);
        }
        return null;
    }
}
