/*
 * Runs each merchant job under /web/um/userMerchant end to end through MockMvc, then checks the
 * rows it leaves in BackendStandIn. Tests seed rows with BackendStandIn.save or the merchant
 * helper, then call an endpoint with a session JSON: OPERATOR, VISITOR, a dealer or a signed-in
 * merchant user. They read the result back with row and rows. names and values turn pages and row
 * lists into sets, so checks ignore order and duplicates. Each test uses its own company names,
 * phones and parent codes, which keeps rows from other tests out of its queries.
 */
package cn.com.qj.bff.controller.um;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.qj.bff.stub.BackendStandIn;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;

/** One test per job of /web/um/userMerchant through the controller, services, client and stand-in. */
@SpringBootTest
@AutoConfigureMockMvc
class UserMerchantJobsTest extends UserMerchantTestBase {

	/**
	 * Session holding only the tenant code and no user, used for the self-registration endpoints.
	 */
	static final String VISITOR = "{\"tenantCode\":\"" + TENANT + "\"}";

	/**
	 * Collects userinfoCompname from each row of the page's list; as a set it ignores order and
	 * repeated names.
	 */
	static Set<String> names(JsonNode page) {
		Set<String> names = new HashSet<>();
		page.get("list").forEach(row -> names.add(row.get("userinfoCompname").asText()));
		return names;
	}

	/**
	 * Gathers one field from every row into a set; a row lacking the field adds null.
	 */
	static Set<Object> values(List<Map<String, Object>> rows, String field) {
		return rows.stream().map(row -> row.get(field)).collect(Collectors.toSet());
	}

	/**
	 * Registers a merchant as a visitor and returns dataObj, which the tests use as the new
	 * userinfoCode; the values are pasted into the JSON as they are, so they must not contain
	 * quotes.
	 */
	String register(String compname, String phone) throws Exception {
		JsonNode answer = call("saveUserMerchantByQuality", VISITOR, "userinfoJosn",
				"{\"userinfoCompname\":\"" + compname + "\",\"userPhone\":\"" + phone + "\"}");
		assertTrue(answer.get("success").asBoolean(), answer.toString());
		return answer.get("dataObj").asText();
	}

	@Test
	void registersMerchantsForReviewWithOrWithoutCodeAndEditsTheApplication() throws Exception {
		// JudgeRegister only checks that the name, phone and shop are free; the registration
		// itself comes next.
		assertTrue(call("JudgeRegister", VISITOR, "userinfoCompname", "Reg One", "userPhone", "13909121001",
				"shopdeName", "Reg Shop").get("success").asBoolean());
		String first = register("Reg One", "13909121001");
		Map<String, Object> userinfo = row("Userinfo", "userinfoCode", first);
		// A self-registered merchant waits in state 4 with quality merchant, and an application
		// row with the same quality is stored beside it.
		assertEquals(4, userinfo.get("dataState"));
		assertEquals("merchant", userinfo.get("userinfoQuality"));
		assertEquals("merchant", row("Userinfoapply", "userinfoCode", first).get("qualityCode"));

		// sendExecuteRandom issues a code for this phone, so the verification step below can pass
		// it back.
		String code = (String) BackendStandIn.call("um.userBase.sendExecuteRandom",
				Map.of("tenantCode", TENANT, "userPhone", "13909121002", "randomType", "0"));
		JsonNode second = call("saveUserMerchantAndVerification", VISITOR, "code", code, "userinfoJosn",
				"{\"userinfoCompname\":\"Reg Two\",\"userPhone\":\"13909121002\"}");
		assertTrue(second.get("success").asBoolean(), second.toString());
		assertEquals(4, row("Userinfo", "userinfoCode", second.get("dataObj").asText()).get("dataState"));

		// Adds a second application for the same merchant; index 1 is expected to be this new row,
		// stamped with channel qjweb and the quality name 商家.
		JsonNode apply = call("saveMerchantUserinfoapply", VISITOR, "paramStr",
				"{\"userinfoCode\":\"" + first + "\",\"userinfoPhone\":\"13909121001\"}");
		assertTrue(apply.get("success").asBoolean(), apply.toString());
		List<Map<String, Object>> applies = rows("Userinfoapply", "userinfoCode", first);
		assertEquals(2, applies.size());
		assertEquals("qjweb", applies.get(1).get("userinfoChannelcode"));
		assertEquals("商家", applies.get(1).get("qualityName"));
	}

