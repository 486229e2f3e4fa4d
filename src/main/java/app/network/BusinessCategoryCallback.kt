/*
 * Turns a business-category call result into one LiveData value; observers must check its runtime
 * type, since three kinds of value share the channel.
 */
package app.network

import androidx.lifecycle.MutableLiveData
import com.vector.logomaker.postermaker.pojoClass.BusinessCategoryData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BusinessCategoryCallback(val liveData: MutableLiveData<Any>) : Callback<BusinessCategoryData> {
    override fun onFailure(call: Call<BusinessCategoryData>, t: Throwable) {
        liveData.postValue(t)
    }

    override fun onResponse(call: Call<BusinessCategoryData>, response: Response<BusinessCategoryData>) {
        if (response.isSuccessful) {
            // A 2xx reply with no body posts null.
            liveData.postValue(response.body())
        } else {
            liveData.postValue("error")
        }
    }
}
