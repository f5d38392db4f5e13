// Stands in for the cloud profile service (discovery, management, ping) used by svc/cloudservices.
package com.amazon.prism.cloud;

import com.amazon.identity.auth.device.api.TokenManagement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * In-memory profile service on 127.0.0.1. Customers are known by their access token; profiles,
 * enrollments and metadata live in maps; avatars come from avatars.json beside this class and are
 * served as small solid-colour PNGs under /avatars/. Errors answer {"subCode","message"}.
 */
public class CloudStandIn {
    /** Sub-code the app reads as "no access to the profile: un-enrolled or deleted". */
    private static final String NO_ACCESS = "P-21202";
    private static final String INVALID_INPUT = "INVALID_INPUT";

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final HttpServer server;
    private final String base;
    private final ArrayNode catalogue;
    private final Map<String, String> customers = new HashMap<>();
    private final Map<String, Profile> profiles = new LinkedHashMap<>();
    private final Map<String, String> metadata = new HashMap<>();
    private int counter;

    /** One profile: its fields and the programs it is enrolled in, with the enrollment time. */
    private static final class Profile {
        String id, owner, name, subType, avatarId;
        long created;
        boolean isDefault;
        ObjectNode attributes;
        final Map<String, Long> enrollments = new LinkedHashMap<>();
    }

    /** An error reply. */
    private static final class Err extends RuntimeException {
        final int status;
        final String subCode;

        Err(int status, String subCode, String message) {
            super(message);
            this.status = status;
            this.subCode = subCode;
        }
    }

