/*
 * Three upgrade slots for the mechanical apiary, one item each, that accept only apiary upgrade
 * items. Every content change rebuilds a cache mapping each upgrade type to its highest value at
 * that item's tier. getValue reads the cache, builds it on first use if no change has happened
 * yet, and falls back to a default for types not installed.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.forestry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMeta;
import su.ixneren.kislorod4ik.advanced.common.items.forestry.ItemMechanicalApiaryUpgrade;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.apiary.mechanical.TileMechanicalApiary;

public class InSlotUpgradeMechanicalApiary extends InvSlotMeta<TileMechanicalApiary> {

    /**
     * Holds the largest value per upgrade type; it is only meaningful once firstRematched is set.
     */
    protected final Map<ItemMechanicalApiaryUpgrade.Type, Integer> map = new HashMap<>();
    protected boolean firstRematched;

    public InSlotUpgradeMechanicalApiary(TileMechanicalApiary tileMechanicalApiary) {
        super(tileMechanicalApiary, "upgrades", 3, Access.NONE, InvSide.NOTSIDE);
        setMaxStackSize(1);
        setOnChangedHandler(this::reMath);
        setAcceptPredicate(stack -> stack.field_151002_e instanceof ItemMechanicalApiaryUpgrade);
    }

    public void reMath(){
        map.clear();
        // keep the strongest value of each upgrade type
        for(ItemStack stack : this.metaMods$getContents()){
            if(stack != null && stack.field_151002_e instanceof ItemMechanicalApiaryUpgrade) {
                ItemMechanicalApiaryUpgrade item = (ItemMechanicalApiaryUpgrade) stack.field_151002_e;
                // Duplicates of one type do not add up: upgrades worth 20 and 50 leave 50 stored,
                // not 70.
                map.put(item.type, Math.max(map.getOrDefault(item.type, 0), item.type.getValueWithTier(item.getDamage(stack))));
            }
        }
        firstRematched = true;
    }

    public int getValue(ItemMechanicalApiaryUpgrade.Type type, int d){
        // The cache is built here if no change event has filled it yet.
        if(!firstRematched) reMath();
        return map.getOrDefault(type, d);
    }

    public int getValue(ItemMechanicalApiaryUpgrade.Type type){
        return getValue(type, 0);
    }

    public float getValuePercent(ItemMechanicalApiaryUpgrade.Type type){
        // The stored value is read as a percentage, so 25 becomes 0.25.
        return getValue(type) / 100f;
    }
}
