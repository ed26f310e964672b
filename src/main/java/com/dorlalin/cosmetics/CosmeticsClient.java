/*
 * Keeps CosmeticsClientStore filled with each player's cape and bandana texture ids and adds
 * renderers for class_1007. Server packets set or remove entries for other players. A tick handler
 * calls sendCurrent once each time client.field_1724 becomes non-null; sendCurrent records the
 * local choice and also sends it to the server when that is possible. Packet handlers move onto
 * the client thread with execute before they touch the store.
 */
package com.dorlalin.cosmetics;

import com.dorlalin.DorlalinClient;
import com.dorlalin.config.DorlalinConfig;
import com.dorlalin.cosmetics.payload.CosmeticsC2SPayload;
import com.dorlalin.cosmetics.payload.CosmeticsRemoveS2CPayload;
import com.dorlalin.cosmetics.payload.CosmeticsS2CPayload;
import com.dorlalin.cosmetics.render.BandanaFeatureRenderer;
import com.dorlalin.cosmetics.render.CosmeticCapeFeatureRenderer;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.class_1007;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public final class CosmeticsClient {
    /**
     * This flag is reset whenever client.field_1724 is null, so the next tick with a non-null
     * value sends the cosmetics again.
     */
    private static boolean appliedOnceForCurrentPlayer = false;

    private CosmeticsClient() {}

    public static void init() {
        DorlalinClient.LOGGER.info("[Dorlalin] CosmeticsClient init");
        // Both layers are registered here so that the feature renderers below can fetch them
        // through ctx.method_32167.
        EntityModelLayerRegistry.registerModelLayer(BandanaFeatureRenderer.LAYER, BandanaFeatureRenderer::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(CosmeticCapeFeatureRenderer.LAYER, CosmeticCapeFeatureRenderer::getTexturedModelData);

        ClientPlayNetworking.registerGlobalReceiver(CosmeticsS2CPayload.ID, (payload, ctx) -> {
            ctx.client().execute(() -> {
                var cape = parseIdOrNull(payload.capeTex());
                var band = parseIdOrNull(payload.bandanaTex());
                // If method_1562 or its entry for the id is null, the state is stored with a null
                // name, and no name-to-UUID mapping is added.
                var entry = ctx.client().method_1562() == null ? null : ctx.client().method_1562().method_2871(payload.playerId());
                CosmeticsClientStore.set(payload.playerId(), entry == null ? null : entry.method_2966().getName(), cape, band);
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(CosmeticsRemoveS2CPayload.ID, (payload, ctx) -> {
            ctx.client().execute(() -> CosmeticsClientStore.remove(payload.playerId()));
        });

        // Wysyłamy cosmetics raz, gdy gracz pojawi się w świecie
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) {
                appliedOnceForCurrentPlayer = false;
                return;
            }
            if (!appliedOnceForCurrentPlayer) {
                sendCurrent();
                appliedOnceForCurrentPlayer = true;
            }
        });

        LivingEntityFeatureRendererRegistrationCallback.EVENT.register((entityType, entityRenderer, registrationHelper, ctx) -> {
            // Only renderers that are class_1007 get the cape and bandana features, and every
            // other entity renderer is left unchanged.
            if (entityRenderer instanceof class_1007 playerRenderer) {
                registrationHelper.register(new CosmeticCapeFeatureRenderer(playerRenderer, ctx.method_32167(CosmeticCapeFeatureRenderer.LAYER)));
                registrationHelper.register(new BandanaFeatureRenderer(playerRenderer, ctx.method_32167(BandanaFeatureRenderer.LAYER)));
            }
        });
    }

    public static void sendCurrent() {
        DorlalinConfig cfg = DorlalinClient.config;
        // A disabled or null cosmetic becomes "". parseIdOrNull turns that into null for the local
        // store, while the server still receives the empty string.
        String capeStr = (cfg.enableCape && cfg.cosmeticCape != null) ? cfg.cosmeticCape : "";
        String bandStr = (cfg.enableBandana && cfg.cosmeticBandana != null) ? cfg.cosmeticBandana : "";

        var cape = parseIdOrNull(capeStr);
        var band = parseIdOrNull(bandStr);

        class_310 mc = class_310.method_1551();
        if (mc.field_1724 != null) {
            // Store by username too, so state can be looked up by name
            String userName = mc.field_1724.method_7334().getName();
            CosmeticsClientStore.set(mc.field_1724.method_5667(), userName, cape, band);
            DorlalinClient.LOGGER.info("[Dorlalin] Cosmetics applied locally: cape={}, bandana={}, name={}", capeStr, bandStr, userName);
        }

        // canSend is false when the server has not announced this channel. The packet is then
        // skipped, but the local store above has already been updated.
        if (ClientPlayNetworking.canSend(CosmeticsC2SPayload.ID)) {
            ClientPlayNetworking.send(new CosmeticsC2SPayload(capeStr, bandStr));
        }
    }

    private static class_2960 parseIdOrNull(String s) {
        // Null or blank input gives null. Any other string goes to class_2960.method_12829, and
        // its result is returned as it is.
        if (s == null || s.isBlank()) return null;
        return class_2960.method_12829(s);
    }
}
