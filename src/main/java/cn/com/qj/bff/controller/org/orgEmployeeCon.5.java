package cn.com.qj.bff.controller.org;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.domain.org.OrgDepartReDomain;
import cn.com.qj.bff.domain.org.OrgDepartempReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.org.OrgGroupReDomain;
import cn.com.qj.bff.domain.org.OrgGroupempReDomain;
import cn.com.qj.bff.domain.org.OrgPositionReDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgDepartService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.org.OrgGroupService;
import cn.com.qj.bff.service.org.OrgPositionService;
import cn.com.qj.bff.service.um.UserBaseService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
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
	private OrgGroupService orgGroupService;

	@Autowired
	private OrgPositionService orgPositionService;
	
	@Autowired
	private UserBaseService userBaseService;
	
	

	String keyvalue="DdFalgSetting-key";
	@RequestMapping(value = "saveEmployeeBatchByUser.json", name = "批量增加员工服务")
	@ResponseBody
	public HtmlJsonReBean saveEmployeeBatchByUser(HttpServletRequest request, String orgEmployeeDomainStr) {
		if (StringUtils.isBlank(orgEmployeeDomainStr)) {
			logger.error(CODE + ".saveEmployee", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<OrgEmployeeDomain>  orgEmployeeDomainList  = JsonUtil.buildNormalBinder().getJsonToList(orgEmployeeDomainStr, OrgEmployeeDomain.class);
		if(ListUtil.isEmpty(orgEmployeeDomainList)){
			logger.error(CODE + ".saveEmployee", "param is nullStr" + orgEmployeeDomainStr);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		
		UserSession userSession=this.getUserSession(request);
		String tenantCode=    getTenantCode(  request);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("userinfoCode",userSession.getUserPcode());
		String companyShortname=orgEmployeeDomainList.get(0).getCompanyShortname();
		if(StringUtils.isNotBlank(companyShortname)){
			map.put("companyShortname",companyShortname);
		}
		
		SupQueryResult<OrgCompanyReDomain>  orgCompanyResult=orgCompanyService.queryCompanyPage( map);
		if(null==orgCompanyResult || ListUtil.isEmpty(orgCompanyResult.getList()) ){
			logger.error(CODE + ".saveEmployee", "param is nullStr" + orgEmployeeDomainStr);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公司信息不存在");
		}
		OrgCompanyReDomain orgCompanyReDomain=orgCompanyResult.getList().get(0);
		
		Map<String, Object>  mapEmp = new HashMap<String, Object>();
		mapEmp.put("tenantCode",tenantCode);
		String positionName=	SupDisUtil.getMap(keyvalue, tenantCode+"-company-positionOne");
		if(StringUtils.isBlank(positionName)){
			positionName=	(String) SupDisUtil.getMap(keyvalue, "00000000-company-positionOne");
		}
		Map<String, Object> positionmap = new HashMap<String, Object>();
		positionmap.put("positionName",positionName);
		positionmap.put("companyCode",orgCompanyReDomain.getCompanyCode());
		positionmap.put("tenantCode",tenantCode);
		 SupQueryResult<OrgPositionReDomain> pResult=orgPositionService.queryPositionPage(positionmap);
		 List<OrgPositionReDomain>  pList=pResult.getList();
		 if(ListUtil.isEmpty(pList) ){
				logger.error(CODE + ".saveEmployee", "param is nullStr" + orgEmployeeDomainStr);
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公司信息不存在");
			}
		OrgPositionReDomain orgPosition=pList.get(0);
		
		String userCode = null;
		String password;
		 
		List<OrgEmployeeDomain>  orgEmployeeDomainListStr=new ArrayList<OrgEmployeeDomain>();
		String	channelCode = BaseInterUtil.getChannelCode(request);
		String	channelName = BaseInterUtil.getChannelName(channelCode,tenantCode);
		for(OrgEmployeeDomain orgEmployeeDomain:orgEmployeeDomainList){
			orgEmployeeDomain.setChannelCode(channelCode);
			orgEmployeeDomain.setChannelName(channelName);
			mapEmp.put("employeePhone",orgEmployeeDomain.getEmployeePhone());
			 
			 SupQueryResult<OrgEmployeeReDomain>  orgEmployeeReDomainSupQueryResult=orgEmployeeService.queryEmployeePage(mapEmp);
			 HtmlJsonReBean htmlJsonReBean;
			if(ListUtil.isNotEmpty(orgEmployeeReDomainSupQueryResult.getList())){
				OrgEmployeeReDomain orgEmployeeReDomainStr= orgEmployeeReDomainSupQueryResult.getList().get(0);
				orgEmployeeReDomainStr.setEmployeeId(orgEmployeeReDomainStr.getEmployeeId());
				orgEmployeeReDomainStr.setTenantCode(getTenantCode(request));
				orgEmployeeReDomainStr.setEmployeeName(orgEmployeeDomain.getEmployeeName());
				orgEmployeeReDomainStr.setEmployeePhone(orgEmployeeDomain.getEmployeePhone());
				htmlJsonReBean= orgEmployeeService.updateEmployee(orgEmployeeReDomainStr);
				if(null==htmlJsonReBean || !htmlJsonReBean.isSuccess()){
					 logger.error(CODE + ".saveEmployeeBatchByUser.updateEmployee.htmlJsonReBean",JsonUtil.buildNormalBinder().toJson(htmlJsonReBean)+"|"+JsonUtil.buildNormalBinder().toJson(orgEmployeeReDomainStr));
					   orgEmployeeDomainListStr.add(orgEmployeeDomain);
				}
				continue;
			}
			 
			orgEmployeeDomain.setCompanyCode(orgCompanyReDomain.getCompanyCode());
			if(StringUtils.isNotBlank(orgPosition.getPositionName())&&StringUtils.isNotBlank(orgPosition.getPositionCode())){
				orgEmployeeDomain.setPositionName(orgPosition.getPositionName());
				orgEmployeeDomain.setPositionCode(orgPosition.getPositionCode());
			}
			orgEmployeeDomain.setTenantCode(tenantCode);
			userCode=orgEmployeeDomain.getUserCode();
			password=orgEmployeeDomain.getUserPwsswd();
			if(StringUtils.isBlank(password)){
				password="123456";
			}
			 UmUserReDomainBean umUserReDomainBean=null;
			if(StringUtils.isBlank(userCode)){
				Map<String, Object> usermap = new HashMap<String, Object>();
				usermap.put("userPhone",orgEmployeeDomain.getEmployeePhone());
				usermap.put("tenantCode",orgEmployeeDomain.getTenantCode());
				List<UmUserReDomainBean> userResult=userService .queryUserList(usermap);
				logger.error(CODE + ".saveEmployeeBatchByUser.userResult",JsonUtil.buildNormalBinder().toJson(userResult)+"|"+JsonUtil.buildNormalBinder().toJson(usermap));
				
				
				if(ListUtil.isEmpty(userResult)){
					
					 htmlJsonReBean= saveUmuser(orgEmployeeDomain.getEmployeeName(), orgEmployeeDomain.getEmployeePhone(), password, 1, orgEmployeeDomain.getTenantCode(),null,orgPosition.getRoleCode(),orgEmployeeDomain.getCompanyCode(),orgEmployeeDomain.getCompanyShortname(),channelCode,channelName);
						if(null==htmlJsonReBean || !htmlJsonReBean.isSuccess()){
							orgEmployeeDomainListStr.add(orgEmployeeDomain);
							logger.error(CODE + ".saveEmployeeBatchByUser.saveUmuser.htmlJsonReBean",JsonUtil.buildNormalBinder().toJson(htmlJsonReBean)+"|"+JsonUtil.buildNormalBinder().toJson(orgEmployeeDomain));
							continue;
						}
						usermap.put("userPcode", String.valueOf(htmlJsonReBean.getDataObj())	);
					  userResult=userService .queryUserList(usermap);
				}
				if(ListUtil.isEmpty(userResult)){
					 orgEmployeeDomainListStr.add(orgEmployeeDomain);
					logger.error(CODE + ".saveEmployeeBatchByUser.umUserReDomainBeans.usermap",JsonUtil.buildNormalBinder().toJson(usermap));
					continue;
				}
				umUserReDomainBean=userResult.get(0);
				userCode=umUserReDomainBean.getUserCode();
				orgEmployeeDomain.setUserCode(userCode);
				orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserPcode());
			}else{
				 umUserReDomainBean = userService.getUserByUserCode(userCode,orgEmployeeDomain.getTenantCode());
				if(null == umUserReDomainBean){
					 orgEmployeeDomainListStr.add(orgEmployeeDomain);
					logger.error(CODE + ".saveEmployeeBatchByUser.umUserReDomainBean.orgEmployeeDomain",JsonUtil.buildNormalBinder().toJson(orgEmployeeDomain));
					continue;
				}
				umUserReDomainBean.setRoleCode(orgPosition.getRoleCode());
				umUserReDomainBean.setTenantCode(tenantCode);
				htmlJsonReBean=userService.updateUser(umUserReDomainBean);
				if(null==htmlJsonReBean || !htmlJsonReBean.isSuccess()){
					 orgEmployeeDomainListStr.add(orgEmployeeDomain);
					logger.error(CODE + ".saveEmployeeBatchByUser.updateUser.htmlJsonReBean",JsonUtil.buildNormalBinder().toJson(umUserReDomainBean));
					continue;
				}
			}
			
			orgEmployeeDomain.setUserCode(umUserReDomainBean.getUserCode());
			orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserPcode());
			
			HtmlJsonReBean employee = orgEmployeeService.saveEmployee(orgEmployeeDomain);
			if(null==employee || !employee.isSuccess()){
				orgEmployeeDomainListStr.add(orgEmployeeDomain);
				logger.error(CODE + ".saveEmployeeBatchByUser.saveEmployee.htmlJsonReBean",JsonUtil.buildNormalBinder().toJson(orgEmployeeDomain));
			}
		}
		return new HtmlJsonReBean( orgEmployeeDomainListStr);
	}
	
	
	public  HtmlJsonReBean saveUmuser(String userName, String userPhone, String userPwsswd, Integer userinfoType,
			String tenantCode,String userOpenid,String roleCode,String  userinfoParentCode,String  userinfoParentName,String channelCode,String channelName  ) {
		 
		UmUserDomainBean umUserDomainBean = new UmUserDomainBean();

		umUserDomainBean.setTenantCode(tenantCode);

		umUserDomainBean.setUserName(userPhone);
		umUserDomainBean.setUserRelname(userName);
		umUserDomainBean.setUserinfoType(userinfoType);
		if (null == umUserDomainBean.getUserinfoType()) {
			umUserDomainBean.setUserinfoType(1);
		}

		umUserDomainBean.setUserType(1);

		if (StringUtils.isNotBlank(userPhone)) {
			umUserDomainBean.setUserPhone(userPhone);

		}

		umUserDomainBean.setUserPwsswd(userPwsswd);

		umUserDomainBean.setUserinfoCompname(userName);
		umUserDomainBean.setUserinfoQuality("buy");
		umUserDomainBean.setUserOpenid(userOpenid);
		
		umUserDomainBean.setRoleCode(roleCode);
		umUserDomainBean.setUserinfoParentCode(userinfoParentCode);
		umUserDomainBean.setUserinfoParentName(userinfoParentName);
		umUserDomainBean.setUserinfoChannelcode(channelCode);
		umUserDomainBean.setUserinfoChannelname(channelName);
		HtmlJsonReBean htmlJsonReBean = userService.sendOpenUserinfo(umUserDomainBean);

		userBaseService.sendUserBigData(umUserDomainBean);
		
		return htmlJsonReBean;
	}


	@RequestMapping(value = "getEmployeePageByCode.json", name = "查询Code员工详情")
	@ResponseBody
	public OrgEmployeeReDomain getEmployeePageByCode(HttpServletRequest request, String employeeCode) {
		if (StringUtils.isBlank(employeeCode)) {
			logger.error(CODE + ".getEmployeePageByCode", "employeeCode is null");
			return null;
		}
		String tenantCode = getTenantCode(request);
		OrgEmployeeReDomain employeeReDomain = orgEmployeeService.getEmployeeByCode(tenantCode, employeeCode);
		if (null == employeeReDomain) {
			logger.error(CODE + ".getEmployeePageByCode", "param is null");
			return null;
		}

		UmUserReDomainBean umUserReDomainBean = userService.getUserByUserCode(employeeReDomain.getUserCode(),
				tenantCode);
		logger.debug(CODE, "tenantCode:" + tenantCode + "-------------userCode" + employeeReDomain.getUserCode());
		if (null != umUserReDomainBean) {
			employeeReDomain.setUmUserReDomainBean(umUserReDomainBean);
		}

		Map<String, Object> employeemap = new HashMap<String, Object>();
		employeemap.put("employeeCode", employeeReDomain.getEmployeeCode());
		employeemap.put("tenantCode", tenantCode);
		List<OrgDepartempReDomain> departempList = orgDepartService.queryDepartempPage(employeemap).getList();

		if (null != departempList) {
			Map<String, Object> departmap = new HashMap<String, Object>();
			List<OrgDepartReDomain> orgdepartList = new ArrayList<OrgDepartReDomain>();
			for (OrgDepartempReDomain orgDepartempReDomain : departempList) {
				departmap.put("departCode", orgDepartempReDomain.getDepartCode());
				departmap.put("tenantCode", tenantCode);
				List<OrgDepartReDomain> departList = orgDepartService.queryDepartPage(departmap).getList();
				if (null == departList || departList.size() <= 0) {
					logger.error(CODE + ".getEmployeePageByCode", "orgGroupReDomain is null");
					return null;
				}
				OrgDepartReDomain	orgDepartReDomain=departList.get(0);
				orgdepartList.add(orgDepartReDomain);
			}
			employeeReDomain.setDepartList(orgdepartList);
		}

		List<OrgGroupempReDomain> groupempList = orgGroupService.queryGroupempPage(employeemap).getList();
		if (null != groupempList) {
			Map<String, Object> groupmap = new HashMap<String, Object>();
			List<OrgGroupReDomain> orggroupeList = new ArrayList<OrgGroupReDomain>();

			for (OrgGroupempReDomain orgGroupempReDomain : groupempList) {
				groupmap.put("groupCode", orgGroupempReDomain.getGroupCode());
				groupmap.put("tenantCode", tenantCode);
				List<OrgGroupReDomain> groupList = orgGroupService.queryGroupPage(groupmap).getList();
				if (null == groupList || groupList.size() <= 0) {
					logger.error(CODE + ".getEmployeePageByCode", "orgGroupReDomain is null");
					return null;
				}
				OrgGroupReDomain orgGroupReDomain = groupList.get(0);
				orggroupeList.add(orgGroupReDomain);
			 
			}
			employeeReDomain.setGroupList(orggroupeList);
		}
		return employeeReDomain;

	}

	@RequestMapping(value = "getEmployeePageByCodeForB.json", name = "B端查询Code员工详情")
	@ResponseBody
	public OrgEmployeeReDomain getEmployeePageByCodeForB(HttpServletRequest request, String employeeCode) {
		if (StringUtils.isBlank(employeeCode)) {
			logger.error(CODE + ".getEmployeePageByCode", "employeeCode is null");
			return null;
		}
		String tenantCode = getTenantCode(request);
		OrgEmployeeReDomain employeeReDomain = orgEmployeeService.getEmployeeByCode(tenantCode, employeeCode);
		if (null == employeeReDomain) {
			logger.error(CODE + ".getEmployeePageByCode", "param is null");
			return null;
		}
		UmUserReDomainBean umUserReDomainBean = userService.getUserByUserCode(employeeReDomain.getUserCode(), tenantCode);
		if (null != umUserReDomainBean) {
			employeeReDomain.setUmUserReDomainBean(umUserReDomainBean);
		}

		Map<String, Object> employeemap = new HashMap<String, Object>();
		employeemap.put("employeeCode", employeeReDomain.getEmployeeCode());
		employeemap.put("tenantCode", tenantCode);
		List<OrgDepartempReDomain> departempList = orgDepartService.queryDepartempPage(employeemap).getList();

		if (null != departempList) {
			Map<String, Object> departmap = new HashMap<String, Object>();
			List<OrgDepartReDomain> orgdepartList = new ArrayList<OrgDepartReDomain>();
			for (OrgDepartempReDomain orgDepartempReDomain : departempList) {
				departmap.put("departCode", orgDepartempReDomain.getDepartCode());
				departmap.put("tenantCode", tenantCode);
				List<OrgDepartReDomain> departList = orgDepartService.queryDepartPage(departmap).getList();
				if (null == departList || departList.size() <= 0) {
					logger.error(CODE + ".getEmployeePageByCode", "orgGroupReDomain is null");
					return null;
				}
				OrgDepartReDomain	orgDepartReDomain=departList.get(0);
				orgdepartList.add(orgDepartReDomain);
			}
			employeeReDomain.setDepartList(orgdepartList);
		}

		List<OrgGroupempReDomain> groupempList = orgGroupService.queryGroupempPage(employeemap).getList();
		if (null != groupempList) {
			Map<String, Object> groupmap = new HashMap<String, Object>();
			List<OrgGroupReDomain> orggroupeList = new ArrayList<OrgGroupReDomain>();

			for (OrgGroupempReDomain orgGroupempReDomain : groupempList) {
				groupmap.put("groupCode", orgGroupempReDomain.getGroupCode());
				groupmap.put("tenantCode", tenantCode);
				List<OrgGroupReDomain> groupList = orgGroupService.queryGroupPage(groupmap).getList();
				if (null == groupList || groupList.size() <= 0) {
					logger.error(CODE + ".getEmployeePageByCode", "orgGroupReDomain is null");
					return null;
				}
				OrgGroupReDomain orgGroupReDomain = groupList.get(0);
				orggroupeList.add(orgGroupReDomain);
			 
			}
			employeeReDomain.setGroupList(orggroupeList);
		}
		return employeeReDomain;
	}

}
