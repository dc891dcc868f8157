/*
 * Draws two translucent panels to the left of the merchant screen after it renders, and tints each
 * visible offer row. For up to seven offers starting at the accessor's offset, getStatusColor
 * picks a row colour and renderTradeStatus writes a verdict and price tag into the status panel
 * and purchase and stock counts into the count panel. Enchanted books are judged against
 * level-based cost bounds, emerald sales against a fixed reference price for the first cost item,
 * and other offers by current versus base price. Nothing is drawn while showPanels is off or the
 * offer list is empty.
 */
package org.weldavia.profitabletrade.mixin;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_492;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9306;
import net.minecraft.class_9334;
import net.minecraft.class_9636;

import org.weldavia.profitabletrade.client.ProfitabletradeClient;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_492.class)
public abstract class MerchantScreenMixin extends class_437 {

    /**
     * Needed only so the class compiles against class_437's constructor; extending it gives access
     * to field_22789, field_22790 and field_22793 through this.
     */
    protected MerchantScreenMixin(class_2561 title) {
        super(title);
    }

    /**
     * Injected at the end of render, so the tints and panels are drawn over the screen's own
     * content.
     */
    @Inject(method = "method_25394", at = @At("TAIL"))
    private void onRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // Checked first, so the key toggle hides both the panels and the row tints.
        if (!ProfitabletradeClient.showPanels) return;

        class_492 screen = (class_492)(Object)this;
        // Centres a 276 by 166 area in the screen; x and y are its top-left corner, and every
        // panel and tint is placed from it.
        int x = (this.field_22789 - 276) / 2;
        int y = (this.field_22790 - 166) / 2;

        class_1916 offers = screen.method_17577().method_17438();
        // With no offers, even the panel backgrounds are skipped.
        if (offers.isEmpty()) return;

        // Row i shows offer i + offset, so the panels follow the list's scroll position.
        int offset = ((MerchantScreenAccessor) screen).getIndexStartOffset();
        int panelW = 85;
        int panelH = 142;
        int gap = 2;

        // Both panels lie left of x. With x = 182, the status panel starts at 95 and the count panel
        // at 8.
        int statusPanelX = x - panelW - gap;
        int countPanelX = statusPanelX - panelW - gap;
        // Row 0 starts here; seven 20-pixel rows span 140 of the 142-pixel panel height.
        int panelY = y + 17;

        // Рендерим фон панелей (полупрозрачная плашка)
        context.method_25294(statusPanelX, panelY, x - gap, panelY + panelH, 0xAA000000);
        // The fill above ends at x - gap, which equals statusPanelX + panelW, so it matches the
        // width given here.
        context.method_49601(statusPanelX, panelY, panelW, panelH, 0xFF444444);

        // statusPanelX - gap equals countPanelX + panelW, so this fill also matches its outline
        // width.
        context.method_25294(countPanelX, panelY, statusPanelX - gap, panelY + panelH, 0xAA000000);
        context.method_49601(countPanelX, panelY, panelW, panelH, 0xFF444444);

