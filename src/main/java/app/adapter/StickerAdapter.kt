/*
 * Lists sticker categories as thumbnails, preferring a copy already saved on disk over the remote
 * image. The local path joins the stickerPath preference, "cat" and the file name cut from
 * imageUrl; if that file exists it is loaded and the download badge hidden, otherwise the URL is
 * loaded and the badge shown. Each cell starts with a shimmer placeholder and gets a
 * StickerDownloadClickListener holding the local file, this adapter, position and holder.
 * StickerDownloadCallback sets loading and refreshes the list when a download ends.
 */
package app.adapter

import com.vector.logomaker.postermaker.R

import androidx.databinding.DataBindingUtil

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vector.logomaker.postermaker.pojoClass.StickerCatData
import java.io.File
import poster.touch.TextListener
import ui.support.PosterPrefs
import app.databinding.StickerItemBinding

class StickerAdapter(
    a1: FragmentActivity, val fileHelper: TextListener,
    val stickerCats: ArrayList<StickerCatData>
) :
    RecyclerView.Adapter<StickerAdapter.StickerViewHolder>() {

    val context: Context = a1

    class StickerViewHolder(val binding: StickerItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * StickerDownloadCallback sets this to true after a download either succeeds or fails, just
     * before refreshing.
     */
    var loading = true
    val preferences: PosterPrefs = PosterPrefs(a1)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val binding = DataBindingUtil.inflate<StickerItemBinding>(
            LayoutInflater.from(
                parent.context
            ), R.layout.adapter_stickers, parent, false
        )
        return StickerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StickerViewHolder, pos: Int) {
        val items = stickerCats
        val posit = pos
        if (items[posit].premium != null && items[posit].premium == 1) {
            holder.binding.imgPremium.visibility = View.GONE
        } else {
            holder.binding.imgPremium.visibility = View.GONE
        }

        holder.binding.shimmerSticker.visibility = View.VISIBLE
        holder.binding.shimmerSticker.showShimmer(true)
        val rootFolderPath = preferences.prefs.getString("stickerPath", "")
        val imageUrl = items[posit].imageUrl
        val fileName = extractFileName(imageUrl!!)
        // E.g. imageUrl ".../stickers/star.png?v=2" gives "<stickerPath>/cat/star.png".
        val stickerFilePath = File("$rootFolderPath/cat/$fileName")
        // Checked on every bind, so once a download saves the file, the refresh switches the cell
        // to the local copy.
        if (stickerFilePath.exists()) {
            holder.binding.imgDownload.visibility = View.GONE
            Glide.with(context).load(stickerFilePath.path)
                .listener(HideLoadingListener(holder))
                .into(holder.binding.img)
        } else {
            holder.binding.imgDownload.visibility = View.VISIBLE
            Glide.with(context).load(items[posit].imageUrl)
                .listener(HideOnLoadListener(holder))
                .into(holder.binding.img)
        }

        holder.itemView.setOnClickListener(StickerDownloadClickListener(stickerFilePath,this, posit, holder))
    }

    override fun getItemCount(): Int {
        return stickerCats.size
    }

    companion object {
        // Last path segment of the URL, without query and fragment parts
        @JvmStatic
        fun extractFileName(imageUrl: String): String {
            // E.g. "a/b/c.png?x=1#top" gives "c.png"; with no '/', lastIndexOf returns -1 and the
            // whole string is kept; a URL ending in '/' yields an empty name.
            val positionOfFile = imageUrl.lastIndexOf('/')
            return imageUrl.substring(positionOfFile + 1)
                .split("?").toTypedArray()[0]
                .split("#").toTypedArray()[0]
        }
    }
}
