package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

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
	
	/**
	 * Treats both null and empty text as not valid.
	 */
	private boolean isNotValidText()
	{
		return this.text == null || this.text.isEmpty();
	}

	/**
	 * Sets the type and the position. It replaces null or empty text with "" so the text is never
	 * null when written out.
	 */
	public void setSettings(int type, int posX, int posY, int posZ) {
		this.type = type;
		this.posX = posX;
		this.posY = posY;
		this.posZ = posZ;

		if(isNotValidText())
			this.text = "";
	}
}
