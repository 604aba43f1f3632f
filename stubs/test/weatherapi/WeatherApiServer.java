/*
 * Each request passes through handle, which parses the query and checks for an appid. It then
 * routes to geocode for the geo path, or to weather for data/2.5 paths. weather picks the city row
 * nearest the coordinates and wraps it in a Place, whose sky(t) gives the state that every weather
 * answer reads. Paths that no handler knows answer 404, and a malformed number or coordinate
 * answers 400 through IllegalArgumentException.
 */
package weatherapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the weather API the app calls (api/pro.openweathermap.org data 2.5 and geo 1.0; not
 * reachable from tests): a JDK HttpServer on 127.0.0.1 answering current weather, air pollution,
 * one call (UV), the 5-day/3-hour forecast, the 16-day and 30-day daily forecasts and direct
 * geocoding. Every answer is computed from the request (coordinates, units, language, count, the
 * clock) and the climate normals of the nearest city in cities.tsv beside this file: a seasonal
 * and daily temperature curve, sun times from the sun's declination, a day-by-day "weather" drawn
 * from a hash of place and day, UV from the sun's height, air quality from the city's background
 * PM2.5.
 */
public final class WeatherApiServer implements AutoCloseable {
    private static final double DAY = 86400;

    private final HttpServer server;
    private final List<City> cities;
    private final Gson gson = new Gson();

    public WeatherApiServer() throws IOException {
        this(System.getProperty("weather.api.data", "stubs/test/weatherapi/cities.tsv"));
    }

