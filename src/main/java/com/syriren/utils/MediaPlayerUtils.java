/*
 * Plays the hdd_new_cargo.mp3 asset once as an alert, at most once per configured interval.
 * getInstance checks the voice flag and the last play time kept through SpUtil. When playing is
 * allowed, it records the new time and builds an instance. The constructor loads the asset,
 * prepares the player asynchronously, starts it when ready and releases it when playback ends.
 */
package com.syriren.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.syriren.config.Config;

import java.io.IOException;

public class MediaPlayerUtils {

    private MediaPlayer mMediaPlayer = new MediaPlayer();

    /**
     * Holds the most recently created instance; it shares its name with the factory method below.
     */
    public static MediaPlayerUtils getInstance;

    /**
     * @param context 上下文对象
     */
    public MediaPlayerUtils(Context context) {
        try {
            AssetFileDescriptor fileDescriptor = context.getAssets().openFd("hdd_new_cargo.mp3");
            mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor
                    .getStartOffset(), fileDescriptor.getLength());
            fileDescriptor.close();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (mMediaPlayer != null && !mMediaPlayer.isLooping()) {
                        mMediaPlayer.start();
                    }
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mMediaPlayer != null && !mMediaPlayer.isLooping()) {
                        mMediaPlayer.stop();
                        // After one play the player is released and set to null, so an instance
                        // cannot play again and each sound needs a new instance.
                        mMediaPlayer.release();
                        mMediaPlayer = null;
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static MediaPlayerUtils getInstance(Context context) {
        if (Config.subscribeCargoSourceVoiceFlag.equals("Y")) {
            long time = SpUtil.getSpUtil(context).getSPValue("mp3_play_time", 0L);
            long now = System.currentTimeMillis();
            // The interval is multiplied by 60 000, so it counts minutes. With 5 the limit is 300
            // 000 ms, and a call made 200 000 ms after the last play returns null.
            if (now - time > Config.mVoicePlayDuration * 60 * 1000) {
                //超过设定的播放间隔才更新时间
                SpUtil.getSpUtil(context).putSPValue("mp3_play_time", now);
                getInstance = new MediaPlayerUtils(context);
                return getInstance;
            }
        }
        return null;

    }

}
