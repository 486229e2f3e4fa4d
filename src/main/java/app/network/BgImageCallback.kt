/*
 * Forwards a background-image response into a MutableLiveData<Any>, so one observer receives a
 * BgImageData, a Throwable or the string "error".
 */
package app.network

import androidx.lifecycle.MutableLiveData
import com.vector.logomaker.postermaker.pojoClass.BgImageData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BgImageCallback(val liveData: MutableLiveData<Any>) : Callback<BgImageData> {
    override fun onFailure(call: Call<BgImageData>, t: Throwable) {
        liveData.postValue(t)
    }

    override fun onResponse(call: Call<BgImageData>, response: Response<BgImageData>) {
        if (response.isSuccessful) {
            liveData.postValue(response.body())
        } else {
            // Any status outside 200..299 ends here, and the error body is dropped.
            liveData.postValue("error")
        }
    }
}
