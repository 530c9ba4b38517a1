package cn.com.qj.bff.controller.org;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.qj.bff.stub.BackendStandIn;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;

/** 员工变更：修改、调整部门群组、启停、删除 */
@SpringBootTest
@AutoConfigureMockMvc
class EmployeeChangeConTest extends EmployeeTestSupport {

	/** 经接口新增的员工（带登录用户和用户资料）的行 */
	Map<String, Object> added(String name) throws Exception {
		// Saves through saveEmployee.json in company c1 with a fresh phone, so a login user and
		// userinfo are created too; the returned employee code is then used to fetch the stored
		// row.
		String code = (String) ok("saveEmployee.json", member, "companyCode", "c1", "employeeName", name, "employeePhone", phone());
		return row("Employee", "employeeCode", code);
	}

	static String code(Map<String, Object> row) {
		return (String) row.get("employeeCode");
	}

	@Test
	void updatingCarriesTheNameAndPhoneToMembershipsUserAndAccount() throws Exception {
		Map<String, Object> zhang = added("Zhang");
		member("Departemp", zhang, "d1");
		member("Departemp", zhang, "d2");
		member("Groupemp", zhang, "g1");
		String userinfoCode = (String) zhang.get("userinfoCode");
		// Seeds an outer account keyed by the userinfo code, so the rename can be seen reaching
		// merchantName.
		put("FaccountOuter", "merchantCode", userinfoCode, "merchantName", "Zhang");
		String phone = phone();
		ok("updateEmployee.json", member, "employeeCode", code(zhang), "employeeName", "Zhang2", "employeePhone", phone,
				"companyCode", "c1", "positionName", "部门成员");
		// Reads the map fetched before the update, so it expects that map to be the stored row the
		// endpoint changed.
		assertEquals(List.of("Zhang2", phone), List.of(zhang.get("employeeName"), zhang.get("employeePhone")));
		// Both department rows take the new name and position name; the group row is checked only
		// for the name.
		assertEquals(List.of("Zhang2", "Zhang2"), field(rows("Departemp", "employeeCode", code(zhang)), "employeeName"));
		assertEquals(List.of("部门成员", "部门成员"), field(rows("Departemp", "employeeCode", code(zhang)), "positionName"));
		assertEquals("Zhang2", row("Groupemp", "employeeCode", code(zhang)).get("employeeName"));
		Map<String, Object> userinfo = row("Userinfo", "userinfoCode", userinfoCode);
		assertEquals(List.of("Zhang2", phone), List.of(userinfo.get("userinfoCompname"), userinfo.get("userinfoPhone")));
		Map<String, Object> user = row("User", "userCode", (String) zhang.get("userCode"));
		assertEquals(List.of("Zhang2", phone), List.of(user.get("userRelname"), user.get("userPhone")));
		assertEquals("Zhang2", row("FaccountOuter", "merchantCode", userinfoCode).get("merchantName"));
		// An unknown employee code yields a null result rather than an error message.
		assertNull(call("updateEmployee.json", member, "employeeCode", "nobody", "employeeName", "X"));
	}

	@Test
	void batchAndPlainUpdatesChangeOnlyTheEmployees() throws Exception {
		Map<String, Object> a = employee("A", "c1");
		Map<String, Object> b = employee("B", "c2");
		// The batch payload is a JSON array of id and name pairs, and A and B belong to different
		// companies (c1 and c2).
		ok("updateEmployees.json", member, "paramStr", json(List.of(Map.of("employeeId", a.get("employeeId"), "employeeName", "A2"),
				Map.of("employeeId", b.get("employeeId"), "employeeName", "B2"))));
		// Company codes stay as they were, so only the names in the payload are applied.
		assertEquals(List.of("A2", "c1", "B2", "c2"), List.of(a.get("employeeName"), a.get("companyCode"), b.get("employeeName"), b.get("companyCode")));
		// Id -1 matches no row and gives "员工不存在"; with paramStr omitted, the error text is the
		// string "null".
		assertEquals("员工不存在", error("updateEmployees.json", member, "paramStr", "[{\"employeeId\":-1}]"));
		assertEquals("null", error("updateEmployees.json", member));
		ok("updateEmployeeByUser.json", member, "employeeId", a.get("employeeId").toString(), "employeeName", "A3");
		// The assertion expects the single update to also set channelCode to "qjweb".
		assertEquals(List.of("A3", "qjweb"), List.of(a.get("employeeName"), a.get("channelCode")));
	}

