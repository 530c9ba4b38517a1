/*
 * Passes department and department-employee operations to the backend through PostParamMap and the
 * inherited htmlIBaseService. Reads use org.depart codes, and all writes and member queries use
 * org.departemp codes. Single records and lists go through putParamToJson; ids and codes go
 * through putParam. The service keeps no state; each call is one request.
 */
package cn.com.qj.bff.service.org;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.org.OrgDepartDomain;
import cn.com.qj.bff.domain.org.OrgDepartReDomain;
import cn.com.qj.bff.domain.org.OrgDepartempDomain;
import cn.com.qj.bff.domain.org.OrgDepartempReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class OrgDepartService extends SupperFacade {

	/**
	 * 部门 分页查询
	 */
	public SupQueryResult<OrgDepartReDomain> queryDepartPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.depart.queryDepartPage");
		pmap.putParamToJson("map", map);
		// Filters and paging both come from the caller's map, sent whole as JSON.
		return this.htmlIBaseService.sendReSupObject(pmap, OrgDepartReDomain.class);
	}

	/**
	 * 部门 通过code获取部门
	 */
	public OrgDepartReDomain getDepartByCode(String tenantCode, String departCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.depart.getDepartByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("departCode", departCode);
		// Tenant code comes first, then the department code.
		return this.htmlIBaseService.senReObject(pmap, OrgDepartReDomain.class);
	}

	/**
	 * 部门员工 分页查询
	 */
	public SupQueryResult<OrgDepartempReDomain> queryDepartempPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.departemp.queryDepartempPage");
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendReSupObject(pmap, OrgDepartempReDomain.class);
	}

	/**
	 * 部门员工 保存
	 */
	public HtmlJsonReBean saveDepartemp(OrgDepartempDomain orgDepartempDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.departemp.saveDepartemp");
		// One department-employee link is sent as JSON; the reply bean carries the backend's
		// result message.
		pmap.putParamToJson("orgDepartempDomain", orgDepartempDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 部门员工 批量保存
	 */
	public HtmlJsonReBean saveDepartempBatch(List<OrgDepartempDomain> orgDepartempDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.departemp.saveDepartempBatch");
		// The whole list goes in one JSON parameter, so one request covers every entry.
		pmap.putParamToJson("orgDepartempDomainList", orgDepartempDomainList);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 部门员工 批量保存（员工已有登录用户）
	 */
	public HtmlJsonReBean saveDepartempToBatch(List<OrgDepartempDomain> orgDepartempDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.departemp.saveDepartempToBatch");
		// Same list shape and key as saveDepartempBatch, but sent to a different operation code,
		// saveDepartempToBatch.
		pmap.putParamToJson("orgDepartempDomainList", orgDepartempDomainList);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 部门员工 修改
	 */
	public HtmlJsonReBean updateDepartemp(OrgDepartempDomain orgDepartempDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.departemp.updateDepartemp");
		pmap.putParamToJson("orgDepartempDomain", orgDepartempDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 部门员工 删除
	 */
	public HtmlJsonReBean deleteDepartemp(Integer departempId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.departemp.deleteDepartemp");
		// Deletes by numeric id; deleteDepartempByCode below deletes by tenant plus code.
		pmap.putParam("departempId", departempId);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 部门员工 通过code删除
	 */
	public HtmlJsonReBean deleteDepartempByCode(String tenantCode, String departempCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.departemp.deleteDepartempByCode");
		// Both tenant and link code are sent, so the same code in another tenant is a different
		// record.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("departempCode", departempCode);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 部门员工 查询在部门中的员工分页列表
	 */
	@SuppressWarnings("rawtypes")
	public SupQueryResult<Map> queryEmployeePageInDepart(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.departemp.queryEmployeePageInDepart");
		pmap.putParamToJson("map", map);
		// Rows come back as raw Maps rather than a domain type, hence the raw-type suppression on
		// the method.
		return this.htmlIBaseService.sendReSupObject(pmap, Map.class);
	}

	/**
	 * 部门员工 员工批量保存并加入部门
	 */
	public HtmlJsonReBean sendSaveEmployeeToDepartempBatch(OrgDepartDomain orgDepartDomain,
			List<OrgEmployeeDomain> orgEmployeeDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.departemp.sendSaveEmployeeToDepartempBatch");
		// The department and the employee list go as two separate JSON parameters in one request.
		pmap.putParamToJson("orgDepartDomain", orgDepartDomain);
		pmap.putParamToJson("orgEmployeeDomainList", orgEmployeeDomainList);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
}
