/*
 * Abstracts a media player that takes a source and can play, pause, stop, mute and release.
 */
package unnamed;

public interface Player {
    void play();
    void setSource(String source);
    void setMuted(boolean muted);
    void pause();
    void stop();
    void release();
}
