/*
 * Variant of the advanced spawner with a larger inventory: 42 output slots and 42 soul slots
 * instead of 40 and 10. Its looting slot is built without the soul upgrade item, and it has its
 * own container and GUI pair. Its model is the top spawner model, drawn at model tier 0. All soul
 * processing, energy use and loot rolling are inherited; only slot setup, model choice and GUI
 * choice differ.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.draconic;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lombok.NoArgsConstructor;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.draconic.GuiAdvSpaceSpawner;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockModel;
import su.ixneren.kislorod4ik.advanced.common.containers.draconic.ContainerAdvSpaceSpawner;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.draconic.InvAdvancedSpawnerSoul;
import su.ixneren.kislorod4ik.advanced.common.invslot.draconic.InvSlotAdvancedSpawnerUpg;
import su.ixneren.kislorod4ik.advanced.modules.ModuleDraconic;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.SpawnerConfig;
import su.ixneren.lib.api.models.GeoModelResource;

@NoArgsConstructor
public class TileAdvancedSpaceSpawner extends TileAdvancedSpawner {

    public TileAdvancedSpaceSpawner(int tier) {
        // super(tier) calls initSlots, which dispatches to the override below, so the space slot
        // sizes are in place once the constructor returns.
        super(tier);
    }

    @Override
    protected void initSlots(int tier) {
        this.tier = tier;
        this.energyConsume = this.defaultEnergyConsume = SpawnerConfig.AdvancedSpawner.defaultEnergyCost;
        this.operationLength = this.defaultOperationLength = SpawnerConfig.AdvancedSpawner.defaultOperationLength;

        this.outputSlots = new InvSlotMetaOutput(this, "output", 42);
        this.soulsSlots = new InvAdvancedSpawnerSoul(this, 42);
        // Unlike the base spawner, this looting slot is built with only the looting upgrade item
        // and not the soul upgrade item.
        this.upgLootingSlots = new InvSlotAdvancedSpawnerUpg(this, ModuleDraconic.lootingSpawnerUpgrade);
        this.upgSpeedSlots = new InvSlotAdvancedSpawnerUpg(this, ModuleDraconic.speedSpawnerUpgrade);
        this.upgStorageSlots = new InvSlotAdvancedSpawnerUpg(this, ModuleDraconic.storageSpawnerUpgrade);
        this.upgradeSlots = new InvSlotUpgrade(this, "upgrade", 4);
    }

    @Override
    public GeoModelResource getGeoModel(IAnimatedBlockModel model) {
        return ClientProxy.MODEL_SPAWNER_TOP;
    }

    @Override
    public int getTier(IAnimatedBlockModel model) {
        // The model tier is fixed at 0 whatever the stored tier is.
        return 0;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerAdvSpaceSpawner(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The GUI wraps a fresh container built by getServerGuiElement, so both sides use the same
        // container class.
        return new GuiAdvSpaceSpawner((ContainerAdvSpaceSpawner) getServerGuiElement(player));
    }
}
