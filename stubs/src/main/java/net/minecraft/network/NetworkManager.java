// Stand-in for Minecraft's NetworkManager: a connection; nothing is sent over it here.
package net.minecraft.network;

public class NetworkManager {
    public void func_150725_a(Packet packet, Object... listeners) {
    }
}
