/*
 * Drives the employee-adding endpoints under /web/org/employee through MockMvc and checks the rows
 * they leave in the BackendStandIn store. Each test starts from the tenant that
 * EmployeeTestSupport seeds. It posts form parameters under the member session and then reads
 * Employee, User, Userinfo, Departemp and Groupemp rows back by field, checking the codes,
 * positions and roles that were written. Accepted calls go through ok, which returns dataObj, and
 * refused calls go through error, whose msg is compared with the expected text. Phones come from
 * phone(), so no request reuses a number that another test in the run has stored.
 */
package cn.com.qj.bff.controller.org;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.qj.bff.stub.BackendStandIn;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;

/** 新增员工：单个（同时开登录用户）、带部门群组、批量导入 */
@SpringBootTest
@AutoConfigureMockMvc
class EmployeeSaveConTest extends EmployeeTestSupport {

	/** 已有的登录用户（会员 m1 下），尚无员工 */
	Map<String, Object> user(String phone) {
		// Seeds a User row in the test tenant with userPcode and userinfoCode m1, so the phone has
		// a login user but no Employee row yet. It returns the map that was handed to the store.
		return put("User", "userPhone", phone, "userName", phone, "userPcode", "m1", "userinfoCode", "m1");
	}

	/**
	 * Going round the loop twice shows that each save makes a new employee. The employee gets the
	 * default company position p1 (named 普通员工 in the seeded settings), and its User has p1's role
	 * R1, the company as parent, and a userPcode that points at a Userinfo with the same phone.
	 */
	@Test
	void addingAnEmployeeOpensItsLoginUserWithTheDefaultPosition() throws Exception {
		for (String name : new String[] { "Zhang", "Li" }) {
			String phone = phone();
			String code = (String) ok("saveEmployee.json", member, "companyCode", "c1", "companyShortname", "Acme", "employeeName", name,
					"employeePhone", phone, "userPwsswd", "pw");
			Map<String, Object> employee = row("Employee", "employeeCode", code);
			assertEquals(List.of(name, "p1", "普通员工", "c1"), List.of(employee.get("employeeName"), employee.get("positionCode"),
					employee.get("positionName"), employee.get("companyCode")));
			Map<String, Object> user = row("User", "userCode", (String) employee.get("userCode"));
			assertEquals(List.of(phone, "R1", "c1", employee.get("userinfoCode")),
					List.of(user.get("userPhone"), user.get("roleCode"), user.get("userinfoParentCode"), user.get("userPcode")));
			assertEquals(phone, row("Userinfo", "userinfoCode", (String) user.get("userPcode")).get("userinfoPhone"));
		}
		// Company c9 is not seeded, so the save is refused with 添加失败.
		assertEquals("添加失败", error("saveEmployee.json", member, "companyCode", "c9", "employeeName", "Wu", "employeePhone", phone()));
		String elsewhere = phone();
		// A User with this phone exists only under a different tenant code. The save still
		// succeeds, and the employee's user must carry this test's tenant, which shows that an
		// existing user is only matched within the tenant.
		BackendStandIn.save("User", map("userPhone", elsewhere, "tenantCode", "66999999"));
		String code = (String) ok("saveEmployee.json", member, "companyCode", "c1", "employeeName", "Qian", "employeePhone", elsewhere);
		assertEquals(tenant, row("User", "userCode", (String) row("Employee", "employeeCode", code).get("userCode")).get("tenantCode"));
	}

