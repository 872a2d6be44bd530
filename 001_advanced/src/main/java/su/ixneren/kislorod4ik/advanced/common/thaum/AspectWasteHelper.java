/*
 * Keeps one float per primal aspect, in the fixed order air, earth, fire, water, order, entropy,
 * and moves them over a data stream: write emits the six floats in that order, decode reads them
 * back into a new instance, and getFor answers from that array.
 */
package su.ixneren.kislorod4ik.advanced.common.thaum;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import su.ixneren.kislorod4ik.advanced.common.utils.sync.IIC2Serializable;

import thaumcraft.api.aspects.Aspect;

public class AspectWasteHelper implements IIC2Serializable {

    private static final Aspect[] primal = {
        Aspect.AIR, Aspect.EARTH, Aspect.FIRE, Aspect.WATER, Aspect.ORDER, Aspect.ENTROPY
    };

    private final float[] wastes = new float[primal.length];

    public float getFor(Aspect aspect) {
        if (aspect == Aspect.AIR) return wastes[0];
        else if (aspect == Aspect.EARTH) return wastes[1];
        else if (aspect == Aspect.FIRE) return wastes[2];
        else if (aspect == Aspect.WATER) return wastes[3];
        else if (aspect == Aspect.ORDER) return wastes[4];
        else if (aspect == Aspect.ENTROPY) return wastes[5];
        // Any aspect other than the six primal ones yields 1.
        return 1;
    }

    @Override
    public void write(DataOutputStream os) throws IOException {
        for (int i = 0; i < primal.length; i++)
            os.writeFloat(wastes[i]);
    }

    public static AspectWasteHelper decode(DataInputStream is) throws IOException {
        // Reads exactly as many floats as write emits, so both methods must keep the same aspect
        // order.
        AspectWasteHelper back = new AspectWasteHelper();
        for (int i = 0; i < primal.length; i++)
            back.wastes[i] = is.readFloat();
        return back;
    }
}
