/*
 * Sends shop paging, save, update and state-change requests to a remote service. Each method names
 * a route in a PostParamMap and sends it through the inherited htmlIBaseService. The save and
 * update methods attach the whole ScShopdeDomain, and the state change sends three Integer
 * parameters.
 */
package cn.com.qj.bff.service.sc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.sc.ScShopdeDomain;
import cn.com.qj.bff.domain.sc.ScShopdeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class ScShopdeService extends SupperFacade {

	/**
	 * 店铺 分页查询
	 */
	public SupQueryResult<ScShopdeReDomain> queryShopdePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"sc.shopde.queryShopdePage");
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendReSupObject(pmap, ScShopdeReDomain.class);
	}

	/**
	 * 店铺 修改状态
	 */
	public HtmlJsonReBean updateShopdeState(Integer shopdeId, Integer dataState,
			Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"sc.shopde.updateShopdeState");
		// Both the new state and the caller's oldDataState are sent, so the caller must supply the
		// state it currently holds.
		pmap.putParam("shopdeId", shopdeId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 店铺 保存
	 */
	public HtmlJsonReBean saveShopde(ScShopdeDomain scShopdeDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"sc.shopde.saveShopde");
		// The domain goes under "scShopdeDomain", the same key updateShopde uses, with only the
		// route differing.
		pmap.putParamToJson("scShopdeDomain", scShopdeDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 店铺 修改
	 */
	public HtmlJsonReBean updateShopde(ScShopdeDomain scShopdeDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"sc.shopde.updateShopde");
		// Returns the remote HtmlJsonReBean as is, with no local check of its success flag.
		pmap.putParamToJson("scShopdeDomain", scShopdeDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
}