	/**
	 * Covers three endpoints: saveCompanyEmployeePlus makes its own user, saveEmployeeBeltCheck
	 * binds an existing user found by phone, and saveEmployeeByUserByC makes a fresh user.
	 */
	@Test
	void addingChecksPositionPhoneAndUser() throws Exception {
		String taken = phone();
		ok("saveCompanyEmployeePlus.json", member, "companyCode", "c1", "positionCode", "p2", "employeeName", "A", "employeePhone", taken);
		// The employee's role is copied from position p2, whose seeded roleCode is 10012.
		assertEquals("10012", row("Employee", "employeePhone", taken).get("employeeRole"));
		assertEquals("公司员工手机号重复", error("saveCompanyEmployeePlus.json", member, "companyCode", "c1", "positionCode", "p2",
				"employeeName", "B", "employeePhone", taken));
		// With no positionCode the position check fires before the company is looked up. The next
		// call passes p2 with the unknown company c9 and gets the company message instead.
		assertEquals("职位为空", error("saveCompanyEmployeePlus.json", member, "companyCode", "c1", "employeePhone", phone()));
		assertEquals("公司不存在", error("saveCompanyEmployeePlus.json", member, "companyCode", "c9", "positionCode", "p2"));
		String free = phone();
		user(free);
		// The array ends with the key userPhone and has no value after it. Each use completes it
		// through with() with a different phone.
		String[] check = { "employeeName", "C", "positionCode", "p1", "positionName", "普通员工", "companyCode", "c1", "userPhone" };
		// A phone with no User row gives 无此用户. Once the seeded free user is bound, the employee
		// carries that user's userCode.
		assertEquals("无此用户", error("saveEmployeeBeltCheck.json", member, with(check, phone())));
		ok("saveEmployeeBeltCheck.json", member, with(check, free));
		assertEquals(row("User", "userPhone", free).get("userCode"), row("Employee", "employeePhone", free).get("userCode"));
		// Binding the same user a second time is refused, because the user already belongs to an
		// organisation.
		assertEquals("该用户已存在其他组织", error("saveEmployeeBeltCheck.json", member, with(check, free)));
		// With no employee fields at all, the answer has no usable msg, and error reads it as the
		// text "null".
		assertEquals("null", error("saveEmployeeBeltCheck.json", member, "userPhone", phone()));
		// The by-C path refuses a phone that already has a user. A phone with no user gets a new
		// User whose userPcode is the signed-in member m1.
		assertEquals("操作员已存在", error("saveEmployeeByUserByC.json", member, with(check, free)));
		String fresh = phone();
		ok("saveEmployeeByUserByC.json", member, with(check, fresh));
		assertEquals("m1", row("User", "userPhone", fresh).get("userPcode"));
	}

	/**
	 * Returns a copy of params, one longer, with last in the new final slot. For example, the
	 * 9-element check array plus "16600000007" gives 10 strings ending userPhone, 16600000007, so
	 * the pairs line up again.
	 */
	static String[] with(String[] params, String last) {
		String[] all = Arrays.copyOf(params, params.length + 1);
		all[params.length] = last;
		return all;
	}

	/**
	 * saveEmployeeByUser fills userinfoCode m1 and company c1 from the session rather than from
	 * the request. The new User's roleCode is read from the chosen position's row, so p1 and p2
	 * give different roles.
	 */
	@Test
	void operatorsAreAddedUnderTheSignedInMemberWithThePositionRole() throws Exception {
		for (String position : new String[] { "p1", "p2" }) {
			String phone = phone();
			assertEquals("success", answer("saveEmployeeByUser.json", member, "positionCode", position, "employeeName", "O",
					"employeePhone", phone).get("sysRecode"));
			Map<String, Object> employee = row("Employee", "employeePhone", phone);
			assertEquals(List.of("m1", "c1", position), List.of(employee.get("userinfoCode"), employee.get("companyCode"), employee.get("positionCode")));
			assertEquals(row("Position", "positionCode", position).get("roleCode"), row("User", "userPhone", phone).get("roleCode"));
		}
		String phone = phone();
		// p9 is not a seeded position. The second call reuses the same phone with the valid p1 and
		// no employeeName, and it is also refused with 添加失败.
		assertEquals("添加失败", error("saveEmployeeByUser.json", member, "positionCode", "p9", "employeePhone", phone));
		assertEquals("添加失败", error("saveEmployeeByUser.json", member, "positionCode", "p1", "employeePhone", phone));
	}

