// Stand-in for the maker's lib ChatMessageUtils: chat text helpers.
package su.ixneren.lib.utils;

public class ChatMessageUtils {
    public static String stripColors(String text) {
        return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }
}