        // At most seven rows, stopping at the list's end: offset 3 with 8 offers draws rows 0 to
        // 4.
        for (int i = 0; i < 7; i++) {
            int tradeIdx = i + offset;
            if (tradeIdx >= offers.size()) break;

            class_1914 offer = offers.get(tradeIdx);
            int yPos = panelY + i * 20;

            // Подсветка фона ячейки (8-и значный HEX: 0xAARRGGBB)
            int slotX = x + 5;
            int statusColor = getStatusColor(offer);
            // Keeps the status colour's RGB and sets alpha to 0x33; 0x55FF55 becomes 0x3355FF55.
            int bgColor = (statusColor & 0x00FFFFFF) | 0x33000000;

            // Tints an 89-pixel-wide strip starting 5 pixels inside x, from yPos + 1 to yPos + 19
            // of each row.
            context.method_25294(slotX, yPos + 1, slotX + 89, yPos + 19, bgColor);

            // Разделительные линии
            if (i > 0) {
                // Separators only go between rows, along the top edge of each row after the first,
                // inset 2 pixels into each panel.
                context.method_25294(statusPanelX + 2, yPos, x - 6, yPos + 1, 0xFF333333);
                context.method_25294(countPanelX + 2, yPos, statusPanelX - 4, yPos + 1, 0xFF333333);
            }

            // Text starts 5 pixels inside each panel and 5 below the row top; one call draws both
            // panels' text, so the count panel's x is passed too.
            renderTradeStatus(context, offer, statusPanelX + 5, yPos + 5, statusColor, countPanelX + 5);
        }
    }

    /**
     * Returns a 24-bit RGB colour with no alpha. Book offers are coloured by where basePrice falls
     * between the level's bounds, and emerald sales and other offers by comparing the adjusted
     * currentPrice with basePrice.
     */
    private int getStatusColor(class_1914 offer) {
        class_1799 sell = offer.method_8250();
        int currentPrice = offer.method_19272().method_7947();
        int basePrice = offer.method_8246().method_7947();

        // Анализ зачарованных книг
        if (sell.method_31574(class_1802.field_8598)) {
            class_9304 enchantments = sell.method_57824(class_9334.field_49643);
            if (enchantments != null && !enchantments.method_57534().isEmpty()) {
                // Only the first enchantment in the component is judged; any others are ignored.
                Object2IntMap.Entry<class_6880<class_1887>> entry = enchantments.method_57539().iterator().next();
                int level = entry.getIntValue();
                class_6880<class_1887> holder = entry.getKey();

                // An enchantment outside the tag field_51547 counts as treasure, which doubles
                // both bounds below.
                boolean isTreasure = !holder.method_40220(class_9636.field_51547);

                // Level 3 non-treasure gives minCost 11 and maxCost 25; treasure level 1 gives 10
                // and 38.
                int minCost = (5 + (level - 1) * 3) * (isTreasure ? 2 : 1);
                int maxCost = (19 + (level - 1) * 3) * (isTreasure ? 2 : 1);

                // Continuing level 3 non-treasure: basePrice 13 or less is the low band, 22 or
                // more the high band, and 14 to 21 the middle.
                if (basePrice <= minCost + 2) return 0xFF55FF; // MIN PRICE
                if (basePrice >= maxCost - 3) return 0xAA0000; // MAX PRICE
                return 0xFFFF55; // MID PRICE
            }
        }

        // Анализ изумрудов
        if (sell.method_31574(class_1802.field_8687)) {
            if (currentPrice < basePrice) return 0x55FF55; // DISCOUNT
            if (currentPrice > basePrice) return 0xFFAA00; // HIKE
            return 0xFFFFFF;
        }

        // A current price of exactly 1 against a higher base is checked before the general
        // discount case, so it gets its own colour.
        if (currentPrice == 1 && basePrice > 1) return 0xFF55FF;
        if (currentPrice < basePrice) return 0x55FFFF;
        if (currentPrice > basePrice) return 0xFFAA00;
        return 0xFFFFFF;
    }

    /**
     * Chooses a label, a price tag and a label colour, then draws them at (pX, pY), and draws the
     * afford and remaining counts at (countX, pY). NORMAL, STABLE and statusColor remain when no
     * branch changes them.
     */
    private void renderTradeStatus(class_332 context, class_1914 offer, int pX, int pY, int statusColor, int countX) {
        String label = "NORMAL";
        String priceTag = "STABLE";
        class_1799 sell = offer.method_8250();
        var costA = offer.method_57556();
        int basePrice = costA.comp_2425();
        int finalColor = statusColor;

        // Checked first, so a locked offer shows LOCKED in grey whatever it sells.
        if (offer.method_8255()) {
            label = "LOCKED";
            priceTag = "OUT OF STOCK";
            finalColor = 0x888888;
        } else if (sell.method_31574(class_1802.field_8598)) {
            class_9304 enchantments = sell.method_57824(class_9334.field_49643);
            if (enchantments != null && !enchantments.method_57534().isEmpty()) {
                Object2IntMap.Entry<class_6880<class_1887>> entry = enchantments.method_57539().iterator().next();
                int level = entry.getIntValue();
                class_6880<class_1887> holder = entry.getKey();
                boolean isTreasure = !holder.method_40220(class_9636.field_51547);
                int minCost = (5 + (level - 1) * 3) * (isTreasure ? 2 : 1);
                int maxCost = (19 + (level - 1) * 3) * (isTreasure ? 2 : 1);
                // Uses the same bounds as getStatusColor, compared with costA.comp_2425(); the
                // label colour stays statusColor.
                if (basePrice <= minCost + 2) { label = "GOD ROLL"; priceTag = "MIN PRICE"; }
                else if (basePrice >= maxCost - 3) { label = "BAD ROLL"; priceTag = "TOO EXPENSIVE"; }
                else { label = "MID GRADE"; priceTag = "CAN BE BETTER"; }
            }
        } else if (sell.method_31574(class_1802.field_8687)) {
            // 32 applies to cost items not listed below; each match replaces it with that item's
            // own figure.
            int marketPrice = 32;
            if (costA.method_57552(new class_1799(class_1802.field_8713))) marketPrice = 15;
            else if (costA.method_57552(new class_1799(class_1802.field_8620))) marketPrice = 4;
            else if (costA.method_57552(new class_1799(class_1802.field_17518))) marketPrice = 6;
            else if (costA.method_57552(new class_1799(class_1802.field_8497))) marketPrice = 4;
            else if (costA.method_57552(new class_1799(class_1802.field_8179))) marketPrice = 22;
            else if (costA.method_57552(new class_1799(class_1802.field_8600))) marketPrice = 32;
            else if (costA.method_57552(new class_1799(class_1802.field_8511))) marketPrice = 32;
            else if (costA.method_57552(new class_1799(class_1802.field_8695))) marketPrice = 3;
            else if (costA.method_57552(new class_1799(class_1802.field_8790))) marketPrice = 22;
            // With a reference of 15, a basePrice of 14 is PROFIT, 15 to 20 is FAIR TRADE, and 21
            // or more is SCAM.
            if (basePrice < marketPrice) { label = "PROFIT"; priceTag = "GOOD RATE"; finalColor = 0x55FF55; }
            else if (basePrice > marketPrice + 5) { label = "SCAM"; priceTag = "BAD RATE"; finalColor = 0xFF5555; }
            else { label = "FAIR TRADE"; priceTag = "MARKET PRICE"; }
        } else {
            int currentIntPrice = offer.method_19272().method_7947();
            if (currentIntPrice < basePrice) {
                label = "DISCOUNT";
                // basePrice exceeds currentIntPrice here, so it is at least 1 and the division is
                // defined. 6 against 8 gives 25% OFF, and 2 against 3 truncates 33.3 to 33. Equal
                // prices keep NORMAL and STABLE.
                priceTag = (int)((1.0 - (double)currentIntPrice / basePrice) * 100) + "% OFF";
            } else if (currentIntPrice > basePrice) {
                label = "OVERPRICED";
                priceTag = "PRICE HIKE";
            }
        }

        // Shown below as remaining/method_8248(), turning red at zero or below.
        int remaining = offer.method_8248() - offer.method_8249();
        int canAfford = calculateCanAfford(offer);

        // Панель статуса сделки
        context.method_51448().method_22903();
        // Pushing before the translate and scale and popping after keeps the 0.8 scale out of
        // later drawing; the tag's y of 10 lands 8 pixels below the label.
        context.method_51448().method_46416(pX, pY, 0.0f);
        context.method_51448().method_22905(0.8f, 0.8f, 1.0f);
        context.method_51433(this.field_22793, label, 0, 0, finalColor, true);
        context.method_51433(this.field_22793, priceTag, 0, 10, 0xAAAAAA, false);
        context.method_51448().method_22909();

        // Панель покупок и оставшихся сделок
        context.method_51448().method_22903();
        context.method_51448().method_46416(countX, pY, 0.0f);
        // At 0.7 scale, the TRADES row's y of 12 sits about 8.4 pixels below CAN BUY.
        context.method_51448().method_22905(0.7f, 0.7f, 1.0f);

        String buyStr = "CAN BUY: ";
        context.method_51433(this.field_22793, buyStr, 0, 0, 0xAAAAAA, false);
        // The count starts where the measured width of buyStr ends; it is green when at least one
        // trade is affordable and red at zero.
        context.method_51433(this.field_22793, "x" + canAfford, this.field_22793.method_1727(buyStr), 0, canAfford > 0 ? 0x55FF55 : 0xFF5555, true);

        String tradeStr = "TRADES: ";
        context.method_51433(this.field_22793, tradeStr, 0, 12, 0xAAAAAA, false);
        context.method_51433(this.field_22793, remaining + "/" + offer.method_8248(), this.field_22793.method_1727(tradeStr), 12, remaining > 0 ? 0xAAAAAA : 0xFF5555, false);
        context.method_51448().method_22909();
    }

    /**
     * Returns how many times the offer could be paid from the inventory now: each cost's held
     * count divided by its required count, taking the smaller when a second cost exists. Returns 0
     * without a player.
     */
    private int calculateCanAfford(class_1914 offer) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return 0;
        var cost1 = offer.method_57556();
        Optional<class_9306> cost2 = offer.method_57557();
        int c1 = 0, c2 = 0;
        // Walks every inventory slot; a stack matching both costs adds to both totals.
        for (int i = 0; i < client.field_1724.method_31548().method_5439(); i++) {
            class_1799 stack = client.field_1724.method_31548().method_5438(i);
            if (stack.method_7960()) continue;
            if (cost1.method_57552(stack)) c1 += stack.method_7947();
            if (cost2.isPresent() && cost2.get().method_57552(stack)) c2 += stack.method_7947();
        }
        int needed1 = cost1.comp_2425();
        // A required count of 0 or less is divided as 1, so there is no division by zero.
        int possible1 = c1 / (needed1 > 0 ? needed1 : 1);
        if (cost2.isEmpty()) return possible1;
        int needed2 = cost2.get().comp_2425();
        int possible2 = c2 / (needed2 > 0 ? needed2 : 1);
        // Needing 20 and 1 while holding 45 and 3 gives min(2, 3) = 2.
        return Math.min(possible1, possible2);
    }
}
