/*
 * Lists the poster images kept in the app's private Poster Design folder, newest first, once
 * storage permission is confirmed. onCreate calls checkStoragePermission, which either loads the
 * list or shows a permission sheet that cannot be cancelled and whose buttons hand off to listener
 * classes. The two nested Dexter listeners reload the list when every permission is granted.
 * Tapping an item opens a bottom sheet whose three action rows go to listener classes given the
 * tapped position, the sheet and this activity.
 */
package com.vector.logomaker.postermaker.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import app.adapter.CreationDesignAdapter
import app.databinding.ButtonTextBinding
import app.databinding.SavedPostsBinding
import app.databinding.ToolsBindingBase
import app.listeners.BottomSheetDismissListener
import app.listeners.DeletePostClickListener
import app.listeners.DialogActionClickListener
import app.listeners.GalleryShareClickListener
import app.listeners.MultiActionClickListener2
import app.listeners.ShareImageClickListener
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vector.logomaker.postermaker.R
import java.io.File

class ActivitySavePost : AppCompatActivity(),
    CreationDesignAdapter.OnItemClickListener {

    var binding: SavedPostsBinding?=null
    /**
     * Starts empty and is replaced by the sorted folder listing in loadSavedPosts. Adapter
     * positions index into this array in that sorted order.
     */
    var savedFiles :Array<File> = emptyArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DataBindingUtil.setContentView(this, R.layout.activity_save_post)

        onBackPressedDispatcher.addCallback(this,backPressedCallback)

        // The list loads from here only when permission is already held. Otherwise loading waits
        // for a permission listener.
        checkStoragePermission()

        binding?.iconBack?.setOnClickListener{
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }

    }

    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

     fun loadSavedPosts() {
        // The folder is under the app's internal files directory, so the path is fixed per install
        // and the files go away with the app.
        val folderPath = "${getFilesDir().absolutePath}/Poster Design"
        val folder = File(folderPath)
        // A missing folder, or a plain file at that path, shows the empty-state layout instead of
        // the list. An existing but empty folder still shows the list, with no rows.
        if (folder.isDirectory){
            savedFiles=folder.listFiles()!!
            binding?.relativeLayout4?.visibility=View.GONE
            binding?.recyclerView?.visibility=View.VISIBLE

            // Sort savedFiles by last modified date (latest first)
            savedFiles.sortWith { file1, file2 ->
                file2.lastModified().compareTo(file1.lastModified())
            }

            // The adapter receives the array after the in-place sort. Comparing file2 to file1
            // gives descending order, so files modified at 100 and 200 appear as 200, then 100.
            binding?.recyclerView?.adapter=CreationDesignAdapter(applicationContext,savedFiles,this)
        }else{
            binding?.relativeLayout4?.visibility=View.VISIBLE
            binding?.recyclerView?.visibility=View.GONE
        }
    }

    /**
     * position comes from the adapter and matches the sorted savedFiles order. Each action
     * listener receives it together with the sheet and this activity.
     */
    override fun onItemClick(position: Int) {
        val dialog = BottomSheetDialog(this)
        val sheetView:ToolsBindingBase = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_bottom_more_post_save, null, false)
        dialog.setContentView(sheetView.root)

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        sheetView.thirdLayout.setOnClickListener(GalleryShareClickListener(position, dialog,this))

        sheetView.secondLayout.setOnClickListener(ShareImageClickListener(position, dialog,this))

        sheetView.firstLayout.setOnClickListener( DeletePostClickListener(position, dialog,this))

        // Tapping the sheet's outer layout dismisses it with no action. Any dismissal then runs
        // BottomSheetDismissListener.
        sheetView.relativeLayout.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener(BottomSheetDismissListener(dialog) )
        // Showing a dialog on a finishing activity can fail with a window token error, so the
        // sheet is skipped in that case.
        if (!isFinishing()) {
            dialog.show()
        }
    }

    fun showPermissionDialog() {
        val dialog = BottomSheetDialog(this)
        val permissionBinding: ButtonTextBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_permission, null, false)
        dialog.setContentView(permissionBinding.root)
        // Neither outside touches nor back close this sheet, so the user must act through its two
        // clickable views.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        permissionBinding.btnOk.setOnClickListener(MultiActionClickListener2(dialog,2,this))
        permissionBinding.txtMessage.setOnClickListener(DialogActionClickListener(dialog,4,this))
        if (!isFinishing) {
            dialog.show()
        }
    }

    fun checkStoragePermission() {
        // From API 33 only READ_MEDIA_IMAGES decides. Below that, read and write external storage
        // must both be granted, and missing either one shows the permission sheet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                loadSavedPosts()
            } else {
                showPermissionDialog()
            }
        } else {
            if (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                loadSavedPosts()
            } else {
                showPermissionDialog()
            }
        }
    }



    /** Storage permission from API 33 (READ_MEDIA_IMAGES). */
    class PermissionCheckListener(private val post: ActivitySavePost) :
        MultiplePermissionsListener {

        /**
         * The two checks run independently. A full grant loads the list. A permanent denial
         * re-runs checkStoragePermission, which finds permission still missing and shows the sheet
         * again. A denial that is not permanent does nothing.
         */
        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
            if (report.areAllPermissionsGranted()) {
                post.loadSavedPosts()
            }
            if (report.isAnyPermissionPermanentlyDenied()) {
                post.checkStoragePermission()
            }
        }

        /**
         * Continuing the token lets the system prompt go ahead without a custom rationale first.
         */
        override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
            token.continuePermissionRequest()
        }
    }

    /** Storage permission before API 33 (read and write external storage). */
    class PermissionRequestListener(private val post: ActivitySavePost) :
        MultiplePermissionsListener {

        /**
         * Same handling as PermissionCheckListener: a full grant reloads the list and a permanent
         * denial brings back the permission sheet.
         */
        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
            if (report.areAllPermissionsGranted()) {
                post.loadSavedPosts()
            }
            if (report.isAnyPermissionPermanentlyDenied()) {
                post.checkStoragePermission()
            }
        }

        /**
         * Continues straight to the system prompt, showing no rationale.
         */
        override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
            token.continuePermissionRequest()
        }
    }
}
