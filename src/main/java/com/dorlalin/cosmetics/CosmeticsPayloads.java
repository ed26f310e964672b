/*
 * Registers codecs for one client-to-server and two server-to-client cosmetics payloads.
 * DorlalinMain calls it before CosmeticsServer.init.
 */
package com.dorlalin.cosmetics;

import com.dorlalin.cosmetics.payload.CosmeticsC2SPayload;
import com.dorlalin.cosmetics.payload.CosmeticsRemoveS2CPayload;
import com.dorlalin.cosmetics.payload.CosmeticsS2CPayload;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public final class CosmeticsPayloads {
    private CosmeticsPayloads() {}

    public static void register() {
        PayloadTypeRegistry.playC2S().register(CosmeticsC2SPayload.ID, CosmeticsC2SPayload.CODEC);

        PayloadTypeRegistry.playS2C().register(CosmeticsS2CPayload.ID, CosmeticsS2CPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CosmeticsRemoveS2CPayload.ID, CosmeticsRemoveS2CPayload.CODEC);
    }
}
