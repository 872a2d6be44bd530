// Stand-in for Minecraft's Packet: base of vanilla packets (only carried in-process here).
package net.minecraft.network;

public abstract class Packet {
}
