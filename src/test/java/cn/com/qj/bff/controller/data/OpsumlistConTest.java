/*
 * Drives the /web/da/opsumlist endpoints through MockMvc against rows seeded with
 * BackendStandIn.save. Helpers build a session JSON sent in the X-User-Session header, post form
 * parameters in name/value pairs, and read the reply as a JsonNode, or null when the body is
 * empty. rows and assertFigures turn replies into short strings or numeric checks. Dates are
 * relative to the run date except the fixed ranges in the statistics tests.
 */
package cn.com.qj.bff.controller.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cn.com.qj.bff.stub.BackendStandIn;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.tool.util.DateUtil;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The jobs of /web/da/opsumlist through the controller, the real services and client, and the
 * backend stand-in; then the rules they rest on. Each test keeps to its own tenant code.
 */
@SpringBootTest
@AutoConfigureMockMvc
class OpsumlistConTest {

	/**
	 * One shared mapper for reading every response body.
	 */
	private static final ObjectMapper JSON = new ObjectMapper();

	/**
	 * Fixed once when the class loads, in yyyy-MM-dd form from LocalDate.toString.
	 */
	private static final String TODAY = LocalDate.now().toString();

	private static final String YESTERDAY = LocalDate.now().minusDays(1).toString();

	private static final String BEFORE = LocalDate.now().minusDays(2).toString();

	@Autowired
	private MockMvc mvc;

	/**
	 * Contract and refund rows are seeded with this channel; the dashboard test also adds one row
	 * under another channel.
	 */
	@Value("${qj.channelCode}")
	private String channelCode;

	// ---- jobs ----

	@Test
	void summaryRowsAddViewEditChangeStateDeleteList() throws Exception {
		// A session for member m1 of the test's tenant.
		String s = session("T10CRUD", "m1");
		call(s, "saveOpsumlist.json", "opsumCode", "T10CRUD-1", "opsetType", "ContractNum", "opsumListNum", "12");
		call(s, "saveOpsumlist.json", "opsumCode", "T10CRUD-1", "opsetType", "ContractMoney", "opsumListNum", "34.5");
		JsonNode page = call(s, "queryOpsumlistPage.json", "opsumCode", "T10CRUD-1");
		assertEquals(2, page.get("total").asInt());
		// The page lists newest first, so the second save (ContractMoney) comes back at index 0.
		JsonNode newest = page.get("list").get(0);
		assertEquals("ContractMoney", newest.get("opsetType").asText());
		assertEquals("T10CRUD", newest.get("tenantCode").asText());
		// The id from the page drives every later call in this test.
		String id = newest.get("opsumListId").asText();

		// Update uses the parameter opsumListId while get, state change and delete use
		// opsumlistId, and the test follows each endpoint's own name.
		assertEquals("success", call(s, "updateOpsumlist.json", "opsumListId", id, "opsumListNum", "40").get("sysRecode").asText());
		JsonNode row = call(s, "getOpsumlist.json", "opsumlistId", id);
		assertEquals("40", row.get("opsumListNum").asText());
		// Only the number was sent, yet opsetType is unchanged, so the update leaves unsent fields
		// as they were.
		assertEquals("ContractMoney", row.get("opsetType").asText());

		assertEquals("success", call(s, "updateOpsumlistState.json", "opsumlistId", id, "dataState", "1", "oldDataState", "0").get("sysRecode").asText());
		// Moving the row from state 0 to 1 makes a dataState=1 query find exactly that one row.
		assertEquals(1, call(s, "queryOpsumlistPage.json", "opsumCode", "T10CRUD-1", "dataState", "1").get("total").asInt());

		assertEquals("success", call(s, "deleteOpsumlist.json", "opsumlistId", id).get("sysRecode").asText());
		page = call(s, "queryOpsumlistPage.json", "opsumCode", "T10CRUD-1");
		assertEquals(1, page.get("total").asInt());
		// After deleting the ContractMoney row, only the first-saved ContractNum row remains.
		assertEquals("ContractNum", page.get("list").get(0).get("opsetType").asText());

		// 空id：不调后台
		assertNull(call(s, "getOpsumlist.json", "opsumlistId", ""));
		// An empty id gives an error result rather than a success.
		assertEquals("error", call(s, "deleteOpsumlist.json", "opsumlistId", "").get("sysRecode").asText());
		assertEquals("error", call(s, "updateOpsumlistState.json", "opsumlistId", "", "dataState", "1").get("sysRecode").asText());
	}

