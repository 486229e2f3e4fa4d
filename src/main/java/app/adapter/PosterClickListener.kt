/*
 * Handles a tap on a poster thumbnail and routes it by the page that built the adapter. On the
 * home page, the poster at currentPosition in PosterAdapter and the adapter's category go to
 * ActivityHome.onTemplateClick. In search results, the poster's fields are stored on
 * ActivitySearch. Depending on the premium state, it then shows an unlock bottom sheet or opens
 * the download dialog. currentPosition is fixed when the listener is created but indexes the
 * adapter's list as it is at click time.
 */
package app.adapter

import android.view.View

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vector.logomaker.postermaker.activity.ActivityHome
import com.vector.logomaker.postermaker.activity.ActivitySearch
import com.vector.logomaker.postermaker.pojoClass.HomePagePosterListModel
import com.vector.logomaker.postermaker.pojoClass.HomePageSeeMorePosterListModel

import androidx.databinding.DataBindingUtil
import app.databinding.UnlockBaseBinding
import app.listeners.BottomSheetClickListener
import app.listeners.MultiActionClickListener
import com.vector.logomaker.postermaker.R

/**
 * context is an adapter, not an Android Context. fragmentPage 0 casts it to PosterAdapter (home
 * rows) and any other value to HomePagePosterAdapter (search results). A mismatch throws
 * ClassCastException.
 */
class PosterClickListener(
    val context: androidx.recyclerview.widget.RecyclerView.Adapter<*>,
    val currentPosition: Int,
    private val fragmentPage: Int
) :
    View.OnClickListener {
    override fun onClick(it: View) {
        when (fragmentPage) {
            0 -> {
                val adapter = context as PosterAdapter
                val activityHome: ActivityHome =
                    adapter.context as ActivityHome
                val homePagePosterListModel: List<HomePagePosterListModel> =
                    adapter.posters
                // If id, categoryId or posterThumb is null, the !! operators throw
                // NullPointerException before the activity is called.
                activityHome.onTemplateClick(
                    homePagePosterListModel[currentPosition].id!!,
                    homePagePosterListModel[currentPosition].categoryId!!,
                    homePagePosterListModel[currentPosition].premium,
                    homePagePosterListModel[currentPosition].isNew,
                    homePagePosterListModel[currentPosition].posterThumb!!,
                    adapter.category
                )
            }
            else -> {
                val adapter = context as HomePagePosterAdapter

                val home: ActivitySearch = adapter.context as ActivitySearch
                val arrayList: List<HomePageSeeMorePosterListModel> = adapter.posterData
                // posterId and posterThumb are force-unwrapped, so a null in either throws here.
                val id = arrayList[currentPosition].posterId!!
                val thumb = arrayList[currentPosition].posterThumb!!
                val trending: Int = arrayList[currentPosition].isNew
                val title = adapter.title
                val premium = arrayList[currentPosition].premium

                // The chosen poster is written into the activity's fields under their existing
                // names: poster id into pageIndex, section id into pageSize, thumbnail into
                // searchQuery, premium flag into resultCount and title into lastQuery. The unlock
                // sheet below reads the title and thumbnail back from lastQuery and searchQuery.
                home.apply {
                    newTemplateFlag = trending
                    pageIndex = id
                    pageSize = adapter.sectionId
                    searchQuery = thumb
                    resultCount = premium
                    lastQuery = title
                    // Users with premium, and templates whose premium value is 0, go straight to
                    // showDownloadDialog. For other users, only a value of 1 opens the unlock
                    // sheet; any other non-zero value does nothing on this click.
                    if (!presenter.isPremium() && resultCount != 0) {
                        if (resultCount == 1) {
                            val bottomSheetDialog = BottomSheetDialog(this)
                            // The sheet layout is inflated with a null parent because its root is
                            // handed to the dialog through setContentView.
                            val inflate: UnlockBaseBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_unlock_template, null, false)
                            bottomSheetDialog.setContentView(inflate.root)
                            bottomSheetDialog.setCanceledOnTouchOutside(true)
                            bottomSheetDialog.setCancelable(true)
                            inflate.unlockText.text = "Unlock $lastQuery Card?"
                            inflate.templateText.text = "Watch a video to unlock your $lastQuery card template"
                            // The poster thumbnail stored in searchQuery is loaded as the sheet's
                            // preview image.
                            Glide.with(this).load(searchQuery).into(inflate.roundedImage)
                            // Watch a rewarded ad (the download follows its reward), or go premium.
                            inflate.secondButton.setOnClickListener(MultiActionClickListener(this, bottomSheetDialog, 4))
                            inflate.firstButton.setOnClickListener(BottomSheetClickListener(bottomSheetDialog, 0, this))
                            bottomSheetDialog.show()
                        }
                    } else {
                        showDownloadDialog()
                    }
                }
            }
        }
    }
}