    public WeatherApiServer(String citiesFile) throws IOException {
        cities = City.load(citiesFile);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points the app's base-URL properties at this server. */
    public void pointProperties() {
        System.setProperty("weather.api.url", url() + "data/2.5/");
        System.setProperty("weather.pro.url", url() + "data/2.5/");
        System.setProperty("weather.geo.url", url() + "geo/1.0/");
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        Object body;
        try {
            // Only presence is checked here, so any non-empty key passes. The service itself
            // rejects keys it does not know with 401.
            if (q.getOrDefault("appid", "").isEmpty()) {
                status = 401;
                body = error(401, "Invalid API key.");
            } else if (path.equals("/geo/1.0/direct")) {
                body = geocode(q.getOrDefault("q", ""), intParam(q, "limit", 5));
            } else if (path.startsWith("/data/2.5/")) {
                body = weather(path.substring("/data/2.5/".length()), q);
            } else {
                body = null;
            }
            if (body == null) {
                status = 404;
                body = error(404, "Internal error");
            }
        } catch (IllegalArgumentException e) {
            status = 400;
            body = error(400, e.getMessage());
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object weather(String endpoint, Map<String, String> q) {
        if (!q.containsKey("lat") || !q.containsKey("lon")) {
            throw new IllegalArgumentException("Nothing to geocode");
        }
        double lat = Double.parseDouble(q.get("lat"));
        double lon = Double.parseDouble(q.get("lon"));
        if (Double.isNaN(lat) || Math.abs(lat) > 90 || Double.isNaN(lon) || Math.abs(lon) > 180) {
            throw new IllegalArgumentException("wrong latitude or longitude");
        }
        Place p = new Place(nearest(lat, lon), lat, lon, Units.of(q.get("units")), Lang.of(q.get("lang")));
        long now = System.currentTimeMillis() / 1000;
        switch (endpoint) {
            case "weather":
                return current(p, now);
            case "air_pollution":
                return air(p, now);
            case "forecast":
                return forecast(p, now, intParam(q, "cnt", 40));
            case "forecast/daily":
                return daily(p, now, intParam(q, "cnt", 7));
            case "forecast/climate":
                return daily(p, now, intParam(q, "cnt", 30));
            case "onecall":
                return oneCall(p, now, q.getOrDefault("exclude", ""));
            default:
                return null;
        }
    }

    // Answers

    private Map<String, Object> current(Place p, long t) {
        Sky s = p.sky(t);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coord", map("lon", p.lon, "lat", p.lat));
        m.put("weather", List.of(s.condition(p.lang)));
        m.put("base", "stations");
        m.put("main", map("temp", p.units.temp(s.temp), "feels_like", p.units.temp(s.feelsLike()),
                "temp_min", p.units.temp(s.temp - 1), "temp_max", p.units.temp(s.temp + 1),
                "pressure", s.pressure, "humidity", s.humidity));
        m.put("visibility", s.visibility());
        m.put("wind", map("speed", p.units.speed(s.wind), "deg", s.windDeg));
        m.put("clouds", map("all", s.clouds));
        if (s.rain > 0) m.put(s.snowing() ? "snow" : "rain", map("1h", round(s.rain / 3), "3h", round(s.rain)));
        m.put("dt", t);
        m.put("sys", map("type", 1, "id", p.city.id, "message", 0.0, "country", p.city.country,
                "sunrise", p.sunrise(t), "sunset", p.sunset(t)));
        m.put("timezone", p.offset(t));
        m.put("id", p.city.id);
        m.put("name", p.placeName());
        m.put("cod", 200);
        return m;
    }

    private Map<String, Object> air(Place p, long t) {
        Sky s = p.sky(t);
        double hour = p.localHour(t);
        double traffic = 1 + 0.4 * (Math.exp(-sq(hour - 8.5) / 3) + Math.exp(-sq(hour - 18) / 4));
        double base = p.city.pm25 * (0.6 + 0.8 * p.hash(p.day(t), 7)) * traffic * (s.rain > 0 ? 0.6 : 1);
        double sun = Math.max(0, p.sunHeight(t));
        Map<String, Object> c = new LinkedHashMap<>();
        double pm25 = round(base), no2 = round(base * 1.3), o3 = round(35 + 70 * sun);
        c.put("co", round(200 + base * 9));
        c.put("no", round(base * 0.2));
        c.put("no2", no2);
        c.put("o3", o3);
        c.put("so2", round(base * 0.3));
        c.put("pm2_5", pm25);
        c.put("pm10", round(base * 1.6));
        c.put("nh3", round(base * 0.15));
        // The index here rates only PM2.5, NO2 and O3. The service's 1–5 index also rates SO2 and
        // PM10, so a high SO2 or PM10 value never raises the level here.
        int aqi = Math.max(level(pm25, 10, 25, 50, 75), Math.max(level(no2, 40, 70, 150, 200), level(o3, 60, 100, 140, 180)));
        return map("coord", map("lon", p.lon, "lat", p.lat),
                "list", List.of(map("main", map("aqi", aqi), "components", c, "dt", t)));
    }

    private Map<String, Object> forecast(Place p, long now, int count) {
        List<Object> list = new ArrayList<>();
        long first = (now / 10800 + 1) * 10800;
        DateTimeFormatter text = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.of("UTC"));
        for (int i = 0; i < Math.min(count, 40); i++) {
            long t = first + i * 10800L;
            Sky s = p.sky(t);
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("dt", t);
            e.put("main", map("temp", p.units.temp(s.temp), "feels_like", p.units.temp(s.feelsLike()),
                    "temp_min", p.units.temp(s.temp - 0.5), "temp_max", p.units.temp(s.temp + 0.5),
                    "pressure", s.pressure, "sea_level", s.pressure, "grnd_level", s.pressure - 4,
                    "humidity", s.humidity, "temp_kf", 0.0));
            e.put("weather", List.of(s.condition(p.lang)));
            e.put("clouds", map("all", s.clouds));
            e.put("wind", map("speed", p.units.speed(s.wind), "deg", s.windDeg, "gust", p.units.speed(s.wind * 1.5)));
            e.put("visibility", s.visibility());
            e.put("pop", round(s.pop));
            if (s.rain > 0) e.put(s.snowing() ? "snow" : "rain", map("3h", round(s.rain)));
            e.put("sys", map("pod", p.isDay(t) ? "d" : "n"));
            e.put("dt_txt", text.format(Instant.ofEpochSecond(t)));
            list.add(e);
        }
        Map<String, Object> city = p.cityJson(now);
        city.put("sunrise", p.sunrise(now));
        city.put("sunset", p.sunset(now));
        return map("cod", "200", "message", 0, "cnt", list.size(), "list", list, "city", city);
    }

    private Map<String, Object> daily(Place p, long now, int count) {
        List<Object> list = new ArrayList<>();
        // Both daily endpoints allow up to 30 days here, so forecast/daily answers with more than
        // 16 days when cnt asks for them. The service's 16-day daily forecast stops at 16.
        for (int i = 0; i < Math.min(count, 30); i++) {
            long noon = p.localNoon(now, i);
            list.add(day(p, noon));
        }
        return map("city", p.cityJson(now), "cod", "200", "message", 0.0, "cnt", list.size(), "list", list);
    }

    /** One day of the daily forecast: temperatures at the parts of the day, the day's weather at noon. */
    private Map<String, Object> day(Place p, long noon) {
        Sky s = p.sky(noon);
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE, rain = 0;
        for (int h = -12; h < 12; h++) {
            Sky at = p.sky(noon + h * 3600L);
            min = Math.min(min, at.temp);
            max = Math.max(max, at.temp);
            if (h % 3 == 0) rain += at.rain;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("dt", noon);
        d.put("sunrise", p.sunrise(noon));
        d.put("sunset", p.sunset(noon));
        d.put("temp", map("day", p.units.temp(s.temp), "min", p.units.temp(min), "max", p.units.temp(max),
                "night", p.units.temp(p.sky(noon + 12 * 3600L).temp), "eve", p.units.temp(p.sky(noon + 6 * 3600L).temp),
                "morn", p.units.temp(p.sky(noon - 4 * 3600L).temp)));
        d.put("feels_like", map("day", p.units.temp(s.feelsLike()), "night", p.units.temp(p.sky(noon + 12 * 3600L).feelsLike()),
                "eve", p.units.temp(p.sky(noon + 6 * 3600L).feelsLike()), "morn", p.units.temp(p.sky(noon - 4 * 3600L).feelsLike())));
        d.put("pressure", s.pressure);
        d.put("humidity", s.humidity);
        d.put("weather", List.of(s.condition(p.lang)));
        d.put("speed", p.units.speed(s.wind));
        d.put("deg", s.windDeg);
        d.put("gust", p.units.speed(s.wind * 1.5));
        d.put("clouds", s.clouds);
        d.put("pop", round(s.pop));
        if (rain > 0) d.put(s.temp <= 0 ? "snow" : "rain", round(rain));
        return d;
    }

    /**
     * Only current and daily are built here; the service's One Call answer also carries hourly and
     * minutely lists, and alerts where there are any. An exclude naming hourly or minutely
     * therefore changes nothing here.
     */
    private Map<String, Object> oneCall(Place p, long now, String exclude) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lat", p.lat);
        m.put("lon", p.lon);
        m.put("timezone", p.city.zone.getId());
        m.put("timezone_offset", p.offset(now));
        if (!exclude.contains("current")) {
            Sky s = p.sky(now);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("dt", now);
            c.put("sunrise", p.sunrise(now));
            c.put("sunset", p.sunset(now));
            c.put("temp", p.units.temp(s.temp));
            c.put("feels_like", p.units.temp(s.feelsLike()));
            c.put("pressure", s.pressure);
            c.put("humidity", s.humidity);
            c.put("dew_point", p.units.temp(s.dewPoint()));
            c.put("uvi", p.uvi(now, s.clouds));
            c.put("clouds", s.clouds);
            c.put("visibility", s.visibility());
            c.put("wind_speed", p.units.speed(s.wind));
            c.put("wind_deg", s.windDeg);
            c.put("wind_gust", p.units.speed(s.wind * 1.5));
            c.put("weather", List.of(s.condition(p.lang)));
            m.put("current", c);
        }
        if (!exclude.contains("daily")) {
            List<Object> days = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                long noon = p.localNoon(now, i);
                Map<String, Object> d = day(p, noon);
                Sky s = p.sky(noon);
                double phase = moonPhase(noon);
                // Moonrise and moonset are not astronomical here: each is noon plus or minus six
                // hours, shifted by the phase fraction of a day. For example, at phase 0.5 the
                // moonrise comes 12 hours after noon minus six, which is 18:00 the same day.
                d.put("moonrise", noon - 6 * 3600L + Math.round(phase * DAY));
                d.put("moonset", noon + 6 * 3600L + Math.round(phase * DAY));
                d.put("moon_phase", round(phase));
                d.put("dew_point", p.units.temp(s.dewPoint()));
                d.put("wind_speed", d.remove("speed"));
                d.put("wind_deg", d.remove("deg"));
                d.put("wind_gust", d.remove("gust"));
                d.putIfAbsent("rain", 0.0);
                d.put("uvi", p.uvi(noon, s.clouds));
                days.add(d);
            }
            m.put("daily", days);
        }
        return m;
    }

    private List<Object> geocode(String query, int limit) {
        // Only the first and last comma-separated parts are read, so the middle state code of
        // "city,state,country" is ignored, unlike the service, which uses it for US places. Names
        // match by prefix over the main and local names, and limit is not capped at 5 as the
        // service caps it.
        String name = query.split(",")[0].trim().toLowerCase(Locale.ROOT);
        String country = query.contains(",") ? query.substring(query.lastIndexOf(',') + 1).trim() : "";
        List<Object> result = new ArrayList<>();
        if (name.isEmpty()) throw new IllegalArgumentException("Nothing to geocode");
        for (City c : cities) {
            boolean named = c.name.toLowerCase(Locale.ROOT).startsWith(name)
                    || c.localNames.values().stream().anyMatch(n -> n.toLowerCase(Locale.ROOT).startsWith(name));
            if (named && (country.isEmpty() || c.country.equalsIgnoreCase(country)) && result.size() < limit) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", c.name);
                m.put("local_names", c.localNames);
                m.put("lat", c.lat);
                m.put("lon", c.lon);
                m.put("country", c.country);
                if (!c.state.isEmpty()) m.put("state", c.state);
                result.add(m);
            }
        }
        return result;
    }

