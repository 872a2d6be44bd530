/*
 * Checks that the advanced mutagen producer refuses items with no mutagen recipe and turns
 * redstone from its inputs into mutagen in its product tank. It uses the sibling test's fluid and
 * runPowered helpers. The block is removed in finally, so a failed assert still clears the spot.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.forestry.gendustry;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.MetaAdvanced;
import su.ixneren.kislorod4ik.advanced.modules.ModuleGendustry;
import team.luxinfine.javagendustry.recipes.FluidRecipesManager;

/** The mutagen producer exists only in the development environment (standin.dev). */
@Tag("dev")
class TileAdvancedMutagenTest {

    @Test
    void redstoneFromAnyInputBecomesMutagen() {
        assertTrue(MetaAdvanced.IS_DEV);
        Launch.Game game = Launch.start(new File("."));
        int x = 22080, y = 70, z = 80;
        // Gendustry's recipe: redstone gives 50 mB of mutagen.
        Fluid mutagen = TileBaseGendustryMechanismTest.fluid("mutagen");
        FluidRecipesManager.mutagen.put(new ItemStack(Items.field_151137_ax), new FluidStack(mutagen, 50));
        try {
            assertTrue(game.place(new ItemStack(ModuleGendustry.blockAdvancedMutagen, 1, 0), x, y, z));
            TileAdvancedMutagen tile = (TileAdvancedMutagen) game.world.func_147438_o(x, y, z);
            assertFalse(tile.inputSlots.accepts(new ItemStack(Items.field_151034_e)));
            // Redstone goes into input slot 4 rather than 0, so the check covers an input slot
            // other than the first.
            tile.inputSlots.put(4, new ItemStack(Items.field_151137_ax, 3));
            // Two operations: 3 redstone minus 2 used leaves 1, and 2 x 50 mB gives the 100 mB
            // checked below.
            TileBaseGendustryMechanismTest.runPowered(game, tile, 2 * tile.operationLength);
            assertEquals(100, tile.getProductTank().getFluidAmount());
            assertEquals(1, tile.inputSlots.get(4).field_77994_a);
        } finally {
            game.runOnServer(() -> game.world.func_147468_f(x, y, z));
        }
    }
}
