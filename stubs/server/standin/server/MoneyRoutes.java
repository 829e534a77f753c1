/*
 * Part of the stand-in server (see StandInServer): the endpoints of the money part's jobs - the
 * wallet (balance, top-up orders), the security deposit and its refund, the transactions history,
 * saver packs and e-cash.
 *
 * An order's payment is the gateway's: the gateway is not rebuilt, and its stand-in
 * (stubs/java/com/razorpay/Checkout, in this JVM) keeps what it took by order id - nothing, unless
 * a test's own call (Checkout.payNext) had the rider pay. Asked about an order
 * (check-payment-status), this server reads the gateway's record of it (Checkout.payment), as a
 * real back end asks its gateway: the order is paid where the gateway took its amount with the
 * payment id and signature that the app hands on. A paid top-up credits the wallet (the deposit
 * part, isSecurityDeposit, to the deposit); a paid saver pack (promo_plan_id) is held as one paid
 * from the wallet is (the deposit due, the coupon's discount and the wallet's share with it).
 * Other orders (a rental's, an owned vehicle's) are not settled here: they end as failed.
 *
 * The rider is told apart by the Authorization header: the phone of the user that the account
 * part signed in with that token (AccountRoutes.user: "account.tokens", "account.users"), else the
 * header itself, else "guest".
 * Shared state (server.state), per rider:
 *   "money.balance.<rider>"       Double  wallet balance (rupees)
 *   "money.ecash.<rider>"         Double  e-cash balance
 *   "money.ecash_expiry.<rider>"  Long    when the e-cash expires (epoch seconds; else 1 Jan 2027)
 *   "money.deposit.<rider>"       Double  security deposit held
 *   "money.transactions.<rider>"  List<Map<String, Object>>  history, newest first, in the shape
 *                                 of TransactionV2 (another part that charges a ride adds to it);
 *                                 txn_status "success", or "Failed" / "Pending" as the app labels them
 *   "money.packs.<rider>"         List<Map<String, Object>>  saver packs held (title, rides); a pack
 *                                 paid from the wallet (topup/v1/promo-plan-applyV2, which LtrRoutes
 *                                 hands on for a promo_plan_id) is added, its price (less the points
 *                                 redeemed, a point a rupee) taken off the balance
 *   "money.coupon.<rider>"        String  the code of the coupon applied last
 *   "money.pack_wallet.<rider>"   Boolean whether the rider's last saver-pack invoice took the wallet's
 *                                 part (use_wallet): a pack paid at the gateway takes it only then
 *   "money.passes.<rider>"        List<String>  codes of the promo passes activated
 *   "money.points_history.<rider>" List<Map<String, Object>>  reward points earned and spent, newest
 *                                 first, in the shape of VoltTransaction (amount in points, direction
 *                                 "credit"/"debit", timestamp); the balance is their sum
 * Kept here: top-up orders by txnid and the saver packs on sale; this object itself under
 * "money.routes" (LtrRoutes hands a saver pack's payment from the wallet on to it).
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class MoneyRoutes implements StandInServer.Routes {

    /** The deposit a rider must hold to ride, by bike category (0: bike, 1: scooter). */
    static final double[] REQUIRED_DEPOSIT = {250.0, 500.0};
    /** The smallest top-up the wallet takes. */
    static final double MIN_TOPUP = 100.0;
    static final int PAGE = 10;
    /** Coupons on offer: code, name, description, discount (rupees), id, kind. */
    static final Object[][] COUPONS = {
            {"TOPUP50", "₹50 off a top-up", "Add ₹100 or more", 50.0, 11, "topup"},
            {"RIDE20", "₹20 off a ride", "On your next ride", 20.0, 12, "ride"},
            // taken on a saver pack's invoice (p/api/v1/applyCoupon)
            {"PACK30", "₹30 off a saver pack", "On any saver pack", 30.0, 13, "pack"},
            // promo passes: the offers screen sends a pass's title as its code
            {"WEEKPASS", "Week pass", "Free unlocks for 7 days", 0.0, 21, "pass"},
            {"NIGHTPASS", "Night pass", "Half price rides after 9 pm", 0.0, 22, "pass"},
    };

    private StandInServer server;
    private final AtomicInteger counter = new AtomicInteger(1000);
    /** Top-up orders by txnid: rider, amount, status ("created" until the gateway says more). */
    private final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    /** Saver packs on sale, by id: name, price, rides. */
    private final Map<Long, Object[]> packs = new LinkedHashMap<>();

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.state.put("money.routes", this);
        packs.put(1L, new Object[] {"Starter pack", 199.0, 10});
        packs.put(2L, new Object[] {"Commuter pack", 499.0, 30});

        // --- wallet
        server.on("POST", "sd/api/v3/yulu-money-details", this::moneyPage);
        server.on("POST", "sd/api/v2/get-billing-accountV2", this::billingAccount);
        server.on("GET", "s/denomination", call -> Map.of());
        server.on("GET", "sd/api/v2/pending-payment", this::pendingPayments);
        server.on("POST", "sd/api/v2/get-payable-statusV2", this::payableStatus);
        server.on("POST", "topup/v1/initiate-payment", this::initiatePayment);
        server.on("POST", "topup/v1/check-payment-status", this::checkPaymentStatus);
        // --- security deposit and its refund
        server.on("POST", "chome/api/v2/saver-pack-breakdown", this::depositBreakdown);
        server.on("POST", "sd/api/v1/pre-sd-refund-check", this::preRefundCheck);
        server.on("POST", "sd/api/v1/initiate-sd-refund", this::initiateRefund);
        server.on("GET", "sd/api/v3/sd-refund-transaction-details", this::refundDetails);
        // --- transactions history
        server.on("POST", "sd/api/v2/get-all-transactions-v2", this::transactions);
        server.on("POST", "sd/api/v2/get-transaction-details", this::transactionDetail);
        server.on("POST", "s/download-reservation-invoice", this::receipt);
        // --- saver packs and e-cash
        server.on("POST", "sd/api/v2/saver-pack-recommendation", this::packRecommendation);
        server.on("POST", "chome/api/v2/saver-pack-home-page", this::packsHome);
        server.on("POST", "chome/api/v2/saver-pack-purchase-dialogue", this::packPurchaseDialog);
        server.on("POST", "ycoupon/v1/get-promo-list", this::promoList);
        // --- coupons
        server.on("POST", "ycoupon/v1/apply-coupon", this::applyCoupon);
        server.on("POST", "p/api/v1/applyCoupon", this::applyCouponOnInvoice);
        server.on("POST", "ycoupon/v1/get-available-active-promos", call -> offers(call, "pass"));
        server.on("POST", "ycoupon/v1/get-available-ride-coupons", call -> offers(call, "coupon"));
        // --- reward points
        server.on("GET", "s/loyalty-points-home-screen", this::pointsHome);
        server.on("GET", "s/loyalty-points-transactions", this::pointsHistory);
        server.on("GET", "s/v1/redemption-items", this::redemptionItems);
    }

    // ------------------------------------------------------------------ state

    String rider(Exchange call) {
        Map<String, Object> user = AccountRoutes.user(server, call);
        if (user != null && user.get("phone") != null) {
            return String.valueOf(user.get("phone"));
        }
        String token = call.header("Authorization");
        return token == null || token.isEmpty() ? "guest" : token;
    }

    private double amount(String key, String rider) {
        Object value = server.state.get(key + rider);
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    double balance(String rider) {
        return amount("money.balance.", rider);
    }

    double ecash(String rider) {
        return amount("money.ecash.", rider);
    }

    double deposit(String rider) {
        return amount("money.deposit.", rider);
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> history(String rider) {
        return (List<Map<String, Object>>) server.state.computeIfAbsent("money.transactions." + rider,
                k -> Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
    }

    private Map<String, Object> record(String rider, String type, String title, double amount, String direction,
                                       String status) {
        Map<String, Object> txn = new LinkedHashMap<>();
        String id = "TXN" + counter.incrementAndGet();
        txn.put("payment_id", id);
        txn.put("transaction_type", type);
        txn.put("title", title);
        txn.put("sub_type", type);
        txn.put("journey_id", null);
        txn.put("direction", direction);
        txn.put("total_amount", money(amount));
        txn.put("date_time", new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date()));
        txn.put("bike_category", 0);
        txn.put("txn_status", status);
        txn.put("txn_id", id);
        txn.put("img_url", "http://127.0.0.1:" + StandInServer.port() + "/img/" + type + ".png");
        txn.put("clr_code", null);
        txn.put("title_color", null);
        txn.put("reservation_request_id", null);
        txn.put("reservation_id", null);
        txn.put("can_open_ltr_details", "0");
        history(rider).add(0, txn);
        return txn;
    }

    static String money(double amount) {
        return String.format(Locale.US, "₹%.2f", amount);
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", 200);
        out.put("message", "Success");
        out.put("data", data);
        return out;
    }

    /** An answer the app reads as a failure of the request's own (status in the body, HTTP 200). */
    static Map<String, Object> refused(int status, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", status);
        out.put("message", message);
        out.put("data", null);
        return out;
    }

    private static double number(JsonObject body, String name, double fallback) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? fallback : e.getAsDouble();
    }

    private static String text(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean hasLocation(JsonObject body) {
        return number(body, "latitude", 0) != 0 || number(body, "longitude", 0) != 0;
    }

    // ------------------------------------------------------------------ wallet

    private Object moneyPage(Exchange call) {
        String rider = rider(call);
        double balance = balance(rider);
        double ecash = ecash(rider);
        double deposit = deposit(rider);
        boolean canTopUp = hasLocation(call.json());

        Map<String, Object> yuluMoney = new LinkedHashMap<>();
        yuluMoney.put("title", "Wallet");
        yuluMoney.put("balance_text", money(balance + ecash));
        yuluMoney.put("balance_breakup", "Wallet " + money(balance) + " + E-cash " + money(ecash));
        yuluMoney.put("cta_text", "Add money");
        // Adding money needs the rider's location (the payable check does too).
        yuluMoney.put("cta_enable", canTopUp);
        yuluMoney.put("disabled_cta_toast", canTopUp ? null : "Turn on location to add money");

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("yulu_money", yuluMoney);
        data.put("billing_account_details", billingDetails(rider));
        List<Map<String, Object>> deposits = new ArrayList<>();
        for (int category = 0; category < REQUIRED_DEPOSIT.length; category++) {
            Map<String, Object> sd = new LinkedHashMap<>();
            sd.put("original_sd", REQUIRED_DEPOSIT[category]);
            sd.put("required_sd", REQUIRED_DEPOSIT[category]);
            sd.put("sd_amount_paid", Math.min(deposit, REQUIRED_DEPOSIT[category]));
            sd.put("bike_category", category);
            deposits.add(sd);
        }
        data.put("security_deposits", deposits);
        if (deposit > 0) {
            // A rider holding a deposit may ask for it back: the page's nudge starts the pre-refund check.
            Map<String, Object> nudge = new LinkedHashMap<>();
            nudge.put("title", "Refundable deposit");
            nudge.put("subTitle", "Tap to ask for a refund");
            nudge.put("value", money(deposit));
            nudge.put("cta_action", "pre_sd_refund_check");
            data.put("refund_nudge", nudge);
        }
        Map<String, Object> refund = lastRefund(rider);
        if (refund != null) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("title", "Deposit refund");
            card.put("value", refund.get("total_amount"));
            card.put("subTitle", "Refund in progress");
            card.put("cta_action", "refund_detail");
            card.put("txn_id", refund.get("txn_id"));
            data.put("refund_details", card);
        }
        // The deposit's questions (SdFaqModel), from the deposits required and the rider's; its
        // screen leads on to the ride charges.
        data.put("faq", Map.of("title", "What is Refundable Deposit?", "subtitle", "You hold " + money(deposit),
                "toolTitle", "Refundable deposit", "toolGotoText", "Ride charges", "isVisible", true,
                "faqDetails", List.of(
                        Map.of("question", "How much is the deposit?", "answer", money(REQUIRED_DEPOSIT[0])
                                + " for a bike, " + money(REQUIRED_DEPOSIT[1]) + " for a scooter"),
                        Map.of("question", "When do I get it back?", "answer", deposit > 0
                                ? "Ask for a refund of " + money(deposit) + " from this page" : "You hold no deposit"))));
        return ok(data);
    }

    private Map<String, Object> billingDetails(String rider) {
        Map<String, Object> billing = new LinkedHashMap<>();
        billing.put("id", Math.abs(rider.hashCode()));
        billing.put("balance", balance(rider));
        billing.put("e_cash_balance", ecash(rider));
        billing.put("security_deposit_amount", deposit(rider));
        billing.put("required_deposit_amount", Math.max(0, REQUIRED_DEPOSIT[0] - deposit(rider)));
        billing.put("security_deposit_status", deposit(rider) > 0 ? "paid" : "not_paid");
        // the wallet page's tabs: the saver packs held and the e-cash with its expiry
        billing.put("active_promo_plans_new", promos(rider, 1));
        billing.put("active_expirable_ecash", promos(rider, 2));
        return billing;
    }

    /** The top-up screen: balance and the invoice of a top-up (deposit due + the smallest top-up). */
    private Object billingAccount(Exchange call) {
        String rider = rider(call);
        Map<String, Object> data = billingDetails(rider);
        data.put("user_id", Math.abs(rider.hashCode()));
        List<Map<String, Object>> rows = new ArrayList<>();
        double due = Math.max(0, REQUIRED_DEPOSIT[0] - deposit(rider));
        if (due > 0) {
            rows.add(row("Security deposit", "bold", due));
        }
        rows.add(row("Add to wallet", "custom_topup", MIN_TOPUP));
        rows.add(row("Total", "total_amount_footer", due + MIN_TOPUP));
        data.put("invoice_details", rows);
        return ok(data);
    }

    private static Map<String, Object> row(String title, String type, double value) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("img_url", null);
        row.put("subTitle", null);
        row.put("title", title);
        row.put("type", type);
        row.put("value", value);
        return row;
    }

    /** Orders that were started and never ended. */
    private Object pendingPayments(Exchange call) {
        String rider = rider(call);
        List<Map<String, Object>> pending = new ArrayList<>();
        for (Map<String, Object> order : orders.values()) {
            if (rider.equals(order.get("rider")) && "created".equals(order.get("status"))) {
                pending.add(Map.of("txnid", order.get("txnid")));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("payment_pending", !pending.isEmpty());
        data.put("payments", pending);
        return ok(data);
    }

    /** A rider may pay from where the app knows the location. */
    private Object payableStatus(Exchange call) {
        JsonObject body = call.json();
        Map<String, Object> data = new LinkedHashMap<>();
        boolean canPay = hasLocation(body);
        data.put("canPay", canPay);
        data.put("method", "razorpay");
        data.put("enforce_payment_modes", List.of());
        Map<String, Object> out = ok(data);
        if (!canPay) {
            out.put("message", "Turn on location to add money");
        }
        return out;
    }

    /** Opens a top-up order; the gateway checkout (not rebuilt) is what would pay it. */
    private Object initiatePayment(Exchange call) {
        JsonObject body = call.json();
        double amount = number(body, "amount", 0);
        if (amount <= 0) {
            return refused(400, "Enter an amount to pay");
        }
        String rider = rider(call);
        String txnid = "TXN" + counter.incrementAndGet();
        Map<String, Object> order = new ConcurrentHashMap<>();
        order.put("txnid", txnid);
        order.put("rider", rider);
        order.put("amount", amount);
        order.put("status", "created");
        order.put("security_deposit", body.has("isSecurityDeposit") && body.get("isSecurityDeposit").getAsBoolean());
        order.put("request", body);
        orders.put(txnid, order);

        Map<String, Object> sum = new LinkedHashMap<>();
        sum.put("txnid", txnid);
        sum.put("order_id", "order_" + txnid);
        sum.put("key", "standin_key");
        sum.put("amount", String.format(Locale.US, "%.0f", amount * 100));
        sum.put("currency", "INR");
        String product = text(body, "product_info");
        sum.put("productinfo", product != null ? product : "Wallet top-up");
        sum.put("phone", rider);
        sum.put("email", null);
        sum.put("timeout_in_sec", 300);
        return ok(sum);
    }

    /**
     * The order's end, from the gateway's record of it: paid where the gateway took the order's
     * amount with the payment id and signature sent, and the order is a top-up or a saver pack
     * (settled here); else it ends as failed and leaves a failed top-up in the history. An unknown
     * order is refused.
     */
    private Object checkPaymentStatus(Exchange call) {
        JsonObject body = call.json();
        String txnid = text(body, "transactionId");
        Map<String, Object> order = txnid == null ? null : orders.get(txnid);
        if (order == null) {
            return refused(404, "No such payment");
        }
        if ("created".equals(order.get("status"))) {
            Map<String, String> paid = Checkout.payment("order_" + txnid);
            double amount = (Double) order.get("amount");
            JsonObject request = (JsonObject) order.get("request");
            boolean settledHere = number(request, "promo_plan_id", 0) > 0
                    || number(request, "sale_order_id", 0) <= 0 && number(request, "asset_request_id", 0) <= 0;
            if (settledHere && paid != null && paid.get("payment_id").equals(text(body, "razorpay_payment_id"))
                    && paid.get("signature").equals(text(body, "razorpay_signature"))
                    && paid.get("amount").equals(String.format(Locale.US, "%.0f", amount * 100))) {
                order.put("status", settle((String) order.get("rider"), amount, request) ? "success" : "failure");
            } else {
                order.put("status", "failure");
                record((String) order.get("rider"), "wallet_topup", "Money added to wallet", amount, "credit", "Failed");
            }
            // the order's entry (the newest) carries the order's id, the one that the rider is shown
            Map<String, Object> entry = history((String) order.get("rider")).get(0);
            entry.put("payment_id", txnid);
            entry.put("txn_id", txnid);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("transactionId", txnid);
        data.put("transaction_status", order.get("status"));
        data.put("polling", false);
        return ok(data);
    }

    /**
     * What a paid order gives: a saver pack (promo_plan_id) held, with the deposit due, less the
     * points and the coupon applied (coupon_data), the rest beyond the amount paid from the
     * wallet; a top-up's deposit part (isSecurityDeposit) to the deposit, the rest to the wallet.
     * False where the payment falls short of a pack's cost.
     */
    private boolean settle(String rider, double amount, JsonObject request) {
        Object[] p = packs.get((long) number(request, "promo_plan_id", 0));
        if (p != null) {
            double price = (Double) p[1];
            double due = Math.max(0, REQUIRED_DEPOSIT[0] - deposit(rider));
            double points = pointsApplied(rider, request, price);
            double cost = price + due - points - couponDiscount(rider, request, "pack");
            // the wallet's part only where the rider's invoice took it; what the gateway took and that
            // part must cover the cost, else the order fails and nothing is held
            double fromWallet = Boolean.TRUE.equals(server.state.get("money.pack_wallet." + rider))
                    ? Math.min(balance(rider), Math.max(0, cost - amount)) : 0;
            if (amount + fromWallet < cost - 0.005) {
                record(rider, "saver_pack", p[0] + " bought", amount, "debit", "Failed");
                return false;
            }
            holdPack(rider, p, fromWallet, due, points, amount + fromWallet);
            return true;
        }
        boolean sd = request.has("isSecurityDeposit") && request.get("isSecurityDeposit").getAsBoolean();
        double toDeposit = sd ? Math.min(amount, number(request, "securityDepositAmount", 0)) : 0;
        // the wallet gets the amount typed: what was paid and the discount of the top-up's coupon
        double discount = couponDiscount(rider, request, "topup");
        server.state.put("money.deposit." + rider, deposit(rider) + toDeposit);
        server.state.put("money.balance." + rider, balance(rider) + amount + discount - toDeposit);
        record(rider, "wallet_topup", "Money added to wallet", amount, "credit", "success");
        return true;
    }

    // ------------------------------------------------------------------ security deposit

    /**
     * What a rider must pay before riding a category: the deposit still missing; asked with a
     * saver pack (promo_plan_id), the invoice of buying it.
     */
    private Object depositBreakdown(Exchange call) {
        JsonObject body = call.json();
        String rider = rider(call);
        long planId = (long) number(body, "promo_plan_id", 0);
        Map<String, Object> plan = "baas_extension_payment".equals(text(body, "payment_type"))
                ? WynnRoutes.planInvoice(text(body, "sale_order_id"))
                : "INITIATE_AUTOPAY".equals(text(body, "payment_type"))
                ? WynnRoutes.mandateInvoice(server, text(body, "sale_order_id")) : null;
        if (plan != null) {
            return ok(plan);
        }
        if (planId > 0) {
            return packInvoice(rider, planId, body);
        }
        if (number(body, "sale_order_id", 0) > 0) {
            return ((LtrRoutes) server.state.get("ltr.routes")).orderInvoice(call); // a booked rental's order
        }
        // "type": the saver pack that the saver-pack screen buys after the deposit; packs are for bikes
        double due = Math.max(0, REQUIRED_DEPOSIT[0] - deposit(rider));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("description", List.of());
        data.put("min_recharge", MIN_TOPUP);
        data.put("min_recharge_add_money_list", List.of(Map.of("amount", MIN_TOPUP, "text", money(MIN_TOPUP))));
        data.put("recharge_yulu_money_enable", true);
        data.put("redirect_older_invoice_flag", false);
        data.put("sd_amount", due);
        data.put("sd_amount_text", money(due));
        data.put("sd_title", "Security deposit");
        data.put("title", due > 0 ? "Pay the security deposit" : "Security deposit paid");
        data.put("submit_text", due > 0 ? "Pay " + money(due) : "Continue");
        data.put("sd_waived_off", false);
        data.put("tool_title", "Refundable deposit");
        data.put("tool_goto_text", "Ride charges");
        return ok(data);
    }

    /**
     * The invoice of a saver pack: its price (and the deposit still due), less the points applied
     * (loyalty_points_data), the coupon applied (coupon_data) and, with use_wallet, what the wallet
     * covers; the rest ("amount") goes to the gateway, none to the wallet's payment.
     */
    private Object packInvoice(String rider, long planId, JsonObject body) {
        Object[] p = packs.get(planId);
        if (p == null) {
            return refused(404, "No such saver pack");
        }
        double price = (Double) p[1];
        // a rider holding no deposit pays it with the pack (SecurityDepositFragment's continue)
        double due = Math.max(0, REQUIRED_DEPOSIT[0] - deposit(rider));
        double points = pointsApplied(rider, body, price);
        double discount = couponDiscount(rider, body, "pack");
        boolean useWallet = body.has("use_wallet") && body.get("use_wallet").getAsBoolean();
        server.state.put("money.pack_wallet." + rider, useWallet);
        double fromWallet = useWallet ? Math.min(balance(rider), price + due - points - discount) : 0;
        double rest = price + due - points - discount - fromWallet;
        List<Map<String, Object>> lines = new ArrayList<>(List.of(line(p[0] + " (" + p[2] + " rides)", money(price))));
        if (due > 0) {
            lines.add(line("Security deposit", money(due)));
        }
        if (points > 0) {
            lines.add(line("Points used", "-" + money(points)));
        }
        if (discount > 0) {
            lines.add(line("Coupon discount", "-" + money(discount)));
        }
        if (fromWallet > 0) {
            lines.add(line("From wallet", "-" + money(fromWallet)));
        }
        lines.add(Map.of("type", "footer", "title", "Total", "value", money(rest)));
        Map<String, Object> wallet = new LinkedHashMap<>();
        wallet.put("title", "Wallet balance");
        wallet.put("value", money(balance(rider)));
        wallet.put("amount", balance(rider));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", p[0]);
        data.put("invoice_details", lines);
        data.put("amount", rest);
        data.put("isSecurityDeposit", due > 0);
        data.put("sd_amount_to_pay", due);
        data.put("sd_bike_category", 0);
        data.put("wallet_balance", wallet);
        data.put("show_coupon_input", false);
        data.put("sale_order_id", 0);
        data.put("can_auto_apply", false);
        data.put("show_coupon_new_input", true);
        data.put("service_type_id", 1);
        data.put("service_type_request_id", 0);
        data.put("can_apply_expirable_ecash", false);
        return ok(data);
    }

    /**
     * The discount of the coupon that a request carries (coupon_data, applied, by coupon_id), where it
     * is the coupon of that kind ("pack", "topup") that the rider applied last ("money.coupon.<rider>"),
     * at this server's own price; else none.
     */
    private double couponDiscount(String rider, JsonObject body, String kind) {
        JsonElement data = body.get("coupon_data");
        Map<String, Object> applied = coupon((String) server.state.get("money.coupon." + rider));
        if (data == null || !data.isJsonObject() || applied == null || !kind.equals(applied.get("type"))
                || !data.getAsJsonObject().has("is_applied") || !data.getAsJsonObject().get("is_applied").getAsBoolean()
                || number(data.getAsJsonObject(), "coupon_id", 0) != (Integer) applied.get("id")) {
            return 0;
        }
        return Double.parseDouble((String) applied.get("discounted_price"));
    }

    /** The points a redemption applies (loyalty_points_data): at most the rider's and the price, a point a rupee. */
    private double pointsApplied(String rider, JsonObject body, double price) {
        JsonElement data = body.get("loyalty_points_data");
        if (data == null || !data.isJsonObject() || !data.getAsJsonObject().has("apply_points")
                || !data.getAsJsonObject().get("apply_points").getAsBoolean()) {
            return 0;
        }
        return Math.min(Math.min(number(data.getAsJsonObject(), "points_to_use", 0), points(rider)), price);
    }

    /**
     * Pays a saver pack from the wallet (topup/v1/promo-plan-applyV2): the price and the deposit
     * due, less the points and the coupon applied, leave the balance; the pack is held, the deposit
     * too, the points are spent. A balance short of it is refused (status 402).
     */
    Object packFromWallet(Exchange call) {
        JsonObject body = call.json();
        String rider = rider(call);
        Object[] p = packs.get((long) number(body, "promo_plan_id", 0));
        if (p == null) {
            return refused(404, "No such saver pack");
        }
        double price = (Double) p[1];
        double due = Math.max(0, REQUIRED_DEPOSIT[0] - deposit(rider));
        double points = pointsApplied(rider, body, price);
        double cost = price + due - points - couponDiscount(rider, body, "pack");
        if (balance(rider) < cost) {
            return refused(402, "Not enough wallet balance for " + money(cost));
        }
        Map<String, Object> txn = holdPack(rider, p, cost, due, points, cost);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("transaction_id", txn.get("txn_id"));
        data.put("amount", cost);
        return ok(data);
    }

    /**
     * A pack paid for: the wallet's share off the balance, the deposit due held, the points spent,
     * the pack held; its entry (the cost) in the history.
     */
    private Map<String, Object> holdPack(String rider, Object[] p, double fromWallet, double due, double points,
                                         double cost) {
        server.state.put("money.balance." + rider, balance(rider) - fromWallet);
        server.state.put("money.deposit." + rider, deposit(rider) + due);
        if (points > 0) {
            Map<String, Object> spent = new LinkedHashMap<>();
            spent.put("id", counter.incrementAndGet());
            spent.put("type", "redeem");
            spent.put("direction", "debit");
            spent.put("amount", String.valueOf((long) points));
            spent.put("bike_name", null);
            spent.put("sub_type", "redeem");
            spent.put("timestamp", System.currentTimeMillis() / 1000);
            spent.put("sign", "-");
            spent.put("header", p[0] + " redeemed");
            spent.put("sub_header", (long) points + " points spent");
            pointsHistory(rider).add(0, spent);
        }
        Map<String, Object> pack = new LinkedHashMap<>();
        pack.put("title", p[0]);
        pack.put("rides", p[2]);
        activePacks(rider).add(pack);
        return record(rider, "saver_pack", p[0] + " bought", cost, "debit", "success");
    }

    /** Before a refund: a rider holding no deposit gets an alert; otherwise the refund to confirm. */
    private Object preRefundCheck(Exchange call) {
        String rider = rider(call);
        Map<String, Object> nudge = new LinkedHashMap<>();
        if (deposit(rider) <= 0) {
            nudge.put("show_popup", true);
            nudge.put("title", "No deposit to refund");
            nudge.put("subtitle", "You have no security deposit with us.");
            nudge.put("cta_one_text", "Okay");
            nudge.put("cta_one_show", true);
        } else {
            nudge.put("show_popup", true);
            nudge.put("title", "Refund " + money(deposit(rider)) + "?");
            nudge.put("subtitle", "Your security deposit goes back to you; rides need it again.");
            nudge.put("cta_one_text", "Request refund");
            nudge.put("cta_one_show", true);
            nudge.put("cta_one_action", "initiate_refund");
            nudge.put("show_cross_button", true);
            nudge.put("action", "dismiss");
        }
        return ok(nudge);
    }

    /**
     * On the question's "initiate_refund" (the pre-refund check's cta_one_action), refunds the whole
     * deposit held: it leaves the account and a pending refund transaction
     * appears; the answer sends the app to the refund details. With no deposit the answer carries
     * the error to show (error_data) and no redirect.
     */
    private Object initiateRefund(Exchange call) {
        String rider = rider(call);
        double deposit = deposit(rider);
        if (!"initiate_refund".equals(text(call.json(), "action"))) {
            // the rider closed the refund's question ("dismiss"): nothing is refunded, nothing to show
            return ok(null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if (deposit <= 0) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("show_popup", true);
            error.put("title", "No deposit to refund");
            data.put("redirect_action", null);
            data.put("pay_out_link", null);
            data.put("error_data", error);
            Map<String, Object> out = ok(data);
            out.put("status", 400);
            out.put("message", "No deposit to refund");
            return out;
        }
        server.state.put("money.deposit." + rider, 0.0);
        record(rider, "sd_refund", "Security deposit refund", deposit, "debit", "Pending");
        data.put("redirect_action", "refund_detail");
        data.put("pay_out_link", null);
        data.put("error_data", null);
        return ok(data);
    }

    private Map<String, Object> lastRefund(String rider) {
        synchronized (history(rider)) {
            for (Map<String, Object> txn : history(rider)) {
                if ("sd_refund".equals(txn.get("transaction_type"))) {
                    return txn;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> line(Object title, Object value) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("type", "normal");
        line.put("title", title);
        line.put("value", value);
        return line;
    }

    /** The refunds of the deposit, page by page (skip; -1 when no page follows). */
    private Object refundDetails(Exchange call) {
        String rider = rider(call);
        int skip = call.query.containsKey("skip") ? Integer.parseInt(call.query.get("skip")) : 0;
        List<Map<String, Object>> refunds = new ArrayList<>();
        synchronized (history(rider)) {
            for (Map<String, Object> txn : history(rider)) {
                if ("sd_refund".equals(txn.get("transaction_type"))) {
                    // a refund card (the details screen's "current_refund" row) with its lines
                    Map<String, Object> invoice = new LinkedHashMap<>();
                    invoice.put("title", txn.get("title"));
                    invoice.put("type", "current_refund");
                    invoice.put("ref_id", txn.get("txn_id"));
                    invoice.put("sd_transactions", List.of(line(txn.get("title"), txn.get("total_amount")),
                            line("Status", txn.get("txn_status")), line("Reference", txn.get("txn_id"))));
                    refunds.add(invoice);
                }
            }
        }
        List<Map<String, Object>> page = refunds.subList(Math.min(skip, refunds.size()),
                Math.min(skip + PAGE, refunds.size()));
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("show_need_help", !page.isEmpty());
        details.put("transactions", new ArrayList<>(page));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("skip", skip + PAGE < refunds.size() ? skip + PAGE : -1);
        data.put("data", details);
        data.put("refund_change", null);
        return ok(data);
    }

    // ------------------------------------------------------------------ transactions

    /** The rider's history, PAGE at a time from "skip"; the next skip, or -1 after the last page. */
    private Object transactions(Exchange call) {
        String rider = rider(call);
        int skip = (int) number(call.json(), "skip", 0);
        List<Map<String, Object>> all;
        synchronized (history(rider)) {
            all = new ArrayList<>(history(rider));
        }
        int from = Math.max(0, Math.min(skip, all.size()));
        int to = Math.min(from + PAGE, all.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("status", 200);
        page.put("message", "Success");
        page.put("data", new ArrayList<>(all.subList(from, to)));
        page.put("skip", to < all.size() ? to : -1);
        return ok(page);
    }

    private Object transactionDetail(Exchange call) {
        String rider = rider(call);
        Map<String, Object> txn = findTransaction(rider, text(call.json(), "txn_id"));
        if (txn == null) {
            return refused(404, "No such transaction");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", txn.get("title"));
        data.put("date_time", txn.get("date_time"));
        data.put("sub_type", txn.get("sub_type"));
        data.put("txn_id", txn.get("txn_id"));
        data.put("txn_status", txn.get("txn_status"));
        data.put("cash_gram_link", null);
        data.put("heading", txn.get("total_amount"));
        data.put("line_items", List.of(Map.of("title", txn.get("title"), "value", txn.get("total_amount"))));
        data.put("gateway_details", List.of());
        data.put("cashgram_instructions", null);
        data.put("is_help_and_support_enabled", 0);
        data.put("help_and_support_title", "");
        data.put("help_and_support_subtitle", "");
        data.put("help_and_support_link", "");
        data.put("enable_share_invoice", false);
        data.put("enable_download_invoice", true);
        return ok(data);
    }

    /** The app sends the transaction's txn_id (TransactionDetailFragment). */
    private Map<String, Object> findTransaction(String rider, String id) {
        synchronized (history(rider)) {
            for (Map<String, Object> t : history(rider)) {
                if (t.get("txn_id") != null && t.get("txn_id").equals(id)) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The receipt of a transaction, as a plain text document of its values. */
    private Object receipt(Exchange call) {
        Map<String, Object> txn = findTransaction(rider(call), text(call.json(), "txn_id"));
        if (txn == null) {
            return new Reply(404, "No such transaction", "text/plain");
        }
        return new Reply(200, "Receipt " + txn.get("txn_id") + "\n" + txn.get("title") + "\n" + txn.get("total_amount")
                + "\n" + txn.get("date_time") + "\n" + txn.get("txn_status") + "\n", "application/pdf");
    }

    // ------------------------------------------------------------------ saver packs and e-cash

    private Map<String, Object> pack(long id) {
        Object[] p = packs.get(id);
        Map<String, Object> pack = new LinkedHashMap<>();
        pack.put("id", String.valueOf(id));
        pack.put("title", p[0]);
        pack.put("sub_title", p[2] + " rides");
        pack.put("duration_days", "30");
        pack.put("promo_price", p[1]);
        pack.put("plan_price_cta", "Buy for " + money((Double) p[1]));
        return pack;
    }

    /** The pack that fits the wallet best: the dearest the balance already covers, else the cheapest. */
    private Object packRecommendation(Exchange call) {
        String rider = rider(call);
        Map<String, Object> data = new LinkedHashMap<>();
        long best = 1L;
        for (Map.Entry<Long, Object[]> e : packs.entrySet()) {
            if ((Double) e.getValue()[1] <= balance(rider)) {
                best = e.getKey();
            }
        }
        Object[] p = packs.get(best);
        data.put("title", p[0]);
        data.put("description", p[2] + " rides for " + money((Double) p[1]));
        data.put("explore_cta", null);
        data.put("show_recommendation", hasLocation(call.json()));
        data.put("pack_details", List.of(pack(best)));
        return ok(data);
    }

    private Object packsHome(Exchange call) {
        String rider = rider(call);
        List<Map<String, Object>> others = new ArrayList<>();
        for (Long id : packs.keySet()) {
            others.add(pack(id));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("type", activePacks(rider).isEmpty() ? "new_user" : "active_user");
        data.put("banner_data", List.of());
        data.put("active_pack", null);
        data.put("recommendation_data", null);
        data.put("other_packs", others);
        return ok(data);
    }

    /** Before buying a pack: a rider short of the deposit is told so; an unknown pack is refused. */
    private Object packPurchaseDialog(Exchange call) {
        String rider = rider(call);
        JsonObject body = call.json();
        long id = (long) number(body, "promo_plan_id", 0);
        if (!packs.containsKey(id)) {
            return refused(404, "No such saver pack");
        }
        double due = Math.max(0, REQUIRED_DEPOSIT[0] - deposit(rider));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("show_dialogue", due > 0);
        data.put("type", due > 0 ? "line" : "none");
        data.put("heading", due > 0 ? "Pay " + money(due) + " deposit first" : packs.get(id)[0]);
        data.put("description", due > 0 ? List.of("A security deposit is needed before buying a pack.") : List.of());
        data.put("event_prfix", "SAVER-PACK");
        data.put("redirectToInvoiceDetails", false);
        return ok(data);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> activePacks(String rider) {
        return (List<Map<String, Object>>) server.state.computeIfAbsent("money.packs." + rider,
                k -> Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
    }

    // ------------------------------------------------------------------ coupons

    /** The coupon of this code (any case), in the shape of the app's Coupon, or null. */
    private static Map<String, Object> coupon(String code) {
        for (Object[] c : COUPONS) {
            if (((String) c[0]).equalsIgnoreCase(code)) {
                Map<String, Object> coupon = new LinkedHashMap<>();
                coupon.put("id", c[4]);
                coupon.put("type", c[5]);
                coupon.put("promo_code", c[0]);
                coupon.put("name", c[1]);
                coupon.put("description", c[2]);
                coupon.put("banner_text", c[1]);
                coupon.put("discounted_price", String.format(Locale.US, "%.2f", (Double) c[3]));
                coupon.put("promo_state", "available");
                return coupon;
            }
        }
        return null;
    }

    /**
     * A known code is applied for the rider ("money.coupon.<rider>"; a pass is also kept as
     * activated, "money.passes.<rider>"); another is refused with HTTP 400, and so is a coupon used
     * where it does not belong: a ride coupon takes a ride's service type (coupon_service_type_id or
     * service_type_id 1), a top-up coupon none (the top-up sends none), a pack coupon only an invoice.
     */
    private Object applyCoupon(Exchange call) {
        JsonObject body = call.json();
        Map<String, Object> coupon = coupon(text(body, "coupon_code"));
        if (coupon == null) {
            return new Reply(400, refused(400, "Invalid coupon code"));
        }
        double serviceType = number(body, "coupon_service_type_id", number(body, "service_type_id", 0));
        String kind = (String) coupon.get("type");
        if ("pack".equals(kind) || "ride".equals(kind) != (serviceType == 1) && !"pass".equals(kind)) {
            return new Reply(400, refused(400, coupon.get("promo_code") + " can't be used here: " + coupon.get("description")));
        }
        server.state.put("money.coupon." + rider(call), coupon.get("promo_code"));
        if ("pass".equals(coupon.get("type"))) {
            passes(rider(call)).add((String) coupon.get("promo_code"));
        }
        Map<String, Object> out = ok(coupon);
        out.put("message", "Coupon " + coupon.get("promo_code") + " applied: ₹" + coupon.get("discounted_price") + " off");
        return out;
    }

    /**
     * A coupon on a saver pack's invoice (InvoiceDetails' Apply): a pack coupon gives its discount,
     * in the shape of AppliedCouponDetailsModel; another code is refused with HTTP 400.
     */
    private Object applyCouponOnInvoice(Exchange call) {
        String code = text(call.json(), "coupon_name");
        Map<String, Object> coupon = coupon(code == null ? null : code.trim());
        if (coupon == null || !"pack".equals(coupon.get("type"))) {
            return new Reply(400, refused(400, coupon == null ? "Invalid coupon code"
                    : coupon.get("promo_code") + " can't be used on a saver pack"));
        }
        server.state.put("money.coupon." + rider(call), coupon.get("promo_code"));
        double discount = Double.parseDouble((String) coupon.get("discounted_price"));
        Map<String, Object> applied = new LinkedHashMap<>();
        applied.put("is_applied", true);
        applied.put("discounted_price", discount);
        applied.put("coupon_discount_amount", (int) discount);
        applied.put("promo_account_id", 0);
        applied.put("coupon_id", coupon.get("id"));
        applied.put("coupon_type", coupon.get("type"));
        applied.put("is_sd_included", false);
        return ok(applied);
    }

    @SuppressWarnings("unchecked")
    private List<String> passes(String rider) {
        return (List<String>) server.state.computeIfAbsent("money.passes." + rider,
                k -> Collections.synchronizedList(new ArrayList<String>()));
    }

    /** The offers screen's tabs: the promo passes ("pass": to activate, or active) or the coupons. */
    private Object offers(Exchange call, String kind) {
        String rider = rider(call);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] c : COUPONS) {
            boolean pass = "pass".equals(c[5]);
            if (pass != "pass".equals(kind)) {
                continue;
            }
            boolean active = pass && passes(rider).contains((String) c[0]);
            Map<String, Object> promo = new LinkedHashMap<>();
            promo.put("type", active ? "ACTIVE" : "ACTIVATE");
            // the title is the code the app sends to activate it
            promo.put("title", c[0]);
            promo.put("sub_title", c[1] + ": " + c[2]);
            promo.put("promo_duration_text", "Valid till 1 Jan 2027");
            promo.put("view_details_cta_text", "View details");
            promo.put("show_active_cta", pass && !active);
            promo.put("activate_cta_text", "Activate");
            promo.put("activate_cta_bg_color", "#2E7D32");
            promo.put("ride_left_text", "Rides left");
            promo.put("ride_left_value", active ? "7" : null);
            promo.put("balance_text", "Discount");
            promo.put("balance_value", money((Double) c[3]));
            promo.put("promo_status_text", active ? "Active" : "Available");
            promo.put("promo_status_bg_color", "#2E7D32");
            promo.put("expired_text", "Expired");
            promo.put("show_toast", false);
            promo.put("is_added", active);
            promo.put("is_coupon_applied", c[0].equals(server.state.get("money.coupon." + rider)));
            for (String color : new String[] {"title_color", "sub_title_color", "promo_duration_text_color",
                    "view_details_cta_text_color", "ride_left_text_color", "ride_left_value_color", "balance_text_color",
                    "balance_value_color", "promo_status_text_color", "expired_text_color"}) {
                promo.put(color, "#222222");
            }
            promo.put("activate_cta_text_color", "#FFFFFF");
            list.add(promo);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", "pass".equals(kind) ? "Promo passes for you" : "Coupons for your rides");
        data.put("title_color", "#222222");
        data.put("promo_pass_array", list);
        return ok(data);
    }

    // ------------------------------------------------------------------ reward points

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> pointsHistory(String rider) {
        return (List<Map<String, Object>>) server.state.computeIfAbsent("money.points_history." + rider,
                k -> Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
    }

    /** The rider's points: what the history earned less what it spent; redeeming needs 100. */
    private long points(String rider) {
        long points = 0;
        synchronized (pointsHistory(rider)) {
            for (Map<String, Object> t : pointsHistory(rider)) {
                long amount = Long.parseLong(String.valueOf(t.get("amount")));
                points += "debit".equals(t.get("direction")) ? -amount : amount;
            }
        }
        return points;
    }

    private Object pointsHome(Exchange call) {
        long points = points(rider(call));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("yulu_points", points);
        data.put("faq_category_id", 7);
        data.put("redeem_allowed", points >= 100);
        data.put("redeem_text", points >= 100 ? "Redeem your points for a saver pack" : "Earn " + (100 - points) + " more points to redeem");
        data.put("how_to_earn", "Earn a point for every rupee you ride");
        data.put("tnc_url", null);
        return ok(data);
    }

    /**
     * What points buy: the saver packs on sale, a point a rupee; a pack the rider's points cover is
     * redeemable, another tells the points it needs (minimum_pints_cap).
     */
    private Object redemptionItems(Exchange call) {
        long points = points(rider(call));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<Long, Object[]> e : packs.entrySet()) {
            Object[] p = e.getValue();
            long cost = (long) (double) (Double) p[1];
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", e.getKey());
            item.put("name", p[0]);
            item.put("description", p[2] + " rides");
            item.put("additional_info_2", "Valid 30 days");
            item.put("item_cost", p[1]);
            item.put("duration_days", 30);
            item.put("points_available", points);
            item.put("points_required", cost);
            item.put("money_required", 0.0);
            item.put("minimum_pints_cap", cost);
            item.put("point_redeemable", points >= cost);
            item.put("is_redeemable", points >= cost);
            item.put("is_active", 1);
            items.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("yulu_points", points);
        data.put("saver_packs", items);
        return ok(data);
    }

    /** The points history, PAGE at a time from "skip"; the next skip, or -1 after the last page. */
    private Object pointsHistory(Exchange call) {
        List<Map<String, Object>> all;
        synchronized (pointsHistory(rider(call))) {
            all = new ArrayList<>(pointsHistory(rider(call)));
        }
        int skip = call.query.containsKey("skip") ? Integer.parseInt(call.query.get("skip")) : 0;
        int from = Math.max(0, Math.min(skip, all.size()));
        int to = Math.min(from + PAGE, all.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("transactions", new ArrayList<>(all.subList(from, to)));
        data.put("skip", to < all.size() ? to : -1);
        return ok(data);
    }

    /** promo_type 1: the rider's saver packs; 2: the e-cash credited. */
    private Object promoList(Exchange call) {
        String rider = rider(call);
        JsonObject body = call.json();
        int type = (int) number(body, "promo_type", 0);
        if (type != 1 && type != 2) {
            return refused(400, "Unknown promo type");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("promo_list", promos(rider, type));
        return ok(data);
    }

    private List<Map<String, Object>> promos(String rider, int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (type == 1) {
            synchronized (activePacks(rider)) {
                for (Map<String, Object> p : activePacks(rider)) {
                    list.add(promo(String.valueOf(p.get("title")), "Active", "Rides left", String.valueOf(p.get("rides")),
                            EPOCH_2027));
                }
            }
        } else if (ecash(rider) > 0) {
            Object expiry = server.state.get("money.ecash_expiry." + rider);
            list.add(promo("E-cash", "Active", "Balance", money(ecash(rider)),
                    expiry instanceof Number ? ((Number) expiry).longValue() : EPOCH_2027));
        }
        return list;
    }

    /** 1 Jan 2027, in the seconds that the promo lists' dates are read in. */
    static final long EPOCH_2027 = 1798761600L;

    private static Map<String, Object> promo(String title, String status, String subtitle, String value, long validTill) {
        Map<String, Object> promo = new LinkedHashMap<>();
        promo.put("is_expired", 0);
        promo.put("promo_status", status);
        promo.put("subtitle_text", subtitle);
        promo.put("subtitle_value", value);
        promo.put("title", title);
        promo.put("validity_text", "Valid till");
        promo.put("validity_value", validTill);
        promo.put("title_color", "#222222");
        promo.put("subtitle_text_color", "#757575");
        promo.put("subtitle_value_color", "#222222");
        promo.put("validity_text_color", "#757575");
        promo.put("validity_value_color", "#222222");
        promo.put("status_bg_color", "#2E7D32");
        return promo;
    }
}
