/*
 * Declares the bee classification settings for the metaadvanced/bees directory under the name
 * classification. It holds a prefix string and a list of MetaBeeClassificationData entries.
 */
package su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry;

import forestry.api.genetics.IClassification;

import java.util.Collections;
import java.util.List;

import su.ixneren.kislorod4ik.advanced.common.forestry.data.MetaBeeClassificationData;
import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

@MetaConfig(dir = "metaadvanced/bees", name = "classification")
public class MetaBeeClassificationConfig {
    /**
     * Bee branch names are built from this prefix plus the entry name, which is why the example
     * bee uses "ixneren.classification.example".
     */
    @MetaConfigField(
            name = "prefix_classification_id"
    ) public static String prefixClassificationId = "ixneren.classification.";

    /**
     * The default is one GENUS-level entry named example, held in an immutable
     * Collections.singletonList, so calling add or remove on this default list throws
     * UnsupportedOperationException.
     */
    @MetaConfigField(
            name = "list"
    ) public static List<MetaBeeClassificationData> list = Collections.singletonList(
            MetaBeeClassificationData.builder()
                    .name("example")
                    .level(IClassification.EnumClassLevel.GENUS)
                    .build()
    );
}
