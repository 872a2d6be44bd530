/*
 * Builds and sends chat messages styled by a MessageType: the type's prefix and a space come
 * first, then the body in the type's colour. In the String overload, format placeholders are
 * wrapped so that arguments show white inside gray text before String.format runs. The List
 * overload sends each component as its own message, all using the first line's colour.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.chat;

import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;

public class ChatHelper {

    /**
     * Placeholders that formatColors wraps in colour codes. Only these two are handled, so %d and
     * others stay in the body colour.
     */
    private static final String[] COLOR_FORMATTING_TARGETS = {"%s", "%o"};

    public static ChatStyle styleFrom(MessageType type) {
        return new ChatStyle().func_150238_a(type.getMessageColor());
    }

    public static IChatComponent buildMessage(MessageType type, String message, Object... args) {
        // The prefix and a trailing space always come first; for REGULAR, whose prefix is empty,
        // the message starts with a single space.
        return new ChatComponentText(type.getPrefix() + " ").func_150257_a(
                new ChatComponentText(String.format(formatColors(message), args)).func_150255_a(styleFrom(type))
        );
    }

    public static IChatComponent buildMessage(MessageType type, ChatComponentText message) {
        return new ChatComponentText(type.getPrefix() + " ").func_150257_a(message.func_150255_a(styleFrom(type)));
    }

    public static IChatComponent buildMessage(MessageType type, IChatComponent message) {
        return new ChatComponentText(type.getPrefix() + " ").func_150257_a(message.func_150255_a(styleFrom(type)));
    }

    public static void sendMessage(ICommandSender sender, MessageType type, String message, Object... args) {
        sender.func_145747_a(buildMessage(type, message, args));
    }

    public static void sendMessage(ICommandSender sender, MessageType type, ChatComponentText message) {
        sender.func_145747_a(buildMessage(type, message));
    }

    public static void sendMessage(ICommandSender sender, MessageType type, IChatComponent message) {
        sender.func_145747_a(buildMessage(type, message));
    }

    public static void sendMessage(ICommandSender sender, MessageType type, List<IChatComponent> message) {
        // The list must be non-empty, or get(0) throws, and modifiable, because element 0 is
        // replaced in the caller's list.
        IChatComponent firstMessage = new ChatComponentText(type.getPrefix() + " ").func_150257_a(message.get(0));

        firstMessage.func_150256_b().func_150238_a(type.getMessageColor());

        message.set(0, firstMessage);

        message.forEach(
                component -> {
                    // Every component, including the first, takes the first line's colour, so one
                    // message colour covers all lines.
                    component.func_150256_b().func_150238_a(firstMessage.func_150256_b().func_150215_a());
                    sender.func_145747_a(component);
                }
        );
    }

    private static String formatColors(String message) {
        for (String target : COLOR_FORMATTING_TARGETS) {
            // For example, "Hi %s!" becomes "Hi " + WHITE + "%s" + GRAY + "!", so the argument
            // shows white and the text after it goes back to gray.
            message = message.replace(target, EnumChatFormatting.WHITE + target + EnumChatFormatting.GRAY);
        }
        return message;
    }



}
