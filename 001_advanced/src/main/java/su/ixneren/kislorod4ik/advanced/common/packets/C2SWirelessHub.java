/*
 * Carries one client action on a wireless hub connection: an action code, the connection's block
 * coordinates and an optional text. C2SWirelessHubSerializer writes and reads these field by
 * field. setSettings fills the code and coordinates. On the server, onReceive finds the connection
 * by exact coordinates in the hub open in the player's container and applies the code.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import net.minecraft.entity.player.EntityPlayerMP;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TileWirelessHub;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.component.wireless_hub.WirelessEntity;

@Getter
@Setter
@ElegantPacket
@NoArgsConstructor
@AllArgsConstructor
public class C2SWirelessHub implements ClientToServerPacket {
	private int type;
	private int posX;
	private int posY;
	private int posZ;
	private String text;
	
	private boolean isNotValidText()
	{
		return this.text == null || this.text.isEmpty();
	}

	public void setSettings(int type, int posX, int posY, int posZ) {
		this.type = type;
		this.posX = posX;
		this.posY = posY;
		this.posZ = posZ;

		// Turns a null text into an empty one, so text is never null after this call. An empty
		// text still fails isNotValidText, so a rename with it is ignored.
		if(isNotValidText())
			this.text = "";
	}

	/**
	 * Acts on the connection at posX, posY, posZ of the open wireless hub: type 0 removes it,
	 * 1 teleports the player to it, 2 renames it to text; 3 (saving the rename popup) only stores
	 * the hub.
	 */
	public void onReceive(EntityPlayerMP player) {
		if (!(player.field_71070_bA instanceof ContainerBase<?> container)
				|| !(container.tile instanceof TileWirelessHub hub)) return;
		WirelessEntity entity = null;
		// Linear search: the first connection whose three coordinates all match is used, and if
		// none matches, entity stays null.
		for (WirelessEntity candidate : hub.getWirelessEntities()) {
			if (candidate.getPosX() == posX && candidate.getPosY() == posY && candidate.getPosZ() == posZ) {
				entity = candidate;
				break;
			}
		}
		// Types 1 and 2 with no match, and any unknown type, return before func_70296_d. Types 0
		// and 3 reach it even when nothing changed.
		switch (type) {
			case 0 -> {
				if (entity != null) hub.getWirelessEntities().remove(entity);
			}
			case 1 -> {
				if (entity == null) return;
				player.func_71053_j();
				// The target is the centre of the block's top face. Block (10, 64, -3) gives
				// (10.5, 65.0, -2.5).
				player.func_70634_a(posX + 0.5D, posY + 1D, posZ + 0.5D);
			}
			case 2 -> {
				if (entity == null || isNotValidText()) return;
				// Longer names are cut to 64 characters; a 70-character text keeps its first 64.
				entity.setName(text.length() > 64 ? text.substring(0, 64) : text);
			}
			case 3 -> {
			}
			default -> {
				return;
			}
		}
		hub.func_70296_d();
	}
}
