// Stand-in for Minecraft's IIconRegister: registers a sprite by name and gives back its icon.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public interface IIconRegister {
    IIcon func_94245_a(String name);
}
