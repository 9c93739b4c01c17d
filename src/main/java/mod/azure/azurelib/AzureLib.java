/*
 * Holds the library's logger, through which the sound handlers report bad sound ids.
 */
package mod.azure.azurelib;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The library's shared state. */
public final class AzureLib {

    public static final Logger LOGGER = LoggerFactory.getLogger(AzureLib.class);
}
