// Stand-in for Draconic Evolution's LogHelper: writes errors to the log.
package com.brandon3055.draconicevolution.common.utills;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LogHelper {
    private static final Logger LOG = LogManager.getLogger("DraconicEvolution");

    public static void error(Object message) {
        LOG.error(String.valueOf(message));
    }
}
