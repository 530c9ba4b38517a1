/*
 * Exercises the employee query endpoints: paged search, company-side filtering, company lists
 * resolved from a code, the session or the member, department membership views, a DSR count,
 * detail views and cache reload. Each test seeds employees and memberships, calls an endpoint with
 * a session, and reads named fields out of the returned page or object. Ordered expectations such
 * as ("Li", "Zhang") and ("C", "B", "A") pin the order in which the endpoints return results.
 */
package cn.com.qj.bff.controller.org;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cn.com.qj.bff.stub.BackendStandIn;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;

/** 员工查询：搜索、公司员工列表、部门归属视图、员工详情、缓存 */
@SpringBootTest
@AutoConfigureMockMvc
class EmployeeQueryConTest extends EmployeeTestSupport {

	/**
	 * Casts a page result to a map, takes its "list" entry and returns element i; a result of a
	 * different shape throws ClassCastException, and an i outside the list throws
	 * IndexOutOfBoundsException.
	 */
	@SuppressWarnings("unchecked")
	static Map<String, Object> item(Object page, int i) {
		return (Map<String, Object>) ((List<Object>) ((Map<String, Object>) page).get("list")).get(i);
	}

	@Test
	void searchListsEmployeesWithTheirDepartmentsAndWarehouses() throws Exception {
		Map<String, Object> zhang = employee("Zhang", "c1");
		employee("Li", "c1");
		employee("Wu", "c2");
		member("Departemp", zhang, "d1");
		// A BIND warehouse row for Zhang's user in d1 is expected to appear under whUserWhList.
		put("Userwh", "userCode", (String) zhang.get("userCode"), "departCode", "d1", "userwhNumtype", "BIND");
		Object page = call("queryEmployeePage.json", member, "companyCode", "c1");
		// Wu is in c2 and is excluded, and the order comes back as Li, then Zhang.
		assertEquals(List.of("Li", "Zhang"), field(page, "employeeName"));
		// Li has no memberships, so departList is null rather than an empty list.
		assertNull(item(page, 0).get("departList"));
		assertEquals(List.of("Sales"), field(item(page, 1).get("departList"), "departName"));
		assertEquals(List.of("d1"), field(item(page, 1).get("whUserWhList"), "departCode"));
		// With one row per page, page 2 holds the second employee, Zhang.
		assertEquals(List.of("Zhang"), field(call("queryEmployeePage.json", member, "companyCode", "c1", "rows", "1", "page", "2"), "employeeName"));
	}

	@Test
	void companySideSearchNarrowsToDepartmentAndGroup() throws Exception {
		// The company session carries userPcode c1, which scopes the search without a companyCode.
		String company = session("userCode", "uc1", "userPcode", "c1");
		Map<String, Object> a = employee("A", "c1");
		Map<String, Object> b = employee("B", "c1");
		Map<String, Object> c = employee("C", "c1");
		member("Departemp", a, "d1");
		member("Departemp", b, "d1");
		member("Departemp", c, "d2");
		member("Groupemp", a, "g1");
		member("Groupemp", b, "g2");
		assertEquals(List.of("B", "A"), field(call("queryEmployeePageGS.json", company, "departCode", "d1"), "employeeName"));
		// Filtering by d1 gives B and A, and adding g2 narrows that to B alone.
		assertEquals(List.of("B"), field(call("queryEmployeePageGS.json", company, "departCode", "d1", "groupCode", "g2"), "employeeName"));
		assertEquals(List.of("C", "B", "A"), field(call("queryEmployeePageGS.json", company), "employeeName"));
		// An unknown group yields null rather than an empty page.
		assertNull(call("queryEmployeePageGS.json", company, "groupCode", "g9"));
	}

	@Test
	void exportAttachesTheFirstDepartmentAndGroup() throws Exception {
		Map<String, Object> a = employee("A", "c1");
		member("Departemp", a, "d2");
		member("Groupemp", a, "g2");
		// With exportFlag set, each item carries its first department and first group as single
		// objects, and departList is left out.
		Map<String, Object> found = item(call("queryEmployeePageForB.json", member, "companyCode", "c1", "exportFlag", "true"), 0);
		assertEquals("d2", ((Map<?, ?>) found.get("orgDepartempDomain")).get("departCode"));
		assertEquals("g2", ((Map<?, ?>) found.get("orgGroupempDomain")).get("groupCode"));
		assertNull(found.get("departList"));
	}

	@Test
	void companyListsFollowTheCodeTheSessionOrTheMember() throws Exception {
		Map<String, Object> a = employee("A", "c1");
		employee("B", "c1");
		// Other's userinfoCode becomes m1, and the member-based lookups below are expected to
		// return only Other.
		employee("Other", "c2").put("userinfoCode", "m1");
		List<Object> both = List.of("B", "A");
		assertEquals(List.of("Other"), field(call("queryEmployeePageByCompany.json", member), "employeeName"));
		// I-x's parent is m1, so looking up by I-x reaches Other.
		put("Userinfo", "userinfoCode", "I-x", "userinfoParentCode", "m1");
		assertEquals(List.of("Other"), field(call("queryEmployeePageForUserinfoCode.json", member, "userinfoCode", "I-x"), "employeeName"));
		assertEquals(both, field(call("queryEmployeePageByCompanyCode.json", member, "companyCode", "c1"), "employeeName"));
		assertEquals(both, field(call("queryEmployeePageByLogin.json", member), "employeeName"));
		assertEquals(both, field(call("queryCompanyEmployeeByApp.json", member), "employeeName"));
		assertEquals(both, field(call("queryEmployeePageByUser.json", session("userPcode", "m1")), "employeeName"));
		assertEquals(both, field(call("queryEmployeeByUserCode.json", session("userCode", (String) a.get("userCode"))), "employeeName"));
		// Omitting companyCode or using an unknown user code gives null, while a missing session
		// or an unknown userPcode throws.
		assertNull(call("queryEmployeePageByCompanyCode.json", member));
		assertNull(call("queryEmployeeByUserCode.json", session("userCode", "nobody")));
		assertThrows(Exception.class, () -> call("queryEmployeePageByUser.json", null));
		assertThrows(Exception.class, () -> call("queryEmployeePageByUser.json", session("userPcode", "m9")));
	}

