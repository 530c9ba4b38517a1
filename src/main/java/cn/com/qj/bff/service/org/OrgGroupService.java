/*
 * Passes group and group-employee operations to the backend. Group reads use org.group codes;
 * member reads and writes use org.groupemp codes. Each method fills one PostParamMap and hands it
 * to the inherited htmlIBaseService. Objects and lists go as JSON, while ids and codes go as plain
 * parameters, and nothing is cached or kept between calls.
 */
package cn.com.qj.bff.service.org;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.org.OrgGroupReDomain;
import cn.com.qj.bff.domain.org.OrgGroupempDomain;
import cn.com.qj.bff.domain.org.OrgGroupempReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class OrgGroupService extends SupperFacade {

	/**
	 * 群组 分页查询
	 */
	public SupQueryResult<OrgGroupReDomain> queryGroupPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.group.queryGroupPage");
		pmap.putParamToJson("map", map);
		// Filters and paging come entirely from the caller's map, sent as one JSON value.
		return this.htmlIBaseService.sendReSupObject(pmap, OrgGroupReDomain.class);
	}

	/**
	 * 群组 通过code获取群组
	 */
	public OrgGroupReDomain getGroupByCode(String tenantCode, String groupCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.group.getGroupByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("groupCode", groupCode);
		// Tenant code is sent with the group code, so lookups stay within one tenant.
		return this.htmlIBaseService.senReObject(pmap, OrgGroupReDomain.class);
	}

	/**
	 * 群组员工 分页查询
	 */
	public SupQueryResult<OrgGroupempReDomain> queryGroupempPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.groupemp.queryGroupempPage");
		pmap.putParamToJson("map", map);
		// Member rows are typed as OrgGroupempReDomain, not as group rows.
		return this.htmlIBaseService.sendReSupObject(pmap, OrgGroupempReDomain.class);
	}

	/**
	 * 群组员工 保存
	 */
	public HtmlJsonReBean saveGroupemp(OrgGroupempDomain orgGroupempDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.groupemp.saveGroupemp");
		pmap.putParamToJson("orgGroupempDomain", orgGroupempDomain);
		// One group-employee link is sent as JSON under orgGroupempDomain, the same key the update
		// call uses.
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 群组员工 批量保存
	 */
	public HtmlJsonReBean saveGroupempBatch(List<OrgGroupempDomain> orgGroupempDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.groupemp.saveGroupempBatch");
		// Every entry of the list travels in one request, under orgGroupempDomainList.
		pmap.putParamToJson("orgGroupempDomainList", orgGroupempDomainList);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 群组员工 修改
	 */
	public HtmlJsonReBean updateGroupemp(OrgGroupempDomain orgGroupempDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.groupemp.updateGroupemp");
		pmap.putParamToJson("orgGroupempDomain", orgGroupempDomain);
		// Sends the whole object, so fields left null are still sent in the JSON.
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 群组员工 删除
	 */
	public HtmlJsonReBean deleteGroupemp(Integer groupempId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.groupemp.deleteGroupemp");
		pmap.putParam("groupempId", groupempId);
		// Deletes by numeric id; deleteGroupempByCode below deletes by tenant plus code instead.
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 群组员工 通过code删除
	 */
	public HtmlJsonReBean deleteGroupempByCode(String tenantCode, String groupempCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.groupemp.deleteGroupempByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("groupempCode", groupempCode);
		// Both values are needed to pick one link, since codes are scoped by tenant.
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
}
