/*
 * Runs one of four unrelated actions, chosen by kind. The three Object slots are cast to the types
 * that action expects, so a mismatched kind and arguments fails with ClassCastException only when
 * run() executes. Kind 0 is the scheduled-thread hop that DelayedRunnableScheduler uses. Kind 1
 * allocates and caches a listen target. Kind 2 forwards to GaugeManager. Any other kind sends a
 * gauge metric.
 */
package executor;

import androidx.appcompat.app.z;

import com.google.android.gms.internal.ads.r62;
import com.google.firebase.perf.session.gauges.GaugeManager;

import querymodel.QueryTarget;

import localstore.Purpose;
import localstore.TargetRecord;
import localstore.TargetStore;

import perfmetrics.GaugeMetricMessage;
import perfmetrics.MetricEnvelope;
import perfmetrics.ProcessState;

import perftransport.MetricTransport;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;

        switch (kind) {
            case 0:
                SearchFragment executor = (SearchFragment) first;
                Runnable runnable = (Runnable) second;
                TaskFuture.Completion listener = (TaskFuture.Completion) third;

                executor.getClass();

                // The runnable and completion listener are wrapped together, so the listener
                // travels with the work onto backgroundExecutor instead of staying on the calling
                // thread.
                z task = new z(runnable, listener);
                executor.backgroundExecutor.execute(task);
                break;
            case 1:
                TargetStore owner = (TargetStore) first;
                TargetStore.AllocationHolder holder = (TargetStore.AllocationHolder) second;
                QueryTarget request = (QueryTarget) third;

                // Takes the current id and advances the generator by two
                r62 idGenerator = owner.idGenerator;
                // Example: if the counter holds 4, this target gets 4 and the next allocation gets
                // 6.
                int targetId = idGenerator.w;
                idGenerator.w = targetId + 2;
                // The holder receives the id before the record exists, so a caller reading the
                // holder after run() sees both values.
                holder.targetId = targetId;

                // The record is stamped with the snapshot version current at allocation time and
                // always carries the LISTEN purpose.
                TargetRecord record = new TargetRecord(request, targetId, owner.persistence.versionTracker().currentVersion(), Purpose.LISTEN);
                holder.targetData = record;
                owner.targetCache.addTarget(record);
                break;

            case 2:
                GaugeManager.d((GaugeManager) first, (String) second, (ProcessState) third);
                break;
            // Catches every kind other than 0, 1 and 2, not only 3.
            default:
                MetricTransport owner1 = (MetricTransport) first;
                GaugeMetricMessage metric = (GaugeMetricMessage) second;
                ProcessState logOwner = (ProcessState) third;
                owner1.getClass();
                // The gauge metric is wrapped in a fresh MetricEnvelope, and the unbuilt builder
                // goes to dispatch together with the process state.
                MetricEnvelope.Builder builder = MetricEnvelope.newBuilder();
                builder.prepareForWrite();
                MetricEnvelope.setGaugeMetric(builder.message, metric);
                owner1.dispatch(builder, logOwner);
                break;
        }
    }
}
