/*
 * Downloads one file over HTTP into the public Downloads directory in steps of about 8 KB.
 * startDownload sends a HEAD request to learn the size from Content-Length and opens the output
 * file. downloadRange then requests one byte range at a time, and each successful response queues
 * the next, so only one request is in flight at once. mTotal, mCurrentDownload and the open stream
 * are shared across these callbacks. OkHttp runs the callbacks on background threads, so the
 * listener is called off the main thread.
 */
package com.syriren.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {

    /**
     * This is the range step. HTTP ranges include both ends, so a full step returns DELTA + 1
     * bytes.
     */
    private static final int DELTA = 8192;

    private String DOWNLOAD_URL;

    private OkHttpClient mHttpClient;
    private OutputStream mDstOutputStream;
    private DownloadProgressListner downloadProgressListner;

    private int mTotal;
    /**
     * Counts the bytes written so far; it is also the start of the next range request.
     */
    private int mCurrentDownload;

    public DownloadUtil(String DOWNLOAD_URL, DownloadProgressListner downloadProgressListner) {
        this.downloadProgressListner = downloadProgressListner;
        this.DOWNLOAD_URL = DOWNLOAD_URL;
        mHttpClient = new OkHttpClient();
    }

    public void startDownload() {
        getFileLength(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (downloadProgressListner != null) {
                    downloadProgressListner.onFailure();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A failed HEAD response ends the download before any file is opened.
                if (!response.isSuccessful()) {
                    onDownloadFailure();
                } else {
                    String contentLength = response.header("Content-Length");
                    if (contentLength == null) {
                        onDownloadFailure();
                        return;
                    }
                    // The size from the HEAD response caps every range request and marks
                    // completion.
                    mTotal = Integer.valueOf(contentLength);
                    try {
                        //保存的文件名取下载地址最后一个"/"之后的部分
                        File tempFile = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS, DOWNLOAD_URL.substring(DOWNLOAD_URL.lastIndexOf("/") + 1));
                        // A file of that name is overwritten. The stream stays open across all
                        // range callbacks and is closed after the last chunk or when a range fails.
                        mDstOutputStream = new FileOutputStream(tempFile);
                        //分段下载请求
                        downloadRange(0);
                        if (downloadProgressListner != null) {
                            downloadProgressListner.onStart(mTotal);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        onDownloadFailure();
                    }
                }
            }
        });
    }

    private void onDownloadFailure() {
        if (downloadProgressListner != null) {
            downloadProgressListner.onFailure();
        }
    }

    private void closeOutputStream() {
        try {
            mDstOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getFileLength(Callback callback) {
        Request request = new Request.Builder()
                .url(DOWNLOAD_URL)
                .method("HEAD", null)   //只获取文件大小，用HEAD请求
                .build();
        mHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * For a 20000-byte file the requested ranges are 0-8192, 8193-16385 and 16386-20000. The
     * server serves the last one only through byte 19999, so the received total reaches exactly
     * 20000.
     */
    private void downloadRange(int start) {
        //分段下载请求
        Request request = new Request.Builder()
                .url(DOWNLOAD_URL)
                .addHeader("range", "bytes=" + start + "-" + Math.min(start + DELTA, mTotal))
                .build();

        mHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                closeOutputStream();
                onDownloadFailure();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        //将当前分段的下载内容写入到本地
                        byte[] bytes = response.body().bytes();
                        mDstOutputStream.write(bytes);

                        // Counting the bytes actually received, rather than the requested span,
                        // keeps the next start correct when a server returns less than was asked.
                        mCurrentDownload += bytes.length;
                        if (downloadProgressListner != null) {
                            // Gives the percentage done, truncated: after the first 8193 of 20000
                            // bytes it reports 40.
                            downloadProgressListner.onProgress((int) (mCurrentDownload * 1.0 / mTotal * 100));
                        }

                        // The download stops once the received count reaches the total. The
                        // listener has no completion method, so the final onProgress is the only
                        // sign of success.
                        if (mCurrentDownload < mTotal) {
                            //继续下载
                            downloadRange(mCurrentDownload);
                        } else {
                            //下载完成
                            mDstOutputStream.flush();
                            mDstOutputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        closeOutputStream();
                        if (downloadProgressListner != null) {
                            downloadProgressListner.onFailure();
                        }
                    }
                } else {
                    // A non-2xx range response ends the download: the response and the output
                    // stream are closed, failure is reported, and the partial file stays on disk.
                    response.close();
                    closeOutputStream();
                    onDownloadFailure();
                }
            }
        });
    }

    /**
     * Receives download events on OkHttp background threads: onStart with the byte total,
     * onProgress with a percentage, and onFailure for any failed request or write.
     */
    public interface DownloadProgressListner {

        void onStart(int total);

        void onProgress(int progress);

        void onFailure();
    }

}
