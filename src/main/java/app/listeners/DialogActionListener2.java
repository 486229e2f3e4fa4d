/*
 * Handles two delete actions, chosen by the constructor used. The popup form removes one business
 * profile, shifts the stored selection, saves the list and switches between the empty message and
 * the list. The save-post form deletes the saved file at the given position, asks the media
 * scanner to rescan it, and reloads the gallery only if the deletion succeeded.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import com.vector.logomaker.postermaker.activity.ActivityMyBusiness;
import com.vector.logomaker.postermaker.activity.ActivitySavePost;

import kotlin.jvm.internal.Intrinsics;
import app.adapter.BusinessAdapter;
import com.google.gson.Gson;
import app.databinding.BaseFabListBinding;
import ui.support.ClickCounter;
import ui.support.PosterPrefs;

import java.io.File;
import java.io.IOException;

public final class DialogActionListener2 implements View.OnClickListener {
    /**
     * 0 for the business-profile delete and 1 for the saved-file delete; any value other than 0
     * takes the file branch.
     */
    public final int mode;
    /**
     * first and second hold the popup and the activity in mode 0, and the activity and the dialog
     * in mode 1.
     */
    public final Object first;
    public final int position;
    public final Object second;

    public DialogActionListener2(PopupWindow popupWindow, ActivityMyBusiness activityMyBusiness, int position) {
        this.mode = 0;
        this.first = popupWindow;
        this.second = activityMyBusiness;
        this.position = position;
    }

    public DialogActionListener2(ActivitySavePost activitySavePost, int position, Dialog dialog) {
        this.mode = 1;
        this.first = activitySavePost;
        this.position = position;
        this.second = dialog;
    }

    @Override
    public final void onClick(View v) {
        Object second = this.second;
        int mode = this.mode;
        int position = this.position;
        Object first = this.first;
        switch (mode) {
            case 0:
                PopupWindow popupWindow = (PopupWindow) first;
                ActivityMyBusiness activityMyBusiness = (ActivityMyBusiness) second;
                ClickCounter.count++;
                popupWindow.dismiss();
                // remove shifts every later row up by one. An index outside the list throws
                // IndexOutOfBoundsException before anything is saved.
                activityMyBusiness.getBusinessProfiles().remove(position);
                // The active row's index moves up with the rows after the removed one.
                int selected = activityMyBusiness.getSelectedPosition();
                // For example, with selection 3 and position 1 the selection becomes 2. Removing
                // row 0 while 0 is selected leaves it at 0, and removing a row after the selection
                // changes nothing.
                if (selected >= position && selected > 0) activityMyBusiness.setSelectedPosition(selected - 1);
                PosterPrefs posterPrefs = activityMyBusiness.getViewModel();
                String json = new Gson().toJson(activityMyBusiness.getBusinessProfiles());
                SharedPreferences.Editor editor = posterPrefs.editor;
                // The shortened list overwrites the stored businessList JSON at once.
                editor.putString("businessList", json).apply();
                // A separate copy goes to the adapter, so later edits to the activity's list don't
                // change the adapter's list.
                activityMyBusiness.getAdapter().submitList(new java.util.ArrayList<>(activityMyBusiness.getBusinessProfiles()));
                // An empty list shows titleText and hides the recycler, and a non-empty one does
                // the reverse below. A missing binding or view is skipped.
                if (activityMyBusiness.getBusinessProfiles().size() == 0) {
                    BaseFabListBinding baseFabListBinding = activityMyBusiness.getBinding();
                    View view = baseFabListBinding != null ? baseFabListBinding.titleText : null;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    BaseFabListBinding baseFabListBinding2 = activityMyBusiness.getBinding();
                    View listView = baseFabListBinding2 != null ? baseFabListBinding2.listRecycler : null;
                    if (listView != null) {
                        listView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                BaseFabListBinding baseFabListBinding3 = activityMyBusiness.getBinding();
                View view2 = baseFabListBinding3 != null ? baseFabListBinding3.titleText : null;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
                BaseFabListBinding baseFabListBinding4 = activityMyBusiness.getBinding();
                View listView2 = baseFabListBinding4 != null ? baseFabListBinding4.listRecycler : null;
                if (listView2 != null) {
                    listView2.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                ActivitySavePost activitySavePost = (ActivitySavePost) first;
                Dialog dialog = (Dialog) second;
                // Deletion is tried up to three ways: the plain path, then the canonical path if
                // the file still exists, then deleteFile by name if the file lies directly in the
                // app's private files directory. deleted holds the result of the
                // last attempt made.
                Uri parse = Uri.parse(activitySavePost.getSavedFiles()[position].getAbsolutePath());
                // deleted starts false, so an exception before the first delete leaves the dialog
                // open and the list untouched.
                boolean deleted = false;
                try {
                    String path = parse.getPath();
                    Intrinsics.checkNotNull(path);
                    File file = new File(path);
                    deleted = file.delete();
                    if (file.exists()) {
                        try {
                            deleted = file.getCanonicalFile().delete();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (file.exists() && activitySavePost.getApplicationContext().getFilesDir().equals(file.getParentFile())) {
                            deleted = activitySavePost.getApplicationContext().deleteFile(file.getName());
                        }
                    }
                    // The scan broadcast uses a FileProvider content URI under the package name
                    // plus .provider. getUriForFile throws for a file outside the provider's
                    // configured paths; that exception lands in the catch below after the delete
                    // has already been tried.
                    Uri uri = FileProvider.getUriForFile(activitySavePost, activitySavePost.getPackageName() + ".provider", file);
                    activitySavePost.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only a successful delete empties the saved-file array, reloads the posts and
                // closes the dialog; a failure leaves the dialog showing. An exception thrown
                // after a successful delete still reaches this refresh, because deleted was
                // already true.
                if (deleted) {
                    activitySavePost.setSavedFiles(new File[0]);
                    activitySavePost.loadSavedPosts();
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
