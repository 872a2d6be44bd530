// Stand-in for Blood Magic's SoulNetworkHandler: each owner's LP network (the essence it holds), filled up to a maximum.
package WayofTime.alchemicalWizardry.api.soulNetwork;

import java.util.HashMap;
import java.util.Map;

public class SoulNetworkHandler {
    private static final Map<String, Integer> networks = new HashMap<>();

    public static int getCurrentEssence(String ownerName) {
        return networks.getOrDefault(ownerName, 0);
    }

    /** Adds up to addedEssence without going past maximum; returns how much was added. */
    public static int addCurrentEssenceToMaximum(String ownerName, int addedEssence, int maximum) {
        int current = getCurrentEssence(ownerName);
        int added = Math.max(0, Math.min(addedEssence, maximum - current));
        networks.put(ownerName, current + added);
        return added;
    }
}