	@Test
	void listsWaitingMerchantsForReviewAndApprovesOne() throws Exception {
		String first = register("Rev One", "13909122001");
		String second = register("Rev Two", "13909122002");
		// This row is in state 4 but has quality dis, and it must stay out of the waiting list, so
		// that list is expected to hold merchant quality only.
		BackendStandIn.save("Userinfo", map("userinfoCompname", "Rev Dis", "userinfoQuality", "dis", "dataState", 4));
		Set<String> waiting = names(call("queryUserMerchantPageByApple", OPERATOR));
		assertTrue(waiting.containsAll(Arrays.asList("Rev One", "Rev Two")), waiting.toString());
		assertTrue(!waiting.contains("Rev Dis"), waiting.toString());

		Object applyId = row("Userinfoapply", "userinfoCode", first).get("userinfoapplyId");
		// Approval passes new state 1 and old state 0 for the application; the merchant moves from
		// 4 to 0 and the application to 1, while Rev Two keeps waiting.
		JsonNode review = call("merchantReview", OPERATOR, "userinfoapplyId", applyId.toString(), "dataState", "1",
				"oldDataState", "0", "userinfoCode", first);
		assertEquals("审核成功！", review.get("dataObj").asText());
		assertEquals(0, row("Userinfo", "userinfoCode", first).get("dataState"));
		assertEquals(1, row("Userinfoapply", "userinfoCode", first).get("dataState"));
		waiting = names(call("queryUserMerchantPageByApple", OPERATOR));
		assertTrue(!waiting.contains("Rev One") && waiting.contains("Rev Two"), waiting.toString());
		assertEquals(4, row("Userinfo", "userinfoCode", second).get("dataState"));
	}

