// Stand-in for IC2's IC2 main class: its platform, audio manager and network manager.
package ic2.core;

import ic2.core.audio.AudioManager;
import ic2.core.network.NetworkManager;

import java.util.function.Supplier;

public class IC2 {
    public static Platform platform = new Platform();
    public static AudioManager audioManager = new AudioManager();
    private static final NetworkManager networkManager = new NetworkManager();
    public static Supplier<NetworkManager> network = () -> networkManager;
}
