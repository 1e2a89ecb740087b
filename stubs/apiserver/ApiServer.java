// Stand-in for the app's own API server (every endpoint of ApiService): a small HTTP server on
// 127.0.0.1 that keeps what the app sends in memory and answers with the JSON of each entity,
// wrapped in {code, message, data}. It stands in for the payment service too: nothing is paid unless a
// test (or a run) has called approveNext(); the app and main() never do.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {

    /** The code every phone gets when it asks for one. */
    public static final String OTP = "1234";
    static final String ERR = "20000", FILES = "api/common/files/";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    static final class Err extends RuntimeException {
        final String code;
        Err(String code, String message) { super(message); this.code = code; }
    }

    static final class User {
        int id, countryId, sex, type;
        String phone = "", code = "41", nickName = "", email = "", birthday = "", icon = "", inviteId;
        boolean facebook, google;
        double balance = 10.0, deposit;
        /** The plan held, once a subscription is paid: its id, cycle, amount, order number, times and card. */
        Map<String, Object> member;
        final List<Map<String, Object>> cards = new ArrayList<>(), family = new ArrayList<>(),
                orders = new ArrayList<>(), bills = new ArrayList<>(), reports = new ArrayList<>(),
                invites = new ArrayList<>();
        String inviteCode() { return String.valueOf(100000 + id); }
    }

    record Req(String[] p, Map<String, String> q, JsonObject body, byte[] raw, Headers h, User u) {
        String s(String k) {
            JsonElement e = body == null ? null : body.get(k);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
        int i(String k) { String v = s(k); return v == null ? 0 : (int) Double.parseDouble(v); }
        double d(String k) { String v = s(k); return v == null ? 0 : Double.parseDouble(v); }
        String q(String k) { return q.getOrDefault(k, ""); }
    }

    interface Handler { Object run(Req r); }
    record Route(String method, Pattern path, boolean auth, Handler h) {}

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, User> sessions = new HashMap<>(), byPhone = new HashMap<>(), byOpenId = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int seq = 0;
    private final java.util.Set<String> failing = new java.util.HashSet<>();

    /** The next request on this path gets an HTTP 500, as from a failing server. */
    public synchronized void failNext(String path) { failing.add(path); }

    /** The cabinet's side, which no app call does: the order's power bank is back, the order ends, paid. */
    public synchronized void giveBack(String orderNo) {
        for (User u : byPhone.values()) for (Map<String, Object> o : u.orders)
            if (o.get("orderNo").equals(orderNo)) o.putAll(m("state", 4, "paymentState", 1, "endTime", System.currentTimeMillis(), "returnShopName", o.get("rentShopName")));
    }

    private boolean approved;

    /** The payment service's side, for a test or a run only: the next payment goes through. */
    public synchronized void approveNext() { approved = true; }

    /** The body of the last report or feedback received, as the app sent it. */
    public volatile JsonObject lastReport;
    private double[] near = {47.3769, 8.5417};

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        routes();
    }

    public ApiServer() throws IOException { this(0); }

    public void start() { server.start(); }

    public void stop() { server.stop(0); }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public static void main(String[] args) throws IOException {
        ApiServer s = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.start();
        System.out.println(s.url());
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static <T> List<T> page(List<T> l, int from, int size) {
        return new ArrayList<>(l.subList(Math.min(Math.max(from, 0), l.size()), Math.min(Math.max(from, 0) + size, l.size())));
    }

    private void on(String method, String path, boolean auth, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), auth, h));
    }

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().replaceFirst("^/+", ""), type = "application/json; charset=utf-8";
        byte[] raw = x.getRequestBody().readAllBytes(), out;
        int status = 200;
        synchronized (this) {
            if (failing.remove(path)) {
                status = 500;
                out = new byte[0];
            } else if (x.getRequestMethod().equals("GET") && path.startsWith(FILES) && files.containsKey(path.substring(FILES.length()))) {
                out = files.get(path.substring(FILES.length()));
                type = URLConnection.guessContentTypeFromName(path);
            } else {
                Map<String, Object> res = dispatch(x, path, raw);
                if (res == null) {
                    status = 404;
                    res = m("code", ERR, "message", "Unknown endpoint " + x.getRequestMethod() + " " + path, "data", null);
                }
                out = GSON.toJson(res).getBytes(UTF_8);
            }
        }
        x.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        x.sendResponseHeaders(status, out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    private Map<String, Object> dispatch(HttpExchange x, String path, byte[] raw) {
        for (Route rt : routes) {
            Matcher mt = rt.path.matcher(path);
            if (!rt.method.equals(x.getRequestMethod()) || !mt.matches()) continue;
            String[] p = new String[mt.groupCount()];
            for (int i = 0; i < p.length; i++) p[i] = URLDecoder.decode(mt.group(i + 1), UTF_8);
            Map<String, String> q = new HashMap<>();
            String rq = x.getRequestURI().getRawQuery();
            if (rq != null) for (String kv : rq.split("&")) {
                String[] a = kv.split("=", 2);
                q.put(URLDecoder.decode(a[0], UTF_8), a.length > 1 ? URLDecoder.decode(a[1], UTF_8) : "");
            }
            JsonObject body = null;
            try { body = GSON.fromJson(new String(raw, UTF_8), JsonObject.class); } catch (RuntimeException ignored) { }
            Req r = new Req(p, q, body, raw, x.getRequestHeaders(), sessions.get(x.getRequestHeaders().getFirst("token")));
            try {
                if (rt.auth && r.u == null) throw new Err("10407", "Your session has expired, please sign in again");
                return m("code", "0", "message", "success", "data", rt.h.run(r));
            } catch (Err e) {
                return m("code", e.code, "message", e.getMessage(), "data", null);
            } catch (RuntimeException e) {
                return m("code", ERR, "message", "Bad request: " + e, "data", null);
            }
        }
        return null;
    }

    // ---- seeds ----

    static final List<Map<String, Object>> COUNTRIES = List.of(
            m("id", 213, "en", "Switzerland", "abb", "CH", "code", "41", "hot", true),
            m("id", 82, "en", "Germany", "abb", "DE", "code", "49", "hot", true),
            m("id", 75, "en", "France", "abb", "FR", "code", "33", "hot", true),
            m("id", 109, "en", "Italy", "abb", "IT", "code", "39", "hot", true),
            m("id", 14, "en", "Austria", "abb", "AT", "code", "43", "hot", false),
            m("id", 77, "en", "United Kingdom", "abb", "GB", "code", "44", "hot", false),
            m("id", 226, "en", "United States", "abb", "US", "code", "1", "hot", false),
            m("id", 124, "en", "Liechtenstein", "abb", "LI", "code", "423", "hot", false));
    static final List<Map<String, Object>> CONFIGS = List.of(
            m("category", "contact", "key", "email", "remark", "Support e-mail", "value", "support@example.org"),
            m("category", "contact", "key", "hotline", "remark", "Support hotline", "value", "+41 44 000 00 00"),
            m("category", "order", "key", "penalty-amount", "remark", "Loss penalty", "value", "25.00"),
            m("category", "app", "key", "version", "remark", "Newest app version", "value", "1.0.1"));
    static final String[] FAQ_TYPES = {"", "Renting", "Returning", "Orders", "Power bank", "Charges", "E-wallet", "Invite", "Account", "Others"};
    static final Object[][] FAQ = {
            {1, 1, "How do I rent a power bank?", "Scan the QR code on a cabinet or type its number, then confirm the price plan."},
            {2, 2, "How do I return a power bank?", "Push it into any free slot of any cabinet; the order ends by itself."},
            {3, 3, "Where do I see my orders?", "Open the menu and choose Orders."},
            {4, 5, "How much does renting cost?", "The price plan is shown before each rental."},
            {5, 6, "How do I withdraw my balance?", "Open the wallet and choose Withdraw."},
            {6, 8, "How do I change my profile?", "Open the menu and tap your avatar."}};
    static final String[][] BRANCHES = {
            {"Central Station Kiosk", "Bahnhofplatz 1"}, {"Lakeside Cafe", "Utoquai 5"},
            {"City Library", "Zaehringerplatz 6"}, {"Old Town Hotel", "Niederdorfstrasse 10"}};
    static final double[][] OFFSETS = {{0.002, 0.001}, {-0.003, 0.004}, {0.005, -0.002}, {-0.001, -0.006}};
    /** cabinet code -> {branch index, plan code (1 = low battery), maxBc, big (1) or not} */
    static final Map<String, int[]> CABINETS = Map.of(
            "CH0001", new int[]{0, 0, 100, 0}, "CH0002", new int[]{1, 1, 20, 0}, "CH0003", new int[]{2, 0, 100, 1});
    static final Map<String, Object> DEPOSIT = m("cycle", 30, "deposit", 24.0, "growth", 0, "isGrowth", false, "isProfit", false, "profit", 0);
    static final Map<String, Object> BILLING = m("amount", 2.0, "cycle", 60, "dayAmount", 20.0, "freeDuration", 5, "id", 1,
            "maxRentDuration", 7, "upfrontAmount", 0.0, "upfrontDuration", 0);

    static Map<String, Object> plan(int id) {
        boolean family = id == 2;
        double month = family ? 19.9 : 9.9, year = family ? 199.0 : 99.0;
        return m("amount", month, "amountArray", List.of(
                        m("amount", month, "cycle", 1, "priceId", "price_" + id + "_1", "isCheck", false),
                        m("amount", year, "cycle", 12, "priceId", "price_" + id + "_12", "isCheck", false)),
                "cycle", 1, "equity", family ? "Free rentals for the whole family" : "One free hour a day",
                "description", family ? "Family plan" : "Basic plan",
                "equityDTO", m("discount", 0.0, "freeCycle", 1, "freeDuration", 60, "freeTimes", 1, "isDeposit", true,
                        "isDiscount", false, "isFamily", family, "isReduction", false, "isRentFree", true, "reduction", "0"),
                "icon", "", "id", id, "priceId", "price_" + id + "_1", "title", family ? "Family" : "Basic");
    }

    private Map<String, Object> branch(int i) {
        String hours = "08:00-22:00";
        return m("id", i + 1, "branchName", BRANCHES[i][0], "address", BRANCHES[i][1],
                "lat", near[0] + OFFSETS[i][0], "lng", near[1] + OFFSETS[i][1], "logo", "", "wallpaper", "",
                "openTime", hours, "isBusiness", i != 3, "rent", i == 2 ? 0 : 6 - i, "recovery", 2 + i,
                "landlinePhone", "+41 44 000 00 0" + (i + 1), "website", "",
                "timeDTO", m("mon", hours, "tues", hours, "wed", hours, "thur", hours, "fri", hours, "sat", hours, "sun", hours));
    }

    private List<Map<String, Object>> branches(String lat, String lng, String key) {
        if (!lat.isEmpty() && !lng.isEmpty()) near = new double[]{Double.parseDouble(lat), Double.parseDouble(lng)};
        List<Map<String, Object>> l = new ArrayList<>();
        for (int i = 0; i < BRANCHES.length; i++)
            if ((BRANCHES[i][0] + " " + BRANCHES[i][1]).toLowerCase().contains(key.toLowerCase())) l.add(branch(i));
        return l;
    }

    private int[] cabinet(String sno) {
        int[] c = CABINETS.get(sno.trim().toUpperCase());
        if (c == null) throw new Err("21201", "Cabinet " + sno + " is unknown or offline");
        return c;
    }

    // ---- users ----

    private User newUser(String phone, String code, int countryId) {
        User u = new User();
        u.id = ++seq;
        u.phone = phone;
        u.code = code == null || code.replace("+", "").isEmpty() ? "41" : code.replace("+", "");
        u.countryId = countryId;
        u.bills.add(m("amount", 10.0, "bankNo", "", "bankType", "", "createTime", System.currentTimeMillis(), "paymentMethod", 1, "type", 7));
        byPhone.put(phone, u);
        return u;
    }

    private void checkOtp(String phone, String msgCode) {
        if (phone == null || msgCode == null || !msgCode.equals(otps.get(phone.trim())))
            throw new Err("21002", "The verification code is wrong");
        otps.remove(phone.trim());
    }

    private Map<String, Object> signIn(User u, Req r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u);
        String inviter = r.s("inviteId");
        if (u.inviteId == null && inviter != null)
            for (User o : byPhone.values())
                if (o != u && o.inviteCode().equals(inviter)) {
                    u.inviteId = o.inviteCode();
                    o.invites.add(0, m("amount", "0.00", "code", o.inviteCode(), "icon", u.icon, "inviteTime", System.currentTimeMillis(),
                            "inviteeUid", String.valueOf(u.id), "phone", u.phone, "state", 0));
                }
        return info(u, token, true);
    }

    private Map<String, Object> info(User u, String token, boolean register) {
        int code;
        try { code = Integer.parseInt(u.code); } catch (NumberFormatException e) { code = 41; }
        return m("id", u.id, "deposit", u.deposit > 0, "depositAmount", u.deposit, "equity", "", "isNewUser", 0,
                "icon", u.icon, "birthday", u.birthday, "nickName", u.nickName, "code", code, "phone", u.phone,
                "sex", u.sex, "email", u.email, "source", 1, "facebook", u.facebook, "google", u.google, "apple", false,
                "register", register, "token", token, "type", u.type, "state", 0, "inviteId", u.inviteId,
                "inviteCode", u.inviteCode(), "memberId", u.member == null ? 0 : u.member.get("id"),
                "memberBegin", u.member == null ? "" : String.valueOf(u.member.get("begin")),
                "memberEnd", u.member == null ? "" : String.valueOf(u.member.get("end")), "isMember", u.member != null);
    }

    // ---- membership ----

    static String money(double amount) { return String.format(Locale.ROOT, "%.2f", amount); }

    /** The cheapest option of plan [id] dearer than the plan the user holds (any, for a non-member), or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> dearer(User u, int id) {
        double held = u.member == null ? 0 : (Double) u.member.get("amount");
        Map<String, Object> best = null;
        for (Map<String, Object> o : (List<Map<String, Object>>) plan(id).get("amountArray"))
            if ((Double) o.get("amount") > held && (best == null || (Double) o.get("amount") < (Double) best.get("amount"))) best = o;
        return best;
    }

    /** A paid subscription or upgrade: the user holds plan [id] with the chosen cycle, paid with the card of [cardToken], else the default one. */
    private void hold(User u, int id, int cycle, double amount, String cardToken) {
        if (id != 1 && id != 2) throw new Err(ERR, "Plan not found");
        long now = System.currentTimeMillis(), end = now + cycle * 30L * 86400000L;
        String bankNo = "";
        for (Map<String, Object> c : u.cards)
            if (c.get("bankToken").equals(cardToken) || bankNo.isEmpty() && c.get("isDefaulted").equals(1)) bankNo = (String) c.get("bankNo");
        u.member = m("id", id, "cycle", cycle, "amount", amount, "orderNo", "MB" + (100000 + ++seq), "begin", now, "end", end, "bankNo", bankNo);
    }

    /** The order's amount under plan [id]'s free duration (billed as BILLING: amount per cycle minutes). */
    @SuppressWarnings("unchecked")
    static double underPlan(Map<String, Object> o, int id) {
        int free = (Integer) ((Map<String, Object>) plan(id).get("equityDTO")).get("freeDuration");
        double off = (Double) BILLING.get("amount") * free / (Integer) BILLING.get("cycle");
        return Math.max(0, Math.round(((Double) o.get("realAmount") - off) * 100) / 100.0);
    }

    /** Subscribing and upgrading are payments: made only when approved, else refused. */
    private void subscribe(Req r) {
        boolean paid = approved;
        approved = false;
        if (!paid) notReady(r);
        hold(r.u, r.i("memberId"), r.i("cycle"), r.d("amount"), r.s("cardToken"));
    }

    // ---- family circle ----

    /** The main whose circle holds this user's phone, unless the user has a circle of their own. */
    private User mainOf(User u) {
        if (!u.family.isEmpty()) return null;
        for (User o : byPhone.values()) for (Map<String, Object> f : o.family) if (u.phone.equals(f.get("phone"))) return o;
        return null;
    }

    /** A family row as its user stands now: renting, the first unpaid order, and what the family paid for them. */
    private Map<String, Object> row(Map<String, Object> f) {
        User o = byPhone.get((String) f.get("phone"));
        Map<String, Object> unpaid = o == null ? null : firstOrder(o, 2), row = new LinkedHashMap<>(f);
        double paid = 0;
        if (o != null) for (Map<String, Object> x : o.orders) if (Boolean.TRUE.equals(x.get("familyPaid"))) paid += (Double) x.get("realAmount");
        row.putAll(m("icon", o == null ? null : o.icon, "isRent", o != null && firstOrder(o, 1) != null,
                "nickName", o == null || o.nickName.isEmpty() ? f.get("phone") : o.nickName, "orderNo", unpaid == null ? null : unpaid.get("orderNo"),
                "paidAmount", paid, "uid", o == null ? 0 : o.id, "unpaidAmount", unpaid == null ? 0.0 : unpaid.get("realAmount")));
        return row;
    }

    /** An order of the user's, or of a member of the user's circle (the main pays it). */
    private Map<String, Object> circleOrder(User u, String orderNo) {
        for (Map<String, Object> f : u.family) {
            User o = byPhone.get((String) f.get("phone"));
            if (o != null) for (Map<String, Object> x : o.orders) if (x.get("orderNo").equals(orderNo)) return order(o, orderNo);
        }
        return order(u, orderNo);
    }

    // ---- orders ----

    private Map<String, Object> order(User u, String orderNo) {
        for (Map<String, Object> o : u.orders)
            if (o.get("orderNo").equals(orderNo)) {
                o.put("nowTime", System.currentTimeMillis());
                return o;
            }
        throw new Err(ERR, "Order " + orderNo + " not found");
    }

    private Map<String, Object> firstOrder(User u, int state) {
        List<Map<String, Object>> l = orders(u, state);
        return l.isEmpty() ? null : l.get(0);
    }

    private List<Map<String, Object>> orders(User u, int state) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> o : u.orders) if (o.get("state").equals(state)) l.add(order(u, (String) o.get("orderNo")));
        return l;
    }

    /** The user's newest order not paid yet (renting or unpaid), or null. */
    private Map<String, Object> unpaid(User u) {
        for (Map<String, Object> o : u.orders) if (o.get("paymentState").equals(0)) return order(u, (String) o.get("orderNo"));
        return null;
    }

    private static String invited(User u) {
        double sum = 0;
        for (Map<String, Object> i : u.invites) sum += Double.parseDouble((String) i.get("amount"));
        return money(sum);
    }

    private Object report(Req r, int type, String description) {
        lastReport = r.body;
        String orderNo = r.s("orderNo");
        if (orderNo != null && type == 1) order(r.u, orderNo).put("damage", true);
        long now = System.currentTimeMillis();
        r.u.reports.add(m("createTime", now, "description", description == null ? "" : description, "feedback", "", "id", ++seq,
                "images", r.s("images") == null ? "" : r.s("images"), "orderType", 1, "processState", 0, "state", 0,
                "type", type, "updateTime", now, "orderNo", orderNo));
        return true;
    }

    private Map<String, Object> card(User u, String id) {
        for (Map<String, Object> c : u.cards) if (String.valueOf(c.get("id")).equals(id)) return c;
        throw new Err(ERR, "Card not found");
    }

    /** Refused while a rental runs (1), with an unpaid order (2), or for the last card while family members exist (7). */
    private Object deleteCard(Req r, boolean clearFamily) {
        Map<String, Object> c = card(r.u, r.p[0]), unpaid = firstOrder(r.u, 2);
        int result = firstOrder(r.u, 1) != null ? 1 : unpaid != null ? 2 : r.u.cards.size() == 1 && !r.u.family.isEmpty() && !clearFamily ? 7 : 0;
        if (result != 0) return m("result", result, "orderNo", unpaid == null ? null : unpaid.get("orderNo"), "order", unpaid);
        r.u.cards.remove(c);
        if (c.get("isDefaulted").equals(1) && !r.u.cards.isEmpty()) r.u.cards.get(0).put("isDefaulted", 1);
        if (clearFamily) r.u.family.clear();
        return m("result", 0, "orderNo", null, "order", null);
    }

    private Map<String, Object> familyRsp(User u) {
        User main = mainOf(u);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> f : (main == null ? u : main).family) rows.add(row(f));
        return m("family", rows, "isMain", main == null);
    }

    private Object notReady(Req r) { throw new Err(ERR, "The payment service is not ready: nothing was paid"); }

    private Object upload(Req r) {
        String ct = r.h.getFirst("Content-Type"), url = null;
        String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(r.raw, ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (!fm.find()) continue;
            String name = ++seq + "-" + fm.group(1).replaceAll("[^\\w.-]", "_");
            files.put(name, part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1));
            url = url() + FILES + name;
        }
        if (url == null) throw new Err(ERR, "No file was sent");
        return m("url", url);
    }

    // ---- endpoints (specific paths before the ones with a path parameter in the same place) ----

    private void routes() {
        // common
        on("GET", "api/common/countries", false, r -> {
            List<Map<String, Object>> hot = new ArrayList<>();
            for (Map<String, Object> c : COUNTRIES) if ((Boolean) c.get("hot")) hot.add(c);
            return m("allCountry", COUNTRIES, "hotCountry", hot);
        });
        on("GET", "api/common/version/{state}/{v1}/{v2}", false, r -> m("downloadUrl", "", "forced", false, "iteration", r.p[2].compareTo(r.p[1]) > 0));
        on("GET", "api/common/configs", false, r -> CONFIGS);
        on("GET", "api/common/faq", false, r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Object[] f : FAQ) l.add(m("id", f[0], "title", f[2], "type", f[1], "typeName", FAQ_TYPES[(Integer) f[1]]));
            return l;
        });
        on("GET", "api/common/faq-answer/{id}", false, r -> {
            for (Object[] f : FAQ) if (f[0].toString().equals(r.p[0])) return m("answer", f[3], "id", f[0], "title", f[2], "result", 0);
            throw new Err(ERR, "Question not found");
        });
        on("POST", "api/common/files/upload", true, this::upload);
        on("DELETE", "api/common/files", true, r -> { files.remove(r.q("file").substring(r.q("file").lastIndexOf('/') + 1)); return true; });

        // sign-in
        on("GET", "api/app/login/verification-code", false, r -> {
            if (r.q("phone").isBlank()) throw new Err(ERR, "Please enter your phone number");
            otps.put(r.q("phone").trim(), OTP);
            return true;
        });
        on("POST", "api/app/login", false, r -> {
            if (r.i("loginType") != 0) {
                User u = byOpenId.get(r.i("loginType") + ":" + r.s("loginMsg"));
                return u != null ? signIn(u, r) : info(new User(), "", false);
            }
            checkOtp(r.s("phone"), r.s("msgCode"));
            User u = byPhone.get(r.s("phone").trim());
            return signIn(u != null ? u : newUser(r.s("phone").trim(), r.s("code"), r.i("countryId")), r);
        });
        on("POST", "api/app/login/register", false, r -> {
            checkOtp(r.s("phone"), r.s("msgCode"));
            User u = byPhone.get(r.s("phone").trim());
            if (u == null) u = newUser(r.s("phone").trim(), r.s("code"), r.i("countryId"));
            if (r.i("loginType") != 0 && r.s("loginMsg") != null) byOpenId.put(r.i("loginType") + ":" + r.s("loginMsg"), u);
            u.facebook |= r.i("loginType") == 1;
            u.google |= r.i("loginType") == 2;
            return signIn(u, r);
        });
        on("DELETE", "api/app/login/logout", false, r -> { sessions.remove(r.h.getFirst("token")); return null; });

        // user
        on("PUT", "api/app/users/bind-phone", true, r -> {
            checkOtp(r.s("phone"), r.s("msgCode"));
            byPhone.remove(r.u.phone);
            r.u.phone = r.s("phone").trim();
            r.u.code = r.s("code") == null ? r.u.code : r.s("code").replace("+", "");
            r.u.countryId = r.i("countryId");
            byPhone.put(r.u.phone, r.u);
            return info(r.u, r.h.getFirst("token"), true);
        });
        on("GET", "api/app/users/center", true, r -> info(r.u, r.h.getFirst("token"), true));
        on("PUT", "api/app/users", true, r -> {
            User u = r.u;
            if (r.s("birthday") != null) u.birthday = r.s("birthday");
            if (r.s("email") != null) u.email = r.s("email");
            if (r.s("nickname") != null) u.nickName = r.s("nickname");
            if (r.s("sex") != null) u.sex = r.i("sex");
            if (r.s("icon") != null) u.icon = r.s("icon");
            if (r.s("type") != null) u.type = r.i("type");
            u.google |= r.s("googleId") != null;
            u.facebook |= r.s("facebookId") != null;
            return true;
        });
        on("PUT", "api/app/users/age/{type}", true, r -> { r.u.type = Integer.parseInt(r.p[0]); return null; });
        on("GET", "api/app/users/home", true, r -> m("icon", r.u.icon, "isMember", r.u.member != null));
        on("GET", "api/app/users/is-rent", true, r -> {
            Map<String, Object> renting = firstOrder(r.u, 1), unpaid = firstOrder(r.u, 2), o = renting != null ? renting : unpaid;
            return m("deposit", DEPOSIT.get("deposit"), "isDeposit", r.u.deposit > 0, "isPay", unpaid != null,
                    "payMoney", unpaid == null ? 0.0 : unpaid.get("realAmount"), "penaltyAmount", 0.0, "rentOrNot", renting != null ? 4 : unpaid != null ? 2 : r.u.cards.isEmpty() && r.u.deposit <= 0 && r.u.balance <= 0 ? 1 : 0,
                    "orderNo", o == null ? "" : o.get("orderNo"), "nickName", r.u.nickName, "icon", r.u.icon,
                    "member", null, "memberActivity", null, "fail", false);
        });
        on("POST", "api/app/users/center-feedback", true, r -> report(r, 4, r.s("content")));
        on("GET", "api/app/users/invites/{offset}", true, r -> page(r.u.invites, Integer.parseInt(r.p[0]), 10));
        // the ranking: users by the invitations they made, most first
        on("GET", "api/app/users/invite", true, r -> {
            List<User> l = new ArrayList<>();
            for (User u : byPhone.values()) if (!u.invites.isEmpty()) l.add(u);
            l.sort(Comparator.comparingInt((User u) -> -u.invites.size()).thenComparingInt(u -> u.id));
            List<Map<String, Object>> ranks = new ArrayList<>();
            for (User u : l) ranks.add(m("amount", invited(u), "icon", u.icon, "nickname", u.nickName.isEmpty() ? u.phone : u.nickName,
                    "index", String.valueOf(ranks.size() + 1)));
            return m("amount", invited(r.u), "list", ranks, "url", "");
        });
        on("GET", "api/app/users/paymentMethod/{type}/{amount}", true, r -> {
            User main = mainOf(r.u);
            return m("apple", false, "card", true, "cardList", r.u.cards, "coupon", null, "family", main != null && !main.cards.isEmpty(),
                    "google", true, "haveCoupon", false, "paypal", true);
        });
        // only an approved payment (approveNext) is made, and only then is what was due (the order, or the deposit) paid;
        // with a plan (memberId) the user's unpaid order is paid under it, and the plan's next option is held;
        // PayPal gets a page here that returns to the app's success or failure address
        on("POST", "api/app/users/payment", true, r -> {
            int plan = r.i("memberId");
            Map<String, Object> o = r.s("orderNo") != null ? circleOrder(r.u, r.s("orderNo")) : plan > 0 ? unpaid(r.u) : null,
                    option = plan > 0 ? dearer(r.u, plan) : null;
            double due = o == null ? r.i("type") == 3 ? (Double) DEPOSIT.get("deposit") : 0 : plan > 0 ? underPlan(o, plan) : (Double) o.get("realAmount");
            boolean paid = approved, payPal = r.i("payType") == 5;
            approved = false;
            if (paid && option != null) hold(r.u, plan, (Integer) option.get("cycle"), (Double) option.get("amount"), r.s("cardToken"));
            if (paid && o != null) o.putAll(m("state", Boolean.TRUE.equals(o.get("lost")) ? 5 : 4, "paymentState", 1, "realAmount", due,
                    "familyPaid", Boolean.TRUE.equals(o.get("familyPaid")) || "true".equals(r.s("isFatherPay")) || r.i("payType") == 2));
            if (paid && r.i("type") == 3) r.u.deposit = due;
            String page = "paypal-" + ++seq + ".html", reason = "The payment was not approved: nothing was paid";
            if (payPal) files.put(page, ("<meta http-equiv=\"refresh\" content=\"0; url=https://api.vendor.example/payment/index.html#/"
                    + (paid ? "success" : "defeated?failureReason=" + URLEncoder.encode(reason, UTF_8)) + "\">").getBytes(UTF_8));
            return m("amount", due, "orderNo", r.s("orderNo"), "type", r.i("type"), "success", paid && !payPal ? 1 : 0,
                    "payLink", payPal ? url() + FILES + page : null, "failedReason", paid || payPal ? null : reason);
        });
        on("GET", "api/app/users/payment-result-stripe/{paymentIntent}", true, this::notReady);

        // branches
        on("GET", "api/app/branches/list", false, r -> page(branches(r.q("lat"), r.q("lng"), r.q("queryKey")),
                (Math.max(Integer.parseInt("0" + r.q("pageNum")), 1) - 1) * 3, 3)); // 3 a page: the 4 branches fill 2
        on("GET", "api/app/branches/home", false, r -> branches(r.q("lat"), r.q("lng"), ""));
        on("GET", "api/app/branches/{id}", false, r -> {
            int i = Integer.parseInt(r.p[0]) - 1;
            if (i < 0 || i >= BRANCHES.length) throw new Err(ERR, "Branch not found");
            return branch(i);
        });

        // renting and orders
        on("GET", "api/app/orders/billing", true, r -> {
            int[] c = cabinet(r.q("sno"));
            return m("code", c[1], "maxBc", c[2], "billing", BILLING,
                    "equity", m("discount", 0.0, "freeCycle", 0, "freeDuration", 0, "freeTimes", 0, "isDeposit", false,
                            "isDiscount", false, "isFamily", false, "isReduction", false, "isRentFree", false, "reduction", 0.0),
                    "project", m("androidUrl", "", "iosUrl", "", "packageName", "", "projectMark", "", "projectName", ""));
        });
        on("GET", "api/app/orders/rent/{scanNo}", true, r -> {
            int[] c = cabinet(r.p[0]);
            String no = "OR" + (100000 + ++seq);
            r.u.orders.add(0, m("orderNo", no, "createTime", System.currentTimeMillis(), "nowTime", System.currentTimeMillis(),
                    "endTime", 0L, "state", 1, "paymentState", 0, "damage", false, "lost", false, "fail", false, "free", false,
                    "autoPay", false, "realAmount", 2.0, "orderAmount", 2.0, "penaltyAmount", 0.0, "plateCouponAmount", 0.0,
                    "memberAmount", 0.0, "refundAmount", 0, "couponAmount", "0.00", "billing", "CHF 2.00 per 60 min, CHF 20.00 per day",
                    "equity", "", "description", "", "rentShopName", BRANCHES[c[0]][0], "returnShopName", "",
                    "pbNo", "PB" + (500000 + seq), "pos", 3, "cabinetType", c[3]));
            return m("orderNo", no, "cabinetType", c[3], "pos", 3);
        });
        on("GET", "api/app/orders/rent-result/{orderNo}", true, r -> {
            Map<String, Object> o = order(r.u, r.p[0]);
            return m("cabinetType", o.get("cabinetType"), "orderNo", o.get("orderNo"), "createTime", o.get("createTime"),
                    "pos", o.get("pos"), "pbNo", o.get("pbNo"));
        });
        on("GET", "api/app/orders/ing", true, r -> m("rent", orders(r.u, 1), "unpaid", orders(r.u, 2), "feedback", List.of(), "payPrompt", List.of()));
        on("GET", "api/app/orders/list/{pageNum}", true, r -> page(r.u.orders, (Integer.parseInt(r.p[0]) - 1) * 10, 10));
        on("GET", "api/app/orders/cabinet/{scanNo}", true, r -> m("isBig", cabinet(r.p[0])[3] == 1));
        on("GET", "api/app/orders/penalty-amount", true, r -> m("penaltyAmount", 25.0));
        on("GET", "api/app/orders/lost-check-amount/{orderNo}/{amount}", true, r -> {
            order(r.u, r.p[0]);
            return m("isAmountChange", false, "amount", Double.parseDouble(r.p[1]));
        });
        on("PUT", "api/app/orders/lost/{orderNo}", true, r -> {
            Map<String, Object> o = order(r.u, r.p[0]);
            o.put("lost", true);
            o.put("state", 2);
            o.put("penaltyAmount", 25.0);
            o.put("realAmount", (Double) o.get("realAmount") + (Double) o.get("penaltyAmount")); // the penalty is owed with the order
            return true;
        });
        on("PUT", "api/app/orders/pay-prompt/{orderNo}", true, r -> null);
        on("GET", "api/app/orders/question/{orderNo}", true, r -> {
            Map<String, Object> o = order(r.u, r.p[0]);
            return m("orderNo", o.get("orderNo"), "isInCabinet", ((Number) o.get("endTime")).longValue() > 0); // ended only by giveBack: the power bank is back
        });
        on("POST", "api/app/orders/question/damage", true, r -> report(r, 1, r.s("description")));
        on("POST", "api/app/orders/question/return-fail", true, r -> report(r, 2, r.s("description")));
        on("POST", "api/app/orders/question/rent-fail", true, r -> report(r, 3, r.s("description")));
        on("GET", "api/app/orders/report/{orderNo}", true, r -> {
            for (int i = r.u.reports.size() - 1; i >= 0; i--) if (r.p[0].equals(r.u.reports.get(i).get("orderNo"))) return r.u.reports.get(i);
            throw new Err(ERR, "No report for order " + r.p[0]);
        });
        // the amount under the free duration of the plan with that equity
        on("GET", "api/app/orders/{orderNo}/{equity}", true, r -> {
            for (int id = 1; id <= 2; id++) if (plan(id).get("equity").equals(r.p[1])) return m("realAmount", underPlan(order(r.u, r.p[0]), id));
            throw new Err(ERR, "Plan not found");
        });
        // an unpaid order offers a member the upgrade of their plan, and a non-member the cheapest plan
        on("GET", "api/app/orders/{orderNo}", true, r -> {
            Map<String, Object> o = order(r.u, r.p[0]), cheapest = plan(1);
            boolean unpaid = o.get("paymentState").equals(0), member = r.u.member != null;
            Object id = member ? r.u.member.get("id") : null;
            return m("member", unpaid && member && dearer(r.u, (Integer) id) != null ? plan((Integer) id) : null,
                    "memberActivity", unpaid && !member ? m("cycle", cheapest.get("cycle"), "equityDTO", cheapest.get("equityDTO"),
                            "cycleDes", "CHF " + money((Double) cheapest.get("amount")) + " a month", "equityDes", cheapest.get("equity"),
                            "threshold", cheapest.get("amount")) : null,
                    "order", o, "billing", BILLING, "transfer", m("amount", "0.00", "bankNo", "", "bankType", "", "paymentMethod", 0, "type", 1, "createTime", 0L));
        });

        // wallet and cards
        on("GET", "api/app/wallet", true, r -> m("balance", r.u.balance, "cardList", r.u.cards, "deposit", DEPOSIT,
                "depositAmount", r.u.deposit, "isDeposit", r.u.deposit > 0));
        on("GET", "api/app/wallet/deposit", true, r -> m("amount", r.u.deposit, "arriveTime", System.currentTimeMillis() + 7 * 86400000L,
                "deposit", DEPOSIT, "depositAmount", r.u.deposit));
        on("PUT", "api/app/wallet/refund-deposit", true, r -> { r.u.deposit = 0; return true; });
        on("GET", "api/app/wallet/transaction-Record/{pageNum}", true, r -> page(r.u.bills, (Integer.parseInt(r.p[0]) - 1) * 10, 10));
        on("POST", "api/app/wallet/withdrawal", true, r -> {
            if (r.d("amount") <= 0 || r.d("amount") > r.u.balance) throw new Err(ERR, "The amount is more than the balance");
            r.u.balance = Math.round((r.u.balance - r.d("amount")) * 100) / 100.0;
            r.u.bills.add(0, m("amount", r.d("amount"), "bankNo", r.s("bankNo"), "bankType", "", "createTime", System.currentTimeMillis(),
                    "paymentMethod", 1, "type", 9));
            return true;
        });
        on("GET", "api/app/wallet/cards", true, r -> r.u.cards);
        on("POST", "api/app/wallet/bankcard", true, r -> {
            String no = r.s("bankNo") == null ? "" : r.s("bankNo");
            boolean def = r.u.cards.isEmpty() || "true".equals(r.s("defaulted"));
            if (def) for (Map<String, Object> c : r.u.cards) c.put("isDefaulted", 0);
            r.u.cards.add(m("bankExpire", "" + r.s("bankExpire"), "bankName", "" + r.s("bankName"),
                    "bankNo", no.substring(Math.max(no.length() - 4, 0)), "bankToken", "" + r.s("token"),
                    "bankType", "" + r.s("bankType"), "customerId", "cus_" + r.u.id, "expire", false, "id", ++seq, "isDefaulted", def ? 1 : 0));
            return true;
        });
        on("PUT", "api/app/wallet/bankcard-default/{id}", true, r -> {
            Map<String, Object> card = card(r.u, r.p[0]);
            for (Map<String, Object> c : r.u.cards) c.put("isDefaulted", c == card ? 1 : 0);
            return true;
        });
        on("DELETE", "api/app/wallet/bankcard/{id}", true, r -> deleteCard(r, false));
        on("DELETE", "api/app/wallet/bankcard-last/{id}", true, r -> deleteCard(r, true));

        // membership: the plan the user holds; fatherId names the plan whose options the upgrade offers
        on("GET", "api/app/member/info", true, r -> {
            Map<String, Object> h = r.u.member, p = h == null ? null : plan((Integer) h.get("id"));
            return m("info", h == null ? null : List.of(m("equityDTO", p.get("equityDTO"), "fatherId", h.get("id"), "memberId", h.get("id"),
                            "memberInvalid", h.get("end"), "memberType", r.u.type, "orderNo", h.get("orderNo"), "title", p.get("title"), "cycle", h.get("cycle"))),
                    "isMember", h != null, "list", List.of(plan(1), plan(2)), "userType", r.u.type,
                    "isUpgrade", h != null && dearer(r.u, (Integer) h.get("id")) != null);
        });
        on("GET", "api/app/member/detail/{orderNo}", true, r -> {
            Map<String, Object> h = r.u.member;
            if (h == null || !h.get("orderNo").equals(r.p[0])) throw new Err(ERR, "Subscription " + r.p[0] + " not found");
            return m("amount", money((Double) h.get("amount")), "bankNo", h.get("bankNo"), "cycle", h.get("cycle"),
                    "memberBegin", h.get("begin"), "memberEnd", h.get("end"), "memberInvalid", h.get("end"));
        });
        on("GET", "api/app/member/{id}", true, r -> {
            if (!r.p[0].equals("1") && !r.p[0].equals("2")) throw new Err(ERR, "Plan not found");
            return plan(Integer.parseInt(r.p[0]));
        });
        on("POST", "api/app/member", true, r -> { subscribe(r); return true; });
        on("POST", "api/app/member/upgrade", true, r -> {
            if (r.u.member == null) throw new Err(ERR, "There is no subscription to upgrade");
            subscribe(r);
            return true;
        });

        // family circle
        on("GET", "api/app/family-circles/isAdd", true, r -> {
            if (r.u.cards.isEmpty()) throw new Err("21503", "Please add a payment card first");
            return true;
        });
        on("GET", "api/app/family-circles/detail", true, r -> familyRsp(r.u));
        on("GET", "api/app/family-circles", true, r -> familyRsp(r.u));
        on("POST", "api/app/family-circles", true, r -> {
            String phone = r.s("phone") == null ? "" : r.s("phone").trim();
            if (phone.isEmpty()) throw new Err(ERR, "Please enter a phone number");
            r.u.family.add(m("id", ++seq, "parentId", r.u.id, "phone", phone, "relation", r.s("relation") == null ? "" : r.s("relation")));
            return true;
        });
        on("DELETE", "api/app/family-circles/{id}", true, r -> {
            if (!r.u.family.removeIf(f -> String.valueOf(f.get("id")).equals(r.p[0]))) throw new Err(ERR, "Member not found");
            return true;
        });
    }
}
