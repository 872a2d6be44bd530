/*
 * A creative tab whose label and icon come from a ZenCreativeTab. The icon item is resolved lazily
 * on the client at the first func_151244_d call, using the tab's icon id as it stands then. Any
 * failure leaves the fallback stack.
 */
package su.ixneren.kislorod4ik.metatweaker.common.content.tabs;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.lib.utils.ItemStackUtils;

public class CreativeTabCustom extends CreativeTabs {

    private static final ItemStack DEFAULT_ICON_ITEM_STACK = new ItemStack(Items.field_151105_aU, 1, 0);

    private final ZenCreativeTab zenTab;

    private ItemStack iconItemStack = DEFAULT_ICON_ITEM_STACK;

    private boolean tryedLoadItem = false;

    public CreativeTabCustom(ZenCreativeTab zenTab) {
        super(zenTab.getUnlocalizedName());

        this.zenTab = zenTab;
    }

    @SideOnly(Side.CLIENT)
    private void tryLoadItem() {
        if (tryedLoadItem) return;

        // Marked before trying, so a failing id is attempted only once and not retried on later
        // calls.
        tryedLoadItem = true;

        if (zenTab == null || zenTab.getIconStackItemId() == null || zenTab.getIconStackItemId().isEmpty()) {
            return;
        }

        try {
            // An id "mod:item:3" gives meta 3 and "mod:item" gives meta 0, and parts beyond the
            // third are ignored. A single part throws on args[1] and a non-numeric meta throws in
            // parseInt; both are caught below.
            String[] args = zenTab.getIconStackItemId().split(":");

            iconItemStack = ItemStackUtils.getItemStack(args[0] + ":" + args[1], args.length == 2? 0 : Integer.parseInt(args[2]), null, 1);
        } catch (Throwable throwable) {
            iconItemStack = DEFAULT_ICON_ITEM_STACK;
        }
    }

    @SideOnly(Side.CLIENT)
    public ItemStack func_151244_d() {
        tryLoadItem();

        return this.iconItemStack;
    }

    @Override
    public Item func_78016_d() {
        return null;
    }

}
