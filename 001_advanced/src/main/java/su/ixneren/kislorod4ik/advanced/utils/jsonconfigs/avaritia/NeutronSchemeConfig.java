/*
 * Declares the default neutron scheme settings as public static fields, annotated for the config
 * library under the name and directory given here. Scheme holds a shared energy buffer and
 * multiblock name, plus a list of per-scheme Settings. Each Settings entry lists Resource and
 * SpecialResource entries, each described by item name, meta and amount. Either kind of entry can
 * turn itself into an ItemStack through ItemStackUtils. Lombok generates the builders and getters
 * used to write these defaults.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.avaritia;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lombok.Builder;
import lombok.Getter;

import net.minecraft.item.ItemStack;

import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;
import su.ixneren.lib.utils.ItemStackUtils;

@MetaConfig(name = "neutron_scheme", dir = "metaadvanced/avaritia/")
public class NeutronSchemeConfig {

    @MetaConfigCategory
    public final static class Scheme {
        @MetaConfigField(comment = "Буфер энергии [double]")
        public static double energyCapacity = 1_000_000;

        @MetaConfigField(comment = "Название мультиструктуры [String]")
        public static String multiblockName = "neutronCollector";

        /**
         * There are four default entries, named "1" to "4". All of them share operation 100 and
         * the same diamond special product with chance 0.5f. They differ only in the default
         * product and in energyPerTick, which rises by 1000 per entry, from 1000 to 4000.
         * Arrays.asList returns a fixed-size list, so adding to or removing from this default list
         * throws UnsupportedOperationException.
         */
        @MetaConfigField(comment = "Основные настройки схем")
        public static List<Settings> settings = Arrays.asList(
            Settings.builder()
                .name("1")
                .defaultProducts(Collections.singletonList(Resource.builder().itemName("minecraft:stone").meta(0).amount(1).build()))
                .operation(100)
                .energyPerTick(1000)
                .specialProducts(Collections.singletonList(SpecialResource.builder().itemName("minecraft:diamond").meta(0).amount(1).chance(0.5f).build()))
                .build(),
            Settings.builder()
                .name("2")
                .defaultProducts(Collections.singletonList(Resource.builder().itemName("minecraft:log").meta(0).amount(1).build()))
                .operation(100)
                .energyPerTick(2000)
                .specialProducts(Collections.singletonList(SpecialResource.builder().itemName("minecraft:diamond").meta(0).amount(1).chance(0.5f).build()))
                .build(),
            Settings.builder()
                .name("3")
                .defaultProducts(Collections.singletonList(Resource.builder().itemName("minecraft:dirt").meta(0).amount(1).build()))
                .operation(100)
                .energyPerTick(3000)
                .specialProducts(Collections.singletonList(SpecialResource.builder().itemName("minecraft:diamond").meta(0).amount(1).chance(0.5f).build()))
                .build(),
            Settings.builder()
                .name("4")
                .defaultProducts(Collections.singletonList(Resource.builder().itemName("minecraft:grass").meta(0).amount(1).build()))
                .operation(100)
                .energyPerTick(4000)
                .specialProducts(Collections.singletonList(SpecialResource.builder().itemName("minecraft:diamond").meta(0).amount(1).chance(0.5f).build()))
                .build()
        );

        @Getter @Builder
        public static final class Settings {
            public String name;
            public List<Resource> defaultProducts;
            public int operation;
            public double energyPerTick;
            public List<SpecialResource> specialProducts;
        }
    }

    @Builder @Getter
    public final static class Resource {
        public String itemName;
        public int meta;
        public int amount;

        /**
         * Builds a new stack on each call from the stored name, meta and amount, passing an empty
         * string as the third argument to ItemStackUtils.
         */
        public ItemStack getItemStack() {
            return ItemStackUtils.getItemStack(itemName, meta, "", amount);
        }
    }

    @Builder @Getter
    public final static class SpecialResource {
        public String itemName;
        public int meta;
        public int amount;
        public float chance;

        /**
         * This is the same lookup as Resource.getItemStack, and chance plays no part in it.
         */
        public ItemStack getItemStack() {
            return ItemStackUtils.getItemStack(itemName, meta, "", amount);
        }
    }

}
