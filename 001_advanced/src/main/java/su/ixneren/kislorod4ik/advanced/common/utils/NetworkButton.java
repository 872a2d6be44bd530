/*
 * Names client GUI buttons and packs each, with a short extra value, into one int event sent
 * through IC2's client tile-entity event; of turns that int back into a button.
 */
package su.ixneren.kislorod4ik.advanced.common.utils;

import ic2.core.IC2;
import ic2.core.network.NetworkManager;

import net.minecraft.tileentity.TileEntity;

public enum NetworkButton {
    PASS,
    STOP,
    ONE,
    LOOP,
    SET,
    DELETE,
    SAVE,
    RIGHT,
    LEFT,
    CROSS,
    MULTIPLY,
    DIVIDE,
    SWITCH_FLUID_MODE,
    LOCK,
    UNLOCK,

    ;

    public static NetworkButton[] VALUES = values();

    /**
     * The button an event code from get was sent for; PASS for a code of no button.
     */
    public static NetworkButton of(int event) {
        int id = event >> 16;
        return id < 0 || id >= VALUES.length ? PASS : VALUES[id];
    }

    public int get(short additional) {
        short id = (short) ordinal();
        // The mask keeps a negative additional from filling the upper bits; LOCK (ordinal 13) with
        // additional 5 gives 851973.
        return (id << 16) | ((additional) & 0xFFFF);
    }

    public void send(TileEntity tile, short additional) {
        if (this == PASS) return;
        ((NetworkManager) IC2.network.get()).initiateClientTileEntityEvent(tile, get(additional));
    }

    public void send(TileEntity tile) {
        this.send(tile, (short) 0);
    }


}
