/*
 * Lets the user pick a canvas size for a poster whose background arrives through intent extras.
 * onCreate reads the background kind from the dynamicPoster extra and previews it in iconBack. It
 * then lists the sizes through SizeAdapter, built from parallel arrays of 30 entries each. The
 * Done button turns selectedIndex into pixel dimensions and stores them in the companion's
 * dynamicWidth and dynamicHeight. It then starts CreatePosterActivity with the background
 * described in extras. The companion's cachedBitmap is recycled and cleared when this screen is
 * destroyed.
 */
package com.vector.logomaker.postermaker.activity

import app.adapter.SizeAdapter
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import app.callbacks.MultiActionCallback
import com.bumptech.glide.Glide
import com.vector.logomaker.postermaker.R
import com.vector.logomaker.postermaker.pojoClass.GradientLinearRadial
import com.vector.logomaker.postermaker.utils.AppController
import app.databinding.SelectSizeBinding
import android.content.Intent
import androidx.core.content.ContextCompat
import app.listeners.ClickHandler2
import app.listeners.DialogDismissCallback
import app.listeners.MultiCallback
import com.android.volley.toolbox.ImageRequest
import poster.touch.BackgroundType
import ui.support.PosterPrefs

class ActivitySelectSize : AppCompatActivity() {
    var bgColor: Int = 0
    val presenter by lazy { PosterPrefs(this) }
    var posterType: BackgroundType? = null

    /**
     * widths, heights, sizeLabels, sizeNames and iconIds are parallel arrays indexed by
     * selectedIndex, so they must keep the same length and order. For example, index 3 gives 1200
     * by 630, labelled "1200x630 px" under Landscape.
     */
    @JvmField
    val widths = intArrayOf(
        1080, 1080, 1080, 1200, 1200, 500, 2550, 1500, 1080, 1920, 960, 1080, 1024,
        1920, 816, 336, 1000, 2560, 1280, 396, 2000, 1080, 1920, 1410,
        1640, 2000, 1080, 1414, 1500, 336
    )

    @JvmField
    val heights = intArrayOf(
        1080, 1350, 1920, 630, 627, 500, 3300, 2100, 1920, 1080, 768, 1080, 768,
        1080, 1056, 192, 1500, 1440, 720, 559, 2000, 1080, 1005, 2250,
        924, 667, 1920, 2000, 500, 192
    )

    /**
     * Each label repeats the matching widths and heights entries as text, so changing a size means
     * editing both places. Index 16, for instance, is 1000 by 1500 in the arrays and "1000x1500
     * px" here.
     */
    @JvmField
    val sizeLabels = arrayOf(
        "1080x1080 px",
        "1080x1350 px",
        "1080x1920 px",
        "1200x630 px",
        "1200x627 px",
        "500x500 px",
        "2550x3300 px",
        "1500x2100 px",
        "1080x1920 px",
        "1920x1080 px",
        "960x768 px",
        "1080x1080 px",
        "1024x768 px",
        "1920x1080 px",
        "816x1056 px",
        "336x192 px",
        "1000x1500 px",
        "2560x1440 px",
        "1280x720 px",
        "396x559 px",
        "2000x2000 px",
        "1080x1080 px",
        "1920x1005 px",
        "1410x2250 px",
        "1640x924 px",
        "2000x667 px",
        "1080x1920 px",
        "1414x2000 px",
        "1500x500 px",
        "336x192 px"
    )

    val sizeNames = arrayOf(
        "Post",
        "Potrait",
        "Story",
        "Landscape",
        "LinkedIn",
        "Logo",
        "Flyer",
        "Invitation",
        "Poster",
        "Video",
        "Photo Collage",
        "Social Media",
        "Mobile Presentation",
        "Presentation",
        "Brochure",
        "Business Card",
        "Pinterest Pin",
        "Youtube channel art",
        "Youtube thumbnail",
        "Recipe Card",
        "CD cover",
        "Announce",
        "Facebook event cover",
        "Book cover",
        "Facebook cover",
        "Email header",
        "Snapchat geo filter",
        "Resume",
        "Twitter header",
        "E Card"
    )