	/**
	 * saveEmployeePlusB accepts only the company owned by the session's member. Given an existing
	 * userCode, it binds that user and sets its role to R1, which is p1's role.
	 */
	@Test
	void bSideAddsOnlyToTheSignedInMembersCompany() throws Exception {
		String phone = phone();
		ok("saveEmployeePlusB.json", member, "companyCode", "c1", "employeeName", "B", "employeePhone", phone);
		Map<String, Object> employee = row("Employee", "employeePhone", phone);
		assertEquals(row("User", "userPhone", phone).get("userCode"), employee.get("userCode"));
		String existing = phone();
		String userCode = (String) user(existing).get("userCode");
		ok("saveEmployeePlusB.json", member, "companyCode", "c1", "employeePhone", existing, "userCode", userCode);
		assertEquals("R1", row("User", "userCode", userCode).get("roleCode"));
		// c2 belongs to member m2, not to the signed-in m1, so the call gets 信息异常.
		assertEquals("信息异常", error("saveEmployeePlusB.json", member, "companyCode", "c2", "employeePhone", phone()));
		// Member m9 owns no seeded company, so the call stops at 该登录者无公司 before the other
		// parameters matter.
		assertEquals("该登录者无公司", error("saveEmployeePlusB.json", session("userPcode", "m9"), "companyCode", "c1"));
	}

	@Test
	void aRegistrantAddsEmployeesAndGivesTheirUserinfoTheEmpRole() throws Exception {
		// Maps quality code emp to role EMPROLE. The registrant save reads this row when it
		// extends the Userinfo.
		put("Quality", "qualityCode", "emp", "roleCode", "EMPROLE");
		String phone = phone();
		put("Userinfo", "userinfoPhone", phone, "userinfoQuality", "buy", "userinfoSort", "BUYER");
		String code = (String) ok("accordingRegistrantSaveEmployee.json", member, "employeeName", "R", "employeePhone", phone);
		Map<String, Object> userinfo = row("Userinfo", "userinfoPhone", phone);
		// The new quality and role are appended to the Userinfo's existing values with a comma:
		// "buy" becomes "buy,emp" and "BUYER" becomes "BUYER,EMPROLE". The company, the parent
		// member and the new employeeCode are written to the same row.
		assertEquals(List.of("buy,emp", "BUYER,EMPROLE", "c1", "m1", code), List.of(userinfo.get("userinfoQuality"), userinfo.get("roleCode"),
				userinfo.get("companyCode"), userinfo.get("userinfoParentCode"), userinfo.get("employeeCode")));
		assertEquals("c1", row("Employee", "employeeCode", code).get("companyCode"));
		// A second save for the same phone is refused, and the count check confirms that no second
		// Employee row was written.
		assertEquals("该用户已经是员工", error("accordingRegistrantSaveEmployee.json", member, "employeeName", "R", "employeePhone", phone));
		assertEquals(1, rows("Employee", "employeePhone", phone).size());
		String plain = phone();
		// A Userinfo with no quality, and a phone with no Userinfo at all, are both accepted.
		put("Userinfo", "userinfoPhone", plain);
		ok("accordingRegistrantSaveEmployee.json", member, "employeeName", "P", "employeePhone", plain);
		ok("accordingRegistrantSaveEmployee.json", member, "employeeName", "S", "employeePhone", phone());
		assertEquals("该登录者无公司", error("accordingRegistrantSaveEmployee.json", session("userPcode", "m9"), "employeeName", "T"));
	}

	/**
	 * saveEmployeePlus with a departCode picks the department position from the department's
	 * departOrgin. d1 (origin 1) gets p2 and d2 (origin 0) gets p3, and dataObj lists the new
	 * Departemp codes.
	 */
	@Test
	void addingToADepartmentTakesThePositionOfItsOrigin() throws Exception {
		String salesman = phone();
		List<?> saved = (List<?>) ok("saveEmployeePlus.json", member, "companyCode", "c1", "employeeName", "S", "employeePhone", salesman, "departCode", "d1");
		String code = (String) row("Employee", "employeePhone", salesman).get("employeeCode");
		assertEquals(List.of(row("Departemp", "employeeCode", code).get("departempCode")), saved);
		assertEquals("p2", row("Departemp", "employeeCode", code).get("positionCode"));
		String operator = phone();
		// Because the phone already has a User, the employee is bound to that userCode instead of
		// getting a new user.
		user(operator);
		ok("saveEmployeePlus.json", member, "companyCode", "c1", "employeeName", "O", "employeePhone", operator, "departCode", "d2");
		Map<String, Object> employee = row("Employee", "employeePhone", operator);
		assertEquals(row("User", "userPhone", operator).get("userCode"), employee.get("userCode"));
		assertEquals("p3", row("Departemp", "employeeCode", (String) employee.get("employeeCode")).get("positionCode"));
		// With no department, dataObj is the plain text 新增成功 rather than a list.
		assertEquals("新增成功", ok("saveEmployeePlus.json", member, "companyCode", "c1", "employeeName", "N", "employeePhone", phone()));
		assertEquals("公司员工手机号重复", error("saveEmployeePlus.json", member, "companyCode", "c1", "employeePhone", salesman));
		// An unknown department d9 is refused with 部门不存在, even though the phone is new.
		assertEquals("部门不存在", error("saveEmployeePlus.json", member, "companyCode", "c1", "employeePhone", phone(), "departCode", "d9"));
	}

