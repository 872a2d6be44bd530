package su.ixneren.kislorod4ik.advanced.common.packets;

import gnu.trove.map.TIntShortMap;
import gnu.trove.map.hash.TIntShortHashMap;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Used in both directions, so the same class and serializer handle client-to-server and
 * server-to-client traffic.
 */
@Getter
@Setter
@ElegantPacket
public class S2CC2SChestConfirmation implements ServerToClientPacket, ClientToServerPacket {

    /**
     * The trove map returns -1 for both missing keys and missing values. Capacity is 10 with a
     * load factor of 0.5.
     */
    public static final TIntShortMap TRANSACTION_MAP = new TIntShortHashMap(10, 0.5F, -1, (short) -1);

    /**
     * The key of a player's pending transaction: window ids (0 to 100) are only unique per player,
     * so the player's entity id goes with the window id.
     */
    public static int transactionKey(int playerId, int windowID) {
        return playerId * 101 + windowID;
    }

    private int windowID;
    private short transactionID;
    private boolean confirmed;


    public S2CC2SChestConfirmation() {}

    public S2CC2SChestConfirmation(int windowID, short transactionID, boolean confirmed) {

        this.windowID = windowID;
        this.transactionID = transactionID;
        this.confirmed = confirmed;
    }

    /**
     * Window 0 selects the player's own inventory container. Any other id is accepted only if it
     * matches the currently open container's window id. Otherwise the container stays null.
     */
    @Override
    public void onReceive(Minecraft mc) {

        EntityPlayer entityPlayer = mc.field_71439_g;
        Container container = null;
        if (windowID == 0) {
            container = entityPlayer.field_71069_bz;
        } else if (windowID == entityPlayer.field_71070_bA.field_75152_c) {
            container = entityPlayer.field_71070_bA;
        }

        if (container != null && !confirmed) {
            // The confirmed reply goes back only when a container matched and the packet was
            // unconfirmed.
            new S2CC2SChestConfirmation(windowID, transactionID, true).sendToServer();
        }
    }

    /**
     * The client's answer to a refused click: once it confirms the transaction the server was
     * waiting for, the player takes part in the window again.
     */
    @Override
    public void onReceive(EntityPlayerMP player) {
        Container container = player.field_71070_bA;
        int key = transactionKey(player.func_145782_y(), windowID);
        if (confirmed && container != null && container.field_75152_c == windowID
            && TRANSACTION_MAP.get(key) == transactionID) {
            TRANSACTION_MAP.remove(key);
            container.func_75128_a(player, true);
        }
    }
}
