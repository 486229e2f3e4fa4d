/*
 * Lets the user find a poster background through tag chips, a horizontal row of themed
 * collections, a text search, the gallery or the camera. Collection cards open
 * ActivityBgCollection with a tag. Tag chips and typed queries run a BusinessViewModel search, and
 * its results replace the scroll view. Picking an image stores its URL in thumbPath: premium users
 * download it at once, while others first see a purchase dialog. The camera path passes a Dexter
 * permission check, then openCamera has the photo written to a cache file shared through a
 * FileProvider.
 */
package app.background

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import viewmodel.BusinessViewModel

import com.android.volley.toolbox.ImageRequest
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.karumi.dexter.Dexter
import com.vector.logomaker.postermaker.R
import com.vector.logomaker.postermaker.activity.ActivityBgCollection
import com.vector.logomaker.postermaker.utils.AppController

import utils.showToast

import app.adapter.LatestCollectionAdapter
import app.adapter.PopularTagAdapter

import app.callbacks.CropCallback
import app.callbacks.DelegateCallback
import app.callbacks.ListenerAdapter
import app.callbacks.MultiCallback

import app.databinding.EditorScreenBinding
import app.databinding.CardGroupBinding

import poster.touch.LatestCollectionListener
import poster.touch.PixabayClickListener
import poster.touch.PopularTagClickListener

import ui.support.PosterPrefs

import java.io.File
import java.util.ArrayList

import app.listeners.ActionClickListener
import app.listeners.ClickHandler
import app.listeners.ClickHandler2
import app.listeners.DialogClickListener
import app.listeners.DialogClickListener2
import app.listeners.MultiActionClickListener2
import app.listeners.OpenSettingsClickListener
import app.listeners.SearchResultObserver
import app.listeners.DialogButtonListener

/**
 * Acts as the click target for its own adapters: chips call rvClick, collection cards call
 * latestCollectionClick, and chosen images arrive in onImageSelected.
 */
class DynamicBackgroundFragment : Fragment(), PopularTagClickListener, LatestCollectionListener, PixabayClickListener {

    /**
     * Stays null until onCreateView inflates the layout; the ?. chains turn view updates made
     * before then into no-ops.
     */
    @JvmField
    var binding: EditorScreenBinding? = null
    /**
     * Scoped to this fragment by ViewModelProvider(this), so the search state lives as long as the
     * fragment rather than the activity.
     */
    var viewModel: BusinessViewModel? = null
    /**
     * Built on first access because requireContext() throws until the fragment is attached; in
     * this file the first read is in onCreateView.
     */
    val subscriptionLazy: Lazy<PosterPrefs> =
        lazy { PosterPrefs(requireContext()) }
    /**
     * Paired by index with thumbTitles, and both lists hold 15 entries. For example, position 3
     * shows bg_thumb_bird with "Bird", and latestCollectionClick(3) opens the "Bird" collection.
     */
    val thumbResIds: ArrayList<Int> = arrayListOf(
        com.vector.logomaker.postermaker.R.drawable.bg_thumb_animal,
        com.vector.logomaker.postermaker.R.drawable.bg_thumb_art,
        com.vector.logomaker.postermaker.R.drawable.bg_thumb_beach,
        com.vector.logomaker.postermaker.R.drawable.bg_thumb_bird,
        com.vector.logomaker.postermaker.R.drawable.bg_thumb_black_white,
        com.vector.logomaker.postermaker.R.drawable.bg_thumb_corporate_bussiness,
        com.vector.logomaker.postermaker.R.drawable.bg_thumb_event,
        com.vector.logomaker.postermaker.R.drawable.bg_thumb_fashion,
        com.vector.logomaker.postermaker.R.drawable.bg_thumb_food,
        com.vector.logomaker.postermaker.R.drawable.bg_thumb_interior_design,
        com.vector.logomaker.postermaker.R.drawable.bg_thumb_model,
        com.vector.logomaker.postermaker.R.drawable.bg_thumb_motivational,
        com.vector.logomaker.postermaker.R.drawable.bg_thumb_rain,
        com.vector.logomaker.postermaker.R.drawable.bg_thumb_sunset,
        com.vector.logomaker.postermaker.R.drawable.bg_thumb_travel
    )
    val thumbTitles: ArrayList<String> = arrayListOf(
        "Animals",
        "Art",
        "Beach",
        "Bird",
        "Black And White",
        "Corporate Business",
        "Event",
        "Fashion",
        "Food",
        "Interior Design",
        "Model",
        "Motivational",
        "Rain",
        "Sunset",
        "Travel"
    )

