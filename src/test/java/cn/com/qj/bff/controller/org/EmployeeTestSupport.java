/*
 * Base for the employee controller tests. Before each test it gives the test its own tenant and
 * seeds BackendStandIn with two companies, five positions, default-position settings, two
 * departments and two groups. put, rows and row add tenantCode to every write and lookup, so one
 * test's reads only see rows in its own tenant, and session builds the X-User-Session JSON the
 * same way. call posts form pairs to /web/org/employee/; ok and error then fail the test unless
 * sysRecode is success or error, and return dataObj or msg.
 */
package cn.com.qj.bff.controller.org;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import cn.com.qj.bff.stub.BackendStandIn;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * 员工测试共用：每个测试一个自己的租户，其中公司 c1(Acme，会员 m1)、c2(Beta，会员 m2)，
 * 职位 p1(公司，R1)、p2(部门，10012)、p3(部门，10011)、p4(群组，R4)、p5(c2 公司)，
 * 默认职位设置（公司 p1、部门 p2、群组 p4），部门 d1(Sales，来源1)、d2(Ops，来源0)，群组 g1、g2。
 */
abstract class EmployeeTestSupport {

	/**
	 * One counter feeds both tenant codes and phones, so each value it yields is unique within the
	 * test run.
	 */
	private static final AtomicInteger SEQ = new AtomicInteger();

	private static final ObjectMapper MAPPER = new ObjectMapper();

	@Autowired
	MockMvc mvc;

	/**
	 * Set fresh by seed before each test. Every helper stamps it onto rows, criteria and sessions.
	 */
	String tenant;

	/** 会员 m1（公司 c1）的登录用户 */
	String member;

	/**
	 * Runs before each test. For example, if the counter stands at 4, the tenant becomes
	 * "66000005" and the seed rows below are written under it.
	 */
	@BeforeEach
	void seed() {
		tenant = String.format("66%06d", SEQ.incrementAndGet());
		member = session("userCode", "u1", "userPcode", "m1", "companyCode", "c1", "merberCompname", "Acme");
		put("Company", "companyCode", "c1", "companyName", "Acme", "companyShortname", "Acme", "userinfoCode", "m1");
		put("Company", "companyCode", "c2", "companyName", "Beta", "companyShortname", "Beta", "userinfoCode", "m2");
		position("p1", "普通员工", "0", "c1", "R1");
		position("p2", "部门成员", "1", "c1", "10012");
		position("p3", "部门主管", "1", "c1", "10011");
		position("p4", "群组成员", "2", "c1", "R4");
		position("p5", "普通员工", "0", "c2", "R1");
		// The default settings name positions by positionName rather than code, one each for the
		// company, department and group scopes, under channel qjweb.
		for (String[] setting : new String[][] { { "company", "普通员工" }, { "department", "部门成员" }, { "group", "群组成员" } }) {
			put("FalgSetting", "flagSettingScope", "default", "flagSettingType", setting[0], "flagSettingInfo", setting[1], "channelCode", "qjweb");
		}
		put("Depart", "departCode", "d1", "departName", "Sales", "departOrgin", "1", "companyCode", "c1", "isCompany", "0");
		put("Depart", "departCode", "d2", "departName", "Ops", "departOrgin", "0", "companyCode", "c1", "isCompany", "0");
		put("Group", "groupCode", "g1", "groupName", "GroupA");
		put("Group", "groupCode", "g2", "groupName", "GroupB");
	}

	private void position(String code, String name, String type, String company, String role) {
		put("Position", "positionCode", code, "positionName", name, "positionType", type, "companyCode", company, "roleCode", role);
	}

	/** 本租户公司中的一个员工行，带登录用户代码 U<手机号> 和用户资料代码 I<手机号> */
	Map<String, Object> employee(String name, String company) {
		// Draws a new phone, so every call makes a distinct employee, with user and userinfo codes
		// built from that phone.
		String phone = phone();
		return put("Employee", "employeeName", name, "employeePhone", phone, "companyCode", company, "positionCode", "p1",
				"positionName", "普通员工", "userCode", "U" + phone, "userinfoCode", "I" + phone);
	}

