/*
 * Replaces the options sheet with a second bottom sheet inflated from the delete layout through
 * data binding. Its delete button gets DialogActionListener2 with the same list position and the
 * confirmation sheet; cancel only closes that sheet.
 */
package app.listeners;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivitySavePost;

import app.databinding.DeleteDialogBinding;

/**
 * Saved-designs sheet "delete": closes the sheet and asks for confirmation
 * (dialog_bottom_delete_post); DialogActionListener2 deletes the file. Written from its caller,
 * ActivitySavePost.
 */
public final class DeletePostClickListener implements View.OnClickListener {
    public final int position;
    public final BottomSheetDialog dialog;
    public final ActivitySavePost activity;

    public DeletePostClickListener(int position, BottomSheetDialog dialog, ActivitySavePost activity) {
        this.position = position;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The options sheet closes first, so the two sheets are never up together.
        dialog.dismiss();
        BottomSheetDialog confirm = new BottomSheetDialog(activity);
        DeleteDialogBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_bottom_delete_post, null, false);
        confirm.setContentView(binding.getRoot());
        binding.deleteButton.setOnClickListener(new DialogActionListener2(activity, position, confirm));
        binding.cancelButton.setOnClickListener(v -> confirm.dismiss());
        // The confirmation is shown only while the activity is not finishing, so no window is
        // added to a screen on its way out.
        if (!activity.isFinishing()) {
            confirm.show();
        }
    }
}