	@Test
	void operatorCreatesMerchantsWithShopAndSitesAndWithEncryptedPassword() throws Exception {
		// Two sites share proappCode 008 and channel qjweb; Site A's id is read from its stored
		// row for the request below.
		String siteA = BackendStandIn.save("ProappEnv", map("proappEnvName", "Site A", "proappEnvDomain", "a.qj.cn",
				"proappCode", "008", "channelCode", "qjweb"));
		BackendStandIn.save("ProappEnv", map("proappEnvName", "Site B", "proappEnvDomain", "b.qj.cn", "proappCode", "008",
				"channelCode", "qjweb"));
		Object siteAId = row("ProappEnv", "proappEnvCode", siteA).get("proappEnvId");
		// The request names only Site A, giving it tginfoExchangeurl op.
		JsonNode saved = call("saveUserMerchant", OPERATOR, "shopdeName", "Op Shop", "params",
				"{\"userinfoCompname\":\"Op Co\",\"userPhone\":\"13909123001\",\"userinfoCorp\":\"Op\",\"userinfoCoid\":\"OP1\","
						+ "\"tmProappEnvList\":[{\"proappEnvId\":" + siteAId + ",\"proappCode\":\"008\",\"proappEnvName\":\"Site A\","
						+ "\"proappEnvDomain\":\"a.qj.cn\",\"tginfoExchangeurl\":\"op\"}]}");
		assertTrue(saved.get("success").asBoolean(), saved.toString());
		Map<String, Object> userinfo = row("Userinfo", "userinfoCompname", "Op Co");
		assertEquals("P912", userinfo.get("userinfoParentCode"));
		String code = (String) userinfo.get("userinfoCode");
		assertEquals("Op Shop", row("Shopde", "memberCode", code).get("shopdeName"));
		assertEquals("qjweb", row("Shopde", "memberCode", code).get("channelCode"));
		List<Map<String, Object>> sites = rows("Tginfo", "memberCode", code);
		// One Tginfo row is made per site: the named site's url is its tginfoExchangeurl joined to
		// its domain with a dot, and the other site keeps its bare domain; every site then gets a
		// TginfoMenu named 首页.
		assertEquals(new HashSet<>(Arrays.asList("op.a.qj.cn", "b.qj.cn")), values(sites, "tginfoExchangeurl"));
		for (Map<String, Object> site : sites) {
			assertEquals("首页", row("TginfoMenu", "tginfoCode", site.get("tginfoCode")).get("tginfoMenuName"));
		}

		// The Yzf variant takes an encrypted password and stores it decrypted on the User row. It
		// copies userinfoCert1No to userQq and userinfoCertNo to userinfoCert2No, records the
		// phone on the application and gives the site a merchantMiniIndex menu.
		JsonNode yzf = call("saveUserMerchantYzf", OPERATOR, "shopdeName", "Yzf Shop", "params",
				"{\"userinfoCompname\":\"Yzf Co\",\"userPhone\":\"13909123002\",\"userPwsswd\":\"" + encrypt("Mn4Bv8Cx2")
						+ "\",\"userinfoCert1No\":\"Q1\",\"userinfoCertNo\":\"CN1\"}");
		assertTrue(yzf.get("success").asBoolean(), yzf.toString());
		userinfo = row("Userinfo", "userinfoCompname", "Yzf Co");
		code = (String) userinfo.get("userinfoCode");
		assertEquals("Q1", userinfo.get("userQq"));
		assertEquals("CN1", userinfo.get("userinfoCert2No"));
		assertEquals("Mn4Bv8Cx2", row("User", "userPcode", code).get("userPwsswd"));
		assertEquals("13909123002", row("Userinfoapply", "userinfoCode", code).get("userinfoPhone"));
		Object tginfoCode = row("Tginfo", "memberCode", code).get("tginfoCode");
		assertEquals("merchantMiniIndex", row("TginfoMenu", "tginfoCode", tginfoCode).get("menuOpcode"));
	}

