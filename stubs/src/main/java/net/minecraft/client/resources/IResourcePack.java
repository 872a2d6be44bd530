// Stand-in for Minecraft's IResourcePack: a source of assets in the client's pack list.
package net.minecraft.client.resources;

public interface IResourcePack {
}