	@Test
	void reassigningDepartmentsReplacesThemWithTheDefaultPositionAndRole() throws Exception {
		put("Depart", "departCode", "d3", "departName", "R&D", "companyCode", "c1");
		Map<String, Object> zhang = added("Zhang");
		member("Departemp", zhang, "d1");
		// The new list holds d2 and d3 but not d1, so the d1 membership seeded just above must be
		// dropped.
		String params = json(Map.of("employeeCode", code(zhang), "employeeName", "Zhang", "companyCode", "c1", "userCode", zhang.get("userCode"),
				"appmanageIcode", "app1", "orgdepartList", List.of(Map.of("departCode", "d2"), Map.of("departCode", "d3"))));
		ok("updateDepartempByCode.json", member, "params", params);
		List<Map<String, Object>> departs = rows("Departemp", "employeeCode", code(zhang));
		assertEquals(List.of("d2", "d3"), field(departs, "departCode"));
		// The assertions pin the position code, app code and user role that the endpoint applies
		// to every replacement row.
		assertEquals(List.of("p2", "p2"), field(departs, "positionCode"));
		assertEquals(List.of("app1", "app1"), field(departs, "appmanageIcode"));
		assertEquals("10012", row("User", "userCode", (String) zhang.get("userCode")).get("roleCode"));
		// The PC variant with no params fails with "参数为空".
		assertEquals("参数为空", error("updateDepartempByPC.json", member));
		// Removing the department-type FalgSetting rows makes the ForB variant fail with "null"
		// and leaves the memberships unchanged.
		BackendStandIn.table("FalgSetting").removeAll(rows("FalgSetting", "flagSettingType", "department"));
		assertEquals("null", error("updateDepartempByCodeForB.json", member, "params", params));
		assertEquals(List.of("d2", "d3"), field(rows("Departemp", "employeeCode", code(zhang)), "departCode"));
	}

	@Test
	void reassigningGroupsReplacesThemWithTheDefaultPositionAndRole() throws Exception {
		Map<String, Object> zhang = added("Zhang");
		// g1 starts with position "old", so overwriting it with the default position is visible.
		member("Groupemp", zhang, "g1", "positionCode", "old");
		String params = json(Map.of("employeeCode", code(zhang), "companyCode", "c1", "userCode", zhang.get("userCode"),
				"orggroupList", List.of(Map.of("groupCode", "g2"), Map.of("groupCode", "g1"))));
		ok("updateGroupempByCode.json", member, "params", params);
		List<Map<String, Object>> groups = rows("Groupemp", "employeeCode", code(zhang));
		// Rows follow the order of orggroupList (g2 before g1), and g1 is rewritten rather than
		// duplicated.
		assertEquals(List.of("g2", "g1"), field(groups, "groupCode"));
		assertEquals(List.of("p4", "p4"), field(groups, "positionCode"));
		assertEquals("R4", row("User", "userCode", (String) zhang.get("userCode")).get("roleCode"));
		// The PC variant with the company swapped to c9 fails with "添加失败" and leaves the groups
		// unchanged.
		assertEquals("添加失败", error("updateGroupempByPC.json", member, "params", params.replace("\"c1\"", "\"c9\"")));
		assertEquals(List.of("g2", "g1"), field(rows("Groupemp", "employeeCode", code(zhang)), "groupCode"));
	}

	@Test
	void movingToDepartmentsTakesTheNewPositionAndItsRole() throws Exception {
		Map<String, Object> zhang = added("Zhang");
		member("Departemp", zhang, "d2");
		// d2 is already held, and the move lists d1 and d2 with position p3, so the result has one
		// row per listed department.
		ok("updateEmployeeToDeparts.json", member, "paramStr", json(Map.of("employeeCode", code(zhang), "positionCode", "p3", "positionName", "部门主管",
				"orgdepartempList", List.of(Map.of("departCode", "d1", "employeeCode", code(zhang)), Map.of("departCode", "d2", "employeeCode", code(zhang))))));
		List<Map<String, Object>> departs = rows("Departemp", "employeeCode", code(zhang));
		assertEquals(List.of("d1", "d2"), field(departs, "departCode"));
		assertEquals(List.of("p3", "p3"), field(departs, "positionCode"));
		// Each moved row records the employee's user code as orgUsercode.
		assertEquals(List.of(zhang.get("userCode"), zhang.get("userCode")), field(departs, "orgUsercode"));
		// The user's role follows the new position p3.
		assertEquals("10011", row("User", "userCode", (String) zhang.get("userCode")).get("roleCode"));
		// A payload without positionCode fails with "职位代码为空".
		assertEquals("职位代码为空", error("updateEmployeeToDeparts.json", member, "paramStr", json(Map.of("employeeCode", code(zhang)))));
	}

	@Test
	void oneMembershipRowIsEditedInPlace() throws Exception {
		Map<String, Object> a = employee("A", "c1");
		Map<String, Object> departemp = member("Departemp", a, "d1");
		Map<String, Object> groupemp = member("Groupemp", a, "g1");
		// Each row is edited by its own key (departempCode or groupempId), and the fields not sent
		// keep their values.
		ok("updateEmployeeToDepart.json", member, "departempCode", (String) departemp.get("departempCode"), "positionCode", "p3");
		ok("updateEmployeeToGroup.json", member, "groupempId", groupemp.get("groupempId").toString(), "positionName", "组长");
		assertEquals(List.of("p3", "d1", "组长", "g1"), List.of(departemp.get("positionCode"), departemp.get("departCode"),
				groupemp.get("positionName"), groupemp.get("groupCode")));
		// An unknown groupempId produces a message containing "not found".
		assertTrue(error("updateEmployeeToGroup.json", member, "groupempId", "-1").contains("not found"));
	}

