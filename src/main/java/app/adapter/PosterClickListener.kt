package app.adapter

import android.view.View

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vector.logomaker.postermaker.activity.ActivityHome
import com.vector.logomaker.postermaker.activity.ActivitySearch
import com.vector.logomaker.postermaker.pojoClass.HomePagePosterListModel
import com.vector.logomaker.postermaker.pojoClass.HomePageSeeMorePosterListModel

import bindings.DialogUnlockTemplateBinding

/**
 * context is an adapter, not an Android Context. fragmentPage 0 casts it to HomePagePosterAdapter
 * and any other value to SeeMorePosterAdapter2. A mismatch throws ClassCastException.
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
                // currentPosition is fixed when the listener is made and indexes the adapter's
                // list at click time, so it must still be in range.
                val adapter = context as HomePagePosterAdapter
                val activityHome: ActivityHome =
                    adapter.context as ActivityHome
                val homePagePosterListModel: List<HomePagePosterListModel> =
                    adapter.homePagePosterListModel
                // Id, category id and thumb must be non-null, because the !! throws otherwise.
                activityHome.onTemplateClick(
                    homePagePosterListModel[currentPosition].getId()!!,
                    homePagePosterListModel[currentPosition].getCategoryId()!!,
                    homePagePosterListModel[currentPosition].getPremium(),
                    homePagePosterListModel[currentPosition].isNew(),
                    homePagePosterListModel[currentPosition].getPosterThumb()!!,
                    adapter.title
                )
            }
            else -> {
                val adapter = context as SeeMorePosterAdapter2

                val home: ActivitySearch = adapter.context as ActivitySearch
                val arrayList: List<HomePageSeeMorePosterListModel> = adapter.posters
                val id = arrayList[currentPosition].getPosterId()!!
                val thumb = arrayList[currentPosition].getPosterThumb()!!
                val trending: Int = arrayList[currentPosition].isNew()
                val title = adapter.title
                val premium = arrayList[currentPosition].getPremium()

                home.apply {
                    // The dialog below reads lastQuery and searchQuery from these activity fields,
                    // so they are set first.
                    newTemplateFlag = trending
                    pageIndex = id
                    pageSize = adapter.sectionId
                    searchQuery = thumb
                    resultCount = premium
                    lastQuery = title
                    // A premium user, or a resultCount of 0, goes straight to the download dialog.
                    // A non-premium user with 1 sees the unlock sheet. Any other nonzero value
                    // does nothing.
                    if (!presenter.value.isPremium() && resultCount != 0) {
                        if (resultCount == 1) {
                            val bottomSheetDialog = BottomSheetDialog(this)
                            val inflate = DialogUnlockTemplateBinding.inflate(layoutInflater)
                            bottomSheetDialog.setContentView(inflate.root)
                            bottomSheetDialog.setCanceledOnTouchOutside(true)
                            bottomSheetDialog.setCancelable(true)
                            inflate.unlockText.text = "Unlock $lastQuery Card?"
                            inflate.templateText.text = "Watch a video to unlock your $lastQuery card template"
                            Glide.with(this).load(searchQuery).into(inflate.roundedImage)
                            inflate.secondButton.setOnClickListener { bottomSheetDialog.dismiss() }
                            // The sheet is dismissed before the download dialog opens.
                            inflate.firstButton.setOnClickListener {
                                bottomSheetDialog.dismiss()
                                showDownloadDialog()
                            }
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
