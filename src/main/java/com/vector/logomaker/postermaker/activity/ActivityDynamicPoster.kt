/*
 * Shows two lists on one screen: background types and poster size templates, each built from
 * parallel arrays of names, labels and icons. Row and button clicks go to listener objects that
 * are given this activity. A tap on secondImageView asks for the camera permission through Dexter.
 * When it is granted, openCamera creates a cache file, passes its content URI to the camera app
 * and launches cameraLauncher. All four result launchers are created as property initializers, so
 * they are registered during construction, before the activity is started. The companion fields
 * are static, so every instance shares them.
 */
package com.vector.logomaker.postermaker.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import app.adapter.DynamicBackgroundAdapter
import app.adapter.SocialPostAdapter
import app.callbacks.MultiCallback
import app.databinding.ShapeableBindingBase
import app.listeners.ActionClickListener2
import app.listeners.CancelDialogClickListener
import app.listeners.DynamicPosterCallback
import app.listeners.DynamicPosterListener
import app.listeners.OpenSettingsClickListener
import app.listeners.ToolbarActionListener
import app.listeners.ViewClickListener
import app.util.DelegateCallback
import poster.touch.BackgroundType
import ui.support.PosterPrefs
import android.Manifest
import androidx.databinding.DataBindingUtil
import com.karumi.dexter.Dexter
import com.vector.logomaker.postermaker.R
import java.io.File

class ActivityDynamicPoster : AppCompatActivity() {
    @JvmField
    val viewModel: Lazy<PosterPrefs> = lazy {
        PosterPrefs(this)
    }
    var pickerHelper: BackgroundType? = null
    @JvmField
    var imageFile: File? = null
    var binding: ShapeableBindingBase? = null
    var templateAdapter: SocialPostAdapter? = null
    var backgroundAdapter: DynamicBackgroundAdapter? = null

    @JvmField
    var selectedBackground: Int = 0
    @JvmField
    var selectedPosition: Int = 0

    /**
     * Parallel to backgroundIconIds: the name at index i goes with the icon at index i, and both
     * arrays hold five entries. A new type must be added at the same position in both.
     */
    val backgroundTypeNames =
        arrayOf("Image", "Transparent", "Color", "Gradient", "Pattern")
    val backgroundIconIds = intArrayOf(
        R.drawable.bg_dynamic_stock,
        R.drawable.bg_dynamic_transparent,
        R.drawable.bg_dynamic_color,
        R.drawable.bg_dynamic_gradient,
        R.drawable.bg_dynamic_pattern
    )

    /**
     * sizeLabels, categoryNames and categoryIconIds each hold 30 entries and are matched only by
     * position. For example, index 0 is "Post", "1080x1080 px" and the insta post icon, and index
     * 2 is "Story" with "1080x1920 px".
     */
    val sizeLabels = arrayOf(
        "1080x1080 px", "1080x1350 px", "1080x1920 px", "1200x630 px", "1200x627 px", "500x500 px",
        "2550x3300 px", "1500x2100 px", "1080x1920 px", "1920x1080 px", "960x768 px",
        "1080x1080 px", "1024x768 px", "1920x1080 px", "816x1056 px", "336x192 px",
        "1000x1500 px", "2560x1440 px", "1280x720 px", "396x559 px", "2000x2000 px",
        "1080x1080 px", "1920x1005 px", "1410x2250 px", "1640x924 px", "2000x667 px",
        "1080x1920 px", "1414x2000 px", "1500x500 px", "336x192 px"
    )

    val categoryNames = arrayOf(
        "Post", "Potrait", "Story", "Landscape", "LinkedIn", "Logo", "Flyer", "Invitation",
        "Poster", "Video", "Photo Collage", "Social Media", "Mobile Presentation", "Presentation",
        "Brochure", "Business Card", "Pinterest Pin", "Youtube channel art",
        "Youtube thumbnail", "Recipe Card", "CD cover", "Announce", "Facebook event cover",
        "Book cover", "Facebook cover", "Email header", "Snapchat geo filter", "Resume",
        "Twitter header", "E Card"
    )