	@Test
	void dashboardFiguresFromOrdersRefundsAndMembers() throws Exception {
		// State filter, day bounds, channel and member counts all feed one dashboard reply.
		String t = "T10DASH";
		// 已付款状态计入付款数、金额、人数（买家去重），待付款等不计；当日 00:00:00 至 23:59:59
		for (int state : new int[] { -2, -3, -4, 5, 4, 3, 2, 1, 0, -1 }) {
			// Ten orders of money 1, one per state and each with its own buyer, all at today noon.
			contract(t, state, "1", "b" + state, TODAY + " 12:00:00");
		}
		// Four x orders of 10 at the very start and end of today and yesterday test that both
		// bounds count; the order two days back counts in neither day.
		contract(t, 4, "10", "x", TODAY + " 00:00:00");
		contract(t, 4, "10", "x", TODAY + " 23:59:59");
		contract(t, 4, "10", "x", YESTERDAY + " 00:00:00");
		contract(t, 4, "10", "x", YESTERDAY + " 23:59:59");
		contract(t, 4, "10", "x", BEFORE + " 23:59:59");
		// 其他渠道不计
		BackendStandIn.save("Contract", row("tenantCode", t, "channelCode", "other", "dataState", 2, "contractMoney", "99", "gmtCreate", TODAY + " 12:00:00"));
		// Refunds: two today in states 0 and 1, one at today 00:00:00 and one at yesterday
		// 23:59:59 in state 6, one in state 6 two days back.
		refund(t, 0, "1", TODAY + " 12:00:00");
		refund(t, 6, "2", TODAY + " 00:00:00");
		refund(t, 1, "4", TODAY + " 12:00:00");
		refund(t, 6, "8", YESTERDAY + " 23:59:59");
		refund(t, 6, "16", BEFORE + " 23:59:59");
		// One member added today, one yesterday and one two days back.
		member(t, TODAY + " 00:00:00");
		member(t, YESTERDAY + " 23:59:59");
		member(t, BEFORE + " 23:59:59");
		// Today: seven of the ten states count as paid, plus the two x orders, so 9 orders,
		// 7+20=27 money and 7 buyers plus x = 8. Yesterday: 2 orders, 20, one buyer x. Refund
		// money counts state 6 only: 2 today, 8 yesterday. Member totals are cumulative: 3 up to
		// today, 2 up to yesterday.
		assertFigures(call(session(t, "m1"), "queryOpsumListPageForPlat.json"),
				"todayPayOrderNum=9 todayPayMoneyNum=27 todayPersonNum=8 yesterdayPayOrderNum=2 yesterdayPayMoneyNum=20 "
						+ "yesterdayPersonNum=1 notPayOrderNum=1 notShipmentsOrderNum=1 refundNotAuditNum=1 refundMoneyTodayNum=2 "
						+ "refundMoneyYesterNum=8 addUmUserInfoTodayCountNum=1 addUmUserInfoYesterCountNum=1 "
						+ "countUmUserInfoTodayCountNum=3 countUmUserInfoYesterCountNum=2");
	}

	@Test
	void yesterdayAndTodayForSeller() throws Exception {
		// Day summaries for m1 dated yesterday and today, each with two detail rows.
		String t = "T10DAY";
		opsum(t, "T10DAY-Y", YESTERDAY, "m1", "用户");
		opsum(t, "T10DAY-T", TODAY, "m1", "用户");
		opsumList(t, "T10DAY-Y", YESTERDAY, "ContractNum", "3");
		opsumList(t, "T10DAY-Y", YESTERDAY, "ContractMoney", "30");
		opsumList(t, "T10DAY-T", TODAY, "ContractNum", "5");
		opsumList(t, "T10DAY-T", TODAY, "ContractMoney", "50");
		// Dates come back relabelled as 昨日 and 今日 instead of the stored dates.
		JsonNode r = call(session(t, "m1"), "queryOpsumListPageForUser.json", "sumType", "day");
		assertEquals("[昨日 ContractNum 3, 昨日 ContractMoney 30]", rows(r.get("dataLast"), "opsumDate", "opsetType", "opsumListNum"));
		assertEquals("[今日 ContractNum 5, 今日 ContractMoney 50]", rows(r.get("dataToday"), "opsumDate", "opsetType", "opsumListNum"));
	}

