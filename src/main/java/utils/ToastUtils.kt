package utils

import android.content.Context
import android.widget.Toast

/** The app's one toast helper: a short toast with the given text. */
object ToastUtils {
    @JvmStatic
    fun showToast(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

fun Context.showToast(message: String?) = ToastUtils.showToast(this, message)
