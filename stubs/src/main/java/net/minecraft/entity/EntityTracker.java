// Stand-in for Minecraft's EntityTracker: sends entity updates to watching players (nothing to send in-process here).
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayerMP;

public class EntityTracker {
    public void func_72695_c(EntityPlayerMP player) {
    }

    public void func_72683_a(EntityPlayerMP player) {
    }
}
