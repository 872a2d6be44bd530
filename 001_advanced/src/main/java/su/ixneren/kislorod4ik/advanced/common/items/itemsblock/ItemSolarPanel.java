/*
 * Item form of a solar panel block. Each block carries its own config entry, so the name and
 * tooltip come from that entry rather than from stack metadata.
 */
package su.ixneren.kislorod4ik.advanced.common.items.itemsblock;

import java.util.List;

import lombok.Getter;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.blocks.panels.BlockSolarPanel;
import su.ixneren.kislorod4ik.advanced.utils.Utils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.SolarPanelsConfig;

/**
 * Items for Solar Panels.
 */
@Getter
public class ItemSolarPanel extends ItemBlock {

    /**
     * Panel data config.
     */
    final SolarPanelsConfig.DataPanel data;

    public ItemSolarPanel(Block block) {
        super(block);

        // Read once at construction, so the block must be a BlockSolarPanel; otherwise the cast
        // throws ClassCastException.
        data = ((BlockSolarPanel) block).getData();
    }

    @Override
    public String func_77667_c(final ItemStack itemstack) {
        // Metadata is ignored, so every stack of one block shares this name.
        return "tile." + data.getName();
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean flag) {
        // Adds four lines in a fixed order: day and night generation, then max output and max
        // storage. Each value is passed through Utils.compressNumber.
        tooltip.add(I18n.func_135052_a("tooltip.MetaAdvanced.genDay", Utils.compressNumber(data.getDay())));
        tooltip.add(I18n.func_135052_a("tooltip.MetaAdvanced.genNight", Utils.compressNumber(data.getNight())));

        tooltip.add(I18n.func_135052_a("tooltip.MetaAdvanced.maxOutput", Utils.compressNumber(data.getMaxOutput())));
        tooltip.add(I18n.func_135052_a("tooltip.MetaAdvanced.maxStorage", Utils.compressNumber(data.getMaxStorage())));
    }
}
