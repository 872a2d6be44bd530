// Stand-in for IC2's AudioSource: a sound that can be played and stopped (silent here).
package ic2.core.audio;

public class AudioSource {
    public boolean playing;

    public void play() {
        playing = true;
    }

    public void stop() {
        playing = false;
    }
}
