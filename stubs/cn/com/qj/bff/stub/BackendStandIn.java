/*
 * Stand-in for the platform's backend services (um, org, pte, da, oc, cms, sc, rs, tm, bs, dd, vd,
 * wh, cmc, busdata), which are not part of this project. An HTTP server from the JDK on the host
 * and port of the qj.backend.url setting, started with the program, keeping in-memory tables, one
 * per name in the API code's last part (saveBalanceop, getBalanceop, queryBalanceopPage all work on
 * Balanceop; a save reads its row from the parameter named <...><Name>Domain). It answers
 * {"sysRecode":"success","dataObj":...} or {"sysRecode":"error","msg":...}.
 * Calls that are no table operation are registered with on(apiCode, call) by the *Calls classes.
 */
package cn.com.qj.bff.stub;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class BackendStandIn {

	private static final Logger logger = LoggerFactory.getLogger(BackendStandIn.class);

	static final ObjectMapper MAPPER = new ObjectMapper();

	private static final Map<String, List<Map<String, Object>>> TABLES = new ConcurrentHashMap<>();

	private static final Map<String, Function<Map<String, String>, Object>> CALLS = new ConcurrentHashMap<>();

	private static final AtomicInteger SEQ = new AtomicInteger();

	private static final Set<String> STATE_KEYS = new HashSet<>(Arrays.asList("dataState", "oldDataState", "map"));

	private static HttpServer server;

	public BackendStandIn(@Value("${qj.backend.url}") String url) throws IOException {
		start(url);
	}

	private static synchronized void start(String url) throws IOException {
		if (null != server) {
			return;
		}
		URI uri = URI.create(url);
		server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		server.createContext(uri.getPath(), BackendStandIn::exchange);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		logger.info("backend stand-in listening on {}", url);
	}

	@PreDestroy
	public synchronized void stop() {
		if (null != server) {
			server.stop(0);
			((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
			server = null;
		}
	}

	/** Registers the answer to an API code that is no table operation. */
	public static void on(String apiCode, Function<Map<String, String>, Object> call) {
		CALLS.put(apiCode, call);
	}

	private static void exchange(HttpExchange exchange) throws IOException {
		Map<String, String> params = new LinkedHashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				params.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
			}
		}
		String apiCode = params.remove("apiCode");
		Map<String, Object> answer = new LinkedHashMap<>();
		try {
			Object data = call(apiCode, params);
			answer.put("sysRecode", "success");
			answer.put("dataObj", data);
		} catch (RuntimeException e) {
			answer.put("sysRecode", "error");
			answer.put("errorCode", "error");
			answer.put("msg", e.getMessage());
		}
		logger.info("{} {} -> {}", apiCode, params, answer.get("sysRecode"));
		byte[] out = MAPPER.writeValueAsBytes(answer);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, out.length);
		try (OutputStream body = exchange.getResponseBody()) {
			body.write(out);
		}
	}

	/** Answers one API call: a registered call, else a table operation named by the code's last part. */
	public static synchronized Object call(String apiCode, Map<String, String> params) {
		Function<Map<String, String>, Object> registered = CALLS.get(apiCode);
		if (null != registered) {
			return registered.apply(params);
		}
		String method = apiCode.substring(apiCode.lastIndexOf('.') + 1);
		if (method.matches("send[A-Z].*")) {
			method = Character.toLowerCase(method.charAt(4)) + method.substring(5);
		}
		Map<String, Object> criteria = criteria(params);
		Matcher m;
		if (null != (m = op("save(\\w+)Batch", method))) {
			List<Object> codes = new ArrayList<>();
			for (Object row : (List<?>) json(params.values().stream().filter(v -> v.startsWith("[")).findFirst().orElse("[]"))) {
				codes.add(save(m.group(1), new LinkedHashMap<>(asMap(row))));
			}
			return codes;
		}
		if (null != (m = op("save(\\w+)", method))) {
			String domain = "\\w*" + m.group(1).toLowerCase() + "domain(bean)?";
			Map<String, String> named = new LinkedHashMap<>(params);
			named.keySet().removeIf(key -> !key.toLowerCase().matches(domain));
			return save(m.group(1), jsonObject(named));
		}
		if (null != (m = op("get(\\w+?)(By\\w+)?", method))) {
			List<Map<String, Object>> rows = find(m.group(1), criteria, true);
			return rows.isEmpty() ? null : rows.get(0);
		}
		if (null != (m = op("query(\\w+)Page", method))) {
			return page(find(m.group(1), criteria, false), criteria);
		}
		if (null != (m = op("query(\\w+)List", method))) {
			return page(find(m.group(1), criteria, false), criteria).get("list");
		}
		if (null != (m = op("count(\\w+)", method))) {
			return find(m.group(1), criteria, false).size();
		}
		if (null != (m = op("update(\\w+?)State(ByCode)?", method))) {
			Map<String, String> keys = new LinkedHashMap<>(params);
			keys.keySet().removeAll(STATE_KEYS);
			Map<String, Object> map = jsonObject(Collections.singletonMap("map", params.get("map")));
			List<Map<String, Object>> rows = found(m.group(1), criteria(keys));
			for (Map<String, Object> row : rows) {
				row.put("dataState", Integer.valueOf(params.get("dataState")));
				if (null != map) {
					row.putAll(map);
				}
			}
			return rows.size();
		}
		if (null != (m = op("update(\\w+)", method))) {
			Map<String, Object> data = jsonObject(params);
			String id = lowerFirst(m.group(1)) + "Id";
			String code = lowerFirst(m.group(1)) + "Code";
			Map<String, Object> keys = new LinkedHashMap<>();
			keys.put(null != data.get(id) ? id : code, null != data.get(id) ? data.get(id) : data.get(code));
			found(m.group(1), keys).forEach(row -> merge(row, data));
			return data.get(code);
		}
		if (null != (m = op("delete(\\w+?)(ByCode)?", method))) {
			List<Map<String, Object>> rows = found(m.group(1), criteria);
			table(m.group(1)).removeAll(rows);
			return rows.size();
		}
		throw new IllegalArgumentException("unknown api " + apiCode);
	}

	/** Puts the non-null values of data into the row. */
	public static void merge(Map<String, Object> row, Map<String, Object> data) {
		data.forEach((k, v) -> {
			if (null != v) {
				row.put(k, v);
			}
		});
	}

	/** The rows of a table, by the name in the API code (any case). */
	public static List<Map<String, Object>> table(String name) {
		return TABLES.computeIfAbsent(name.toLowerCase(), k -> Collections.synchronizedList(new ArrayList<>()));
	}

	/** Saves a new row: new <n>Id, a <n>Code when blank, dataState 0 when absent, gmtCreate; answers the code. */
	public static String save(String name, Map<String, Object> row) {
		if (null == row) {
			throw new IllegalArgumentException("no data to save");
		}
		int id = SEQ.incrementAndGet();
		row.put(lowerFirst(name) + "Id", id);
		String code = lowerFirst(name) + "Code";
		if (null == row.get(code) || "".equals(row.get(code))) {
			row.put(code, new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", id));
		}
		if (null == row.get("dataState")) {
			row.put("dataState", 0);
		}
		if (null == row.get("gmtCreate")) {
			row.put("gmtCreate", now());
		}
		table(name).add(row);
		return String.valueOf(row.get(code));
	}

	/**
	 * The rows equal on the criteria that are fields of the table (blank values left out; a comma
	 * list matches any of its parts; with fuzzy true, a name field matches by containment),
	 * <field>Str comma lists, <field>Qstart / <field>Qend ranges. With needKey, no applied criterion
	 * but the tenant finds nothing.
	 */
	public static List<Map<String, Object>> find(String name, Map<String, Object> criteria, boolean needKey) {
		List<Map<String, Object>> rows = table(name);
		synchronized (rows) {
			return filter(new ArrayList<>(rows), criteria, needKey);
		}
	}

	/** The given rows that find's rules keep. */
	public static List<Map<String, Object>> filter(List<Map<String, Object>> rows, Map<String, Object> criteria, boolean needKey) {
		Set<String> fields = new HashSet<>();
		rows.forEach(row -> fields.addAll(row.keySet()));
		int applied = 0;
		boolean fuzzy = "true".equals(String.valueOf(criteria.get("fuzzy")));
		List<Map<String, Object>> result = new ArrayList<>(rows);
		for (Map.Entry<String, Object> entry : criteria.entrySet()) {
			String key = entry.getKey();
			Object value = entry.getValue();
			if (null == value || value instanceof Map || value instanceof List || "".equals(value.toString().trim())) {
				continue;
			}
			String text = value.toString();
			String base = key.replaceAll("(Str|Qstart|Qend)$", "");
			if (key.endsWith("Str") && fields.contains(base)) {
				List<String> list = Arrays.asList(text.split(","));
				result.removeIf(row -> !list.contains(String.valueOf(row.get(base))));
			} else if (key.endsWith("Qstart") && fields.contains(base)) {
				result.removeIf(row -> null == row.get(base) || compare(row.get(base), text) < 0);
			} else if (key.endsWith("Qend") && fields.contains(base)) {
				result.removeIf(row -> null == row.get(base) || compare(row.get(base), text) > 0);
			} else if (fuzzy && key.matches(".*[nN]ame") && fields.contains(key)) {
				result.removeIf(row -> null == row.get(key) || !row.get(key).toString().contains(text));
			} else if (fields.contains(key)) {
				List<String> list = Arrays.asList(text.split(","));
				result.removeIf(row -> !text.equals(String.valueOf(row.get(key))) && !list.contains(String.valueOf(row.get(key))));
			} else {
				continue;
			}
			if (!"tenantCode".equals(key)) {
				applied++;
			}
		}
		return needKey && applied == 0 ? new ArrayList<>() : result;
	}

	/** The rows the key criteria name; none is an error. */
	static List<Map<String, Object>> found(String name, Map<String, Object> keys) {
		List<Map<String, Object>> rows = find(name, keys, true);
		if (rows.isEmpty()) {
			throw new IllegalArgumentException(name + " not found: " + keys);
		}
		return rows;
	}

	/** One page of rows (startRow/rows or page/rows, newest first with order) and the total of all matches. */
	public static Map<String, Object> page(List<Map<String, Object>> rows, Map<String, Object> criteria) {
		if ("true".equals(String.valueOf(criteria.get("order")))) {
			Collections.reverse(rows);
		}
		int from = 0;
		int size = rows.size();
		if (null != criteria.get("rows") && !"".equals(criteria.get("rows").toString())) {
			size = Integer.parseInt(criteria.get("rows").toString());
			if (null != criteria.get("startRow") && !"".equals(criteria.get("startRow").toString())) {
				from = Integer.parseInt(criteria.get("startRow").toString());
			} else if (null != criteria.get("page") && !"".equals(criteria.get("page").toString())) {
				from = (Integer.parseInt(criteria.get("page").toString()) - 1) * size;
			}
		}
		Map<String, Object> page = new LinkedHashMap<>();
		page.put("list", rows.subList(Math.min(Math.max(from, 0), rows.size()), Math.min(Math.max(from, 0) + size, rows.size())));
		page.put("total", rows.size());
		return page;
	}

	/** The parameters as criteria, with the entries of JSON object parameters (such as "map") merged in. */
	public static Map<String, Object> criteria(Map<String, String> params) {
		Map<String, Object> criteria = new LinkedHashMap<>();
		params.forEach((k, v) -> {
			Object parsed = null == v || !v.startsWith("{") ? null : json(v);
			if (parsed instanceof Map) {
				criteria.putAll(asMap(parsed));
			} else {
				criteria.put(k, v);
			}
		});
		return criteria;
	}

	/** The first parameter that is a JSON object, as a mutable map; null when there is none. */
	public static Map<String, Object> jsonObject(Map<String, String> params) {
		for (String value : params.values()) {
			Object parsed = null == value || !value.startsWith("{") ? null : json(value);
			if (parsed instanceof Map) {
				return new LinkedHashMap<>(asMap(parsed));
			}
		}
		return null;
	}

	public static Object json(String text) {
		try {
			return MAPPER.readValue(text, Object.class);
		} catch (IOException e) {
			return null;
		}
	}

	public static String toJson(Object value) {
		try {
			return MAPPER.writeValueAsString(value);
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public static Map<String, Object> asMap(Object value) {
		return (Map<String, Object>) value;
	}

	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static Matcher op(String regex, String method) {
		Matcher m = Pattern.compile(regex).matcher(method);
		return m.matches() ? m : null;
	}

	private static String lowerFirst(String name) {
		return Character.toLowerCase(name.charAt(0)) + name.substring(1);
	}

	private static int compare(Object value, String bound) {
		try {
			return new java.math.BigDecimal(value.toString()).compareTo(new java.math.BigDecimal(bound));
		} catch (NumberFormatException e) {
			return value.toString().compareTo(bound);
		}
	}
}
