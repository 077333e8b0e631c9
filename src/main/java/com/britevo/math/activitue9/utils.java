/*
 * Plays a sound resource once. playmusic creates a MediaPlayer for the given resource id and
 * starts it, and the completion listener releases the player when playback ends.
 */
package com.britevo.math.activitue9;

import android.content.Context;
import android.media.MediaPlayer;

public class utils {

    public static void playmusic(Context context, int son) {
        MediaPlayer mp = MediaPlayer.create(context, son);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }
}
