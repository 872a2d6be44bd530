/*
 * Declares the bee species settings for metaadvanced/bees under the name bees. It holds a species
 * id prefix, an authority string and a list of MetaBeeData. The list defaults to one fully filled
 * example that shows the builder fields in use.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry;

import forestry.api.apiculture.EnumBeeChromosome;
import forestry.api.core.EnumHumidity;
import forestry.api.core.EnumTemperature;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import su.ixneren.kislorod4ik.advanced.common.forestry.data.MetaBeeData;
import su.ixneren.kislorod4ik.advanced.common.forestry.data.MetaBeeDrop;
import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

@MetaConfig(dir = "metaadvanced/bees", name = "bees")
public class MetaBeesConfig {

    @MetaConfigField(
            name = "prefix_species_id"
    ) public static String prefixSpeciesId = "ixneren.species";

    @MetaConfigField(
            name = "authority"
    ) public static String authority = "Hivecraft";

    /**
     * The example's branch equals MetaBeeClassificationConfig's prefix plus its default entry name
     * example, so the two defaults must change together to keep matching. Products and specialty
     * each hold one MetaBeeDrop with a float chance, 0.8f for the stone product and 0.015f for the
     * two-stick specialty. The specialty also carries the NBT string {test:{}}.
     */
    @MetaConfigField(
            name = "list"
    ) public static List<MetaBeeData> list = Collections.singletonList(
            MetaBeeData.builder()
                    .name("Example")
                    .branch("ixneren.classification.example")
                    .dominant(false)
                    .glowing(true)
                    .firstColor(0xFF6D1A)
                    .secondColor(0x1A92FF)
                    .speciesCounted(true)
                    .humidity(EnumHumidity.NORMAL)
                    .temperature(EnumTemperature.NORMAL)
                    .nocturnal(false)

                    .base("forestry.speciesForest")
                    .chanceBreeding(70)
                    .parent(Arrays.asList(
                            "forestry.speciesForest",
                            "forestry.speciesMeadows"
                    ))
                    .products(Collections.singletonList(
                            MetaBeeDrop.builder()
                                    .id("minecraft:stone")
                                    .nbt("")
                                    .amount(1)
                                    .chance(0.8f)
                                    .meta(0)
                                    .build()
                    ))
                    .specialty(Collections.singletonList(
                            MetaBeeDrop.builder()
                                    .id("minecraft:stick")
                                    .nbt("{test:{}}")
                                    .amount(2)
                                    .chance(0.015f)
                                    .meta(0)
                                    .build()
                    ))
                    .overwriteGenome(new HashMap<EnumBeeChromosome, String>(){
                        {
                            // Double-brace initialization: the put runs in an instance initializer
                            // of an anonymous HashMap subclass, so the map is created already
                            // filled within one expression.
                            put(EnumBeeChromosome.NOCTURNAL, "forestry.boolTrue");
                        }
                    })
                    .customIcons("metaadvanced:metabees/mech")
                    .build()
    );
}
