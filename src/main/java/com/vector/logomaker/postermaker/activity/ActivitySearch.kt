/*
 * Runs the search screen: onCreate loads a rewarded ad for non-premium users, fills an
 * autocomplete box from a bundled word list, and lists popular categories from
 * ActivityHome.homePageData. Tapping a category calls openCategory, which shows
 * SearchCategoryFragment in flSearchCat and puts it on the back stack; backPressCallback pops that
 * stack before it leaves the screen. showDownloadDialog blocks the screen while BusinessViewModel
 * fetches template data. DownloadListener then writes the downloaded file paths into templates and
 * stickers. It passes them, with texts, ratio and newTemplateFlag, to CreatePosterActivity.
 */
package com.vector.logomaker.postermaker.activity

import app.adapter.SearchCategoryAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vector.logomaker.postermaker.R
import com.vector.logomaker.postermaker.pojoClass.EnWordsModel
import com.vector.logomaker.postermaker.pojoClass.PosterCo
import com.vector.logomaker.postermaker.pojoClass.Sticker_info
import com.vector.logomaker.postermaker.pojoClass.Text_info
import app.databinding.SearchBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import app.background.SearchCategoryFragment
import java.io.File
import java.io.StringReader
import app.listeners.SearchAdLoadCallback
import app.listeners.SearchItemClickListener
import app.listeners.SearchResultObserver
import poster.touch.CategoryListener
import ui.support.ImageDownloader
import ui.support.PosterPrefs
import viewmodel.BusinessViewModel

class ActivitySearch : AppCompatActivity(), CategoryListener {

