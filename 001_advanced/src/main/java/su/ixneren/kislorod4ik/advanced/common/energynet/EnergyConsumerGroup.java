/*
 * Describes a named group of energy consumers with member keys, an energy unit, priority, limit,
 * enabled flag and an optional icon. Groups round-trip through NBT. snapshot builds a copy with
 * its own member list and its own icon stack, so changing the copy's list or icon leaves the
 * original as it was. The key objects themselves are still shared between the two.
 */
package su.ixneren.kislorod4ik.advanced.common.energynet;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

@NoArgsConstructor
@AllArgsConstructor
public class EnergyConsumerGroup {

    /**
     * Unit codes are stored as one byte. UNIT_UNKNOWN is the default for new groups and for tags
     * that have no unit key.
     */
    public static final byte UNIT_UNKNOWN = -1;
    public static final byte UNIT_EU = 0;
    public static final byte UNIT_RF = 1;

    public int id;
    public String name;
    public List<EnergyConsumerKey> members = new ArrayList<>();
    public byte unit = UNIT_UNKNOWN;
    public int priority;
    public double limit;
    public boolean enabled = true;
    public ItemStack icon;

    public boolean contains(EnergyConsumerKey key) {
        // A null key is never reported as a member, even if the list holds a null entry.
        return key != null && members.contains(key);
    }

    public boolean contains(int x, int y, int z) {
        // Builds a new key, so a match depends on EnergyConsumerKey.equals finding an equal key in
        // the list.
        return contains(new EnergyConsumerKey(x, y, z));
    }

    public EnergyConsumerGroup snapshot() {
        // The member list is new but holds the same key objects. The icon copy has its stack size
        // forced to 1.
        return new EnergyConsumerGroup(id, name, new ArrayList<>(members), unit, priority, limit, enabled, copyIcon(icon));
    }

    public static EnergyConsumerGroup readFromNBT(NBTTagCompound tag) {
        List<EnergyConsumerKey> members = new ArrayList<>();
        // Type 10 asks for compound entries, so a members list holding any other tag type comes
        // back empty.
        NBTTagList memberTags = tag.func_150295_c("members", 10);
        for (int index = 0; index < memberTags.func_74745_c(); index++) {
            members.add(EnergyConsumerKey.readFromNBT(memberTags.func_150305_b(index)));
        }
        return new EnergyConsumerGroup(
            tag.func_74762_e("id"),
            tag.func_74779_i("name"),
            members,
            tag.func_74764_b("unit") ? tag.func_74771_c("unit") : UNIT_UNKNOWN,
            tag.func_74762_e("priority"),
            tag.func_74769_h("limit"),
            tag.func_74767_n("enabled"),
            tag.func_150297_b("icon", 10) ? ItemStack.func_77949_a(tag.func_74775_l("icon")) : null);
    }

    /**
     * The unit byte is always written, so a group read back keeps its unit, including
     * UNIT_UNKNOWN.
     */
    public NBTTagCompound writeToNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74768_a("id", id);
        tag.func_74778_a("name", name);
        tag.func_74774_a("unit", unit);
        tag.func_74768_a("priority", priority);
        tag.func_74780_a("limit", limit);
        tag.func_74757_a("enabled", enabled);
        // No icon key is written for a null icon, and readFromNBT turns that absence back into
        // null.
        if (icon != null) {
            tag.func_74782_a("icon", icon.func_77955_b(new NBTTagCompound()));
        }

        NBTTagList memberTags = new NBTTagList();
        for (EnergyConsumerKey member : members) {
            memberTags.func_74742_a(member.writeToNBT());
        }
        tag.func_74782_a("members", memberTags);

        return tag;
    }

    private static ItemStack copyIcon(ItemStack icon) {
        if (icon == null) {
            return null;
        }
        ItemStack copy = icon.func_77946_l();
        // For example, an icon stack of 64 yields a copy of size 1, while the original keeps 64.
        copy.field_77994_a = 1;
        return copy;
    }
}
