/*
 * One decoded tile row of energy-network statistics: the machine's position, connection type,
 * group, block id and meta, energy taken and stored, and both shared and individual settings.
 * Display name and icon come from an ItemStack built from blockId and blockMeta through the block
 * registry on first use and then cached. Equality and hash code consider only the block id and
 * meta.
 */
package su.ixneren.kislorod4ik.advanced.common.energynet;

import cpw.mods.fml.common.registry.GameData;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.interfaces.GuiItemStackDrawer;
import su.ixneren.kislorod4ik.advanced.common.utils.EnergyUnit;

@Getter
@RequiredArgsConstructor
public class StatisticsRecordTile extends AbstractStatisticsRecord implements StatisticsRecord {

    public final int x;
    public final int y;
    public final int z;
    public final boolean rf;
    public final TypeEnergyConsumer connectionType;
    public final int groupId;
    public final short blockId;
    public final short blockMeta;
    public final double taken;
    public final int priority;
    public final boolean enabled;
    public final double limit;
    public final boolean individualSettings;
    public final int individualPriority;
    public final boolean individuallyEnabled;
    public final double individualLimit;
    public final double hasEnergy;
    public final double maxEnergy;

    /**
     * Cache for getDisplayStack; it is not final, so it is not a constructor parameter.
     */
    private transient ItemStack displayStack;

    @Override
    public String getDisplayName() {
        ItemStack stack = getDisplayStack();
        // Returns the literal text "null" when there is no stack or its field_151002_e is null.
        return stack == null || stack.field_151002_e == null ? "null" : stack.field_151002_e.func_77653_i(stack);
    }

    /**
     * Built on the first call and reused afterwards.
     */
    public ItemStack getDisplayStack() {
        if (displayStack == null) {
            displayStack = new ItemStack((Block) GameData.getBlockRegistry().func_148754_a(blockId), 1, blockMeta);
        }
        return displayStack;
    }

    /**
     * Two tiles at different coordinates with the same block id and meta are equal, so hash-based
     * sets and maps keep only one of them.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StatisticsRecordTile)) return false;

        StatisticsRecordTile that = (StatisticsRecordTile) o;
        return blockId == that.blockId && blockMeta == that.blockMeta;
    }

    @Override
    public int hashCode() {
        // Example: blockId 5 and meta 2 give 31 * 5 + 2 = 157.
        int result = blockId;
        result = 31 * result + (int) blockMeta;
        return result;
    }

    @Override
    public double getTakenEU() {
        // taken is held in the record's own unit; RF amounts are converted through
        // EnergyUnit.RF.toEU and EU amounts pass through unchanged.
        return rf ? EnergyUnit.RF.toEU(taken) : taken;
    }

    @Override
    public <Gui extends GuiScreen & GuiItemStackDrawer> void drawIcon(Gui gui, int x, int y, String modeNumber) {
        ItemStack stack = this.getDisplayStack();
        // Draws nothing when no usable stack can be built.
        if (stack == null || stack.field_151002_e == null) {
            return;
        }
        gui.drawMetaItemStack(stack, x, y, modeNumber);
    }

}
