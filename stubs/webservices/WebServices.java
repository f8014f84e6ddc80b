// Stand-in for the tracking service's web services (the seven .asmx services on six hosts), run as its own process.
// Usage: java stubs/webservices/WebServices.java <seed.xml> <keystore.p12> <storepass> [ip]; listens on https://<ip, 127.0.0.1>:443.
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import javax.net.ssl.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;
import static java.nio.charset.StandardCharsets.*;

public class WebServices {
    static final DateTimeFormatter D = DateTimeFormatter.ofPattern("yyyy/MM/dd"), DT = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    static final String NS = " xmlns=\"http://tempuri.org/\"", Z = "0000/00/00 00:00:00";
    static final Map<String, String> BLANK = Map.of("StartTime", Z, "EndTime", Z, "MessageTime", Z);
    static final Map<String, Map<String, String>> users = new LinkedHashMap<>(), veh = new LinkedHashMap<>();
    static final Map<String, List<String>> links = new LinkedHashMap<>();
    static final Map<String, List<Map<String, String>>> kids = new HashMap<>();
    static final List<String> log = new ArrayList<>();
    static final Random rnd = new Random();
    static int nextId = 100000;
    static final String[] TRIP = {"VehicleId", "TripId", "StartTime", "EndTime", "Distance", "EndLocation", "Business"},
        VIO = {"ViolationId", "ViolationTime", "Violation", "RecordedSpeed", "Duration", "SpeedLimit", "Location", "Query"},
        MSG = {"MessageId", "MessageTime", "Message", "MessageRead", "Source", "VehicleId", "VehicleDescription"},
        STATUS = {"Enabled", "LockStatus", "TimeLockStatus", "HighRiskAreaStatus", "ReminderStatus", "ReminderMonth", "FollowMeStatus", "FollowMeLocation", "TimeLockAcknowledged"};

    static String seed, ip = "127.0.0.1";
    static SSLContext ssl;

    public static void main(String[] a) throws Exception {
        load(seed = a[0]);
        if (a.length > 3) ip = a[3];
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(a[1])) { ks.load(in, a[2].toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, a[2].toCharArray());
        ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        listen();
        System.out.println("Web services stand-in listening on https://" + ip + ":443");
    }

    static void listen() throws IOException {
        HttpsServer s = HttpsServer.create(new InetSocketAddress(ip, 443), 50);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        s.createContext("/", WebServices::serve);
        s.start();
    }

