/*
 * Handles the reply to a Retrofit feedback request: a successful response clears isSending, and a
 * body with true status toasts its message, empties the input, hides the dialog layout and closes
 * the screen.
 */
package app.listeners

import android.view.View
import utils.ToastUtils
import com.vector.logomaker.postermaker.activity.ActivityFeedback
import com.vector.logomaker.postermaker.pojoClass.Feedback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedbackCallback(val activity: ActivityFeedback) : Callback<Feedback?> {
    override fun onResponse(call: Call<Feedback?>, response: Response<Feedback?>) {
        if (response.isSuccessful) {
            activity.isSending = false
            val data = response.body()
            data?.let {
                // A null body or a false status leaves the screen open with its text intact.
                if (!it.getStatus()) return@let
                ToastUtils.showToast(activity, "" + it.getMessage())
                activity.binding?.editText?.setText("")
                activity.binding?.dialogLayout?.visibility = View.GONE
                activity.finish()
            }
        }

    }

    override fun onFailure(call: Call<Feedback?>, t: Throwable) {
        activity.binding?.dialogLayout?.visibility = View.GONE
        ToastUtils.showToast(activity, "Please send feedback in play store")
    }
}
