/*
 * A wind energy generator whose rotor slot accepts only the wind rotors listed for its level in
 * the generator config. On each server tick it reads the rotor from the slot through
 * RotorComponent, scans the rotor's disc every 20 ticks through AreaComponent, and derives the
 * wind from its height and the rotor speed from the rotor's wind limits. Only then does it hand
 * off to the base generator update. Energy grows with rotor speed, rotor efficiency, free area and
 * a balance factor, and every consumption wears the rotor. Rotor, area and level are written to
 * NBT, and both speeds are marked for client sync.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.wind;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.block.invslot.InvSlot;
import ic2.core.init.MainConfig;
import ic2.core.util.ConfigUtil;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;

import su.ixneren.kislorod4ik.advanced.client.gui.generator.energy.GuiEnergyWindGenerator;
import su.ixneren.kislorod4ik.advanced.common.containers.generator.energy.ContainerWindEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotInputFilter;
import su.ixneren.kislorod4ik.advanced.common.items.rotor.ItemWindRotor;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.TileEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.wind.component.AreaComponent;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.wind.component.RotorComponent;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.TypeSync;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.EnergyGeneratorConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.WindRotorConfig;

public class TileEnergyWindGenerator extends TileEnergyGenerator {

    // Balance
    private static final double BALANCED = 0.25 * ConfigUtil.getFloat(MainConfig.get(), "balance/energy/generator/Kinetic");

    // Слоты
    @Sync2Client(type = TypeSync.CONTAINER_AND_TILE)
    @Getter
    private InvSlotInputFilter<TileEnergyWindGenerator> rotorSlots;

    // Компоненты
    @Getter
    private final RotorComponent rotorComponent = new RotorComponent(this);
    /**
     * Tracks what share of the rotor's disc is blocked, and whether another wind generator sits in
     * it.
     */
    @Getter
    private final AreaComponent areaComponent = new AreaComponent(this);

    // Генератор
    @Sync2Client(type = TypeSync.CONTAINER_AND_TILE)
    @Getter
    @Setter
    @NBT("rotorSpeed")
    private double rotorSpeed;
    @Sync2Client(type = TypeSync.CONTAINER_AND_TILE)
    @Getter
    @Setter
    @NBT("windSpeed")
    private double windSpeed;
    @Getter
    @NBT("level")
    private int level;

    /**
     * Builds a level-0 generator; a level loaded from NBT replaces it and initSettings runs again.
     */
    public TileEnergyWindGenerator() {
        this(0);
    }

    public TileEnergyWindGenerator(int level) {
        super(CONFIG.getWindData(level));
        this.level = level;
        // The filter closure reads the level field, so it follows a level loaded from NBT.
        createSlot();
        initSettings();
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
    }

    // Настройки
    private void initSettings() {
        final EnergyGeneratorConfig.WindGenerator data = CONFIG.getWindData(level);
        // Only the capacity is re-read from the level's data here; the multiplier and tick rate
        // are not set in this class.
        this.maxEnergy = this.energyCapacity = CONFIG.getEnergyCapacity(data);
    }

    private void createSlot() {
        // The filter checks the current level field, so after an NBT load the slot filters by the
        // loaded level.
        if (rotorSlots == null) this.rotorSlots = new InvSlotInputFilter<>(
            this,
            "rotor",
            1,
            InvSlot.Access.IO,
            InvSlot.InvSide.ANY,
            itemStack -> {
                // Only the Item is compared, not damage or NBT, so any stack of a listed rotor
                // item passes.
                if (itemStack.field_151002_e instanceof ItemWindRotor) {
                    for (EnergyGeneratorConfig.FilteredItems filteredItem :
                        CONFIG.getWindData(this.level).getFilteredItems()) {
                        if (itemStack.field_151002_e == filteredItem.getFilteredItem().field_151002_e) return true;
                    }
                }
                return false;
            }
        );
    }

    /**
     * The wind grows with the height above sea level (64 blocks); a rotor turns only from its
     * minimum wind strength on, and no faster than its maximum. Blocks in the rotor's area take
     * their share of the energy.
     */
    @Override
    protected void updateEntityServer() {
        // This runs first so that the area scan and the speed calculation in the same tick see the
        // current slot; a removed or broken rotor drops the speed to 0 at once.
        rotorComponent.update(rotorSlots.get());
        // The rotor's area is looked over once a second.
        if (rotorComponent.hasRotor() && updateOnInterval(20)) areaComponent.update(rotorComponent.getRotor().getRadius());
        // Example: a generator at y=100 gets wind 36; at y=64 or below the wind is 0.
        windSpeed = Math.max(0, field_145848_d - 64);
        WindRotorConfig.Data rotor = rotorComponent.getRotor();
        // Example: a rotor with minimum 10 and maximum 30 under wind 36 turns at 30; under wind 5
        // it does not turn.
        rotorSpeed = rotor != null && windSpeed >= rotor.getMinWindStrength() ? Math.min(windSpeed, rotor.getMaxWindStrength()) : 0;
        super.updateEntityServer();
    }

    /**
     * EU per tick: rotor speed x rotor efficiency x free area x IC2's kinetic balance.
     */
    @Override
    protected double nextEnergyAmount() {
        // Example: speed 30, efficiency 0.5, free area 0.75 and BALANCED 0.25 give 2.8125; another
        // rotor in the disc makes the free area 0, and so the energy 0.
        return rotorComponent.hasRotor() ? rotorSpeed * rotorComponent.getRotor().getEfficiency() * areaComponent.getFreeArea() * BALANCED : 0;
    }

    /**
     * Each tick of work wears the rotor by the level's rotorDamage.
     */
    @Override
    protected void consumeFuel() {
        // The cast relies on the slot filter, which admits only ItemWindRotor items.
        ItemStack stack = rotorSlots.get();
        ((ItemWindRotor) stack.field_151002_e).damage(stack, CONFIG.getWindData(level).getRotorDamage());
    }

    @Override
    protected boolean needCreateChargeSlots() {
        // The wind generator has no charge slots.
        return false;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerWindEnergyGenerator(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiEnergyWindGenerator(
            MiscUtils.cast(getServerGuiElement(player))
        );
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        // The tile is drawn only in render pass 0.
        return pass == 0;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public AxisAlignedBB getRenderBoundingBox() {
        // An infinite box keeps the renderer from culling the tile by the block's own bounds.
        return INFINITE_EXTENT_AABB;
    }

    @Override
    protected void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);
        rotorComponent.writeToNBT(nbt);
        areaComponent.writeToNBT(nbt);
        nbt.func_74768_a("level", level);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        // The rotor and area come back from NBT here, and the next server tick replaces the rotor
        // with what the slot holds.
        rotorComponent.readFromNBT(nbt);
        areaComponent.readFromNBT(nbt);
        this.level = nbt.func_74762_e("level");
        // initSettings runs after the level is read, so the capacity matches the loaded level.
        initSettings();
    }
}
