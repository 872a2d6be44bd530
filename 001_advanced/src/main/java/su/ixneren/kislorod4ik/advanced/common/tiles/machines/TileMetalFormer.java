/*
 * Holds a metal former machine whose mode is an int saved as NBT "mode" and synced to clients,
 * with a recipes field that must match that mode. setMode wraps any value into the range of
 * MetaFormMode.VALUES and swaps recipes in the same call. applyMode reruns it after NBT is read,
 * and onNetworkEvent advances it by one. The remaining methods connect the generic TileMachine to
 * metal-former input slots, the operationsBoost upgrade, ContainerMachine and GuiMetalFormer.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.network.INetworkClientTileEntityEventListener;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiMetalFormer;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableMetalFormer;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.utils.MetaFormMode;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBTEvent;
import su.ixneren.kislorod4ik.advanced.tweaker.base.BaseRecipes;

/**
 * Metal former tile: mode 0 extrudes, 1 rolls, 2 cuts; the screen's button (event 0) switches to
 * the next mode, and the input slots follow the recipes of the current mode.
 */
public class TileMetalFormer extends TileMachine<InvSlotProcessableMetalFormer> implements INetworkClientTileEntityEventListener {

    /**
     * Both the NBT read and the client sync can write this field directly, so recipes only follows
     * a new value once setMode runs.
     */
    @NBT("mode")
    @Sync2Client
    public int mode;

    /**
     * Recipes of the current mode; read by the input slots on every check.
     */
    public BaseRecipes recipes = MetaFormMode.EXTRUSION.getRecipes();

    public TileMetalFormer() {
    }

    public TileMetalFormer(int typeMeta) {
        super(10, 200, typeMeta, 3);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        // floorMod keeps the result between 0 and length - 1 even for negative input: with three
        // modes, 3 becomes 0 and -1 becomes 2.
        this.mode = Math.floorMod(mode, MetaFormMode.VALUES.length);
        // Looks up recipes with the wrapped value, so getById is never given an id outside VALUES.
        this.recipes = MetaFormMode.getById(this.mode).getRecipes();
    }

    /**
     * Runs after the NBT fields are read; without it a loaded tile in rolling or cutting mode
     * would keep the extrusion recipes from the field initializer.
     */
    @NBT.Handler(NBTEvent.POST_READ)
    protected void applyMode() {
        setMode(mode);
    }

    /**
     * Event 0 (the mode button) cycles extrusion, rolling, cutting.
     */
    @Override
    public void onNetworkEvent(EntityPlayer player, int event) {
        if (event == 0) {
            // Going through setMode makes the step from cutting wrap back to extrusion and
            // replaces recipes at the same time; other event ids do nothing.
            setMode(mode + 1);
        }
    }

    @Override
    public InvSlotProcessableMetalFormer createInputSlots(int amountSlots) {
        return new InvSlotProcessableMetalFormer(this, "input", amountSlots);
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return EnumSet.of(MetaUpgradableProperty.operationsBoost);
    }

    @Override
    public String func_145825_b() {
        return "metalFormer.tier" + this.tier;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerMachine<>(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiMetalFormer((ContainerMachine) this.getServerGuiElement(player));
    }
}
