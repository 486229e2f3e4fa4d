/*
 * Relays each "see more" page result into a LiveData. It posts the body on a 2xx reply, the
 * Throwable on failure and "error" otherwise.
 */
package app.network

import androidx.lifecycle.MutableLiveData
import com.vector.logomaker.postermaker.pojoClass.HomePageSeeMoreDataModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomePageSeeMoreCallback(val liveData: MutableLiveData<Any>) : Callback<HomePageSeeMoreDataModel> {
    override fun onFailure(call: Call<HomePageSeeMoreDataModel>, t: Throwable) {
        liveData.postValue(t)
    }

    override fun onResponse(
        call: Call<HomePageSeeMoreDataModel>,
        response: Response<HomePageSeeMoreDataModel>
    ) {
        if (response.isSuccessful) {
            // If several posts land before the main thread runs, observers see only the last.
            liveData.postValue(response.body())
        } else {
            liveData.postValue("error")
        }
    }
}
