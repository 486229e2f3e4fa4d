package app.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;

import com.vector.logomaker.postermaker.drawPaint.PhotoEditorView;

import dispatch.Dispatcher;
import guard.Guard;
import tasks.OnCompleteListener;
import tasks.Task;
import transport.EventContext;

/**
 * first and second are cast per method: a photo view and a bitmap for run, a messaging service and
 * an intent for onComplete, and an EventRuntime and an EventContext for execute.
 */
public final class PhotoSetterTask implements Guard.Section, OnCompleteListener, Dispatcher.Action {
   public final Object first;
   public final Object second;

   public PhotoSetterTask(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      PhotoEditorView photoEditorView = (PhotoEditorView)this.first;
      Bitmap bitmap = (Bitmap)this.second;
      photoEditorView.imageSource.setImageBitmap(bitmap);
   }

   /**
    * The intent is passed on whether or not the task succeeded, because the task is never
    * inspected.
    */
   @Override
   public final void onComplete(Task task) {
      com.google.firebase.messaging.i_2 service = (com.google.firebase.messaging.i_2)this.first;
      Intent intent = (Intent)this.second;
      int staticValue = com.google.firebase.messaging.i_2.B;
      service.a(intent);
   }

   @Override
   public final Object execute() {
      EventRuntime runtime = (EventRuntime)this.first;
      EventContext context = (EventContext)this.second;
      return runtime.eventStore.hasPendingEventsFor(context);
   }
}
