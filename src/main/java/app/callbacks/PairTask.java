/*
 * Bundles two objects whose types depend on which interface method is called. run puts a bitmap
 * into a photo editor view, and then turns a channel task result into a new call with the
 * provider's options. onEvent forwards each event to two listeners, get applies an acknowledged
 * mutation batch to a local store, and execute loads an event batch for a context. Each method
 * casts first and second to its own types, so an instance works only through the interface it was
 * built for.
 */
package app.callbacks;

import android.graphics.Bitmap;

import com.onesignal.g3_2;
import com.vector.logomaker.postermaker.drawPaint.PhotoEditorView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import collections.ImmutableSortedMap;
import dispatch.Dispatcher;
import enums.Ordinals;
import functions.Supplier;
import guard.Guard;
import listeners.Event;
import listeners.EventSource;
import local.LocalDocumentsView;
import local.LocalStore;
import local.RemoteDocumentCache;
import model.DocumentKey;
import model.MutableDocument;
import model.SnapshotVersion;
import mutation.Mutation;
import mutation.MutationBatch;
import mutation.MutationResult;
import remote.CallProvider;
import results.MutationBatchResult;
import rpc.RpcChannel;
import rpc.RpcMethod;
import tasks.Continuation;
import tasks.Task;
import tasks.Tasks;
import transport.EventContext;

public final class PairTask implements Guard.Section, EventSource.Listener, Supplier, Continuation, Dispatcher.Action {
   public final Object first;
   public final Object second;

   public PairTask(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      PhotoEditorView photoEditorView = (PhotoEditorView)this.first;
      Bitmap bitmap = (Bitmap)this.second;
      photoEditorView.imageSource.setImageBitmap(bitmap);
   }

   @Override
   public final Object then(Task task) {
      CallProvider provider = (CallProvider)this.first;
      RpcMethod method = (RpcMethod)this.second;
      // getClass() makes a null provider throw before the task result is read.
      provider.getClass();
      return Tasks.forResult(((RpcChannel)task.getResult()).newCall(method, provider.callOptions));
   }

   @Override
   public final void onEvent(Event event) {
      EventSource.Listener firstListener = (EventSource.Listener)this.first;
      EventSource.Listener secondListener = (EventSource.Listener)this.second;
      // first sees each event before second; if first throws, second never sees that event.
      firstListener.onEvent(event);
      secondListener.onEvent(event);
   }

   @Override
   public final Object get() {
      LocalStore store = (LocalStore)this.first;
      MutationBatchResult batchResult = (MutationBatchResult)this.second;
      int defaultLimit = LocalStore.DEFAULT_LIMIT;
      store.getClass();
      MutationBatch acknowledgedBatch = (MutationBatch)batchResult.batch;
      // The batch is acknowledged with its stream token before its writes are applied to the
      // cached documents.
      store.mutationQueue.acknowledgeBatch(acknowledgedBatch, (com.google.protobuf.i_2)batchResult.streamToken);
      MutationBatch batch = (MutationBatch)batchResult.batch;
      Iterator iterator = batch.getKeys().iterator();
      List<Mutation> mutations;
      int i;
      Object results;
      // mutations, results and i are reassigned on every pass, including the final one that
      // breaks. After the loop i is therefore 0, and both lists are set even when the batch has no
      // keys.
      while (true) {
         boolean hasNext = iterator.hasNext();
         mutations = batch.mutations;
         i = 0;
         results = batchResult.mutationResults;
         if (!hasNext) {
            break;
         }
         DocumentKey key = (DocumentKey)iterator.next();
         RemoteDocumentCache remoteDocuments = store.remoteDocumentCache;
         MutableDocument document = remoteDocuments.get(key);
         SnapshotVersion ackVersion = (SnapshotVersion)((ImmutableSortedMap)batchResult.docVersions).get(key);
         g3_2.l(ackVersion != null, "docVersions should contain every doc in the write.");
         // Results are applied only when the cached version is older than the acknowledged one;
         // e.g. cached 5 with ack 7 applies, while 7 with 7 leaves the document unchanged.
         if (document.version.compareTo(ackVersion) < 0) {
            int size = mutations.size();
            List resultList = (List)results;
            g3_2.l(resultList.size() == size, "Mismatch between mutations length (%d) and results length (%d)", size,
                  resultList.size());
            // Mutations and results are paired by position, so result i goes only to mutation i,
            // and only when that mutation targets this document.
            for (; i < size; i++) {
               Mutation mutation = mutations.get(i);
               if (mutation.key.equals(document.key)) {
                  mutation.applyToRemoteDocument(document, (MutationResult)resultList.get(i));
               }
            }
            if (!Ordinals.same(document.state, 1)) {
               remoteDocuments.add(document, (SnapshotVersion)batchResult.commitVersion);
            }
         }
      }
      // Only after every document is updated does the batch leave the queue and lose its overlays
      // by batch id.
      store.mutationQueue.removeMutationBatch(batch);
      store.mutationQueue.performConsistencyCheck();
      store.documentOverlayCache.removeOverlaysForBatchId(batch.batchId);
      LocalDocumentsView localDocuments = store.localDocuments;
      HashSet changedKeys = new HashSet<>();
      // Scans all results from index 0. For example, results [no transforms, one transform] add
      // only the second mutation's key.
      while (true) {
         List resultList = (List)results;
         if (i >= resultList.size()) {
            break;
         }
         // keys whose writes carried transform results need their overlays recalculated
         if (!((MutationResult)resultList.get(i)).transformResults.isEmpty()) {
            changedKeys.add(mutations.get(i).key);
         }
         i++;
      }
      // Overlays are rebuilt from the remote documents that the loop above just updated.
      localDocuments.recalculateAndSaveOverlays(localDocuments.remoteDocumentCache.getAll(changedKeys));
      // Returns the local view of every key in the acknowledged batch, not only the keys whose
      // overlays changed.
      return store.localDocuments.getDocuments(acknowledgedBatch.getKeys());
   }

   @Override
   public final Object execute() {
      EventRuntime runtime = (EventRuntime)this.first;
      EventContext context = (EventContext)this.second;
      return runtime.eventStore.loadBatch(context);
   }
}