    val iconIds = intArrayOf(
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

    var selectedWidth = 0
    var selectedHeight = 0
    /**
     * Done reads this index; if nothing changes it, it stays 0 and gives a 1080 by 1080 canvas.
     */
    @JvmField
    var selectedIndex = 0

    @JvmField
    var binding: SelectSizeBinding? = null
    var sizeAdapter: SizeAdapter? = null

    var gradient: GradientLinearRadial? = null
    /**
     * Back simply closes the screen with the reverse slide animation; this screen adds no
     * fragments to pop.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectSizeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        onBackPressedDispatcher.addCallback(this, backPressCallback)

        // On API 33 and later the typed overload is used; older versions cast the untyped result.
        // A missing extra gives null, which falls through to the else branch below.
        posterType = if (Build.VERSION.SDK_INT >= 33)
            intent.getSerializableExtra("dynamicPoster", BackgroundType::class.java)
        else
            intent.getSerializableExtra("dynamicPoster") as BackgroundType?
        when (posterType) {
            BackgroundType.Color -> {
                // A missing color extra defaults to 0, and only this branch sets bgColor.
                bgColor = intent.getIntExtra("bgDynamicColor", 0)
                binding?.iconBack?.setBackgroundColor(bgColor)
            }

            BackgroundType.Pattern -> {
                // This blocking, non-cancelable dialog is handed to both the success and error
                // callbacks of the pattern request.
                val loadingDialog = Dialog(this, R.style.DialogRateTheme)
                loadingDialog.setContentView(R.layout.dialog_loading)
                loadingDialog.setCancelable(false)
                loadingDialog.setCanceledOnTouchOutside(false)
                loadingDialog.show()

                // Volley loads the pattern image from the bgDynamicPattern URL. Max width and
                // height of 0 request no downscaling, and a null decode config leaves the default.
                AppController.getInstance().addToRequestQueue(
                    ImageRequest(
                        intent.getStringExtra("bgDynamicPattern"),
                        MultiActionCallback(loadingDialog, 5, this),
                        0, 0,
                        ImageView.ScaleType.CENTER_INSIDE,
                        null,
                        DialogDismissCallback(loadingDialog, 0)
                    )
                )
            }

            BackgroundType.Transparent -> {
                binding?.iconBack?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_transparent))
            }

            BackgroundType.Gradient -> {
                gradient = if (Build.VERSION.SDK_INT >= 33)
                    intent.getSerializableExtra(
                        "bgDynamicGradient",
                        GradientLinearRadial::class.java
                    )
                else intent.getSerializableExtra("bgDynamicGradient") as GradientLinearRadial?
                val grad1 = GradientDrawable()
                // gradientType 0 draws a left-to-right linear gradient and 1 a radial one. A null
                // gradient or any other type leaves the background untouched.
                if (gradient != null && gradient?.gradientType == 0) {
                    grad1.setColors(gradient?.colors)
                    grad1.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    binding?.iconBack?.background = grad1
                } else if (gradient != null && gradient?.gradientType == 1) {
                    grad1.gradientType = GradientDrawable.RADIAL_GRADIENT
                    grad1.colors = gradient?.colors
                    grad1.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    // The radial gradient is centred and uses a radius of 100 pixels.
                    grad1.gradientRadius = 100f
                    grad1.setGradientCenter(0.5f, 0.5f)
                    binding?.iconBack?.background = grad1
                }
            }

            else -> {
                // Any other kind, including a missing extra, previews the bitmap held in
                // ActivityDynamicPoster.previewBitmap, and only when it is set.
                if (ActivityDynamicPoster.previewBitmap != null) {
                    Glide.with(this).load(ActivityDynamicPoster.previewBitmap).into(binding?.iconBack!!)
                }
            }
        }


        sizeAdapter = SizeAdapter(
            iconIds,
            sizeNames,
            sizeLabels,
            binding!!.recySize
        )
        binding?.recySize?.adapter = sizeAdapter
        binding?.imgPreview?.setOnClickListener(ClickHandler2(9, this))

        sizeAdapter?.sizeListener = MultiCallback(3, this)
        // Done opens the editor on a blank poster of the chosen size with this background; the
        // editor reads the size from dynamicWidth/dynamicHeight.
        binding?.btnDone?.setOnClickListener {
            // For example, selectedIndex 9 sets the editor canvas to 1920 by 1080.
            dynamicWidth = widths[selectedIndex]
            dynamicHeight = heights[selectedIndex]
            val editor = Intent(this, CreatePosterActivity::class.java)
            editor.putExtra("ratio", "cropImg")
            editor.putExtra("loadUserFrame", true)
            when (posterType) {
                // Transparent sends bgColor too, which onCreate sets only for Color, so it holds
                // whatever value bgColor has at that moment.
                BackgroundType.Color, BackgroundType.Transparent -> {
                    editor.putExtra("profile", "bgDynamicColor")
                    editor.putExtra("bgDynamicColor", bgColor)
                }
                BackgroundType.Gradient -> {
                    editor.putExtra("profile", "bgDynamicGradient")
                    editor.putExtra("bgDynamicGradient", gradient)
                }
                // Pattern sends only the profile name and no image. Any other kind, including a
                // missing one, is sent as bgDynamicGallery.
                BackgroundType.Pattern -> editor.putExtra("profile", "bgDynamicPattern")
                else -> editor.putExtra("profile", "bgDynamicGallery")
            }
            startActivity(editor)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared bitmap is recycled to free its pixels, and the reference is cleared so no
        // later code draws a recycled bitmap.
        cachedBitmap?.let {
            it.recycle()
            cachedBitmap = null
        }
    }

    companion object {
        /**
         * Companion fields are static, so these values outlive this activity until the next Done
         * overwrites them.
         */
        @JvmField
        var dynamicWidth = 0
        @JvmField
        var dynamicHeight = 0
        @JvmField
        var cachedBitmap: Bitmap? = null
    }
}
