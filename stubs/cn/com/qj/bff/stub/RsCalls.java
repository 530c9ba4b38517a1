/*
 * Stand-in for the platform's resource (rs) goods calls that are no table operation: the plain goods
 * list, and taking a member's goods off sale (dataState 3) when it is stopped.
 * Part of the backend stand-in (BackendStandIn); rows live in its ResourceGoods table.
 */
package cn.com.qj.bff.stub;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class RsCalls {

	/** 商品状态：下架 */
	private static final int SOLD_OUT = 3;

	public RsCalls() {
		// 商品列表（不分页）
		BackendStandIn.on("rs.resourceGoods.queryResourceGoodsReModePage",
				p -> BackendStandIn.find("ResourceGoods", BackendStandIn.criteria(p), false));
		// 下架会员在该租户、渠道的商品
		BackendStandIn.on("rs.resourceGoods.sendStopShopAndSoldOutGoods", p -> {
			List<Map<String, Object>> rows = BackendStandIn.find("ResourceGoods", BackendStandIn.criteria(p), true);
			rows.forEach(row -> row.put("dataState", SOLD_OUT));
			return rows.size();
		});
	}
}
