/*
 * Immutable description of an item drop with a chance, turned into an ItemStack on demand.
 * getStack builds the stack once from the id, meta, NBT string and amount, caches it and hands out
 * copies.
 */
package su.ixneren.kislorod4ik.advanced.common.forestry.data;

import lombok.Builder;

import net.minecraft.item.ItemStack;

import su.ixneren.lib.utils.ItemStackUtils;

@Builder
public class MetaBeeDrop {
    public static final MetaBeeDrop DIRT = MetaBeeDrop.builder()
            .id("minecraft:dirt")
            .meta(0)
            .chance(0f)
            .nbt(null)
            .amount(1)
            .build();

    public final String id;
    public final int meta;
    public final String nbt;
    public final int amount;
    public final float chance;
    /**
     * Transient, so Gson neither reads nor writes this cache.
     */
    private transient ItemStack stack;

    public ItemStack getStack() {
        if (this.stack == null) {
            this.stack = ItemStackUtils.getItemStack(this.id, this.meta, this.nbt, this.amount);
        }

        return this.stack.func_77946_l();
    }

}
