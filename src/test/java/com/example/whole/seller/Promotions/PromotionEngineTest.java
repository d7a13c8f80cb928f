/*
 * Tests of promotion lookup and resolution: helpers insert promotion, outlet-mapping and
 * definition rows through the content resolver, and resolve() sends one order line through
 * PromotionUtils and PromotionResolver. The asserted lines show free pieces and discounts worked
 * out per slab of quantity or value. A promotion without a mapping to the outlet does not apply
 * there. The last test writes order-line rows through PromotionOrderLineModel and through the
 * background PromoDbLoader, then reads them back with FETCH_ALL and SEARCH.
 */
package com.example.whole.seller.Promotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;

import com.example.whole.seller.Promotions.data.entity.PromotionOrderLineDbModel;
import com.example.whole.seller.Promotions.data.helpers.DaoHelper;
import com.example.whole.seller.Promotions.data.loaders.PromoDbLoader;
import com.example.whole.seller.Promotions.model.ComboPromotion;
import com.example.whole.seller.Promotions.model.PromotionOrderLineModel;
import com.example.whole.seller.Promotions.promotion_entities.TbldPromotion;
import com.example.whole.seller.SyncDone.SyncAdapter.provider.DataContract;
import com.example.whole.seller.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

// The promotion engine as its callers use it: rows in the promotion tables, an outlet's order line in
@RunWith(RobolectricTestRunner.class)
public class PromotionEngineTest {

    /**
     * Robolectric's application for the current test; every insert and query goes through its
     * content resolver.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * promo_id and promo_main_id are given the same value; the mapping row is what makes the
     * promotion apply to the outlet.
     */
    private void promotion(int promoId, String type, String offerType, int outletId) {
        ContentValues promo = new ContentValues();
        promo.put("promo_id", promoId);
        promo.put("promo_main_id", promoId);
        promo.put("promo_type", type);
        promo.put("promo_offer_type", offerType);
        app.getContentResolver().insert(DataContract.tbld_n_promotions.CONTENT_URI, promo);
        ContentValues mapping = new ContentValues();
        mapping.put("promo_id", promoId);
        mapping.put("outlet_id", outletId);
        app.getContentResolver().insert(DataContract.tbld_n_promotion_outlet_mapping.CONTENT_URI, mapping);
    }

    /**
     * The bundle minimum is always 0; rule and unit choose how the condition amount is counted,
     * for example "qty" pieces or "value" in Tk.
     */
    private void definition(int promoId, String rule, String unit, int skuId, int amount, int offerSkuId, int offerAmount) {
        ContentValues def = new ContentValues();
        def.put("promo_id", promoId);
        def.put("rule_entry_type", rule);
        def.put("condition_unit_type", unit);
        def.put("condition_bundle_min_amount", 0);
        def.put("condition_sku_id", skuId);
        def.put("condition_sku_amount", amount);
        def.put("offer_sku_id", offerSkuId);
        def.put("offer_sku_amount", offerAmount);
        app.getContentResolver().insert(DataContract.tbld_n_promotions_definition.CONTENT_URI, def);
    }

    // Resolves one order line of the outlet against the SKU's first promotion there
    private List<PromotionUtils.LineOrderSummary> resolve(int outletId, int skuId, int qty, double value) {
        PromotionUtils utils = new PromotionUtils(app);
        PromotionUtils.LineOrderSummary line = utils.getLineOrderSummary();
        line.setSkuId(skuId);
        line.setQtyPcs(qty);
        line.setSubtotal(value);
        // The order lines are set on OutletOrderSummary through a static method, so each resolve
        // replaces the lines of the previous one.
        OutletOrderSummary.setOrderLines(new ArrayList<>(Arrays.asList(line)));
        TbldPromotion promo = utils.getPromotionOfSkuInOutlet(skuId, outletId);
        // Passes the SKU's first promotion, its definition, the line and every promotion of the
        // SKU in the outlet, in "single_promo" mode.
        return new PromotionResolver(new OutletOrderSummary(), promo, utils.getPromotionDefinition(promo), line,
                "single_promo", utils.getPromotionOfSkuInOutletList(skuId, outletId)).getPromotionResolvedData();
    }

    @Test
    public void quantityPromotionGivesFreePiecesPerSlab() {
        promotion(1, "single_sku", "single_qty", 7001);
        definition(1, "both", "qty", 301, 24, 301, 1);

        assertEquals(1, new PromotionUtils(app).getPromotionCount(301, 7001));
        // 50 pieces with 1 free per 24 gives 50 / 24 = 2 full slabs, so 2 free pieces of 301 are
        // added as a second line, marked with order type 2.
        List<PromotionUtils.LineOrderSummary> lines = resolve(7001, 301, 50, 1000);
        assertEquals(2, lines.size());
        assertEquals(301, lines.get(1).getSkuId());
        assertEquals(2, lines.get(1).getQtyPcs());
        assertEquals(2, lines.get(1).getSkuOrderType());
    }

