package su.ixneren.kislorod4ik.advanced.common.packets;

import forestry.plugins.PluginApiculture;
import forestry.plugins.PluginArboriculture;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.util.ArrayList;
import java.util.List;

import lombok.Value;

import net.minecraft.item.ItemStack;
import net.minecraft.entity.player.EntityPlayerMP;
import su.ixneren.kislorod4ik.advanced.common.containers.item.ContainerImprinter;
import su.ixneren.kislorod4ik.advanced.common.items.IItemHasGui;
import su.ixneren.kislorod4ik.advanced.common.items.forestry.imprinter.ItemBaseImprinter;
import su.ixneren.kislorod4ik.advanced.common.items.forestry.imprinter.ItemTreeImprinter;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

@ElegantPacket
@Value
public class C2SImprinterGivePlayer implements ClientToServerPacket {
    /**
     * The serializer writes these fields in declaration order, equipment stack, imprinter stack,
     * then multiplier, and the reader expects the same order.
     */
    ItemStack equipmentStack , imprinterStack;
    int multiplier;

    /**
     * Gives the owner of the held imprinter, with its screen open, the chosen stack of its screen's
     * list (queens, or saplings for the tree imprinter) times the multiplier, as far as the
     * inventory has room. A stack the list does not hold is not given.
     */
    public void onReceive(EntityPlayerMP player) {
        ItemStack held = player.func_71045_bC();
        if (!(player.field_71070_bA instanceof ContainerImprinter) || held == null || imprinterStack == null
            || !(held.func_77973_b() instanceof ItemBaseImprinter) || !IItemHasGui.isSameItems(held, equipmentStack)) return;
        if (held.func_77942_o() && held.func_77978_p().func_74764_b("UUID")
            && !player.getPersistentID().toString().equals(held.func_77978_p().func_74779_i("UUID"))) return;
        List<ItemStack> offered = new ArrayList<>();
        if (held.func_77973_b() instanceof ItemTreeImprinter) PluginArboriculture.items.sapling.addCreativeItems(offered, false);
        else PluginApiculture.items.beeQueenGE.addCreativeItems(offered, false);
        ItemStack give = offered.stream().filter(s -> StackUtils.isItemStackEqual(s, imprinterStack)).findFirst().orElse(null);
        if (give == null) return;
        give.field_77994_a *= ItemBaseImprinter.clampMultiplier(multiplier);
        player.field_71071_by.func_70441_a(give);
        player.field_71069_bz.func_75142_b();
    }
}
