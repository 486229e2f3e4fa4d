/*
 * Feeds a sticker call's result into a LiveData of type Any. Observers tell StickerDataModel,
 * Throwable and the "error" string apart by checking the type.
 */
package app.network

import androidx.lifecycle.MutableLiveData
import com.vector.logomaker.postermaker.pojoClass.StickerDataModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StickerCallback(val liveData: MutableLiveData<Any>) : Callback<StickerDataModel> {
    override fun onFailure(call: Call<StickerDataModel>, t: Throwable) {
        liveData.postValue(t)
    }

    override fun onResponse(call: Call<StickerDataModel>, response: Response<StickerDataModel>) {
        if (response.isSuccessful) {
            liveData.postValue(response.body())
        } else {
            // Non-2xx replies post only this string.
            liveData.postValue("error")
        }
    }
}