    // Helpers

    private City nearest(double lat, double lon) {
        City best = null;
        for (City c : cities) {
            if (best == null || c.distanceKm(lat, lon) < best.distanceKm(lat, lon)) best = c;
        }
        return best;
    }

    private static int level(double value, double... limits) {
        int level = 1;
        for (double limit : limits) if (value >= limit) level++;
        return level;
    }

    /** Fraction of the synodic month since a known new moon (2000-01-06 18:14 UTC). */
    private static double moonPhase(long t) {
        double days = (t - 947182440L) / DAY;
        double phase = days / 29.530588853 % 1;
        return phase < 0 ? phase + 1 : phase;
    }

    private static Map<String, Object> error(int code, String message) {
        return map("cod", String.valueOf(code), "message", message);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static int intParam(Map<String, String> q, String name, int fallback) {
        try {
            return q.containsKey(name) ? Integer.parseInt(q.get(name)) : fallback;
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(name + " must be a number");
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static double sq(double v) {
        return v * v;
    }

    /** A row of cities.tsv. */
    static final class City {
        int id;
        String name, country, state;
        double lat, lon, janTemp, julTemp, range, rainDays, precipitation, humidity, wind, pm25;
        ZoneId zone;
        final Map<String, String> localNames = new LinkedHashMap<>();

        static List<City> load(String file) throws IOException {
            List<City> list = new ArrayList<>();
            for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
                if (line.isBlank() || line.startsWith("#")) continue;
                String[] f = line.split("\t", -1);
                City c = new City();
                // These ids are 1000 plus the row's index among the data rows, not the service's
                // city ids, so they change when rows are added or reordered.
                c.id = 1000 + list.size();
                c.name = f[0];
                c.country = f[1];
                c.state = f[2];
                c.lat = Double.parseDouble(f[3]);
                c.lon = Double.parseDouble(f[4]);
                c.zone = ZoneId.of(f[5]);
                c.janTemp = Double.parseDouble(f[6]);
                c.julTemp = Double.parseDouble(f[7]);
                c.range = Double.parseDouble(f[8]);
                c.rainDays = Double.parseDouble(f[9]);
                c.precipitation = Double.parseDouble(f[10]);
                c.humidity = Double.parseDouble(f[11]);
                c.wind = Double.parseDouble(f[12]);
                c.pm25 = Double.parseDouble(f[13]);
                for (String pair : f[14].split("\\|")) {
                    int colon = pair.indexOf(':');
                    if (colon > 0) c.localNames.put(pair.substring(0, colon), pair.substring(colon + 1));
                }
                list.add(c);
            }
            return list;
        }

        double distanceKm(double lat2, double lon2) {
            double p1 = Math.toRadians(lat), p2 = Math.toRadians(lat2), dl = Math.toRadians(lon2 - lon);
            double a = sq(Math.sin((p2 - p1) / 2)) + Math.cos(p1) * Math.cos(p2) * sq(Math.sin(dl / 2));
            return 6371 * 2 * Math.asin(Math.min(1, Math.sqrt(a)));
        }
    }

    /** The requested position, answered with the climate of its nearest city. */
    static final class Place {
        final City city;
        final double lat, lon;
        final Units units;
        final Lang lang;

        Place(City city, double lat, double lon, Units units, Lang lang) {
            this.city = city;
            this.lat = lat;
            this.lon = lon;
            this.units = units;
            this.lang = lang;
        }

        int offset(long t) {
            return city.zone.getRules().getOffset(Instant.ofEpochSecond(t)).getTotalSeconds();
        }

        double localHour(long t) {
            return ((t + offset(t)) % 86400 + 86400) % 86400 / 3600.0;
        }

        long day(long t) {
            return Math.floorDiv(t + offset(t), 86400L);
        }

        long localNoon(long now, int daysAhead) {
            LocalDate date = ZonedDateTime.ofInstant(Instant.ofEpochSecond(now), city.zone).toLocalDate().plusDays(daysAhead);
            return date.atTime(12, 0).atZone(city.zone).toEpochSecond();
        }

        /** The nearest city's name when the position lies within 50 km of it, else "". */
        String placeName() {
            return city.distanceKm(lat, lon) <= 50 ? city.name : "";
        }

        /**
         * Population is always 0 here, whereas the service's forecast answers give the city's
         * population.
         */
        Map<String, Object> cityJson(long now) {
            return new LinkedHashMap<>(map("id", city.id, "name", placeName(), "coord", map("lat", lat, "lon", lon),
                    "country", city.country, "population", 0, "timezone", offset(now)));
        }

        /** A stable number in [0, 1) for this place, a day (or slot) and a salt. */
        double hash(long slot, int salt) {
            long h = Double.doubleToLongBits(Math.round(lat * 100) / 100.0) * 31 + Double.doubleToLongBits(Math.round(lon * 100) / 100.0);
            h = h * 1000003 + slot * 7919 + salt;
            h ^= h >>> 33;
            h *= 0xff51afd7ed558ccdL;
            h ^= h >>> 33;
            h *= 0xc4ceb9fe1a85ec53L;
            h ^= h >>> 33;
            return (h >>> 11) / (double) (1L << 53);
        }

        // The sun

        private double declination(long t) {
            double doy = LocalDate.ofEpochDay(Math.floorDiv(t, 86400L)).getDayOfYear();
            return Math.toRadians(-23.44 * Math.cos(2 * Math.PI / 365 * (doy + 10)));
        }

        /** Half the day length in hours (0 in polar night, 12 in polar day). */
        private double halfDay(long t) {
            double x = -Math.tan(Math.toRadians(lat)) * Math.tan(declination(t));
            return Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, x)))) / 15;
        }

        /** Solar noon (UTC, epoch seconds) of the UTC day of t at this longitude. */
        private long solarNoon(long t) {
            return Math.floorDiv(t, 86400L) * 86400L + Math.round((12 - lon / 15) * 3600);
        }

        long sunrise(long t) {
            return solarNoon(t) - Math.round(halfDay(t) * 3600);
        }

        long sunset(long t) {
            return solarNoon(t) + Math.round(halfDay(t) * 3600);
        }

        boolean isDay(long t) {
            return sunHeight(t) > 0;
        }

        /** Sine of the sun's elevation. */
        double sunHeight(long t) {
            double hourAngle = Math.toRadians((t - solarNoon(t)) / 3600.0 * 15);
            double phi = Math.toRadians(lat), d = declination(t);
            return Math.sin(phi) * Math.sin(d) + Math.cos(phi) * Math.cos(d) * Math.cos(hourAngle);
        }

        double uvi(long t, int clouds) {
            double h = Math.max(0, sunHeight(t));
            return round(12.5 * Math.pow(h, 2.2) * (1 - 0.5 * clouds / 100.0));
        }

        // The weather

        Sky sky(long t) {
            long day = day(t);
            double doy = LocalDate.ofEpochDay(day).getDayOfYear();
            double seasonal = (city.janTemp + city.julTemp) / 2 - (city.julTemp - city.janTemp) / 2 * Math.cos(2 * Math.PI * (doy - 15) / 365);
            double hour = localHour(t);
            Sky s = new Sky();
            s.temp = round(seasonal + (hash(day, 1) - 0.5) * 6 + city.range / 2 * Math.sin(2 * Math.PI * (hour - 9) / 24));
            s.pop = Math.max(0, Math.min(1, city.rainDays / 365 + (hash(day, 2) - 0.5) * 0.8));
            long slot = Math.floorDiv(t, 10800L);
            s.rain = hash(slot, 3) < s.pop * 0.7 ? round(city.precipitation / Math.max(1, city.rainDays) * (0.2 + 0.4 * hash(slot, 4))) : 0;
            s.clouds = (int) Math.min(100, Math.round(s.pop * 90 + hash(slot, 5) * 20 + (s.rain > 0 ? 30 : 0)));
            s.humidity = (int) Math.max(15, Math.min(100, Math.round(city.humidity + 10 * Math.cos(2 * Math.PI * (hour - 4) / 24) + (s.rain > 0 ? 15 : 0))));
            s.pressure = (int) Math.round(1013 + (hash(day, 6) - 0.5) * 24 - (s.rain > 0 ? 6 : 0));
            s.wind = round(city.wind * (0.5 + hash(slot, 8)) * (1 + 0.3 * Math.sin(2 * Math.PI * (hour - 9) / 24)));
            s.windDeg = (int) Math.round(hash(day, 9) * 359);
            s.thunder = s.rain > 0 && s.temp > 24 && hash(slot, 10) < 0.3;
            s.day = isDay(t);
            return s;
        }
    }

    /** The weather at one moment, in metric units. */
    static final class Sky {
        double temp, pop, rain, wind;
        int clouds, humidity, pressure, windDeg;
        boolean thunder, day;

        boolean snowing() {
            return temp <= 0;
        }

        int visibility() {
            return rain > 0 ? (int) Math.max(1000, 10000 - rain * 1500) : 10000;
        }

        double feelsLike() {
            if (temp <= 10 && wind > 1.3) {
                double v = Math.pow(wind * 3.6, 0.16);
                return round(13.12 + 0.6215 * temp - 11.37 * v + 0.3965 * temp * v);
            }
            if (temp >= 27) return round(temp + 0.33 * humidity / 100 * 6.105 * Math.exp(17.27 * temp / (237.7 + temp)) - 0.7 * wind - 4);
            return temp;
        }

        double dewPoint() {
            double g = Math.log(humidity / 100.0) + 17.62 * temp / (243.12 + temp);
            return round(243.12 * g / (17.62 - g));
        }

        int code() {
            if (thunder) return 200;
            if (rain > 0) return snowing() ? (rain > 2 ? 601 : 600) : (rain > 2.5 ? 501 : 500);
            if (clouds < 11) return 800;
            if (clouds < 25) return 801;
            if (clouds < 50) return 802;
            if (clouds < 85) return 803;
            return 804;
        }

        Map<String, Object> condition(Lang lang) {
            int code = code();
            String group = code == 200 ? "Thunderstorm" : code >= 600 && code < 700 ? "Snow" : code >= 500 && code < 600 ? "Rain" : code == 800 ? "Clear" : "Clouds";
            String icon = code == 200 ? "11" : code >= 600 && code < 700 ? "13" : code < 800 ? "10"
                    : code == 800 ? "01" : code == 801 ? "02" : code == 802 ? "03" : "04";
            return map("id", code, "main", group, "description", lang.describe(code), "icon", icon + (day ? "d" : "n"));
        }
    }

    /** Units asked for: metric (C, m/s), imperial (F, mph) or standard (K, m/s). */
    enum Units {
        METRIC, IMPERIAL, STANDARD;

        static Units of(String name) {
            if ("metric".equals(name)) return METRIC;
            if ("imperial".equals(name)) return IMPERIAL;
            return STANDARD;
        }

        double temp(double celsius) {
            return round(this == IMPERIAL ? celsius * 9 / 5 + 32 : this == STANDARD ? celsius + 273.15 : celsius);
        }

        double speed(double metresPerSecond) {
            return round(this == IMPERIAL ? metresPerSecond * 2.236936 : metresPerSecond);
        }
    }

    /** Descriptions of the conditions in the languages it knows; English for any other. */
    enum Lang {
        EN("thunderstorm", "light rain", "moderate rain", "light snow", "snow", "clear sky", "few clouds", "scattered clouds", "broken clouds", "overcast clouds"),
        DE("Gewitter", "Leichter Regen", "Mäßiger Regen", "Mäßiger Schnee", "Schnee", "Klarer Himmel", "Ein paar Wolken", "Mäßig bewölkt", "Überwiegend bewölkt", "Bedeckt"),
        FR("orage", "légère pluie", "pluie modérée", "légères chutes de neige", "neige", "ciel dégagé", "peu nuageux", "partiellement nuageux", "nuageux", "couvert"),
        ES("tormenta", "lluvia ligera", "lluvia moderada", "nevada ligera", "nieve", "cielo claro", "algo de nubes", "nubes dispersas", "muy nuboso", "nubes"),
        RU("гроза", "небольшой дождь", "дождь", "небольшой снег", "снег", "ясно", "небольшая облачность", "переменная облачность", "облачно с прояснениями", "пасмурно");

        private static final int[] CODES = {200, 500, 501, 600, 601, 800, 801, 802, 803, 804};
        private final String[] texts;

        Lang(String... texts) {
            this.texts = texts;
        }

        /**
         * Only five languages are known here; every other code, including ones the service
         * supports, falls back to English descriptions.
         */
        static Lang of(String code) {
            for (Lang l : values()) if (l.name().equalsIgnoreCase(code)) return l;
            return EN;
        }

        String describe(int code) {
            for (int i = 0; i < CODES.length; i++) if (CODES[i] == code) return texts[i];
            return texts[0];
        }
    }
}
