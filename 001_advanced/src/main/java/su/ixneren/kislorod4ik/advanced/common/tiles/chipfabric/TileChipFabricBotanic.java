/*
 * Botanic chip fabric: the base fabric set up under the name "botanic" at tier 1, with its input
 * and lens slots both reading the Botania recipe list. Each recipe also costs mana, which withCost
 * takes from this tile's own pool through withMana. The pool size is kept in currentMana, saved
 * and synced, and its cap comes from the "botanic" config settings. Players open it through the
 * liquid-style container and screen.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.chipfabric.GuiChipFabricBase;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.chipfabric.ContainerChipFabricLiquid;
import su.ixneren.kislorod4ik.advanced.common.invslot.chipfabric.InvSlotChipFabricLens;
import su.ixneren.kislorod4ik.advanced.common.invslot.chipfabric.InvSlotProcessableChipFabric;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IManaProvider;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.TypeSync;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.modules.ModuleBotania;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.recipe.ChipFabricBotanicRecipe;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.chipfabric.ChipFabricConfig;

public class TileChipFabricBotanic extends TileBaseChipFabric<ChipFabricBotanicRecipe> implements IManaProvider<TileChipFabricBotanic> {

    /**
     * The stored mana, saved as "currentMana" and synced to both the container and the tile;
     * withMana drains it through this tile acting as its own IManaProvider.
     */
    @Sync2Client(type = TypeSync.CONTAINER_AND_TILE)
    @NBT("currentMana")
    @Getter
    @Setter
    protected int currentMana;
    /**
     * Read from the "botanic" config entry each time a tile is constructed.
     */
    @Getter
    private final int manaCapacity = ChipFabricConfig.Fabric.Settings.getSettingsByName("botanic").manaCapacity;

    public TileChipFabricBotanic() {
        super("botanic", 1);
    }

    @Override
    public InvSlotProcessableChipFabric createInputSlots(int amountSlots) {
        // Inputs and lenses share the same recipe list, so getGroupOperation matches lens and
        // inputs against the same recipes.
        return new InvSlotProcessableChipFabric(this, RecipesManager.getInstance().chipFabricBotaniaRecipes);
    }

    @Override
    protected InvSlotChipFabricLens createLensSlots() {
        return new InvSlotChipFabricLens(this, RecipesManager.getInstance().chipFabricBotaniaRecipes);
    }

    @Override
    protected ItemStack getProxyStack() {
        return new ItemStack(ModuleBotania.blockChipFabricBotanic);
    }

    /**
     * A recipe also takes its mana, received by burst.
     */
    @Override
    protected Operation withCost(ChipFabricBotanicRecipe recipe, Operation operation) {
        // withMana first checks the drain as a simulation and only drains for real when the
        // operation finishes; e.g. a recipe using 500 mana with 300 stored gives null, so the
        // recipe does not start.
        return withMana(operation, this, recipe.getManaUsage());
    }

    @Override
    public TileChipFabricBotanic getManaTileEntity() {
        // The mana pool is this tile itself.
        return this;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerChipFabricLiquid(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // Screen for the liquid layout, with a 180 by 212 background and liquid display turned on.
        return new GuiChipFabricBase(MiscUtils.cast(this.getServerGuiElement(player)), "liquid").setBgRect(Cords.Obj.of(180, 212)).setLiquid(true);
    }
}
