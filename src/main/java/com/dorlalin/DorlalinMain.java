/*
 * Registers the cosmetics payload types first and then the server-side cosmetics handlers that
 * send and receive them.
 */
package com.dorlalin;

import com.dorlalin.cosmetics.CosmeticsPayloads;
import com.dorlalin.cosmetics.CosmeticsServer;

import net.fabricmc.api.ModInitializer;

public class DorlalinMain implements ModInitializer {
    @Override
    public void onInitialize() {
        CosmeticsPayloads.register();
        CosmeticsServer.init();
    }
}