    val categoryIconIds = intArrayOf(
        R.drawable.ic_icnewadd_dimen_mix_insta_post,
        R.drawable.ic_icnewadd_dimen_mix_facebook_portrait,
        R.drawable.ic_icnewadd_dimen_mix_insta_story,
        R.drawable.ic_icnewadd_dimen_mix_landscape,
        R.drawable.ic_icnewadd_dimen_mix_linkdin,
        R.drawable.ic_icnewadd_dimen_mix_logo,
        R.drawable.ic_icnewadd_dimen_mix_flyer,
        R.drawable.ic_icnewadd_dimen_mix_invitation,
        R.drawable.ic_icnewadd_dimen_mix_poster,
        R.drawable.ic_icnewadd_dimen_mix_video,
        R.drawable.ic_icnewadd_dimen_mix_photo_collage,
        R.drawable.ic_icnewadd_dimen_mix_social_media,
        R.drawable.ic_icnewadd_dimen_mix_mobile_presentation,
        R.drawable.ic_icnewadd_dimen_mix_presentation,
        R.drawable.ic_icnewadd_dimen_mix_brochure,
        R.drawable.ic_icnewadd_dimen_mix_business_card,
        R.drawable.ic_icnewadd_dimen_mix_pinterest_pin,
        R.drawable.ic_icnewadd_dimen_mix_youtube_channel_art,
        R.drawable.ic_icnewadd_dimen_mix_youtube_channel_art,
        R.drawable.ic_icnewadd_dimen_mix_recipe_card,
        R.drawable.ic_icnewadd_dimen_mix_cd_cover,
        R.drawable.ic_icnewadd_dimen_mix_annouce,
        R.drawable.ic_icnewadd_dimen_mix_facebook_enent_cover,
        R.drawable.ic_icnewadd_dimen_mix_book_cover,
        R.drawable.ic_icnewadd_dimen_mix_facebook_cover,
        R.drawable.ic_icnewadd_dimen_mix_email_header,
        R.drawable.ic_icnewadd_dimen_mix_snapchat_geofiler,
        R.drawable.ic_icnewadd_dimen_mix_resume,
        R.drawable.ic_icnewadd_dimen_mix_twitter_header,
        R.drawable.ic_icnewadd_dimen_mix_business_card
    )

    /**
     * binding must be set first because every later step reaches views through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic_poster)

        // Binding the callback to this lifecycle owner removes it when the activity is destroyed.
        // backPressCallback is declared further down but is initialized during construction, so it
        // is already set here.
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        templateAdapter = SocialPostAdapter(categoryIconIds, categoryNames, sizeLabels)
        binding?.secondRecycler?.adapter = templateAdapter

        backgroundAdapter = DynamicBackgroundAdapter(backgroundIconIds, backgroundTypeNames)
        binding?.firstRecycler?.adapter = backgroundAdapter

        templateAdapter?.clickListener = DynamicPosterListener(this)
        backgroundAdapter?.clickListener = DynamicPosterCallback(this)

        binding?.thirdImageView?.setOnClickListener(ToolbarActionListener(3, this))
        binding?.secondImageView?.setOnClickListener {
            // onSameThread delivers Dexter's callbacks on the thread that called check(), which is
            // the main thread here. The granted and denied cases go to PermissionCheckListener,
            // and errors in the request itself go to the error listener.
            Dexter.withContext(this)
                .withPermissions(Manifest.permission.CAMERA)
                .withListener(PermissionCheckListener(this))
                .withErrorListener(app.listeners.MultiCallback(1, this))
                .onSameThread().check()
        }

        binding?.shapeableImage?.setOnClickListener(ActionClickListener2(2, this))

        binding?.topImageView?.setOnClickListener(ViewClickListener(3, this))
    }

    // Pops the fragment back stack first; closes the screen once it is empty.
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
                // Called right after finish() so the exit plays the slide animation instead of the
                // default transition.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }
        }
    }

    /**
     * registerForActivityResult must run before the activity reaches STARTED, and a property
     * initializer meets that rule. Each callback object receives this activity so it can act on
     * the result.
     */
    val galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MultiCallback(5, this)
    )

    val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DelegateCallback(this)
    )

    @JvmField
    val cropLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DynamicPosterListener(this) as ActivityResultCallback<ActivityResult>)

    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DynamicPosterCallback(this) as ActivityResultCallback<ActivityResult>
    )

    /**
     * These fields are static and outlive any single activity, so previewBitmap keeps its bitmap
     * in memory until something sets it back to null.
     */
    companion object {
        @JvmField
        var previewBitmap: Bitmap? = null
        @JvmField
        var selectedRequestCode: Int = 0
        @JvmField
        var cropRequestCode: Int = 0

        // Takes the activity itself so it can store imageFile and reach cameraLauncher. The
        // result callback reads the same file afterwards.
        @JvmStatic
        fun openCamera(context: ActivityDynamicPoster) {
            // The action string is the standard image-capture action, and the "output" extra tells
            // the camera app to write the full-size photo to the given URI.
            val cameraIntent = Intent("android.media.action.IMAGE_CAPTURE")
            // The file name comes from the millisecond clock, so two calls within the same
            // millisecond would reuse the same name.
            context.imageFile =
                File(context.cacheDir, System.currentTimeMillis().toString() + ".jpg")
            // getUriForFile throws IllegalArgumentException unless the manifest declares a
            // FileProvider with this exact authority whose paths include cacheDir.
            val authority = context.packageName + ".provider"
            val file = context.imageFile!!
            cameraIntent.putExtra("output", FileProvider.getUriForFile(context, authority, file))
            context.cameraLauncher.launch(cameraIntent)
        }

        // Used when a permission has been permanently denied, because the system prompt will no
        // longer appear. The positive button is handled by OpenSettingsClickListener.
        @JvmStatic
        fun showPermissionDialog(activity: ActivityDynamicPoster) {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle("Need Permissions")
            builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.")
            builder.setPositiveButton("GOTO SETTINGS", OpenSettingsClickListener(activity))
            builder.setNegativeButton("Cancel", CancelDialogClickListener())
            builder.show()
        }
    }
}
