/*
 * Client-side facade for settlement detail (结算明细表) records held remotely. Every method wraps its
 * arguments in a PostParamMap tagged with an API code and sends it through the inherited
 * htmlIBaseService, keeping no state of its own. Single-record and batch-save operations use
 * pte.balanceop.* codes, while the two operations driven by a list of balanceop codes use
 * pte.BalanceBase.* codes and also take a tenant code and an extra map. Writes return
 * HtmlJsonReBean, single reads PteBalanceopReDomain, and the page query a SupQueryResult.
 */
package cn.com.qj.bff.service.pte;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pte.PteBalanceopDomain;
import cn.com.qj.bff.domain.pte.PteBalanceopReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class PteBalanceopService extends SupperFacade {

	/**
	 * Changes state by id: the target dataState and the oldDataState are forwarded as given, and
	 * the extra map goes under "map"; nothing here compares the two states.
	 */
	public HtmlJsonReBean updateBalanceopState(Integer balanceopId, Integer dataState,
			Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"pte.balanceop.updateBalanceopState");
		pmap.putParam("balanceopId", balanceopId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Sends the whole domain under "pteBalanceopDomain", the same key saveBalanceop uses with a
	 * different code.
	 */
	public HtmlJsonReBean updateBalanceop(PteBalanceopDomain pteBalanceopDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"pte.balanceop.updateBalanceop");
		pmap.putParamToJson("pteBalanceopDomain", pteBalanceopDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 获取单条结算信息
	 */
	public PteBalanceopReDomain getBalanceop(Integer balanceopId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"pte.balanceop.getBalanceop");
		pmap.putParam("balanceopId", balanceopId);
		return this.htmlIBaseService.senReObject(pmap,
				PteBalanceopReDomain.class);
	}

	/**
	 * 保存结算数据
	 */
	public HtmlJsonReBean saveBalanceop(PteBalanceopDomain pteBalanceopDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"pte.balanceop.saveBalanceop");
		pmap.putParamToJson("pteBalanceopDomain", pteBalanceopDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 批量修改清结算的状态
	 */
	public HtmlJsonReBean sendUpdateBalanceopStateByBachCode(List<String> balanceopCodeList,
			String tenantCode, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"pte.BalanceBase.sendUpdateBalanceopStateByBachCode");
		// The code list is sent as one parameter, so the whole batch goes out in a single request;
		// an empty list is still sent, since nothing here checks it.
		pmap.putParamToJson("balanceopCodeList", balanceopCodeList);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据查询条件执行对账
	 */
	public HtmlJsonReBean sendSaveBalanceopToBalancelistBatch(List<String> balanceopCodeList,
			String tenantCode, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"pte.BalanceBase.sendSaveBalanceopToBalancelistBatch");
		// Uses the same three parameters and keys as sendUpdateBalanceopStateByBachCode and
		// differs only in the BalanceBase code, so switching between the two needs no change to
		// arguments.
		pmap.putParamToJson("balanceopCodeList", balanceopCodeList);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 结算明细表 批量保存
	 */
	public HtmlJsonReBean saveBalanceopBatch(List<PteBalanceopDomain> pteBalanceopDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"pte.balanceop.saveBalanceopBatch");
		// The whole list goes out as one parameter in a single request.
		pmap.putParamToJson("pteBalanceopDomainList", pteBalanceopDomainList);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 结算明细表 根据code获取单条数据
	 */
	public PteBalanceopReDomain getBalanceopByCode(String tenantCode, String balanceopCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"pte.balanceop.getBalanceopByCode");
		// tenantCode and balanceopCode together identify the record, as in the code-based delete
		// and state update below.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("balanceopCode", balanceopCode);
		return this.htmlIBaseService.senReObject(pmap,
				PteBalanceopReDomain.class);
	}

	/**
	 * 结算明细表 根据code删除数据
	 */
	public HtmlJsonReBean deleteBalanceopByCode(String tenantCode, String balanceopCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"pte.balanceop.deleteBalanceopByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("balanceopCode", balanceopCode);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 结算明细表 根据code修改数据状态
	 */
	public HtmlJsonReBean updateBalanceopStateByCode(String tenantCode, String balanceopCode,
			Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"pte.balanceop.updateBalanceopStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("balanceopCode", balanceopCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		// As in the id-based state update, an extra caller-supplied map is sent under "map".
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 结算明细表 分页查询
	 */
	public SupQueryResult<PteBalanceopReDomain> queryBalanceopPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"pte.balanceop.queryBalanceopPage");
		// Filters and any paging keys travel inside the single "map" parameter.
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendReSupObject(pmap, PteBalanceopReDomain.class);
	}

	/**
	 * 结算明细表 删除
	 */
	public HtmlJsonReBean deleteBalanceop(Integer balanceopId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"pte.balanceop.deleteBalanceop");
		// Id-based delete sends no tenantCode, unlike deleteBalanceopByCode.
		pmap.putParam("balanceopId", balanceopId);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
}