    private CloudStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        try (InputStream in = CloudStandIn.class.getResourceAsStream("avatars.json")) {
            catalogue = (ArrayNode) MAPPER.readTree(in);
        }
        server.createContext("/", this::handle);
    }

    public static CloudStandIn start() throws IOException {
        CloudStandIn standIn = new CloudStandIn();
        standIn.server.start();
        return standIn;
    }

    public String discoveryEndpoint() {
        return base + "/discovery/";
    }

    public String managementEndpoint() {
        return base + "/management/";
    }

    public String pingEndpoint() {
        return base + "/ping";
    }

    public void stop() {
        server.stop(0);
    }

    /** Makes a token that TokenManagement.accountOf cannot read belong to the customer. */
    public synchronized void addCustomer(String accessToken, String customerId) {
        customers.put(accessToken, customerId);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json";
        byte[] out;
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/avatars/")) {
                out = png(path.substring("/avatars/".length()).replaceFirst("\\.png$", ""));
                type = "image/png";
            } else {
                out = MAPPER.writeValueAsBytes(route(exchange, path));
            }
        } catch (Err e) {
            status = e.status;
            out = error(e.subCode, e.getMessage());
        } catch (IOException e) {
            status = 400;
            out = error(INVALID_INPUT, "Unreadable request: " + e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            out = error("INTERNAL_FAILURE", String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private static byte[] error(String subCode, String message) throws IOException {
        return MAPPER.writeValueAsBytes(errorNode(subCode, message));
    }

    private JsonNode route(HttpExchange exchange, String path) throws IOException {
        if (path.startsWith("/ping")) {
            return MAPPER.createObjectNode();
        }
        String method = exchange.getRequestMethod();
        JsonNode body = MAPPER.createObjectNode();
        if (!"GET".equals(method)) {
            try (InputStream in = exchange.getRequestBody()) {
                JsonNode read = MAPPER.readTree(in);
                if (read != null && read.isObject()) {
                    body = read;
                }
            }
        }
        Map<String, List<String>> query = query(exchange.getRequestURI().getRawQuery());
        String token = exchange.getRequestHeaders().getFirst("x-amz-access-token");
        if (token == null) {
            token = body.path("proof").path("accessToken").getTextValue();
        }
        String customer = customers.containsKey(token) ? customers.get(token) : TokenManagement.accountOf(token);
        if (customer == null) {
            throw new Err(401, "NOT_AUTHORIZED", "Missing or unknown access token");
        }

        // "profile/p1/enrollment/x" becomes "profile/*/enrollment/*"
        String area = path.startsWith("/discovery/") ? "discovery" : path.startsWith("/management/") ? "management" : "";
        String[] s = path.substring(Math.min(path.length(), area.length() + 2)).split("/");
        String shape = s[0] + (s.length > 1 ? "/*" : "") + (s.length > 2 ? "/" + s[2] : "") + (s.length > 3 ? "/*" : "");
        String program = first(query, "programName");
        switch (method + " " + area + ":" + shape) {
            case "GET discovery:profiles":
                return listEnrolledProfiles(customer, required(program, "programName"));
            case "GET discovery:profile/*":
                return getProfile(customer, s[1], required(program, "programName"));
            case "GET discovery:profileSuggestions":
                return listProfileSuggestions(customer, required(program, "programName"), query.get("subType"));
            case "GET discovery:avatars":
                return listAvatarSuggestions(first(query, "group"), query.get("theme"));
            case "POST discovery:metadata":
                return getMetadata(body);
            case "POST discovery:prismDirectedId":
                return getPrismDirectedId(customer, body);
            case "POST management:profile":
                return createProfile(customer, body);
            case "PATCH management:profile/*":
                return update(customer, s[1], body, null);
            case "PUT management:profile/*/enrollment/*":
                owned(customer, s[1]).enrollments.putIfAbsent(s[3], System.currentTimeMillis());
                return MAPPER.createObjectNode();
            case "DELETE management:profile/*/enrollment/*":
                owned(customer, s[1]).enrollments.remove(s[3]);
                return MAPPER.createObjectNode();
            case "PATCH management:profile/*/updateAndEnrollment/*":
                return update(customer, s[1], body, s[3]);
            case "PUT management:metadata":
                return putMetadata(body);
            default:
                throw new Err(404, "NOT_FOUND", "No such call: " + method + " " + path);
        }
    }

    /** The customer's profiles enrolled in the program, earliest enrollment first. */
    private JsonNode listEnrolledProfiles(String customer, String program) {
        ObjectNode reply = MAPPER.createObjectNode();
        ArrayNode list = reply.putArray("profiles");
        profiles.values().stream()
                .filter(profile -> profile.owner.equals(customer) && profile.enrollments.containsKey(program))
                .sorted(Comparator.comparing(profile -> profile.enrollments.get(program)))
                .forEach(profile -> list.add(profileNode(profile, profile.enrollments.get(program))));
        return reply;
    }

    /** Only a profile of the customer's that is enrolled in the program is answered. */
    private JsonNode getProfile(String customer, String profileId, String program) {
        Profile profile = owned(customer, profileId);
        if (!profile.enrollments.containsKey(program)) {
            throw new Err(404, NO_ACCESS, "Profile " + profileId + " is not enrolled in " + program);
        }
        ObjectNode reply = MAPPER.createObjectNode();
        reply.put("profile", profileNode(profile, profile.enrollments.get(program)));
        return reply;
    }

    private JsonNode listProfileSuggestions(String customer, String program, List<String> subTypes) {
        ObjectNode reply = MAPPER.createObjectNode();
        ArrayNode list = reply.putArray("profiles");
        for (Profile profile : profiles.values()) {
            if (!profile.owner.equals(customer) || profile.enrollments.containsKey(program)
                    || subTypes != null && !subTypes.contains(profile.subType)) {
                continue;
            }
            ObjectNode node = profileNode(profile, null);
            ArrayNode contexts = node.putArray("suggestionContexts");
            for (Map.Entry<String, Long> enrollment : profile.enrollments.entrySet()) {
                ObjectNode context = contexts.addObject();
                context.put("programName", enrollment.getKey());
                context.put("role", "MEMBER");
                context.put("enrollmentDate", enrollment.getValue());
                context.put("isActive", true);
            }
            node.put("isPickable", true);
            node.putArray("isNotPickableReason");
            node.putArray("relationshipWithOwner");
            list.add(node);
        }
        reply.putObject("customOutput");
        return reply;
    }

    private JsonNode listAvatarSuggestions(String group, List<String> themes) {
        ObjectNode reply = MAPPER.createObjectNode();
        ArrayNode list = reply.putArray("avatars");
        for (JsonNode avatar : catalogue) {
            if ((group == null || group.equals(avatar.path("group").getTextValue()))
                    && (themes == null || themes.contains(avatar.path("theme").getTextValue()))) {
                list.add(served(avatar));
            }
        }
        return reply;
    }

    private JsonNode createProfile(String customer, JsonNode body) {
        String program = required(body.path("programName").getTextValue(), "programName");
        String name = required(body.path("profileName").getTextValue(), "profileName");
        String subType = body.path("profileType").path("subType").getTextValue();
        if (!"ADULT".equals(subType) && !"CHILD".equals(subType)) {
            throw new Err(400, INVALID_INPUT, "profileType.subType must be ADULT or CHILD, not " + subType);
        }
        String avatarId = body.path("avatarId").getTextValue();
        if (avatarId != null && catalogueEntry(avatarId) == null) {
            throw new Err(400, INVALID_INPUT, "Unknown avatarId " + avatarId);
        }
        Profile profile = new Profile();
        profile.id = "amzn1.actor.person.oid." + (++counter);
        profile.owner = customer;
        profile.name = name;
        profile.subType = subType;
        profile.avatarId = avatarId != null ? avatarId : defaultAvatar(subType);
        profile.created = System.currentTimeMillis();
        // The customer's first profile is the account's default profile.
        profile.isDefault = profiles.values().stream().noneMatch(p -> p.owner.equals(customer));
        profile.attributes = MAPPER.createObjectNode();
        if (body.path("customAttributes").isObject()) {
            profile.attributes.putAll((ObjectNode) body.get("customAttributes"));
        }
        profile.enrollments.put(program, profile.created);
        profiles.put(profile.id, profile);

        ObjectNode reply = MAPPER.createObjectNode();
        reply.put("profileId", profile.id);
        reply.put("ownerId", customer);
        reply.put("createdBy", customer);
        return reply;
    }

    /**
     * updateProfile, or updateAndEnrollProfile when program is given. Absent attributes stay;
     * custom attributes replace on update and merge on update-and-enroll, as the app's own cache
     * does. A bad attribute changes nothing and is answered in errorsByAttribute.
     */
    private JsonNode update(String customer, String profileId, JsonNode body, String program) {
        Profile profile = owned(customer, profileId);
        String name = body.path("profileName").getTextValue();
        String avatarId = body.path("avatarId").getTextValue();
        ObjectNode reply = MAPPER.createObjectNode();
        ObjectNode errors = reply.putObject("errorsByAttribute");
        if (name != null && name.trim().isEmpty()) {
            errors.put("profileName", errorNode(INVALID_INPUT, "profileName must not be blank"));
        }
        if (avatarId != null && catalogueEntry(avatarId) == null) {
            errors.put("avatarId", errorNode(INVALID_INPUT, "Unknown avatarId " + avatarId));
        }
        if (errors.size() > 0) {
            return reply;
        }
        profile.name = name != null ? name : profile.name;
        profile.avatarId = avatarId != null ? avatarId : profile.avatarId;
        if (body.path("customAttributes").isObject()) {
            if (program == null) {
                profile.attributes.removeAll();
            }
            profile.attributes.putAll((ObjectNode) body.get("customAttributes"));
        }
        if (program != null) {
            profile.enrollments.putIfAbsent(program, System.currentTimeMillis());
        }
        return reply;
    }

    private JsonNode getMetadata(JsonNode body) {
        String namespace = body.path("namespace").getTextValue();
        ObjectNode reply = MAPPER.createObjectNode();
        ArrayNode found = reply.putArray("metadata");
        ArrayNode unprocessed = reply.putArray("unprocessedItems");
        for (JsonNode item : body.path("metadata")) {
            String profileId = item.path("profileId").getTextValue();
            String key = item.path("settingsKey").getTextValue();
            String metadataKey = namespace + "\n" + profileId + "\n" + key;
            ObjectNode node = (metadata.containsKey(metadataKey) ? found : unprocessed).addObject();
            node.put("profileId", profileId);
            node.put("settingsKey", key);
            if (metadata.containsKey(metadataKey)) {
                node.put("value", metadata.get(metadataKey));
            } else {
                node.put("cause", "NOT_FOUND");
            }
        }
        return reply;
    }

    private JsonNode putMetadata(JsonNode body) {
        String namespace = body.path("namespace").getTextValue();
        for (JsonNode item : body.path("metadata")) {
            metadata.put(namespace + "\n" + item.path("profileId").getTextValue() + "\n"
                    + item.path("settingsKey").getTextValue(), item.path("value").getTextValue());
        }
        return MAPPER.createObjectNode();
    }

    private JsonNode getPrismDirectedId(String customer, JsonNode body) {
        ObjectNode reply = MAPPER.createObjectNode();
        ArrayNode list = reply.putArray("prismDirectedIdOutput");
        for (JsonNode item : body.path("prismDirectedIdInput")) {
            String profileId = owned(customer, item.path("mapDirectedId").getTextValue()).id;
            String clientId = required(item.path("clientId").getTextValue(), "clientId");
            ObjectNode node = list.addObject();
            node.put("prismDirectedId", "amzn1.prism." + sha256Hex(profileId + "|" + clientId).substring(0, 32));
            node.put("mapDirectedId", profileId);
            node.put("clientId", clientId);
        }
        return reply;
    }

    /** The profile as the app's EnrolledProfileDTO reads it; enrollmentDate only when given. */
    private ObjectNode profileNode(Profile profile, Long enrollmentDate) {
        ObjectNode node = MAPPER.createObjectNode();
        node.put("profileId", profile.id);
        node.put("profileName", profile.name);
        ObjectNode type = node.putObject("profileType");
        type.put("entityType", "PERSON");
        type.put("subType", profile.subType);
        ObjectNode avatar = node.putObject("avatar");
        avatar.put("avatarId", profile.avatarId);
        avatar.put("urlMap", served(catalogueEntry(profile.avatarId)).get("urlMap"));
        node.put("creationDate", profile.created);
        node.put("createdBy", profile.owner);
        node.put("ownerId", profile.owner);
        node.put("isDefaultProfile", profile.isDefault);
        node.put("isForeign", false);
        node.put("customAttributes", profile.attributes);
        if (enrollmentDate != null) {
            node.put("enrollmentDate", enrollmentDate);
        }
        return node;
    }

    private Profile owned(String customer, String profileId) {
        Profile profile = profiles.get(profileId);
        if (profile == null || !profile.owner.equals(customer)) {
            throw new Err(404, NO_ACCESS, "No profile " + profileId + " for this customer");
        }
        return profile;
    }

    private JsonNode catalogueEntry(String avatarId) {
        for (JsonNode avatar : catalogue) {
            if (avatar.path("avatarId").getTextValue().equals(avatarId)) {
                return avatar;
            }
        }
        return null;
    }

    /** The first avatar of the catalogue in the profile's group. */
    private String defaultAvatar(String subType) {
        for (JsonNode avatar : catalogue) {
            if (subType.equals(avatar.path("group").getTextValue())) {
                return avatar.path("avatarId").getTextValue();
            }
        }
        return catalogue.get(0).path("avatarId").getTextValue();
    }

    /** A catalogue entry with this server's address before each URL path. */
    private ObjectNode served(JsonNode avatar) {
        ObjectNode copy = MAPPER.createObjectNode();
        copy.putAll((ObjectNode) avatar);
        ObjectNode urls = copy.putObject("urlMap");
        avatar.get("urlMap").getFields().forEachRemaining(e -> urls.put(e.getKey(), base + e.getValue().getTextValue()));
        return copy;
    }

    private byte[] png(String avatarId) throws IOException {
        if (catalogueEntry(avatarId) == null) {
            throw new Err(404, "NOT_FOUND", "No avatar " + avatarId);
        }
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[16 * 16];
        Arrays.fill(pixels, Color.HSBtoRGB((avatarId.hashCode() & 0xff) / 255f, 0.6f, 0.9f));
        image.setRGB(0, 0, 16, 16, pixels, 0, 16);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static ObjectNode errorNode(String subCode, String message) {
        ObjectNode node = MAPPER.createObjectNode();
        node.put("subCode", subCode);
        node.put("message", message);
        return node;
    }

    private static String required(String value, String name) {
        if (value == null || value.trim().isEmpty()) {
            throw new Err(400, INVALID_INPUT, name + " is required");
        }
        return value;
    }

    private static String first(Map<String, List<String>> query, String key) {
        return query.containsKey(key) ? query.get(key).get(0) : null;
    }

    private static Map<String, List<String>> query(String raw) throws IOException {
        Map<String, List<String>> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }
        return query;
    }

    private static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
