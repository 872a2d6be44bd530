/*
 * Chat message kinds, each with a prefix string and a body colour, used by ChatHelper. ERROR adds
 * a bracketed bold red mark, and REGULAR has no prefix.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.chat;

import lombok.Getter;

import net.minecraft.util.EnumChatFormatting;

@Getter
public enum MessageType {

    ERROR(
            EnumChatFormatting.DARK_GRAY + "[" + EnumChatFormatting.RED + EnumChatFormatting.BOLD + "!" + EnumChatFormatting.DARK_GRAY + "]",
            EnumChatFormatting.GRAY
    ),

    REGULAR(
            "",
            EnumChatFormatting.GRAY
    );

    private final String prefix;

    private final EnumChatFormatting messageColor;
    MessageType(String prefix, EnumChatFormatting messageColor) {
        this.prefix = prefix;
        this.messageColor = messageColor;
    }

    /**
     * Matches on the formatting value's toString form. Any string that matches nothing, including
     * null, gives RESET.
     */
    public static EnumChatFormatting getFormattingFromColor(String color) {
        for (EnumChatFormatting value : EnumChatFormatting.values()) {
            if (value.toString().equals(color)) return value;
        }
        return EnumChatFormatting.RESET;
    }


}
