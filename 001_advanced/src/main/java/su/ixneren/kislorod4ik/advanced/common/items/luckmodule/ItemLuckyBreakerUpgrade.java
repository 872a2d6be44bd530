/*
 * Upgrade item built from one settings object. The constructor derives the item's name and texture
 * path from the settings name, and the tooltip shows the settings' double-drop chance as a
 * percentage. Lombok's @Getter exposes the settings through getData().
 */
package su.ixneren.kislorod4ik.advanced.common.items.luckmodule;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.StatCollector;

import su.ixneren.kislorod4ik.advanced.common.items.MetaBaseItem;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.luckyboxbreaker.ItemLuckyBreakerUpgradeConfig;

@Getter
public class ItemLuckyBreakerUpgrade extends MetaBaseItem {

    /**
     * Kept for the item's lifetime and read each time the tooltip is built.
     */
    private final ItemLuckyBreakerUpgradeConfig.Settings data;

    public ItemLuckyBreakerUpgrade(ItemLuckyBreakerUpgradeConfig.Settings data) {
        super("item_lucky_box_breaker_" + data.getName());
        this.data = data;

        func_77625_d(1);
        setNoRepair();
        func_111206_d("metaadvanced:luckyboxbreaker/" + data.getName());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List<String> info, boolean advanced) {

        // The chance is a fraction scaled to percent with one decimal, so 0.125 becomes "12.5".
        // String.format uses the default locale, so the decimal separator may be a comma.
        String chance = String.format("%.1f", (data.getChanceDoubleDrop() * 100f));

        info.add(
                EnumChatFormatting.GRAY + StatCollector.func_74838_a("item.lucky_breaker_double_drop.tooltip") + " "
                        + EnumChatFormatting.YELLOW + chance + "%"
        );
    }

}
