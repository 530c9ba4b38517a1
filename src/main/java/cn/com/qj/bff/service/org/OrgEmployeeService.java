/*
 * Client-side facade for employee (用户表) and employee-archive (用户档案信息表) records held by a remote
 * service. Every method except the last builds a PostParamMap around a fixed API code, adds
 * scalars with putParam and domain objects, lists or filter maps with putParamToJson, and sends it
 * through the inherited htmlIBaseService. Replies come back in four shapes: HtmlJsonReBean for
 * most writes, a typed domain from senReObject for single reads, a SupQueryResult from
 * sendReSupObject for pages, and a List from getForList for saveEmployeeTo. Seven of the nine
 * employee writes use org.ChannelsendBase.send* codes, while archive operations and employee reads
 * use org.employee.* codes. The class holds no state besides the injected WhUserwhService, to
 * which the last method delegates.
 */
package cn.com.qj.bff.service.org;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.org.OrgChannelsend;
import cn.com.qj.bff.domain.org.OrgEmployeeDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeauDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeauReDomain;
import cn.com.qj.bff.domain.wh.WhUserwhReDomain;
import cn.com.qj.bff.service.wh.WhUserwhService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class OrgEmployeeService extends SupperFacade {

	/**
	 * 加载缓存
	 */
	public HtmlJsonReBean queryEmployeeLoadCache() {
		// The request carries only the API code and no parameters.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.employee.queryEmployeeLoadCache");
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 用户档案信息表 通过code删除用户档案信息
	 */
	public HtmlJsonReBean deleteEmployeeauByCode(String tenantCode, String employeeauCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.employee.deleteEmployeeauByCode");
		// Every code-based lookup in this class sends tenantCode alongside the record code, so a
		// code is only meaningful together with its tenant.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("employeeauCode", employeeauCode);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 用户档案信息表 分页查询
	 */
	public SupQueryResult<OrgEmployeeauReDomain> queryEmployeeauPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.employee.queryEmployeeauPage");
		// The whole filter map goes in as one parameter under the key "map", so any paging or
		// filter keys travel inside it rather than as separate parameters.
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendReSupObject(pmap, OrgEmployeeauReDomain.class);
	}

	/**
	 * 用户档案信息表 通过code获取单条信息
	 */
	public OrgEmployeeauReDomain getEmployeeauByCode(String tenantCode,
			String employeeauCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.employee.getEmployeeauByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("employeeauCode", employeeauCode);
		return this.htmlIBaseService.senReObject(pmap,
				OrgEmployeeauReDomain.class);
	}

	/**
	 * 用户表 通过code删除用户
	 */
	public HtmlJsonReBean deleteEmployeeByCode(String tenantCode, String employeeCode) {
		// Unlike the archive delete above, this employee delete goes through an
		// org.ChannelsendBase code rather than org.employee.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.ChannelsendBase.sendDeleteEmployeeByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("employeeCode", employeeCode);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 用户表 通过code修改用户状态
	 */
	public HtmlJsonReBean updateEmployeeStateByCode(String tenantCode, String employeeCode,
			Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.ChannelsendBase.sendUpdateEmployeeStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("employeeCode", employeeCode);
		// dataState and oldDataState are forwarded exactly as given; nothing here checks or
		// compares them.
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 用户档案信息表 获取单条信息
	 */
	public OrgEmployeeauReDomain getEmployeeau(Integer employeeauId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.employee.getEmployeeau");
		// Id-based variant: no tenantCode is sent, unlike getEmployeeauByCode.
		pmap.putParam("employeeauId", employeeauId);
		return this.htmlIBaseService.senReObject(pmap,
				OrgEmployeeauReDomain.class);
	}

	/**
	 * 用户档案信息表 删除
	 */
	public HtmlJsonReBean deleteEmployeeau(Integer employeeauId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.employee.deleteEmployeeau");
		pmap.putParam("employeeauId", employeeauId);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 用户档案信息表 保存
	 */
	public HtmlJsonReBean saveEmployeeau(OrgEmployeeauDomain orgEmployeeauDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.employee.saveEmployeeau");
		// The whole domain object is added under "orgEmployeeauDomain"; updateEmployeeau sends the
		// same key to a different code, so the choice of code alone picks insert or update.
		pmap.putParamToJson("orgEmployeeauDomain", orgEmployeeauDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 用户档案信息表 修改
	 */
	public HtmlJsonReBean updateEmployeeau(OrgEmployeeauDomain orgEmployeeauDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.employee.updateEmployeeau");
		pmap.putParamToJson("orgEmployeeauDomain", orgEmployeeauDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 用户档案信息表 修改状态
	 */
	public HtmlJsonReBean updateEmployeeauState(Integer employeeauId, Integer dataState,
			Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.employee.updateEmployeeauState");
		// Same state-pair shape as the code-based variant, but keyed by id with no tenantCode.
		pmap.putParam("employeeauId", employeeauId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 用户档案信息表 通过code修改状态
	 */
	public HtmlJsonReBean updateEmployeeauStateByCode(String tenantCode, String employeeauCode,
			Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.employee.updateEmployeeauStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("employeeauCode", employeeauCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 用户表 分页查询
	 */
	public SupQueryResult<OrgEmployeeReDomain> queryEmployeePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.employee.queryEmployeePage");
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendReSupObject(pmap, OrgEmployeeReDomain.class);
	}

	/**
	 * 用户表 通过code获取用户
	 */
	public OrgEmployeeReDomain getEmployeeByCode(String tenantCode, String employeeCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.employee.getEmployeeByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("employeeCode", employeeCode);
		return this.htmlIBaseService.senReObject(pmap,
				OrgEmployeeReDomain.class);
	}

	/**
	 * 用户表 获取用户
	 */
	public OrgEmployeeReDomain getEmployee(Integer employeeId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("org.employee.getEmployee");
		// Only the numeric id is sent; getEmployeeByCode is the tenant-scoped alternative.
		pmap.putParam("employeeId", employeeId);
		return this.htmlIBaseService.senReObject(pmap, OrgEmployeeReDomain.class);
	}

	/**
	 * 用户表 保存用户
	 */
	public List<OrgChannelsend> saveEmployeeTo(OrgEmployeeDomain orgEmployeeDomain) {
		// Goes to org.employee.saveEmployee directly, whereas saveEmployee below goes to
		// org.ChannelsendBase.sendSaveEmployee with the same parameter key.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("org.employee.saveEmployee");
		pmap.putParamToJson("orgEmployeeDomain", orgEmployeeDomain);
		// getForList reads the reply as a list of OrgChannelsend elements rather than a status
		// bean, so callers get those rows back instead of a message.
		return this.htmlIBaseService.getForList(pmap,OrgChannelsend.class);
	}

	/**
	 * 用户表 修改用户
	 */
	public HtmlJsonReBean updateEmployee(OrgEmployeeDomain orgEmployeeDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.ChannelsendBase.sendUpdateEmployee");
		// Sent under the same "orgEmployeeDomain" key as both save methods.
		pmap.putParamToJson("orgEmployeeDomain", orgEmployeeDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 用户表 保存用户
	 */
	public HtmlJsonReBean saveEmployee(OrgEmployeeDomain orgEmployeeDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.ChannelsendBase.sendSaveEmployee");
		// Same key and argument as saveEmployeeTo, but a different API code and an HtmlJsonReBean
		// reply.
		pmap.putParamToJson("orgEmployeeDomain", orgEmployeeDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 用户档案信息表 批量保存
	 */
	public HtmlJsonReBean saveEmployeeauBatch(List<OrgEmployeeauDomain> orgEmployeeauDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.employee.saveEmployeeauBatch");
		// The list is sent as one parameter; an empty list is still sent, since nothing here
		// checks it.
		pmap.putParamToJson("orgEmployeeauDomainList", orgEmployeeauDomainList);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 用户表 修改用户状态
	 */
	public HtmlJsonReBean updateEmployeeState(Integer employeeId, Integer dataState,
			Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.ChannelsendBase.sendUpdateEmployeeState");
		// Id-based counterpart of updateEmployeeStateByCode, also routed through
		// org.ChannelsendBase.
		pmap.putParam("employeeId", employeeId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 用户表 批量保存
	 */
	public HtmlJsonReBean saveEmployeeBatch(List<OrgEmployeeDomain> orgEmployeeDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.ChannelsendBase.sendSaveEmployeeBatch");
		// Pairs with saveEmployeeBatchTo, which sends the same list under the same key to
		// org.employee.saveEmployeeBatch instead.
		pmap.putParamToJson("orgEmployeeDomainList", orgEmployeeDomainList);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Batch save through org.employee.saveEmployeeBatch rather than the ChannelsendBase code used
	 * by saveEmployeeBatch; arguments and reply type are the same, so only the target code
	 * differs.
	 */
	public HtmlJsonReBean saveEmployeeBatchTo(List<OrgEmployeeDomain> orgEmployeeDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.employee.saveEmployeeBatch");
		pmap.putParamToJson("orgEmployeeDomainList", orgEmployeeDomainList);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 用户表 删除用户
	 */
	public HtmlJsonReBean deleteEmployee(Integer employeeId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.ChannelsendBase.sendDeleteEmployee");
		// Routed through org.ChannelsendBase, unlike the id-based archive delete, which uses
		// org.employee.
		pmap.putParam("employeeId", employeeId);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * Injected by Spring and used only by queryWaUserWhInfo.
	 */
	@Autowired
	private WhUserwhService whUserwhService;
	
	/**
	 * Builds no request itself: it hands the filter map straight to
	 * WhUserwhService.queryUserwhPage and returns that page as is.
	 */
	public SupQueryResult<WhUserwhReDomain> queryWaUserWhInfo(Map<String, Object> map){
		return whUserwhService.queryUserwhPage(map);
	}
}
