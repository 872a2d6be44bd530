/*
 * Solar-panel combiner that burns a liquid fuel from its own tank to raise energy output. The
 * block metadata picks the combiner name (divine, forestry or blood), and that name keys every
 * config lookup for tank size, fuel per tick, multiplier and special buffer. Each time
 * calculateEnergyMultiplier is called, one tick's fuel is checked and then drained, giving the
 * configured multiplier. It returns 1 instead when the panel slot is empty, energy is full or fuel
 * runs short. Fluid may be piped in only if it is the configured fuel, and none can be piped out.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.panels.modscombiner;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import su.ixneren.kislorod4ik.advanced.client.gui.panels.modscombiner.GuiLiquidCombinerSolarPanels;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.panels.modscombiner.ContainerLiquidCombinerSolarPanels;
import su.ixneren.kislorod4ik.advanced.common.invslot.combiner.InvSlotModsCombiner;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileFieldTank;
import su.ixneren.kislorod4ik.advanced.common.utils.container.ann.SmartGui;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;

public class TileLiquidCombinerSolarPanels extends TileAbstractModsCombinerSolarPanels<TileLiquidCombinerSolarPanels> implements ITileFieldTank{

	/**
	 * Persisted under "fluid" and synced to clients; its capacity is set in the constructor and
	 * set again in func_145829_t.
	 */
	@NBT("fluid") @Sync2Client @SmartGui.FluidTank(value = {22,77,148,5}, type = TypeBarRender.HORIZONTAL_DUPLICATE)
	@Getter
	protected final FluidTank fluidTank;

	@NBT("meta") @Sync2Client
	@Getter protected int metadata;

	/**
	 * Set only in func_145829_t, so it stays 0 until then, and while it is 0 hasFuel is false and
	 * nothing is burnt.
	 */
	@Getter private int fuelAmountPerTick;

	@Getter private float configMultiplier;

	public TileLiquidCombinerSolarPanels() {
		this(0);
	}

	/**
	 * The tank is sized from the metadata given here; func_145829_t re-reads the config, so a
	 * metadata value restored after construction still takes effect.
	 */
	public TileLiquidCombinerSolarPanels(int meta) {
		super(TileLiquidCombinerSolarPanels.class);
		this.metadata = meta;
		this.fluidTank = new FluidTank(config.getFuelCapacity(getCombinerName(), config::getLiquidData));
	}

	@Override
	protected ItemStack getProxyStack() {
		return new ItemStack(MetaBlockRegister.liquidCombinerSolarPanels, 1, metadata);
	}

	@Override
	public InvSlotModsCombiner<TileLiquidCombinerSolarPanels> createPanelsSlots() {
		return new InvSlotModsCombiner<>(this, 27, config::getLiquidData);
	}

	@Override
	public void func_145829_t() {
		super.func_145829_t();

		fluidTank.setCapacity(config.getFuelCapacity(getCombinerName(), config::getLiquidData));
		fuelAmountPerTick = config.getFuelAmountPerTick(getCombinerName(), config::getLiquidData);
		configMultiplier = config.getEnergyMultiplier(getCombinerName(), config::getLiquidData);
		setSpecialBufferCapacity(config.getSpecialBufferCapacity(getCombinerName(), config::getLiquidData));
	}

	@Override
	public String getCombinerName() {
		// Example: metadata 2 gives "forestry"; any value other than 1 or 2, including negatives,
		// falls back to "blood".
		switch (metadata) {
			case 1: return "divine";
			case 2: return "forestry";
			default: return "blood";
		}
	}

	@Override
	public boolean hasFuel() {
		return fuelAmountPerTick > 0 && getTankAmount() >= fuelAmountPerTick;
	}

	/**
	 * Only checks, calling tankDrain with false; the real drain happens afterwards in
	 * calculateEnergyMultiplier.
	 */
	public boolean tryConsumeFuel() {
		if (panelsSlots.isEmpty() || isEnergyFull()) return false;
		if (hasFuel()) {
			FluidStack result = tankDrain(fuelAmountPerTick, false);
			return result != null && result.amount > 0;
		}
		return false;
	}

	@Override
	protected float calculateEnergyMultiplier() {
		// Example: with 10 fuel per tick and 25 in the tank, this gives the multiplier for two
		// calls (25 to 15 to 5), then 1, since 5 is below 10.
		if (tryConsumeFuel()) {
			tankDrain(fuelAmountPerTick, true);
			return getMultiplier();
		} else {
			return 1f;
		}
	}

	@Override
	public float getMultiplier() {
		return configMultiplier;
	}

	@Override
	public String func_145825_b() {
		return "liquid.combiner.solar.panels";
	}

	@Override
	public Container getServerGuiElement(EntityPlayer player) {
		TileLiquidCombinerSolarPanels tileEntity = getTileEntityAt(
				field_145850_b,
				field_145851_c,
				field_145848_d,
				field_145849_e
		);
		return tileEntity != null ? new ContainerLiquidCombinerSolarPanels<>(player, tileEntity) : null;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public GuiContainer getClientGuiElement(EntityPlayer player) {
		return getContainer(player) != null ? new GuiLiquidCombinerSolarPanels(getContainer(player)) : null;
	}

	public Fluid getLiquidFuel() {
		// Null when the combiner has no liquid data or its fuel name is not a registered fluid,
		// which makes canFill refuse everything.
		return config.getLiquidData(getCombinerName())
				.map(data -> FluidRegistry.getFluid(data.getFuelName()))
				.orElse(null);
	}

	@Override
	public boolean canFill(ForgeDirection forgeDirection, Fluid fluid) {
		Fluid fuel = getLiquidFuel();
		if (fuel == null) return false;

		return fluid == fuel;
	}

	@Override
	public boolean canDrain(ForgeDirection forgeDirection, Fluid fluid) {
		return false;
	}
}
