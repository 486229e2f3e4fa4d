/*
 * Passes the outcome of a PixabayResponse call into a MutableLiveData<Any>, writing the body, the
 * thrown error or the literal "error".
 */
package app.network

import androidx.lifecycle.MutableLiveData
import com.vector.logomaker.postermaker.pojoClass.PixabayResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PixabayCallback(val liveData: MutableLiveData<Any>) : Callback<PixabayResponse> {
    override fun onFailure(call: Call<PixabayResponse>, t: Throwable) {
        liveData.postValue(t)
    }

    override fun onResponse(
        call: Call<PixabayResponse>,
        response: Response<PixabayResponse>
    ) {
        // A successful reply may still carry a null body, which is posted as is.
        if (response.isSuccessful) {
            liveData.postValue(response.body())
        } else {
            liveData.postValue("error")
        }
    }
}
