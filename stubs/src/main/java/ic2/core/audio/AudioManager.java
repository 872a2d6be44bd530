// Stand-in for IC2's AudioManager: creates and removes (silent) sound sources per object.
package ic2.core.audio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudioManager {
    private final Map<Object, List<AudioSource>> sources = new HashMap<>();

    /**
     * Ignores every argument but obj, where IC2 plays the file as asked.
     */
    public AudioSource createSource(Object obj, PositionSpec spec, String file, boolean loop, boolean priorized, float volume) {
        AudioSource source = new AudioSource();
        sources.computeIfAbsent(obj, k -> new ArrayList<>()).add(source);
        return source;
    }

    public void removeSources(Object obj) {
        List<AudioSource> list = sources.remove(obj);
        if (list != null) list.forEach(AudioSource::stop);
    }

    public float getDefaultVolume() {
        return 1.2F;
    }
}
