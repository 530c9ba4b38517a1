/*
 * Forwards saves, reads, updates, deletes, state changes and paged queries of summary-detail rows
 * to the backend. Each method builds a PostParamMap keyed by a da.opsumList operation code, adds
 * its arguments and returns what the inherited htmlIBaseService gives back. Whole objects and
 * query maps go in through putParamToJson, single ids and states through putParam. No method
 * checks its arguments or keeps state between calls.
 */
package cn.com.qj.bff.service.da;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.da.DaOpsumListBigDataReDomain;
import cn.com.qj.bff.domain.da.DaOpsumListDomain;
import cn.com.qj.bff.domain.da.DaOpsumListReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class DaOpsumListService extends SupperFacade {

	/**
	 * 汇总数据明细 保存
	 */
	public HtmlJsonReBean saveOpsumList(DaOpsumListDomain daOpsumListDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"da.opsumList.saveOpsumList");
		// The whole domain object is serialized under the key daOpsumListDomain, the same key the
		// update call uses.
		pmap.putParamToJson("daOpsumListDomain", daOpsumListDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 汇总数据明细 获取单条信息
	 */
	public DaOpsumListReDomain getOpsumList(Integer opsumListId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"da.opsumList.getOpsumList");
		pmap.putParam("opsumListId", opsumListId);
		// senReObject maps the reply onto DaOpsumListReDomain instead of returning a message bean
		// like the write calls.
		return this.htmlIBaseService.senReObject(pmap,
				DaOpsumListReDomain.class);
	}

	/**
	 * 汇总数据明细 修改
	 */
	public HtmlJsonReBean updateOpsumList(DaOpsumListDomain daOpsumListDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"da.opsumList.updateOpsumList");
		pmap.putParamToJson("daOpsumListDomain", daOpsumListDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 汇总数据明细 删除
	 */
	public HtmlJsonReBean deleteOpsumList(Integer opsumListId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"da.opsumList.deleteOpsumList");
		pmap.putParam("opsumListId", opsumListId);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 汇总数据明细 分页查询
	 */
	public SupQueryResult<DaOpsumListReDomain> queryOpsumListPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"da.opsumList.queryOpsumListPage");
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendReSupObject(pmap, DaOpsumListReDomain.class);
	}

	/**
	 * 汇总数据明细 修改状态
	 */
	public HtmlJsonReBean updateOpsumListState(Integer opsumListId, Integer dataState,
			Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"da.opsumList.updateOpsumListState");
		pmap.putParam("opsumListId", opsumListId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		// The new state travels with the expected old state, and the extra map is added as JSON
		// next to them.
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 汇总数据明细 按日期合计的简要分页查询
	 */
	public SupQueryResult<DaOpsumListBigDataReDomain> querySimpleOpsumListPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"da.opsumList.querySimpleOpsumListPage");
		pmap.putParamToJson("map", map);
		// Same query-map shape as queryOpsumListPage, but the result rows are mapped onto
		// DaOpsumListBigDataReDomain, the per-date total shape.
		return this.htmlIBaseService.sendReSupObject(pmap, DaOpsumListBigDataReDomain.class);
	}
}
