// Stand-in for AE2's Platform: side checks, NBT equality/hash, enum rotation, dropping stacks, opening AE GUIs (none here).
package appeng.util;

import appeng.core.sync.GuiBridge;

import cpw.mods.fml.common.FMLCommonHandler;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class Platform {
    public static boolean isServer() {
        return FMLCommonHandler.instance().getEffectiveSide().isServer();
    }

    public static boolean isClient() {
        return FMLCommonHandler.instance().getEffectiveSide().isClient();
    }

    public static boolean NBTEqualityTest(NBTBase left, NBTBase right) {
        return left == right || (left != null && left.equals(right));
    }

    public static int NBTOrderlessHash(NBTBase tag) {
        return tag == null ? 0 : tag.hashCode();
    }

    /** The next (or, backwards, previous) value of the enum among the allowed ones. */
    public static <T extends Enum> T rotateEnum(T ce, boolean backwards, EnumSet validOptions) {
        Object[] values = ce.getDeclaringClass().getEnumConstants();
        int i = ce.ordinal();
        do {
            i = (i + (backwards ? -1 : 1) + values.length) % values.length;
        } while (!validOptions.contains(values[i]) && i != ce.ordinal());
        return (T) values[i];
    }

    public static void spawnDrops(World w, int x, int y, int z, List<ItemStack> drops) {
        if (w.field_72995_K) return;
        for (ItemStack stack : drops) {
            if (stack != null && stack.field_77994_a > 0) {
                w.func_72838_d(new EntityItem(w, x + 0.5, y + 0.5, z + 0.5, stack.func_77946_l()));
            }
        }
    }

    /**
     * Opens nothing in this stub, unlike AE2, whose openGUI opens the given GUI for the player.
     */
    public static void openGUI(EntityPlayer p, TileEntity tile, ForgeDirection side, GuiBridge type) {}
}
