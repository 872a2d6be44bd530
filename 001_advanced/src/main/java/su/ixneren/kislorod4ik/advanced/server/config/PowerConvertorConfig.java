/*
 * Static settings for the power convertor, kept in public static fields that other code reads
 * directly. The initialisers act as defaults until CommonProxy.preInit passes this class to
 * MetaConfigUtils.loadStaticMapConfig, which loads it from the metaadvanced folder under the name
 * power_convertor.
 */
package su.ixneren.kislorod4ik.advanced.server.config;

import lombok.experimental.UtilityClass;

import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

@MetaConfig(dir = "metaadvanced", name = "power_convertor")
@UtilityClass
public final class PowerConvertorConfig {

    @MetaConfigField(comment = "Курс EU к RF")
    public static double EU_2_RF = 4D;

    @MetaConfigField(comment = "Размер хранилища конвертора [eu]")
    public static double storage = 100000000;

    @MetaConfigField(comment = "Дефолтная пропускная способность [eu]")
    public static double defaultBandwidth = 10000000;

    @MetaConfigField(comment = "Сколько добавить пропускной способности за 1 улучшение [eu]")
    public static double additionalBandwidth = 100000000;

}