	@Test
	void companySideAddingBindsTheNewEmployeeToDepartmentAndGroup() throws Exception {
		// A company-side session: userPcode is the company code c1 itself rather than a member
		// code.
		String company = session("userCode", "uc1", "userPcode", "c1", "merberCompname", "Acme");
		String phone = phone();
		// The company, department and group positions are passed separately, and each one lands on
		// its own row: the Employee, the Departemp for d1 and the Groupemp for g1.
		ok("saveEmployeePlusGS.json", company, "employeeName", "G", "employeePhone", phone, "companyPositionCode", "p1",
				"departCode", "d1", "departPositionCode", "p2", "groupCode", "g1", "orgGroupempDomain", "p4");
		String code = (String) row("Employee", "employeePhone", phone).get("employeeCode");
		assertEquals("p2", row("Departemp", "employeeCode", code, "departCode", "d1").get("positionCode"));
		assertEquals("p4", row("Groupemp", "employeeCode", code, "groupCode", "g1").get("positionCode"));
		// p2 is seeded with positionType 1, not the company type 0, so it is refused as a company
		// position.
		assertEquals("公司职位不存在", error("saveEmployeePlusGS.json", company, "employeePhone", phone(), "companyPositionCode", "p2"));
		// Passing an existing employeeCode with the unknown department d9 is refused with 部门不存在.
		assertEquals("部门不存在", error("saveEmployeePlusGS.json", company, "employeeCode", code, "departCode", "d9"));
	}

	/**
	 * Here the whole employee arrives as one JSON string. Its orgdepartempList yields one
	 * Departemp per entry, in list order, and the new User gets userPcode m1 and role R1.
	 */
	@Test
	void addingWithADepartmentListCreatesTheUserAndTheMemberships() throws Exception {
		String phone = phone();
		ok("saveEmployeePlusStr.json", member, "orgEmployeeDomainStr", json(Map.of("companyCode", "c1", "positionCode", "p1", "employeeName", "S",
				"employeePhone", phone, "employeeEmail", phone + "@acme", "orgdepartempList", List.of(Map.of("departCode", "d1"), Map.of("departCode", "d2")))));
		Map<String, Object> employee = row("Employee", "employeePhone", phone);
		Map<String, Object> user = row("User", "userCode", (String) employee.get("userCode"));
		assertEquals(List.of("m1", employee.get("employeeCode"), "R1"), List.of(user.get("userPcode"), user.get("employeeCode"), user.get("roleCode")));
		assertEquals(List.of("d1", "d2"), field(rows("Departemp", "employeeCode", (String) employee.get("employeeCode")), "departCode"));
		// Reusing the stored phone is refused as a duplicate domain account.
		assertEquals("员工域账号重复", error("saveEmployeePlusStr.json", member, "orgEmployeeDomainStr", json(Map.of("companyCode", "c1",
				"positionCode", "p1", "employeePhone", phone, "orgdepartempList", List.of(Map.of("departCode", "d1"))))));
		// JSON with only companyCode gives a msg that error reads as "null".
		assertEquals("null", error("saveEmployeePlusStr.json", member, "orgEmployeeDomainStr", json(Map.of("companyCode", "c1"))));
		// saveEmployeeDeptPlus takes the record in paramStr and stores employeeOcode, so the test
		// can find the row by that outer code. A second call with no employeeOcode still binds its
		// department.
		String outer = "OC" + phone;
		ok("saveEmployeeDeptPlus.json", member, "paramStr", json(Map.of("companyCode", "c1", "employeeName", "D", "employeePhone", phone(),
				"employeeOcode", outer, "orgdepartempList", List.of(Map.of("departCode", "d1"), Map.of("departCode", "d2")))));
		assertEquals(List.of("d1", "d2"), field(rows("Departemp", "employeeCode", (String) row("Employee", "employeeOcode", outer).get("employeeCode")), "departCode"));
		String noOuter = phone();
		ok("saveEmployeeDeptPlus.json", member, "paramStr", json(Map.of("companyCode", "c1", "employeeName", "N", "employeePhone", noOuter,
				"orgdepartempList", List.of(Map.of("departCode", "d2")))));
		assertEquals(List.of("d2"), field(rows("Departemp", "employeeCode", (String) row("Employee", "employeePhone", noOuter).get("employeeCode")), "departCode"));
	}

