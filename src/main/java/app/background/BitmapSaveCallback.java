/*
 * Receives a downloaded bitmap from a Volley request and dismisses the loading dialog. It then
 * writes the bitmap as a PNG into the app's files directory and hands the file path and the stored
 * position to the owner's dragListener. An IOException while writing is printed, and the listener
 * is not told.
 */
package app.background;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.android.volley.Response;

import poster.touch.ImageListener;

public final class BitmapSaveCallback implements Response.Listener<Bitmap> {

    public final Dialog loadingDialog;

    public final MainFragment owner;

    public final int position;

    public BitmapSaveCallback(Dialog loadingDialog, MainFragment owner, int position) {
        this.loadingDialog = loadingDialog;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onResponse(Bitmap obj) {
        Dialog dialogLoading = this.loadingDialog;
        MainFragment owner = this.owner;
        int position = this.position;
        Bitmap bitmap = (Bitmap) obj;

        try {
            dialogLoading.dismiss();
            Context context = owner.getContext();

            File filesDir;
            String path;

            // With no context the parent path is null, and File then uses the bare file name.
            if (context == null || (filesDir = context.getFilesDir()) == null) {
                path = null;
            } else {
                path = filesDir.getAbsolutePath();
            }

            // The name is fixed, so each response overwrites the previous file.
            File file = new File(path, "localFileName.png");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }

            ImageListener listener = owner.dragListener;
            if (listener != null) {
                listener.onItemPicked(position, file.getAbsolutePath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
