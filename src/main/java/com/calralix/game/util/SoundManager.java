/*
 * Plays short effects through a SoundPool and background music through a single MediaPlayer. A new
 * effect is loaded asynchronously and played from the load-complete listener, then kept in a
 * path-keyed cache, so later requests for that path replay it directly. After 50 loads the pool is
 * rebuilt and every map is emptied. Music is prepared asynchronously and started from the prepared
 * listener. The most recently constructed instance is published in the static instance field.
 */
package com.calralix.game.util;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

public class SoundManager {
    private SoundPool soundPool;
    /**
     * A cached sound requested again less than this many milliseconds after its previous request
     * plays at half its previous volume.
     */
    private final int MIN_SOUND_INT = 30;
    private MediaPlayer mplayer;
    /**
     * Maps a pending SoundPool sound id to its Sound until the load completes; the load listener
     * removes the entry whether or not the load succeeded.
     */
    private HashMap<Integer, Sound> soundIdToObj;
    /**
     * Path to Sound for samples that loaded successfully; only these can be replayed without
     * loading again.
     */
    private HashMap<String, Sound> soundCache;
    /**
     * Paths whose load is still pending, so a second request for the same path returns false
     * instead of loading the file twice.
     */
    private HashMap<String, Boolean> loadingSounds;
    private boolean isPlayerPaused;// 音乐播放是否被暂停了？
    /**
     * Loads issued on the current pool; cached replays do not add to it.
     */
    private int soundCnt;
    public static float defVolume = 1.0f;
    public static SoundManager instance = null;

    public class Sound {
        /**
         * soundId comes from SoundPool.load, streamId from the latest play, and timeStamp is the
         * time in ms of the last request, or -1 before any request.
         */
        public int soundId;
        public String path;
        /**
         * SoundPool loop count: 0 plays once and -1 loops forever, so the default of 1 plays the
         * sample twice.
         */
        public int loop;
        public int priority;
        public int streamId;
        private float lvolume;
        private float rvolume;
        public long timeStamp;

        public Sound(String soundPath, int id, int pri) {
            lvolume = defVolume;
            rvolume = defVolume;
            this.soundId = id;
            this.streamId = -1;
            this.priority = pri;
            this.path = soundPath;
            this.loop = 1;
            this.timeStamp = -1;
        }

        public void setVolume(float lv, float rv) {
            this.lvolume = lv;
            this.rvolume = rv;
        }

        public float getLeftVolume() {
            return this.lvolume;
        }

        public float getRightVolume() {
            return this.rvolume;
        }
    }

    public SoundManager() {
        soundIdToObj = new HashMap<Integer, Sound>();
        soundCache = new HashMap<String, Sound>();
        loadingSounds = new HashMap<String, Boolean>();
        isPlayerPaused = false;
        soundCnt = 0;
        createNewMusicPlayer();
        createNewSoundPool();
        instance = this;
    }

    public void createNewMusicPlayer() {
        System.out.println("[music] create new music player");
        if (mplayer != null) {
            mplayer.release();
            mplayer = null;
        }
        mplayer = new MediaPlayer();
        isPlayerPaused = false;
        // Listeners belong to a single MediaPlayer object, so each replacement player needs them
        // registered again.
        regMusicListener(); // 需要在new MediaPlayer后才注册监听器
    }

    public void createNewSoundPool() {
        System.out.println("[sound] create new sound pool");
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        // The first argument caps simultaneous streams at 50; checkSoundCount separately uses 50
        // as its load limit.
        soundPool = new SoundPool(50, AudioManager.STREAM_MUSIC, 0);
        // Sound ids from the released pool mean nothing to the new one, so all three maps and the
        // load count are cleared, and every path has to be loaded again.
        soundIdToObj.clear();
        loadingSounds.clear();
        soundCache.clear();
        soundCnt = 0;
        regSoundLoadListener(); // 需要在new SoundPool后才注册监听器
    }

