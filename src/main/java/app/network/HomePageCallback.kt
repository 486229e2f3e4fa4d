/*
 * Delivers the home page model, a Throwable or "error" to a shared LiveData through postValue,
 * which may be called from any thread.
 */
package app.network

import androidx.lifecycle.MutableLiveData
import com.vector.logomaker.postermaker.pojoClass.HomePageMainDataModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomePageCallback(val liveData: MutableLiveData<Any>) : Callback<HomePageMainDataModel> {
    override fun onFailure(call: Call<HomePageMainDataModel>, t: Throwable) {
        liveData.postValue(t)
    }

    override fun onResponse(call: Call<HomePageMainDataModel>, response: Response<HomePageMainDataModel>) {
        if (response.isSuccessful) {
            liveData.postValue(response.body())
        } else {
            // Only the marker string is posted, so the HTTP status code is lost.
            liveData.postValue("error")
        }
    }
}
