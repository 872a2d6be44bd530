// Stand-in for Minecraft's EnumRarity: the name colour class of an item.
package net.minecraft.item;

import net.minecraft.util.EnumChatFormatting;

public enum EnumRarity {
    common(EnumChatFormatting.WHITE), uncommon(EnumChatFormatting.YELLOW), rare(EnumChatFormatting.AQUA), epic(EnumChatFormatting.LIGHT_PURPLE);

    public final EnumChatFormatting field_77937_e;

    EnumRarity(EnumChatFormatting color) {
        field_77937_e = color;
    }
}