    private void regMusicListener() {
        mplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });

        mplayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e("[music]", "error occur, what: " + what + ", extra: "
                        + extra);
                return false;
            }
        });

        mplayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                System.out.println("[music] info recv, what: " + what
                        + ", extra: " + extra);
                return true;
            }

        });

        mplayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                System.out.println("[music] on prepared, start");
                // Playback starts here rather than in playMusic, because prepareAsync returns
                // before the data is ready.
                mp.start();
            }
        });
    }

    // 音效加载完成后立即播放并放入缓存
    private void regSoundLoadListener() {
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int soundId,
                    int status) {
                Sound s = soundIdToObj.get(new Integer(soundId));
                if (s == null) {
                    System.out.println("[sound] invalid soundId " + soundId);
                    return;
                }
                // Both pending entries are dropped before the status check, so a failed load does
                // not block the path; the next playSound for it loads it again.
                loadingSounds.remove(s.path);
                soundIdToObj.remove(new Integer(soundId));
                if (status == 0) {
                    // Status 0 means success; the sample plays at rate 1 with the volume, priority
                    // and loop recorded when it was requested.
                    s.streamId = soundPool.play(soundId, s.getLeftVolume(),
                            s.getRightVolume(), s.priority, s.loop, 1f);
                    System.out.println("[sound] play sound " + s.path
                            + " success");
                    soundCache.put(s.path, s);
                } else {
                    System.out.println("[sound] load sound " + s.path
                            + " fail!");
                }
            }
        });
    }

    @Override
    protected void finalize() {
        if (soundPool != null)
            soundPool.release();
    }

    private void checkSoundCount() {
        // Once 50 loads have been issued, the whole pool is rebuilt before anything else happens.
        if (soundCnt >= 50) createNewSoundPool();
    }

    /**
     * 播放音效
     * 
     * @param afd
     * @param path
     * @param priority
     * @param lvolume
     * @param rvolume
     * @param loop
     */
    public boolean playSound(AssetFileDescriptor afd, String path, int priority,
            float lvolume, float rvolume, int loop) {

        // Example: after the 50th new path has been loaded, the next call finds an empty cache,
        // even for a path played a moment ago, and loads that path again.
        checkSoundCount();

        int soundId;
        Sound s;
        float lv, rv;

        // While a path is still loading, the call returns false; the pending load plays the sound
        // once it is ready.
        if (loadingSounds.get(path) != null) {
            System.out.println("[sound] same sound [" + path
                    + "] is loading currently");
            return false;
        }

        s = soundCache.get(path);
        if (s != null) {
            long stime = s.timeStamp;
            // Example: a cached sound last played at volume 0.8 and requested again 20 ms later
            // plays at 0.4, and at 0.2 if requested again within 30 ms. The volumes passed in are
            // used only once the gap reaches 30 ms.
            if (System.currentTimeMillis() - stime < MIN_SOUND_INT) {
                lv = s.getLeftVolume();
                rv = s.getRightVolume();
                s.setVolume(lv / 2.0f, rv / 2.0f);
            } else {
                s.setVolume(lvolume, rvolume);
            }
            s.priority = priority;
            s.loop = loop;
            // timeStamp is updated on every request, so the 30 ms gap is measured from the latest
            // request, not from the first.
            s.timeStamp = System.currentTimeMillis();
            s.streamId = soundPool.play(s.soundId, s.getLeftVolume(),
                    s.getRightVolume(), s.priority, s.loop, 1);

            System.out.println("[sound] play cached sound " + s.path
                    + " success");
            return true;
        }

        soundId = soundPool.load(afd, priority);
        // SoundPool.load returns 0 on failure, in which case nothing is registered or counted.
        if (soundId == 0) {
            System.out.println("[sound] can't load sound: " + path);
            return false;
        }

        // The new Sound is stored under its sound id and its path is marked as loading; true here
        // means a load was started, not that the sound has played.
        s = new Sound(path, soundId, priority);
        s.setVolume(lvolume, rvolume);
        s.loop = loop;
        s.timeStamp = System.currentTimeMillis();

        soundIdToObj.put(new Integer(soundId), s);
        loadingSounds.put(path, new Boolean(true));
        System.out.println("[sound] loading sound, id: " + soundId + ", path: "
                + path);
        soundCnt++;
        return true;
    }

    public boolean playSound(AssetFileDescriptor afd, String path,
            float lvolume, float rvolume, int loop) {
        return this.playSound(afd, path, 1, lvolume, rvolume, loop);
    }

    public boolean playMusic(AssetFileDescriptor afd, float lvolume,
            float rvolume, boolean isLoop) {
        // Stopping and then resetting returns the player to its idle state, which setDataSource
        // needs whether or not something was playing.
        if (mplayer.isPlaying()) mplayer.stop();
        mplayer.reset();
        try {
            mplayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(), afd.getLength());
        } catch (FileNotFoundException e) {
            // On either failure the player is left reset and false is returned, so no music plays
            // until a later call succeeds.
            System.out.println("[music] can't found music file ["
                    + e.getMessage() + "]");
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            System.out.println("[music] setDataSource failed ["
                    + e.getMessage() + "]");
            return false;
        }
        mplayer.setVolume(lvolume, rvolume);
        mplayer.setLooping(isLoop);
        // true means preparation has started; playback begins in the prepared listener, and a
        // later error only reaches the error listener's log.
        mplayer.prepareAsync();
        return true;
    }

    public boolean stopMusic() {
        if (mplayer.isPlaying()) {
            mplayer.stop();
        }
        mplayer.reset();
        System.out.println("[music] stop music");
        return true;
    }

    public void pauseAllSound() {
        // autoPause pauses every active stream in the pool, and autoResume resumes only the
        // streams it paused; the music player is not affected by either.
        soundPool.autoPause();
    }

    public void resumeAllSound() {
        soundPool.autoResume();
    }

    public void destroy() {
        // Both fields are null after this, so the play, stop and pause methods must not be called
        // again until createNewSoundPool and createNewMusicPlayer have rebuilt them.
        soundPool.release();
        soundPool = null;
        soundIdToObj.clear();
        loadingSounds.clear();
        mplayer.release();
        mplayer = null;
    }
}