	@Test
	void listsMerchantsExactFuzzyMaskedWithShopsAndForTheSignedInMember() throws Exception {
		// Three members share parent LP912: two merchants and one with quality dealer. List One
		// also gets a shop, and its contact fields are the values masked below.
		String one = (String) merchant("List One", "13909124001", "userinfoParentCode", "LP912", "userinfoCon", "张三丰",
				"userinfoConPhone", "13912345678", "userinfoConEmail", "zhang@qj.cn").get("userinfoCode");
		merchant("List Two", "13909124002", "userinfoParentCode", "LP912");
		merchant("List Dealer", "13909124003", "userinfoParentCode", "LP912", "userinfoQuality", "dealer");
		BackendStandIn.save("Shopde", map("memberCode", one, "shopdeName", "List Shop"));
		Set<String> merchants = new HashSet<>(Arrays.asList("List One", "List Two"));
		// The exact lists return only the two merchants under the parent code and show the contact
		// phone unmasked.
		for (String exact : new String[] { "queryUserMerchant", "queryUserMerchantPub" }) {
			JsonNode page = call(exact, OPERATOR, "userinfoParentCode", "LP912");
			assertEquals(merchants, names(page));
			assertEquals("13912345678", call(exact, OPERATOR, "userinfoCode", one).at("/list/0/userinfoConPhone").asText());
		}
		// Each fuzzy list masks contacts. A three-character name keeps its first character and an
		// eleven-digit phone keeps three digits in front and four at the end. An email keeps the
		// first character of its local part, with one star for each other character. A partial
		// company name matches by substring.
		for (String fuzzy : new String[] { "queryUserMerchantPage", "queryUserMerchantPageForDisable",
				"queryUserMerchantPageForEditSave", "queryUserMerchantPageForEnable", "queryUserMerchantPageForPromotion",
				"queryUserMerchantPageForSave", "queryUserMerchantPageForList" }) {
			JsonNode row = call(fuzzy, OPERATOR, "userinfoCode", one).at("/list/0");
			assertEquals("张**", row.get("userinfoCon").asText(), fuzzy);
			assertEquals("139****5678", row.get("userinfoConPhone").asText(), fuzzy);
			assertEquals("z****@qj.cn", row.get("userinfoConEmail").asText(), fuzzy);
			assertEquals("139****4001", row.get("userinfoPhone").asText(), fuzzy);
			assertEquals(Set.of("List Two"), names(call(fuzzy, OPERATOR, "userinfoCompname", "List Tw")), fuzzy);
		}
		// Only queryUserMerchantPageForList is checked for the shop name; the commission list
		// masks the contact name but leaves the email whole.
		assertEquals("List Shop", call("queryUserMerchantPageForList", OPERATOR, "userinfoCode", one).at("/list/0/shopdeName").asText());
		JsonNode commission = call("queryOrderCommissionUserMerchantPage", OPERATOR, "userinfoCode", one).at("/list/0");
		assertEquals("张**", commission.get("userinfoCon").asText());
		assertEquals("zhang@qj.cn", commission.get("userinfoConEmail").asText());

		// The member session carries the parent code. queryUserMerchantPm gives only the
		// merchants, while queryUserMerchantForBus also gives the dealer, both with this session
		// and with one built by the session helper.
		String member = "{\"userPcode\":\"M912\",\"userinfoParentCode\":\"LP912\",\"tenantCode\":\"" + TENANT + "\"}";
		assertEquals(merchants, names(call("queryUserMerchantPm", member)));
		Set<String> all = new HashSet<>(Arrays.asList("List One", "List Two", "List Dealer"));
		assertEquals(all, names(call("queryUserMerchantForBus", member)));
		assertEquals(all, names(call("queryUserMerchantForBus", session("op912", "LP912"))));
	}

	@Test
	void showsMerchantDetailsWithQualificationsAndShop() throws Exception {
		Map<String, Object> merchant = merchant("Detail Co", "13909125001");
		String code = (String) merchant.get("userinfoCode");
		// brandCode is stored first and classtreeCode second; both detail endpoints are expected
		// to show the classtreeCode value at index 1 of managementList.
		BackendStandIn.save("UserinfoQua", map("userinfoCode", code, "userinfoQuaKey", "brandCode", "userinfoQuaVaule", "DB1"));
		BackendStandIn.save("UserinfoQua", map("userinfoCode", code, "userinfoQuaKey", "classtreeCode", "userinfoQuaVaule", "DC1"));
		BackendStandIn.save("Shopde", map("memberCode", code, "shopdeName", "Detail Shop"));
		for (String endpoint : new String[] { "getUserMerchant", "getUserMerchantYzf" }) {
			JsonNode detail = call(endpoint, OPERATOR, "userinfoId", merchant.get("userinfoId").toString());
			assertEquals("Detail Co", detail.get("userinfoCompname").asText());
			assertEquals("13909125001", detail.get("userPhone").asText());
			assertEquals("Detail Shop", detail.get("shopdeName").asText());
			assertEquals("DC1", detail.at("/managementList/1/userinfoQuaVaule").asText());
		}
	}

