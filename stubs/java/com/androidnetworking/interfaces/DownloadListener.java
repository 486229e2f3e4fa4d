// Stand-in for Fast Android Networking's DownloadListener (the registry does not serve the library).
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(ANError anError);
}
