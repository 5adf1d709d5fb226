/*
 * Stand-in for the app's backend, used for development and tests: the API host (api.newsapp.example/1/...),
 * the config hosts (config.example, config.newsapp.example), the video-path redirects, and the widget pages
 * the app opens in WebViews (service.widgets.example, service.ntvspor.net, service.sportsapp.example).
 * It is not the real service: every answer is computed from the request and the made-up items in the data folder.
 *
 *   java stubs/server/StandInServer.java <dataDir> [port]      (JDK 17 single-file launch; port defaults to 80)
 *
 * Point the app's host names at it with -Djdk.net.hosts.file=stubs/hosts. Only com.sun.net.httpserver, no libraries.
 *
 * Data: every *.json file in <dataDir> is one JSON object; their top-level keys are merged in file-name order
 * (a later file replaces a key, so a test can add e.g. "zz-test.json" with its own "forceUpdate").
 *   contents        news-list items (NewsListingItem keys; haber items also NewsDetail keys). Non-empty Location = on home.
 *                   Category membership: CategoryID or any CategoryList[].ID. ContentType "tag" items only show on home.
 *   videos          VideoNewsListingItem + VideoNewsDetail keys, plus StreamURL (target of the VideoPath redirect)
 *   photoGalleries  PhotoNewsListingItem + PhotoDetailResponse keys (GalleryItems: PhotoFullURL, Description)
 *   menu, videoMenu, photoMenu                 served as stored
 *   leagueMenuTemplate, teamMenuTemplate       {sportID} {leagueID} {teamID} are filled in from the request
 *   teams           TeamModel keys plus TournamentIds (list of tournaments the team plays in)
 *   leagueInformations, defaultCategoryItems, forceUpdate, logoCheck, advertisementFrequency   served as stored
 *   streams         [{Path, Location}]: more redirects (e.g. the live stream)
 * A key an item leaves out is answered with a default (0, "", false, []) or derived (ContentIDString from ContentID,
 * CategoryId from CategoryID, ListCategory from CategoryList, Title from Heading, ContentBody from ContentDeck,
 * OtherContents from the other items of the same category).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * All state lives in the two static maps below. main fills them once, before the server starts.
 * The handler threads only read them, and each request is answered by route and the answer helpers
 * from that data alone.
 */
public class StandInServer {

    // Keys of the app's models, as mapped by their @SerializedName. Suffix: # int, ? boolean, [ list, { object; none: string.
    static final String NEWS_LIST = "CategoryID# ContentID# GalleryID# ContentIDString SmallPictureURL BigPictureURL CoverPictureURL"
            + " ContentTitle CategoryTitle ContentDeck UpdateDate Url ContentType CategoryList[ Location SequenceNo";
    /**
     * Used by /1/ContentDetail; when an item has no ContentBody, route replaces the projected
     * value with the deck wrapped in a paragraph.
     */
    static final String NEWS_DETAIL = "BigPictureURL CategoryID# CategoryTitle ContentBody ContentDeck ContentID# ContentTitle"
            + " CoverPictureURL EmbeddedUrls[ ListCategory[ ListPhotoGalleryUrl[ ListVideoGalleryUrl[ NewsSource SmallPictureURL"
            + " Tags[ UpdateDate Url AdTags";
    /**
     * Both gallery list answers project with these key lists, and the video ones are selected by
     * galleryList's category filter.
     */
    static final String VIDEO_LIST = "AwayTeamID# CategoryID# GalleryID# HasGeoBlocking? HomeTeamID# IsMatchHighLight? KalturaID#"
            + " MatchID# VideoID# MediaNovaUrl VideoAdAlias VideoAdTags SmallPicturePath BigPicturePath Heading CategoryName"
            + " VideoPath Date Url Summary CategoryList[ UrlTitle";
    /**
     * CategoryId (lower-case d) is usually absent from items and is filled from CategoryID through
     * DERIVED; OtherContents is built by galleryDetail when the item has none.
     */
    static final String VIDEO_DETAIL = "AwayTeamID# CategoryId# Flavor100# Flavor200# Flavor400# Flavor600# Flavor900# GalleryID#"
            + " HomeTeamID# KalturaID# MatchID# VideoID# SmallPicturePath BigPicturePath Heading VideoPath Date Url"
            + " IsMatchHighLight? HasGeoBlocking? Summary UrlTitle CategoryName VideoAdAlias VideoAdTags MediaNovaUrl"
            + " CategoryList[ OtherContents[ AdTags";
    /**
     * The photo list key set uses CoverPicturePath, where the news list uses CoverPictureURL.
     */
    static final String PHOTO_LIST = "CategoryID# GalleryID# SmallPicturePath BigPicturePath CoverPicturePath Heading Url UrlTitle"
            + " CategoryName Date CategoryList[";
    /**
     * Title is normally absent from gallery items and comes from Heading via DERIVED.
     */
    static final String PHOTO_DETAIL = "GalleryID# SmallPicturePath Title Description Date Url DateAsDateTime GalleryItems["
            + " OtherContents[ AdTags";
    /**
     * Category and SportType end in '{', so a team that lacks them gets null rather than an empty
     * object.
     */
    static final String TEAM = "Category{ SportType{ TeamId# TeamName Point# Position# TeamSlug Logo HasPage?";
    /**
     * Maps a model key to the item key it is read from, and is consulted only when the item lacks
     * the model key itself. For example, an item with ContentID 42 and no ContentIDString projects
     * ContentIDString as "42".
     */
    static final Map<String, String> DERIVED = Map.of("ContentIDString", "ContentID", "CategoryId", "CategoryID",
            "ListCategory", "CategoryList", "Title", "Heading");

