package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.background.LoadingScreen;
import checks.ParamChecks;
import guard.Guard;
import net.NetResponse;
import poster.touch.ItemPickListener;
import transport.EventContext;

/**
 * dialog and owner hold different types per method: a Dialog and a LoadingScreen for onResponse,
 * and an EventRuntime and an EventContext for execute.
 */
public final class DialogBitmapCallback implements Guard.Section, NetResponse.Listener {
   public final Object dialog;
   public final int index;
   public final Object owner;

   public DialogBitmapCallback(Object dialog, int index, Object owner) {
      this.dialog = dialog;
      this.owner = owner;
      this.index = index;
   }

   /**
    * Dismisses the loading dialog, saves the bitmap and reports its path with the stored position.
    * The file name is fixed, so each download overwrites the previous file. On IOException the
    * listener is not called.
    */
   @Override
   public final void onResponse(Object response) {
      Dialog loadingDialog = (Dialog)this.dialog;
      LoadingScreen screen = (LoadingScreen)this.owner;
      int position = this.index;
      Bitmap bitmap = (Bitmap)response;
      int defaultPosition = LoadingScreen.DEFAULT_POSITION;
      ParamChecks.checkNotNullParam("$dialogLoading", loadingDialog);
      ParamChecks.checkNotNullParam("this$0", screen);
      ParamChecks.checkNotNullParam("bitmap", bitmap);
      try {
         loadingDialog.dismiss();
         Context context = screen.getContext();
         File filesDir;
         String absolutePath;
         if (context != null && (filesDir = context.getFilesDir()) != null) {
            absolutePath = filesDir.getAbsolutePath();
         } else {
            absolutePath = null;
         }
         File file = new File(absolutePath, "localFileName.png");
         FileOutputStream stream = new FileOutputStream(file);
         // PNG is lossless, so Bitmap.compress ignores the quality value 100.
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
         stream.flush();
         stream.close();
         ItemPickListener listener = screen.itemPickListener;
         if (listener != null) {
            listener.onItemPicked(position, file.getAbsolutePath());
         }
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   /**
    * Schedules the context with the next attempt number; for example, index 2 schedules attempt 3.
    */
   @Override
   public final Object execute() {
      EventRuntime runtime = (EventRuntime)this.dialog;
      EventContext context = (EventContext)this.owner;
      int attempt = this.index + 1;
      runtime.workScheduler.schedule(context, attempt);
      return null;
   }
}