	/** 员工加入部门（或群组，table 为 Groupemp、code 为群组代码） */
	Map<String, Object> member(String table, Map<String, Object> employee, String code, String... more) {
		// Any table other than Departemp gets the key groupCode. The employee's code, name and
		// company are copied from the given row.
		String[] fields = { "employeeCode", (String) employee.get("employeeCode"), "Departemp".equals(table) ? "departCode" : "groupCode",
				code, "employeeName", (String) employee.get("employeeName"), "companyCode", (String) employee.get("companyCode") };
		// Pairs in more are appended after the fixed ones, so they go through map() like any other
		// key/value pair.
		return put(table, Stream.concat(Arrays.stream(fields), Arrays.stream(more)).toArray(String[]::new));
	}

	/** 登录用户（本租户）的 X-User-Session 头 */
	String session(String... fields) {
		Map<String, Object> user = map(fields);
		// Added after the pairs, so it replaces any tenantCode passed in fields.
		user.put("tenantCode", tenant);
		return BackendStandIn.toJson(user);
	}

	/** 本租户放入一行，返回该行 */
	Map<String, Object> put(String table, String... fields) {
		Map<String, Object> row = map(fields);
		// Replaces any tenantCode in fields, then hands the row to the store and returns that same
		// map.
		row.put("tenantCode", tenant);
		BackendStandIn.save(table, row);
		return row;
	}

	/** 本租户中按字段相等找到的行 */
	List<Map<String, Object>> rows(String table, String... fields) {
		Map<String, Object> criteria = map(fields);
		criteria.put("tenantCode", tenant);
		return BackendStandIn.find(table, criteria, false);
	}

	Map<String, Object> row(String table, String... fields) {
		// Takes the first match, and throws IndexOutOfBoundsException when nothing matches.
		return rows(table, fields).get(0);
	}

	/** 一个整个测试运行中不重复的手机号 */
	static String phone() {
		// Gives 11 digits, for example "16600000012" when the counter reaches 12.
		return String.format("166%08d", SEQ.incrementAndGet());
	}

	/** 以 session 登录（null 为未登录）调用员工接口，返回解析后的应答（空应答为 null） */
	Object call(String path, String session, String... params) throws Exception {
		MockHttpServletRequestBuilder request = post("/web/org/employee/" + path);
		// A null session sends no header, which simulates a caller who is not signed in.
		if (null != session) {
			request.header("X-User-Session", session);
		}
		// params must be key/value pairs. An odd count throws ArrayIndexOutOfBoundsException on
		// the last key.
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		String body = mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		// An empty body becomes null, so answer returns null and ok or error would then throw
		// NullPointerException.
		return body.isEmpty() ? null : MAPPER.readValue(body, Object.class);
	}

	@SuppressWarnings("unchecked")
	Map<String, Object> answer(String path, String session, String... params) throws Exception {
		return (Map<String, Object>) call(path, session, params);
	}

	/** 成功应答的数据 */
	Object ok(String path, String session, String... params) throws Exception {
		Map<String, Object> answer = answer(path, session, params);
		if (!"success".equals(answer.get("sysRecode"))) {
			throw new AssertionError(path + " answered " + answer);
		}
		return answer.get("dataObj");
	}

	/** 失败应答的信息 */
	String error(String path, String session, String... params) throws Exception {
		Map<String, Object> answer = answer(path, session, params);
		if (!"error".equals(answer.get("sysRecode"))) {
			throw new AssertionError(path + " answered " + answer);
		}
		// String.valueOf turns a missing msg into the text "null", which the tests compare
		// against.
		return String.valueOf(answer.get("msg"));
	}

	/** 分页应答或列表中的某个字段 */
	@SuppressWarnings("unchecked")
	static List<Object> field(Object pageOrList, String name) {
		// A page answer is a Map whose rows sit under "list"; anything else is taken as the list
		// itself.
		Object list = pageOrList instanceof Map ? ((Map<String, Object>) pageOrList).get("list") : pageOrList;
		List<Object> values = new ArrayList<>();
		for (Object item : (List<Object>) list) {
			values.add(((Map<String, Object>) item).get(name));
		}
		return values;
	}

	static Map<String, Object> map(String... fields) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (int i = 0; i < fields.length; i += 2) {
			map.put(fields[i], fields[i + 1]);
		}
		return map;
	}

	static String json(Object value) {
		return BackendStandIn.toJson(value);
	}
}
