/*
 * Handles the same model type in the same way as HomePageSeeMoreCallback: a success body, a
 * failure Throwable or the string "error" goes into the LiveData.
 */
package app.network

import androidx.lifecycle.MutableLiveData
import com.vector.logomaker.postermaker.pojoClass.HomePageSeeMoreDataModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomePageSecondSeeMoreCallback(val liveData: MutableLiveData<Any>) :
    Callback<HomePageSeeMoreDataModel> {
    override fun onFailure(call: Call<HomePageSeeMoreDataModel>, t: Throwable) {
        liveData.postValue(t)
    }

    override fun onResponse(
        call: Call<HomePageSeeMoreDataModel>,
        response: Response<HomePageSeeMoreDataModel>
    ) {
        // isSuccessful covers codes 200 through 299; every other code takes the else branch.
        if (response.isSuccessful) {
            liveData.postValue(response.body())
        } else {
            liveData.postValue("error")
        }
    }
}
