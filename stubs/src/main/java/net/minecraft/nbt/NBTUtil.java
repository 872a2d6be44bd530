// Stand-in for Minecraft's NBTUtil: writes and reads a GameProfile as NBT.
package net.minecraft.nbt;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

public final class NBTUtil {
    private NBTUtil() {}

    /**
     * In this stub the profile's properties are neither written nor read back, and an empty name
     * is still written; Minecraft skips empty names and stores properties under "Properties".
     */
    public static NBTTagCompound func_152460_a(NBTTagCompound tag, GameProfile profile) {
        if (profile.getName() != null) tag.func_74778_a("Name", profile.getName());
        if (profile.getId() != null) tag.func_74778_a("Id", profile.getId().toString());
        return tag;
    }

    public static GameProfile func_152459_a(NBTTagCompound tag) {
        String name = tag.func_74764_b("Name") ? tag.func_74779_i("Name") : null;
        String id = tag.func_74764_b("Id") ? tag.func_74779_i("Id") : null;
        if (name == null && id == null) return null;
        UUID uuid;
        try {
            uuid = id == null ? null : UUID.fromString(id);
        } catch (IllegalArgumentException e) {
            uuid = null;
        }
        return new GameProfile(uuid, name);
    }
}
