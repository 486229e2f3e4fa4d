package app.adapter

import util.ToastUtils

/**
 * Failure and completion both reset loading to true and rebind the list. Only failure shows a
 * toast.
 */
class StickerDownloadCallback(private val adapter: StickerAdapter) : k3.a_2 {
    override fun a(aNError: j3.a_2) {
        adapter.loading = true
        adapter.notifyDataSetChanged()
        ToastUtils.showToast(adapter.context, "Network Error")
    }

    override fun b() {
        adapter.loading = true
        adapter.notifyDataSetChanged()
    }

}
