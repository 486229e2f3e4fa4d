package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.y0_2;
import androidx.core.content.FileProvider;

import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityDynamicPoster;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.background.DynamicBackgroundFragment;
import checks.ParamChecks;
import collections.ImmutableSortedMap;
import common.ToastUtils;
import compat.AppColors;
import crash.CrashReport;
import crash.ReportSender;
import eventmodel.Encoding;
import eventstore.EventStore;
import eventstore.MetricsSource;
import functions.Supplier;
import guard.Guard;
import hooks.HookRegistry;
import inject.Provider;
import local.IndexBackfiller;
import local.IndexManager;
import local.LocalDocumentsView;
import local.OverlayedDocument;
import logging.Logger;
import model.Document;
import model.DocumentCollections;
import model.DocumentKey;
import model.FieldIndex;
import model.IndexOffsetValue;
import model.MutableDocument;
import model.SnapshotVersion;
import mutation.Overlay;
import mutation.PatchMutation;
import tasks.Continuation;
import tasks.Task;

/**
 * One object serves several callback interfaces. Each method casts target to its own type, so a
 * method may only be reached when target has that type. Only a() reads kind.
 */
public final class MultiCallback implements Guard.Section, EventStore.Query, Continuation, Supplier, androidx.activity.result.a_2, HookRegistry.Hook {
   public final int kind;
   public final Object target;

