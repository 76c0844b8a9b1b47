/*
 * Client entry point that does nothing at startup; client-side changes live in the client mixins.
 */
package archives.tater.partcore;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class PartcoreClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
