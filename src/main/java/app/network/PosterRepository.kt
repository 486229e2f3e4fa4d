package app.network

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import api.ApiInterface
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PosterRepository {
    /**
     * Both services share ApiInterface and differ only in base URL; Retrofit requires a base URL
     * ending in "/". The system properties poster.server.url and poster.pixabay.url replace the
     * defaults (runs and tests point them at the stand-in server).
     */
    @JvmField
    val apiService: ApiInterface = Retrofit.Builder()
        .baseUrl(System.getProperty("poster.server.url", "https://service.example/api/"))
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        // callbacks on the main thread, as Retrofit does on Android (it sees no Android under Robolectric)
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
        .create(ApiInterface::class.java)

    @JvmField
    val pixabayApiService: ApiInterface = Retrofit.Builder()
        .baseUrl(System.getProperty("poster.pixabay.url", "https://pixabay.com/api/"))
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build()
        .create(ApiInterface::class.java)

    companion object {
        var instance: PosterRepository? = null
    }

    /**
     * Returns at once; the outcome arrives later in liveData through AllCategoryPosterCallback.
     */
    fun loadPosters(liveData: MutableLiveData<Any>, typePage: String) {
        val map = hashMapOf(
            Pair("key", "API_KEY_PLACEHOLDER"), Pair("page", typePage)
        )
        apiService.getAllCategoryPosters(map)
            .enqueue(AllCategoryPosterCallback(liveData))
    }
}
