/*
 * Routes a PosterInfo call's result into the given LiveData: the body on success, the Throwable on
 * failure, and "error" on any other HTTP status.
 */
package app.network

import androidx.lifecycle.MutableLiveData
import com.vector.logomaker.postermaker.pojoClass.PosterInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PosterInfoCallback(val liveData: MutableLiveData<Any>) : Callback<PosterInfo> {
    override fun onFailure(call: Call<PosterInfo>, t: Throwable) {
        // This covers I/O and conversion errors as well as cancellation.
        liveData.postValue(t)
    }

    override fun onResponse(call: Call<PosterInfo>, response: Response<PosterInfo>) {
        if (response.isSuccessful) {
            liveData.postValue(response.body())
        } else {
            liveData.postValue("error")
        }
    }
}
