/*
 * Thaumcraft-backed combiner whose fuel is the six primal aspects held in aspectMap, refilled from
 * essentia in an Applied Energistics ME network. On the server it periodically pulls essentia
 * toward aspectCapacity per aspect, then runs the base update. calculateEnergyMultiplier spends
 * aspectAmountPerTick of every aspect at once for the configured multiplier, or returns 1. Aspects
 * are saved under "Aspects" in NBT, and the same data is sent in the description packet, which the
 * client reads back in onDataPacket.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.panels.modscombiner;

import appeng.api.storage.IMEInventory;
import appeng.api.storage.data.IAEEssentiaStack;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;

import su.ixneren.kislorod4ik.advanced.client.gui.panels.modscombiner.GuiThaumCombinerSolarPanels;
import su.ixneren.kislorod4ik.advanced.common.containers.panels.modscombiner.ContainerThaumCombinerSolarPanels;
import su.ixneren.kislorod4ik.advanced.common.invslot.combiner.InvSlotModsCombiner;
import su.ixneren.kislorod4ik.advanced.common.thaum.AspectListFast;
import su.ixneren.kislorod4ik.advanced.common.utils.AspectUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.modules.ModuleThaumcraft;

import thaumcraft.api.aspects.Aspect;

import vazkii.botania.api.mana.IThrottledPacket;

public class TileThaumCombinerSolarPanels extends TileAbstractModsCombinerSolarPanels<TileThaumCombinerSolarPanels> implements IThrottledPacket {

	/**
	 * Seeded by initializeAspects with the six primal aspects at 0; every fuel check walks its key
	 * set.
	 */
	@Sync2Client
	@Getter private final AspectListFast aspectMap = new AspectListFast();

	/**
	 * Fetched again at each pull interval instead of being kept across intervals.
	 */
	@Getter
	protected IMEInventory<IAEEssentiaStack> monitor;

	@Getter private final int aspectCapacity;
	@Getter private final int aspectAmountPerTick;
	@Getter private final int aspectDrainRate;
	@Getter private final int aspectDrainRange;

	@Getter private final float configMultiplier;

	public TileThaumCombinerSolarPanels() {
		super(TileThaumCombinerSolarPanels.class);
		this.aspectCapacity = config.getFuelCapacity(getCombinerName(), config::getThaumData);
		this.aspectAmountPerTick = config.getFuelAmountPerTick(getCombinerName(), config::getThaumData);
		this.aspectDrainRate = config.getAspectDrainRate(getCombinerName());
		this.aspectDrainRange = config.getAspectDrainRange(getCombinerName());
		this.configMultiplier = config.getEnergyMultiplier(getCombinerName(), config::getThaumData);
		setSpecialBufferCapacity(config.getSpecialBufferCapacity(getCombinerName(), config::getThaumData));

		// aspectMap starts empty from its field initializer, so this call always seeds the six
		// keys; the emptiness check only matters for later calls.
		initializeAspects();
	}

	@Override
	protected ItemStack getProxyStack() {
		return new ItemStack(ModuleThaumcraft.thaumCombinerSolarPanels);
	}

	@Override
	public InvSlotModsCombiner<TileThaumCombinerSolarPanels> createPanelsSlots() {
		return new InvSlotModsCombiner<>(this,27, config::getThaumData);
	}

	@Override
	public String getCombinerName() {
		return "thaum";
	}

	public void initializeAspects() {
		if (aspectMap.isEmpty()) {
			aspectMap.put(Aspect.AIR, 0);
			aspectMap.put(Aspect.EARTH, 0);
			aspectMap.put(Aspect.FIRE, 0);
			aspectMap.put(Aspect.WATER, 0);
			aspectMap.put(Aspect.ORDER, 0);
			aspectMap.put(Aspect.ENTROPY, 0);
		}
	}

	/**
	 * Every aspectDrainRange ticks each aspect is topped up from the essentia storage of the ME grid
	 * the combiner is on, by at most aspectDrainRate and up to aspectCapacity.
	 */
	@Override
	protected void updateEntityServer() {
		// Math.max makes a configured range of 0 or below act as 1 instead of reaching
		// updateOnInterval as is.
		if (updateOnInterval(Math.max(1, aspectDrainRange))) {
			monitor = AspectUtils.getEssentiaMonitor(this);
			// full maps every held aspect to aspectCapacity and serves as the per-aspect cap for
			// the pull.
			AspectListFast full = new AspectListFast();
			full.add(aspectMap.keySet(), aspectCapacity);
			AspectUtils.pullAspects(monitor, getSource(), aspectMap, full, aspectDrainRate);
		}
		// Runs after the pull, so whatever the base update does sees this tick's refill.
		super.updateEntityServer();
	}

	@Override
	public boolean hasFuel() {
		// Checks in simulate mode only; a per-tick cost of 0 or less counts as no fuel.
		return aspectAmountPerTick > 0 && canDrainAspects(true);
	}

	private boolean tryConsumeAspects() {
		if (panelsSlots.isEmpty() || isEnergyFull()) return false;
		// Checked first, so the aspects are taken only when every one has enough.
		return canDrainAspects(true) && canDrainAspects(false);
	}

	@Override
	protected float calculateEnergyMultiplier() {
		// Example: with a cost of 2, AIR at 5 and EARTH at 1 fail the check, so nothing is taken
		// and 1 is returned; with all six at 5, each drops to 3 and the multiplier is returned.
		return tryConsumeAspects() ? getConfigMultiplier() : 1f;
	}

	@Override
	public float getMultiplier() {
		return configMultiplier;
	}

	@Override
	public String func_145825_b() {
		return "thaum.combiner.solar.panels";
	}

	@Override
	public Container getServerGuiElement(EntityPlayer player) {
		TileThaumCombinerSolarPanels tileEntity = getTileEntityAt(
				field_145850_b,
				field_145851_c,
				field_145848_d,
				field_145849_e
		);
		return tileEntity != null ? new ContainerThaumCombinerSolarPanels<>(player, tileEntity) : null;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public GuiContainer getClientGuiElement(EntityPlayer player) {
		return getContainer(player) != null ? new GuiThaumCombinerSolarPanels(getContainer(player)) : null;
	}

	/**
	 * Sends the same aspect list that NBT saving writes, so clients get the current amounts along
	 * with the tile.
	 */
	public Packet func_145844_m() {
		S35PacketUpdateTileEntity packet;
		NBTTagCompound tileTag = new NBTTagCompound();
		this.writeToNBTAdditional(tileTag);
		packet = new S35PacketUpdateTileEntity(
				field_145851_c,
				field_145848_d,
				field_145849_e,
				-999,
				tileTag
		);
		return packet;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
		super.onDataPacket(net, pkt);
		// Reads the packet's tag back through the same NBT reader that loading uses.
		this.readFromNBTAdditional(pkt.func_148857_g());
	}

	@Override
	public void markDispatchable() {

	}

	/**
	 * Does not stop at the first short aspect, so with simulate false it still takes the cost from
	 * every aspect that has enough; callers keep all-or-nothing by simulating first.
	 */
	public boolean canDrainAspects(boolean simulate) {
		boolean allDrained = true;

		for (Aspect aspect : aspectMap.keySet()) {
			if (!canDrainAspect(aspect, aspectAmountPerTick, simulate)) {
				allDrained = false;
			}
		}

		return allDrained;
	}

	private boolean canDrainAspect(Aspect aspect, int aspectAmount, boolean simulate) {
		if (aspectMap.getInt(aspect) >= aspectAmount) {
			if (!simulate) {
				// merge subtracts the cost from the current amount; the check above keeps the
				// result at 0 or more.
				aspectMap.merge(aspect, aspectAmount, (existingAmount, toRemove) -> existingAmount - toRemove);
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void writeToNBTAdditional(NBTTagCompound nbt) {
		super.writeToNBTAdditional(nbt);
		NBTTagList aspectList = new NBTTagList();
		// The list is attached before it is filled; the entries still end up in the saved tag
		// because the tag holds this same list object.
		nbt.func_74782_a("Aspects", aspectList);
		for (Aspect aspect : aspectMap.keySet()) {
			if (aspect != null) {
				NBTTagCompound aspectCompound = new NBTTagCompound();
				aspectCompound.func_74778_a("key", aspect.getTag());
				aspectCompound.func_74768_a("amount", aspectMap.getInt(aspect));
				aspectList.func_74742_a(aspectCompound);
			}
		}
	}

	@Override
	protected void readFromNBTAdditional(NBTTagCompound nbt) {
		super.readFromNBTAdditional(nbt);
		// Tag type 10 is the compound type, so only compound entries are read, and an entry with
		// an unknown aspect tag is skipped.
		if (nbt.func_74764_b("Aspects")) {
			NBTTagList aspectList = nbt.func_150295_c("Aspects", 10);
			for (int i = 0; i < aspectList.func_74745_c(); ++i) {
				NBTTagCompound aspectCompound = aspectList.func_150305_b(i);
				String key = aspectCompound.func_74779_i("key");
				int amount = aspectCompound.func_74762_e("amount");
				Aspect aspect = Aspect.getAspect(key);
				if (aspect != null) {
					aspectMap.add(aspect, amount);
				}
			}
		}
	}
}
