/*
 * Carries one edit of an energy consumer group from a client window to the server. The static
 * factories fill only the fields their operation needs and store member keys as NBT. The receive
 * handler decodes those keys and passes the whole packet to the distributor linked to the player.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerKey;
import net.minecraft.entity.player.EntityPlayerMP;
import java.util.Arrays;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerGroupResult;
import su.ixneren.kislorod4ik.advanced.common.tiles.energynet.TileEnergyDistributor;

@Data
@ElegantPacket
public final class C2SEditEnergyConsumerGroup implements ClientToServerPacket {
	/**
	 * These are the codes stored in operation. changeMembers takes its code from the caller, while
	 * save and delete fix theirs to SAVE and DELETE.
	 */
	public static final byte
			REMOVE = 0,
			ADD_OR_MOVE = 1,
			SAVE = 2,
			DELETE = 3;
	
	private final int windowId;
	private final byte operation;
	private final int groupId;
	private final String name;
	
	/**
	 * Holds the member keys in NBT form. EnergyConsumerKey.arrayToNBT writes them on the client
	 * side and arrayFromNBT reads them back in onReceive.
	 */
	private final NBTTagCompound[] members;
	
	private final boolean enabled;
	private final int priority;
	private final double limit;
	private final ItemStack icon;
	
	public static C2SEditEnergyConsumerGroup save(int windowId, int groupId, String name, EnergyConsumerKey[] members, boolean enabled, int priority, double limit, ItemStack icon) {
		return new C2SEditEnergyConsumerGroup(windowId, SAVE, groupId, name, EnergyConsumerKey.arrayToNBT(members), enabled, priority, limit, icon);
	}
	
	public static C2SEditEnergyConsumerGroup changeMembers(int windowId, int groupId, EnergyConsumerKey[] members, byte operation) {
		// Only windowId, groupId, members and operation matter for this operation. The other
		// fields get placeholders: an empty name, disabled, zero priority and limit, and a null
		// icon.
		return new C2SEditEnergyConsumerGroup(windowId, operation, groupId, "", EnergyConsumerKey.arrayToNBT(members), false, 0, 0, null);
	}
	
	public static C2SEditEnergyConsumerGroup delete(int windowId, int groupId) {
		// A delete carries no members, but it still sends an empty array, which the serializer
		// writes as a count of 0.
		return new C2SEditEnergyConsumerGroup(windowId, DELETE, groupId, "", new NBTTagCompound[0], false, 0, 0, null);
	}

	/**
	 * Runs the group operation on the network of the distributor the player's visualizer is linked
	 * to; without one the answer is NO_ACCESS.
	 */
	public void onReceive(EntityPlayerMP player) {
		TileEnergyDistributor distributor = TileEnergyDistributor.findLinked(player);
		if (distributor == null) {
			S2CEnergyNetActionResult.group(windowId, EnergyConsumerGroupResult.NO_ACCESS, groupId).sendToPlayer(player);
			return;
		}
		// Registers the player as watching windowId on this distributor before the edit runs.
		distributor.watch(player, windowId);
		distributor.editGroup(player, this, Arrays.asList(EnergyConsumerKey.arrayFromNBT(members)));
	}
}
