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
import compat.AppColors
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vector.logomaker.postermaker.R
import java.io.File

class ActivitySavePost : AppCompatActivity(),
    CreationDesignAdapter.OnItemClickListener {

    var binding: SavedPostsBinding?=null
    var savedFiles :Array<File> = emptyArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= SavedPostsBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        onBackPressedDispatcher.addCallback(this,backPressedCallback)

        // Posts are listed only when the storage permissions are already granted. Otherwise a
        // non-dismissable dialog asks for them first.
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
        // The folder lives in app-internal storage under a fixed name, which must match wherever
        // posters are saved.
        val folderPath = "${getFilesDir().absolutePath}/Poster Design"
        val folder = File(folderPath)
        // A missing folder shows the empty view. An existing but empty folder still takes this
        // branch, so an empty list shows instead.
        if (folder.isDirectory){
            savedFiles=folder.listFiles()!!
            binding?.emptyView?.visibility=View.GONE
            binding?.recyclerView?.visibility=View.VISIBLE

            // Sort savedFiles by last modified date (latest first)
            savedFiles.sortWith { file1, file2 ->
                file2.lastModified().compareTo(file1.lastModified())
            }

            // The adapter gets the array after sorting. Positions reported to onItemClick
            // therefore index savedFiles newest first, and the sort must stay before this line.
            binding?.recyclerView?.adapter=CreationDesignAdapter(applicationContext,savedFiles,this)
        }else{
            binding?.emptyView?.visibility=View.VISIBLE
            binding?.recyclerView?.visibility=View.GONE
        }
    }

    /**
     * Each action listener receives the same position into savedFiles plus the dialog, so it can
     * close the sheet itself.
     */
    override fun onItemClick(position: Int) {
        val dialog = BottomSheetDialog(this)
        val sheetView:ToolsBindingBase = ToolsBindingBase.inflate(layoutInflater)
        dialog.setContentView(sheetView.root)

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        sheetView.thirdLayout.setOnClickListener(GalleryShareClickListener(position, dialog,this))

        sheetView.secondLayout.setOnClickListener(ShareImageClickListener(position, dialog,this))

        sheetView.firstLayout.setOnClickListener( DeletePostClickListener(position, dialog,this))

        sheetView.relativeLayout.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener(BottomSheetDismissListener(dialog) )
        // Showing a dialog on a finishing activity can throw a window token error, so the sheet is
        // skipped then.
        if (!isFinishing()) {
            dialog.show()
        }
    }

    fun showPermissionDialog() {
        val dialog = BottomSheetDialog(this)
        val permissionBinding: ButtonTextBinding = ButtonTextBinding.inflate(layoutInflater)
        dialog.setContentView(permissionBinding.root)
        // The user cannot dismiss this by back or an outside tap. Only the two buttons close it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        permissionBinding.actionButton.setOnClickListener(MultiActionClickListener2(dialog,2,this))
        permissionBinding.titleText.setOnClickListener(DialogActionClickListener(dialog,4,this))
        if (!isFinishing) {
            dialog.show()
        }
    }

    fun checkStoragePermission() {
        // From API 33 the media permission replaces external storage access. Older versions need
        // both read and write granted before listing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (AppColors.checkPermission(this,Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                loadSavedPosts()
            } else {
                showPermissionDialog()
            }
        } else {
            if (AppColors.checkPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                AppColors.checkPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                loadSavedPosts()
            } else {
                showPermissionDialog()
            }
        }
    }



}
