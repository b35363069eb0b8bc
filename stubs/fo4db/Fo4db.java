// Fo4db: a stand-in for the fan player-database site the app reads (en.fifaaddict.com pages and the
// s1.fifaaddict.com images), written only from the app's own parsing code (ListSearch, DetailPlayer,
// Compare, Cost, Upgrade, TeamColor) and used by the tests and the start command. Not the real site.
//
// Run from the repo root:  java stubs/fo4db/Fo4db.java <keystore.p12> <players file>
// It creates the keystore (self-signed, both host names) when missing, then serves HTTPS on
// 127.0.0.1:443 until killed. Clients map both hosts to 127.0.0.1 (stubs/fo4db/hosts) and trust
// the same .p12 (store password fo4dbstub).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Fo4db {
    static final String PASS = "fo4dbstub";
    static final String IMG = "https://s1.fifaaddict.com";
    static final String STAMP = "?20180913";

    /** The 34 attribute labels, in page order, grouped as pace 0-1, shooting 2-7, passing 8-13,
     *  dribbling 14-18, defending 19-23, physical 24-28, goalkeeping 29-33. */
    static final String[] ATTRS = {"Sprint speed", "Acceleration",
        "Finishing", "Shot power", "Long shots", "Positioning", "Volleys", "Penalties",
        "Short passing", "Vision", "Crossing", "Long passing", "Free kick accuracy", "Curve",
        "Dribbling", "Ball control", "Agility", "Balance", "Reactions",
        "Marking", "Standing tackle", "Interceptions", "Heading accuracy", "Sliding tackle",
        "Strength", "Stamina", "Aggression", "Jumping", "Composure",
        "GK diving", "GK handling", "GK kicking", "GK positioning", "GK reflexes"};
    static final int[] GROUP_START = {0, 2, 8, 14, 19, 24, 29, 34};
    /** Offsets from the overall for each group (pace, shoot, pass, dribble, defend, physical, GK). */
    static final Map<String, int[]> PROFILE = new HashMap<>();
    static {
        int[] fw = {3, 2, -6, 1, -45, -4, -68}, am = {0, -3, 2, 3, -40, -10, -68};
        int[] cm = {-8, -6, 3, 0, -12, -4, -68}, dm = {-12, -14, -2, -6, 1, 2, -68};
        int[] fb = {4, -20, -5, -4, -1, -3, -68}, cb = {-14, -30, -15, -18, 2, 3, -68};
        int[] gk = {-30, -55, -30, -45, -55, -20, 2};
        for (String p : new String[]{"ST", "CF", "LW", "RW"}) PROFILE.put(p, fw);
        for (String p : new String[]{"CAM", "LM", "RM"}) PROFILE.put(p, am);
        PROFILE.put("CM", cm); PROFILE.put("CDM", dm); PROFILE.put("CB", cb); PROFILE.put("GK", gk);
        for (String p : new String[]{"LB", "RB", "LWB", "RWB"}) PROFILE.put(p, fb);
    }
    /** Overall added at grades +1..+10 (the app's own table) and the price factor over the +1 price. */
    static final int[] GRADE_OVR = {0, 1, 2, 4, 6, 8, 11, 15, 19, 24};
    static final double[] GRADE_PRICE = {1, 1.6, 2.5, 4, 7, 12, 25, 50, 100, 200};

    record Player(Map<String, String> f) {
        String get(String k) { return f.get(k); }
        int num(String k) { return Integer.parseInt(f.get(k).replace(",", "")); }
    }

    static List<Player> players = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: java stubs/fo4db/Fo4db.java <keystore.p12> <players file>");
            System.exit(2);
        }
        System.setProperty("java.awt.headless", "true");
        Path ks = Path.of(args[0]);
        load(Path.of(args[1]));
        if (!Files.exists(ks)) makeKeystore(ks);
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks.toFile())) { store.load(in, PASS.toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, PASS.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", Fo4db::handle);
        server.start();
        System.err.println("fo4db: " + players.size() + " players, https://127.0.0.1:443/");
    }

    static void makeKeystore(Path ks) throws Exception {
        if (ks.toAbsolutePath().getParent() != null) Files.createDirectories(ks.toAbsolutePath().getParent());
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "fo4db", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "36500", "-storetype", "PKCS12",
                "-keystore", ks.toString(), "-storepass", PASS, "-keypass", PASS,
                "-dname", "CN=en.fifaaddict.com",
                "-ext", "SAN=dns:en.fifaaddict.com,dns:s1.fifaaddict.com")
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed: " + out);
    }

    static void load(Path file) throws IOException {
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        String[] head = lines.get(0).split("\t");
        for (String line : lines.subList(1, lines.size())) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] cells = line.split("\t", -1);
            if (cells.length != head.length) throw new IllegalArgumentException("bad line: " + line);
            Map<String, String> m = new HashMap<>();
            for (int i = 0; i < head.length; i++) m.put(head[i].trim(), cells[i].trim());
            Player p = new Player(m);
            // ListSearch reads exactly two overall digits and one skill digit from the markup.
            if (p.num("ovr") < 10 || p.num("ovr") > 99 || p.num("skill") < 1 || p.num("skill") > 5
                    || !p.get("pid").matches("[A-Za-z0-9]+") || !PROFILE.containsKey(p.get("pos")))
                throw new IllegalArgumentException("bad values: " + line);
            players.add(p);
        }
    }

    // ---------------------------------------------------------------- routing

    static final Pattern PLAYER = Pattern.compile("/fo4db/([A-Za-z0-9]+)/?");

    static void handle(HttpExchange ex) throws IOException {
        int status = 500;
        try {
            String path = ex.getRequestURI().getPath();
            Matcher m = PLAYER.matcher(path);
            if (!ex.getRequestMethod().equals("GET") && !ex.getRequestMethod().equals("HEAD")) {
                status = send(ex, 405, "text/plain", "method not allowed\n".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/fo4db") || path.equals("/fo4db/")) {
                status = send(ex, 200, "text/html; charset=utf-8", searchPage(query(ex)).getBytes(StandardCharsets.UTF_8));
            } else if (m.matches()) {
                Player p = players.stream().filter(x -> x.get("pid").equals(m.group(1))).findFirst().orElse(null);
                status = p == null ? send(ex, 404, "text/html; charset=utf-8", "<html><body><p>No such player</p></body></html>".getBytes(StandardCharsets.UTF_8))
                        : send(ex, 200, "text/html; charset=utf-8", playerPage(p).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/fo4/") && path.endsWith(".png")) {
                // Any .png path under /fo4/ answers 200 with a drawn placeholder, whatever id it
                // names, so an image id that no player has never fails here.
                status = send(ex, 200, "image/png", png(path));
            } else {
                status = send(ex, 404, "text/plain", "not found\n".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            try { send(ex, 500, "text/plain", ("error: " + e + "\n").getBytes(StandardCharsets.UTF_8)); } catch (Exception ignored) { }
        } finally {
            System.err.println("fo4db " + status + " " + ex.getRequestMethod() + " "
                    + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI());
            ex.close();
        }
    }

    static int send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        return status;
    }

    /** Decoded query parameters, keys lower-cased; + and %20 become spaces. (A raw, unencoded
     *  space, as the app sends a typed two-word name, ends the URI in the request line: the JDK
     *  server then hands over only the part before it, e.g. "playername=sergio".) */
    static Map<String, String> query(HttpExchange ex) {
        String raw = ex.getRequestURI().getRawQuery();
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq), v = eq < 0 ? "" : part.substring(eq + 1);
            try {
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8).toLowerCase(Locale.ROOT),
                        URLDecoder.decode(v, StandardCharsets.UTF_8).trim());
            } catch (IllegalArgumentException bad) {
                q.put(k.toLowerCase(Locale.ROOT), v.trim());
            }
        }
        return q;
    }

    // ---------------------------------------------------------------- search

    static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** "180" matches 180 only; "170-185" matches 170..185; a value that is not a number or range matches nothing. */
    static boolean inRange(String spec, int value) {
        Matcher m = Pattern.compile("(\\d+)(?:-(\\d+))?").matcher(spec);
        if (!m.matches()) return false;
        int lo = Integer.parseInt(m.group(1)), hi = m.group(2) == null ? lo : Integer.parseInt(m.group(2));
        return value >= lo && value <= hi;
    }

    static boolean matches(Player p, Map<String, String> q) {
        String name = q.get("playername");
        if (name != null && !fold(p.get("name")).contains(fold(name))) return false;
        String[][] exact = {{"pos", "pos"}, {"class", "class"}, {"league", "league"}, {"skillmoves", "skill"},
                {"preferfoot", "foot"}, {"bodytype", "body"}};
        for (String[] e : exact)
            if (q.containsKey(e[0]) && !q.get(e[0]).equalsIgnoreCase(p.get(e[1]))) return false;
        String[][] ranges = {{"height", "height"}, {"weight", "weight"}, {"age", "born"}};
        for (String[] r : ranges)
            if (q.containsKey(r[0]) && !inRange(q.get(r[0]), p.num(r[1]))) return false;
        return true;
    }

    static String searchPage(Map<String, String> q) {
        List<Player> found = players.stream().filter(p -> matches(p, q))
                .sorted(Comparator.comparingInt((Player p) -> -p.num("ovr")).thenComparing(p -> p.get("name")))
                .toList();
        StringBuilder b = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Player search</title></head>\n<body>\n")
                .append("<h1>Player search</h1>\n<p class=\"count\">").append(found.size()).append(" players</p>\n")
                .append("<table class=\"player-list\">\n<tr><th>Player</th><th>Pos</th><th>Season</th><th>OVR</th><th>Skill</th></tr>\n");
        for (Player p : found) {
            String link = "/fo4db/" + p.get("pid");
            // ListSearch takes charAt(27),(28) of the ovr span's outer html and charAt(27) of the
            // skill span's: both class values are exactly 12 characters long so the text starts at 27.
            b.append("<tr class=\"player-row\">")
             .append("<td class=\"player\"><div class=\"info-inner\"><a href=\"").append(link).append("\">").append(esc(p.get("name")))
             .append("</a><img src=\"").append(face(p)).append("\" alt=\"\"></div></td>")
             .append("<td class=\"pos_rec\"><span>").append(p.get("pos")).append("</span></td>")
             .append("<td class=\"season\"><a class=\"player-name\" href=\"").append(link).append("\"><img class=\"")
             .append(p.get("season")).append("\" src=\"").append(badge(p)).append("\" alt=\"").append(p.get("class")).append("\"></a></td>")
             .append("<td class=\"ovr smw numstyle\"><span class=\"ovr-badge-lg\">").append(p.num("ovr")).append("</span></td>")
             .append("<td class=\"skill\"><div class=\"skillwrap\"><span class=\"skill-rating\">").append(p.num("skill")).append("</span></div></td>")
             .append("</tr>\n");
        }
        if (found.isEmpty()) b.append("<tr class=\"empty\"><td colspan=\"5\">No players found</td></tr>\n");
        return b.append("</table>\n</body></html>\n").toString();
    }

    // ---------------------------------------------------------------- player page

    static String face(Player p) { return IMG + "/fo4/players/" + p.get("face") + ".png" + STAMP; }
    static String badge(Player p) { return IMG + "/fo4/seasons/" + p.get("season").replaceAll(".* ", "") + ".png"; }

    /**
     * Attribute values are computed here rather than recorded: each is the overall plus its
     * group's offset for the position plus a jitter of -4..4 taken from the hash of pid and index,
     * clamped to 25..99; e.g. an ST with overall 80 gets finishing (group 1, offset +2) of 82 plus
     * its jitter.
     */
    static int[] attributes(Player p) {
        int[] prof = PROFILE.get(p.get("pos")), v = new int[ATTRS.length];
        for (int g = 0; g < 7; g++)
            for (int i = GROUP_START[g]; i < GROUP_START[g + 1]; i++) {
                int jitter = Math.floorMod((p.get("pid") + i).hashCode(), 9) - 4;
                v[i] = Math.max(25, Math.min(99, p.num("ovr") + prof[g] + jitter));
            }
        return v;
    }

    static String playerPage(Player p) {
        int ovr = p.num("ovr");
        long price1 = Long.parseLong(p.get("price1").replace(",", ""));
        String body = p.get("body").isEmpty() ? "" : p.get("body").substring(0, 1).toUpperCase(Locale.ROOT) + p.get("body").substring(1);
        StringBuilder b = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(esc(p.get("name"))).append("</title></head>\n<body>\n<div class=\"foflex\">\n")
                // first img of foflex-left = season badge, first a = name (DetailPlayer, Cost, Compare, Upgrade)
                .append("<div class=\"foflex-left\">\n<h1 class=\"player-title\"><img class=\"").append(p.get("season"))
                .append("\" src=\"").append(badge(p)).append("\" alt=\"").append(p.get("class")).append("\"> <a href=\"/fo4db/")
                .append(p.get("pid")).append("\">").append(esc(p.get("name"))).append("</a></h1>\n")
                // the first span.name b is the overall at +1 (Cost and Upgrade read get(0))
                .append("<span class=\"name\">OVR <b>").append(ovr).append("</b></span>\n")
                .append("<div class=\"poswrap\">Position <b>").append(p.get("pos")).append("</b></div>\n")
                .append("<span class=\"info team club\"><img src=\"").append(IMG).append("/fo4/crests/small/").append(p.get("crest"))
                .append(".png").append(STAMP).append("\" alt=\"\"> <b>").append(esc(p.get("club"))).append("</b></span>\n")
                .append("<span class=\"info team nation-name\"><img src=\"").append(IMG).append("/fo4/countries/").append(p.get("flag"))
                .append(".png\" alt=\"\"> <b>").append(esc(p.get("nation"))).append("</b></span>\n")
                .append("<span class=\"info height\">Height <b>").append(p.num("height")).append("</b>cm</span>\n")
                .append("<span class=\"info weight\">Weight <b>").append(p.num("weight")).append("</b>kg</span>\n")
                .append("<span class=\"info bodytype\">Body type <b>").append(esc(body)).append("</b></span>\n")
                .append("<span class=\"info fp\">Salary <b>").append(p.num("salary")).append("</b></span>\n")
                .append("<span class=\"info foot\">Preferred foot <b>").append(esc(p.get("foot"))).append("</b></span>\n")
                .append("<span class=\"info skills\">Skill moves <b>").append(p.num("skill")).append("</b></span>\n")
                .append("<span class=\"info born\">Born <b>").append(p.num("born")).append("</b></span>\n")
                .append("<span class=\"info league\">League <b>").append(esc(p.get("league"))).append("</b></span>\n")
                .append("</div>\n<div class=\"foflex-right\"><img src=\"").append(face(p)).append("\" alt=\"\"></div>\n</div>\n");
        // exactly 34 li, child(0) = label, child(1) = plain integer (DetailPlayer, Compare, Cost)
        b.append("<div class=\"attrwrap\"><ul>\n");
        int[] attr = attributes(p);
        for (int i = 0; i < ATTRS.length; i++)
            b.append("<li><span class=\"attr-label\">").append(ATTRS[i]).append("</span><span class=\"attr-value\">")
             .append(attr[i]).append("</span></li>\n");
        // a header li, then +1..+10: child(0) = overall, child(1) = grade, child(2) = price with commas
        b.append("</ul></div>\n<div class=\"foplayerprice\"><ul>\n<li class=\"head\"><span>OVR</span><span>Grade</span><span>Price (BP)</span></li>\n");
        for (int g = 0; g < 10; g++) {
            // Prices for +2..+10 are not listed values but the +1 price times a fixed factor,
            // rounded to hundreds; e.g. a +1 price of 1,000,000 gives 2,500,000 at +3 (factor
            // 2.5).
            long price = g == 0 ? price1 : Math.round(price1 * GRADE_PRICE[g] / 100.0) * 100;
            b.append("<li><span>").append(ovr + GRADE_OVR[g]).append("</span><span>+").append(g + 1).append("</span><span>")
             .append(String.format(Locale.US, "%,d", price)).append("</span></li>\n");
        }
        return b.append("</ul></div>\n</body></html>\n").toString();
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- images

    /** A 64x64 placeholder: circle for faces, square for crests, a band for flags, diamond otherwise;
     *  the colour comes from the path (query ignored), so different players look different. */
    static byte[] png(String path) throws IOException {
        int h = path.hashCode();
        Color c = Color.getHSBColor(Math.floorMod(h, 360) / 360f, 0.55f + Math.floorMod(h >> 9, 40) / 100f, 0.75f);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(c);
        if (path.startsWith("/fo4/players/")) g.fillOval(4, 4, 56, 56);
        else if (path.startsWith("/fo4/crests/")) g.fillRect(8, 8, 48, 48);
        else if (path.startsWith("/fo4/countries/")) g.fillRect(0, 18, 64, 28);
        else g.fillPolygon(new int[]{32, 60, 32, 4}, new int[]{4, 32, 60, 32}, 4);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
