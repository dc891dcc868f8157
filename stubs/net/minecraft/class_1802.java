// Stand-in for the game's Items.
package net.minecraft;

public class class_1802 {
	public static final class_1792 field_8598 = class_1792.of("field_8598"),
			field_8687 = class_1792.of("field_8687"),
			field_8713 = class_1792.of("field_8713"),
			field_8620 = class_1792.of("field_8620"),
			field_17518 = class_1792.of("field_17518"),
			field_8497 = class_1792.of("field_8497"),
			field_8179 = class_1792.of("field_8179"),
			field_8600 = class_1792.of("field_8600"),
			field_8511 = class_1792.of("field_8511"),
			field_8695 = class_1792.of("field_8695"),
			field_8790 = class_1792.of("field_8790");
}
