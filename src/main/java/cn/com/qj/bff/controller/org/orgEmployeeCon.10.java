package cn.com.qj.bff.controller.org;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.domain.org.OrgDepartReDomain;
import cn.com.qj.bff.domain.org.OrgDepartempDomain;
import cn.com.qj.bff.domain.org.OrgDepartempReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.org.OrgPositionReDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgDepartService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.org.OrgPositionService;
import cn.com.qj.bff.service.um.UserBaseService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/org/employee", name = "员工服务")
public class orgEmployeeCon extends SpringmvcController {

	private static String CODE = "org.employee.con";

	@Autowired
	private OrgEmployeeService orgEmployeeService;
	@Autowired
	private OrgCompanyService orgCompanyService;
	@Autowired
	private UserService userService;
	@Autowired
	private OrgDepartService orgDepartService;
	@Autowired
	private OrgPositionService orgPositionService;
	@Autowired
	private UserBaseService userBaseService;

	@RequestMapping(value = "saveEmployeePlusStr.json", name = "增加员工服务")
	@ResponseBody
	public HtmlJsonReBean saveEmployeePlusStr(HttpServletRequest request, String orgEmployeeDomainStr) {
		Map<String, Object> param = assemMapParam(request);
		if (StringUtils.isBlank(orgEmployeeDomainStr)) {
			logger.error(CODE + ".saveEmployeePlusStr", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		OrgEmployeeDomain orgEmployeeDomain = (OrgEmployeeDomain) JsonUtil.buildNormalBinder().getJsonToObject(orgEmployeeDomainStr,
				OrgEmployeeDomain.class);
		if (null == orgEmployeeDomain) {
			logger.error(CODE + ".saveEmployeePlusStr", "orgEmployeeDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		if (ListUtil.isEmpty(orgEmployeeDomain.getOrgdepartempList())) {
			logger.error(CODE + ".saveEmployeePlusStr", "orgdepartempList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		if (StringUtils.isBlank(orgEmployeeDomain.getCompanyCode())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "companyCode为空");
		}
		if (StringUtils.isBlank(orgEmployeeDomain.getPositionCode())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "positionCode为空");
		}
		if (StringUtils.isBlank(orgEmployeeDomain.getEmployeePhone())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "员工域账号为空");
		}
		//判断域账号重复
		param.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
		SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQuer = orgEmployeeService.queryEmployeePage(param);
		if (null != orgEmployeeReDomainSupQuer && ListUtil.isNotEmpty(orgEmployeeReDomainSupQuer.getList())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "员工域账号重复");
		}

		param.remove("employeePhone");
		param.put("positionCode", orgEmployeeDomain.getPositionCode());
		List<OrgPositionReDomain> pList = orgPositionService.queryPositionPage(param).getList();
		if (ListUtil.isEmpty(pList)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败为空");
		}

		UserSession userSession = getUserSession(request);
		String pCode = userSession.getUserPcode();

		orgEmployeeDomain.setTenantCode(getTenantCode(request));

		String channelCode = BaseInterUtil.getChannelCode(request);
		String channelName = BaseInterUtil.getChannelName(channelCode, getTenantCode(request));

		orgEmployeeDomain.setChannelCode(channelCode);
		orgEmployeeDomain.setChannelName(channelName);

		// 若添加员工的时候没有用户编码，则涉及到同时添加用户跟部门员工
		if (StringUtils.isBlank(orgEmployeeDomain.getUserCode())) {
			// 先添加用户，再添加员工
			UmUserDomainBean umUserDomainBean = new UmUserDomainBean();

			umUserDomainBean.setCompanyCode(orgEmployeeDomain.getCompanyCode());
			umUserDomainBean.setTenantCode(orgEmployeeDomain.getTenantCode());
			umUserDomainBean.setUserEmial(orgEmployeeDomain.getEmployeeEmail());
			umUserDomainBean.setUserinfoType(1);
			umUserDomainBean.setRoleCode(pList.get(0).getRoleCode());
			umUserDomainBean.setUserPwsswd(orgEmployeeDomain.getUserPwsswd());
			umUserDomainBean.setUserPhone(orgEmployeeDomain.getEmployeePhone());
			umUserDomainBean.setUserRelname(orgEmployeeDomain.getEmployeeName());
			umUserDomainBean.setUserPcode(pCode);
			umUserDomainBean.setUserinfoChannelcode(channelCode);
			umUserDomainBean.setUserinfoChannelname(channelName);

			//判断域账号重复
			param.remove("positionCode");
			param.put("userPhone", orgEmployeeDomain.getEmployeePhone());
			SupQueryResult<UmUserReDomainBean> userinfoReDomainBeanSupQueryResult = userService.queryUserPage( param);
			if (null != userinfoReDomainBeanSupQueryResult && ListUtil.isNotEmpty(userinfoReDomainBeanSupQueryResult.getList())) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "员工域账号重复!!!");
			}
			param.remove("userPhone");
			param.put("userEmial", orgEmployeeDomain.getEmployeeEmail());
			SupQueryResult<UmUserReDomainBean> userinfoReDomainBeanSupQuery = userService.queryUserPage( param);
			if (null != userinfoReDomainBeanSupQuery && ListUtil.isNotEmpty(userinfoReDomainBeanSupQuery.getList())) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "员工邮箱重复!!!");
			}

			HtmlJsonReBean htmlJsonReBean = this.saveUmuserStr(umUserDomainBean);
			if (null == htmlJsonReBean || StringUtils.isBlank(htmlJsonReBean.getDataObj().toString())) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
			}
			Object result = htmlJsonReBean.getDataObj();

			UmUserDomainBean user = (UmUserDomainBean) JsonUtil.buildNonDefaultBinder().getJsonToObject(result.toString(), UmUserDomainBean.class);

			String userCode = user.getUserCode();
			if (StringUtils.isBlank(userCode)) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
			}

			// 保存员工
			orgEmployeeDomain.setUserCode(userCode);
			orgEmployeeDomain.setUserinfoCode(umUserDomainBean.getUserPcode());
			orgEmployeeDomain.setChannelCode(channelCode);
			orgEmployeeDomain.setChannelName(channelName);

			HtmlJsonReBean employee = orgEmployeeService.saveEmployee(orgEmployeeDomain);
			if (null == employee || !employee.isSuccess()) {
				return employee;
			}
			// 保存部门员工
			SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeService
					.queryEmployeePage(getQueryMapParam("tenantCode,userCode", user.getTenantCode(), user.getUserCode()));
			List<OrgEmployeeReDomain> list = orgEmployeeReDomainSupQueryResult.getList();
			if (ListUtil.isEmpty(list)) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "OrgEmployeeReDomain list null");
			}

			UmUserReDomainBean userByUser = userService.getUserByUserCode(user.getUserCode(), user.getTenantCode());
			if (null == userByUser) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userByUser list null");
			}

			OrgEmployeeReDomain orgEmployeeReDomain = list.get(0);

			userByUser.setEmployeeCode(orgEmployeeReDomain.getEmployeeCode());
			userService.updateUser(userByUser);

			List<OrgDepartReDomain> orgDepartReDomains = new ArrayList<>();
			for (OrgDepartempDomain departempDomain : orgEmployeeDomain.getOrgdepartempList()) {
				departempDomain.setEmployeeCode(orgEmployeeReDomain.getEmployeeCode());
				departempDomain.setTenantCode(getTenantCode(request));
				departempDomain.setOrgUsercode(user.getUserCode());
				departempDomain.setPositionCode(orgEmployeeReDomain.getPositionCode());
				departempDomain.setPositionName(orgEmployeeReDomain.getPositionName());
				departempDomain.setUserinfoCode(orgEmployeeReDomain.getEmployeeEmail());
				departempDomain.setChannelCode(channelCode);
				departempDomain.setChannelName(channelName);
				if (StringUtils.isNotBlank(departempDomain.getDepartCode())) {
					OrgDepartReDomain depart = orgDepartService.getDepartByCode(getTenantCode(request),
							departempDomain.getDepartCode());
					if (depart != null) {
						orgDepartReDomains.add(depart);
					}
				}
			}
		}
		//保存部门员工

		orgDepartService.saveDepartempBatch(orgEmployeeDomain.getOrgdepartempList());

		return new HtmlJsonReBean();
	}


	public HtmlJsonReBean saveUmuserStr(UmUserDomainBean umUserDomainBean) {
		if (null == umUserDomainBean.getUserinfoType()) umUserDomainBean.setUserinfoType(1);
		umUserDomainBean.setUserType(1);
		umUserDomainBean.setUserinfoQuality("plat");
		HtmlJsonReBean htmlJsonReBean = userService.saveUser(umUserDomainBean);
		userBaseService.sendUserBigData(umUserDomainBean);
		return htmlJsonReBean;
	}


	@RequestMapping(value = "queryEmployeePageInDepart.json", name = "查询员工服务分页列表(在指定的部门列表里面)")
	@ResponseBody
	public SupQueryResult<Map> queryEmployeePageInDepart(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		//支持员工和部门的模糊查询
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return orgDepartService.queryEmployeePageInDepart(param);
	}

	@RequestMapping(value = "getEmployeeAndDepart.json", name = "获取员工服务信息")
	@ResponseBody
	public OrgEmployeeReDomain getEmployeeAndDepart(Integer employeeId) {
		if (StringUtils.isBlank(employeeId)) {
			logger.error(CODE + ".getEmployeeAndDepart", "param is null");
			return null;
		}
		OrgEmployeeReDomain employee = orgEmployeeService.getEmployee(employeeId);
		Map departMap = new HashMap<>();
		departMap.put("tenantCode", employee.getTenantCode());
		departMap.put("employeeCode", employee.getEmployeeCode());
		SupQueryResult<OrgDepartempReDomain> orgDepartempReDomainSupQueryResult = orgDepartService
				.queryDepartempPage(departMap);
		if (ListUtil.isNotEmpty(orgDepartempReDomainSupQueryResult.getList())) {
			List<OrgDepartempReDomain> departempList = orgDepartempReDomainSupQueryResult.getList();
			if (null != departempList) {
				Map<String, Object> departmap = new HashMap<>();
				List<OrgDepartReDomain> orgdepartList = new ArrayList<>();
				for (OrgDepartempReDomain OrgDepartempReDomain1 : departempList) {
					departmap.put("departCode", OrgDepartempReDomain1.getDepartCode());
					departmap.put("tenantCode", employee.getTenantCode());
					List<OrgDepartReDomain> departList = orgDepartService.queryDepartPage(departmap).getList();
					if ((null != departList) && (departList.size() > 0)) {
						OrgDepartReDomain orgDepartReDomain = departList.get(0);
						orgdepartList.add(orgDepartReDomain);
					} else {
						logger.error(CODE + ".getEmployeeAndDepart", "orgGroupReDomain is null");
					}
				}
				employee.setDepartList(orgdepartList);
			}
		}
		Map<String, Object> departMap1 = new HashMap<>();
		departMap1.put("tenantCode", employee.getTenantCode());
		departMap1.put("employeeCode", employee.getEmployeeCode());
		departMap1.put("isCompany", "0");
		SupQueryResult<Map> mapSupQueryResult = orgDepartService.queryEmployeePageInDepart(departMap1);
		if (mapSupQueryResult != null && CollectionUtils.isNotEmpty(mapSupQueryResult.getList())) {
			employee.setDepartPositionList(mapSupQueryResult.getList());
		}
		Map<String, Object> departMap2 = new HashMap<>();
		departMap2.put("tenantCode", employee.getTenantCode());
		departMap2.put("employeeCode", employee.getEmployeeCode());
		departMap2.put("isCompany", "1");
		SupQueryResult<Map> mapSupQueryResult1 = orgDepartService.queryEmployeePageInDepart(departMap2);
		if (mapSupQueryResult1 != null && CollectionUtils.isNotEmpty(mapSupQueryResult1.getList())) {
			employee.setCompanyPositionList(mapSupQueryResult1.getList());
		}
		return employee;
	}

	private HtmlJsonReBean saveEmpToDepart(HttpServletRequest request, List<OrgEmployeeDomain> orgEmployeeDomainList ) {
		if(ListUtil.isEmpty(orgEmployeeDomainList)){
			return new HtmlJsonReBean("error", "数据为空1");
		}
		if(StringUtils.isBlank(orgEmployeeDomainList.get(0).getDepartName())){
			return new HtmlJsonReBean("error", "数据为空2");
		}
		Map<String, Object> orgDepartMap = new HashMap<String, Object>();
		Map<String, Object> orgCompantMap = new HashMap<String, Object>();

		String channelCode = BaseInterUtil.getChannelCode(request);
		String channelName = BaseInterUtil.getChannelName(channelCode, getTenantCode(request));
		String tenantCode = getTenantCode(request);
		List<Map<String, Object>> errorGoodsInfoList = new ArrayList<Map<String, Object>>();
		getUserSession(request);
		//判断公司是否存在数据库以及员工是否存在该公司 手机号+公司简称不能重复
		List<OrgEmployeeDomain> orgEmployeeDomainSaveList = null;
		Map<String, OrgDepartReDomain> departMap = new HashMap<String, OrgDepartReDomain>();
		Map<String, List<OrgEmployeeDomain>> departEmpMap = new HashMap<String, List<OrgEmployeeDomain>>();
		for (OrgEmployeeDomain orgEmployeeDomain : orgEmployeeDomainList) {
			orgEmployeeDomain.setChannelCode(channelCode);
			orgEmployeeDomain.setChannelName(channelName);
			Map<String, Object> map = new HashMap<String, Object>();
			if(StringUtils.isEmpty(orgEmployeeDomain.getEmployeePhone())){
				map.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
				map.put("memo", "登录手机号不能为空");
				errorGoodsInfoList.add(map);
				continue;
			}
			if(StringUtils.isEmpty(orgEmployeeDomain.getCompanyShortname())){
				map.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
				map.put("companyShortname", orgEmployeeDomain.getCompanyShortname());
				map.put("memo", "所属公司不能为空");
				errorGoodsInfoList.add(map);
				continue;
			}
			orgCompantMap.put("companyName", orgEmployeeDomain.getCompanyShortname());
			orgCompantMap.put("channelCode", channelCode);
			orgCompantMap.put("tenantCode", tenantCode);
			SupQueryResult<OrgCompanyReDomain> orgCompanyReDomainSupQueryResult = orgCompanyService
					.queryCompanyPage(orgCompantMap);
			if (ListUtil.isEmpty(orgCompanyReDomainSupQueryResult.getList())) {
				map.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
				map.put("companyShortname", orgEmployeeDomain.getCompanyShortname());
				map.put("memo", "请确认公司名称是否正确");
				errorGoodsInfoList.add(map);
				continue;
			}
			orgEmployeeDomain.setCompanyCode(orgCompanyReDomainSupQueryResult.getList().get(0).getCompanyCode());
			orgEmployeeDomain.setCompanyShortname(orgCompanyReDomainSupQueryResult.getList().get(0).getCompanyName());

			Map<String, Object> UserMap = new HashMap<String, Object>();
			UserMap.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
			UserMap.put("tenantCode", tenantCode);
			UserMap.put("companyCode", orgCompanyReDomainSupQueryResult.getList().get(0).getCompanyCode());
			SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeService.queryEmployeePage(UserMap);
			if (ListUtil.isNotEmpty(orgEmployeeReDomainSupQueryResult.getList())) {
				map.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
				map.put("companyShortname", orgEmployeeDomain.getCompanyShortname());
				map.put("memo", "当前手机号用户已存在，请更改手机号");
				errorGoodsInfoList.add(map);
				continue;
			}
			//部门查询
			orgDepartMap.put("departName",orgEmployeeDomain.getDepartName());
			orgDepartMap.put("channelCode", channelCode);
			orgDepartMap.put("channelCode", channelCode);
			orgDepartMap.put("companyCode", orgCompanyReDomainSupQueryResult.getList().get(0).getCompanyCode());
			SupQueryResult<OrgDepartReDomain> orgDepartReDomainSupQueryResult = orgDepartService.queryDepartPage(orgDepartMap);
			if(ListUtil.isEmpty(orgDepartReDomainSupQueryResult.getList())) {
				map.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
				map.put("companyShortname", orgEmployeeDomain.getCompanyShortname());
				map.put("departName", orgEmployeeDomain.getDepartName());
				map.put("memo", "请确认部门名称是否正确");
				errorGoodsInfoList.add(map);
				continue;
			}
			departMap.put(orgDepartReDomainSupQueryResult.getList().get(0).getDepartCode(), orgDepartReDomainSupQueryResult.getList().get(0));
			orgEmployeeDomain.setTenantCode(getTenantCode(request));
			orgEmployeeDomain.setEmployeeDp("1");
			orgEmployeeDomain.setEmployeeOrgin("1");
			orgEmployeeDomainSaveList = departEmpMap.get(orgDepartReDomainSupQueryResult.getList().get(0).getDepartCode());
			if(null==orgEmployeeDomainSaveList){
				orgEmployeeDomainSaveList = new ArrayList<OrgEmployeeDomain>();
				departEmpMap.put(orgDepartReDomainSupQueryResult.getList().get(0).getDepartCode(), orgEmployeeDomainSaveList);
			}
			orgEmployeeDomainSaveList.add(orgEmployeeDomain);

		}
		for(String departCode: departMap.keySet()){
			HtmlJsonReBean employee = orgDepartService.sendSaveEmployeeToDepartempBatch(departMap.get(departCode), departEmpMap.get(departCode));
			if(null==employee||!employee.isSuccess()){
				logger.error(CODE + ".saveEmpToDepart.save",departCode);
			}
		}

		return new HtmlJsonReBean();
	}
}