    /**
     * Chip labels for horizontalRcy1. A tapped chip reaches rvClick as a string, which is then run
     * as a search.
     */
    val tags: ArrayList<String> = arrayListOf(
        "Minimalist",
        "Dark",
        "Winter",
        "Rain",
        "Summer",
        "Thunder",
        "Model",
        "Animals",
        "Birds",
        "Beaches",
        "Time Lapse",
        "Smoke",
        "Neon",
        "Space",
        "Sunset",
        "Soft Fur",
        "3D Podium",
        "Spring",
        "Love",
        "Blurry",
        "Neon",
        "Food",
        "Interior design",
        "Assets",
        "Fashion",
        "Photography",
        "Baby",
        "Travel",
        "Blurry",
        "Abstract",
        "Pattern",
        "3D"
    )
    /**
     * Twelve #rrggbb strings given to PopularTagAdapter together with the 32 tags; the adapter
     * decides how colours map to chips.
     */
    val colors: ArrayList<String> = arrayListOf(
        "#ff6b6b",
        "#fe932d",
        "#0abde3",
        "#10ac84",
        "#9980fa",
        "#ff395e",
        "#554dff",
        "#a025ff",
        "#f2b315",
        "#216583",
        "#60204b",
        "#722800"
    )
    /**
     * The cache file the camera app was told to write. Each openCamera call replaces it, so only
     * the latest capture is reachable here.
     */
    var photoFile: File? = null
    /**
     * Created in onCreateView with DialogTheme and exposed as a plain field.
     */
    @JvmField
    var loadingDialog: Dialog? = null

    companion object {
        /**
         * Passed to ButtonClickListener for firstImage in onCreateView.
         */
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * Called when a permission is permanently denied, when the system will no longer prompt. The
     * positive button therefore hands the activity to OpenSettingsClickListener.
     */
    fun showPermissionDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Need Permissions")
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.")
        builder.setPositiveButton("GOTO SETTINGS", OpenSettingsClickListener(requireActivity()))
        builder.setNegativeButton("Cancel", DialogButtonListener(2))
        builder.show()
    }

