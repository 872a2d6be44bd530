// Stand-in for MetaUI's ItemStackElement: an item stack icon with an optional sign text.
package su.ixneren.metaui.element;

import net.minecraft.item.ItemStack;
import su.ixneren.metaui.element.api.Element;
import su.ixneren.metaui.font.FontSettings;

public class ItemStackElement extends Element<ItemStackElement> {
    public static final FontSettings FONT_SIGN = new FontSettings("minecraft_seven", 16);
    private ItemStack stack;
    private String sign = "";
    private FontSettings fontSign = FONT_SIGN;

    public ItemStackElement(ItemStack stack) {
        this.stack = stack;
    }

    public ItemStackElement stack(ItemStack value) { stack = value; return this; }
    public ItemStack stack() { return stack; }
    public ItemStackElement sign(String value) { sign = value; return this; }
    public String sign() { return sign; }
    public ItemStackElement fontSign(FontSettings value) { fontSign = value; return this; }
}
