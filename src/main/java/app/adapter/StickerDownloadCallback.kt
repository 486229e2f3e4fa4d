/*
 * Download listener for a sticker: success or failure sets the adapter's loading flag and rebinds
 * all items; failure also shows a "Network Error" toast.
 */
package app.adapter

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import utils.ToastUtils

class StickerDownloadCallback(private val adapter: StickerAdapter) : DownloadListener {
    override fun onError(aNError: ANError) {
        adapter.loading = true
        adapter.notifyDataSetChanged()
        ToastUtils.showToast(adapter.context, "Network Error")
    }

    override fun onDownloadComplete() {
        adapter.loading = true
        adapter.notifyDataSetChanged()
    }

}
