/*
 * A network payload record carrying two texture strings, cape then bandana, under the id
 * dorlalin:cosmetics_c2s; CODEC reads and writes them in that fixed order.
 */
package com.dorlalin.cosmetics.payload;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CosmeticsC2SPayload(String capeTex, String bandanaTex) implements class_8710 {
    public static final class_8710.class_9154<CosmeticsC2SPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("dorlalin", "cosmetics_c2s"));

    /**
     * Each string codec is paired with its getter in component order, and the canonical
     * constructor rebuilds the record, so swapping the pairs would swap the two strings on the
     * wire.
     */
    public static final class_9139<class_9129, CosmeticsC2SPayload> CODEC =
            class_9139.method_56435(
                    class_9135.field_48554, CosmeticsC2SPayload::capeTex,
                    class_9135.field_48554, CosmeticsC2SPayload::bandanaTex,
                    CosmeticsC2SPayload::new
            );

    /**
     * Returning the shared ID is what matches an instance to its registered codec.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
