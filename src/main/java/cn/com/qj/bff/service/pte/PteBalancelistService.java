/*
 * Client-side facade for settlement statement (结算定单表) records, plus a group of contract-signing
 * calls, all served by remote APIs. Each method builds a PostParamMap around a fixed API code,
 * adds scalars with putParam and maps, lists or domain objects with putParamToJson, and sends it
 * through the inherited htmlIBaseService; no state is kept between calls. Writes and signing steps
 * return an HtmlJsonReBean, single reads a PteBalancelistReDomain, and page queries a
 * SupQueryResult. The five signing methods use busdata.exUser.* codes rather than pte.* ones, and
 * nothing in this class enforces an order among them.
 */
package cn.com.qj.bff.service.pte;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pte.PteBalancelistDomain;
import cn.com.qj.bff.domain.pte.PteBalancelistOp;
import cn.com.qj.bff.domain.pte.PteBalancelistReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class PteBalancelistService extends SupperFacade {

	/**
	 * 结算定单表 根据code 删除对账
	 */
	public HtmlJsonReBean deleteBalancelistByCode(String tenantCode, String balancelistCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"pte.balancelist.deleteBalancelistByCode");
		// The pair tenantCode and balancelistCode identifies the record; the id-based methods send
		// balancelistId alone.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("balancelistCode", balancelistCode);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 结算定单表 根据code获取对账信息
	 */
	public PteBalancelistReDomain getBalancelistByCode(String tenantCode, String balancelistCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"pte.balancelist.getBalancelistByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("balancelistCode", balancelistCode);
		return this.htmlIBaseService.senReObject(pmap,
				PteBalancelistReDomain.class);
	}

	/**
	 * 结算定单表 根据code修改对账状态
	 */
	public HtmlJsonReBean updateBalancelistStateByCode(String tenantCode, String balancelistCode,
			Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"pte.balancelist.updateBalancelistStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("balancelistCode", balancelistCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		// Besides the state pair, an extra caller-supplied map is sent under "map"; the id-based
		// updateBalancelistState takes the same extra map.
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 结算定单表 批量保存
	 */
	public HtmlJsonReBean saveBalancelistBatch(List<PteBalancelistDomain> pteBalancelistDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"pte.balancelist.saveBalancelistBatch");
		// The list is sent as one parameter, so the whole batch goes out in a single request.
		pmap.putParamToJson("pteBalancelistDomainList", pteBalancelistDomainList);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 结算定单表保存单条
	 */
	public HtmlJsonReBean saveBalancelist(PteBalancelistDomain pteBalancelistDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"pte.balancelist.saveBalancelist");
		// saveBalancelist and updateBalancelist send the same "pteBalancelistDomain" key; only the
		// API code differs.
		pmap.putParamToJson("pteBalancelistDomain", pteBalancelistDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 结算定单表分页查询
	 */
	public SupQueryResult<PteBalancelistReDomain> queryBalancelistPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"pte.balancelist.queryBalancelistPage");
		// Filters and any paging keys travel inside the single "map" parameter.
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendReSupObject(pmap, PteBalancelistReDomain.class);
	}

	/**
	 * Pages PteBalancelistOp rows through the pte.balancelistOp code; the element type is the Op
	 * domain, not the PteBalancelistReDomain returned by queryBalancelistPage.
	 */
	public SupQueryResult<PteBalancelistOp> querypteBalancelistOpPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"pte.balancelistOp.querypteBalancelistOpPage");
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendReSupObject(pmap, PteBalancelistOp.class);
	}

	/**
	 * 结算定单表 删除对账
	 */
	public HtmlJsonReBean deleteBalancelist(Integer balancelistId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"pte.balancelist.deleteBalancelist");
		pmap.putParam("balancelistId", balancelistId);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 结算定单表 获取单条信息
	 */
	public PteBalancelistReDomain getBalancelist(Integer balancelistId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"pte.balancelist.getBalancelist");
		// Id-based lookup: no tenantCode is sent, unlike getBalancelistByCode.
		pmap.putParam("balancelistId", balancelistId);
		return this.htmlIBaseService.senReObject(pmap,
				PteBalancelistReDomain.class);
	}

	/**
	 * 结算定单表 修改
	 */
	public HtmlJsonReBean updateBalancelist(PteBalancelistDomain pteBalancelistDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"pte.balancelist.updateBalancelist");
		pmap.putParamToJson("pteBalancelistDomain", pteBalancelistDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 结算定单表 修改状态
	 */
	public HtmlJsonReBean updateBalancelistState(Integer balancelistId, Integer dataState,
			Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"pte.balancelist.updateBalancelistState");
		pmap.putParam("balancelistId", balancelistId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		// dataState and oldDataState are forwarded as given; nothing here compares them before
		// sending.
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 下载文件生成下载文件路径接口
	 */
	public HtmlJsonReBean downloadContract(String tenantCode, String contractNo, String userId,
			Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"busdata.exUser.sendSaveBusUserinfoBuyDownloadContract");
		pmap.putParam("tenantCode", tenantCode);
		// contractNo and userId go as separate top-level parameters, while any further inputs ride
		// inside the map.
		pmap.putParam("contractNo", contractNo);
		pmap.putParam("userId", userId);
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 上传签约文件
	 */
	public HtmlJsonReBean uploadContract(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"busdata.exUser.sendSaveBusUserinfoBuyUploadContract");
		// Only the map is sent; unlike the other four signing calls, no separate tenantCode
		// parameter is added.
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 发送验证码
	 */
	public HtmlJsonReBean sendSaveBusUserinfoBuySendVerificationCode(String tenantCode,
			Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"busdata.exUser.sendSaveBusUserinfoBuySendVerificationCode");
		// Shares its parameter layout with the confirm call below; the two differ only in API
		// code.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 验证验证码
	 */
	public HtmlJsonReBean sendSaveBusUserinfoBuyConfirmVerificationCode(String tenantCode,
			Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"busdata.exUser.sendSaveBusUserinfoBuyConfirmVerificationCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 即时签约
	 */
	public HtmlJsonReBean sendSaveBusUserinfoImmediateSignature(String tenantCode,
			Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"busdata.exUser.sendSaveBusUserinfoImmediateSignature");
		// Same tenantCode-plus-map layout as the verification-code calls, sent to the
		// immediate-signature code.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
}