	@Test
	void editsMerchantProfileWithPasswordQualificationsAndShop() throws Exception {
		Map<String, Object> merchant = merchant("Edit Co", "13909126001");
		String code = (String) merchant.get("userinfoCode");
		// The merchant's own user is found by userPcode, and a session built from it is used for
		// the profile edit.
		String userCode = (String) row("User", "userPcode", code).get("userCode");
		BackendStandIn.save("Shopde", map("memberCode", code, "shopdeName", "Edit Co"));
		BackendStandIn.save("UserinfoQua", map("userinfoCode", code, "userinfoQuaKey", "brandCode", "userinfoQuaVaule", "EB1"));
		BackendStandIn.save("UserinfoQua", map("userinfoCode", code, "userinfoQuaKey", "classtreeCode", "userinfoQuaVaule", "EC1"));
		// A User in another tenant already holds the new phone, and the edit is still expected to
		// succeed.
		BackendStandIn.save("User", map("userPhone", "13909126002", "tenantCode", "00000001"));
		JsonNode answer = call("updateUMerchantStr", session(userCode, code), "paramStr", "{\"userinfoCode\":\"" + code
				+ "\",\"userCode\":\"" + userCode + "\",\"userinfoCompname\":\"Edit Co 2\",\"userinfoLogo\":\"logo.png\","
				+ "\"userPhone\":\"13909126002\",\"userPwsswd\":\"" + encrypt("Mn4Bv8Cx2") + "\",\"umUserinfoQuaDomainList\":["
				+ "{\"userinfoQuaKey\":\"brandCode\",\"userinfoQuaVaule\":\"EB1\"},{\"userinfoQuaKey\":\"classtreeCode\",\"userinfoQuaVaule\":\"EC2\"}]}");
		assertTrue(answer.get("success").asBoolean(), answer.toString());
		// The edit keeps the former name in userinfoOldCompname, copies the new phone to
		// userinfoPhone, sets state 0, renames the shop and sets its logo. It also replaces the
		// qualification values with the ones sent and gives the user the new phone as userName and
		// the decrypted password.
		Map<String, Object> userinfo = row("Userinfo", "userinfoCode", code);
		assertEquals("Edit Co 2", userinfo.get("userinfoCompname"));
		assertEquals("Edit Co", userinfo.get("userinfoOldCompname"));
		assertEquals("13909126002", userinfo.get("userinfoPhone"));
		assertEquals(0, userinfo.get("dataState"));
		Map<String, Object> shop = row("Shopde", "memberCode", code);
		assertEquals("Edit Co 2", shop.get("shopdeName"));
		assertEquals("logo.png", shop.get("shopdeLogo"));
		assertEquals(new HashSet<>(Arrays.asList("EB1", "EC2")), values(rows("UserinfoQua", "userinfoCode", code), "userinfoQuaVaule"));
		Map<String, Object> user = row("User", "userCode", userCode);
		assertEquals("13909126002", user.get("userName"));
		assertEquals("Mn4Bv8Cx2", user.get("userPwsswd"));

		// The operator edit takes single form fields keyed by userinfoId.
		answer = call("updateUserMerchant", OPERATOR, "userinfoId", merchant.get("userinfoId").toString(), "userinfoCon", "王五");
		assertTrue(answer.get("success").asBoolean(), answer.toString());
		assertEquals("王五", row("Userinfo", "userinfoCode", code).get("userinfoCon"));
	}