	@Test
	void toDoListsForSellerOperationsAndPlatform() throws Exception {
		String t = "T10TODO";
		// The older m1 summary holds notPay 9, which must not appear in the answers.
		opsum(t, "T10TODO-OLD", null, "m1", null);
		opsumList(t, "T10TODO-OLD", null, "notPay", "9");
		opsum(t, "T10TODO-M1", null, "m1", null);
		opsumList(t, "T10TODO-M1", null, "notPay", "2");
		opsumList(t, "T10TODO-M1", null, "notSend", "4");
		// The platform's summary uses the tenant code itself as its dimension code.
		opsum(t, "T10TODO-P", null, t, null);
		opsumList(t, "T10TODO-P", null, "refundAudit", "7");
		String s = session(t, "m1");
		// 取最新的汇总
		assertEquals("[notPay 2, notSend 4]", rows(call(s, "queryOpsumListNextPageForSeller.json", "sumType", "todo").get("list"), "opsetType", "opsumListNum"));
		// The operations view returns the same rows as the seller view for m1.
		assertEquals("[notPay 2, notSend 4]", rows(call(s, "queryOpsumListNextPageForBusiness.json", "sumType", "todo").get("list"), "opsetType", "opsumListNum"));
		assertEquals("[refundAudit 7]", rows(call(s, "queryOpsumListNextPageForPlat.json", "sumType", "todo").get("list"), "opsetType", "opsumListNum"));
		// 无sumType、无汇总：空
		assertNull(call(s, "queryOpsumListNextPageForSeller.json"));
		// sumType none finds no summary, so the reply body is empty.
		assertNull(call(s, "queryOpsumListNextPageForPlat.json", "sumType", "none"));
	}

	@Test
	void statisticsByDateAndDateRange() throws Exception {
		// Dated statistics rows for the platform dimension (the tenant) and for m1.
		String t = "T10RANGE";
		for (String date : new String[] { "2026-11-29", "2026-11-30", "2026-12-01", "2026-12-02", TODAY }) {
			// The platform row has value 1 and m1's row value 2 on every date, both with dimension
			// 1 set to all.
			stat(t, date, t, "all", "1");
			stat(t, date, "m1", "all", "2");
		}
		// A shop-level platform row worth 5, only on 2026-11-30.
		stat(t, "2026-11-30", t, "shopA", "5");
		String s = session(t, "m1");
		// The platform range query returns both ends of the range, newest first, and only the all
		// rows (value 1), not shopA's 5.
		assertEquals("[2026-12-01 1, 2026-11-30 1]", rows(call(s, "queryOpsumlistPageNewForPlat.json", "startDate", "2026-11-30", "endDate", "2026-12-01").get("list"), "opsumDate", "opsumListNum"));
		// Passing opsumDimcode1=shopA swaps the all rows for the shop row.
		assertEquals("[2026-11-30 5]", rows(call(s, "queryOpsumlistPageNewForPlat.json", "startDate", "2026-11-30", "endDate", "2026-12-01", "opsumDimcode1", "shopA").get("list"), "opsumDate", "opsumListNum"));
		assertEquals("[2026-12-02 2, 2026-12-01 2, 2026-11-30 2]", rows(call(s, "queryOpsumlistPageNewForUser.json", "startDate", "2026-11-30", "endDate", "2026-12-02").get("list"), "opsumDate", "opsumListNum"));
		// The business view with no date returns today only, from m1's rows.
		assertEquals("[" + TODAY + " 2]", rows(call(s, "queryOpsumlistPageNewForBus.json").get("list"), "opsumDate", "opsumListNum"));
		assertEquals("[2026-11-29 2]", rows(call(s, "queryOpsumlistPageNewForBus.json", "opsumDate", "2026-11-29").get("list"), "opsumDate", "opsumListNum"));
		// 只给开始日期：今日
		assertEquals("[" + TODAY + " 1]", rows(call(s, "queryOpsumlistPageNewForPlat.json", "startDate", "2026-11-30").get("list"), "opsumDate", "opsumListNum"));
	}

