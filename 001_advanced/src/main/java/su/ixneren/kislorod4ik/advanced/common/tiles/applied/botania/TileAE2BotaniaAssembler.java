/*
 * Each tick, on both client and server, pulls mana into a buffer capped at manaCapacity from the
 * blocks that nearby sparks are attached to. payFor spends that buffer per craft. For each spark
 * it remembers the last mana it saw and the last non-zero change, so the amount taken follows how
 * that block's mana moves between ticks. Bursts also fill the buffer through recieveMana, which
 * clamps it to the range 0 to capacity. On the client, each transfer spawns a wisp particle.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania;

import codechicken.lib.vec.Vector3;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.metabotania.tile.TileManaCharger;

import vazkii.botania.api.mana.spark.ISparkAttachable;
import vazkii.botania.api.mana.spark.ISparkEntity;
import vazkii.botania.api.mana.spark.SparkHelper;
import vazkii.botania.common.Botania;

/**
 * Assembler whose crafts take mana, which sparks around it and mana bursts bring into its buffer.
 */
public abstract class TileAE2BotaniaAssembler<Recipe, RecipeHelper extends IRecipeHelper<Recipe>> extends TileAE2BaseAssembler<Recipe, RecipeHelper> implements ISparkAttachable {


    /**
     * Holds the mana each spark's block had on the previous tick, keyed by spark; the next map
     * keeps its last non-zero change.
     */
    private final Map<ISparkEntity, Integer> lastManaValues = new HashMap<>();
    private final Map<ISparkEntity, Integer> lastTransferRates = new HashMap<>();

    @NBT("manaBuffer")
    @Sync2Client
    public int manaBuffer;

    /**
     * Set only by the constructor and not saved to NBT.
     */
    @Sync2Client
    public int manaCapacity;

    public TileAE2BotaniaAssembler(RecipeHelper helper, int manaCapacity) {
        super(helper);
        this.manaCapacity = manaCapacity;
    }


