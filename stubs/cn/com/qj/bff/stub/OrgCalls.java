/*
 * Stand-in for the platform's organisation (org) and account (vd) calls that are no table
 * operation: saving an employee with its channel sends, batch-adding department members,
 * employees listed with their departments, the employee cache, the outer-account query.
 * Part of the backend stand-in (BackendStandIn); rows live in its in-memory tables.
 */
package cn.com.qj.bff.stub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class OrgCalls {

	public OrgCalls() {
		// 保存员工，返回渠道下发列表（channelsendOpcode 为新员工代码）
		BackendStandIn.on("org.employee.saveEmployee", p -> {
			Map<String, Object> employee = BackendStandIn.jsonObject(p);
			Map<String, Object> send = new LinkedHashMap<>();
			send.put("channelsendOpcode", BackendStandIn.save("Employee", employee));
			send.put("tenantCode", employee.get("tenantCode"));
			return Arrays.asList(send);
		});
		// 员工已有登录用户时批量加入部门
		BackendStandIn.on("org.departemp.saveDepartempToBatch", p -> BackendStandIn.call("org.departemp.saveDepartempBatch", p));
		// 部门中的员工：部门员工行带上员工和部门的字段，按条件筛选分页
		BackendStandIn.on("org.departemp.queryEmployeePageInDepart", p -> {
			Map<String, Object> criteria = BackendStandIn.criteria(p);
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> departemp : new ArrayList<>(BackendStandIn.table("Departemp"))) {
				Map<String, Object> row = new LinkedHashMap<>();
				row.putAll(first("Employee", "employeeCode", departemp));
				BackendStandIn.merge(row, first("Depart", "departCode", departemp));
				BackendStandIn.merge(row, departemp);
				rows.add(row);
			}
			return BackendStandIn.page(BackendStandIn.filter(rows, criteria, false), criteria);
		});
		// 员工分页：colName7/colValue7 排除该列取这些值的员工，其余按通用规则
		BackendStandIn.on("org.employee.queryEmployeePage", p -> {
			Map<String, Object> criteria = BackendStandIn.criteria(p);
			List<Map<String, Object>> rows = BackendStandIn.find("Employee", criteria, false);
			if (null != criteria.get("colName7") && null != criteria.get("colValue7")) {
				List<String> values = Arrays.asList(String.valueOf(criteria.get("colValue7")).split(","));
				String[] words = String.valueOf(criteria.get("colName7")).toLowerCase().split("_");
				StringBuilder field = new StringBuilder(words[0]);
				for (int i = 1; i < words.length; i++) {
					field.append(Character.toUpperCase(words[i].charAt(0))).append(words[i].substring(1));
				}
				rows.removeIf(row -> values.contains(String.valueOf(row.get(field.toString()))));
			}
			return BackendStandIn.page(rows, criteria);
		});
		// 加载员工缓存，返回加载的员工数
		BackendStandIn.on("org.employee.queryEmployeeLoadCache", p -> BackendStandIn.table("Employee").size());
		BackendStandIn.on("vd.faccountOuter.queryFaccountOuterPageNew", p -> {
			Map<String, Object> criteria = BackendStandIn.criteria(p);
			return BackendStandIn.page(BackendStandIn.find("FaccountOuter", criteria, false), criteria);
		});
	}

	/** The first row of the table with the same value of the key field and tenant; empty when none. */
	private static Map<String, Object> first(String name, String key, Map<String, Object> row) {
		Map<String, Object> criteria = new LinkedHashMap<>();
		criteria.put(key, row.get(key));
		criteria.put("tenantCode", row.get("tenantCode"));
		List<Map<String, Object>> rows = BackendStandIn.find(name, criteria, true);
		return rows.isEmpty() ? new LinkedHashMap<>() : rows.get(0);
	}
}
