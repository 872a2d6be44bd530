/*
 * Input slot of a luck changer tile. It accepts a stack if the shared LuckChangerAccept lists it
 * through hasToWL, or through hasToSWL while the tile's hasLuckChangerUpgradeMelt flag is set.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.tiles.luckchanger.TileBaseLuckChanger;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.luckchanger.LuckChangerAccept;

public class InvSlotProcessableLuckChanger extends InvSlotProcessableMeta {

    private static LuckChangerAccept WHITE_LIST;
    private final TileBaseLuckChanger luckChanger;

    public InvSlotProcessableLuckChanger(TileBaseLuckChanger base, String name, int count) {
        super(base, name, count, null);
        this.luckChanger = base;
        // WHITE_LIST is static and fetched from RecipesManager by the first slot constructed.
        // Later slots reuse it, so a replaced luckChangerAccept is not picked up.
        if (WHITE_LIST == null) WHITE_LIST = RecipesManager.getInstance().luckChangerAccept;
    }


    @Override
    public boolean accepts(ItemStack itemStack) {
        if (itemStack == null) return false;
        // The flag is read on each call, so acceptance follows the tile's current upgrade state.
        // hasToSWL is only checked when the flag is true.
        return WHITE_LIST.hasToWL(itemStack) || (this.luckChanger.hasLuckChangerUpgradeMelt && WHITE_LIST.hasToSWL(itemStack));
    }
}