	@Test
	void disablesEnablesAndDeletesMerchantWithShopsFavouritesAndGoods() throws Exception {
		Map<String, Object> merchant = merchant("Stop Co", "13909127001");
		String code = (String) merchant.get("userinfoCode");
		String id = merchant.get("userinfoId").toString();
		// The merchant gets a shop, two favourites and goods, and another member's goods serve as
		// a control.
		BackendStandIn.save("Shopde", map("memberCode", code, "shopdeName", "Stop Shop"));
		BackendStandIn.save("Collect", map("collectOpcode", code, "userCode", "fan1"));
		BackendStandIn.save("Collect", map("collectOpcode", code, "userCode", "fan2"));
		BackendStandIn.save("ResourceGoods", map("memberCode", code, "goodsType", "00", "channelCode", "qjweb", "dataState", 2));
		BackendStandIn.save("ResourceGoods", map("memberCode", "Other912", "goodsType", "00", "channelCode", "qjweb", "dataState", 2));

		// Stopping sets the merchant and shop to -1 and the favourites and this merchant's goods
		// to 3, and it leaves the other member's goods at 2.
		assertTrue(call("stoppedUserMerchant", OPERATOR, "userinfoId", id).get("success").asBoolean());
		assertEquals(-1, row("Userinfo", "userinfoCode", code).get("dataState"));
		assertEquals(-1, row("Shopde", "memberCode", code).get("dataState"));
		assertEquals(Set.of(3), values(rows("Collect", "collectOpcode", code), "dataState"));
		assertEquals(3, row("ResourceGoods", "memberCode", code).get("dataState"));
		assertEquals(2, row("ResourceGoods", "memberCode", "Other912").get("dataState"));

		// Enabling brings the merchant, shop and favourites back to 0.
		assertTrue(call("updateUserMerchantState", OPERATOR, "userinfoId", id).get("success").asBoolean());
		assertEquals(0, row("Userinfo", "userinfoCode", code).get("dataState"));
		assertEquals(0, row("Shopde", "memberCode", code).get("dataState"));
		assertEquals(Set.of(0), values(rows("Collect", "collectOpcode", code), "dataState"));

		// Deleting then removes the Userinfo row.
		assertTrue(call("deleteUserMerchant", OPERATOR, "userinfoId", id).get("success").asBoolean());
		assertTrue(rows("Userinfo", "userinfoCode", code).isEmpty());
	}