    // Test interface: POST /_reset reloads the seed; POST /_down?ms=N stops listening for N ms (a service that is not running).
    static String control(HttpExchange x, String path) throws Exception {
        if (path.equals("/_reset")) {
            users.clear(); veh.clear(); links.clear(); kids.clear(); log.clear();
            load(seed);
            return "reset";
        }
        long ms = Long.parseLong(form(x.getRequestURI().getRawQuery()).getOrDefault("ms", "2000"));
        HttpServer s = x.getHttpContext().getServer();
        new Thread(() -> {
            try {
                Thread.sleep(200);
                s.stop(0);
                Thread.sleep(ms);
                listen();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        return "down";
    }

    // ---- seed ----
    static void load(String file) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(file)).getDocumentElement();
        LocalDate today = LocalDate.now();
        String now = LocalDateTime.now().minusMinutes(3).format(DT);
        for (Element a : els(root)) {
            Map<String, String> acc = attrs(a, today);
            String cell = acc.get("CellNo"), accNo = acc.get("AccountNo");
            if (cell != null) { users.put(cell, acc); links.put(cell, new ArrayList<>()); }
            for (Element c : els(a)) {
                Map<String, String> m = attrs(c, today);
                if (!c.getTagName().equals("vehicle")) { list(accNo, c.getTagName()).add(m); continue; }
                String id = m.get("VehicleId");
                m.put("AccountNo", accNo);
                for (String k : new String[]{"LastPosTime", "LastMessageTime", "OdometerTime"}) m.putIfAbsent(k, now);
                veh.put(id, m);
                if (cell != null) links.get(cell).add(id);
                for (Element k : els(c)) {
                    Map<String, String> r = attrs(k, today);
                    r.put("VehicleId", id);
                    r.put("VehicleDescription", m.get("Description"));
                    list(id, k.getTagName()).add(r);
                }
            }
        }
    }

    static List<Element> els(Element p) {
        List<Element> l = new ArrayList<>();
        for (Node n = p.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element e) l.add(e);
        return l;
    }

    // "day" = offset in days from today: values "@HH:mm:ss" become that date and time; "month" = offset in months: sets Year and Month.
    static Map<String, String> attrs(Element e, LocalDate today) {
        Map<String, String> m = new LinkedHashMap<>();
        NamedNodeMap a = e.getAttributes();
        for (int i = 0; i < a.getLength(); i++) m.put(a.item(i).getNodeName(), a.item(i).getNodeValue());
        String d = m.remove("day"), mo = m.remove("month");
        if (d != null) {
            String ds = today.plusDays(Integer.parseInt(d)).format(D);
            m.replaceAll((k, v) -> v.startsWith("@") ? ds + " " + v.substring(1) : v);
        }
        if (mo != null) {
            LocalDate x = today.plusMonths(Integer.parseInt(mo));
            m.put("Year", "" + x.getYear());
            m.put("Month", "" + x.getMonthValue());
        }
        return m;
    }

    static List<Map<String, String>> list(String owner, String kind) { return kids.computeIfAbsent(owner + "/" + kind, k -> new ArrayList<>()); }

    // ---- http ----
    static void serve(HttpExchange x) throws IOException {
        String body = new String(x.getRequestBody().readAllBytes(), UTF_8), path = x.getRequestURI().getPath(), out;
        String[] p = path.split("/");
        int code = 200;
        boolean st = path.startsWith("/_");
        try {
            synchronized (WebServices.class) {
                if (path.startsWith("/_state")) out = state();
                else if (st) out = control(x, path);
                else {
                    out = p.length < 3 ? null : call(p[p.length - 2].toLowerCase().replace(".asmx", ""), p[p.length - 1].toLowerCase(), form(body));
                    if (out == null) { code = 404; out = "Not found"; }
                    else out = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" + out;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = String.valueOf(e);
        }
        byte[] b = out.getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", st || code != 200 ? "text/plain; charset=utf-8" : "text/xml; charset=utf-8");
        x.sendResponseHeaders(code, b.length);
        x.getResponseBody().write(b);
        x.close();
    }

    // Form body split on '&' and on the first '='; each value is then URL-decoded (UTF-8).
    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    // "BASE64" + Base64 with '/'->'_' and '+'->'-'; anything else is taken as plain text.
    static String b64(String s) {
        if (s == null) return "";
        if (!s.startsWith("BASE64")) return s.trim();
        try { return new String(Base64.getDecoder().decode(s.substring(6).replace('_', '/').replace('-', '+')), UTF_8).trim(); }
        catch (IllegalArgumentException e) { return s; }
    }

    // ---- xml ----
    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }
    static String el(String n, String v) { return "<" + n + ">" + esc(v) + "</" + n + ">"; }
    static String S(String t) { return "<string" + NS + ">" + esc(t) + "</string>"; }
    static String ok(boolean b) { return S(b ? "Ok" : "error"); }

    // Array element a, one record element r per map (r null: the maps' fields go straight into a); field "Elem" or "Elem:key".
    static String arr(String a, String r, Collection<Map<String, String>> l, String... fs) {
        StringBuilder b = new StringBuilder("<" + a + NS + ">");
        for (Map<String, String> m : l) {
            if (r != null) b.append('<').append(r).append('>');
            for (String f : fs) { String[] k = f.split(":"); b.append(el(k[0], m.getOrDefault(k[k.length - 1], ""))); }
            if (r != null) b.append("</").append(r).append('>');
        }
        return b.append("</").append(a).append('>').toString();
    }

    // Failure reply the list parsers know: one record whose key (first field) is empty.
    static String lst(boolean good, String a, String r, Collection<Map<String, String>> l, String... fs) { return arr(a, r, good ? l : List.of(BLANK), fs); }
    static String empty(String a) { return "<" + a + NS + "/>"; }

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, String> find(List<Map<String, String>> l, String k, String v) {
        for (Map<String, String> m : l) if (m.getOrDefault(k, "").equals(v)) return m;
        return null;
    }

    static List<Map<String, String>> where(List<Map<String, String>> l, Predicate<Map<String, String>> p) { return l.stream().filter(p).collect(Collectors.toList()); }

    static void upsert(List<Map<String, String>> l, String k, Map<String, String> r) {
        for (int i = 0; i < l.size(); i++) if (l.get(i).get(k).equals(r.get(k))) { l.set(i, r); return; }
        l.add(r);
    }

    static String id() { return "" + ++nextId; }
    static String num(double d) { return d == Math.rint(d) ? "" + (long) d : "" + Math.round(d * 10) / 10.0; }
    static double dbl(String s) { try { return Double.parseDouble(s); } catch (Exception e) { return 0; } }
    static int toInt(String s) { try { return Integer.parseInt(s.trim()); } catch (Exception e) { return 0; } }
    static String ym(int y, int m) { return String.format("%04d/%02d/", y, m); }

    static boolean set(Map<String, String> v, String k, String val) {
        if (v == null) return false;
        v.put(k, val);
        return true;
    }

    static String pointReply(String status, String msg) { return "<PointResult" + NS + ">" + el("Status", status) + (msg == null ? "" : el("Message", msg)) + "</PointResult>"; }

    // ---- the 60 calls ----
    static String call(String svc, String op, Map<String, String> f) {
        String cell = f.containsKey("UserName") ? f.get("UserName") : f.getOrDefault("CellNo", "");
        Map<String, String> u = users.get(cell);
        boolean auth = u != null && !u.getOrDefault("Password", "").isEmpty() && u.get("Password").equals(f.get("Password"));
        List<String> mine = auth ? links.get(cell) : new ArrayList<>();
        String vid = f.getOrDefault("VehicleId", "");
        Map<String, String> v = mine.contains(vid) ? veh.get(vid) : null;
        List<Map<String, String>> vs = new ArrayList<>(), msgs = new ArrayList<>();
        for (String i : mine) { vs.add(veh.get(i)); msgs.addAll(list(i, "message")); }
        List<Map<String, String>> pts = auth ? list(u.get("AccountNo"), "point") : new ArrayList<>();
        List<Map<String, String>> trips = list(vid, "trip"), viols = list(vid, "violation");
        switch (svc + "/" + op) {
            // bitsfleetcalls
            case "bitsfleetcalls/getvehicles":
                return lst(auth, "ArrayOfVehicleList", "VehicleList", vs, "VehicleId", "RegNo", "Description", "Group", "LockStatus", "IgnStatus", "Speed");
            case "bitsfleetcalls/gettrackvehicles": case "bitsfleetcalls/gettripvehicles":
                return lst(auth, "ArrayOfVehicleList2", "VehicleList2", vs, "VehicleId", "RegNo", "Description", "Enabled", "Product", "IgnStatus", "Speed");
            case "bitsfleetcalls/getviolationvehicles":
                return lst(auth, "ArrayOfViolationVehicleList", "ViolationVehicleList", vs, "VehicleId", "Description", "RegNo", "Product", "Enabled");
            case "bitsfleetcalls/getvehicleposition":
                return arr("VehiclePosition", null, List.of(v == null ? BLANK : v), "VehicleId", "Longitude", "Latitude", "IgnStatus", "LastPosTime", "Heading",
                    "Speed", "LastMessage", "LastMessageTime", "Odometer", "OdometerTime", "Location", "LockStatus");
            case "bitsfleetcalls/gettrips": {
                String d = f.getOrDefault("TripDate", "").trim();
                return lst(v != null, "ArrayOfTripList", "TripList", where(trips, t -> t.get("StartTime").startsWith(d)), TRIP);
            }
            case "bitsfleetcalls/settripbusiness": case "bitsfleetcalls/settripprivate":
                return ok(v != null && set(find(trips, "TripId", f.getOrDefault("tripId", "")), "Business", op.endsWith("business") ? "Y" : "N"));
            case "bitsfleetcalls/getpoints":
                return lst(auth, "ArrayOfPointsList", "PointsList", pts, "PointId", "PointName", "Longitude", "Latitude");
            case "bitsfleetcalls/addpointvehicle": case "bitsfleetcalls/addpointtripstart": case "bitsfleetcalls/addpointtripend": {
                Map<String, String> at = v;
                String pre = op.endsWith("start") ? "Start" : "";
                if (!op.endsWith("vehicle")) {
                    at = null;
                    for (Map<String, String> x : vs) if ((at = find(list(x.get("VehicleId"), "trip"), "TripId", f.getOrDefault("TripId", ""))) != null) break;
                }
                String name = b64(f.get("PointName"));
                if (!auth) return pointReply("Failed", "Invalid user name or password");
                if (at == null) return pointReply("Failed", "Unknown vehicle or trip");
                if (name.isEmpty() || find(pts, "PointName", name) != null) return pointReply("error", "Point name already in use");
                pts.add(map("PointId", id(), "PointName", name, "Longitude", at.get(pre + "Longitude"), "Latitude", at.get(pre + "Latitude")));
                return pointReply("Ok", null);
            }
            case "bitsfleetcalls/pointremove":
                return ok(pts.remove(find(pts, "PointId", f.getOrDefault("PointId", ""))));
            case "bitsfleetcalls/pointrename": {
                String name = b64(f.get("NewName"));
                return ok(!name.isEmpty() && set(find(pts, "PointId", f.getOrDefault("PointId", "")), "PointName", name));
            }
            case "bitsfleetcalls/getworkhours":
                return lst(v != null, "ArrayOfWorkHoursRule", "WorkHoursRule", list(vid, "work"), "VehicleId", "DayOfWeek", "StartTime", "EndTime");
            case "bitsfleetcalls/addworkhoursrule":
                if (v == null || !f.containsKey("DayOfWeek")) return ok(false);
                upsert(list(vid, "work"), "DayOfWeek", map("VehicleId", vid, "DayOfWeek", f.get("DayOfWeek"), "StartTime", f.getOrDefault("StartTime", ""), "EndTime", f.getOrDefault("EndTime", "")));
                return ok(true);
            case "bitsfleetcalls/getbusinessprivatekm": {
                // The asked month first, then each of the 11 months before it that has km; none when the asked month has none.
                int y = toInt(f.getOrDefault("Year", "")), m = toInt(f.getOrDefault("Month", "")), t = y * 12 + m - 1;
                List<Map<String, String>> l = new ArrayList<>();
                for (int i = 0; v != null && m >= 1 && m <= 12 && i < 12; i++) {
                    double[] km = km(vid, Math.floorDiv(t - i, 12), Math.floorMod(t - i, 12) + 1);
                    if (km != null) l.add(map("BusinessKm", num(km[0]), "PrivateKm", num(km[1])));
                    else if (i == 0) break;
                }
                return arr("ArrayOfTaxMonthList", "TaxMonthList", l, "BusinessKm", "PrivateKm");
            }
            case "bitsfleetcalls/gettaxreport":
                return "<base64Binary" + NS + ">" + (v == null ? "error" : Base64.getEncoder().encodeToString(taxPdf(v, toInt(f.getOrDefault("Year", "")), toInt(f.getOrDefault("Month", ""))))) + "</base64Binary>";
            case "bitsfleetcalls/getviolationvehicleday": {
                String d = f.getOrDefault("ViolationDate", "").trim();
                return v == null ? empty("ArrayOfViolationVehicleDayList") : arr("ArrayOfViolationVehicleDayList", "ViolationVehicleDayList", where(viols, x -> x.get("ViolationTime").startsWith(d)), VIO);
            }
            case "bitsfleetcalls/getviolationvehiclemonth": {
                String pre = ym(toInt(f.getOrDefault("year", "")), toInt(f.getOrDefault("month", "")));
                return v == null ? empty("ArrayOfViolationVehicleDayList") : arr("ArrayOfViolationVehicleDayList", "ViolationVehicleDayList", where(viols, x -> x.get("ViolationTime").startsWith(pre)), VIO);
            }
            case "bitsfleetcalls/getviolationvehicle6month": {
                int y = toInt(f.getOrDefault("Year", "")), m = toInt(f.getOrDefault("Month", ""));
                if (v == null || m < 1 || m > 12) return empty("ArrayOfViolationVehicle6MonthList");
                YearMonth end = YearMonth.of(y, m), start = end.minusMonths(5);
                String from = ym(start.getYear(), start.getMonthValue()), to = ym(end.getYear(), end.getMonthValue()) + "~";
                List<String> types = where(viols, x -> x.get("ViolationTime").compareTo(from) >= 0 && x.get("ViolationTime").compareTo(to) < 0)
                    .stream().map(x -> x.get("Violation")).distinct().sorted().collect(Collectors.toList());
                List<Map<String, String>> out = new ArrayList<>();
                for (YearMonth k = start; !k.isAfter(end); k = k.plusMonths(1)) {
                    String p = ym(k.getYear(), k.getMonthValue());
                    for (int g = 0; g < types.size(); g++) {
                        String t = types.get(g);
                        long c = viols.stream().filter(x -> x.get("ViolationTime").startsWith(p) && x.get("Violation").equals(t)).count();
                        out.add(map("Violation", t, "ViolationCount", "" + c, "Year", "" + k.getYear(), "Month", "" + k.getMonthValue(), "GraphOrder", "" + (g + 1)));
                    }
                }
                return arr("ArrayOfViolationVehicle6MonthList", "ViolationVehicle6MonthList", out, "Violation", "ViolationCount", "Year", "Month", "GraphOrder");
            }
            case "bitsfleetcalls/queryviolation": {
                Map<String, String> x = v == null ? null : find(viols, "ViolationId", f.getOrDefault("ViolationId", ""));
                if (x == null) return S("error");
                if (x.get("Query").equals("1")) return S("A query is already open for this violation");
                x.put("Query", "1");
                return S("Your query has been logged");
            }
            // followmecalls
            case "followmecalls/getvehiclesfollowme":
                return lst(auth, "ArrayOfVehicleList", "VehicleList", vs, "VehicleId", "RegNo", "Description", "FollowMeStatus", "Product", "Enabled");
            case "followmecalls/getmydestinations":
                return lst(v != null, "ArrayOfMyLocation", "MyLocation", list(vid, "destination"), "LocationId", "LocationName", "Longitude", "Latitude");
            case "followmecalls/getpastdestinations":
                return lst(v != null, "ArrayOfPastLocation", "PastLocation", list(vid, "past"), "LocationName", "Longitude", "Latitude");
            case "followmecalls/adddestination": {
                String name = b64(f.get("Name"));
                if (v == null || name.isEmpty()) return ok(false);
                if (list(vid, "destination").size() >= 3) return "<AddResult" + NS + ">" + el("string", "error") + el("Message", "You may only have 3 destinations") + "</AddResult>";
                list(vid, "destination").add(map("VehicleId", vid, "LocationId", id(), "LocationName", name, "Longitude", f.getOrDefault("Longitude", ""), "Latitude", f.getOrDefault("Latitude", "")));
                return ok(true);
            }
            case "followmecalls/removedestination": {
                String l = f.getOrDefault("LocationId", "");
                if (v == null || !list(vid, "destination").remove(find(list(vid, "destination"), "LocationId", l))) return ok(false);
                if (l.equals(v.get("FollowMeLocation"))) { v.put("FollowMeStatus", "Idle"); v.remove("FollowMeLocation"); }
                return ok(true);
            }
            case "followmecalls/startfollowme": {
                String l = f.getOrDefault("LocationId", "");
                return ok(v != null && find(list(vid, "destination"), "LocationId", l) != null && set(v, "FollowMeStatus", "InProgress") && set(v, "FollowMeLocation", l));
            }
            case "followmecalls/cancelfollowme":
                if (v != null) v.remove("FollowMeLocation");
                return ok(set(v, "FollowMeStatus", "Idle"));
            // highriskareacalls
            case "highriskareacalls/getvehicles":
                return lst(auth, "ArrayOfVehicleList", "VehicleList", vs, "VehicleId", "RegNo", "Description", "HighRiskAreaStatus");
            case "highriskareacalls/getvehicleshighriskareas":
                return lst(auth, "ArrayOfVehicleListHighRiskAreas", "VehicleListHighRiskAreas", vs, "VehicleId", "RegNo", "Description", "HighRiskAreaStatus", "Enabled", "Product");
            case "highriskareacalls/getvehicleareas":
                return lst(v != null, "ArrayOfVehicleAreaList", "VehicleAreaList", list(vid, "area"), "VehicleId", "AreaId", "AreaName", "VehicleAreaStatus");
            case "highriskareacalls/enablehighriskalarm": case "highriskareacalls/disablehighriskalarm":
                return ok(set(v, "HighRiskAreaStatus", op.startsWith("enable") ? "On" : "Off"));
            case "highriskareacalls/enablehighriskarea": case "highriskareacalls/disablehighriskarea":
                return ok(v != null && set(find(list(vid, "area"), "AreaId", f.getOrDefault("AreaId", "")), "VehicleAreaStatus", op.startsWith("enable") ? "Enabled" : "Excluded"));
            // lockingcalls
            case "lockingcalls/addvehicle": case "lockingcalls/addvehicle2":
                return register(f, op.endsWith("2"));
            case "lockingcalls/getvehicles": case "lockingcalls/getvehicleslock":
                return lst(auth, "ArrayOfVehicleList", "VehicleList", vs, "VehicleId", "RegNo", "Description", "Group", "LockStatus", "TimeLockStatus");
            case "lockingcalls/getvehiclesparkalert":
                return lst(auth, "ArrayOfVehicleListParkAlert", "VehicleListParkAlert", vs, "VehicleId", "RegNo", "Description", "LockStatus", "Enabled", "Product");
            case "lockingcalls/getvehiclestimelock":
                return lst(auth, "ArrayOfVehicleListTimeLock", "VehicleListTimeLock", vs, "VehicleId", "RegNo", "Description", "TimeLockStatus", "Enabled", "Product");
            case "lockingcalls/gettimedlocks":
                return lst(v != null, "ArrayOfTimedLockRule", "TimedLockRule", list(vid, "lockrule"), "VehicleId", "TimedLockId", "DayOfWeek", "LockTime", "UnlockTime");
            case "lockingcalls/addtimedlockrule":
                if (v == null || !f.containsKey("DayOfWeek")) return ok(false);
                upsert(list(vid, "lockrule"), "DayOfWeek", map("VehicleId", vid, "TimedLockId", id(), "DayOfWeek", f.get("DayOfWeek"), "LockTime", f.getOrDefault("LockTime", ""), "UnlockTime", f.getOrDefault("UnlockTime", "")));
                return ok(true);
            case "lockingcalls/enabletimelock": case "lockingcalls/disabletimelock":
                return ok(set(v, "TimeLockStatus", op.startsWith("enable") ? "Set" : "Not Set"));
            case "lockingcalls/acknowledgetimelocknotification":
                return ok(set(v, "TimeLockAcknowledged", LocalDateTime.now().format(DT)));
            case "lockingcalls/lock": case "lockingcalls/unlock":
                return ok(set(v, "LockStatus", op.equals("lock") ? "Locked" : "Unlocked"));
            case "lockingcalls/removevehicle":
                return ok(v != null && mine.remove(vid));
            // pushmsgbits (notificationcalls)
            case "pushmsgbits/getmessagelist": {
                String s = f.getOrDefault("StartTime", "").trim(), e = f.getOrDefault("EndTime", "").trim() + "~";
                List<Map<String, String>> l = where(msgs, x -> x.get("MessageTime").compareTo(s) >= 0 && x.get("MessageTime").compareTo(e) <= 0);
                l.sort((x, y) -> y.get("MessageTime").compareTo(x.get("MessageTime")));
                return lst(auth, "ArrayOfMessageList", "MessageList", l, MSG);
            }
            case "pushmsgbits/getunreadmessagecount":
                return S("" + msgs.stream().filter(x -> x.get("MessageRead").equalsIgnoreCase("NO")).count());
            case "pushmsgbits/setmessageread":
                return ok(set(find(msgs, "MessageId", f.getOrDefault("MessageId", "")), "MessageRead", "YES"));
            case "pushmsgbits/setmessagereceived": {
                boolean r = set(find(msgs, "MessageId", f.getOrDefault("MessageId", "")), "Received", "YES");
                if (r) record("received " + f.get("MessageId") + " " + cell);
                return ok(r);
            }
            // panichealth
            case "panichealth/getcontactlist":
                return lst(v != null, "ArrayOfContactList", "ContactList", list(vid, "contact"), "ContactId", "Name", "RelationShip", "CellNo");
            case "panichealth/getvehiclehealth":
                return lst(auth, "ArrayOfHealthList", "HealthList", vs, "VehicleId", "RegNo", "Description", "LastMessage:LastPosTime");
            case "panichealth/panic":
                if (auth) record("panic " + cell + " " + LocalDateTime.now().format(DT));
                return ok(auth);
            // remindercalls
            case "remindercalls/getvehiclesreminders":
                return lst(auth, "ArrayOfVehicleList", "VehicleList", vs, "VehicleId", "RegNo", "Description", "ReminderStatus", "Enabled", "Product");
            case "remindercalls/setreminder":
                return ok(set(v, "ReminderStatus", "Set") && set(v, "ReminderMonth", f.getOrDefault("Month", "")));
            case "remindercalls/cancelreminder":
                return ok(set(v, "ReminderStatus", "Not Set") && set(v, "ReminderMonth", ""));
        }
        return null;
    }

    static void record(String line) {
        log.add(line);
        System.out.println(line);
    }

    // AddVehicle / AddVehicle2: cell number + registration + account number of a seeded vehicle link it to that cell number and "send" the code.
    static String register(Map<String, String> f, boolean two) {
        String cell = f.getOrDefault("CellNo", "").trim(), reg = f.getOrDefault("RegNo", "").replace(" ", ""), acc = f.getOrDefault("AccountNo", "").trim();
        Map<String, String> v = veh.values().stream().filter(x -> x.get("RegNo").equalsIgnoreCase(reg) && x.get("AccountNo").equalsIgnoreCase(acc)).findFirst().orElse(null);
        if (cell.isEmpty() || v == null) return S("error");
        Map<String, String> u = users.computeIfAbsent(cell, c -> map("CellNo", c, "AccountNo", v.get("AccountNo"), "Password", ""));
        List<String> l = links.computeIfAbsent(cell, c -> new ArrayList<>());
        if (!l.contains(v.get("VehicleId"))) l.add(v.get("VehicleId"));
        String pw = u.get("Password");
        if (pw.isEmpty() || two && "1".equals(f.get("ChangePassword"))) u.put("Password", pw = "" + (10000 + rnd.nextInt(90000)));
        System.out.println("SMS to " + cell + ": " + pw);
        log.add("sms " + cell + " " + pw);
        return S(two ? "Ok" : pw);
    }

    // Business and private km of a month: the seeded base of that month plus the vehicle's trips in it; null when there is neither.
    static double[] km(String vid, int y, int m) {
        double[] k = new double[2];
        boolean any = false;
        for (Map<String, String> t : list(vid, "tax"))
            if (toInt(t.get("Year")) == y && toInt(t.get("Month")) == m) { k[0] += dbl(t.get("BusinessKm")); k[1] += dbl(t.get("PrivateKm")); any = true; }
        for (Map<String, String> t : list(vid, "trip"))
            if (t.get("StartTime").startsWith(ym(y, m))) { k["Y".equals(t.get("Business")) ? 0 : 1] += dbl(t.get("Distance")); any = true; }
        return any ? k : null;
    }

    static byte[] taxPdf(Map<String, String> v, int y, int m) {
        double[] k = km(v.get("VehicleId"), y, m);
        if (k == null) k = new double[2];
        List<String> lines = new ArrayList<>(List.of("Tax logbook " + ym(y, m).substring(0, 7), v.get("RegNo") + " " + v.get("Description"),
            "Business km: " + num(k[0]), "Private km: " + num(k[1]), ""));
        for (Map<String, String> t : list(v.get("VehicleId"), "trip"))
            if (t.get("StartTime").startsWith(ym(y, m))) lines.add(t.get("StartTime") + "  " + t.get("Distance") + " km  " + ("Y".equals(t.get("Business")) ? "Business" : "Private"));
        StringBuilder c = new StringBuilder("BT /F1 12 Tf 50 800 Td");
        for (String l : lines) c.append(" (").append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj 0 -18 Td");
        c.append(" ET");
        String[] obj = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
            "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
            "<</Length " + c.length() + ">>\nstream\n" + c + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder p = new StringBuilder("%PDF-1.4\n");
        StringBuilder x = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < obj.length; i++) {
            x.append(String.format("%010d 00000 n \n", p.length()));
            p.append(i + 1).append(" 0 obj\n").append(obj[i]).append("\nendobj\n");
        }
        int at = p.length();
        p.append(x).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(at).append("\n%%EOF\n");
        return p.toString().getBytes(ISO_8859_1);
    }

    // GET /_state: recorded SMS codes, panics and received messages, then each vehicle's owners and statuses and each message's flags.
    static String state() {
        StringBuilder b = new StringBuilder();
        for (String l : log) b.append(l).append('\n');
        for (Map<String, String> v : veh.values()) {
            String id = v.get("VehicleId");
            b.append("vehicle ").append(id).append(' ').append(v.get("RegNo")).append(" owners=")
                .append(links.entrySet().stream().filter(e -> e.getValue().contains(id)).map(Map.Entry::getKey).collect(Collectors.joining(",")));
            for (String k : STATUS) if (v.containsKey(k)) b.append(' ').append(k).append('=').append(v.get(k));
            b.append('\n');
            for (Map<String, String> m : list(id, "message"))
                b.append("message ").append(m.get("MessageId")).append(" vehicle=").append(id).append(" MessageRead=").append(m.get("MessageRead"))
                    .append(" Received=").append(m.getOrDefault("Received", "NO")).append('\n');
        }
        return b.toString();
    }
}
