// Stand-in for IC2's IReactor: a reactor's heat, output and component grid as its components see it.
package ic2.api.reactor;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;

public interface IReactor {
    ChunkCoordinates getPosition();

    World getWorld();

    int getHeat();

    void setHeat(int heat);

    int addHeat(int amount);

    void addEmitHeat(int heat);

    int getMaxHeat();

    void setMaxHeat(int maxHeat);

    float getHeatEffectModifier();

    void setHeatEffectModifier(float hem);

    float getReactorEnergyOutput();

    double getReactorEUEnergyOutput();

    float addOutput(float energy);

    ItemStack getItemAt(int x, int y);

    void setItemAt(int x, int y, ItemStack item);

    void explode();

    int getTickRate();

    boolean produceEnergy();

    void setRedstoneSignal(boolean redstone);

    boolean isUsefulItem(ItemStack stack, boolean forInsertion);

    boolean isFluidCooled();
}
