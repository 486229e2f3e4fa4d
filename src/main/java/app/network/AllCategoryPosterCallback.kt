/*
 * Relays the outcome of the all-category poster call, which PosterRepository.loadPosters enqueues,
 * into one LiveData whose observers tell the outcomes apart by type.
 */
package app.network

import androidx.lifecycle.MutableLiveData
import com.vector.logomaker.postermaker.pojoClass.AllCategoryPosterInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AllCategoryPosterCallback(val liveData: MutableLiveData<Any>) : Callback<AllCategoryPosterInfo> {
    override fun onFailure(call: Call<AllCategoryPosterInfo>, t: Throwable) {
        // A network or parsing failure arrives as the Throwable itself.
        liveData.postValue(t)
    }

    override fun onResponse(call: Call<AllCategoryPosterInfo>, response: Response<AllCategoryPosterInfo>) {
        if (response.isSuccessful) {
            liveData.postValue(response.body())
        } else {
            liveData.postValue("error")
        }
    }
}
