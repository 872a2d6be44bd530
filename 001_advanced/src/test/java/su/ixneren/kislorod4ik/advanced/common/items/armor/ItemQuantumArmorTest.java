package su.ixneren.kislorod4ik.advanced.common.items.armor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import cpw.mods.fml.common.registry.GameRegistry;
import ic2.api.item.ElectricItem;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.util.DamageSource;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.QuantumArmorConfig;

class ItemQuantumArmorTest {

    /** Damage of a type that bypasses armour. */
    static class BypassingDamage extends DamageSource {
        BypassingDamage(String type) {
            super(type);
            func_76348_h();
        }
    }

    private static float hurt(Launch.Game game, DamageSource source, float amount) {
        // Health is reset to 20 before each hit, so the return value is only this hit's loss.
        game.player.func_70606_j(20);
        game.runOnServer(() -> game.player.func_70097_a(source, amount));
        // For example, health 20 falling to 14 returns 6.
        return 20 - game.player.func_110143_aJ();
    }

    @Test
    void fullSetIgnoresItsDamageTypesAndPiecesAbsorbForTheirEnergy() {
        Launch.Game game = Launch.start(new File("."));
        // The first body entry must be "black", because the items below are found by that name
        // prefix.
        QuantumArmorConfig.DataQuantumArmor data = QuantumArmorConfig.getInstance().getBody().get(0);
        assertEquals("black", data.getName());
        int perDamage = data.getEnergyPerDamage();
        // Armour slots 1-4: boots, leggings, chest plate, helmet.
        ItemStack[] set = {
            new ItemStack(GameRegistry.findItem("metaadvanced", "blackQuantumBOOTS")),
            new ItemStack(GameRegistry.findItem("metaadvanced", "blackQuantumLEGS")),
            new ItemStack(GameRegistry.findItem("metaadvanced", "blackGravi")),
            new ItemStack(GameRegistry.findItem("metaadvanced", "blackQuantumHELMET"))};
        // The player is moved to a spot far from where other tests place blocks.
        game.player.func_70012_b(30000.5, 70, 0.5, 0F, 0F);
        try {
            // A lone helmet, empty: an 8-point hit all goes through; charged: it takes its quarter for its EU.
            game.player.func_70062_b(4, set[3]);
            // An uncharged helmet absorbs nothing.
            assertEquals(8, hurt(game, new DamageSource("mob"), 8));
            ElectricItem.manager.charge(set[3], data.getMaxCharge(), Integer.MAX_VALUE, true, false);
            // The charged helmet takes 2 of the 8 points, and the wearer takes 6.
            assertEquals(6, hurt(game, new DamageSource("mob"), 8));
            // Those 2 absorbed points cost 2 * perDamage EU.
            assertEquals(data.getMaxCharge() - 2 * perDamage, ElectricItem.manager.getCharge(set[3]));
            // Magic (ignored by the set) hurts a wearer of part of the set.
            assertEquals(5, hurt(game, DamageSource.field_76376_m, 5));

            for (int slot = 0; slot < 4; slot++) {
                // Every piece is charged before it is worn, including the helmet that is already
                // charged.
                ElectricItem.manager.charge(set[slot], data.getMaxChargeGravi(), Integer.MAX_VALUE, true, false);
                game.player.func_70062_b(slot + 1, set[slot]);
            }
            // The chest plate's charge is recorded so that the ignored magic hit can be shown to
            // cost no energy.
            double plate = ElectricItem.manager.getCharge(set[2]);
            assertEquals(0, hurt(game, DamageSource.field_76376_m, 5));
            assertEquals(plate, ElectricItem.manager.getCharge(set[2]));
            // Fire damage that bypasses armour is taken by the full set, each piece paying its share.
            assertEquals(0, hurt(game, new BypassingDamage("inFire"), 8));
            // Of the 8 points, the chest plate pays for its share of 2.
            assertEquals(plate - 2 * perDamage, ElectricItem.manager.getCharge(set[2]));
            // Other bypassing damage still goes through.
            assertEquals(8, hurt(game, new BypassingDamage("starve"), 8));
        } finally {
            // Slots 1 to 4 are emptied and health reset, so later tests start without armour.
            for (int slot = 1; slot <= 4; slot++) game.player.func_70062_b(slot, null);
            game.player.func_70606_j(20);
            game.player.func_70012_b(0.5, 65.0, 0.5, 0F, 0F);
        }
    }
}