	/**
	 * Batch import answers with dataObj listing the rows it did not save. Each saved row gets the
	 * company whose companyShortname it names.
	 */
	@Test
	void batchAddingAnswersTheRowsNotSaved() throws Exception {
		String taken = (String) employee("Old", "c1").get("employeePhone");
		String known = phone();
		// The known phone has a Userinfo marked dataState -1 and a User under it, but no Employee.
		// The batch revives and reparents both.
		put("Userinfo", "userinfoCode", "I" + known, "userinfoPhone", known, "dataState", "-1");
		put("User", "userPhone", known, "userPcode", "I" + known);
		String a = phone();
		String b = phone();
		Object failed = ok("saveEmployeePlusBatch.json", member, "orgEmployeeDomainStr", json(List.of(
				Map.of("employeeName", "A", "employeePhone", a, "companyShortname", "Acme"),
				Map.of("employeeName", "B", "employeePhone", b, "companyShortname", "Beta"),
				Map.of("employeeName", "K", "employeePhone", known, "companyShortname", "Acme"),
				Map.of("employeeName", "T", "employeePhone", taken, "companyShortname", "Acme"),
				Map.of("employeeName", "X", "employeePhone", phone(), "companyShortname", "Nope"))));
		// T fails because its phone is already an employee in c1, and X fails because no company
		// has the short name Nope. A, B and K are saved.
		assertEquals(List.of("T", "X"), field(failed, "employeeName"));
		assertEquals(List.of("c1", "c2", "c1"), List.of(row("Employee", "employeePhone", a).get("companyCode"),
				row("Employee", "employeePhone", b).get("companyCode"), row("Employee", "employeePhone", known).get("companyCode")));
		// Batch-created users get the fixed password that this endpoint assigns.
		assertEquals("Yx123456", row("User", "userPhone", a).get("userPwsswd"));
		Map<String, Object> userinfo = row("Userinfo", "userinfoCode", "I" + known);
		// The known Userinfo is set back to dataState 0, and its parent becomes company c1 with
		// the name Acme. Its User gets the same parent code.
		assertEquals(List.of(0, "c1", "Acme"), List.of(userinfo.get("dataState"), userinfo.get("userinfoParentCode"), userinfo.get("userinfoParentName")));
		assertEquals("c1", row("User", "userPhone", known).get("userinfoParentCode"));
		// An empty JSON list is refused, and error reads the missing msg as "null".
		assertEquals("null", error("saveEmployeePlusBatch.json", member, "orgEmployeeDomainStr", "[]"));
	}

	/**
	 * The GS batch saves only rows naming the signed-in member's company (Acme), so the Beta row
	 * comes back as failed. Its default password differs from the other batch endpoint's.
	 */
	@Test
	void companyBatchKeepsToTheSignedInCompany() throws Exception {
		String a = phone();
		Object failed = ok("saveEmployeePlusBatchGS.json", member, "orgEmployeeDomainStr", json(List.of(
				Map.of("employeeName", "A", "employeePhone", a, "companyShortname", "Acme"),
				Map.of("employeeName", "B", "employeePhone", phone(), "companyShortname", "Beta"))));
		assertEquals(List.of("B"), field(failed, "employeeName"));
		assertEquals("123456", row("User", "userPhone", a).get("userPwsswd"));
	}