	@Test
	void employeesAreDisabledAndEnabled() throws Exception {
		Map<String, Object> a = employee("A", "c1");
		Map<String, Object> b = employee("B", "c1");
		for (Map<String, Object> employee : List.of(a, b)) {
			// Each employee is disabled by passing dataState -1 together with its current state 0
			// as oldDataState.
			ok("updateEmployeeState.json", member, "employeeId", employee.get("employeeId").toString(), "dataState", "-1", "oldDataState", "0");
		}
		assertEquals(List.of(-1, -1), List.of(a.get("dataState"), b.get("dataState")));
		// Re-enabling A alone leaves B at -1.
		ok("updateEmployeeByUserState.json", member, "employeeId", a.get("employeeId").toString(), "dataState", "0");
		assertEquals(List.of(0, -1), List.of(a.get("dataState"), b.get("dataState")));
		// Without employeeId, the state update fails with "null".
		assertEquals("null", error("updateEmployeeState.json", member, "dataState", "0"));
	}

	@Test
	void deletingRemovesTheEmployeeItsMembershipsAndDisablesItsUserinfo() throws Exception {
		Map<String, Object> zhang = added("Zhang");
		Map<String, Object> li = added("Li");
		member("Departemp", zhang, "d1");
		member("Groupemp", zhang, "g1");
		// Deleting removes the employee row and all its department and group rows, but only
		// disables its userinfo (dataState -1).
		ok("deleteEmployee.json", member, "employeeId", zhang.get("employeeId").toString());
		assertEquals(List.of(), rows("Employee", "employeeCode", code(zhang)));
		assertEquals(List.of(), rows("Departemp", "employeeCode", code(zhang)));
		assertEquals(List.of(), rows("Groupemp", "employeeCode", code(zhang)));
		assertEquals(-1, row("Userinfo", "userinfoCode", (String) zhang.get("userinfoCode")).get("dataState"));
		// A second delete of the same id fails with "null", as does a call with no id.
		assertEquals("null", error("deleteEmployee.json", member, "employeeId", zhang.get("employeeId").toString()));
		assertEquals("null", error("deleteEmployee.json", member));
		// The ForB delete removes the employee but leaves Li's userinfo at dataState 0.
		ok("deleteEmployeeForB.json", member, "employeeId", li.get("employeeId").toString());
		assertEquals(List.of(), rows("Employee", "employeeCode", code(li)));
		assertEquals(0, row("Userinfo", "userinfoCode", (String) li.get("userinfoCode")).get("dataState"));
	}

	@Test
	void aDistributorIsRemovedOnlyWithItsOwnPhoneAndAValidCode() throws Exception {
		Map<String, Object> a = employee("A", "c1");
		String phone = (String) a.get("employeePhone");
		String id = a.get("employeeId").toString();
		String self = session("userCode", "u9", "userPhone", phone);
		String code = (String) BackendStandIn.call("um.userBase.sendExecuteRandom", Map.of("randomType", "0", "userPhone", phone, "tenantCode", tenant));
		// The checks run missing code ("参数不全"), then a different phone ("手机号错误"), then a code
		// altered by a leading "0" ("验证码错误或已失效").
		assertEquals("参数不全", error("removeDistributoRIdentity.json", self, "employeeId", id, "employeePhone", phone));
		assertEquals("手机号错误", error("removeDistributoRIdentity.json", self, "employeeId", id, "employeePhone", phone(), "code", code));
		assertEquals("验证码错误或已失效", error("removeDistributoRIdentity.json", self, "employeeId", id, "employeePhone", phone, "code", "0" + code));
		Map<String, Object> b = employee("B", "c1");
		// B's id with A's phone and a valid code fails with "该雇员不存在", and B's row survives.
		assertEquals("该雇员不存在", error("removeDistributoRIdentity.json", self, "employeeId", b.get("employeeId").toString(), "employeePhone", phone, "code", code));
		assertEquals(1, rows("Employee", "employeeCode", code(b)).size());
		// A fresh code is requested before the call that is expected to succeed.
		code = (String) BackendStandIn.call("um.userBase.sendExecuteRandom", Map.of("randomType", "0", "userPhone", phone, "tenantCode", tenant));
		ok("removeDistributoRIdentity.json", self, "employeeId", id, "employeePhone", phone, "code", code);
		assertEquals(List.of(), rows("Employee", "employeePhone", phone));
		// Reusing the code after a successful removal is rejected, so the test expects each code
		// to work only once.
		assertEquals("验证码错误或已失效", error("removeDistributoRIdentity.json", self, "employeeId", id, "employeePhone", phone, "code", code));
	}
}
