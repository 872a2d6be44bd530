/*
 * Tile entity for an assembler that runs rune altar recipes, using the shared runic recipe helper
 * and a mana capacity from the runic assembler config. It gives a stack of its block to the
 * parent, uses a fixed name key, and builds a server container whose pattern, core, output and
 * inventory slots are placed from the runic config section. The client GUI wraps that same
 * container, and each recipe costs the mana that the rune altar recipe reports.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.botania.GuiAE2BotaniaRunicAssembler;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.botania.RecipeHelperAE2BotaniaRunic;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.AppliedAddonConfig;

import vazkii.botania.api.recipe.RecipeRuneAltar;

public class TileAE2BotaniaRunicAssembler extends TileAE2BotaniaAssembler<RecipeRuneAltar, RecipeHelperAE2BotaniaRunic> {

    public TileAE2BotaniaRunicAssembler() {
        // The shared runic helper is the same instance the runic encoder uses, so both see one
        // recipe set.
        super(RecipeHelperAE2BotaniaRunic.getInstance(), AppliedAddonConfig.BotaniaRunic.Assembler.manaCapacity);
    }

    @Override
    protected ItemStack getStackForProxy() {
        return new ItemStack(ModuleApplied.botaniaRunicBlockAssembler);
    }

    @Override
    public String func_145825_b() {
        return "ae2.botania.runic.assembler";
    }


    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // The number of pattern slots per line and every slot position come from config.
        return new ContainerAE2BaseAssembler<>(player, this)
                .setAmountPatternsSlotsInLine(AppliedAddonConfig.BotaniaRunic.Assembler.amountPatternsInLine)
                .setPatternsSlotPos(AppliedAddonConfig.BotaniaRunic.Assembler.posPatterns)
                .setCoreSlotPos(AppliedAddonConfig.BotaniaRunic.Assembler.posCore)
                .setOutputSlotPos(AppliedAddonConfig.BotaniaRunic.Assembler.posOut)
                .setInvSlotPos(AppliedAddonConfig.BotaniaRunic.Assembler.posInv)
                .buildContainer(player);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The container is built again for the client and cast to the raw type the runic GUI
        // takes.
        return new GuiAE2BotaniaRunicAssembler(((ContainerAE2BaseAssembler) getServerGuiElement(player)));
    }

    @Override
    protected int getRecipeMana(FuckingRecipe<RecipeRuneAltar, RecipeHelperAE2BotaniaRunic> recipe) {
        // The cost is getManaUsage from the rune altar recipe, taken as it is.
        return recipe.recipe.getManaUsage();
    }
}
