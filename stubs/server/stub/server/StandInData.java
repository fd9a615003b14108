package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Stand-in backend: the data file (stubs/server/stub/server/data.json, or the file named by the system
 * property caltevan.stand-in.data) read once at start, kept in memory; changes made by handlers
 * (new users, logins …) last as long as the server runs. Handlers that change it synchronize on it.
 */
public final class StandInData {

    public static final String FILE_PROPERTY = "caltevan.stand-in.data";
    static final String DEFAULT_FILE = "stubs/server/stub/server/data.json";

    private final JsonObject root;
    private final Map<String, String> tokens = new HashMap<>();

    private StandInData(JsonObject root) {
        this.root = root;
    }

    static StandInData load() throws IOException {
        Path file = locate();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new StandInData(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    private static Path locate() throws IOException {
        String named = System.getProperty(FILE_PROPERTY);
        if (named != null && !named.isEmpty()) {
            return Paths.get(named);
        }
        // from the working folder (the project folder under Maven) or a folder above it
        for (Path dir = Paths.get(System.getProperty("user.dir")).toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path file = dir.resolve(DEFAULT_FILE);
            if (Files.isRegularFile(file)) {
                return file;
            }
        }
        throw new IOException("stand-in data file not found: " + DEFAULT_FILE + " (or -D" + FILE_PROPERTY + ")");
    }

    /** The top-level object of the data file. */
    public JsonObject root() {
        return root;
    }

    /** A top-level object of the data file, or an empty one. */
    public JsonObject object(String name) {
        JsonElement value = root.get(name);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    /** A top-level list of the data file (created empty when missing, so handlers may add to it). */
    public synchronized JsonArray list(String name) {
        JsonElement value = root.get(name);
        if (value == null || !value.isJsonArray()) {
            value = new JsonArray();
            root.add(name, value);
        }
        return value.getAsJsonArray();
    }

    /** The entries of a list that pass the test. */
    public synchronized List<JsonObject> filter(String list, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : list(list)) {
            if (item.isJsonObject() && test.test(item.getAsJsonObject())) {
                found.add(item.getAsJsonObject());
            }
        }
        return found;
    }

    /** The first entry of a list whose field equals value, or null. */
    public synchronized JsonObject find(String list, String field, String value) {
        List<JsonObject> found = filter(list, item -> value != null && value.equals(text(item, field)));
        return found.isEmpty() ? null : found.get(0);
    }

    /** A field of an entry as text, or null. */
    public static String text(JsonObject item, String field) {
        JsonElement value = item.get(field);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** Starts a session for a user of the "users" list (by its userNo) and answers the new token. */
    public synchronized String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, text(user, "userNo"));
        return token;
    }

    /** The user of a token given by login, or null. */
    public synchronized JsonObject userByToken(String token) {
        String userNo = token == null ? null : tokens.get(token);
        return userNo == null ? null : find("users", "userNo", userNo);
    }

    /** Ends a session. */
    public synchronized void logout(String token) {
        tokens.remove(token);
    }
}
