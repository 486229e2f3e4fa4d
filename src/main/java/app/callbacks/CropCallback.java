package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;

import com.vector.logomaker.postermaker.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

import app.background.DynamicBackgroundFragment;
import checks.ParamChecks;
import compat.AppColors;
import eventmodel.Priority;
import eventstore.EventStore;
import eventstore.PersistedEvent;
import eventstore.SimplePersistedEvent;
import eventstore.StoreConfig;
import guard.Guard;
import net.NetResponse;
import transport.EventContext;
import transport.LoggedEvent;

/**
 * dialog and owner hold a Dialog and a fragment for onResponse, an EventStore and an EventContext
 * for apply, and an EventRuntime and events for execute.
 */
public final class CropCallback implements Guard.Section, EventStore.Query, NetResponse.Listener {
   public final Object dialog;
   public final Object owner;

   public CropCallback(Object dialog, Object owner) {
      this.dialog = dialog;
      this.owner = owner;
   }

   /**
    * Saves the downloaded bitmap under a timestamped name in the files directory, then crops it
    * into a second timestamped file there. On IOException no crop is launched.
    */
   @Override
   public final void onResponse(Object response) {
      Dialog loadingDialog = (Dialog)this.dialog;
      DynamicBackgroundFragment fragment = (DynamicBackgroundFragment)this.owner;
      Bitmap bitmap = (Bitmap)response;
      int tabIndex = DynamicBackgroundFragment.DEFAULT_TAB_INDEX;
      ParamChecks.checkNotNullParam("$dialogLoading", loadingDialog);
      ParamChecks.checkNotNullParam("this$0", fragment);
      ParamChecks.checkNotNullParam("bitmap", bitmap);
      try {
         loadingDialog.dismiss();
         File file = new File(fragment.requireContext().getFilesDir().getAbsolutePath(),
               System.currentTimeMillis() + "background.png");
         FileOutputStream stream = new FileOutputStream(file);
         bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
         stream.flush();
         stream.close();
         UCrop.Options options = new UCrop.Options();
         Context context = fragment.requireContext();
         Object palette = AppColors.palette;
         options.setToolbarColor(AppColors.ColorCompat.getColor(context, R.color.white));
         options.setFreeStyleCropEnabled(true);
         options.setCompressionFormat(Bitmap.CompressFormat.PNG);
         UCrop crop = UCrop.of(Uri.fromFile(new File(file.getAbsolutePath())),
               Uri.fromFile(new File(fragment.requireContext().getFilesDir().getAbsolutePath(),
               System.currentTimeMillis() + "CropBackground.png")));
         fragment.settingsLauncher.a(crop.getIntent(fragment.requireContext()));
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   /**
    * Loads up to loadBatchSize events for the context's priority, tops up from the other
    * priorities, then attaches each event's metadata.
    */
   @Override
   public final Object apply(Object databaseObject) {
      EventStore store = (EventStore)this.dialog;
      EventContext context = (EventContext)this.owner;
      SQLiteDatabase database = (SQLiteDatabase)databaseObject;
      StoreConfig config = store.config;
      ArrayList events = store.loadEvents(database, context, config.loadBatchSize());
      Priority[] priorities = Priority.values();
      int i = 0;
      // fill the remaining batch space with events of the other priorities
      for (Priority priority : priorities) {
         if (priority != context.getPriority()) {
            // For example, a batch size of 100 with 60 events loaded asks the next priority for at
            // most 40.
            int remaining = config.loadBatchSize() - events.size();
            if (remaining <= 0) {
               break;
            }
            events.addAll(store.loadEvents(database, context.withPriority(priority), remaining));
         }
      }
      HashMap metadataById = new HashMap<>();
      // Builds the id list: ids 3, 7 and 9 give event_id IN (3,7,9). i is still 0 from its
      // declaration.
      StringBuilder builder = new StringBuilder("event_id IN (");
      for (; i < events.size(); i++) {
         builder.append(((PersistedEvent)events.get(i)).getId());
         if (i < events.size() - 1) {
            builder.append(',');
         }
      }
      StringBuilder selection = builder.append(')');
      EventStore.tryWithCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null,
            null, null, null), new MultiCallback(2, metadataById));
      ListIterator iterator = events.listIterator();
      while (iterator.hasNext()) {
         PersistedEvent event = (PersistedEvent)iterator.next();
         // An event without metadata rows keeps its original object.
         if (!metadataById.containsKey(event.getId())) {
            continue;
         }
         LoggedEvent.Builder eventBuilder = event.getEvent().toBuilder();
         for (EventStore.Metadata metadata : (Set<EventStore.Metadata>)metadataById.get(event.getId())) {
            eventBuilder.addMetadata(metadata.name, metadata.value);
         }
         long id = event.getId();
         EventContext eventContext = event.getContext();
         LoggedEvent builtEvent = eventBuilder.build();
         // Replaces the event in place with a rebuilt copy carrying its metadata, keeping its id
         // and context.
         iterator.set(new SimplePersistedEvent(id, eventContext, builtEvent));
      }
      return events;
   }

   @Override
   public final Object execute() {
      EventRuntime runtime = (EventRuntime)this.dialog;
      Iterable events = (Iterable)this.owner;
      runtime.eventStore.recordSuccess(events);
      return null;
   }
}