	/**
	 * The by-user batch updates an employee whose phone it already holds, and inserts the rest
	 * into c1 with the default position p1.
	 */
	@Test
	void memberBatchUpdatesEmployeesItAlreadyHas() throws Exception {
		Map<String, Object> old = employee("Old", "c1");
		String a = phone();
		Object failed = ok("saveEmployeeBatchByUser.json", member, "orgEmployeeDomainStr", json(List.of(
				Map.of("employeeName", "A", "employeePhone", a), Map.of("employeeName", "Renamed", "employeePhone", old.get("employeePhone")))));
		assertEquals(List.of(), failed);
		// This reads the map that employee() returned, so the rename only shows here if the store
		// updates that same map instance.
		assertEquals("Renamed", old.get("employeeName"));
		assertEquals(List.of("c1", "p1"), List.of(row("Employee", "employeePhone", a).get("companyCode"), row("Employee", "employeePhone", a).get("positionCode")));
		// Member m9 has no company, so the whole batch is refused with 公司信息不存在 and no failed list
		// comes back.
		assertEquals("公司信息不存在", error("saveEmployeeBatchByUser.json", session("userPcode", "m9"), "orgEmployeeDomainStr", json(List.of(
				Map.of("employeeName", "B", "employeePhone", phone())))));
	}

	/**
	 * Import matches departName against the company's departments and binds each saved employee
	 * with the position of that department's origin. Per-row problems are gathered into msg.
	 */
	@Test
	void importingWithDepartmentsBindsEachEmployee() throws Exception {
		String a = phone();
		String b = phone();
		String c = phone();
		user(b);
		Map<String, Object> answer = answer("saveEmployeeNotPositionDepartExect.json", member, "orgEmployeeDomainStr", json(List.of(
				Map.of("employeeName", "A", "employeePhone", a, "companyShortname", "Acme", "departName", "Sales"),
				Map.of("employeeName", "B", "employeePhone", b, "companyShortname", "Acme", "departName", "Ops"),
				Map.of("employeeName", "C", "employeePhone", c, "companyShortname", "Acme", "departName", "Sales"),
				Map.of("employeeName", "N", "employeePhone", phone(), "companyShortname", "Acme", "departName", "Nope"),
				Map.of("employeeName", "E", "employeePhone", "", "companyShortname", "Acme"))));
		// Two rows fail: N names an unknown department and E has an empty phone. Both messages
		// appear together in the one msg.
		assertTrue(answer.get("msg").toString().contains("公司部门名称不存在"), answer.toString());
		assertTrue(answer.get("msg").toString().contains("登录手机号不能为空"), answer.toString());
		// Each expected triple is a phone, its department and its position. Sales is d1 and gets
		// p2, Ops is d2 and gets p3, and C shares d1 with A.
		for (String[] expected : new String[][] { { a, "d1", "p2" }, { b, "d2", "p3" }, { c, "d1", "p2" } }) {
			Map<String, Object> employee = row("Employee", "employeePhone", expected[0]);
			Map<String, Object> departemp = row("Departemp", "employeePhone", expected[0]);
			assertEquals(List.of(employee.get("employeeCode"), expected[1], expected[2]),
					List.of(departemp.get("employeeCode"), departemp.get("departCode"), departemp.get("positionCode")));
		}
		// B already had a User, so the import links that userCode instead of creating a new one.
		assertEquals(row("User", "userPhone", b).get("userCode"), row("Employee", "employeePhone", b).get("userCode"));
		ok("saveEmployeeNotPositionDepartExect.json", member, "orgEmployeeDomainStr", json(List.of(
				Map.of("employeeName", "F", "employeePhone", phone(), "companyShortname", "Acme"))));
		String bUser = (String) row("Employee", "employeePhone", b).get("userCode");
		// F was imported without a department. Queried as B's user, the unassigned list holds only
		// F.
		assertEquals(List.of("F"), field(call("queryEmployeeUnassignedByC.json", session("userCode", bUser)), "employeeName"));
	}
}
