/*
 * Stand-in for the platform's data analysis (da) calls beyond the generic table operations: the
 * summary rows ordered by date when an orderStr is given, and the summary rows of an opsetType
 * summed per date (the simple page).
 * opsumDimcode1/2 "all" are plain values: the rows that sum over all of that dimension carry "all".
 * Part of the backend stand-in (BackendStandIn); rows live in its in-memory tables.
 */
package cn.com.qj.bff.stub;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.stereotype.Component;

@Component
public class DaCalls {

	public DaCalls() {
		BackendStandIn.on("da.opsumList.queryOpsumListPage", p -> {
			Map<String, Object> criteria = BackendStandIn.criteria(p);
			List<Map<String, Object>> rows = BackendStandIn.find("OpsumList", criteria, false);
			if (null != criteria.get("orderStr")) {
				rows.sort(Comparator.comparing(row -> String.valueOf(row.get("opsumDate"))));
			}
			return BackendStandIn.page(rows, criteria);
		});
		// 按日期合计某统计项的汇总数值
		BackendStandIn.on("da.opsumList.querySimpleOpsumListPage", p -> {
			Map<String, Object> criteria = BackendStandIn.criteria(p);
			Map<String, Map<String, Object>> dates = new TreeMap<>();
			for (Map<String, Object> row : BackendStandIn.find("OpsumList", criteria, false)) {
				Map<String, Object> sum = dates.computeIfAbsent(String.valueOf(row.get("opsumDate")), date -> {
					Map<String, Object> day = new LinkedHashMap<>();
					day.put("opsumDate", date);
					day.put("opsetType", row.get("opsetType"));
					day.put("tenantCode", row.get("tenantCode"));
					day.put("opsumListNum", BigDecimal.ZERO);
					return day;
				});
				if (null != row.get("opsumListNum")) {
					sum.put("opsumListNum", ((BigDecimal) sum.get("opsumListNum")).add(new BigDecimal(row.get("opsumListNum").toString())));
				}
			}
			return BackendStandIn.page(new ArrayList<>(dates.values()), criteria);
		});
	}
}