    @Override
    protected void updateEntityClient() {
        super.updateEntityClient();

        // The client runs the same transfer, so its buffer moves locally, and passes true so
        // particles are spawned.
        receiveManaFromNearbySparks(true);
    }

    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        receiveManaFromNearbySparks(false);
    }

    /**
     * Mana that one craft of the recipe takes from the buffer.
     */
    protected abstract int getRecipeMana(FuckingRecipe<Recipe, RecipeHelper> recipe);

    @Override
    protected boolean payFor(FuckingRecipe<Recipe, RecipeHelper> recipe) {
        int mana = getRecipeMana(recipe);
        // Fails without touching the buffer when mana is short: with 500 stored and a recipe
        // costing 800, payFor returns false and 500 stays.
        if (manaBuffer < mana) return false;
        manaBuffer -= mana;
        return true;
    }

    public void receiveManaFromNearbySparks(boolean isClient) {
        List<ISparkEntity> nearbySparks = SparkHelper.getSparksAround(field_145850_b, field_145851_c, field_145848_d, field_145849_e);
        for (ISparkEntity spark : nearbySparks) {
            ISparkAttachable tile = spark.getAttachedTile();
            if (tile == null || isFull()) continue;

            if (tile instanceof TileManaCharger) continue;

            int availableSpace = getAvailableSpaceForMana();
            int currentSparkMana = tile.getCurrentMana();
            // On first sight of a spark the delta is 0, and with no stored rate the fallback below
            // is the block's whole mana: with 3000 in it and 10000 free, 3000 is taken at once.
            int lastMana = lastManaValues.getOrDefault(spark, currentSparkMana);
            int deltaMana = currentSparkMana - lastMana;

            // With 5000 in the spark's block and 1000 free, the delta becomes 1000 and the amount
            // taken is min(1000, min(1000, 5000)) = 1000.
            if (currentSparkMana >= availableSpace) {
                // Если available space меньше, чем текущее количество маны в искре, выкачиваем максимальное значение
                deltaMana = availableSpace;
            } else if (deltaMana == 0) {
                // Если оба значения равны, берем сохранённую скорость передачи
                deltaMana = lastTransferRates.getOrDefault(spark, currentSparkMana);
            } else {
                // Если значения не равны, запоминаем скорость передачи
                lastTransferRates.put(spark, deltaMana);
            }

            // Передача маны, если искра передает ману или выкачиваем available space, но не более максимального значения
            int manaSpend = Math.min(deltaMana, Math.min(availableSpace, currentSparkMana));

            // Обновление последнего значения маны
            lastManaValues.put(spark, currentSparkMana);
            // Falling mana gives a negative delta; for example, 3200 then 3000 gives -200. That
            // value is stored as the rate and moves nothing, and it keeps moving nothing while the
            // mana stays still.
            if (manaSpend > 0) {

                // The amount never exceeds the free space, so the clamp in recieveMana drops none
                // of it, and the same amount is taken from the spark's block.
                recieveMana(manaSpend);
                ((ISparkAttachable) tile).recieveMana(-manaSpend);

                // Particles need both the client-side Invoke guard and the isClient flag, so the
                // server never spawns them.
                Invoke.client(() -> {
                    if (isClient) {
                        particlesTowards((Entity) spark);
                    }
                });


            }
        }
    }

    /**
     * The assembler draws from sparks but cannot carry one itself.
     */
    public boolean canAttachSpark(ItemStack itemStack) {return false;}
    public void attachSpark(ISparkEntity iSparkEntity) {}
    public ISparkEntity getAttachedSpark() {return null;}
    public boolean areIncomingTranfersDone() {return manaBuffer >= manaCapacity;}
    public int getAvailableSpaceForMana() {
        return manaCapacity - manaBuffer;
    }

    /**
     * The wisp runs from the spark's centre toward the tile's centre, with each point jittered by
     * up to 0.225 per axis. Its velocity is 4% of the gap, its colour channels fall between 0.4
     * and 0.7, and its size between 0.125 and 0.25.
     */
    void particlesTowards(Entity entity) {
        Vector3 thisVec = Vector3.fromEntityCenter(entity);
        Vector3 receiverVec = Vector3.fromTileEntityCenter(this);

        double rc = 0.45;
        thisVec.add((Math.random() - 0.5) * rc, (Math.random() - 0.5) * rc, (Math.random() - 0.5) * rc);
        receiverVec.add((Math.random() - 0.5) * rc, (Math.random() - 0.5) * rc, (Math.random() - 0.5) * rc);

        Vector3 motion = receiverVec.sub(thisVec);
        motion.multiply(0.04F);
        float r = 0.4F + 0.3F * (float) Math.random();
        float g = 0.4F + 0.3F * (float) Math.random();
        float b = 0.4F + 0.3F * (float) Math.random();
        float size = 0.125F + 0.125F * (float) Math.random();

        Botania.proxy.wispFX(
                this.field_145850_b,
                thisVec.x,
                thisVec.y,
                thisVec.z,
                r,
                g,
                b,
                size,
                (float) motion.x,
                (float) motion.y,
                (float) motion.z);
    }

    @Override
    public Packet func_145844_m() {
        // The update packet carries an empty compound, so no tile data travels in it.
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, -999, new NBTTagCompound());
    }

    public boolean isFull() {
        return manaBuffer >= manaCapacity;
    }

    @Override
    public void recieveMana(int mana) {
        // With capacity 1000, a buffer of 900 plus 300 gives 1000, and 900 minus 1200 gives 0.
        manaBuffer = Math.max(0, Math.min(manaBuffer + mana, manaCapacity));
    }

    @Override
    public boolean canRecieveManaFromBursts() {
        return manaBuffer < manaCapacity;
    }

    @Override
    public int getCurrentMana() {
        return manaBuffer;
    }
}