	@Test
	void membershipViewsSplitEmployeesByDepartment() throws Exception {
		Map<String, Object> a = employee("A", "c1");
		Map<String, Object> b = employee("B", "c1");
		Map<String, Object> c = employee("C", "c1");
		employee("D", "c1");
		member("Departemp", a, "d1", "positionName", "部门成员");
		member("Departemp", b, "d1", "positionName", "部门主管");
		member("Departemp", c, "d2");
		// E joins d1 through saveEmployeePlus, so only D ends up with no department.
		ok("saveEmployeePlus.json", member, "companyCode", "c1", "employeeName", "E", "employeePhone", phone(), "departCode", "d1");
		assertEquals(List.of("D"), field(call("queryEmployeeUnassigned.json", member, "userCode", (String) a.get("userCode")), "employeeName"));
		Object inD1 = call("queryEmployeePageInDepart.json", member, "departCode", "d1");
		// E was added without a position name and is expected to show "部门成员", and every d1 row
		// shows the name Sales.
		assertEquals(List.of("E", "B", "A"), field(inD1, "employeeName"));
		assertEquals(List.of("部门成员", "部门主管", "部门成员"), field(inD1, "positionName"));
		assertEquals(List.of("Sales", "Sales", "Sales"), field(inD1, "departName"));
		// Employees outside d1 include C (in d2) and D (in none).
		assertEquals(List.of("D", "C"), field(call("queryEmployeePageNotDepart.json", member, "departCode", "d1"), "employeeName"));
		// Without userCode, the unassigned query returns null.
		assertNull(call("queryEmployeeUnassigned.json", member));
	}

	@Test
	void dsrCountIsOfTheSessionApp() throws Exception {
		Map<String, Object> a = employee("A", "c1");
		member("Departemp", a, "d1", "appmanageIcode", "app1");
		member("Departemp", employee("B", "c1"), "d2", "appmanageIcode", "app1");
		member("Departemp", a, "d2", "appmanageIcode", "app2");
		// Only rows for the session app count, so A's d1 row and B's d2 row under app1 give 2, and
		// A's app2 row is left out; an unknown app or no session gives 0.
		assertEquals(2, answer("queryDsrByPhone.json", session("userCode", "u1", "appmanageIcode", "app1")).get("total"));
		assertEquals(0, answer("queryDsrByPhone.json", session("userCode", "u1", "appmanageIcode", "app3")).get("total"));
		assertEquals(0, answer("queryDsrByPhone.json", null).get("total"));
	}

	@Test
	void detailsCarryUserDepartmentsGroupsAndPositions() throws Exception {
		String code = (String) ok("saveEmployee.json", member, "companyCode", "c1", "employeeName", "Zhang", "employeePhone", phone());
		Map<String, Object> zhang = row("Employee", "employeeCode", code);
		// hq is flagged isCompany, so its position is expected under companyPositionList and d1's
		// under departPositionList.
		put("Depart", "departCode", "hq", "departName", "Acme HQ", "companyCode", "c1", "isCompany", "1");
		member("Departemp", zhang, "d1", "positionName", "部门成员");
		member("Departemp", zhang, "hq", "positionName", "总经理");
		member("Groupemp", zhang, "g1");
		String id = zhang.get("employeeId").toString();
		assertEquals(code, answer("getEmployee.json", member, "employeeId", id).get("employeeCode"));
		Map<String, Object> detail = answer("getEmployeePageByCode.json", member, "employeeCode", code);
		assertEquals(zhang.get("employeePhone"), ((Map<?, ?>) detail.get("umUserReDomainBean")).get("userPhone"));
		// Departments come back in membership order, d1 (Sales) before hq.
		assertEquals(List.of("Sales", "Acme HQ"), field(detail.get("departList"), "departName"));
		assertEquals(List.of("GroupA"), field(detail.get("groupList"), "groupName"));
		Map<String, Object> positions = answer("getEmployeeAndDepart.json", member, "employeeId", id);
		assertEquals(List.of("部门成员"), field(positions.get("departPositionList"), "positionName"));
		assertEquals(List.of("总经理"), field(positions.get("companyPositionList"), "positionName"));
		assertNull(call("getEmployeePageByCode.json", member, "employeeCode", "nobody"));
		// An employee put straight into the table has no user, so the detail's user bean is null.
		String noUser = (String) put("Employee", "employeeName", "NoUser", "companyCode", "c1").get("employeeCode");
		assertNull(answer("getEmployeePageByCode.json", member, "employeeCode", noUser).get("umUserReDomainBean"));
		assertNull(call("getEmployee.json", member));
	}

	@Test
	void cacheReloadAnswersTheEmployeesLoaded() throws Exception {
		employee("A", "c1");
		assertEquals(BackendStandIn.table("Employee").size(), ok("queryEmployeeLoadCache.json", member));
	}
}