	@Test
	void biddingPremiumSeriesSummedPerDate() throws Exception {
		String t = "T10PRICE";
		// No summary code is set, so these rows belong to no summary.
		opsumList(t, null, "2026-11-01", "PoAtGinfoPrice", "1.5");
		opsumList(t, null, "2026-11-01", "PoAtGinfoPrice", "2.25");
		opsumList(t, null, "2026-11-02", "PoAtGinfoPrice", "4");
		opsumList(t, null, "2026-11-02", "ReAtGinfoPrice", "-3");
		// Same series and date in another tenant, worth 100, which must stay out of the totals.
		opsumList("T10OTHER", null, "2026-11-02", "PoAtGinfoPrice", "100");
		String s = session(t, "m1");
		// Rows of one date are summed: 1.5 + 2.25 = 3.75 on 2026-11-01; dates come newest first;
		// the Re series is excluded.
		assertEquals("[2026-11-02 4, 2026-11-01 3.75]", rows(call(s, "queryOpsumlistPageForAtPoPrice.json").get("list"), "opsumDate", "opsumListNum"));
		// The Re series on its own: one row of -3 on 2026-11-02.
		assertEquals("[2026-11-02 -3]", rows(call(s, "queryOpsumlistPageForAtRePrice.json").get("list"), "opsumDate", "opsumListNum"));
	}

	// ---- rules ----

	@Test
	void dashboardIsServedFromTheCacheForSixSeconds() throws Exception {
		// A tenant with no rows, so every figure starts at 0.
		String s = session("T10CACHE", "m1");
		assertFigures(call(s, "queryOpsumListPageForPlat.json"), "notPayOrderNum=0 todayPayOrderNum=0");
		contract("T10CACHE", 1, "5", "b1", TODAY + " 12:00:00");
		// The order added after the first call is not seen yet, because the cached figures are
		// returned.
		assertFigures(call(s, "queryOpsumListPageForPlat.json"), "notPayOrderNum=0 todayPayOrderNum=0");
		// Waits past the six-second cache life.
		Thread.sleep(6100);
		// The state-1 order now counts as unpaid and not as paid.
		assertFigures(call(s, "queryOpsumListPageForPlat.json"), "notPayOrderNum=1 todayPayOrderNum=0");
	}

	@Test
	void yesterdayAndTodayBranches() throws Exception {
		String t = "T10BRANCH";
		// 运营昨日汇总按维度名称查找：m1只有"用户"的昨日汇总，只给今日
		opsum(t, "T10BRANCH-Y1", YESTERDAY, "m1", "用户");
		opsum(t, "T10BRANCH-T1", TODAY, "m1", "用户");
		opsumList(t, "T10BRANCH-T1", TODAY, "ContractNum", "5");
		// m1's yesterday summary is named 用户, so the operations view finds no yesterday summary
		// and answers 0 for it.
		JsonNode r = call(session(t, "m1"), "queryOpsumListPageForYunying.json", "sumType", "day");
		assertEquals("0", r.get("dataLast").asText());
		assertEquals("[今日 5]", rows(r.get("dataToday"), "opsumDate", "opsumListNum"));
		// 只有昨日
		opsum(t, "T10BRANCH-Y2", YESTERDAY, "m2", "运营");
		opsumList(t, "T10BRANCH-Y2", YESTERDAY, "ContractNum", "7");
		// m2 has only a yesterday summary named 运营, so the operations view returns it, and today
		// is 0.
		r = call(session(t, "m2"), "queryOpsumListPageForYunying.json", "sumType", "day");
		assertEquals("[昨日 7]", rows(r.get("dataLast"), "opsumDate", "opsumListNum"));
		assertEquals("0", r.get("dataToday").asText());
		// 都没有
		r = call(session(t, "m3"), "queryOpsumListPageForUser.json", "sumType", "day");
		assertEquals("0", r.get("dataLast").asText());
		assertEquals("0", r.get("dataToday").asText());
	}

	@Test
	void dateRangeExpandsToEveryDayInclusive() {
		// Each day from begin to end is included, across a leap day and a year change.
		assertEquals("[2024-02-28, 2024-02-29, 2024-03-01]", days("2024-02-28", "2024-03-01"));
		assertEquals("[2024-12-31, 2025-01-01]", days("2024-12-31", "2025-01-01"));
		assertEquals("[2024-03-01]", days("2024-03-01", "2024-03-01"));
		// When end is before begin, only begin is returned.
		assertEquals("[2024-03-05]", days("2024-03-05", "2024-03-01"));
	}

	// ---- helpers ----