    /**
     * Sends the tag in the "collectionTag" extra. overridePendingTransition has to follow
     * startActivity directly for the slide animation to apply to that launch.
     */
    private fun openCollection(tag: String) {
        val i = Intent(requireActivity(), ActivityBgCollection::class.java)
        i.putExtra("collectionTag", tag)
        startActivity(i)
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * position indexes thumbTitles, the same list LatestCollectionAdapter was built from, so it
     * must stay within its 15 entries.
     */
    override fun latestCollectionClick(position: Int) {
        openCollection(thumbTitles[position])
    }

    /**
     * A tag chip tap runs a search with the chip's string and does not open a collection.
     */
    override fun rvClick(adress: String) {
        showSelectedTemplate(adress)
    }

    /**
     * URL of the last selected image. onImageSelected sets it before either branch, so
     * downloadThumbnail reads the latest choice.
     */
    var thumbPath: String? = null
    /**
     * Null until an ad loads and set back to null when a load fails; onCreateView only requests an
     * ad while this is null.
     */
    var rewardedAd: RewardedAd? = null
    @JvmField
    var adRequested: Boolean = false
    /**
     * Shows a loading dialog that cannot be cancelled, then queues a Volley ImageRequest for
     * thumbPath on the AppController queue. Passing 0 for both width and height asks Volley for
     * the bitmap without downscaling. Both the success and the error callbacks receive the dialog.
     */
    fun downloadThumbnail() {
        val dialog = Dialog(requireContext(), R.style.DialogRateTheme).apply {
            setContentView(R.layout.dialog_loading)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }

        AppController.getInstance().addToRequestQueue(
            ImageRequest(
                thumbPath,
                CropCallback(dialog, this),
                0, 0,
                ImageView.ScaleType.CENTER_INSIDE,
                null,
                ListenerAdapter(16, dialog)
            )
        )

    }

    /**
     * Requests a rewarded ad for the ad unit id stored in PosterPrefs. The callbacks may run after
     * the fragment has detached, so the failure toast goes through context?. and is skipped when
     * there is no context.
     */
    fun loadRewardedAd() {
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            requireContext(),
            subscriptionLazy.value.admobRewardId,
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    rewardedAd = null
                    context?.showToast("No Video Ad  Found Please Try again later.")
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    // FullAdCallback is attached once, as soon as the ad arrives, and it receives
                    // this fragment.
                    rewardedAd!!.setFullScreenContentCallback(FullAdCallback(this@DynamicBackgroundFragment))
                }
            })
    }

    /**
     * Inflates the layout, sets up both lists and wires every click listener. Most listeners are
     * given this fragment, so their actions call back into its public methods.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            com.vector.logomaker.postermaker.R.layout.fragment_dynamic_background,
            container,
            false
        )
        viewModel = ViewModelProvider(this).get(BusinessViewModel::class.java)
        // Loads an ad only for non-premium users, and only while no ad is already held.
        if (!subscriptionLazy.value.isPremium) {
            if (rewardedAd == null) {
                loadRewardedAd()
            }
        }
        loadingDialog = Dialog(requireContext(), R.style.DialogTheme)
        // Tag chips flow in rows that wrap and are centred, so chips of different widths pack like
        // a tag cloud.
        binding?.horizontalRcy1?.run {
            adapter = PopularTagAdapter(tags, colors, this@DynamicBackgroundFragment)

            val layoutManager =
                FlexboxLayoutManager(
                    requireContext()
                )
                    .apply {
                        flexDirection = FlexDirection.ROW
                        flexWrap = FlexWrap.WRAP
                        justifyContent = JustifyContent.CENTER
                    }
            setLayoutManager(layoutManager)
        }
        // Collection cards scroll sideways in a single row.
        binding?.horizontalRcy2?.run {
            adapter = LatestCollectionAdapter(
                thumbResIds, thumbTitles, this@DynamicBackgroundFragment, false
            )
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
        // A query typed into editText is handled by SearchEditorActionListener when the keyboard
        // action fires.
        binding?.editText?.setOnEditorActionListener(SearchEditorActionListener(this))
        binding?.firstImage?.setOnClickListener(ButtonClickListener(this, DEFAULT_TAB_INDEX))
        // Gallery or camera, as the editor's image picker offers them.
        binding?.secondImage?.setOnClickListener {
            val dialog = Dialog(requireContext(), R.style.DialogRateTheme)
            dialog.setContentView(R.layout.dialog_select_image)
            // The dialog is as wide as the screen and as tall as its content.
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.findViewById<View>(R.id.llGallery)?.setOnClickListener(MultiActionClickListener2(this, 6, dialog))
            // Closes the picker first, then asks for CAMERA. BackgroundPermissionListener calls
            // openCamera on a full grant and showPermissionDialog on a permanent denial.
            dialog.findViewById<View>(R.id.llCamera)?.setOnClickListener {
                dialog.dismiss()
                Dexter.withContext(requireContext()).withPermissions(Manifest.permission.CAMERA)
                    .withListener(BackgroundPermissionListener(this)).check()
            }
            dialog.show()
        }
        binding?.button?.setOnClickListener(ClickHandler(9, this))
        binding?.textView7?.setOnClickListener(ClickHandler2(14, this))
        // The !! turns a missing binding into a NullPointerException here instead of returning no
        // view.
        return binding?.root!!
    }

    /**
     * The launchers are field initialisers, so they are registered while the fragment is being
     * constructed, before it is created, which registerForActivityResult requires.
     */
    @JvmField
    val imageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DelegateCallback(7, this)
    )

    /**
     * Receives the result of the capture intent from openCamera. The photo itself is written to
     * the URI of photoFile.
     */
    val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MultiCallback(6, this)
    )

    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ImagePickResultCallback(this)
    )

    /**
     * Names a JPEG in the cache dir after the current time in milliseconds and passes its content
     * URI as the "output" extra, the key of MediaStore.EXTRA_OUTPUT. The camera app then writes
     * the full-size photo there. The authority packageName + ".provider" must match a FileProvider
     * declared in the manifest, or getUriForFile throws.
     */
    fun openCamera() {
        val photoCaptureIntent = Intent("android.media.action.IMAGE_CAPTURE")
        photoFile = File(
            context?.cacheDir,
            System.currentTimeMillis().toString() + ".jpg"
        )
        photoCaptureIntent.putExtra(
            "output",
            FileProvider.getUriForFile(
                requireContext(), requireContext().packageName + ".provider", photoFile!!
            )
        )

        cameraLauncher.launch(photoCaptureIntent)
    }

    /**
     * Switches to results mode: shows viewID, the progress bar and the button, hides the scroll
     * view, copies the query into editText and starts the search.
     */
    fun showSelectedTemplate(adress: String) {
        binding?.viewID?.visibility = View.VISIBLE
        binding?.scrollView?.visibility = View.GONE
        binding?.progressBar?.visibility = View.VISIBLE
        binding?.button?.visibility = View.VISIBLE
        binding?.editText?.text?.clear()
        binding?.editText?.setText(adress)
        viewModel?.search(adress)
        // The observer is bound to the view's lifecycle, not the fragment's, so it stops receiving
        // results when the view is destroyed.
        viewModel?.searchResult?.observe(viewLifecycleOwner, SearchResultObserver(1, this@DynamicBackgroundFragment))
    }

    /**
     * Stores the URL first. Premium users then download at once, and everyone else gets the
     * purchase dialog whose cards lead on through ActionClickListener and DialogClickListener.
     */
    override fun onImageSelected(address: String) {
        thumbPath = address
        if (!subscriptionLazy.value.isPremium) {
            val builder = Dialog(requireActivity(), com.vector.logomaker.postermaker.R.style.DialogRateTheme)
            val binding: CardGroupBinding = DataBindingUtil.inflate(
                layoutInflater, com.vector.logomaker.postermaker.R.layout.dialog_purchase, null, false
            )
            builder.setContentView(binding.root)
            // Width is 90% of the screen, for example 972 px on a display 1080 px wide.
            builder.window?.setLayout(
                (resources.displayMetrics.widthPixels * 0.9).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            builder.setCanceledOnTouchOutside(true)
            binding.imgMain.setOnClickListener(DialogClickListener2(builder, 1))
            binding.cardSecond.setOnClickListener(DialogClickListener(this, 8, builder))
            binding.cardFirst.setOnClickListener(ActionClickListener(this, 5, builder))
            // Colours the term_note text red wherever it sits inside the terms string. For
            // example, if the note starts at index 12 and is 5 characters long, the span covers 12
            // to 17.
            val string = getString(com.vector.logomaker.postermaker.R.string.terms_n_cond_background)
            val spannableString = SpannableString(string)
            val view = binding.titleText
            if (spannableString.isNotEmpty()) {
                val string2 = getString(com.vector.logomaker.postermaker.R.string.term_note)
                spannableString.setSpan(
                    ForegroundColorSpan(Color.RED),
                    string.indexOf(string2),
                    string.indexOf(string2) + string2.length,
                    0
                )
                view.text = spannableString
            } else {
                view.text = string
            }
            builder.show()
        } else {
            downloadThumbnail()
        }
    }


    // Java callers use both the field and the getter
    fun getBinding(): EditorScreenBinding? = binding
}
