package cn.com.qj.bff.controller.um;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cn.com.qj.bff.stub.BackendStandIn;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Calls /web/um/userMerchant as a front end does, in the merchant tests' own tenant. */
abstract class UserMerchantTestBase {

	/**
	 * A tenant of its own keeps these tests' rows apart from other test classes' rows in
	 * BackendStandIn's static tables, which last for the whole JVM.
	 */
	static final String TENANT = "00000912";

	static final String OPERATOR = session("op912", "P912");

	static final ObjectMapper MAPPER = new ObjectMapper();

	@Autowired
	MockMvc mvc;

	static String session(String userCode, String userPcode) {
		// Values are joined into the JSON unescaped, so codes must not contain quotes or
		// backslashes.
		return "{\"userCode\":\"" + userCode + "\",\"userPcode\":\"" + userPcode + "\",\"userName\":\"N-" + userPcode
				+ "\",\"tenantCode\":\"" + TENANT + "\"}";
	}

	/** Posts form parameters (name, value, ...) with the signed-in user (or none); the JSON answer, null when empty. */
	JsonNode call(String endpoint, String session, String... params) throws Exception {
		MockHttpServletRequestBuilder request = post("/web/um/userMerchant/" + endpoint + ".json");
		if (null != session) {
			request.header("X-User-Session", session);
		}
		// Parameters come in name/value pairs; an odd count throws on the last name.
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		// Any status other than 200 fails the test before the body is read.
		String body = mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse()
				.getContentAsString(StandardCharsets.UTF_8);
		return body.isEmpty() ? null : MAPPER.readTree(body);
	}

	/** The stand-in's rows of a table in this tenant, equal on the given fields (name, value, ...). */
	static List<Map<String, Object>> rows(String table, Object... fields) {
		Map<String, Object> criteria = new HashMap<>();
		criteria.put("tenantCode", TENANT);
		for (int i = 0; i < fields.length; i += 2) {
			criteria.put((String) fields[i], fields[i + 1]);
		}
		// With needKey true, a lookup on no field but the tenant finds nothing. Names that are no
		// column of the table are ignored, so rows(table) alone gives an empty list, not every
		// row.
		return BackendStandIn.find(table, criteria, true);
	}

	static Map<String, Object> row(String table, Object... fields) {
		// Throws IndexOutOfBoundsException when nothing matches.
		return rows(table, fields).get(0);
	}

	static Map<String, Object> map(Object... fields) {
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", TENANT);
		for (int i = 0; i < fields.length; i += 2) {
			// A tenantCode pair in fields replaces the default tenant.
			map.put((String) fields[i], fields[i + 1]);
		}
		return map;
	}

	/** A merchant the platform already has: its userinfo (returned) and login user. */
	static Map<String, Object> merchant(String compname, String phone, Object... fields) {
		Map<String, Object> userinfo = map(fields);
		userinfo.put("userinfoCompname", compname);
		userinfo.put("userinfoPhone", phone);
		userinfo.putIfAbsent("userinfoQuality", "merchant");
		// save writes userinfoId, and userinfoCode when blank, into this same map, so the returned
		// map carries them. userPcode then ties the login user to it.
		String code = BackendStandIn.save("Userinfo", userinfo);
		BackendStandIn.save("User", map("userPcode", code, "userPhone", phone, "userName", phone));
		return userinfo;
	}

	/** The password as a client sends it: AES-128-CBC with the key's first 16 bytes, Base64. */
	static String encrypt(String password) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// Key and IV are each 16 ASCII bytes, as AES-128-CBC needs. getBytes() uses the platform
		// charset, so non-ASCII passwords vary by machine.
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("AES_KEY_PLACEHOL".getBytes(), "AES"),
				new IvParameterSpec("QJ-BFF-AES-IV-16".getBytes()));
		return Base64.getEncoder().encodeToString(cipher.doFinal(password.getBytes()));
	}

	static String json(Object value) throws Exception {
		return MAPPER.writeValueAsString(value);
	}
}
