/*
 * A single solar panel block whose name, day and night output, output limit, storage and flags
 * come from one SolarPanelsConfig entry. Each server tick it generates according to the sun and
 * sky, fills its storage, then passes energy to the items in its ten charge slots. The IC2 energy
 * network takes the rest through getOfferedEnergy and drawEnergy. Only the entry name and the
 * stored energy go to NBT; on load every other stat is copied again from the config entry with
 * that name, so editing that entry changes panels that are already placed.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.panels;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.energy.tile.IEnergySource;
import ic2.api.tile.IWrenchable;

import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.kislorod4ik.advanced.client.gui.panels.GuiSolarPanel;
import su.ixneren.kislorod4ik.advanced.common.containers.panels.ContainerSolarPanel;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaCharge;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileEnergyInfo;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.SolarPanelsConfig;

@NoArgsConstructor
public class TileSolarPanel extends TileBaseInventory implements IWrenchable, IEnergySource, ITileHasGui, ITileEnergyInfo {
    /**
     * Returned as the source tier: the largest value an int can hold.
     */
    private static final int machineTire = Integer.MAX_VALUE;

    public double generatingNight, generatingDay;
    @Sync2Client
    @Getter
    public double maxEnergy;
    @Sync2Client
    public double maxOutput;
    @Sync2Client
    @Getter
    public double generatingEnergy;
    @Sync2Client
    @Getter
    public double energy; // Хранилище Энергии

    /**
     * Energy left at the end of the previous tick; the next tick compares it with the current
     * energy to find what the network drew in between.
     */
    private double lastEnergy;
    @Sync2Client
    @Getter
    private double outputEnergy;

    // true - Солнце над блоком
    public boolean sunIsUp;

    // true - Район на котором установлена солнечная панель имеет прямое попадание на солнечную панель
    // например панель в пещере, имеет пронулевую видимость до неба (на открытом воздухе)
    // a false - солнце не видно
    public boolean skyIsVisible;

    /**
     * When true, the panel makes its day output at any time and under any sky.
     */
    private boolean ignoreConditions;
    /**
     * Passed to chargeSlots.charge as its second argument on every tick.
     */
    private boolean ignoreChargeLimit;
    private boolean noSunWorld;
    private boolean wetBiome;

    /**
     * Config entry name. It is the key saved to NBT and used to find the entry again on load, and
     * it is also part of the inventory name.
     */
    private String solarIndexName;

    public InvSlotMetaCharge chargeSlots = new InvSlotMetaCharge(this, 10);

    public TileSolarPanel(SolarPanelsConfig.DataPanel data) {
        initFromConfig(data);
    }

    /**
     * Copies stats only and leaves energy alone. It runs from the constructor and again on every
     * NBT read.
     */
    public void initFromConfig(SolarPanelsConfig.DataPanel data) {
        solarIndexName = data.getName();
        generatingNight = data.getNight();
        generatingDay = data.getDay();

        maxOutput = data.getMaxOutput();
        maxEnergy = data.getMaxStorage();

        ignoreConditions = data.isIgnoreConditions();
        ignoreChargeLimit = data.isIgnoreChargeLimit();
    }

    /**
     * Day output while the sun is up over an open sky (always, when conditions are ignored), night
     * output under an open night sky, nothing without sky; stored up to maxEnergy, then charges the
     * items in the charge slots.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        // Example: the last tick ended at 500 and the network has drawn 120 since, so energy is
        // 380 and outputEnergy is 120. The clamp keeps it at 0 if energy went up instead.
        outputEnergy = Math.max(0, lastEnergy - energy);
        sunIsUp = field_145850_b.func_72935_r();
        skyIsVisible = field_145850_b.func_72937_j(field_145851_c, field_145848_d, field_145849_e);
        // Parsed as (ignoreConditions || (sunIsUp && skyIsVisible)) ? day : (skyIsVisible ? night
        // : 0). Under an open sky at night this gives the night output; by day in a cave it gives
        // 0.
        generatingEnergy = ignoreConditions || sunIsUp && skyIsVisible ? generatingDay : skyIsVisible ? generatingNight : 0;
        // Whatever goes past the cap is lost. With maxEnergy 1000, energy 990 and 32 generated,
        // storage becomes 1000 and 22 is wasted.
        energy = Math.min(maxEnergy, energy + generatingEnergy);
        energy = chargeSlots.charge(energy, ignoreChargeLimit);
        // Set after charging, so energy that goes into items is not counted as output on the next
        // tick.
        lastEnergy = energy;
    }

    @Override
    public double getOfferedEnergy() {
        // The network is offered no more than maxOutput per request, even when more is stored.
        return Math.min(energy, maxOutput);
    }

    @Override
    public void drawEnergy(double amount) {
        energy -= amount;
    }

    @Override
    public int getSourceTier() {
        return machineTire;
    }

    @Override
    public boolean emitsEnergyTo(TileEntity tileEntity, ForgeDirection forgeDirection) {
        return true;
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbtTagCompound) {
        super.readFromNBTAdditional(nbtTagCompound);
        // The stats must be restored from config before the energy value, because initFromConfig
        // sets the caps.
        initFromConfig(SolarPanelsConfig.getInstance().findWithName(nbtTagCompound.func_74779_i("solarIndexName")));
        energy = nbtTagCompound.func_74769_h("storage");
    }

    @Override
    protected void writeToNBTAdditional(NBTTagCompound nbtTagCompound) {
        super.writeToNBTAdditional(nbtTagCompound);
        nbtTagCompound.func_74778_a("solarIndexName", solarIndexName);
        nbtTagCompound.func_74780_a("storage", energy);
    }

    @Override
    public boolean needRenderEnergyBar() {
        return energy > 0;
    }

    @Override
    public int gaugeEnergyScaled(int i) {
        // The scaled value is capped at i. Example: 250 of 1000 on a 24-pixel bar gives 6.
        return (int) Math.min(i, energy * i / maxEnergy);
    }

    @Override
    public String func_145825_b() {
        return "solar.panel." + solarIndexName;
    }

    // region GUI
    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerSolarPanel(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiSolarPanel((ContainerSolarPanel) getServerGuiElement(player));
    }
    // endregion GUI
}
