/*
 * Sends goods requests to a remote service: shop stop with sell-out, an unpaged list query, a
 * paged query, and batch shelve or sold-out updates. Each method names a route in a PostParamMap,
 * attaches its arguments, and sends it through htmlIBaseService. Status calls return
 * HtmlJsonReBean. The list method uses getForList and returns rows without paging data.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RsResourceGoodsService extends SupperFacade {

	/**
	 * 商品 停用店铺并下架其商品
	 */
	public HtmlJsonReBean sendStopShopAndSoldOutGoods(String memberCode, String tenantCode,
			String channelCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"rs.resourceGoods.sendStopShopAndSoldOutGoods");
		// The three codes go as separate parameters through putParam, while the other methods
		// attach a single argument with putParamToJson.
		pmap.putParam("memberCode", memberCode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("channelCode", channelCode);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 商品 按条件查询商品列表（不分页结果）
	 */
	public List<RsResourceGoodsReDomain> queryResourceGoodsReModePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"rs.resourceGoods.queryResourceGoodsReModePage");
		pmap.putParamToJson("map", map);
		// The reply is read as a plain List, so no record count or paging information comes back
		// despite the route name.
		return this.htmlIBaseService.getForList(pmap, RsResourceGoodsReDomain.class);
	}

	/**
	 * 商品 分页查询
	 */
	public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"rs.resourceGoods.queryResourceGoodsPage");
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsReDomain.class);
	}

	/**
	 * 商品 批量下架
	 */
	public HtmlJsonReBean sendUpdateSoldOutGoods(List<Integer> goodsIdList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"rs.resourceGoods.sendUpdateSoldOutGoods");
		// The whole id list goes in one request under "goodsIdList", so one call covers every id.
		pmap.putParamToJson("goodsIdList", goodsIdList);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 商品 批量上架
	 */
	public HtmlJsonReBean sendUpdateShelveGoods(List<Integer> goodsIdList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"rs.resourceGoods.sendUpdateShelveGoods");
		// Same payload shape as the sold-out batch, differing only in route name.
		pmap.putParamToJson("goodsIdList", goodsIdList);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
}
