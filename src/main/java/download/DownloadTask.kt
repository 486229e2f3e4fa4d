package download

import android.util.Log
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

/**
 * Downloads a zip (the editor's fonts) and unpacks it into [dir]; a failure is only logged.
 * Written from its one caller, ActivityHome.onCreate.
 */
class DownloadTask(val url: String, val kind: Int, val dir: File) : Runnable {
    override fun run() {
        try {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return
                ZipInputStream(body.byteStream()).use { zip ->
                    var entry = zip.nextEntry
                    while (entry != null) {
                        val out = File(dir, File(entry.name).name)
                        if (!entry.isDirectory) FileOutputStream(out).use { zip.copyTo(it) }
                        entry = zip.nextEntry
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("DownloadTask", "download failed: $url", e)
        }
    }
}