    var binding: SearchBinding? = null
    var viewModel: BusinessViewModel? = null
    var gson: Gson? = null
    var enWords = ArrayList<String>()
    /**
     * Poster data for CreatePosterActivity. On success, DownloadListener writes the first
     * downloaded path into templates[0] and the rest into stickers, so both lists must already
     * hold enough entries when a download finishes.
     */
    @JvmField
    var templates = ArrayList<PosterCo>()
    @JvmField
    var stickers = ArrayList<Sticker_info>()
    @JvmField
    var texts = ArrayList<Text_info>()
    @JvmField
    var searchHistory = ArrayList<String>()
    val presenter by lazy { PosterPrefs(this) }
    var newTemplateFlag = 0
    /**
     * Passed unchanged as the editor's ratio extra, and starts as "0".
     */
    @JvmField
    var ratio: String? = "0"
    var downloadDialog: BottomSheetDialog? = null
    @JvmField
    var interstitialAd: RewardedAd? = null
    var adRequested = false
    /**
     * pageIndex and pageSize are sent to getTemplateData as strings by showDownloadDialog.
     */
    var pageIndex = 0
    var pageSize = 0
    var searchQuery: String? = null
    var resultCount = 0
    var lastQuery: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)

        onBackPressedDispatcher.addCallback(this, backPressCallback)

        viewModel = ViewModelProvider.AndroidViewModelFactory(this.application).create(BusinessViewModel::class.java)

        // An ad is requested only for non-premium users and only when none is held, so an ad that
        // is already loaded is not replaced.
        if (!presenter.isPremium() && interstitialAd == null) {
            RewardedAd.load(
                this,
                presenter.admobRewardId,
                AdRequest.Builder().build(),
                SearchAdLoadCallback(this)
            )
        }

        binding?.iconBack?.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }

        enWords.clear()
        gson = gson ?: Gson()

        // Word list for the autocomplete suggestions, bundled in the assets
        val json = try {
            val stream = assets.open("en_words.json")
            val buffer = ByteArray(stream.available())
            stream.read(buffer)
            stream.close()
            String(buffer, Charsets.UTF_8)
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }

        enWords = if (json.isNotEmpty()) {
            val reader = JsonReader(StringReader(json))
            // Lenient mode accepts slightly malformed JSON instead of throwing while the word
            // model is read.
            reader.isLenient = true
            // Reuses the Gson created above and only builds and caches a new one if gson is null
            // by now.
            val parser = gson ?: Gson().also { gson = it }
            (parser.fromJson<Any>(reader, EnWordsModel::class.java) as EnWordsModel).enWords
        } else {
            ArrayList()
        }

        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            enWords
        )

        binding?.let { binding ->
            binding.autoText.apply {
                // A threshold of 1 makes suggestions drop down after the first typed character.
                threshold = 1
                setAdapter(adapter)
                setDropDownBackgroundDrawable(ContextCompat.getDrawable(this@ActivitySearch, R.drawable.shape_dialog))
                onItemClickListener = SearchItemClickListener(this@ActivitySearch, binding)
            }
        }

        binding?.let{
            // With no home data there are no tags to show, so the search card, tag title and list
            // are hidden and only the empty view appears.
            if(ActivityHome.homePageData.isEmpty()){
                it.cardSearch.visibility = View.GONE
                it.txtPopularTag.visibility = View.GONE
                it.recySearch.visibility = View.GONE
                it.rlEmptyView.visibility = View.VISIBLE
            }else{
                it.cardSearch.visibility = View.VISIBLE
                it.txtPopularTag.visibility = View.VISIBLE
                it.recySearch.visibility = View.VISIBLE
                it.rlEmptyView.visibility = View.GONE
                // This activity is passed as the CategoryListener, so a tapped tag ends up in
                // openCategory.
                it.recySearch.adapter = SearchCategoryAdapter(ActivityHome.homePageData,this)
            }
        }
    }

    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // A fragment opened by openCategory sits on the back stack. Back closes it first and
            // leaves the screen only when the stack is empty.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }
        }
    }


    override fun openCategory(name: String?) {
        // The container is made visible before the fragment is placed in it.
        binding?.flSearchCat?.visibility = View.VISIBLE

        val bundle = Bundle()
        bundle.putString("categoryName", name)

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment = SearchCategoryFragment()
        fragment.arguments = bundle

        // replace keeps at most one category fragment in the container, and addToBackStack lets
        // back undo the transaction.
        fragmentTransaction.replace(R.id.flSearchCat, fragment, null)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Deletes children depth-first before their parent, because File.delete cannot remove a
     * non-empty directory. A null from listFiles skips the loop, and a false result from delete is
     * ignored, so failures are silent.
     */
    fun deleteRecursive(fileOrDirectory: File) {
        try {
            if (fileOrDirectory.isDirectory) fileOrDirectory.listFiles()?.let { children ->
                for (child in children) {
                    deleteRecursive(
                        child
                    )
                }
            }

            fileOrDirectory.delete()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    fun showDownloadDialog() {
        // A new dialog is built on each call and replaces the previous reference, which
        // DownloadListener later dismisses.
        downloadDialog = BottomSheetDialog(this)
        val downloadView = layoutInflater.inflate(R.layout.dialog_poster_download, null)
        downloadDialog?.setContentView(downloadView)

        // The user cannot dismiss the dialog; only DownloadListener closes it, on success or on
        // failure.
        downloadDialog?.setCanceledOnTouchOutside(false)
        downloadDialog?.setCancelable(false)

        // Showing a dialog on a finishing activity can fail to attach its window, so the show is
        // skipped but the data request still goes out.
        if (!isFinishing) {
            downloadDialog?.show()
        }

        viewModel?.getTemplateData(pageSize.toString(), pageIndex.toString())
        // Earlier observers from this activity are removed first, so repeated calls do not leave
        // several observers reacting to the same response.
        viewModel?.templateResponse?.removeObservers(this)
        viewModel?.templateResponse?.observe(this, SearchResultObserver(0, this))
    }


    /**
     * Receives the result of an image download for the given search activity and turns it into an
     * editor launch.
     */
    class DownloadListener(val search: ActivitySearch) : ImageDownloader.DownloadCallback {

        override fun onDownloadSuccess(
            downloadTask: ImageDownloader.ImageLoadCallback,
            results: ArrayList<String>
        ) {
            // Dismissal errors are only logged, so mapping the results and opening the editor
            // still go ahead.
            try {
                search.downloadDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // Index 0 is the template background and index i maps to stickers[i - 1]. For example,
            // three paths fill templates[0].back_image, stickers[0] and stickers[1].
            for (i in results.indices) {
                try {
                    if (i == 0) {
                        search.templates[i].back_image = results[i]
                    } else {
                        search.stickers[i - 1].setSt_image(results[i])
                    }
                } catch (ex: IndexOutOfBoundsException) {
                    // If there are more results than entries, the listener stops here and the
                    // editor is never opened.
                    ex.printStackTrace()
                    return
                }
            }

            val fileDir =
                File(search.templates[INITIAL_INDEX].back_image)
            // The editor opens only when the background file exists and is non-empty. Otherwise
            // the case is only logged and the user stays on the search screen.
            if (!fileDir.exists()) {
                Log.d("not exist", "not exist")
            } else if (fileDir.length() == 0L) {
                Log.d("File Empty", "File does not have any content")
            } else {
                val intent = Intent(
                    search,
                    CreatePosterActivity::class.java
                )
                intent.putParcelableArrayListExtra("template", search.templates)
                intent.putParcelableArrayListExtra("text", search.texts)
                intent.putParcelableArrayListExtra("sticker", search.stickers)
                intent.putExtra("profile", "Background")
                intent.putExtra("catId", 1)
                intent.putExtra("loadUserFrame", false)
                intent.putExtra("ratio", search.ratio)
                intent.putExtra("Temp_Type", "MY_TEMP")
                intent.putExtra("isNewTemplate", search.newTemplateFlag)
                search.startActivity(intent)
                search.overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            }
        }

        /**
         * Failure only logs the reason and closes the blocking dialog; no retry is made.
         */
        override fun onDownloadFailure(error: ImageDownloader.ImageSaveFailureReason) {
            Log.d("ActivityHome", "onFailure: " + error.name)
            search.downloadDialog?.dismiss()
        }

    }
}
