/*
 * Holds one outlet's order summary in static fields: the line summaries, the outlet id and a
 * running total value, all shared process-wide by every caller. setOrderLines must receive a list
 * before addSummaryLine is called, because orderLines starts as null. The total is adjusted step
 * by step through add and subtract, or replaced outright by setTotalValue.
 */
package com.example.whole.seller.Promotions;

import java.util.List;

public class OutletOrderSummary {

    private static List<PromotionUtils.LineOrderSummary> orderLines;
    private static int outletId;
    private static double totalValue;

    public static List<PromotionUtils.LineOrderSummary> getOrderLines() {
        return orderLines;
    }

    public static void setOrderLines(List<PromotionUtils.LineOrderSummary> orderLines) {
        OutletOrderSummary.orderLines = orderLines;
    }

    /**
     * Appends to the list passed to setOrderLines, so the caller's list is changed too.
     */
    public static void addSummaryLine(PromotionUtils.LineOrderSummary lineOrderSummary) {
        OutletOrderSummary.orderLines.add(lineOrderSummary);
    }

    public static void addTotalValue(double value) {
        OutletOrderSummary.totalValue += value;
    }

    public static void subtractTotalValue(double value) {
        OutletOrderSummary.totalValue -= value;
    }

    public static int getOutletId() {
        return outletId;
    }

    public static void setOutletId(int outletId) {
        OutletOrderSummary.outletId = outletId;
    }

    public static double getTotalValue() {
        return totalValue;
    }

    public static void setTotalValue(double totalValue) {
        OutletOrderSummary.totalValue = totalValue;
    }

}