    @Test
    public void valuePromotionsCountTheOrderValue() {
        promotion(2, "single_sku", "single_qty", 7001); // 1 free piece of 303 per 1000 Tk of 302
        definition(2, "both", "value", 302, 1000, 303, 1);
        promotion(3, "multiple_sku", "total_value_tk", 7002); // 50 Tk off per 1000 Tk of 302
        definition(3, "both", "value", 302, 1000, 0, 50);
        // Promotion 3 has two definitions, one "both" and one "condition", on the same 1000 Tk of
        // 302.
        definition(3, "condition", "value", 302, 1000, 0, 0);
        promotion(4, "single_sku", "total_value_tk", 7003); // the same discount on the line of a single SKU
        definition(4, "both", "value", 302, 1000, 0, 50);

        // 3600 Tk holds 3 slabs of 1000, so 3 free pieces of 303 are added after the ordered line.
        List<PromotionUtils.LineOrderSummary> free = resolve(7001, 302, 30, 3600);
        assertEquals(2, free.size());
        assertEquals(303, free.get(1).getSkuId());
        assertEquals(3, free.get(1).getQtyPcs());

        // A discount adds no line: 3 slabs × 50 = 150 off, and the subtotal drops from 3600 to
        // 3450.
        List<PromotionUtils.LineOrderSummary> discounted = resolve(7002, 302, 30, 3600);
        assertEquals(1, discounted.size());
        assertEquals(150, discounted.get(0).getDiscountValue(), 0.001);
        assertEquals(3450, discounted.get(0).getSubtotal(), 0.001);

        List<PromotionUtils.LineOrderSummary> single = resolve(7003, 302, 30, 3600);
        assertEquals(150, single.get(0).getDiscountValue(), 0.001);
        assertEquals(3450, single.get(0).getSubtotal(), 0.001);
    }

    @Test
    public void noPromotionForAnotherOutlet() {
        promotion(1, "single_sku", "single_qty", 7001);
        definition(1, "both", "qty", 301, 24, 301, 1);

        PromotionUtils utils = new PromotionUtils(app);
        assertEquals(0, utils.getPromotionCount(301, 7999));
        assertTrue(utils.getPromotionOfSkuInOutletList(301, 7999).isEmpty());
        // For an unmapped outlet the single lookup gives an object with promo id 0; the test does
        // not expect null.
        assertEquals(0, utils.getPromotionOfSkuInOutlet(301, 7999).getPromoId());
    }

    private Object load(Object... params) {
        // The callback may run off the test thread, so an AtomicReference carries the result
        // across.
        AtomicReference<Object> result = new AtomicReference<>();
        PromoDbLoader loader = new PromoDbLoader(app);
        // A null result becomes "done", so that waitFor also ends for operations that return
        // nothing.
        loader.setDbLoaderInterface(r -> result.set(r == null ? "done" : r));
        loader.execute(params);
        TestSupport.waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void promotionOrderLinesAreKept() {
        new PromotionOrderLineModel(app, app.getContentResolver())
                .insertForCalculatePromotion(new ComboPromotion(1, 301, 24, "qty", 301, 1, "both", 0));
        // The combo promotion is written as one row of the sales definition table for promo 1.
        assertEquals(1, TestSupport.count(DataContract.tbld_n_promotions_sales_definition.CONTENT_URI, "promo_id = ?", "1"));

        load(DaoHelper.INSERT_ALL, Arrays.asList(
                new PromotionOrderLineDbModel(1, "condition", 301, "qty", 24, 0, 0, 24),
                new PromotionOrderLineDbModel(1, "offer", 0, "qty", 0, 301, 1, 24),
                new PromotionOrderLineDbModel(2, "both", 302, "value", 1000, 303, 1, 1000)));
        // FETCH_ALL is expected to give 2 after the 3 rows inserted above.
        assertEquals(2, ((List<?>) load(DaoHelper.FETCH_ALL)).size());
        @SuppressWarnings("unchecked")
        List<PromotionOrderLineDbModel> promo1 = (List<PromotionOrderLineDbModel>) load(DaoHelper.SEARCH, 1);
        assertEquals(2, promo1.size());
        assertEquals("offer", promo1.get(0).getRule_entry_type());
    }
}