    /**
     * Top-level keys of all data files. putAll lets a later file replace a key's value while the
     * key keeps its first position in this LinkedHashMap.
     */
    static final Map<String, Object> data = new LinkedHashMap<>();
    /**
     * Request path to Location target. Stream entries are added after video entries, so a stream
     * with the same Path replaces the video redirect.
     */
    static final Map<String, String> redirects = new HashMap<>();

    /**
     * A null location sends no Location header, a null type sends no Content-Type, and a null body
     * sends an empty body.
     */
    record Reply(int code, String type, String body, String location) {}

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java StandInServer.java <dataDir> [port]");
            System.exit(2);
        }
        // Files.list is not recursive, and sorting by Path gives file-name order. A file whose top
        // level is not an object becomes an empty map through map(), and malformed JSON throws out
        // of main before any port is opened.
        try (Stream<Path> files = Files.list(Path.of(args[0]))) {
            for (Path f : files.filter(p -> p.toString().endsWith(".json")).sorted().collect(Collectors.toList()))
                data.putAll(map(new Json(Files.readString(f)).parse()));
        }
        for (Map<String, Object> v : list("videos"))
            if (!str(v.get("VideoPath")).isEmpty()) redirects.put(URI.create(str(v.get("VideoPath"))).getPath(), str(v.get("StreamURL")));
        for (Map<String, Object> s : list("streams")) redirects.put(str(s.get("Path")), str(s.get("Location")));
        // A non-numeric port throws NumberFormatException here.
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        // A backlog of 0 lets the platform choose its default queue length.
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", StandInServer::handle);
        // Up to eight requests run at once; this is workable because the handlers never write to
        // data or redirects.
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("StandInServer: port " + port + ", data " + args[0] + " (" + list("contents").size() + " contents, "
                + list("videos").size() + " videos, " + list("photoGalleries").size() + " photo galleries)");
    }

    static void handle(HttpExchange ex) throws IOException {
        // Drops a trailing ":port", so "api.newsapp.example:8080" becomes "api.newsapp.example"; a
        // missing Host header yields "".
        String host = Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Host"), "").replaceFirst(":\\d+$", "");
        String method = ex.getRequestMethod();
        Reply r;
        try {
            // Only GET and HEAD reach route. Query parameters are decoded from the raw query,
            // while path matching uses the already-decoded path.
            r = method.equals("GET") || method.equals("HEAD")
                    ? route(host, ex.getRequestURI().getPath(), query(ex.getRequestURI().getRawQuery()))
                    : new Reply(405, "text/plain", "GET only", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            r = new Reply(500, "text/plain", String.valueOf(e), null);
        }
        // route returns null when no pattern matched, which becomes a 404 JSON message.
        if (r == null) r = notFound("no such path");
        byte[] body = r.body() == null ? new byte[0] : r.body().getBytes(StandardCharsets.UTF_8);
        if (r.location() != null) ex.getResponseHeaders().set("Location", r.location());
        if (r.type() != null) ex.getResponseHeaders().set("Content-Type", r.type() + "; charset=utf-8");
        // A length of -1 tells HttpServer there is no body, which covers HEAD, null bodies
        // (redirects) and empty bodies; otherwise the exact byte count is declared.
        ex.sendResponseHeaders(r.code(), method.equals("HEAD") || body.length == 0 ? -1 : body.length);
        // The body is written only in exactly the cases where a positive length was declared
        // above, so headers and body agree.
        if (!method.equals("HEAD") && body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        // Closing the exchange is needed even when no body stream was opened, or the response is
        // not completed.
        ex.close();
        System.out.println(r.code() + " " + method + " " + host + ex.getRequestURI()
                + (r.location() != null ? " -> " + r.location() : ""));
    }

    /** Returns null for an unknown path. */
    static Reply route(String host, String path, Map<String, String> q) {
        // Holds the capture groups of the most recent successful match, reused by each branch
        // below.
        String[] m;
        // Checked first and for every host: any path containing "/SportWidget/" becomes a widget
        // page, whatever comes before that segment.
        if (path.contains("/SportWidget/")) return widgetPage(host, path);
        // Redirects are checked before the generic /videopath/ 404, so known video paths redirect
        // and unknown ones get a 404.
        if (redirects.containsKey(path)) return new Reply(302, null, null, redirects.get(path));
        if (path.startsWith("/videopath/")) return notFound("no such video path");
        switch (path) {
            // json(null) turns a key that is missing from the data into a 404 "not in the data".
            case "/forceupdate.json": case "/forceupdate_app.json": return json(data.get("forceUpdate"));
            case "/logo.json": case "/app-logo.json": return json(data.get("logoCheck"));
            // The stored value is serialized as JSON text even though it is served as text/plain,
            // so a stored string arrives with its quotes.
            case "/AdvertisementFrequency.txt": return new Reply(200, "text/plain", Json.write(data.get("advertisementFrequency")), null);
            case "/rec-api/getrecs.json": return engageya(q.getOrDefault("url", ""));
            // The home list keeps "tag" items; only the Location test filters.
            case "/1/SportContentsHome": return json(project(contents(c -> !str(c.get("Location")).isEmpty()), NEWS_LIST));
            case "/1/Settings/Menu": return json(data.get("menu"));
            case "/1/Settings/Menu/video": return json(data.get("videoMenu"));
            case "/1/Settings/Menu/photo": return json(data.get("photoMenu"));
            case "/1/LeagueInformations": return json(data.get("leagueInformations"));
            case "/1/DefaultCategoryItems": return json(data.get("defaultCategoryItems"));
            case "/1/Search": {
                // Matching is case-insensitive on ContentTitle or ContentDeck. An empty or blank
                // term fails the predicate for every item, so the answer is a 200 with [] rather
                // than a 404.
                String t = lower(q.getOrDefault("term", "").trim());
                return json(project(contents(c -> !t.isEmpty() && !isTag(c)
                        && (lower(str(c.get("ContentTitle"))).contains(t) || lower(str(c.get("ContentDeck"))).contains(t))), NEWS_LIST));
            }
            default: break;
        }
        // The pattern accepts negative ids such as -1.
        if ((m = match("/1/SportContentsMobile/(-?\\d+)", path)) != null) {
            long id = Long.parseLong(m[0]);
            List<Map<String, Object>> items = contents(c -> !isTag(c) && inCategory(c, id));
            // A category with no items still answers [] when its id appears anywhere in the menu
            // tree or as a team's Category.MigratedId. The 404 is sent only when all three checks
            // fail.
            if (items.isEmpty() && !menuIds(list("menu")).contains(id)
                    && list("teams").stream().noneMatch(t -> num(map(t.get("Category")).get("MigratedId")) == id))
                return notFound("no such category");
            return json(project(items, NEWS_LIST));
        }
        // Only "haber" items are found, and the id is compared as a string. For example, ContentID
        // 42 with no ContentIDString matches "/1/ContentDetail/42".
        if ((m = match("/1/ContentDetail/([^/]+)", path)) != null) {
            String id = m[0];
            Map<String, Object> c = contents(x -> "haber".equals(x.get("ContentType")) && idString(x).equals(id))
                    .stream().findFirst().orElse(null);
            if (c == null) return notFound("no such content");
            Map<String, Object> d = project(c, NEWS_DETAIL);
            // The deck text is inserted into the derived body without HTML escaping.
            if (!c.containsKey("ContentBody")) d.put("ContentBody", "<p>" + str(c.get("ContentDeck")) + "</p>");
            return json(d);
        }
        if ((m = match("/1/Tags/(.+)", path)) != null) {
            // Only the last segment is the tag, so "/1/Tags/x/Galatasaray" looks up "galatasaray".
            // Split drops trailing empty strings, so a trailing slash does not change the segment.
            String[] parts = m[0].split("/");
            String tag = lower(parts[parts.length - 1]);
            // A tag matches on Slug or Title, case-insensitively, and tag-type items are not
            // excluded here.
            List<Map<String, Object>> items = contents(c -> list(c, "Tags").stream()
                    .anyMatch(t -> lower(str(t.get("Slug"))).equals(tag) || lower(str(t.get("Title"))).equals(tag)));
            return items.isEmpty() ? notFound("no such tag") : json(project(items, NEWS_LIST));
        }
        // Id 0 means every video, regardless of category (see galleryList).
        if ((m = match("/1/VideoGalleries/GetVideosByCategory/(-?\\d+)", path)) != null)
            return galleryList("videos", "videoMenu", Long.parseLong(m[0]), VIDEO_LIST);
        if ((m = match("/1/PhotoGalleries/(-?\\d+)", path)) != null)
            return galleryList("photoGalleries", "photoMenu", Long.parseLong(m[0]), PHOTO_LIST);
        // The path id may be either the GalleryID or the VideoID (see byGallery).
        if ((m = match("/1/Video/([^/]+)", path)) != null)
            return galleryDetail("videos", m[0], VIDEO_DETAIL, "video");
        if ((m = match("/1/GetPhotoGallery/([^/]+)", path)) != null)
            return galleryDetail("photoGalleries", m[0], PHOTO_DETAIL, "foto");
        if ((m = match("/1/Sport/TeamList/([^/]+)/([^/]+)", path)) != null) {
            String sport = m[0], tournament = m[1];
            // Teams match on SportType.ProviderId and on any TournamentIds element, compared as
            // text. A TournamentIds value that is not a list throws ClassCastException, which
            // handle answers with a 500.
            List<Map<String, Object>> teams = list("teams").stream()
                    .filter(t -> str(map(t.get("SportType")).get("ProviderId")).equals(sport)
                            && ((List<?>) t.getOrDefault("TournamentIds", List.of())).stream()
                            .anyMatch(x -> String.valueOf(x).equals(tournament)))
                    .sorted(Comparator.comparingDouble(t -> dbl(t.get("Position")))).collect(Collectors.toList());
            // An empty team list is still a 200 [] when leagueInformations has the sport and
            // tournament pair.
            if (teams.isEmpty() && league(sport, tournament) == null) return notFound("no such tournament");
            return json(project(teams, TEAM));
        }
        if ((m = match("/1/Settings/Menu/league/([^/]+)/([^/]+)", path)) != null) {
            if (league(m[0], m[1]) == null) return notFound("no such league");
            return template("leagueMenuTemplate", "{sportID}", m[0], "{leagueID}", m[1]);
        }
        if ((m = match("/1/Settings/Menu/team/([^/]+)/([^/]+)", path)) != null) {
            String sport = m[0], team = m[1];
            // A team must match both TeamId and its SportType.ProviderId before the template is
            // served.
            if (list("teams").stream().noneMatch(t -> String.valueOf(t.get("TeamId")).equals(team)
                    && str(map(t.get("SportType")).get("ProviderId")).equals(sport))) return notFound("no such team");
            return template("teamMenuTemplate", "{sportID}", sport, "{teamID}", team);
        }
        if ((m = match("/embed/([^/]+)", path)) != null) {
            Map<String, Object> v = byGallery("videos", m[0]);
            if (v == null) return notFound("no such video");
            // Heading and Summary are escaped because html inserts its arguments unchanged.
            return html(esc(str(v.get("Heading"))), "<video controls width=\"100%\" src=\"" + esc(str(v.get("VideoPath")))
                    + "\"></video><p>" + esc(str(v.get("Summary"))) + "</p>");
        }
        // Any other .html path outside /1/ gets a placeholder page, whatever the host.
        if (path.endsWith(".html") && !path.startsWith("/1/")) return html(esc(host + path), "<p>Stand-in page " + esc(host + path) + "</p>");
        return null;
    }

    // ---- answers -------------------------------------------------------------------------------------------------

    static Reply galleryList(String key, String menuKey, long id, String keys) {
        // Id 0 skips the category filter and returns the whole list in data order.
        List<Map<String, Object>> items = list(key).stream().filter(g -> id == 0 || inCategory(g, id)).collect(Collectors.toList());
        // An empty result is a 404 only if the id also appears nowhere in that kind's menu tree.
        if (items.isEmpty() && !menuIds(list(menuKey)).contains(id)) return notFound("no such gallery category");
        return json(project(items, keys));
    }

    static Reply galleryDetail(String key, String id, String keys, String contentType) {
        Map<String, Object> g = byGallery(key, id);
        if (g == null) return notFound("no such gallery");
        Map<String, Object> d = project(g, keys);
        // Stored OtherContents are served as they are; otherwise up to four entries are built.
        if (!g.containsKey("OtherContents")) {
            long cat = num(g.get("CategoryID"));
            List<Object> others = new ArrayList<>();
            // Items from the same category come first, then all items in data order. The gallery
            // itself is dropped by identity, and distinct removes items that appear in both
            // streams. For example, with g in category 3 and one other category-3 item, that item
            // comes first, then the first three remaining items.
            Stream.concat(list(key).stream().filter(o -> num(o.get("CategoryID")) == cat), list(key).stream())
                    .filter(o -> o != g).distinct().limit(4).forEach(o -> others.add(obj("Id", o.get("GalleryID"),
                            "Url", str(o.get("Url")), "ImageUrl", str(o.get("SmallPicturePath")), "Title", str(o.get("Heading")),
                            "ContentType", contentType)));
            d.put("OtherContents", others);
        }
        return json(d);
    }

    /**
     * Placeholders are replaced in the serialized JSON text, so values are inserted unescaped, and
     * a missing key serializes as []. Pairs are read as placeholder then value.
     */
    static Reply template(String key, String... subst) {
        String s = Json.write(data.getOrDefault(key, List.of()));
        for (int i = 0; i < subst.length; i += 2) s = s.replace(subst[i], subst[i + 1]);
        return new Reply(200, "application/json", s, null);
    }

    static Reply engageya(String url) {
        List<Object> recs = new ArrayList<>();
        // The first four "haber" items in data order are recommended, skipping any whose Url
        // equals the requested url.
        contents(c -> "haber".equals(c.get("ContentType")) && !str(c.get("Url")).equals(url)).stream().limit(4).forEach(c ->
                recs.add(obj("postId", idString(c), "title", str(c.get("ContentTitle")), "displayName", str(c.get("CategoryTitle")),
                        "url", str(c.get("Url")), "clickUrl", str(c.get("Url")), "thumbnail_path", str(c.get("SmallPictureURL")),
                        "metatagLabels", List.of(str(c.get("CategoryTitle"))))));
        return json(obj("status", "ok", "requestId", "stand-in", "recs", recs));
    }

    static Reply widgetPage(String host, String path) {
        // Offset 13 is the length of "/SportWidget/". For example, "/SportWidget/standings/1/2"
        // gives the name "standings" and the arguments "1, 2".
        String[] p = path.substring(path.indexOf("/SportWidget/") + 13).split("/");
        String args = String.join(", ", Arrays.copyOfRange(p, 1, p.length));
        return html("SportWidget " + esc(p[0]), "<h1>" + esc(p[0]) + "</h1><p>" + esc(args.isEmpty() ? "(no arguments)" : args)
                + "</p><p>" + esc(host + path) + "</p>");
    }

    // ---- data helpers --------------------------------------------------------------------------------------------

    static boolean isTag(Map<String, Object> c) { return "tag".equals(c.get("ContentType")); }

    /**
     * An item belongs to a category through its own CategoryID or through any CategoryList entry's
     * ID. Missing ids give Long.MIN_VALUE through num, so they never equal a normal id.
     */
    static boolean inCategory(Map<String, Object> c, long id) {
        return num(c.get("CategoryID")) == id || list(c, "CategoryList").stream().anyMatch(x -> num(x.get("ID")) == id);
    }

    static String idString(Map<String, Object> c) {
        // A missing ContentID gives the text "null" here, because String.valueOf is applied to the
        // null value.
        return c.containsKey("ContentIDString") ? str(c.get("ContentIDString")) : String.valueOf(c.get("ContentID"));
    }

    /**
     * Filters the contents list freshly on every call; order is always the data order.
     */
    static List<Map<String, Object>> contents(Predicate<Map<String, Object>> p) {
        return list("contents").stream().filter(p).collect(Collectors.toList());
    }

    static Map<String, Object> byGallery(String key, String id) {
        // Ids are compared as strings, so a GalleryID of 7 matches "7". The VideoID is tried only
        // when the item has that key, and the first match in data order wins.
        return list(key).stream().filter(g -> String.valueOf(g.get("GalleryID")).equals(id)
                || (g.containsKey("VideoID") && String.valueOf(g.get("VideoID")).equals(id))).findFirst().orElse(null);
    }

    static Map<String, Object> league(String sport, String tournament) {
        return list("leagueInformations").stream().filter(l -> String.valueOf(l.get("SportId")).equals(sport)
                && String.valueOf(l.get("TournamentId")).equals(tournament)).findFirst().orElse(null);
    }

    /**
     * Collects ID from every menu entry at every depth, following nested Items lists.
     */
    static Set<Long> menuIds(List<Map<String, Object>> items) {
        Set<Long> ids = new HashSet<>();
        for (Map<String, Object> i : items) {
            ids.add(num(i.get("ID")));
            ids.addAll(menuIds(list(i, "Items")));
        }
        return ids;
    }

    /** Copies the model's keys from item, filling a default (or a derived value) for each key the item lacks. */
    static Map<String, Object> project(Map<String, Object> item, String keys) {
        // Insertion order follows the key list, so the JSON keys come out in model order. Values
        // are the same objects as in the loaded data, not copies.
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys.split(" ")) {
            char t = k.charAt(k.length() - 1);
            // Only the four suffix characters are stripped; any other last character belongs to
            // the name.
            String name = "#?[{".indexOf(t) >= 0 ? k.substring(0, k.length() - 1) : k;
            // A key that is present but holds null gets the default below; DERIVED is used only
            // when the key is absent.
            Object v = item.containsKey(name) ? item.get(name) : item.get(DERIVED.getOrDefault(name, name));
            // Each missing list gets its own new ArrayList, so projected items never share a
            // default list.
            if (v == null) v = t == '#' ? (Object) 0L : t == '?' ? (Object) false : t == '[' ? new ArrayList<>() : t == '{' ? null : "";
            // ContentIDString is always emitted as a string, so a stored 42 becomes "42".
            out.put(name, k.equals("ContentIDString") ? String.valueOf(v) : v);
        }
        return out;
    }

    static List<Map<String, Object>> project(List<Map<String, Object>> items, String keys) {
        return items.stream().map(i -> project(i, keys)).collect(Collectors.toList());
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Reads alternating key and value arguments; keys must be Strings, and an odd count fails
        // with an index error.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) { return o instanceof Map ? (Map<String, Object>) o : Map.of(); }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> m, String key) {
        Object o = m.get(key);
        // A missing or non-list value reads as an empty list. The elements are assumed to be maps
        // and are not checked until they are used.
        return o instanceof List ? (List<Map<String, Object>>) o : List.of();
    }

    static List<Map<String, Object>> list(String key) { return list(data, key); }

    static String str(Object o) { return o == null ? "" : o.toString(); }

    /**
     * Numbers are truncated (3.7 gives 3) and numeric text is parsed ("12" gives 12). Anything
     * else, including null, gives the Long.MIN_VALUE sentinel.
     */
    static long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try { return Long.parseLong(str(o)); } catch (NumberFormatException e) { return Long.MIN_VALUE; }
    }

    /**
     * Unlike num, text is not parsed: only real numbers count, and everything else sorts as 0.
     */
    static double dbl(Object o) { return o instanceof Number ? ((Number) o).doubleValue() : 0; }

    /**
     * Locale.ROOT keeps case mapping independent of the machine's locale, where a Turkish default
     * would lower "I" to a dotless i.
     */
    static String lower(String s) { return s.toLowerCase(Locale.ROOT); }

    // ---- HTTP helpers --------------------------------------------------------------------------------------------

    static String[] match(String regex, String path) {
        // matches() requires the whole path to fit the pattern, so "/1/Video/5/x" does not match
        // "/1/Video/([^/]+)". The pattern is compiled on each call.
        Matcher m = Pattern.compile(regex).matcher(path);
        if (!m.matches()) return null;
        String[] g = new String[m.groupCount()];
        for (int i = 0; i < g.length; i++) g[i] = m.group(i + 1);
        return g;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            // A pair without '=' gets the value "". For a duplicate key the last pair wins, and
            // URLDecoder turns '+' into a space.
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    static Reply json(Object o) {
        // Lets callers pass a lookup straight from data: an absent key becomes a 404 rather than a
        // "null" body.
        return o == null ? notFound("not in the data") : new Reply(200, "application/json", Json.write(o), null);
    }

    static Reply notFound(String why) {
        return new Reply(404, "application/json", Json.write(obj("Message", why)), null);
    }

    static Reply html(String title, String body) {
        return new Reply(200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body>" + body + "</body></html>", null);
    }

    /**
     * "&" is replaced first so the entities added by the later replacements are not escaped a
     * second time.
     */
    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- minimal JSON: objects to LinkedHashMap, arrays to ArrayList, Long/Double/String/Boolean/null --------------

    static final class Json {
        private final String s;
        /**
         * The read position in s, shared by all parse methods and reported in error messages.
         */
        private int i;

        Json(String s) { this.s = s; }

        /**
         * The whole text must be exactly one value, apart from surrounding whitespace.
         */
        Object parse() {
            Object v = value();
            ws();
            if (i != s.length()) throw error("trailing text");
            return v;
        }

        private Object value() {
            ws();
            if (i >= s.length()) throw error("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws();
                    // Object keys must be quoted strings.
                    String k = string();
                    ws();
                    if (s.charAt(i++) != ':') throw error("':' expected");
                    // A repeated key in one object keeps its last value.
                    m.put(k, value());
                    ws();
                    char d = s.charAt(i++);
                    if (d == '}') return m;
                    if (d != ',') throw error("',' or '}' expected");
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value());
                    ws();
                    char d = s.charAt(i++);
                    if (d == ']') return l;
                    if (d != ',') throw error("',' or ']' expected");
                }
            }
            if (c == '"') return string();
            // Literals are matched by prefix at the cursor, and null parses to Java null.
            for (String w : new String[] {"true", "false", "null"})
                if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw error("value expected");
            return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
        }

        private String string() {
            if (s.charAt(i++) != '"') throw error("string expected");
            StringBuilder b = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                // Ordinary characters, including raw control characters, are copied unchanged.
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    // An unlisted escape keeps the escaped character itself, which covers \" , \\
                    // and \/.
                    default: b.append(e);
                }
            }
        }

        private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        private IllegalArgumentException error(String what) { return new IllegalArgumentException("JSON: " + what + " at " + i); }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(b, v);
            return b.toString();
        }

        /**
         * Map keys are written through toString. Anything that is not a Map, List or String falls
         * through to StringBuilder.append: Long 12 gives 12, Double 1500.0 gives 1500.0 and null
         * gives null.
         */
        private static void write(StringBuilder b, Object v) {
            if (v instanceof Map) {
                b.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    b.append(sep);
                    quote(b, e.getKey().toString());
                    b.append(':');
                    write(b, e.getValue());
                    sep = ",";
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                String sep = "";
                for (Object o : (List<?>) v) { b.append(sep); write(b, o); sep = ","; }
                b.append(']');
            } else if (v instanceof String) {
                quote(b, (String) v);
            } else {
                b.append(v); // Long, Double, Boolean, null
            }
        }

        private static void quote(StringBuilder b, String s) {
            b.append('"');
            for (char c : s.toCharArray()) {
                // Only quote, backslash and control characters are escaped; other characters,
                // non-ASCII included, are written as they are and encoded as UTF-8 by handle.
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c == '\n') b.append("\\n");
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }
}