   public MultiCallback(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Launches a UCrop screen for an activity result. Kind 5 crops a picked image for the poster
    * activity, and any other kind crops the fragment's captured image file. A non-OK result
    * launches nothing.
    */
   @Override
   public final void a(Object result) {
      int kind = this.kind;
      String fallbackPackage = null;
      Uri source = null;
      Object target = this.target;
      switch (kind) {
         case 5: {
            ActivityDynamicPoster poster = (ActivityDynamicPoster)target;
            ActivityResult activityResult = (ActivityResult)result;
            int requestCode = ActivityDynamicPoster.selectedRequestCode;
            ParamChecks.checkNotNullParam("this$0", poster);
            // -1 is Activity.RESULT_OK
            if (activityResult.getResultCode() == -1) {
               Intent data = activityResult.getData();
               if (data != null) {
                  source = data.getData();
               }
               // A picker result that carries no URI is dropped silently.
               if (source != null) {
                  // The timestamp gives each crop output its own cache file instead of overwriting
                  // the previous one.
                  String fileName = "cropped_image" + System.currentTimeMillis() + ".jpg";
                  Uri destination = Uri.fromFile(new File(poster.getCacheDir(), fileName));
                  UCrop.Options options = new UCrop.Options();
                  Object palette = AppColors.palette;
                  options.setToolbarColor(AppColors.ColorCompat.getColor(poster, R.color.white));
                  options.setFreeStyleCropEnabled(true);
                  options.setCompressionFormat(Bitmap.CompressFormat.PNG);
                  Intent intent = UCrop.of(source, destination).getIntent(poster);
                  poster.imagePickLauncher.a(intent);
               }
            }
            return;
         }
         default: {
            DynamicBackgroundFragment fragment = (DynamicBackgroundFragment)target;
            ActivityResult activityResult = (ActivityResult)result;
            int tabIndex = DynamicBackgroundFragment.DEFAULT_TAB_INDEX;
            ParamChecks.checkNotNullParam("this$0", fragment);
            ParamChecks.checkNotNullParam("result", activityResult);
            if (activityResult.getResultCode() == -1) {
               String fileName = "SampleCropImage" + System.currentTimeMillis() + ".png";
               Uri destination = Uri.fromFile(new File(fragment.requireContext().getCacheDir(), fileName));
               UCrop.Options options = new UCrop.Options();
               Context context = fragment.requireContext();
               Object palette = AppColors.palette;
               options.setToolbarColor(AppColors.ColorCompat.getColor(context, R.color.white));
               options.setFreeStyleCropEnabled(true);
               options.setCompressionFormat(Bitmap.CompressFormat.PNG);
               Context providerContext = fragment.requireContext();
               StringBuilder builder = new StringBuilder();
               Context packageContext = fragment.getContext();
               // FileProvider authority is "<package>.provider"
               String authority = y0_2.l(builder, packageContext != null ? packageContext.getPackageName() : fallbackPackage, ".provider");
               // capturedImageFile must already be set when this result arrives, and it is checked
               // before use.
               File capturedFile = fragment.capturedImageFile;
               ParamChecks.checkNotNull(capturedFile);
               Intent intent = UCrop.of(FileProvider.b(providerContext, capturedFile, authority), destination).getIntent(fragment.requireContext());
               fragment.settingsLauncher.a(intent);
            }
            return;
         }
      }
   }

   /**
    * Groups event_metadata rows by event id into metadataById, which must be a mutable map.
    * Columns are read by position: 0 is the id, 1 the name and 2 the value, matching the
    * projection in CropCallback.apply. An id already present gets its set extended rather than
    * replaced. This always returns null, and the filled map is the result.
    */
   @Override
   public final Object apply(Object cursorObject) {
      Map metadataById = (Map)this.target;
      Cursor cursor = (Cursor)cursorObject;
      Encoding encoding = EventStore.DEFAULT_ENCODING;
      while (cursor.moveToNext()) {
         long eventId = cursor.getLong(0);
         Set metadata = (Set)metadataById.get(eventId);
         if (metadata == null) {
            metadata = new HashSet<>();
            metadataById.put(eventId, metadata);
         }
         metadata.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
      }
      return null;
   }

   /**
    * Returns Boolean true once the report is enqueued. The report file is deleted only after a
    * successful enqueue, and on failure it stays on disk. A failed delete is only logged as a
    * warning and still counts as enqueued.
    */
   @Override
   public final Object then(Task task) {
      ((ReportSender)target).getClass();
      boolean enqueued;
      if (task.isSuccessful()) {
         CrashReport report = (CrashReport)task.getResult();
         ToastUtils logger = ToastUtils.LOGGER;
         logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
         File file = report.getFile();
         if (file.delete()) {
            logger.debug("Deleted report file: " + file.getPath());
         } else {
            logger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
         }
         enqueued = true;
      } else {
         Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
         enqueued = false;
      }
      return enqueued;
   }

   /**
    * Backfills index entries group by group until maxDocumentsToProcess documents are spent, and
    * returns how many were processed. A null group or a group seen earlier in this call ends the
    * run, so each group is handled at most once per call.
    */
   @Override
   public final Object get() {
      IndexBackfiller backfiller = (IndexBackfiller)this.target;
      Provider<IndexManager> managerProvider = backfiller.indexManagerProvider;
      IndexManager indexManager = managerProvider.get();
      HashSet processed = new HashSet<>();
      int remaining;
      int limit = remaining = backfiller.maxDocumentsToProcess;
      while (remaining > 0) {
         String collectionGroup = indexManager.getNextCollectionGroupToUpdate();
         if (collectionGroup == null || processed.contains(collectionGroup)) {
            break;
         }
         Logger.log(1, "IndexBackfiller", "Processing collection: %s", collectionGroup);
         IndexManager manager = managerProvider.get();
         LocalDocumentsView documentsView = backfiller.localDocumentsProvider.get();
         IndexOffsetValue existingOffset = manager.getMinOffset(collectionGroup);
         // Reads remote documents after the stored offset, capped at the remaining budget.
         Map<DocumentKey, MutableDocument> documents = documentsView.remoteDocumentCache.getAllFromCollection(collectionGroup, existingOffset, remaining);
         Map overlays;
         // Overlays only fill the budget the remote documents left. For example, with 50 remaining
         // and 30 documents read, up to 20 overlays after the offset's batch id are fetched.
         if (remaining - documents.size() > 0) {
            int largestBatchId = existingOffset.largestBatchId;
            int count = remaining - documents.size();
            overlays = documentsView.documentOverlayCache.getOverlays(largestBatchId, count, collectionGroup);
         } else {
            overlays = Collections.emptyMap();
         }
         int maxBatchId = -1;
         for (Overlay overlay : (Collection<Overlay>)overlays.values()) {
            // An overlay for a key not yet read needs a base document. A patch starts from the
            // cached remote document, and any other mutation starts from an invalid document.
            if (!documents.containsKey(overlay.getKey())) {
               DocumentKey key = overlay.getKey();
               DocumentKey lookupKey = overlay.getKey();
               documents.put(key, overlay.getMutation() instanceof PatchMutation ? documentsView.remoteDocumentCache.get(lookupKey) : MutableDocument.newInvalidDocument(lookupKey));
            }
            maxBatchId = Math.max(maxBatchId, overlay.getLargestBatchId());
         }
         documentsView.populateOverlays(overlays, documents.keySet());
         HashMap views = documentsView.computeViews(documents, overlays, Collections.emptySet());
         ImmutableSortedMap changedDocuments = DocumentCollections.EMPTY_DOCUMENT_MAP;
         for (Map.Entry entry : (Set<Map.Entry>)views.entrySet()) {
            changedDocuments = changedDocuments.insert((DocumentKey)entry.getKey(), ((OverlayedDocument)entry.getValue()).document);
         }
         manager.updateIndexEntries(changedDocuments);
         Iterator iterator = changedDocuments.iterator();
         // Starting from the old offset keeps the new read time and key from falling behind it.
         IndexOffsetValue latestOffset = existingOffset;
         while (iterator.hasNext()) {
            IndexOffsetValue documentOffset = FieldIndex.Offset.fromDocument((Document)((Map.Entry)iterator.next()).getValue());
            if (documentOffset.compareTo(latestOffset) > 0) {
               latestOffset = documentOffset;
            }
         }
         SnapshotVersion readTime = latestOffset.readTime;
         // The batch id only moves forward. For example, a stored 12 with overlays up to 15 gives
         // 15; with no overlays maxBatchId stays -1 and 12 is kept.
         int max = Math.max(maxBatchId, existingOffset.largestBatchId);
         IndexOffsetValue newOffset = new IndexOffsetValue(readTime, latestOffset.documentKey, max);
         Logger.log(1, "IndexBackfiller", "Updating offset: %s", newOffset);
         manager.updateCollectionGroup(collectionGroup, newOffset);
         // The budget is charged by documents written to the index, not by documents read.
         remaining -= changedDocuments.size();
         processed.add(collectionGroup);
      }
      return limit - remaining;
   }

   @Override
   public final Object execute() {
      return ((MetricsSource)target).loadMetrics();
   }
}
