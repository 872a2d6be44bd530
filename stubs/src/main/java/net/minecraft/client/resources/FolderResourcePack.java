// Stand-in for Minecraft's FolderResourcePack: a resource pack read from a folder.
package net.minecraft.client.resources;

import java.io.File;

public class FolderResourcePack implements IResourcePack {
    public final File field_110597_b;

    public FolderResourcePack(File folder) {
        this.field_110597_b = folder;
    }
}
