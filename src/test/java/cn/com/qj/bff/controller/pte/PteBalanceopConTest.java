/*
 * Drives the balance-order endpoints under /web/pte/balanceop through MockMvc and checks both the
 * JSON answers and the rows kept by BackendStandIn. Every request goes through call, which posts
 * form parameters with a session header for TENANT. saveOrder creates an order and order reads it
 * back by code, so tests can check state changes the endpoints do not return. Each test uses its
 * own order codes and member codes, so rows left by one test do not match the queries of another.
 */
package cn.com.qj.bff.controller.pte;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.com.qj.bff.stub.BackendStandIn;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/** 结算订单：增删改查、列表（状态1到5）、批量对账 */
@SpringBootTest
@AutoConfigureMockMvc
class PteBalanceopConTest {

	/**
	 * Tenant code put into the session and used, with the order code, as the lookup key in order.
	 */
	static final String TENANT = "80000008";

	/**
	 * Sent as the X-User-Session header; the first test shows that a request without it is
	 * refused.
	 */
	static final String SESSION = "{\"userCode\":\"su1\",\"userPcode\":\"sm1\",\"tenantCode\":\"" + TENANT + "\"}";

	@Autowired
	MockMvc mvc;

	/**
	 * Posts to the endpoint named by path and reads params as name, value pairs; an odd count
	 * throws ArrayIndexOutOfBoundsException on the last name.
	 */
	ResultActions call(String path, String... params) throws Exception {
		var request = post("/web/pte/balanceop/" + path).header("X-User-Session", SESSION);
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return mvc.perform(request);
	}

	/**
	 * Saves an order with a fixed memberBcode and balanceType and expects dataObj to echo the
	 * code; the batch test later checks these two fixed values on the balancelist rows it creates.
	 */
	void saveOrder(String code, String dataState, String memberCode) throws Exception {
		call("saveBalanceop.json", "balanceopCode", code, "dataState", dataState, "memberCode", memberCode,
				"memberBcode", "sb1", "balanceType", "shsettl").andExpect(jsonPath("$.dataObj").value(code));
	}

	/**
	 * Looks the order up directly by code and tenant and gives null when no row matches, so tests
	 * can see state that the endpoints do not return.
	 */
	static Map<String, Object> order(String code) {
		Map<String, Object> key = new LinkedHashMap<>();
		key.put("balanceopCode", code);
		key.put("tenantCode", TENANT);
		List<Map<String, Object>> rows = BackendStandIn.find("Balanceop", key, true);
		return rows.isEmpty() ? null : rows.get(0);
	}

	@Test
	void ordersAreAddedViewedEditedChangedAndDeleted() throws Exception {
		// Sent without the session header, the save is refused with the message userSession is
		// null, and no row is stored.
		mvc.perform(post("/web/pte/balanceop/saveBalanceop.json").param("balanceopCode", "sop-nosession"))
				.andExpect(jsonPath("$.sysRecode").value("error")).andExpect(jsonPath("$.msg").value("userSession is null"));
		assertNull(order("sop-nosession"));
		saveOrder("sop-a", "1", "sm1");
		saveOrder("sop-b", "1", "sm1");
		// The save answer carries only the code, so the id that get, update and delete need is
		// read from the stored row.
		String id = order("sop-a").get("balanceopId").toString();
		call("getBalanceop.json", "pteBalanceopId", id).andExpect(jsonPath("$.balanceopCode").value("sop-a"))
				.andExpect(jsonPath("$.tenantCode").value(TENANT)).andExpect(jsonPath("$.memberCode").value("sm1"));
		call("updateBalanceop.json", "balanceopId", id, "memberCode", "sm2").andExpect(jsonPath("$.sysRecode").value("success"));
		// Moves the order from state 1 to 4, passing the old state along with the new one.
		call("updateBalanceopState.json", "pteBalanceopId", id, "dataState", "4", "oldDataState", "1")
				.andExpect(jsonPath("$.sysRecode").value("success"));
		call("getBalanceop.json", "pteBalanceopId", id).andExpect(jsonPath("$.memberCode").value("sm2"))
				.andExpect(jsonPath("$.dataState").value(4));
		call("deleteBalanceop.json", "pteBalanceopId", id).andExpect(jsonPath("$.sysRecode").value("success"));
		// After delete, get answers with an empty body rather than an error, and sop-b, saved
		// alongside it, is still there.
		call("getBalanceop.json", "pteBalanceopId", id).andExpect(content().string(""));
		assertNotNull(order("sop-b"));
	}

