// Stand-in for the game's TradeOffer.
package net.minecraft;

import java.util.Optional;

public class class_1914 {
	private final class_9306 first;
	private final Optional<class_9306> second;
	private final class_1799 sell;
	private final int uses, maxUses, specialPrice;

	public class_1914(class_9306 first, Optional<class_9306> second, class_1799 sell, int uses, int maxUses, int specialPrice) {
		this.first = first;
		this.second = second;
		this.sell = sell;
		this.uses = uses;
		this.maxUses = maxUses;
		this.specialPrice = specialPrice;
	}

	public class_1799 method_8250() { return sell; }
	/**
	 * Count plus specialPrice, at least 1; the game also adds a demand bonus and caps it.
	 */
	public class_1799 method_19272() { return new class_1799(first.item(), Math.max(1, first.comp_2425() + specialPrice)); }
	public class_1799 method_8246() { return new class_1799(first.item(), first.comp_2425()); }
	public class_9306 method_57556() { return first; }
	public Optional<class_9306> method_57557() { return second; }
	public boolean method_8255() { return uses >= maxUses; }
	public int method_8248() { return maxUses; }
	public int method_8249() { return uses; }
}
