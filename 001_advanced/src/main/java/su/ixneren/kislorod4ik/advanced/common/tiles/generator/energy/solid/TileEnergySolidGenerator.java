/*
 * A solid-fuel energy generator whose numbers come per level from the shared generator config: the
 * level sets the multiplier, the energy capacity and the tick rate. Its one fuel slot accepts only
 * items with a positive IC2 fuel value. The two overrides give the base generator the energy of
 * one item and take that item away. The level is saved to NBT, and on load the settings are read
 * again, so capacity and rate follow the stored level rather than the constructor's.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.solid;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.info.Info;
import ic2.core.block.invslot.InvSlot;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.client.gui.generator.energy.GuiEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.containers.generator.energy.ContainerSolidEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotInputFilter;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.TileEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.EnergyGeneratorConfig;

public class TileEnergySolidGenerator extends TileEnergyGenerator {

    // Слоты
    @Getter
    private InvSlotInputFilter<TileEnergyGenerator> fuelSlots;

    // Генератор
    @Getter
    private int level;
    @Getter
    private float multiplier;

    /**
     * Builds a level-0 generator; a level stored in NBT replaces it when readFromNBTAdditional
     * runs.
     */
    public TileEnergySolidGenerator() {
        this(0);
    }

    public TileEnergySolidGenerator(int level) {
        super(CONFIG.getSolidData(level));
        this.level = level;
        initSettings();
    }

    // Настройки
    private void initSettings() {
        final EnergyGeneratorConfig.SolidGenerator data = CONFIG.getSolidData(level);
        this.multiplier = data.getMultiplier();
        this.maxEnergy = this.energyCapacity = CONFIG.getEnergyCapacity(data);
        this.tickRate = CONFIG.getTickRate(data);
    }

    @Override
    protected void initSlots() {
        super.initSlots();
        // The null check keeps an existing slot, and its item, if initSlots runs again.
        if(fuelSlots == null) this.fuelSlots = new InvSlotInputFilter<>(this, "fuel", 1, InvSlot.Access.I, InvSlot.InvSide.ANY, itemStack -> Info.itemFuel.getFuelValue(itemStack, false) > 0);
    }

    /**
     * A run burns one fuel item for its fuel value times the level's multiplier.
     */
    @Override
    protected double nextEnergyAmount() {
        // Example: an item with fuel value 1600 at a level with multiplier 2.0 gives 3200.
        return Info.itemFuel.getFuelValue(fuelSlots.get(), false) * multiplier;
    }

    @Override
    protected void consumeFuel() {
        ItemStack fuel = fuelSlots.get();
        // The stack size is lowered in place; at zero the slot is cleared so no empty stack stays
        // behind, e.g. a stack of 1 drops to 0 and the slot becomes null.
        if (--fuel.field_77994_a <= 0) fuelSlots.put(null);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerSolidEnergyGenerator(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client GUI wraps the same container the server builds, under the key
        // solid_energy_generator.
        return GuiEnergyGenerator.of(MiscUtils.cast(getServerGuiElement(player)), "solid_energy_generator");
    }

    @Override
    protected void writeToNBTAdditional(NBTTagCompound compound) {
        super.writeToNBTAdditional(compound);
        compound.func_74768_a("level", level);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound compound) {
        super.readFromNBTAdditional(compound);
        // The level must be read before initSettings so the capacity and tick rate match the
        // loaded level; a missing key reads as 0.
        this.level = compound.func_74762_e("level");
        initSettings();
    }


}