	@Test
	void blankIdsAreRefused() throws Exception {
		// A blank id gives an empty body for get but an error for delete and for the state change.
		call("getBalanceop.json", "pteBalanceopId", "").andExpect(content().string(""));
		call("deleteBalanceop.json", "pteBalanceopId", "").andExpect(jsonPath("$.sysRecode").value("error"));
		call("updateBalanceopState.json", "pteBalanceopId", "", "dataState", "2").andExpect(jsonPath("$.sysRecode").value("error"));
	}

	@Test
	void listShowsOnlyStatesOneToFiveMatchingTheRequest() throws Exception {
		// Of these five orders only sop-l1 and sop-l5 have a state from 1 to 5 and member sm-list;
		// contains also fixes their order as sop-l5 then sop-l1.
		saveOrder("sop-l0", "0", "sm-list");
		saveOrder("sop-l1", "1", "sm-list");
		saveOrder("sop-l5", "5", "sm-list");
		saveOrder("sop-l6", "6", "sm-list");
		saveOrder("sop-lx", "1", "sm-other");
		call("queryBalanceopPage.json", "memberCode", "sm-list").andExpect(jsonPath("$.total").value(2))
				.andExpect(jsonPath("$.list[*].balanceopCode", contains("sop-l5", "sop-l1")));
	}

	@Test
	void batchReconciliationStartsAndFinishesTheListedOrders() throws Exception {
		saveOrder("sop-r1", "1", "sm-rec");
		saveOrder("sop-r2", "1", "sm-rec");
		saveOrder("sop-r3", "1", "sm-rec");
		// The codes go as a JSON array in one parameter; dataObj counts the orders moved, here 2,
		// and only those two are then listed in state 2.
		call("updateBalanceopStateByBachCode.json", "balanceopCode", "[\"sop-r1\",\"sop-r2\"]")
				.andExpect(jsonPath("$.dataObj").value(2));
		call("queryBalanceopPage.json", "memberCode", "sm-rec", "dataState", "2")
				.andExpect(jsonPath("$.list[*].balanceopCode", containsInAnyOrder("sop-r1", "sop-r2")));
		// Finishing reconciliation returns one dataObj entry per order, moves both orders to state
		// 3 and creates two balancelist rows for sm-rec that carry the memberBcode and balanceType
		// from saveOrder.
		call("saveBalanceopToBalancelistBatch.json", "balanceopCode", "[\"sop-r1\",\"sop-r2\"]")
				.andExpect(jsonPath("$.sysRecode").value("success")).andExpect(jsonPath("$.dataObj.length()").value(2));
		call("queryBalanceopPage.json", "memberCode", "sm-rec", "dataState", "3").andExpect(jsonPath("$.total").value(2));
		mvc.perform(post("/web/pte/balancelist/queryBalancelistPage.json").header("X-User-Session", SESSION)
				.param("memberCode", "sm-rec")).andExpect(jsonPath("$.total").value(2))
				.andExpect(jsonPath("$.list[0].memberBcode").value("sb1")).andExpect(jsonPath("$.list[0].balanceType").value("shsettl"));
		// sop-r3 was never listed, so it stays in state 1.
		assertEquals(1, order("sop-r3").get("dataState"));
	}

	@Test
	void batchReconciliationRefusesAnEmptyListAndUnknownOrders() throws Exception {
		saveOrder("sop-e1", "1", "sm-err");
		// Both batch endpoints refuse an empty parameter, an empty array and a list that names an
		// unknown code; sop-e1 keeping state 1 shows that the last of these leaves its known order
		// unchanged.
		for (String path : new String[] { "updateBalanceopStateByBachCode.json", "saveBalanceopToBalancelistBatch.json" }) {
			call(path, "balanceopCode", "").andExpect(jsonPath("$.sysRecode").value("error"));
			call(path, "balanceopCode", "[]").andExpect(jsonPath("$.sysRecode").value("error"));
			call(path, "balanceopCode", "[\"sop-e1\",\"sop-missing\"]").andExpect(jsonPath("$.sysRecode").value("error"));
		}
		assertEquals(1, order("sop-e1").get("dataState"));
	}
}
