/*
 * Plays a short click sound through a shared static SoundPool. init must run before play, because
 * it sets the audio manager, the maximum volume and the key map that play reads; after release the
 * pool is null and play does nothing until init builds a new one.
 */
package com.renmeria.smartassistant.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.renmeria.smartassistant.R;

import java.util.HashMap;

/**
 *   音效播放工具类
 *
 */
public class SoundPlayUtils {
	
	public static SoundPool mSoundPlayer = new  SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
	private static HashMap<String, Integer> spMap;//音效匹配集合
	private static AudioManager am;//音频管理器
	private static float audioMaxVolumn;//最大音量
	private static int soundID;//播放返回的id
	public static SoundPlayUtils soundPlayUtils;
	static Context mContext;

	public static SoundPlayUtils init(Context context) {
		mContext=context;
		if (soundPlayUtils == null){
			soundPlayUtils = new SoundPlayUtils();
		}
		if (mSoundPlayer == null)
			mSoundPlayer = new SoundPool(5, AudioManager.STREAM_SYSTEM, 5);
		am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		spMap = new HashMap<>();
		// "beep" is the only key loaded into the map.
		spMap.put("beep", mSoundPlayer.load(mContext, R.raw.click, 1));
		return soundPlayUtils;
	}

	public static void play(String key) {
		// Stops the previously started stream first, so consecutive clicks do not overlap.
		stop();
		if (mSoundPlayer != null) {
			float audioCurrentVolumn = am.getStreamVolume(AudioManager.STREAM_MUSIC);
			// The volume follows the music stream's level, e.g. a level of 6 out of 15 plays at
			// 0.4 on both channels, with no loop and normal rate.
			float volumnRatio = audioCurrentVolumn / audioMaxVolumn;
			soundID = mSoundPlayer.play(spMap.get(key), volumnRatio, volumnRatio, 0, 0, 1);
		}

	}

	//释放
	public static void release() {
		mSoundPlayer.release();
		mSoundPlayer = null;
	}
	//停止
	public static void stop() {
		if (mSoundPlayer != null && soundID != 0)
			mSoundPlayer.stop(soundID);
	}
}
