package tasks;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The save thread: writes the captured poster (backgroundBitmap) into the designs folder in the
 * format chosen on the save sheet (outputExtension), HD at twice the size, sets outputPath and
 * imageLoaded, and closes the progress dialog, whose dismiss listener goes on to the share screen.
 */
public final class SaveRunnable implements Runnable {
    public final CreatePosterActivity activity;
    public final int kind;
    public final ProgressDialog progressDialog;

    public SaveRunnable(CreatePosterActivity activity, int kind, ProgressDialog progressDialog) {
        this.activity = activity;
        this.kind = kind;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        CreatePosterActivity activity = this.activity;
        try {
            Bitmap bitmap = activity.backgroundBitmap;
            if (activity.hasPremiumItems) {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 2, bitmap.getHeight() * 2, true);
            }
            File dir = new File(activity.getFilesDir(), "Poster Design");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String extension = activity.outputExtension.equals("") ? ".png" : activity.outputExtension;
            File file = new File(dir, "Poster_" + System.currentTimeMillis() + extension);
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (extension.equals(".pdf")) {
                    PdfDocument document = new PdfDocument();
                    PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create());
                    Canvas canvas = page.getCanvas();
                    canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                    document.finishPage(page);
                    document.writeTo(out);
                    document.close();
                } else if (extension.equals(".jpg")) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            activity.outputFile = file;
            activity.outputPath = file.getAbsolutePath();
            activity.imageLoaded = true;
        } catch (Exception e) {
            e.printStackTrace();
            activity.imageLoaded = false;
        }
        activity.runOnUiThread(progressDialog::dismiss);
    }
}