	@Test
	void dealerAddsOperatorsImportsMembersAndAddsDealerAndGroupMerchants() throws Exception {
		// Dealer session for D912; the buyer, operator and group merchant created below are
		// checked for D912 as their parent.
		String dealer = session("d912", "D912");
		assertTrue(call("saveOperatorByDealerYunying", dealer, "params",
				"{\"userinfoCompname\":\"Buyer 912\",\"userPhone\":\"13909128001\"}").get("success").asBoolean());
		Map<String, Object> buyer = row("Userinfo", "userinfoCompname", "Buyer 912");
		assertEquals("buy", buyer.get("userinfoQuality"));
		assertEquals("D912", buyer.get("userinfoParentCode"));

		// An operator is a User of type 1 under the dealer; both userTel and userPhone take the
		// phone because no one else holds it.
		assertTrue(call("saveOperatorByDealer", dealer, "userPhone", "13909128002", "userRelname", "王五").get("success").asBoolean());
		Map<String, Object> operator = row("User", "userTel", "13909128002");
		assertEquals(1, operator.get("userType"));
		assertEquals("D912", operator.get("userPcode"));
		assertEquals("13909128002", operator.get("userPhone"));

		// Province and areas are seeded so the import can turn names into codes.
		BackendStandIn.save("Province", map("provinceCode", "330000", "provinceName", "浙江"));
		BackendStandIn.save("Area", map("areaCode", "330100", "areaName", "杭州市", "areaParentCode", "330000", "provinceCode", "330000"));
		BackendStandIn.save("Area", map("areaCode", "330106", "areaName", "西湖区", "areaParentCode", "330100", "provinceCode", "330000"));
		// Imp A's three names resolve to province, city and area codes. Imp D gives a province
		// code with no seeded areas, so its city stays null. Imp B has no address and still
		// becomes a buyer.
		JsonNode batch = call("saveBatchOperatorByDealerYunying", dealer, "paramStr", "[{\"userinfoCompname\":\"Imp A\","
				+ "\"userPhone\":\"13909128003\",\"provinceName\":\"浙江\",\"cityName\":\"杭州市\",\"areaName\":\"西湖区\"},"
				+ "{\"userinfoCompname\":\"Imp D\",\"userPhone\":\"13909128006\",\"provinceCode\":\"110000\",\"cityName\":\"杭州市\"},"
				+ "{\"userinfoCompname\":\"Imp B\",\"userPhone\":\"13909128004\"}]");
		assertEquals("操作成功", batch.get("dataObj").asText());
		Map<String, Object> imported = row("Userinfo", "userinfoCompname", "Imp A");
		assertEquals(Arrays.asList("330000", "330100", "330106"),
				Arrays.asList(imported.get("provinceCode"), imported.get("cityCode"), imported.get("areaCode")));
		assertEquals("buy", row("Userinfo", "userinfoCompname", "Imp B").get("userinfoQuality"));
		assertNull(row("Userinfo", "userinfoCompname", "Imp D").get("cityCode"));

		// A Userinfo in another tenant holds Imp E's email.
		BackendStandIn.save("Userinfo", map("userinfoCompname", "Other E", "userEmial", "imp@qj.cn", "tenantCode", "00000001"));
		// The Str variant saves new rows and returns in dataObj the rows it skipped. Imp A already
		// exists, so it is the single entry, while Imp C and Imp E are each saved once despite the
		// email held in the other tenant.
		JsonNode str = call("saveBatchOperatorByDealerYunyingStr", dealer, "paramStr", "[{\"userinfoCompname\":\"Imp A\","
				+ "\"tenantCode\":\"" + TENANT + "\"},{\"userinfoCompname\":\"Imp C\",\"userPhone\":\"13909128005\",\"tenantCode\":\"" + TENANT + "\"},"
				+ "{\"userinfoCompname\":\"Imp E\",\"userEmial\":\"imp@qj.cn\"}]");
		assertTrue(str.get("success").asBoolean(), str.toString());
		assertEquals(1, str.get("dataObj").size());
		assertEquals("Imp A", str.at("/dataObj/0/userinfoCompname").asText());
		assertEquals(1, rows("Userinfo", "userinfoCompname", "Imp C").size());
		assertEquals(1, rows("Userinfo", "userinfoCompname", "Imp E").size());

		// Dealer and group merchants each get their own quality, and the group merchant is placed
		// under the dealer.
		assertTrue(call("saveDealerMerchant", dealer, "params", "{\"userinfoCompname\":\"Dealer Co\"}").get("success").asBoolean());
		assertTrue(call("saveGroupMerchant", dealer, "params", "{\"userinfoCompname\":\"Group Co\"}").get("success").asBoolean());
		assertEquals("dealer", row("Userinfo", "userinfoCompname", "Dealer Co").get("userinfoQuality"));
		assertEquals("group", row("Userinfo", "userinfoCompname", "Group Co").get("userinfoQuality"));
		assertEquals("D912", row("Userinfo", "userinfoCompname", "Group Co").get("userinfoParentCode"));
	}

	@Test
	void assignsMerchantToParentUser() throws Exception {
		// Other Co is a control that must not follow Assign Co to the new parent.
		merchant("Other Co", "13909129002");
		String code = (String) merchant("Assign Co", "13909129001").get("userinfoCode");
		Map<String, Object> apply = map("userinfoCode", code);
		// The checks below read the same map that was handed to save, so they rely on
		// BackendStandIn filling in userinfoapplyId and on later changes showing in that map.
		BackendStandIn.save("Userinfoapply", apply);
		JsonNode answer = call("updateUserinfoByMerchantToUser", OPERATOR, "userinfoapplyjson",
				"{\"userinfoapplyId\":" + apply.get("userinfoapplyId") + ",\"userinfoParentCode\":\"AP912\"}");
		assertTrue(answer.get("success").asBoolean(), answer.toString());
		assertEquals("AP912", apply.get("userinfoParentCode"));
		// A member session for the new parent now lists only Assign Co.
		String member = "{\"userPcode\":\"x\",\"userinfoParentCode\":\"AP912\",\"tenantCode\":\"" + TENANT + "\"}";
		assertEquals(Set.of("Assign Co"), names(call("queryUserMerchantPm", member)));
	}
}
