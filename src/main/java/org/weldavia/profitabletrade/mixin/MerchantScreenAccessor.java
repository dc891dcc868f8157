/*
 * Exposes the private field_19163, which MerchantScreenMixin reads as the index of the top visible
 * offer.
 */
package org.weldavia.profitabletrade.mixin;

import net.minecraft.class_492;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_492.class)
public interface MerchantScreenAccessor {
    @Accessor("field_19163")
    int getIndexStartOffset();
}