	private static String days(String begin, String end) {
		List<String> out = new ArrayList<>();
		// Parses both strings, expands the range, and formats each date back to yyyy-MM-dd.
		for (Date date : OpsumlistCon.findDates(DateUtil.getDateToString(begin, "yyyy-MM-dd"), DateUtil.getDateToString(end, "yyyy-MM-dd"))) {
			out.add(DateUtil.getDateString(date, "yyyy-MM-dd"));
		}
		return out.toString();
	}

	private static String session(String tenantCode, String userPcode) {
		// Session JSON with user code u-<pcode>, member code and tenant; sent as a request header.
		return "{\"userCode\":\"u-" + userPcode + "\",\"userPcode\":\"" + userPcode + "\",\"tenantCode\":\"" + tenantCode + "\"}";
	}

	private JsonNode call(String session, String path, String... params) throws Exception {
		MockHttpServletRequestBuilder request = post("/web/da/opsumlist/" + path).header("X-User-Session", session);
		// params are name/value pairs, so an odd count runs past the array's end.
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		// Every call must answer HTTP 200; the body is read as UTF-8 so Chinese labels survive.
		String body = mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		return body.isEmpty() ? null : JSON.readTree(body);
	}

	/** "key=value ..." against the dashboard figures, as numbers. */
	private static void assertFigures(JsonNode figures, String expected) {
		for (String pair : expected.split(" ")) {
			String[] kv = pair.split("=");
			// compareTo on BigDecimal ignores scale, so an expected 27 matches 27.00.
			assertEquals(0, new BigDecimal(kv[1]).compareTo(figures.get(kv[0]).decimalValue()), pair + " in " + figures);
		}
	}

	private static String rows(JsonNode list, String... fields) {
		List<String> out = new ArrayList<>();
		for (JsonNode node : list) {
			List<String> values = new ArrayList<>();
			for (String field : fields) {
				// A missing field makes node.get return null, and the test fails with an
				// exception.
				values.add(node.get(field).asText());
			}
			// Fields are joined by one space, and rows are printed with List.toString, e.g.
			// [notPay 2, notSend 4].
			out.add(String.join(" ", values));
		}
		return out.toString();
	}

	private static Map<String, Object> row(Object... kv) {
		// Keeps insertion order; pairs are key then value, and keys must be Strings.
		Map<String, Object> row = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			row.put((String) kv[i], kv[i + 1]);
		}
		return row;
	}

	private void contract(String tenantCode, int state, String money, String buyer, String gmtCreate) {
		// Contract rows use the configured channel, so the dashboard counts them.
		BackendStandIn.save("Contract", row("tenantCode", tenantCode, "channelCode", channelCode, "dataState", state,
				"contractMoney", money, "memberBcode", buyer, "gmtCreate", gmtCreate));
	}

	private void refund(String tenantCode, int state, String money, String gmtCreate) {
		BackendStandIn.save("Refund", row("tenantCode", tenantCode, "channelCode", channelCode, "dataState", state,
				"refundMoney", money, "gmtCreate", gmtCreate));
	}

	private static void member(String tenantCode, String gmtCreate) {
		BackendStandIn.save("Userinfo", row("tenantCode", tenantCode, "gmtCreate", gmtCreate));
	}

	private static void opsum(String tenantCode, String opsumCode, String date, String dimcode, String dimname) {
		BackendStandIn.save("Opsum", row("opsumCode", opsumCode, "tenantCode", tenantCode, "opsumType", date == null ? "todo" : "day",
				"opsumDate", date, "opsumDimcode", dimcode, "opsumDimname", dimname));
	}

	private static void opsumList(String tenantCode, String opsumCode, String date, String opsetType, String num) {
		// A null summary code gives a detail row tied to no summary, as the price tests use.
		BackendStandIn.save("OpsumList", row("opsumCode", opsumCode, "tenantCode", tenantCode, "opsumDate", date,
				"opsetType", opsetType, "opsumListNum", num));
	}

	private static void stat(String tenantCode, String date, String dimcode, String dimcode1, String num) {
		// Statistics rows always set dimension 2 to all and type ContractNum.
		BackendStandIn.save("OpsumList", row("tenantCode", tenantCode, "opsumDate", date, "opsumDimcode", dimcode,
				"opsumDimcode1", dimcode1, "opsumDimcode2", "all", "opsetType", "ContractNum", "opsumListNum", num));
	}
}
