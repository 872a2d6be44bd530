/*
 * Single-item slot for a spawner tile that accepts a mob soul only if the entity named in its NBT
 * has a known tier that fits the spawner's tier.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.draconic;

import com.brandon3055.draconicevolution.common.items.MobSoul;

import ic2.core.block.invslot.InvSlot;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.IInvSlotMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.draconic.TileAdvancedSpawner;
import su.ixneren.kislorod4ik.advanced.common.utils.EntityUtils;

public class InvAdvancedSpawnerSoul extends InvSlot implements IInvSlotMeta {

    private final TileAdvancedSpawner tileAdvancedSpawner;

    public InvAdvancedSpawnerSoul(TileAdvancedSpawner advancedSpawner, int count) {
        super(advancedSpawner, "soulSlot", -1, Access.NONE, count);
        tileAdvancedSpawner = advancedSpawner;
        setStackSizeLimit(1);
    }

    @Override
    public boolean accepts(ItemStack stack) {
        // Tag type 8 is the NBT string type; a stack with no NBT, or with no string "Name" tag, is
        // refused.
        if(stack == null || !stack.func_77942_o() || !(stack.field_151002_e instanceof MobSoul)
            || !stack.func_77978_p().func_150297_b("Name", 8)) return false;
        // Double quotes are stripped before the tier lookup.
        String nameEntity = stack.func_77978_p().func_74779_i("Name").replaceAll("\"", "");

        int s = EntityUtils.getTier(nameEntity);
        // A tier of -1 or lower is refused. A spawner of tier 4 takes a soul of any valid tier;
        // any other spawner takes only its own tier, so a tier 2 spawner takes only tier 2 souls.
        return s > -1 && (tileAdvancedSpawner.tier == 4 || tileAdvancedSpawner.tier == s);
    }
}
