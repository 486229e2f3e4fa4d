// Stand-in for Fast Android Networking's ANRequest (the registry does not serve the library):
// a download runs on the real OkHttp, writes the body to dirPath/fileName, and reports on the
// main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Unlike the library, whose download builder also takes headers, a tag, a priority and a progress
 * listener, and whose requests can be cancelled, this stub only fetches one URL into one file.
 * Errors and completion still reach the listener on the main thread.
 */
public class ANRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final String dirPath;
    private final String fileName;

    private ANRequest(DownloadBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }

    public void startDownload(DownloadListener downloadListener) {
        Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            main.post(() -> downloadListener.onError(new ANError(e)));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> downloadListener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        ANError error = new ANError("HTTP " + response.code());
                        error.setErrorCode(response.code());
                        error.setErrorDetail("responseFromServerError");
                        main.post(() -> downloadListener.onError(error));
                        return;
                    }
                    File dir = new File(dirPath);
                    if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
                        throw new IOException("Cannot create " + dir);
                    }
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    main.post(downloadListener::onDownloadComplete);
                } catch (IOException e) {
                    main.post(() -> downloadListener.onError(new ANError(e)));
                }
            }
        });
    }

    public static class DownloadBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
